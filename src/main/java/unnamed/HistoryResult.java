package unnamed;

import java.util.ArrayList;

/**
 * A page of a chat's history (WsMsgHistory), newest first, with the messages its rows link to.
 */
public final class HistoryResult {
	public LoadResult status;
	public ArrayList<MessageItem> items = new ArrayList<MessageItem>();
	public ArrayList<MessageInfo> infos = new ArrayList<MessageInfo>();
	public MessageCounter counter;

	public HistoryResult(XmlNode node) {
		status = new LoadResult(node.getNode("StatusInfo"));
		for (XmlNode row : node.getList("Items")) {
			items.add(new MessageItem(row));
		}
		for (XmlNode row : node.getList("Infos")) {
			infos.add(new MessageInfo(row));
		}
		counter = new MessageCounter(node.getNode("Counter"));
	}
}
