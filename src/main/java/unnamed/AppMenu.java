package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The app's menu from the server: the home grid's items, the slide menu's items, the tabs pages
 * are shown among, and whether the home page's switch is on.
 */
public final class AppMenu implements Serializable {
	public LoadResult status;
	public ArrayList items;
	public ArrayList menu;
	public InnerItem tabs;
	public boolean enabled;

	public AppMenu(XmlNode node) {
		status = new LoadResult(node.getNode("StatusInfo"));
		items = ActionItem.list(node.getList("Items"));
		menu = ActionItem.list(node.getList("Menu"));
		tabs = new InnerItem(ActionItem.list(node.getList("Tabs")), -1);
		enabled = node.getBoolean("Enabled");
	}
}
