/*
 * Stand-in server (see StubServer): the friends' feed (posts of the people the user follows, and
 * the user's own, newest first, from the Post and Follow tables; a post with RetweetId reposts
 * another), a post's page with its comments (PostComment) and reposts a page at a time, and a
 * person's page.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class FeedEndpoints {
	/** Rows of a post's comment tab a page. */
	private static final int COMMENT_PAGE = 10;

	static void register(StubServer server) {
		Store store = server.store;
		server.on("/weshop/user/WsFriendDynamic", (request, reply) -> {
			String me = request.user();
			if (me.equals("0")) {
				reply.fail("Please log in first.");
				return;
			}
			List<String> people = new ArrayList<String>();
			people.add(me);
			for (Map<String, String> follow : store.where("Follow", "UserId", me)) {
				people.add(follow.get("FollowUid"));
			}
			List<Map<String, String>> posts = new ArrayList<Map<String, String>>();
			for (Map<String, String> post : store.rows("Post")) {
				if (people.contains(post.get("UserId"))) {
					posts.add(post);
				}
			}
			posts.sort((a, b) -> Integer.parseInt(b.getOrDefault("Id", "0")) - Integer.parseInt(a.getOrDefault("Id", "0")));
			int page = request.intParam("Page", 1);
			int size = request.intParam("PageSize", 20);
			reply.open("Paging").field("Page", page).field("PageCount", Math.max(1, (posts.size() + size - 1) / size)).close("Paging");
			reply.open("Items");
			for (Map<String, String> post : Store.page(posts, page, size)) {
				Map<String, String> original = store.find("Post", "Id", post.getOrDefault("RetweetId", ""));
				reply.open("Item").field("Type", post.containsKey("RetweetId") ? 4 : 1).field("Time", post.getOrDefault("Time", ""));
				user(reply.open("User"), store, post.get("UserId")).close("User");
				reply.open("Content").field("Text", post.get("Text")).close("Content");
				reply.open("Gallery").open("Images");
				for (String picture : pictures(post)) {
					reply.field("Url", picture);
				}
				reply.close("Images").close("Gallery");
				if (post.containsKey("RetweetId")) {
					// A repost of a post that is gone keeps its InnerItem but no Content.
					reply.open("InnerItem");
					if (original != null) {
						user(reply.open("User"), store, original.get("UserId")).close("User");
						reply.open("Content").field("Text", original.get("Text")).close("Content");
					}
					reply.close("InnerItem");
				}
				reply.row("Action", Store.row("ActionType", "263", "Name", "Post", "Url", "/weshop/weibo/WbDetail.aspx", "ActionParam", "&PostID=" + post.get("Id"), "KeepHistory", "1"));
				reply.close("Item");
			}
			reply.close("Items");
		});
		server.on("/weshop/weibo/WbDetail", (request, reply) -> {
			Map<String, String> post = store.find("Post", "Id", request.param("PostID"));
			if (post == null) {
				reply.fail("This post is gone.");
				return;
			}
			List<Map<String, String>> comments = store.where("PostComment", "PostId", post.get("Id"));
			List<Map<String, String>> reposts = store.where("Post", "RetweetId", post.get("Id"));
			String type = request.param("Type");
			int page = type.isEmpty() ? 1 : request.intParam("Page", 1);
			reply.open("PageInfo").field("Title", name(store, post.get("UserId")) + "'s post").field("CurrentPage", page).close("PageInfo");
			reply.open("Detail");
			if (type.isEmpty()) {
				item(reply.open("Item"), store, post);
				Map<String, String> original = store.find("Post", "Id", post.getOrDefault("RetweetId", ""));
				if (original != null) {
					item(reply.open("Retweeted"), store, original).close("Retweeted");
				}
				reply.close("Item");
				commentPage(reply, store, "TabOnePage", comments, 1);
				commentPage(reply, store, "TabTwoPage", reposts, 1);
				if (post.containsKey("ItemId")) {
					reply.row("FirstLink", Store.row("ActionType", "220", "Name", "The goods", "ActionParam", "ItemID=" + post.get("ItemId"), "KeepHistory", "1"));
				}
				reply.row("SecondLink", Store.row("ActionType", "200009", "Name", "Home page", "ActionParam", "&hpUid=" + post.get("UserId"), "KeepHistory", "1"));
			} else {
				commentPage(reply, store, "Comments", type.equals("1") ? comments : reposts, page);
			}
			reply.close("Detail");
		});
		server.on("/weshop/user/WsPersonDetail", (request, reply) -> {
			Map<String, String> user = store.find("User", "Id", request.param("Uid"));
			if (user == null) {
				reply.fail("No such user.");
				return;
			}
			String content = "<h2>" + user.get("Name") + "</h2><p>" + user.getOrDefault("Intro", "") + "</p><p>" + store.where("Post", "UserId", user.get("Id")).size()
					+ " posts, " + store.where("Follow", "FollowUid", user.get("Id")).size() + " followers</p>";
			reply.open("PageInfo").field("Title", user.get("Name")).field("Content", content).close("PageInfo");
		});
	}

	/** A post or comment row's fields: id, writer, text, picture, when, and its two tab counts. */
	private static Reply item(Reply reply, Store store, Map<String, String> row) {
		reply.field("Id", row.get("Id"));
		user(reply.open("User"), store, row.get("UserId")).close("User");
		reply.open("Segments").open("Segment").field("Text", row.get("Text")).close("Segment").close("Segments");
		List<String> pictures = pictures(row);
		if (!pictures.isEmpty()) {
			reply.open("Image").field("Url", pictures.get(0)).close("Image");
		}
		return reply.field("Info", row.getOrDefault("Time", "")).field("TabOneCount", store.where("PostComment", "PostId", row.get("Id")).size())
				.field("TabTwoCount", store.where("Post", "RetweetId", row.get("Id")).size());
	}

	private static void commentPage(Reply reply, Store store, String name, List<Map<String, String>> rows, int page) {
		reply.open(name).open("Items");
		for (Map<String, String> row : Store.page(rows, page, COMMENT_PAGE)) {
			item(reply.open("Item"), store, row).close("Item");
		}
		reply.close("Items");
		if (page * COMMENT_PAGE < rows.size()) {
			reply.field("Next", page + 1);
		}
		reply.close(name);
	}

	/** A writer: id, name, avatar and the action opening their person page. */
	private static Reply user(Reply reply, Store store, String uid) {
		String avatar = "${base}/utility/Picture.aspx?SourceID=user" + uid;
		reply.field("Uid", uid).field("Name", name(store, uid)).field("AvatarUrl", avatar).field("SmallAvatarUrl", avatar);
		return reply.row("Action", Store.row("ActionType", "264", "Name", name(store, uid), "Url", "/weshop/user/WsPersonDetail.aspx", "ActionParam", "&Uid=" + uid, "KeepHistory", "1"));
	}

	private static String name(Store store, String uid) {
		Map<String, String> user = store.find("User", "Id", uid);
		return user == null ? "" : user.get("Name");
	}

	private static List<String> pictures(Map<String, String> row) {
		List<String> urls = new ArrayList<String>();
		for (String picture : row.getOrDefault("Images", "").split(",")) {
			if (!picture.isEmpty()) {
				urls.add("${base}/utility/Picture.aspx?SourceID=" + picture);
			}
		}
		return urls;
	}
}
