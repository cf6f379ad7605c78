package unnamed;

import java.io.Serializable;

/**
 * An order as a page that acts on it takes it: the query naming it (e.g. "OID=5").
 */
public final class OrderInfo implements Serializable {
	public String queryString;

	public OrderInfo(String queryString) {
		this.queryString = queryString;
	}
}
