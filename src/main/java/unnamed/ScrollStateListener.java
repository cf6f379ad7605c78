package unnamed;

/**
 * Told where a list is scrolled: its first visible row, how many show and how many there are.
 */
public interface ScrollStateListener {
	void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
