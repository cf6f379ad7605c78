package unnamed;

import java.util.ArrayList;

/**
 * A post or one of its comments: who wrote it, its text in segments, its picture, the post it
 * reposts, a line of info (when) and its two tab counts (comments, reposts). A list's header row
 * (TitleHeaderItem) has header text instead; other rows have "".
 */
public class WeiboDetailItem {
	public String id = "";
	public String header = "";
	public WeiboUser user;
	public ArrayList segments = new ArrayList();
	public WeiboImage image;
	public WeiboDetailItem retweeted;
	public String info = "";
	public int tabOneCount;
	public int tabTwoCount;

	protected WeiboDetailItem() {
	}

	public WeiboDetailItem(XmlNode node) {
		id = node.getText("Id");
		user = new WeiboUser(node.getNode("User"));
		for (XmlNode row : node.getList("Segments")) {
			segments.add(new DetailTextSegment(row));
		}
		image = WeiboDetailData.has(node, "Image") ? new WeiboImage(node.getNode("Image")) : null;
		retweeted = WeiboDetailData.has(node, "Retweeted") ? new WeiboDetailItem(node.getNode("Retweeted")) : null;
		info = node.getText("Info");
		tabOneCount = node.getInt("TabOneCount");
		tabTwoCount = node.getInt("TabTwoCount");
	}
}
