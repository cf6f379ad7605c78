package unnamed;

/**
 * One conversation in the latest-conversations list: the other person (id, title, avatar), the
 * newest message's text and time, and how many of their messages are unread.
 */
public final class LastListItem {
	public long id;
	public String title;
	public String avatarUrl;
	public String bodyText;
	public String timeText;
	public int unreadCount;

	public LastListItem(XmlNode node) {
		id = node.getLong("Id");
		title = node.getText("Title");
		avatarUrl = node.getText("AvatarUrl");
		bodyText = node.getText("BodyText");
		timeText = node.getText("TimeText");
		unreadCount = node.getInt("UnreadCount");
	}
}
