package unnamed;

import java.util.ArrayList;

/**
 * The reply to a cart checkout (WsOrderCartSubmit): whether the orders wait for payment, their ids
 * ("1,2") and the pay type codes offered.
 */
public final class SubmitResult {
	public LoadResult status;
	public boolean needPay;
	public String tids;
	public ArrayList payTypes = new ArrayList();

	public SubmitResult(XmlNode node) {
		status = new LoadResult(node.getNode("StatusInfo"));
		needPay = node.getBoolean("NeedPay");
		tids = node.getText("TIDs");
		for (XmlNode row : node.getList("PayTypeList")) {
			payTypes.add(row.text);
		}
	}
}
