package unnamed;

/**
 * A message that chat messages link to (by targetId), shown in the preview panel: its picture,
 * title and detail line.
 */
public final class MessageInfo {
	public long id;
	public String title;
	public String imageUrl;
	public MessageDetail detail;

	public MessageInfo(XmlNode node) {
		id = node.getLong("Id");
		title = node.getText("Title");
		imageUrl = node.getText("ImageUrl");
		detail = new MessageDetail(node.getNode("Detail"));
	}
}
