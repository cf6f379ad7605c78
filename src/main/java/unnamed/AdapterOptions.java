package unnamed;

/**
 * How an AroundBaseAdapter's list behaves: who is told when it scrolls, e.g. to load the next
 * page at its end.
 */
public final class AdapterOptions {
	public ScrollStateListener scrollListener;

	public AdapterOptions(ScrollStateListener scrollListener) {
		this.scrollListener = scrollListener;
	}
}
