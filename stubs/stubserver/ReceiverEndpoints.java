/* Stand-in server (see StubServer): the receiver addresses of the signed-in user and the city tree. */
package stubserver;

import java.util.Map;

final class ReceiverEndpoints {
	static void register(StubServer server) {
		Store store = server.store;
		server.on("/weshop/user/WsReceiverList", (request, reply) -> {
			if (request.user().equals("0")) {
				reply.fail("Please log in first.");
				return;
			}
			java.util.List<Map<String, String>> receivers = store.where("Receiver", "UserId", request.user());
			reply.field("HasData", receivers.isEmpty() ? 0 : 1);
			reply.open("Items");
			for (Map<String, String> receiver : receivers) {
				String region = name(store, receiver.get("ProvinceId")) + " " + name(store, receiver.get("CityId")) + " "
						+ name(store, receiver.get("DistrictId")) + " " + receiver.get("Address");
				reply.row("Receiver", Store.row("Id", receiver.get("Id"), "Name", receiver.get("Name"), "Mobile", receiver.get("Mobile"),
						"Phone", receiver.get("Phone"), "AreaCode", receiver.get("AreaCode"), "PhoneExt", receiver.get("PhoneExt"),
						"Address", receiver.get("Address"), "Region", region, "Detail", region + ", " + receiver.get("PostCode"),
						"PostCode", receiver.get("PostCode"), "ProvinceId", receiver.get("ProvinceId"), "CityId", receiver.get("CityId"),
						"DistrictId", receiver.get("DistrictId"), "AreaId", receiver.get("DistrictId"), "IsDefault", receiver.get("IsDefault")));
			}
			reply.close("Items");
		});
		server.on("/weshop/user/WsReceiverAdd", (request, reply) -> {
			if (request.user().equals("0")) {
				reply.fail("Please log in first.");
				return;
			}
			Map<String, String> receiver = store.insert("Receiver", Store.row("UserId", request.user()));
			save(store, receiver, request);
			reply.field("ReceiverId", receiver.get("Id"));
		});
		server.on("/weshop/user/WsReceiverUpdate", (request, reply) -> {
			Map<String, String> receiver = store.find("Receiver", "Id", request.param("ReceiverID"));
			if (receiver == null || !receiver.get("UserId").equals(request.user())) {
				reply.fail("No such receiver.");
				return;
			}
			save(store, receiver, request);
		});
		server.on("/weshop/user/WsCityList", (request, reply) -> {
			// 1 is the root; any other parent must be a region the server knows
			if (!request.param("ParentID").equals("1") && store.find("City", "Id", request.param("ParentID")) == null) {
				reply.fail("No such region.");
				return;
			}
			reply.open("Cities");
			for (Map<String, String> city : store.where("City", "ParentId", request.param("ParentID"))) {
				reply.row("City", Store.row("Id", city.get("Id"), "Name", city.get("Name")));
			}
			reply.close("Cities");
		});
	}

	private static String name(Store store, String cityId) {
		Map<String, String> city = store.find("City", "Id", cityId);
		return city == null ? "" : city.get("Name");
	}

	/** Writes the form's fields to the receiver; a new default one takes the flag from the others. */
	private static void save(Store store, Map<String, String> receiver, Request request) {
		boolean isDefault = request.param("IsDefault").equals("true") || request.param("IsDefault").equals("1");
		if (isDefault) {
			for (Map<String, String> other : store.where("Receiver", "UserId", receiver.get("UserId"))) {
				other.put("IsDefault", "0");
			}
		}
		receiver.putAll(Store.row("Name", request.param("receiverName"), "Mobile", request.param("mobileNumber"),
				"Phone", request.param("phoneNumber"), "AreaCode", request.param("areaCode"), "PhoneExt", request.param("phoneExt"),
				"Address", request.param("address"), "PostCode", request.param("postCode"), "ProvinceId", request.param("Province"),
				"CityId", request.param("City"), "DistrictId", request.param("District"), "IsDefault", isDefault ? "1" : "0"));
	}
}
