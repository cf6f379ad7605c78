package unnamed;

import java.io.Serializable;

/**
 * A reply's status with whatever else the call reads from it.
 */
public final class ApiResult implements Serializable {
	public LoadResult status;
	public DetailResult detail;

	public ApiResult(XmlNode node) {
		status = new LoadResult(node.getNode("StatusInfo"));
		detail = node.getNode("Detail").children.isEmpty() ? null : new DetailResult(node.getNode("Detail"));
	}
}
