package unnamed;

/**
 * What a link in a page names: an action to run, or a group of actions to choose from.
 */
public enum ActionType {
	ACTION, ACTIONGROUP
}
