/*
 * Stand-in server (see StubServer): nearby shop locations. wsloclist pages the locations of a city
 * (CityID, 0 for all) whose names hold the keyword, nearest first, with the cities to choose from;
 * wslocdetails gives one location; LocPage is the location's own web page (action links, an alert
 * on discount days and its menu to download from LocMenu). Table: ShopLoc (Id, Name, CityId,
 * Address, Phone, BusinessHours, DistanceM, PromotionType, Detail, Extent, ImageUrl).
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

final class AroundEndpoints {
	static void register(StubServer server) {
		Store store = server.store;
		server.on("/weshop/shoploc/wsloclist", (request, reply) -> {
			int city = request.intParam("CityID", 0);
			String keyword = request.param("Keyword").toLowerCase();
			int index = request.intParam("PageIndex", 1);
			int size = request.intParam("PageSize", 10);
			List<Map<String, String>> found = new ArrayList<Map<String, String>>();
			TreeSet<String> cities = new TreeSet<String>();
			for (Map<String, String> loc : store.rows("ShopLoc")) {
				cities.add(loc.get("CityId"));
				if ((city == 0 || loc.get("CityId").equals(String.valueOf(city))) && loc.get("Name").toLowerCase().contains(keyword)) {
					found.add(loc);
				}
			}
			found.sort(Comparator.comparingInt(loc -> Integer.parseInt(loc.get("DistanceM"))));
			// nothing found, nothing to page: the reply has no PageInfo
			if (!found.isEmpty()) {
				reply.open("PageInfo").field("RecordCount", found.size()).field("PageCount", (found.size() + size - 1) / size).field("CurrentPage", index).close("PageInfo");
			}
			reply.open("Shops");
			for (Map<String, String> loc : Store.page(found, index, size)) {
				reply.row("Shop", location(loc));
			}
			reply.close("Shops");
			reply.open("Cities").row("City", Store.row("Id", "0", "Name", "All cities"));
			for (String id : cities) {
				reply.row("City", Store.row("Id", id, "Name", store.find("City", "Id", id).get("Name")));
			}
			reply.close("Cities");
			reply.field("Info", found.isEmpty() && keyword.length() > 0 ? "No shop matches \"" + request.param("Keyword") + "\"." : "");
		});
		server.on("/weshop/shoploc/wslocdetails", (request, reply) -> {
			Map<String, String> loc = store.find("ShopLoc", "Id", request.param("locId"));
			if (loc == null) {
				reply.fail("This shop location does not exist.");
				return;
			}
			reply.row("Detail", location(loc));
		});
		server.on("/weshop/shoploc/LocPage", (request, reply) -> {
			Map<String, String> loc = store.find("ShopLoc", "Id", request.param("LocId"));
			StringBuilder html = new StringBuilder("<html><body><h1>" + loc.get("Name") + "</h1><p>" + loc.get("Detail") + "</p>");
			for (Map<String, String> other : store.where("ShopLoc", "CityId", loc.get("CityId"))) {
				if (!other.get("Id").equals(loc.get("Id"))) {
					html.append("<p><a href=\"action:ActionType=281&amp;SourceId=" + other.get("Id") + "\">Also near you: " + other.get("Name") + "</a></p>");
					break;
				}
			}
			html.append("<p><a href=\"actiongroup:1501\">More</a></p>");
			html.append("<p><a href=\"" + server.url() + "/weshop/shoploc/LocMenu.aspx?LocId=" + loc.get("Id") + "\">Download our menu</a></p>");
			if ("1".equals(loc.get("PromotionType"))) {
				html.append("<script>alert('Discounts today at " + loc.get("Name").replace("'", "\\'") + "');</script>");
			}
			reply.raw("text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
		});
		server.on("/weshop/shoploc/LocMenu", (request, reply) -> {
			Map<String, String> loc = store.find("ShopLoc", "Id", request.param("LocId"));
			reply.raw("application/octet-stream", ("Menu of " + loc.get("Name") + "\n" + loc.get("Extent") + "\n").getBytes(StandardCharsets.UTF_8));
		});
	}

	/** A location's reply fields: its distance written out and the address of its page. */
	private static Map<String, String> location(Map<String, String> loc) {
		int metres = Integer.parseInt(loc.get("DistanceM"));
		return Store.row("Id", loc.get("Id"), "Name", loc.get("Name"), "ImageUrl", loc.get("ImageUrl"), "BusinessHours", loc.get("BusinessHours"),
				"Distance", metres < 1000 ? metres + " m" : String.format(java.util.Locale.ROOT, "%.1f km", metres / 1000.0), "PromotionType", loc.get("PromotionType"),
				"Phone", loc.get("Phone"), "Address", loc.get("Address"), "Detail", loc.get("Detail"), "Extent", loc.get("Extent"),
				"PageUrl", "${base}/weshop/shoploc/LocPage.aspx?LocId=" + loc.get("Id"));
	}
}
