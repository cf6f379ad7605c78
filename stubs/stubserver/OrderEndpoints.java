/*
 * Stand-in server (see StubServer): my orders by filter, an order's detail (which also carries out
 * the order actions confirm receipt and cancel), its parcels' logistics and complaints. Orders are
 * rows of Order (Id, UserId, ShopId, State, Freight, Time) with their goods in OrderItem (OrderId,
 * ItemId, Count, Price, Sku); parcels are Parcel (Id, OrderId, Company) with steps in ParcelTrace
 * (ParcelId, Time, Message); complaints go to Argue.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class OrderEndpoints {
	/** The app's codes: my orders, order detail, logistics, complaint. */
	static final String DETAIL = "233", LOGISTIC = "234", ARGUE = "235", PAY = "290";
	/** The code that opens an item's detail. */
	static final String ITEM = "220";

	static void register(StubServer server) {
		Store store = server.store;
		server.on("/weshop/order/WsOrderList", (request, reply) -> {
			String filter = request.param("FilterType");
			List<Map<String, String>> orders = new ArrayList<Map<String, String>>();
			for (Map<String, String> order : store.where("Order", "UserId", request.user())) {
				if (!Arrays.asList("3", "4", "5", "6", "8").contains(filter) || filter.equals(order.get("State"))) {
					orders.add(order);
				}
			}
			orders.sort(Comparator.comparing((Map<String, String> order) -> Integer.parseInt(order.get("Id"))).reversed());
			int size = request.intParam("PageSize", 20);
			// a page past the last (the orders changed since the first page came) is refused
			if (request.intParam("PageIndex", 1) > Math.max(1, (orders.size() + size - 1) / size)) {
				reply.fail("No more orders.");
				return;
			}
			reply.field("PageCount", (orders.size() + size - 1) / size);
			reply.open("Orders");
			for (Map<String, String> order : Store.page(orders, request.intParam("PageIndex", 1), size)) {
				Map<String, String> shop = store.find("Shop", "Id", order.get("ShopId"));
				reply.open("Order").field("Id", order.get("Id")).field("SellerId", shop.get("UserId")).field("ShopName", shop.get("Name"))
						.field("StatusText", status(order)).field("TotalPrice", total(store, order));
				goods(store, reply, order, false);
				actions(store, reply, order);
				reply.close("Order");
			}
			reply.close("Orders");
		});
		server.on("/weshop/order/WsOrderDetails", (request, reply) -> {
			Map<String, String> order = order(store, request);
			if (order == null) {
				reply.fail("No such order.");
				return;
			}
			// an action carried out from the order's state that allows it; otherwise left as it is
			String op = request.param("Op");
			if (op.equals("Receive") && order.get("State").equals("5")) {
				order.put("State", "8");
			} else if (op.equals("Cancel") && order.get("State").equals("3")) {
				order.put("State", "0");
			}
			goods(store, reply, order, true);
			reply.open("Summary").field("FirstKey", "Freight").field("FirstValue", money(Double.parseDouble(order.get("Freight"))))
					.field("SecondKey", "Ordered " + order.get("Time") + " · " + status(order)).close("Summary");
			reply.open("Total").field("Label", "Total").field("Value", money(total(store, order))).close("Total");
			actions(store, reply, order);
		});
		server.on("/weshop/order/WsOrderLogistic", (request, reply) -> {
			Map<String, String> order = order(store, request);
			List<Map<String, String>> parcels = order == null ? new ArrayList<Map<String, String>>() : store.where("Parcel", "OrderId", order.get("Id"));
			if (parcels.isEmpty()) {
				reply.fail("This order has not been shipped.");
				return;
			}
			Map<String, String> shown = request.param("Parcel").isEmpty() ? parcels.get(0) : store.find("Parcel", "Id", request.param("Parcel"));
			if (!parcels.contains(shown)) {
				reply.fail("No such parcel.");
				return;
			}
			reply.open("Tabs");
			for (Map<String, String> parcel : parcels) {
				reply.row("Action", Store.row("ActionType", LOGISTIC, "Name", parcel.get("Company"), "ActionParam",
						"OID=" + order.get("Id") + "&Parcel=" + parcel.get("Id"), "Selected", parcel == shown ? "1" : "0"));
			}
			reply.close("Tabs");
			List<Map<String, String>> steps = new ArrayList<Map<String, String>>(store.where("ParcelTrace", "ParcelId", shown.get("Id")));
			steps.sort(Comparator.comparing((Map<String, String> step) -> step.get("Time")).reversed());
			reply.open("Items");
			for (Map<String, String> step : steps) {
				reply.row("Entry", Store.row("Time", step.get("Time"), "Message", step.get("Message")));
			}
			reply.close("Items");
		});
		server.on("/weshop/order/WsOrderArgue", (request, reply) -> {
			Map<String, String> order = order(store, request);
			if (order == null) {
				reply.fail("No such order.");
			} else if (request.param("msg").trim().isEmpty()) {
				reply.fail("Please describe the problem.");
			} else if (!Arrays.asList("4", "5", "8").contains(order.get("State"))) {
				reply.fail("This order cannot be complained about.");
			} else {
				store.insert("Argue", Store.row("OrderId", order.get("Id"), "UserId", request.user(), "Msg", request.param("msg")));
				order.put("State", "6");
				reply.message("Your complaint has been sent.");
			}
		});
	}

	/** The request's order (OID) if it belongs to the request's user. */
	private static Map<String, String> order(Store store, Request request) {
		Map<String, String> order = store.find("Order", "Id", request.param("OID"));
		return order != null && order.get("UserId").equals(request.user()) ? order : null;
	}

	private static String status(Map<String, String> order) {
		switch (order.get("State")) {
		case "0": return "Cancelled";
		case "3": return "Awaiting payment";
		case "4": return "Awaiting shipment";
		case "5": return "Shipped";
		case "6": return "Under complaint";
		case "8": return "Received";
		default: return "Finished";
		}
	}

	private static double total(Store store, Map<String, String> order) {
		// what is due after offers, for orders that record it
		if (order.containsKey("Amount")) {
			return Double.parseDouble(order.get("Amount"));
		}
		double total = Double.parseDouble(order.get("Freight"));
		for (Map<String, String> line : store.where("OrderItem", "OrderId", order.get("Id"))) {
			total += Double.parseDouble(line.get("Price")) * Integer.parseInt(line.get("Count"));
		}
		return total;
	}

	private static String money(double value) {
		return String.format(Locale.US, "¥%.2f", value);
	}

	private static void goods(Store store, Reply reply, Map<String, String> order, boolean detail) {
		String oid = order.get("Id");
		reply.open("Goods");
		for (Map<String, String> line : store.where("OrderItem", "OrderId", oid)) {
			Map<String, String> item = store.find("Item", "Id", line.get("ItemId"));
			reply.open("Goods").field("GoodsId", line.get("Id")).field("ItemId", item.get("Id")).field("OrderId", oid)
					.field("Title", item.get("Name")).field("ImageUrl", item.get("ImageUrl")).field("Sku", line.get("Sku"))
					.field("Marks", item.getOrDefault("Discount", "")).field("Price", line.get("Price")).field("Count", line.get("Count"));
			if (detail) {
				reply.row("Action", Store.row("ActionType", ITEM, "Name", item.get("Name"), "ActionParam", "ItemID=" + item.get("Id")));
				reply.open("Actions");
				if (order.get("State").equals("8")) {
					reply.row("Action", Store.row("ActionType", ARGUE, "Name", "Complain", "ActionParam", "OID=" + oid + "&itemid=" + item.get("Id")));
				}
				reply.close("Actions");
			}
			reply.close("Goods");
		}
		reply.close("Goods");
	}

	/** The actions an order's state offers; the second one is confirmed before it runs. */
	private static void actions(Store store, Reply reply, Map<String, String> order) {
		String oid = "OID=" + order.get("Id");
		reply.open("Actions");
		switch (order.get("State")) {
		case "3":
			action(reply, DETAIL, "Order detail", oid);
			action(reply, DETAIL, "Cancel order", oid + "&Op=Cancel");
			// the order's payment, in the pay types orders take
			reply.open("Action").field("ActionType", PAY).field("Name", "Pay").field("ActionParam", "TID=" + order.get("Id")).field("KeepHistory", "1").open("PayTypeList");
			for (String type : store.find("Setting", "Name", "OrderPayTypes").get("Value").split(",")) {
				reply.field("PayType", type);
			}
			reply.close("PayTypeList").close("Action");
			break;
		case "4":
			action(reply, DETAIL, "Order detail", oid);
			action(reply, ARGUE, "Complain", oid);
			break;
		case "5":
			action(reply, LOGISTIC, "Logistics", oid);
			action(reply, DETAIL, "Confirm receipt", oid + "&Op=Receive");
			break;
		case "8":
			action(reply, LOGISTIC, "Logistics", oid);
			action(reply, ARGUE, "Complain", oid);
			action(reply, EvaluationEndpoints.EVALUATE, "Evaluate", oid);
			break;
		default:
			action(reply, DETAIL, "Order detail", oid);
		}
		reply.close("Actions");
	}

	private static void action(Reply reply, String type, String name, String param) {
		reply.row("Action", Store.row("ActionType", type, "Name", name, "ActionParam", param, "KeepHistory", "1"));
	}
}
