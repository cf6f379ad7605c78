package unnamed;

import java.util.ArrayList;

/**
 * A page of actions a submitted action answers with, and whether it is the last page.
 */
public final class ApiResult2 {
	public LoadResult status;
	public ArrayList items;
	public boolean isLastPage;

	public ApiResult2(XmlNode node) {
		status = new LoadResult(node.getNode("StatusInfo"));
		items = ActionItem.list(node.getList("Items"));
		isLastPage = node.getBoolean("IsLastPage");
	}
}
