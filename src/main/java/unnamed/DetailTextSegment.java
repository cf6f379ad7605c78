package unnamed;

/**
 * One piece of a post's or comment's text.
 */
public final class DetailTextSegment {
	public String text;

	public DetailTextSegment(XmlNode node) {
		text = node.getText("Text");
	}
}
