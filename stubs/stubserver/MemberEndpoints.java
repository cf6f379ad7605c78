/*
 * Stand-in server (see StubServer): the member centre (order counts from the Order table's UserId
 * and State columns, the member's data and card) and personal pages (tabs with paging, follow,
 * the owner's detail).
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MemberEndpoints {
	static void register(StubServer server) {
		Store store = server.store;
		server.on("/weshop/order/wsordernumber", (request, reply) -> {
			// An order's State is the my-orders filter it is under: 3 to pay, 4 to ship, 5 to
			// receive, 8 received and to review, 6 under complaint (refund).
			String[] fields = { "WaitPayCount", "WaitShipCount", "WaitReceiveCount", "WaitCommentCount", "RefundCount" };
			String[] states = { "3", "4", "5", "8", "6" };
			List<Map<String, String>> orders = store.where("Order", "UserId", request.user());
			for (int i = 0; i < fields.length; i++) {
				int count = 0;
				for (Map<String, String> order : orders) {
					count += states[i].equals(order.get("State")) ? 1 : 0;
				}
				reply.field(fields[i], count);
			}
		});
		server.on("/weshop/user/WsUserInfo", (request, reply) -> {
			Map<String, String> user = store.find("User", "Id", request.user());
			if (user == null) {
				reply.fail("Please log in first.");
				return;
			}
			reply.field("Name", user.get("Name")).field("AvatarUrl", avatar(user)).field("HideAccount", "0");
			Map<String, String> shop = store.find("Shop", "UserId", user.get("Id"));
			List<Map<String, String>> items = shop == null ? new ArrayList<Map<String, String>>() : store.where("Item", "ShopId", shop.get("Id"));
			if (items.isEmpty()) {
				return;
			}
			// The card of the member's shop: the shop's items, and the entries of MemberEntry.
			reply.open("Item");
			user(reply, "User", user);
			reply.field("Detail", items.size() + " items in " + shop.get("Name"));
			reply.open("Top").row("MoreAction", Store.row("ActionType", "200010", "Name", "Visit shop", "ActionParam", "&ShopID=" + shop.get("Id"), "KeepHistory", "1"));
			entries(reply, store, "Top").close("Top");
			entries(reply.open("Section"), store, "Section").close("Section");
			entry(reply, "Banner", store.find("MemberEntry", "Part", "Banner"));
			entry(reply, "Footer", store.find("MemberEntry", "Part", "Footer"));
			goods(reply, items.get(0));
			reply.open("Content").field("Text", shop.get("Name")).open("ShopItems");
			for (Map<String, String> item : items) {
				shopItem(reply, "ShopItem", item);
			}
			reply.close("ShopItems").close("Content").close("Item");
		});
		server.on("/weshop/user/WsHomePage", (request, reply) -> {
			String uid = request.param("hpUid").isEmpty() ? request.user() : request.param("hpUid");
			Map<String, String> owner = store.find("User", "Id", uid);
			if (owner == null) {
				reply.fail(uid.equals("0") ? "Please log in first." : "No such user.");
				return;
			}
			reply.open("UserInfo");
			user(reply, "Owner", owner);
			reply.field("IsFollowed", follows(store, request.user(), uid) ? 1 : 0).field("FollowerCount", store.where("Follow", "FollowUid", uid).size());
			reply.close("UserInfo");
			// No kid: the shop's items; kid 2 photos, 3 posts, 4 posts that share goods.
			String kid = request.param("kid");
			List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
			if (kid.isEmpty()) {
				Map<String, String> shop = store.find("Shop", "UserId", uid);
				rows = shop == null ? rows : store.where("Item", "ShopId", shop.get("Id"));
			} else {
				for (Map<String, String> post : store.where("Post", "UserId", uid)) {
					if (!kid.equals("4") || post.containsKey("ItemId")) {
						rows.add(post);
					}
				}
			}
			int page = request.intParam("Page", 1);
			int size = request.intParam("PageSize", 20);
			reply.open("Paging").field("Page", page).field("PageCount", Math.max(1, (rows.size() + size - 1) / size)).close("Paging");
			reply.open(kid.isEmpty() ? "Records" : "Items");
			for (Map<String, String> row : Store.page(rows, page, size)) {
				if (kid.isEmpty()) {
					shopItem(reply, "Record", row);
					continue;
				}
				reply.open("Item");
				user(reply, "User", owner);
				reply.open("Content").field("Text", row.get("Text")).close("Content");
				reply.open("Gallery").open("Images");
				for (String picture : row.getOrDefault("Images", "").split(",")) {
					reply.field("Url", "${base}/utility/Picture.aspx?SourceID=" + picture);
				}
				reply.close("Images").close("Gallery");
				if (row.containsKey("ItemId")) {
					goods(reply, store.find("Item", "Id", row.get("ItemId")));
				}
				reply.close("Item");
			}
			reply.close(kid.isEmpty() ? "Records" : "Items");
		});
		server.on("/weshop/user/WsFollow", (request, reply) -> {
			String uid = request.param("FollowUid");
			if (request.user().equals("0")) {
				reply.fail("Please log in first.");
			} else if (store.find("User", "Id", uid) == null) {
				reply.fail("No such user.");
			} else if (!follows(store, request.user(), uid)) {
				store.insert("Follow", Store.row("UserId", request.user(), "FollowUid", uid));
			}
		});
		server.on("/weshop/user/WsUserDetail", (request, reply) -> {
			Map<String, String> user = store.find("User", "Id", request.param("Uid"));
			if (user == null) {
				reply.fail("No such user.");
				return;
			}
			Map<String, String> shop = store.find("Shop", "UserId", user.get("Id"));
			reply.field("Name", user.get("Name")).field("AvatarUrl", avatar(user)).field("Intro", user.getOrDefault("Intro", ""))
					.field("Address", shop == null ? "" : shop.getOrDefault("Address", "")).field("Phone", user.getOrDefault("Phone", ""));
			reply.open("Images");
			for (Map<String, String> item : shop == null ? new ArrayList<Map<String, String>>() : store.where("Item", "ShopId", shop.get("Id"))) {
				reply.field("Url", item.get("ImageUrl"));
			}
			reply.close("Images");
		});
	}

	private static boolean follows(Store store, String user, String uid) {
		for (Map<String, String> follow : store.where("Follow", "UserId", user)) {
			if (uid.equals(follow.get("FollowUid"))) {
				return true;
			}
		}
		return false;
	}

	private static String avatar(Map<String, String> user) {
		return "${base}/utility/Picture.aspx?SourceID=user" + user.get("Id");
	}

	private static void user(Reply reply, String name, Map<String, String> user) {
		reply.row(name, Store.row("Uid", user.get("Id"), "Name", user.get("Name"), "AvatarUrl", avatar(user)));
	}

	private static Reply entries(Reply reply, Store store, String part) {
		reply.open("Entries");
		for (Map<String, String> row : store.where("MemberEntry", "Part", part)) {
			entry(reply, "Entry", row);
		}
		return reply.close("Entries");
	}

	private static void entry(Reply reply, String name, Map<String, String> row) {
		reply.open(name).field("Name", row.get("Name"));
		reply.row("Action", Store.row("ActionType", row.get("ActionType"), "Name", row.get("Name"), "ActionParam", row.getOrDefault("ActionParam", ""), "KeepHistory", "1"));
		reply.close(name);
	}

	private static void goods(Reply reply, Map<String, String> item) {
		reply.open("Goods").field("Name", item.get("Name")).field("ImageUrl", item.get("ImageUrl"));
		reply.row("Action", Store.row("ActionType", "200010", "ActionParam", "&ShopID=" + item.get("ShopId"), "KeepHistory", "1"));
		reply.close("Goods");
	}

	private static void shopItem(Reply reply, String name, Map<String, String> item) {
		reply.open(name).field("Title", item.get("Name")).open("ImageUrls").field("Url", item.get("ImageUrl")).close("ImageUrls");
		reply.row("Action", Store.row("ActionType", "200010", "ActionParam", "&ShopID=" + item.get("ShopId"), "KeepHistory", "1"));
		reply.close(name);
	}
}
