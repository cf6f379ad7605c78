/*
 * Stand-in server (see StubServer): my coupons. They are rows of CheckoutEndpoints' Coupon table
 * (UserId, ShopId, Type, Condition, Benefit, Title, Used), which may also have Code, StartDate,
 * EndDate and Time (when received). A row with OfferTo is a coupon offered to that user: State 0
 * open, 1 accepted (the row becomes the user's), 2 declined. A row with a Key and no UserId is
 * given to the first user who redeems the key. wsusercouponlist lists the user's coupons (all with
 * ft=-2, else a page with the open offers as extra rows on page 1); a used or expired coupon is
 * listed as Type 2.
 */
package stubserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class CouponEndpoints {
	static void register(StubServer server) {
		Store store = server.store;
		server.on("/weshop/coupon/wsusercouponlist", (request, reply) -> {
			String user = request.user();
			if (user.equals("0")) {
				reply.fail("Please log in first.");
				return;
			}
			List<Map<String, String>> own = store.where("Coupon", "UserId", user);
			List<Map<String, String>> offers = new ArrayList<Map<String, String>>();
			for (Map<String, String> row : store.where("Coupon", "OfferTo", user)) {
				if (row.get("State").equals("0")) {
					offers.add(row);
				}
			}
			reply.open("Coupons");
			if (request.param("ft").equals("-2")) {
				for (Map<String, String> row : own) {
					coupon(store, reply, row, user, false);
				}
				for (Map<String, String> row : offers) {
					coupon(store, reply, row, user, true);
				}
				reply.close("Coupons");
				return;
			}
			int page = request.intParam("CurrentPage", 1);
			int size = request.intParam("PageSize", 20);
			for (Map<String, String> row : Store.page(own, page, size)) {
				coupon(store, reply, row, user, false);
			}
			reply.close("Coupons");
			reply.open("PageInfo").field("RecordCount", own.size()).field("PageCount", Math.max(1, (own.size() + size - 1) / size))
					.field("CurrentPage", page).close("PageInfo");
			if (page == 1) {
				reply.open("ExtraCoupons");
				for (Map<String, String> row : offers) {
					coupon(store, reply, row, user, true);
				}
				reply.close("ExtraCoupons");
			}
		});
		server.on("/weshop/coupon/WsDrawCoupon", (request, reply) -> {
			String user = request.user();
			Map<String, String> row = request.param("key").length() == 0 ? null : store.find("Coupon", "Key", request.param("key"));
			if (user.equals("0")) {
				reply.fail("Please log in first.");
			} else if (row == null || row.getOrDefault("UserId", "").length() > 0) {
				reply.fail("No coupon is waiting for this key.");
			} else {
				row.put("UserId", user);
				row.put("Time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
				coupon(store, reply, row, user, false);
			}
		});
		server.on("/weshop/coupon/WsAcceptCoupon", (request, reply) -> {
			Map<String, String> offer = openOffer(store, request);
			if (offer == null) {
				reply.fail("This offer is no longer open.");
			} else {
				offer.put("UserId", offer.get("OfferTo"));
				offer.put("State", "1");
			}
		});
		server.on("/weshop/coupon/WsRejectCoupon", (request, reply) -> {
			Map<String, String> offer = openOffer(store, request);
			if (offer == null) {
				reply.fail("This offer is no longer open.");
			} else {
				offer.put("State", "2");
			}
		});
	}

	/** The open offer logId made to the request's user, or null. */
	private static Map<String, String> openOffer(Store store, Request request) {
		Map<String, String> offer = store.find("Coupon", "Id", request.param("logId"));
		boolean open = offer != null && request.user().equals(offer.get("OfferTo")) && offer.get("State").equals("0");
		return open ? offer : null;
	}

	/** One Coupon row: an offer carries its own id as CouponId, the user's coupons 0. */
	private static void coupon(Store store, Reply reply, Map<String, String> row, String user, boolean offer) {
		Map<String, String> shop = store.find("Shop", "Id", row.get("ShopId"));
		String end = row.getOrDefault("EndDate", "");
		boolean over = row.get("Used").equals("1") || end.length() > 0 && end.compareTo(LocalDate.now().toString()) < 0;
		int received = 0;
		for (Map<String, String> other : store.where("Coupon", "UserId", user)) {
			received += other.get("ShopId").equals(row.get("ShopId")) ? 1 : 0;
		}
		reply.open("Coupon").field("Id", row.get("Id")).field("Type", over ? "2" : row.get("Type")).field("Condition", row.getOrDefault("Condition", "0.00"))
				.field("Benefit", row.get("Benefit")).field("CouponId", offer ? row.get("Id") : "0").field("Code", row.getOrDefault("Code", ""))
				.field("Title", row.get("Title")).field("Source", shop.get("Name")).field("StartDate", row.getOrDefault("StartDate", ""))
				.field("EndDate", end).field("ReceiveTime", row.getOrDefault("Time", "")).field("ReceiveCount", received);
		reply.row("Action", Store.row("Name", shop.get("Name"), "ActionType", "200010", "ActionParam", "&shopId=" + shop.get("Id"), "KeepHistory", "1"));
		reply.close("Coupon");
	}
}
