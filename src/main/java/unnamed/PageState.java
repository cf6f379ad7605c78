package unnamed;

/**
 * The parameters an action view's page was opened with; its result's submit sends them again.
 */
public final class PageState {
	public String params = "";
}
