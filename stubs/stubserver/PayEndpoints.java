/*
 * Stand-in server (see StubServer): payment. WsOrderPay gives the data a payment method needs for
 * the orders (rows of Order: Amount, Paid, Mobile), WsOrderPayCheck says whether they are paid, /pay/PayGet gives the
 * data for a paid action (table PayAction), and the UMS plug-in file is served for download. No
 * payment is ever taken here: an order is paid only when its Paid column is set to 1.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class PayEndpoints {
	static void register(StubServer server) {
		Store store = server.store;
		server.on("/weshop/order/WsOrderPay", (request, reply) -> {
			List<Map<String, String>> orders = orders(store, request);
			if (orders.isEmpty()) {
				reply.fail("No such order.");
				return;
			}
			double total = 0;
			List<String> ids = new ArrayList<String>();
			for (Map<String, String> order : orders) {
				if ("1".equals(order.get("Paid"))) {
					reply.fail("Order " + order.get("Id") + " is already paid.");
					return;
				}
				total += Double.parseDouble(order.get("Amount"));
				ids.add(order.get("Id"));
			}
			String info = payInfo(request.param("PayType"), String.join(",", ids), String.format("%.2f", total), orders.get(0).getOrDefault("Mobile", ""));
			if (info == null) {
				reply.fail("This payment method is not offered.");
				return;
			}
			reply.field("PayInfo", info).field("PublicKey", store.find("Setting", "Name", "PayPublicKey").get("Value"));
		});
		server.on("/weshop/order/WsOrderPayCheck", (request, reply) -> {
			List<Map<String, String>> orders = orders(store, request);
			if (orders.isEmpty()) {
				reply.fail("No such order.");
				return;
			}
			boolean paid = true;
			for (Map<String, String> order : orders) {
				paid &= "1".equals(order.get("Paid"));
			}
			reply.field("Paid", paid ? 1 : 0);
		});
		server.on("/pay/PayGet", (request, reply) -> {
			Map<String, String> action = store.find("PayAction", "Id", request.param("ActionID"));
			String type = request.param("PayType");
			if (action == null || !(type.equals("1") || type.equals("2"))) {
				reply.fail(action == null ? "No such paid action." : "This payment method is not offered.");
				return;
			}
			reply.field("PayInfo", payInfo(type, "A" + action.get("Id") + "-" + request.user(), action.get("Amount"), ""));
			reply.field("PublicKey", store.find("Setting", "Name", "PayPublicKey").get("Value"));
		});
		server.on("/pay/PayPage", (request, reply) -> {
			double total = 0;
			// a browser sends no login: the orders are found by their TIDs alone
			for (String id : request.param("TIDs").split(",")) {
				Map<String, String> order = store.find("Order", "Id", id.trim());
				total += order == null ? 0 : Double.parseDouble(order.get("Amount"));
			}
			reply.raw("text/html; charset=utf-8", String.format("<html><body>Orders %s: %.2f to pay. This stand-in takes no payment.</body></html>",
					request.param("TIDs"), total).getBytes(java.nio.charset.StandardCharsets.UTF_8));
		});
		server.on("/umspaysh/upload/QMJF", (request, reply) -> {
			byte[] file = new byte[8 * 1024];
			for (int i = 0; i < file.length; i++) {
				file[i] = (byte) i;
			}
			reply.raw("application/vnd.android.package-archive", file);
		});
	}

	/** The requesting user's orders named by TID and TIDs ("1,2"). */
	private static List<Map<String, String>> orders(Store store, Request request) {
		List<Map<String, String>> orders = new ArrayList<Map<String, String>>();
		for (String id : (request.param("TID") + "," + request.param("TIDs")).split(",")) {
			Map<String, String> order = store.find("Order", "Id", id.trim());
			if (order != null && order.get("UserId").equals(request.user()) && !orders.contains(order)) {
				orders.add(order);
			}
		}
		return orders;
	}

	/** What a payment method gets: 1 Alipay order text, 2 UnionPay trade number, 3/4 a pay page, 5 UMS fields. */
	private static String payInfo(String type, String ids, String total, String mobile) {
		switch (type) {
		case "1":
			return "out_trade_no=\"" + ids + "\"&total_fee=\"" + total + "\"";
		case "2":
			return "TN" + ids.replace(",", "") + total.replace(".", "");
		case "3":
		case "4":
			return "${base}/pay/PayPage.aspx?TIDs=" + ids + "&PayType=" + type;
		case "5":
			return "UMS|" + ids + "|" + mobile + "|" + total;
		default:
			return null;
		}
	}
}
