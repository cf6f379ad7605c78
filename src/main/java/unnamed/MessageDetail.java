package unnamed;

/**
 * The detail line of a linked message's preview (the time it was posted).
 */
public final class MessageDetail {
	private String text;

	public MessageDetail(XmlNode node) {
		text = node.getText("Text");
	}

	public String getText() {
		return text;
	}
}
