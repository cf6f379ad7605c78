package unnamed;

import java.io.Serializable;

/**
 * Where a paged reply stands: the page it holds and how many pages there are.
 */
public final class PageInfo implements Serializable {
	public int current;
	public int total;

	public PageInfo(XmlNode node) {
		current = node.getInt("Current");
		total = node.getInt("Total");
	}
}
