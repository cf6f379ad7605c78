/*
 * Stand-in server (see StubServer): checking out the cart and buying one item. WsOrderCartConfirm
 * shows the user's cart rows by shop, WsOrderCartYunfeiCalculator quotes their freight to a
 * receiver, WsOrderCartSubmit turns them into an order per shop; WsOrderConfirm, WsOrderPriceQuery
 * and WsOrderSubmit do the same for one item. Tables: Freight (ShopId, CityId, Fee, Way), Promotion
 * (ShopId, Type 1 "spend Condition, save Benefit" or 3 "Benefit off"), Coupon (UserId, ShopId,
 * Type, Condition, Benefit, Title, Used), OrderToken (Token, UserId: one submit per page shown).
 * An order is a row of Order (also Amount to pay, Paid, Mobile) with its goods in OrderItem; it
 * waits for payment (State 3) unless there is nothing to pay (State 4, paid).
 */
package stubserver;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Registers the checkout handlers, all working on rows of the shared store. Each confirm handler
 * issues a fresh OrderToken, and a submit handler goes ahead only if useToken removes that token,
 * so a second submit of the same page fails. Prices come from price, which uses the SKU's price
 * when the SKU belongs to the item. Offers come from bestPromotion, which picks the largest
 * Benefit the spend reaches. createOrder adds the receiver city's freight, keeps the amount at
 * zero or more, and marks the order unpaid (State 3) or paid (State 4). A cart submit makes one
 * order per shop and removes those rows from Cart.
 */
final class CheckoutEndpoints {
	static void register(StubServer server) {
		Store store = server.store;
		server.on("/weshop/order/WsOrderCartConfirm", (request, reply) -> {
			String user = request.user();
			List<Map<String, String>> rows = store.where("Cart", "UserId", user);
			if (user.equals("0") || rows.isEmpty()) {
				reply.fail(user.equals("0") ? "Please log in first." : "Your cart is empty.");
				return;
			}
			List<String> ids = new ArrayList<String>();
			for (Map<String, String> row : rows) {
				if (!row.containsKey("Id")) {
					store.rows("Cart").remove(row);
					store.insert("Cart", row);
				}
				ids.add(row.get("Id"));
			}
			Map<String, String> receiver = defaultReceiver(store, user);
			double goods = 0, freight = 0;
			reply.field("CartId", String.join(",", ids)).field("OrderIdentity", token(store, user)).field("Symbol", "¥");
			reply.field("HasReceiver", store.where("Receiver", "UserId", user).isEmpty() ? 0 : 1);
			receiver(store, reply, receiver);
			reply.row("Action", Store.row("Name", "Back to cart", "ActionType", "250", "KeepHistory", "1"));
			reply.open("Groups");
			for (Map.Entry<String, List<Map<String, String>>> shop : byShop(store, rows).entrySet()) {
				Map<String, String> info = store.find("Shop", "Id", shop.getKey());
				double subtotal = 0;
				int count = 0;
				List<String> lines = new ArrayList<String>();
				for (Map<String, String> row : shop.getValue()) {
					subtotal += price(store, row.get("ItemId"), row.get("SkuId")) * Integer.parseInt(row.get("Count"));
					count += Integer.parseInt(row.get("Count"));
					lines.add(store.find("Item", "Id", row.get("ItemId")).get("Name") + " ×" + row.get("Count"));
				}
				goods += subtotal;
				Map<String, String> rule = receiver == null ? null : freightRule(store, shop.getKey(), receiver.get("CityId"));
				freight += rule == null ? 0 : Double.parseDouble(rule.get("Fee"));
				reply.open("Group").field("GroupId", shop.getKey()).field("Title", info.get("Name")).field("Quantity", count)
						.field("Subtitle", String.join(", ", lines)).field("PriceInfo", money(subtotal)).field("HasPromotion", 1)
						.field("NoteType", info.containsKey("Notice") ? 1 : 0).field("NoteText", info.getOrDefault("Notice", ""));
				reply.open("Infos").row("Info", Store.row("Type", shop.getKey(), "Name", rule == null ? "Freight" : rule.get("Way"),
						"Label", rule == null ? "Choose a receiver to quote" : "¥" + rule.get("Fee"))).close("Infos");
				Map<String, String> best = bestPromotion(store, shop.getKey(), subtotal);
				reply.open("Promotions").row("Promotion", Store.row("Id", "0", "Type", "0", "Selected", best == null ? "1" : "0"));
				for (Map<String, String> promotion : promotions(store, shop.getKey(), subtotal)) {
					reply.row("Promotion", Store.row("Id", promotion.get("Id"), "Type", promotion.get("Type"), "Condition", promotion.getOrDefault("Condition", ""),
							"Benefit", promotion.get("Benefit"), "Selected", promotion == best ? "1" : "0"));
				}
				reply.close("Promotions").close("Group");
				reply.row("Group", Store.row("GroupId", shop.getKey(), "Name", "Subtotal at " + info.get("Name"), "Price", money(subtotal)));
			}
			reply.close("Groups").field("GoodsTotal", money(goods)).field("Freight", money(freight));
			reply.open("Specs");
			for (Map.Entry<String, List<Map<String, String>>> shop : byShop(store, rows).entrySet()) {
				double subtotal = 0;
				for (Map<String, String> row : shop.getValue()) {
					subtotal += price(store, row.get("ItemId"), row.get("SkuId")) * Integer.parseInt(row.get("Count"));
				}
				List<Map<String, String>> coupons = coupons(store, user, shop.getKey());
				if (!coupons.isEmpty()) {
					reply.open("Spec").field("SpecId", shop.getKey()).field("Name", "Coupon at " + store.find("Shop", "Id", shop.getKey()).get("Name"));
					reply.open("Values").row("Value", Store.row("ValueId", "0", "Name", "No coupon", "Available", "0", "Price", "0.00"));
					for (Map<String, String> coupon : coupons) {
						reply.row("Value", Store.row("ValueId", coupon.get("Id"), "Name", coupon.get("Title"), "Available", couponOff(coupon, subtotal) > 0 ? "1" : "0",
								"Price", money(-Double.parseDouble(coupon.get("Benefit")))));
					}
					reply.close("Values").close("Spec");
				}
			}
			reply.close("Specs");
		});
		server.on("/weshop/order/WsOrderCartYunfeiCalculator", (request, reply) -> {
			List<Map<String, String>> rows = cartRows(store, request);
			if (rows.isEmpty()) {
				reply.fail("These goods are no longer in your cart.");
				return;
			}
			reply.open("Freights");
			for (String shop : byShop(store, rows).keySet()) {
				Map<String, String> rule = freightRule(store, shop, request.param("cityId"));
				reply.open("Freight").field("Type", shop).open("Quote").field("State", rule == null ? 0 : 1)
						.field("Text", rule == null ? "Not delivered to this city" : rule.get("Way")).field("Price", rule == null ? "" : rule.get("Fee"))
						.close("Quote").close("Freight");
			}
			reply.close("Freights");
		});
		server.on("/weshop/order/WsOrderCartSubmit", (request, reply) -> {
			String user = request.user();
			Map<String, String> receiver = store.find("Receiver", "Id", request.param("ReceiverId"));
			List<Map<String, String>> rows = cartRows(store, request);
			String problem = receiver == null || !receiver.get("UserId").equals(user) ? "Please choose a receiving address."
					: rows.isEmpty() ? "These goods are no longer in your cart." : null;
			Map<String, List<Map<String, String>>> shops = byShop(store, rows);
			for (String shop : shops.keySet()) {
				if (problem == null && freightRule(store, shop, receiver.get("CityId")) == null) {
					problem = store.find("Shop", "Id", shop).get("Name") + " does not deliver to this address.";
				}
			}
			if (problem != null || !useToken(store, request, user)) {
				reply.fail(problem != null ? problem : "This order has already been submitted.");
				return;
			}
			List<String> tids = new ArrayList<String>();
			for (Map.Entry<String, List<Map<String, String>>> shop : shops.entrySet()) {
				double subtotal = 0;
				for (Map<String, String> row : shop.getValue()) {
					subtotal += price(store, row.get("ItemId"), row.get("SkuId")) * Integer.parseInt(row.get("Count"));
				}
				Map<String, String> best = bestPromotion(store, shop.getKey(), subtotal);
				Map<String, String> coupon = coupon(store, user, shop.getKey(), request.param("counponId_" + shop.getKey()));
				double off = (best == null ? 0 : Double.parseDouble(best.get("Benefit"))) + (coupon == null ? 0 : couponOff(coupon, subtotal));
				Map<String, String> order = createOrder(store, user, shop.getKey(), receiver, subtotal - off, request.param("sellerComment_" + shop.getKey()));
				for (Map<String, String> row : shop.getValue()) {
					orderItem(store, order, row.get("ItemId"), row.get("SkuId"), Integer.parseInt(row.get("Count")));
					store.rows("Cart").remove(row);
				}
				if (coupon != null) {
					coupon.put("Used", "1");
				}
				if (order.get("Paid").equals("0")) {
					tids.add(order.get("Id"));
				}
			}
			payReply(store, reply, !tids.isEmpty()).field("TIDs", String.join(",", tids));
		});
		server.on("/weshop/order/WsOrderConfirm", (request, reply) -> {
			String user = request.user();
			Map<String, String> item = store.find("Item", "Id", request.param("ItemID"));
			String problem = user.equals("0") ? "Please log in first." : item == null ? "This item is not on sale." : stockProblem(store, item, request.param("SkuID"), request.intParam("BuyCount", 1));
			if (problem != null) {
				reply.fail(problem);
				return;
			}
			Map<String, String> shop = store.find("Shop", "Id", item.get("ShopId"));
			Map<String, String> sku = store.find("Sku", "Id", request.param("SkuID"));
			int count = request.intParam("BuyCount", 1);
			double price = price(store, item.get("Id"), request.param("SkuID"));
			reply.open("Item").field("ItemId", item.get("Id")).field("SkuId", sku == null ? "0" : sku.get("Id")).field("ShopId", shop.get("Id"))
					.field("Name", item.get("Name")).field("Sku", skuText(item, sku)).field("Price", money(price)).field("BuyCount", count)
					.field("Stock", sku == null ? item.getOrDefault("Stock", "99") : sku.get("Stock")).close("Item");
			Map<String, String> receiver = defaultReceiver(store, user);
			reply.field("HasReceiver", store.where("Receiver", "UserId", user).isEmpty() ? 0 : 1).field("OrderIdentity", token(store, user));
			receiver(store, reply, receiver);
			reply.open("Sellers").row("Seller", Store.row("PayeeUid", shop.get("UserId"), "OwnerUid", shop.get("UserId"))).close("Sellers");
			reply.open("Coupons").row("Coupon", Store.row("Id", "0", "Type", "0"));
			for (Map<String, String> coupon : coupons(store, user, shop.get("Id"))) {
				reply.row("Coupon", Store.row("Id", coupon.get("Id"), "Type", coupon.get("Type"), "Condition", coupon.getOrDefault("Condition", "0"),
						"Benefit", coupon.get("Benefit"), "Title", coupon.get("Title")));
			}
			reply.close("Coupons");
			reply.row("ShopAction", Store.row("Name", shop.get("Name"), "ActionType", "200009", "ActionParam", "&hpUid=" + shop.getOrDefault("HomepageUid", shop.get("UserId"))));
			Map<String, String> best = bestPromotion(store, shop.get("Id"), price * count);
			Map<String, String> rule = receiver == null ? null : freightRule(store, shop.get("Id"), receiver.get("CityId"));
			reply.field("Discount", best == null ? "0" : best.get("Benefit")).field("Freight", rule == null ? "0" : rule.get("Fee"));
		});
		server.on("/weshop/order/WsOrderPriceQuery", (request, reply) -> {
			Map<String, String> receiver = store.find("Receiver", "Id", request.param("ReceiverId"));
			Map<String, String> sku = store.find("Sku", "Id", request.param("SkuId"));
			Map<String, String> rule = receiver == null ? null : freightRule(store, request.param("ShopId"), receiver.get("CityId"));
			if (receiver == null || !receiver.get("UserId").equals(request.user()) || rule == null) {
				reply.fail(receiver == null || rule != null ? "Please choose a receiving address." : "The shop does not deliver to this address.");
				return;
			}
			if (sku != null && request.intParam("BuyCount", 1) > Integer.parseInt(sku.get("Stock"))) {
				reply.fail("Only " + sku.get("Stock") + " left.");
				return;
			}
			double goods = (sku == null ? 0 : Double.parseDouble(sku.get("Price"))) * request.intParam("BuyCount", 1);
			Map<String, String> best = bestPromotion(store, request.param("ShopId"), goods);
			reply.open("Coupon").field("Count", promotions(store, request.param("ShopId"), goods).size()).field("Discount", best == null ? "" : best.get("Benefit")).close("Coupon");
			reply.open("Freight").field("Fee", rule.get("Fee")).close("Freight");
			reply.open("Shipping").field("OptionCount", 1).field("DefaultOption", rule.get("Fee")).close("Shipping");
			reply.open("Extra").close("Extra");
		});
		server.on("/weshop/order/WsOrderSubmit", (request, reply) -> {
			String user = request.user();
			Map<String, String> item = store.find("Item", "Id", request.param("ItemId"));
			Map<String, String> receiver = store.find("Receiver", "Id", request.param("ReceiverId"));
			int count = request.intParam("BuyCount", 1);
			String problem = receiver == null || !receiver.get("UserId").equals(user) ? "Please choose a receiving address."
					: item == null ? "This item is not on sale." : stockProblem(store, item, request.param("SkuId"), count);
			if (problem == null && freightRule(store, item.get("ShopId"), receiver.get("CityId")) == null) {
				problem = "The shop does not deliver to this address.";
			}
			if (problem != null || !useToken(store, request, user)) {
				reply.fail(problem != null ? problem : "This order has already been submitted.");
				return;
			}
			double goods = price(store, item.get("Id"), request.param("SkuId")) * count;
			// a coupon takes the place of the shop's offer
			Map<String, String> coupon = coupon(store, user, item.get("ShopId"), request.param("couponId"));
			Map<String, String> best = bestPromotion(store, item.get("ShopId"), goods);
			double off = coupon != null ? couponOff(coupon, goods) : best == null ? 0 : Double.parseDouble(best.get("Benefit"));
			Map<String, String> order = createOrder(store, user, item.get("ShopId"), receiver, goods - off, request.param("BuyComment"));
			orderItem(store, order, item.get("Id"), request.param("SkuId"), count);
			if (coupon != null) {
				coupon.put("Used", "1");
			}
			payReply(store, reply, order.get("Paid").equals("0")).field("TID", order.get("Id"));
		});
	}

	/** The cart rows of the request's user that CartID / cartId lists. */
	private static List<Map<String, String>> cartRows(Store store, Request request) {
		List<String> ids = Arrays.asList(request.param("CartID").split(","));
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> row : store.where("Cart", "UserId", request.user())) {
			if (ids.contains(row.get("Id"))) {
				rows.add(row);
			}
		}
		return rows;
	}

	private static Map<String, List<Map<String, String>>> byShop(Store store, List<Map<String, String>> rows) {
		Map<String, List<Map<String, String>>> shops = new LinkedHashMap<String, List<Map<String, String>>>();
		for (Map<String, String> row : rows) {
			shops.computeIfAbsent(store.find("Item", "Id", row.get("ItemId")).get("ShopId"), shop -> new ArrayList<Map<String, String>>()).add(row);
		}
		return shops;
	}

	/** The SKU's price when the item has that SKU, else the item's. */
	static double price(Store store, String itemId, String skuId) {
		Map<String, String> sku = store.find("Sku", "Id", skuId == null ? "" : skuId);
		return Double.parseDouble(sku != null && sku.get("ItemId").equals(itemId) ? sku.get("Price") : store.find("Item", "Id", itemId).get("Price"));
	}

	private static String skuText(Map<String, String> item, Map<String, String> sku) {
		if (sku == null) {
			return "";
		}
		String text = item.get("PrimarySpecs").split(",")[Integer.parseInt(sku.get("Primary"))];
		return sku.containsKey("Secondary") ? text + ", " + item.get("SecondarySpecs").split(",")[Integer.parseInt(sku.get("Secondary"))] : text;
	}

	/** Why count of the item's SKU cannot be bought, or null. */
	private static String stockProblem(Store store, Map<String, String> item, String skuId, int count) {
		List<Map<String, String>> skus = store.where("Sku", "ItemId", item.get("Id"));
		Map<String, String> sku = store.find("Sku", "Id", skuId);
		if (!skus.isEmpty() && !skus.contains(sku)) {
			return "Please choose the item's specs first.";
		}
		int stock = Integer.parseInt(sku == null ? item.getOrDefault("Stock", "99") : sku.get("Stock"));
		return count < 1 || count > stock ? "Only " + stock + " left." : null;
	}

	private static Map<String, String> defaultReceiver(Store store, String user) {
		for (Map<String, String> receiver : store.where("Receiver", "UserId", user)) {
			if (receiver.get("IsDefault").equals("1")) {
				return receiver;
			}
		}
		return null;
	}

	private static void receiver(Store store, Reply reply, Map<String, String> receiver) {
		if (receiver != null) {
			reply.row("Receiver", Store.row("Id", receiver.get("Id"), "Name", receiver.get("Name"), "Mobile", receiver.get("Mobile"), "Phone", receiver.get("Phone"),
					"Address", receiver.get("Address"), "CityId", receiver.get("CityId"), "AreaId", receiver.get("DistrictId")));
		}
	}

	private static Map<String, String> freightRule(Store store, String shop, String city) {
		for (Map<String, String> rule : store.where("Freight", "ShopId", shop)) {
			if (rule.get("CityId").equals(city)) {
				return rule;
			}
		}
		return null;
	}

	/** The shop's promotions that the spend reaches. */
	private static List<Map<String, String>> promotions(Store store, String shop, double spend) {
		List<Map<String, String>> found = new ArrayList<Map<String, String>>();
		for (Map<String, String> promotion : store.where("Promotion", "ShopId", shop)) {
			if (promotion.get("Type").equals("3") || spend >= Double.parseDouble(promotion.get("Condition"))) {
				found.add(promotion);
			}
		}
		return found;
	}

	private static Map<String, String> bestPromotion(Store store, String shop, double spend) {
		Map<String, String> best = null;
		for (Map<String, String> promotion : promotions(store, shop, spend)) {
			if (best == null || Double.parseDouble(promotion.get("Benefit")) > Double.parseDouble(best.get("Benefit"))) {
				best = promotion;
			}
		}
		return best;
	}

	/** The user's unused coupons for the shop. */
	private static List<Map<String, String>> coupons(Store store, String user, String shop) {
		List<Map<String, String>> found = new ArrayList<Map<String, String>>();
		for (Map<String, String> coupon : store.where("Coupon", "UserId", user)) {
			if (coupon.get("ShopId").equals(shop) && coupon.get("Used").equals("0")) {
				found.add(coupon);
			}
		}
		return found;
	}

	private static Map<String, String> coupon(Store store, String user, String shop, String id) {
		for (Map<String, String> coupon : coupons(store, user, shop)) {
			if (coupon.get("Id").equals(id)) {
				return coupon;
			}
		}
		return null;
	}

	/** What the coupon takes off the spend: a threshold coupon only above its condition. */
	private static double couponOff(Map<String, String> coupon, double spend) {
		boolean reached = coupon.get("Type").equals("3") || spend > Double.parseDouble(coupon.get("Condition"));
		return reached ? Double.parseDouble(coupon.get("Benefit")) : 0;
	}

	private static String token(Store store, String user) {
		String token = UUID.randomUUID().toString();
		store.insert("OrderToken", Store.row("Token", token, "UserId", user));
		return token;
	}

	private static boolean useToken(Store store, Request request, String user) {
		Map<String, String> token = store.find("OrderToken", "Token", request.param("OrderIdentity"));
		return token != null && token.get("UserId").equals(user) && store.rows("OrderToken").remove(token);
	}

	/** A new order of the shop's goods worth goods (less offers) plus the freight to the receiver. */
	private static Map<String, String> createOrder(Store store, String user, String shop, Map<String, String> receiver, double goods, String comment) {
		double freight = Double.parseDouble(freightRule(store, shop, receiver.get("CityId")).get("Fee"));
		double amount = Math.max(0, goods + freight);
		return store.insert("Order", Store.row("UserId", user, "ShopId", shop, "State", amount > 0 ? "3" : "4", "Freight", money(freight),
				"Time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")), "Amount", money(amount),
				"Paid", amount > 0 ? "0" : "1", "Mobile", receiver.get("Mobile"), "ReceiverId", receiver.get("Id"), "Comment", comment));
	}

	private static void orderItem(Store store, Map<String, String> order, String itemId, String skuId, int count) {
		Map<String, String> item = store.find("Item", "Id", itemId);
		store.insert("OrderItem", Store.row("OrderId", order.get("Id"), "ItemId", itemId, "Count", String.valueOf(count),
				"Price", money(price(store, itemId, skuId)), "Sku", skuText(item, store.find("Sku", "Id", skuId == null ? "" : skuId))));
	}

	private static Reply payReply(Store store, Reply reply, boolean needPay) {
		reply.field("NeedPay", needPay ? 1 : 0).open("PayTypeList");
		for (String type : store.find("Setting", "Name", "OrderPayTypes").get("Value").split(",")) {
			reply.field("PayType", type);
		}
		return reply.close("PayTypeList");
	}

	static String money(double value) {
		return String.format(Locale.US, "%.2f", value);
	}
}
