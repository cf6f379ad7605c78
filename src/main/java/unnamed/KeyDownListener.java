/*
 * A callback that receives the code of a pressed key.
 */
package unnamed;

public interface KeyDownListener {
	void onKeyDown(int keyCode);
}
