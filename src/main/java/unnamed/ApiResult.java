package unnamed;

import java.io.Serializable;

/**
 * A reply's status with whatever else the call reads from it.
 */
public final class ApiResult implements Serializable {
	public LoadResult status;
	public boolean hasData;
	public java.util.ArrayList items = new java.util.ArrayList();

	public ApiResult(XmlNode node) {
		status = new LoadResult(node.getNode("StatusInfo"));
		hasData = node.getBoolean("HasData");
		for (XmlNode row : node.getList("Items")) items.add(new ReceiverInfo(row));
	}
}
