/* Stand-in server (see StubServer): action forms and their catalogs, module pages (an item's share page among them), the update check and logout. */
package stubserver;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class FormsEndpoints {
	static void register(StubServer server) {
		Store store = server.store;
		// A form (ShowType 0) lists its entries and a button per ActionButton; a result view (ShowType 1)
		// shows the caller's submission SourceID with the buttons as its items.
		server.on("/action/Action", (request, reply) -> {
			Map<String, String> action = store.find("Action", "Id", request.param("ActionID"));
			if (action == null || !action.containsKey("ShowType")) {
				reply.fail("No such action.");
				return;
			}
			Map<String, String> submission = store.find("Submission", "Id", request.param("SourceID"));
			boolean form = action.get("ShowType").equals("0");
			if (!form && (submission == null || !submission.get("UserId").equals(request.user()))) {
				reply.fail("This entry is gone.");
				return;
			}
			reply.field("Title", action.get("Title")).field("ShowType", action.get("ShowType")).open("Entries");
			if (form) {
				for (Map<String, String> entry : store.where("ActionEntry", "ActionId", action.get("Id"))) {
					reply.open("Entry");
					entry.forEach(reply::field);
					reply.open("Options");
					for (Map<String, String> option : store.where("Catalog", "CatalogId", entry.getOrDefault("CatalogId", ""))) {
						if (!entry.containsKey("ParentKey") && option.get("ParentValue").isEmpty()) {
							reply.row("Option", option);
						}
					}
					reply.close("Options").close("Entry");
				}
			} else {
				submission.forEach((key, value) -> {
					if (!key.equals("Id") && !key.equals("UserId") && !key.equals("FormId")) {
						reply.row("Entry", Store.row("Key", key, "Name", key, "Value", value));
					}
				});
			}
			reply.close("Entries").open(form ? "Actions" : "Items");
			for (Map<String, String> button : store.where("ActionButton", "ActionId", action.get("Id"))) {
				reply.row("Action", Store.row("ActionType", "10", "ActionId", button.get("Target"), "Name", button.get("Name"),
						"SourceId", form ? "" : submission.get("Id")));
			}
			reply.close(form ? "Actions" : "Items");
		});
		server.on("/action/Catalog", (request, reply) -> {
			List<Map<String, String>> options = store.where("Catalog", "CatalogId", request.param("CataLogID"));
			if (options.isEmpty()) {
				reply.fail("No such catalog.");
				return;
			}
			reply.open("Items");
			for (Map<String, String> option : options) {
				if (option.get("ParentValue").equals(request.param("CataValue"))) {
					reply.row("Item", option);
				}
			}
			reply.close("Items");
		});
		// Kind "save" stores the form's values as a Submission, "delete" removes submission SourceID (both
		// on page 1 only); either answers with the caller's submissions, 5 a page, each opening ResultId.
		server.on("/action/Submit", (request, reply) -> {
			Map<String, String> action = store.find("Action", "Id", request.param("ActionID"));
			if (action == null || !action.containsKey("Kind")) {
				reply.fail("No such action.");
				return;
			}
			String user = request.user();
			int page = request.intParam("Page", 1);
			if (page <= 1 && action.get("Kind").equals("save")) {
				Map<String, String> row = Store.row("FormId", action.get("FormId"), "UserId", user);
				for (Map<String, String> entry : store.where("ActionEntry", "ActionId", action.get("FormId"))) {
					if (request.params.containsKey(entry.get("Key").toLowerCase())) {
						row.put(entry.get("Key"), request.param(entry.get("Key")));
					}
				}
				if (request.body.length > 0) {
					row.put("File", request.param("FileName") + " (" + request.body.length + " bytes)");
				}
				store.insert("Submission", row);
				reply.message("Thank you, your feedback was saved.");
			} else if (page <= 1) {
				Map<String, String> submission = store.find("Submission", "Id", request.param("SourceID"));
				if (submission == null || !submission.get("UserId").equals(user)) {
					reply.fail("This entry is gone.");
					return;
				}
				store.rows("Submission").remove(submission);
				reply.message("Your feedback was withdrawn.");
			}
			List<Map<String, String>> mine = new ArrayList<Map<String, String>>();
			for (Map<String, String> submission : store.where("Submission", "UserId", user)) {
				if (submission.get("FormId").equals(action.get("FormId"))) {
					mine.add(submission);
				}
			}
			reply.open("Items");
			for (Map<String, String> submission : Store.page(mine, page, 5)) {
				reply.row("Action", Store.row("ActionType", "10", "ActionId", action.get("ResultId"), "SourceId", submission.get("Id"),
						"Name", "#" + submission.get("Id") + " " + submission.getOrDefault("Subject", "")));
			}
			reply.close("Items").field("IsLastPage", page * 5 >= mine.size() ? 1 : 0);
		});
		server.on("/action/ActionGroup", (request, reply) -> {
			List<Map<String, String>> actions = store.where("ActionGroup", "GroupId", request.param("GroupID"));
			if (actions.isEmpty()) {
				reply.fail("No such action group.");
				return;
			}
			reply.open("Items");
			actions.forEach(action -> reply.row("Action", action));
			reply.close("Items");
		});
		server.on("/module/Page", (request, reply) -> {
			Map<String, String> item = store.find("Item", "Id", request.param("ItemID"));
			if (request.param("ModuleID").equals("share") && item != null) {
				// an item's share page: its name and price, and a mail that sends them
				String text = item.get("Name") + " for ¥" + item.get("Price");
				reply.field("Html", "<h1>" + text + "</h1><p><a href=\"mailto:?subject=" + URLEncoder.encode(item.get("Name"), StandardCharsets.UTF_8).replace("+", "%20")
						+ "&amp;body=" + URLEncoder.encode(text, StandardCharsets.UTF_8).replace("+", "%20") + "\">Send by mail</a></p>");
				return;
			}
			Map<String, String> page = store.find("Page", "ModuleId", request.param("ModuleID"));
			if (page == null) {
				reply.fail("No such page.");
				return;
			}
			page.forEach(reply::field);
		});
		server.on("/utility/Update", (request, reply) -> {
			List<Map<String, String>> releases = store.rows("Release");
			if (releases.isEmpty()) {
				reply.fail("No release information.");
				return;
			}
			Map<String, String> latest = releases.get(releases.size() - 1);
			reply.field("LatestVersion", latest.get("Version")).field("PackageSize", latest.get("Size")).field("DownloadUrl", latest.get("Url"));
		});
		server.on("/weshop/login/WsUserLogout", (request, reply) -> {
			if (store.tokens.remove(request.param("LoginStr")) == null) {
				reply.fail("You are not logged in.");
			} else {
				reply.message("You have logged out.");
			}
		});
	}
}
