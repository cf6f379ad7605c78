package unnamed;

/**
 * A post's detail page: the post (item), the first page of each comment tab (tab one: comments,
 * tab two: reposts), the two link actions; or, for a next page, only that page (comments). Parts
 * the reply leaves out are null.
 */
public final class WeiboDetailData {
	public WeiboDetailItem item;
	public WeiboCommentPage tabOnePage;
	public WeiboCommentPage tabTwoPage;
	public WeiboCommentPage comments;
	public ActionItem firstLink;
	public ActionItem secondLink;

	public WeiboDetailData(XmlNode node) {
		item = has(node, "Item") ? new WeiboDetailItem(node.getNode("Item")) : null;
		tabOnePage = has(node, "TabOnePage") ? new WeiboCommentPage(node.getNode("TabOnePage")) : null;
		tabTwoPage = has(node, "TabTwoPage") ? new WeiboCommentPage(node.getNode("TabTwoPage")) : null;
		comments = has(node, "Comments") ? new WeiboCommentPage(node.getNode("Comments")) : null;
		firstLink = has(node, "FirstLink") ? new ActionItem(node.getNode("FirstLink")) : null;
		secondLink = has(node, "SecondLink") ? new ActionItem(node.getNode("SecondLink")) : null;
	}

	/** Whether the node holds a child of that name with something in it. */
	static boolean has(XmlNode node, String name) {
		return !node.getNode(name).children.isEmpty();
	}
}
