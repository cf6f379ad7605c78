/*
 * Stand-in server (see StubServer): messages between users -- the latest conversations with
 * unread counts, a chat's history newest first (reading it marks it read) and sending a message.
 * Message rows: Id, FromUserId, ToUserId, Text, Time, TargetId (a MessageInfo), Read.
 */
package stubserver;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MessagesEndpoints {
	static void register(StubServer server) {
		Store store = server.store;
		server.on("/weshop/user/WsMsgLastList", (request, reply) -> {
			String user = request.user();
			if (user.equals("0")) {
				reply.fail("Please log in first.");
				return;
			}
			// newest message per other person, newest conversation first
			Map<String, Map<String, String>> last = new LinkedHashMap<String, Map<String, String>>();
			for (Map<String, String> message : newestFirst(store.rows("Message"))) {
				String other = user.equals(message.get("FromUserId")) ? message.get("ToUserId")
						: user.equals(message.get("ToUserId")) ? message.get("FromUserId") : null;
				if (other != null && !last.containsKey(other)) {
					last.put(other, message);
				}
			}
			List<String> others = new ArrayList<String>(last.keySet());
			int size = request.intParam("PageSize", 20);
			reply.open("Items");
			for (String other : Store.page(others, request.intParam("PageIndex", 1), size)) {
				Map<String, String> person = store.find("User", "Id", other);
				int unread = 0;
				for (Map<String, String> message : store.where("Message", "FromUserId", other)) {
					if (user.equals(message.get("ToUserId")) && !"1".equals(message.get("Read"))) {
						unread++;
					}
				}
				reply.row("Item", Store.row("Id", other, "Title", person == null ? other : person.get("Name"),
						"AvatarUrl", person == null ? "" : person.getOrDefault("AvatarUrl", ""), "BodyText", last.get(other).get("Text"),
						"TimeText", last.get(other).get("Time"), "UnreadCount", String.valueOf(unread)));
			}
			reply.close("Items");
			counter(reply, others.size(), size, others.isEmpty() ? "" : last.get(others.get(0)).get("Time"));
		});
		server.on("/weshop/user/WsMsgHistory", (request, reply) -> {
			String user = request.user();
			String other = request.param("toUID");
			if (user.equals("0")) {
				reply.fail("Please log in first.");
				return;
			}
			List<Map<String, String>> chat = new ArrayList<Map<String, String>>();
			for (Map<String, String> message : newestFirst(store.rows("Message"))) {
				if (user.equals(message.get("FromUserId")) && other.equals(message.get("ToUserId"))
						|| other.equals(message.get("FromUserId")) && user.equals(message.get("ToUserId"))) {
					chat.add(message);
				}
			}
			int size = request.intParam("PageSize", 10);
			List<Map<String, String>> page = Store.page(chat, request.intParam("PageIndex", 1), size);
			reply.open("Items");
			for (Map<String, String> message : page) {
				reply.row("Item", item(store, user, message));
			}
			reply.close("Items");
			reply.open("Infos");
			for (Map<String, String> message : page) {
				Map<String, String> info = store.find("MessageInfo", "Id", message.getOrDefault("TargetId", "0"));
				if (info != null) {
					reply.open("Info").field("Id", info.get("Id")).field("Title", info.get("Title")).field("ImageUrl", info.get("ImageUrl"));
					reply.open("Detail").field("Text", info.get("Time")).close("Detail").close("Info");
				}
			}
			reply.close("Infos");
			counter(reply, chat.size(), size, chat.isEmpty() ? "" : chat.get(0).get("Time"));
			for (Map<String, String> message : chat) {
				if (user.equals(message.get("ToUserId"))) {
					message.put("Read", "1");
				}
			}
		});
		server.on("/weshop/user/WsMsgAdd", (request, reply) -> {
			String user = request.user();
			if (user.equals("0")) {
				reply.fail("Please log in first.");
			} else if (store.find("User", "Id", request.param("toUID")) == null) {
				reply.fail("No such user.");
			} else if (request.param("Msg").trim().isEmpty()) {
				reply.fail("Please enter a message.");
			} else {
				Map<String, String> message = store.insert("Message", Store.row("FromUserId", user, "ToUserId", request.param("toUID"),
						"Text", request.param("Msg"), "Time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")),
						"TargetId", "0", "Read", "0"));
				reply.row("Data", item(store, user, message));
			}
		});
	}

	private static List<Map<String, String>> newestFirst(List<Map<String, String>> messages) {
		List<Map<String, String>> sorted = new ArrayList<Map<String, String>>(messages);
		sorted.sort(Comparator.comparing((Map<String, String> m) -> m.get("Time"))
				.thenComparing(m -> Integer.parseInt(m.get("Id"))).reversed());
		return sorted;
	}

	/** A message as the user sees it: its text, and mine whether the user sent it. */
	private static Map<String, String> item(Store store, String user, Map<String, String> message) {
		Map<String, String> sender = store.find("User", "Id", message.get("FromUserId"));
		return Store.row("Id", message.get("Id"), "Mine", user.equals(message.get("FromUserId")) ? "1" : "0",
				"AvatarUrl", sender == null ? "" : sender.getOrDefault("AvatarUrl", ""), "Text", message.get("Text"),
				"TargetId", message.getOrDefault("TargetId", "0"), "TimeText", message.get("Time"), "UserId", message.get("FromUserId"));
	}

	private static void counter(Reply reply, int rows, int size, String lastTime) {
		reply.open("Counter").field("TotalPages", size <= 0 ? 1 : (rows + size - 1) / size).field("LastTime", lastTime).close("Counter");
	}
}
