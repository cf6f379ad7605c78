/*
 * Stand-in for the Baidu map SDK's manager (outside code that can't be had here): it checks no key
 * with any server; it keeps the key and the listener it was started with, to which key and network
 * problems are reported.
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	public String key;
	public MKGeneralListener listener;

	public BMapManager(Context context) {
	}

	public boolean init(String key, MKGeneralListener listener) {
		this.key = key;
		this.listener = listener;
		return true;
	}
}
