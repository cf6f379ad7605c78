/*
 * A callback with one method, onLoad, taking no arguments.
 */
package unnamed;

public interface LoadCallback {
	void onLoad();
}
