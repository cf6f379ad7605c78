package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of the friends' feed: its status, the cards (ListItems) and where the paging stands.
 */
public final class FriendDynamicResult implements Serializable {
	public LoadResult status;
	public ArrayList items;
	public PagingInfo paging;

	public FriendDynamicResult(XmlNode node) {
		status = new LoadResult(node.getNode("StatusInfo"));
		items = ListItem.list(node.getList("Items"));
		paging = new PagingInfo(node.getNode("Paging"));
	}
}
