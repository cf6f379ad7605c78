package unnamed;

/**
 * The paging of a message list: how many pages there are and the time of the newest message.
 */
public final class MessageCounter {
	public int totalPages;
	public String lastTime;

	public MessageCounter(XmlNode node) {
		totalPages = node.getInt("TotalPages");
		lastTime = node.getText("LastTime");
	}
}
