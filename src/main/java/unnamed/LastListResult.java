/*
 * Parses a reply node: the status from StatusInfo, one LastListItem per Items row in the rows'
 * order, and the paging counter from Counter.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A page of the latest-conversations list (WsMsgLastList).
 */
public final class LastListResult {
	public LoadResult status;
	public ArrayList<LastListItem> items = new ArrayList<LastListItem>();
	public MessageCounter counter;

	public LastListResult(XmlNode node) {
		status = new LoadResult(node.getNode("StatusInfo"));
		for (XmlNode row : node.getList("Items")) {
			items.add(new LastListItem(row));
		}
		counter = new MessageCounter(node.getNode("Counter"));
	}
}
