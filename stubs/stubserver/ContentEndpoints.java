/*
 * Stand-in server (see StubServer): content lists with paging, one article, the shake page, the
 * web shell's launch ad, the HTML mode's settings, the web pages the shells load and a short
 * sound clip for the media player.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

final class ContentEndpoints {
	static void register(StubServer server) {
		Store store = server.store;
		server.on("/content/ContentList", (request, reply) -> {
			Map<String, String> column = store.find("Column", "Id", request.param("SourceID"));
			if (column == null) {
				reply.fail("There is no column " + request.param("SourceID") + ".");
				return;
			}
			List<Map<String, String>> rows = store.where("Content", "Column", column.get("Id"));
			int size = Integer.parseInt(column.get("PageSize"));
			reply.field("PageCount", (rows.size() + size - 1) / size);
			String list = column.get("Kind").equals("Forum") ? "Forums" : "Feeds";
			reply.open(list);
			for (Map<String, String> row : Store.page(rows, request.intParam("Page", 1), size)) {
				item(reply, row, false);
			}
			reply.close(list);
		});
		server.on("/content/ContentShow", (request, reply) -> {
			Map<String, String> row = store.find("Content", "Id", request.param("SourceID"));
			if (row == null) {
				reply.fail("This article has been removed.");
				return;
			}
			reply.open("Feeds");
			item(reply, row, true);
			reply.close("Feeds");
		});
		// each shake of a column's shake page gives its next article, round the column
		server.on("/content/Shake", (request, reply) -> {
			String column = request.param("SourceID");
			List<Map<String, String>> rows = store.where("Content", "Column", column);
			if (rows.isEmpty()) {
				reply.fail("Nothing to shake out here.");
				return;
			}
			int shakes = store.where("Shake", "Column", column).size();
			store.insert("Shake", Store.row("Column", column, "UserId", request.user()));
			Map<String, String> row = rows.get(shakes % rows.size());
			reply.row("Action", Store.row("ActionType", "16003", "SourceId", row.get("Id"), "Name", row.get("Title")));
		});
		server.on("/utility/AdPopup", (request, reply) -> {
			if (store.rows("Ad").isEmpty()) {
				reply.fail("No launch ad.");
				return;
			}
			for (Map.Entry<String, String> field : store.rows("Ad").get(0).entrySet()) {
				reply.field(field.getKey(), field.getValue());
			}
			actions(store, reply, "Actions", "Ad");
		});
		server.on("/utility/HtmlMode", (request, reply) -> {
			for (Map.Entry<String, String> field : store.rows("HtmlMode").get(0).entrySet()) {
				reply.field(field.getKey(), field.getValue());
			}
			actions(store, reply, "IconActions", "HtmlIcon");
		});
		server.on("/web/Page", (request, reply) -> {
			Map<String, String> page = store.find("WebPage", "Name", request.param("Name"));
			String html = page == null ? "<html><body><p>No such page.</p></body></html>"
					: "<html><head><title>" + page.get("Title") + "</title></head><body><h1>" + page.get("Title") + "</h1><p>"
							+ page.get("Body") + "</p>" + (page.containsKey("Link") ? "<a href=\"" + page.get("Link") + "\">Next</a>" : "")
							+ "</body></html>";
			reply.raw("text/html; charset=utf-8", html.replace("${base}", server.url()).getBytes(StandardCharsets.UTF_8));
		});
		// a WAV tone (8 kHz, 8 bit, mono) as long as the clip's seconds
		server.on("/media/Clip", (request, reply) -> {
			Map<String, String> clip = store.find("Media", "Name", request.param("Name"));
			int samples = 8000 * Integer.parseInt(clip.get("Seconds"));
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			out.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
			int32(out, 36 + samples);
			out.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
			int32(out, 16);
			int32(out, 1 | 1 << 16);
			int32(out, 8000);
			int32(out, 8000);
			int32(out, 1 | 8 << 16);
			out.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
			int32(out, samples);
			for (int i = 0; i < samples; i++) {
				out.write(128 + (int) (60 * Math.sin(2 * Math.PI * 440 * i / 8000)));
			}
			reply.raw("audio/wav", out.toByteArray());
		});
	}

	/** A content row as an Item, with the action that opens it whole; whole adds its content. */
	private static void item(Reply reply, Map<String, String> row, boolean whole) {
		reply.open("Item");
		for (String column : new String[] { "Title", "Summary", "ImageUrl", "Time", "OrgUrl", "Author", "Replies" }) {
			reply.field(column, row.getOrDefault(column, ""));
		}
		if (whole) {
			reply.field("Content", row.get("Content"));
		}
		reply.row("Action", Store.row("ActionType", "16003", "SourceId", row.get("Id"), "Name", row.get("Title"), "KeepHistory", "1"));
		reply.close("Item");
	}

	private static void actions(Store store, Reply reply, String container, String list) {
		reply.open(container);
		for (Map<String, String> row : store.where("MenuItem", "List", list)) {
			reply.row("Action", row);
		}
		reply.close(container);
	}

	private static void int32(ByteArrayOutputStream out, int value) {
		for (int i = 0; i < 4; i++) {
			out.write(value >> (8 * i) & 0xff);
		}
	}
}
