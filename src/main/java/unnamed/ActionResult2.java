package unnamed;

/**
 * What a link resolved to: a web link the web view loads itself, or an action (already run) or
 * action group with its value.
 */
public final class ActionResult2 {
	public boolean isWebLink;
	public ActionType type;
	public String value;
}
