package unnamed;

/**
 * Hears that the user confirmed leaving a page.
 */
public interface ConfirmListener {
	void onConfirm();
}
