package unnamed;

import java.util.ArrayList;

/**
 * The reply to buying one item (WsOrderSubmit): whether the order waits for payment, its id and
 * the pay type codes offered.
 */
public final class OrderSubmitResult2 {
	public LoadResult status;
	public boolean needPay;
	public long tradeId;
	public ArrayList payTypes = new ArrayList();

	public OrderSubmitResult2(XmlNode node) {
		status = new LoadResult(node.getNode("StatusInfo"));
		needPay = node.getBoolean("NeedPay");
		tradeId = node.getLong("TID");
		for (XmlNode row : node.getList("PayTypeList")) {
			payTypes.add(row.text);
		}
	}
}
