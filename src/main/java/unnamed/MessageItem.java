package unnamed;

/**
 * One message of a chat: text is what its bubble shows, mine tells whether the user
 * sent it, timeText is its time label, targetId the linked message (0 for none) and userId the
 * sender. An empty item (id 0) is the load-more row.
 */
public final class MessageItem {
	public long id;
	public boolean mine;
	public String avatarUrl = "";
	public String text = "";
	public long targetId;
	public String timeText = "";
	public long userId;

	public MessageItem() {
	}

	public MessageItem(XmlNode node) {
		id = node.getLong("Id");
		mine = node.getBoolean("Mine");
		avatarUrl = node.getText("AvatarUrl");
		text = node.getText("Nickname");
		targetId = node.getLong("TargetId");
		timeText = node.getText("TimeText");
		userId = node.getLong("UserId");
	}
}
