/*
 * Stand-in server (see StubServer): log in by name and password or by a code sent to the phone,
 * the phone log-in page's links, registration, and changing the password or the user name. A
 * log-in makes a token in store.tokens that later requests carry as LoginStr.
 */
package stubserver;

import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Registers handlers for log-in by name and password or by phone code, registration, and changing
 * the password or user name, all reading and changing rows of the shared store. Each successful
 * log-in stores a fresh random token for the user's Id in store.tokens. A phone code is a random
 * number from 100000 to 999999; it replaces any earlier code for that phone and is removed once
 * used.
 */
final class AccountEndpoints {
	static void register(StubServer server) {
		Store store = server.store;
		server.on("/passport/UserLogin", (request, reply) -> {
			for (Map<String, String> user : store.where("User", "Name", request.param("u"))) {
				if (user.get("Password").equals(request.param("p"))) {
					reply.message("Welcome, " + user.get("Name") + ".").field("LoginToken", login(store, user));
					return;
				}
			}
			reply.fail("Wrong user name or password.");
		});
		server.on("/weshop/login/WsUserLoginPage", (request, reply) -> {
			reply.field("FirstLinkSourceId", setting(store, "LoginFirstLink")).field("SecondLinkSourceId", setting(store, "LoginSecondLink"));
		});
		server.on("/weshop/login/WsUserLoginSendPhoneCode", (request, reply) -> {
			String phone = request.param("phone");
			if (store.find("User", "Phone", phone) == null) {
				reply.fail("No user has this phone number.");
				return;
			}
			store.rows("PhoneCode").removeAll(store.where("PhoneCode", "Phone", phone));
			store.insert("PhoneCode", Store.row("Phone", phone, "Code", String.valueOf(100000 + new Random().nextInt(900000))));
			reply.message("The code has been sent.");
		});
		server.on("/weshop/login/WsUserLoginByPhone", (request, reply) -> {
			Map<String, String> code = store.find("PhoneCode", "Phone", request.param("phone"));
			if (code == null || !code.get("Code").equals(request.param("code"))) {
				reply.fail("The code is wrong.");
				return;
			}
			store.rows("PhoneCode").remove(code);
			Map<String, String> user = store.find("User", "Phone", code.get("Phone"));
			reply.message("Welcome, " + user.get("Name") + ".").field("LoginToken", login(store, user));
		});
		server.on("/passport/UserReg", (request, reply) -> {
			String name = request.param("UserName");
			if (!store.where("User", "Name", name).isEmpty()) {
				reply.fail("This user name is taken.");
			} else if (!request.param("PassWord").equals(request.param("RePassWord"))) {
				reply.fail("The two passwords differ.");
			} else {
				store.insert("User", Store.row("Name", name, "Password", request.param("PassWord"), "Phone", request.param("Mobile")));
				reply.message("You are registered; please log in.");
			}
		});
		server.on("/passport/UserPswEdit", (request, reply) -> {
			Map<String, String> user = store.find("User", "Id", request.user());
			if (user == null) {
				reply.fail("Please log in first.");
			} else if (!user.get("Password").equals(request.param("OldPassWord"))) {
				reply.fail("The old password is wrong.");
			} else if (request.param("NewPassWord").isEmpty()) {
				reply.fail("The new password is empty.");
			} else {
				user.put("Password", request.param("NewPassWord"));
				reply.message("Your password is changed.");
			}
		});
		server.on("/passport/UserNameEdit", (request, reply) -> {
			Map<String, String> user = store.find("User", "Id", request.user());
			String name = request.param("NewUserName");
			if (user == null) {
				reply.fail("Please log in first.");
			} else if (!user.get("Name").equals(request.param("OldUserName"))) {
				reply.fail("The old user name is wrong.");
			} else if (name.isEmpty() || !store.where("User", "Name", name).isEmpty()) {
				reply.fail("This user name is taken.");
			} else {
				user.put("Name", name);
				reply.message("Your user name is changed.");
			}
		});
	}

	/** A new token for the user. */
	private static String login(Store store, Map<String, String> user) {
		String token = UUID.randomUUID().toString();
		store.tokens.put(token, user.get("Id"));
		return token;
	}

	private static String setting(Store store, String name) {
		Map<String, String> row = store.find("Setting", "Name", name);
		return row == null ? "" : row.get("Value");
	}
}
