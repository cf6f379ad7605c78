package unnamed;

/**
 * Hears a MyRange quantity picker's new count.
 */
public interface CountChangeListener {
	void onCountChanged(int count);
}
