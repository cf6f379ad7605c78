package unnamed;

import java.io.Serializable;

/**
 * One article of a content list: title, summary, picture and time; shown whole it also has its
 * content and the address of the original. action opens it.
 */
public class FeedItem implements Serializable {
	public String title;
	public String summary;
	public String content;
	public String imageUrl;
	public String time;
	public String orgUrl;
	public ActionItem action;

	public FeedItem(XmlNode node) {
		title = node.getText("Title");
		summary = node.getText("Summary");
		content = node.getText("Content");
		imageUrl = node.getText("ImageUrl");
		time = node.getText("Time");
		orgUrl = node.getText("OrgUrl");
		action = new ActionItem(node.getNode("Action"));
	}
}
