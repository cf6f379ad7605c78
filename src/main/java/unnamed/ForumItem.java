package unnamed;

import java.io.Serializable;

/**
 * One topic of a forum list: title, author, reply count and time; action opens it.
 */
public class ForumItem implements Serializable {
	public String title;
	public String author;
	public int replies;
	public String time;
	public ActionItem action;

	public ForumItem(XmlNode node) {
		title = node.getText("Title");
		author = node.getText("Author");
		replies = node.getInt("Replies");
		time = node.getText("Time");
		action = new ActionItem(node.getNode("Action"));
	}
}
