/* Stand-in server (see StubServer): the background check for new content. */
package stubserver;

import java.util.Map;

final class AlertEndpoints {
	static void register(StubServer server) {
		Store store = server.store;
		// The newest content after the last id the app saw; NewLastId stays 0 when there is none.
		server.on("/utility/CheckNew", (request, reply) -> {
			Map<String, String> newest = null;
			for (Map<String, String> row : store.rows("NewContent")) {
				if (Long.parseLong(row.get("Id")) > Long.parseLong("0" + request.param("LastID"))
						&& (newest == null || Long.parseLong(row.get("Id")) > Long.parseLong(newest.get("Id")))) {
					newest = row;
				}
			}
			if (newest != null) {
				reply.field("Scid", newest.get("Scid")).field("SoftId", newest.get("SoftId")).field("NewLastId", newest.get("Id"))
						.field("NewContent", newest.get("Title")).field("ZhuiType", newest.get("ZhuiType")).field("ZhuiId", newest.get("ZhuiId"));
			}
		});
	}
}
