package unnamed;

/**
 * The row that closes a forum list.
 */
public class ForumFooterItem extends ForumItem {
	public ForumFooterItem(XmlNode node) {
		super(node);
	}
}
