package unnamed;

/**
 * The reply to adding to the cart: its status and how many pieces the cart now holds.
 */
public final class CartAddResult {
	public LoadResult status;
	public int count;

	public CartAddResult(XmlNode node) {
		status = new LoadResult(node.getNode("StatusInfo"));
		count = node.getInt("Count");
	}
}
