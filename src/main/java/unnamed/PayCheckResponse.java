package unnamed;

/**
 * The reply of WsOrderPayCheck: whether the orders are paid.
 */
public final class PayCheckResponse {
	public LoadResult status;
	public boolean paid;

	public PayCheckResponse(XmlNode node) {
		status = new LoadResult(node.getNode("StatusInfo"));
		paid = node.getBoolean("Paid");
	}
}
