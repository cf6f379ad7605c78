package unnamed;

import java.io.Serializable;

/**
 * Where a paged reply stands (its PageInfo element): how many rows there are in all, how many
 * pages, and which page (from 1) the reply holds.
 */
public final class PageInfo implements Serializable {
	public int recordCount;
	public int pageCount;
	public int currentPage;

	public PageInfo(XmlNode node) {
		recordCount = node.getInt("RecordCount");
		pageCount = node.getInt("PageCount");
		currentPage = node.getInt("CurrentPage");
	}
}
