package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A server action page (/action/Action): its title, whether it is a form (showType 0) or a result
 * view, the form's entries, the buttons' actions and the result's items.
 */
public final class ActionResult implements Serializable {
	public LoadResult status;
	public String title;
	public int showType;
	public ArrayList entries = new ArrayList();
	public ArrayList actions;
	public ArrayList items;

	public ActionResult(XmlNode node) {
		status = new LoadResult(node.getNode("StatusInfo"));
		title = node.getText("Title");
		showType = node.getInt("ShowType");
		for (XmlNode entry : node.getList("Entries")) {
			entries.add(new ActionEntry(entry));
		}
		actions = ActionItem.list(node.getList("Actions"));
		items = ActionItem.list(node.getList("Items"));
	}
}
