package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of my orders for a filter, and how many pages there are.
 */
public final class MyOrderResult implements Serializable {
	public LoadResult status;
	public int pageCount;
	public ArrayList<MyOrderGroup> orders = new ArrayList<MyOrderGroup>();

	public MyOrderResult(XmlNode node) {
		status = new LoadResult(node.getNode("StatusInfo"));
		pageCount = node.getInt("PageCount");
		for (XmlNode row : node.getList("Orders")) {
			orders.add(new MyOrderGroup(row));
		}
	}
}
