package unnamed;

/**
 * A post's picture: its address.
 */
public final class WeiboImage {
	public String url;

	public WeiboImage(XmlNode node) {
		url = node.getText("Url");
	}
}
