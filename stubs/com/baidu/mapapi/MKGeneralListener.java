/*
 * Stand-in for the Baidu map SDK's general listener (outside code that can't be had here): the map
 * manager tells it of network and key (permission) problems.
 */
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
