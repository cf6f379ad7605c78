package unnamed;

/**
 * The row that closes a feed list.
 */
public class FeedFooterItem extends FeedItem {
	public FeedFooterItem(XmlNode node) {
		super(node);
	}
}
