package unnamed;

/**
 * The reply of a pay request (WsOrderPay, /pay/PayGet): the data handed to the payment method and
 * the key its result is checked with.
 */
public final class PayResponse {
	public LoadResult status;
	public String payInfo;
	public String publicKey;

	public PayResponse(XmlNode node) {
		status = new LoadResult(node.getNode("StatusInfo"));
		payInfo = node.getText("PayInfo");
		publicKey = node.getText("PublicKey");
	}
}
