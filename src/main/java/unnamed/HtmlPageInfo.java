package unnamed;

/**
 * A loaded page's title, its HTML content (a person's page) and the number of the page of
 * comments it holds.
 */
public final class HtmlPageInfo {
	public String title;
	public String content;
	public int currentPage;

	public HtmlPageInfo(XmlNode node) {
		title = node.getText("Title");
		content = node.getText("Content");
		currentPage = node.getInt("CurrentPage");
	}
}
