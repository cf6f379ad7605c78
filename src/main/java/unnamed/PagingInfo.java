package unnamed;

import java.io.Serializable;

/**
 * Where a paged reply stands: the page it holds (from 1) and how many pages there are.
 */
public final class PagingInfo implements Serializable {
	public int page;
	public int pageCount;

	public PagingInfo(XmlNode node) {
		page = node.getInt("Page");
		pageCount = node.getInt("PageCount");
	}
}
