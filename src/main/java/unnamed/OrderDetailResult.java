package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An order's detail: its goods lines followed by the summary row, the summary and total texts,
 * and the actions on the order.
 */
public final class OrderDetailResult implements Serializable {
	public LoadResult status;
	public ArrayList goodsList;
	public OrderSummary orderSummary;
	public OrderTotal orderTotal;
	public ArrayList actions;

	public OrderDetailResult(XmlNode node) {
		status = new LoadResult(node.getNode("StatusInfo"));
		goodsList = OrderGoods.list(node.getList("Goods"));
		goodsList.add(new OrderGoods());
		orderSummary = new OrderSummary(node.getNode("Summary"));
		orderTotal = new OrderTotal(node.getNode("Total"));
		actions = ActionItem.list(node.getList("Actions"));
	}
}
