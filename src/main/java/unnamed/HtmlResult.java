package unnamed;

/**
 * The reply for a page asked for by its address (ApiClient.requestHtml) or for a post's next
 * comments (ApiClient.getWeiboDetail): its status, the page's info and, for a post, its detail.
 */
public final class HtmlResult {
	public LoadResult result;
	public HtmlPageInfo pageInfo;
	public WeiboDetailData detail;

	public HtmlResult(XmlNode node) {
		result = new LoadResult(node.getNode("StatusInfo"));
		pageInfo = new HtmlPageInfo(node.getNode("PageInfo"));
		detail = new WeiboDetailData(node.getNode("Detail"));
	}
}
