/*
 * Stand-in server (see StubServer): the comment lists of a shop (by ShopID) and of an item (by
 * ItemID), 20 a page (with self=1 the user's own), liking a comment, a shop's home (wsindex) and
 * the search of its items.
 * Comments are ItemEndpoints' Comment rows: TargetId names the item or shop, SourceId what it is
 * (0 an item, as the detail page posts them; 1 a shop). Likes are Approval rows (CommentId,
 * UserId), one a user.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class ShopEndpoints {
	static void register(StubServer server) {
		Store store = server.store;
		Function<Boolean, Endpoint> comments = shop -> (request, reply) -> {
			String target = shop ? request.param("ShopID") : request.param("ItemID");
			if (store.find(shop ? "Shop" : "Item", "Id", target) == null) {
				reply.fail(shop ? "This shop is closed." : "This item is not on sale.");
				return;
			}
			String source = request.param("SourceID").length() > 0 ? request.param("SourceID") : "0";
			String user = request.user();
			List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
			for (Map<String, String> comment : store.where("Comment", "TargetId", target)) {
				if (source.equals(comment.getOrDefault("SourceId", "0")) && (!request.param("self").equals("1") || comment.get("UserId").equals(user))) {
					rows.add(comment);
				}
			}
			rows.sort((a, b) -> Integer.parseInt(b.get("Id")) - Integer.parseInt(a.get("Id")));
			int size = request.intParam("PageSize", 20);
			int page = request.intParam("CurrentPage", 1);
			pageInfo(reply, rows.size(), size, page).open("Items");
			for (Map<String, String> comment : Store.page(rows, page, size)) {
				comment(store, reply, comment, user);
			}
			reply.close("Items");
		};
		server.on("/weshop/shop/WsShopCommentList", comments.apply(true));
		server.on("/weshop/item/WsItemCommentList", comments.apply(false));
		server.on("/weshop/item/WsCommentApproval", (request, reply) -> {
			String user = request.user();
			Map<String, String> comment = store.find("Comment", "Id", request.param("commentId"));
			if (user.equals("0")) {
				reply.fail("Please log in first.");
			} else if (comment == null) {
				reply.fail("This comment is gone.");
			} else {
				for (Map<String, String> like : store.where("Approval", "CommentId", comment.get("Id"))) {
					if (like.get("UserId").equals(user)) {
						reply.fail("You have already liked this comment.");
						return;
					}
				}
				store.insert("Approval", Store.row("CommentId", comment.get("Id"), "UserId", user));
				reply.message("Thanks for your like.");
			}
		});
		server.on("/weshop/shop/wsindex", (request, reply) -> {
			Map<String, String> shop = store.find("Shop", "Id", request.param("ShopID"));
			if (shop == null) {
				reply.fail("This shop is closed.");
			} else {
				reply.field("Name", shop.get("Name"));
			}
		});
		server.on("/weshop/shop/WsSearchItems", (request, reply) -> {
			String keywords = request.param("keywords").trim().toLowerCase();
			List<Map<String, String>> items = new ArrayList<Map<String, String>>();
			for (Map<String, String> item : store.where("Item", "ShopId", request.param("ShopID"))) {
				if (item.get("Name").toLowerCase().contains(keywords)) {
					items.add(item);
				}
			}
			if (items.isEmpty()) {
				reply.fail(keywords.length() > 0 ? "No items match \"" + request.param("keywords").trim() + "\"." : "This shop has no items yet.");
				return;
			}
			int size = request.intParam("PageSize", 20);
			int page = request.intParam("CurrentPage", 1);
			pageInfo(reply, items.size(), size, page).open("Items");
			for (Map<String, String> item : Store.page(items, page, size)) {
				reply.open("Item").field("Title", item.get("Name")).field("Price", item.get("Price"));
				reply.open("ImageUrls").field("Url", item.get("ImageUrl")).close("ImageUrls");
				reply.row("Action", Store.row("ActionType", "220", "Name", item.get("Name"), "ActionParam", "ItemID=" + item.get("Id"), "KeepHistory", "1"));
				reply.close("Item");
			}
			reply.close("Items");
		});
	}

	static Reply pageInfo(Reply reply, int count, int size, int page) {
		return reply.open("PageInfo").field("RecordCount", count).field("PageCount", (count + size - 1) / size).field("CurrentPage", page).close("PageInfo");
	}

	/** A comment row as the comment list reads it: ItemEndpoints' fields and its like count. */
	static void comment(Store store, Reply reply, Map<String, String> comment, String user) {
		Map<String, String> author = store.find("User", "Id", comment.get("UserId"));
		reply.open("Comment").field("CommentId", comment.get("Id")).field("ParentId", comment.getOrDefault("ParentId", "0"))
				.field("UserId", comment.get("UserId")).field("HomepageUid", comment.get("UserId")).field("UserName", author.get("Name"))
				.field("AvatarUrl", ItemEndpoints.picture("user" + comment.get("UserId"))).field("Content", comment.get("Content"))
				.field("Time", comment.get("Time")).field("Level", author.getOrDefault("Level", "0"))
				.field("LikeCount", store.where("Approval", "CommentId", comment.get("Id")).size())
				.field("Deletable", comment.get("UserId").equals(user) ? 1 : 0);
		reply.open("Images");
		for (String pic : ItemEndpoints.list(comment.get("PicIds"))) {
			reply.field("Image", ItemEndpoints.picture(pic));
		}
		reply.close("Images").close("Comment");
	}
}
