package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An order's logistics: a tab per parcel (the one shown is selected) and the shown parcel's steps.
 */
public final class LogisticResult implements Serializable {
	public LoadResult status;
	public ArrayList tabs = new ArrayList();
	public LogisticData data;

	public LogisticResult(XmlNode node) {
		status = new LoadResult(node.getNode("StatusInfo"));
		for (XmlNode row : node.getList("Tabs")) {
			ActionItem tab = new ActionItem(row);
			tab.selected = row.getBoolean("Selected");
			tabs.add(tab);
		}
		data = new LogisticData(node);
	}
}
