/*
 * Stand-in server (see StubServer): the item detail page (WsItemDetails), adding to the cart and
 * the cart's count, collecting an item, and posting and deleting the detail page's comments.
 * Tables: Item (PrimarySpecs/SecondarySpecs and Pics as comma lists), Sku (ItemId, Primary,
 * Secondary, Stock, Price), Favorite (UserId, ItemId), Comment (TargetId, UserId, Content, ParentId,
 * ReplyId, SourceId, PicIds, Time), Cart (UserId, ItemId, SkuId, Count, Time).
 */
package stubserver;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class ItemEndpoints {
	static void register(StubServer server) {
		Store store = server.store;
		server.on("/weshop/item/WsItemDetails", (request, reply) -> {
			Map<String, String> item = store.find("Item", "Id", request.param("ItemID"));
			if (item == null) {
				reply.fail("This item is not on sale.");
				return;
			}
			String id = item.get("Id");
			String user = request.user();
			Map<String, String> shop = store.find("Shop", "Id", item.get("ShopId"));
			reply.field("ItemId", id).field("Name", item.get("Name"));
			reply.open("Settings").field("CartEnabled", 1).field("HideCartCount", 0).close("Settings");
			reply.open("Album").open("Pics");
			for (String pic : list(item.get("Pics"))) {
				reply.field("Pic", picture(pic));
			}
			reply.close("Pics").close("Album");
			reply.open("Spec").field("PrimaryName", item.getOrDefault("PrimaryName", "")).field("SecondaryName", item.getOrDefault("SecondaryName", ""));
			for (String kind : new String[] { "PrimarySpecs", "SecondarySpecs" }) {
				reply.open(kind);
				for (String spec : list(item.get(kind))) {
					reply.field("Spec", spec);
				}
				reply.close(kind);
			}
			reply.open("Skus");
			for (Map<String, String> sku : store.where("Sku", "ItemId", id)) {
				reply.row("Sku", Store.row("SkuId", sku.get("Id"), "Primary", sku.get("Primary"), "Secondary", sku.getOrDefault("Secondary", "0"),
						"Stock", sku.get("Stock"), "Price", sku.get("Price")));
			}
			reply.close("Skus");
			reply.open("Price").field("Symbol", "¥").field("BasePrice", item.get("Price")).close("Price").close("Spec");
			reply.open("Favorite").field("Favorited", favorite(store, user, id) != null ? 1 : 0);
			action(reply, "FavoriteAction", 0, "ItemID=" + id + "&Op=0");
			action(reply, "UnfavoriteAction", 0, "ItemID=" + id + "&Op=1");
			reply.close("Favorite");
			// share: the item's share page, a module page of its own
			reply.open("ShareAction").field("ActionType", 11).field("RequestUrl", "share").field("ActionParam", "&ItemID=" + id).field("KeepHistory", 1).close("ShareAction");
			action(reply, "BuyAction", 230, "ItemID=" + id);
			reply.open("Shop").field("ShopId", shop.get("Id")).field("UserId", shop.get("UserId"))
					.field("HomepageUid", shop.getOrDefault("HomepageUid", shop.get("UserId"))).field("Name", shop.get("Name"));
			action(reply, "ContactAction", 240, "&toUID=" + shop.get("UserId"));
			reply.close("Shop");
			// the three newest comments
			List<Map<String, String>> comments = new ArrayList<Map<String, String>>(store.where("Comment", "TargetId", id));
			comments.sort((a, b) -> Integer.parseInt(b.get("Id")) - Integer.parseInt(a.get("Id")));
			reply.open("Comments").open("Items");
			for (Map<String, String> comment : Store.page(comments, 1, 3)) {
				comment(store, reply, comment, user);
			}
			reply.close("Items").close("Comments");
			reply.open("Pictures");
			for (String pic : list(shop.get("Pics"))) {
				reply.field("Picture", picture(pic));
			}
			reply.close("Pictures");
			reply.open("RelatedItems");
			int related = 0;
			for (Map<String, String> other : store.where("Item", "ShopId", shop.get("Id"))) {
				if (!other.get("Id").equals(id) && related++ < 3) {
					reply.open("Item").field("Name", other.get("Name"));
					action(reply, "Action", 220, "ItemID=" + other.get("Id"));
					reply.close("Item");
				}
			}
			reply.close("RelatedItems");
			reply.open("Avatars");
			for (Map<String, String> fan : store.where("Favorite", "ItemId", id)) {
				reply.row("Avatar", Store.row("Uid", fan.get("UserId"), "AvatarUrl", picture("user" + fan.get("UserId"))));
			}
			reply.close("Avatars");
		});
		server.on("/weshop/order/WsShopCartAdd", (request, reply) -> {
			Map<String, String> item = store.find("Item", "Id", request.param("ItemID"));
			int num = request.intParam("Num", 0);
			String skuId = request.param("SkuId");
			if (item == null) {
				reply.fail("This item is not on sale.");
				return;
			}
			if (num <= 0) {
				reply.fail("Please choose how many to buy.");
				return;
			}
			List<Map<String, String>> skus = store.where("Sku", "ItemId", item.get("Id"));
			if (!skus.isEmpty()) {
				Map<String, String> sku = store.find("Sku", "Id", skuId);
				if (sku == null || !skus.contains(sku)) {
					reply.fail("Please choose the item's specs first.");
					return;
				}
				if (num > Integer.parseInt(sku.get("Stock"))) {
					reply.fail("Only " + sku.get("Stock") + " left.");
					return;
				}
			}
			String user = request.user();
			Map<String, String> line = null;
			for (Map<String, String> cart : store.where("Cart", "UserId", user)) {
				if (cart.get("ItemId").equals(item.get("Id")) && cart.getOrDefault("SkuId", "-1").equals(skuId)) {
					line = cart;
				}
			}
			if (line == null) {
				store.insert("Cart", Store.row("UserId", user, "ItemId", item.get("Id"), "SkuId", skuId, "Count", String.valueOf(num), "Time", now()));
			} else {
				line.put("Count", String.valueOf(Integer.parseInt(line.get("Count")) + num));
			}
			reply.field("Count", cartCount(store, user));
		});
		server.on("/weshop/order/WsShopCartListSimple", (request, reply) -> reply.field("Count", cartCount(store, request.user())));
		server.on("/weshop/item/WsItemFavorite", (request, reply) -> {
			String user = request.user();
			Map<String, String> item = store.find("Item", "Id", request.param("ItemID"));
			if (user.equals("0")) {
				reply.fail("Please log in first.");
			} else if (item == null) {
				reply.fail("This item is not on sale.");
			} else if (request.param("Op").equals("1")) {
				if (favorite(store, user, item.get("Id")) == null) {
					store.insert("Favorite", Store.row("UserId", user, "ItemId", item.get("Id")));
				}
				action(reply, "FavoriteAction", 0, "ItemID=" + item.get("Id") + "&Op=0");
			} else {
				store.rows("Favorite").remove(favorite(store, user, item.get("Id")));
				action(reply, "UnfavoriteAction", 0, "ItemID=" + item.get("Id") + "&Op=1");
			}
		});
		server.on("/weshop/item/WsCommentAdd", (request, reply) -> {
			String user = request.user();
			if (user.equals("0")) {
				reply.fail("Please log in to comment.");
			} else if (request.param("Content").trim().length() == 0) {
				reply.fail("Please write a comment.");
			} else {
				Map<String, String> comment = store.insert("Comment", Store.row("TargetId", request.param("TargetID"), "SourceId", request.param("SourceID"),
						"UserId", user, "Content", request.param("Content"), "ParentId", request.param("ParentID"), "ReplyId", request.param("ReplyID"),
						"PicIds", request.param("PicIds"), "Time", now()));
				// an evaluation posted as a comment names its order
				comment.put("OrderId", request.param("OID"));
				comment(store, reply, comment, user);
			}
		});
		server.on("/weshop/item/WsCommentDelete", (request, reply) -> {
			Map<String, String> comment = store.find("Comment", "Id", request.param("CommentID"));
			if (comment == null) {
				reply.fail("This comment is gone.");
			} else if (!comment.get("UserId").equals(request.user())) {
				reply.fail("You can only delete your own comments.");
			} else {
				store.rows("Comment").remove(comment);
			}
		});
	}

	/** A comment row as the app reads it; the user may delete his own. */
	static void comment(Store store, Reply reply, Map<String, String> comment, String user) {
		Map<String, String> author = store.find("User", "Id", comment.get("UserId"));
		reply.open("Comment").field("CommentId", comment.get("Id")).field("ParentId", comment.getOrDefault("ParentId", "0"))
				.field("UserId", comment.get("UserId")).field("HomepageUid", comment.get("UserId")).field("UserName", author.get("Name"))
				.field("AvatarUrl", picture("user" + comment.get("UserId"))).field("Content", comment.get("Content")).field("Time", comment.get("Time"))
				.field("Level", author.getOrDefault("Level", "0")).field("Deletable", comment.get("UserId").equals(user) ? 1 : 0);
		reply.open("Images");
		for (String pic : list(comment.get("PicIds"))) {
			reply.field("Image", picture(pic));
		}
		reply.close("Images").close("Comment");
	}

	static void action(Reply reply, String name, int type, String param) {
		reply.open(name).field("ActionType", type).field("ActionParam", param).field("KeepHistory", 1).close(name);
	}

	static Map<String, String> favorite(Store store, String user, String itemId) {
		for (Map<String, String> row : store.where("Favorite", "UserId", user)) {
			if (row.get("ItemId").equals(itemId)) {
				return row;
			}
		}
		return null;
	}

	/** The pieces in the user's cart. */
	static int cartCount(Store store, String user) {
		int count = 0;
		for (Map<String, String> cart : store.where("Cart", "UserId", user)) {
			count += Integer.parseInt(cart.get("Count"));
		}
		return count;
	}

	static List<String> list(String commaList) {
		return commaList == null || commaList.length() == 0 ? new ArrayList<String>() : Arrays.asList(commaList.split(","));
	}

	static String picture(String sourceId) {
		return "${base}/utility/Picture.aspx?SourceID=" + sourceId;
	}

	static String now() {
		return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
	}
}
