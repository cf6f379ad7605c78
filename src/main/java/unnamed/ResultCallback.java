package unnamed;

/**
 * Told when a page should report, on return, that what it shows has changed.
 */
public interface ResultCallback {
	void finishWithResult();
}
