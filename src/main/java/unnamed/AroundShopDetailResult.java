package unnamed;

/**
 * The reply of wslocdetails: its status and the shop location (null when the reply has none).
 */
public final class AroundShopDetailResult {
	public LoadResult status;
	public ShopInfo detail;

	public AroundShopDetailResult(XmlNode node) {
		status = new LoadResult(node.getNode("StatusInfo"));
		detail = node.getNode("Detail").children.isEmpty() ? null : new ShopInfo(node.getNode("Detail"));
	}
}
