package unnamed;

/**
 * The writer of a post or comment: id, name, avatar (large and small) and the action that opens
 * their person page.
 */
public final class WeiboUser {
	public String uid;
	public String name;
	public String avatarUrl;
	public String smallAvatarUrl;
	public ActionItem action;

	public WeiboUser(XmlNode node) {
		uid = node.getText("Uid");
		name = node.getText("Name");
		avatarUrl = node.getText("AvatarUrl");
		smallAvatarUrl = node.getText("SmallAvatarUrl");
		action = new ActionItem(node.getNode("Action"));
	}
}
