/* Stand-in server (see StubServer): a request's parameters and the user its login token names. */
package stubserver;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public final class Request {
	public final Map<String, String> params = new HashMap<String, String>();
	public final String contentType;
	public final byte[] body;
	private final StubServer server;

	Request(StubServer server, String query, String contentType, byte[] body) throws Exception {
		this.server = server;
		this.contentType = contentType == null ? "" : contentType;
		this.body = body;
		if (query != null) {
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8").toLowerCase(), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
		}
	}

	/** The parameter, matched without case, or "". */
	public String param(String name) {
		String value = params.get(name.toLowerCase());
		return value == null ? "" : value;
	}

	public int intParam(String name, int otherwise) {
		try {
			return Integer.parseInt(param(name));
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}

	/** The id of the user whose login token came with the request, or "0" for a guest. */
	public String user() {
		String user = server.store.tokens.get(param("LoginStr"));
		return user == null ? "0" : user;
	}
}
