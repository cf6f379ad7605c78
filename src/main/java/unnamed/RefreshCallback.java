/*
 * A single callback, refresh, with no arguments and no result.
 */
package unnamed;

public interface RefreshCallback {
	void refresh();
}
