/*
 * Stand-in for the shop's server (not this product's code): a small HTTP server on loopback that
 * answers the pages the app asks for from in-memory state seeded from seed.xml. Replies follow the
 * format described in unnamed.XmlNode. Each area of the app registers its pages in an Endpoints
 * class listed in the constructor.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

public final class StubServer {
	public final Store store;
	private final HttpServer http;
	private final Map<String, Endpoint> endpoints = new HashMap<String, Endpoint>();

	/** Starts the server on the port (0 for a free one). */
	public StubServer(int port) throws Exception {
		store = new Store(StubServer.class.getResourceAsStream("seed.xml"));
		CoreEndpoints.register(this);
		AlertEndpoints.register(this);
		OrderEndpoints.register(this);
		MessagesEndpoints.register(this);
		ContentEndpoints.register(this);
		ItemEndpoints.register(this);
		FormsEndpoints.register(this);
		MemberEndpoints.register(this);
		ReceiverEndpoints.register(this);
		PayEndpoints.register(this);
		AroundEndpoints.register(this);
		AccountEndpoints.register(this);
		EvaluationEndpoints.register(this);
		FeedEndpoints.register(this);
		ShopEndpoints.register(this);
		CheckoutEndpoints.register(this);
		CouponEndpoints.register(this);
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::serve);
		http.start();
	}

	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** Registers a page by its path without extension, e.g. "/weshop/order/WsShopCartAdd". */
	public void on(String path, Endpoint endpoint) {
		endpoints.put(path.toLowerCase(), endpoint);
	}

	private void serve(HttpExchange exchange) {
		try {
			String path = exchange.getRequestURI().getPath();
			int dot = path.lastIndexOf('.');
			if (dot > path.lastIndexOf('/')) {
				path = path.substring(0, dot);
			}
			Endpoint endpoint = endpoints.get(path.toLowerCase());
			InputStream in = exchange.getRequestBody();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			in.transferTo(body);
			Request request = new Request(this, exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders().getFirst("Content-Type"), body.toByteArray());
			Reply reply = new Reply(url());
			int code = 200;
			if (endpoint == null) {
				code = 404;
				reply.fail("No such page: " + path);
			} else {
				synchronized (store) {
					endpoint.handle(request, reply);
				}
			}
			byte[] data = reply.bytes();
			exchange.getResponseHeaders().set("Content-Type", reply.contentType);
			exchange.sendResponseHeaders(code, data.length);
			OutputStream out = exchange.getResponseBody();
			out.write(data);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
			try {
				exchange.sendResponseHeaders(500, -1);
			} catch (Exception ignored) {
			}
		} finally {
			exchange.close();
		}
	}

	public static void main(String[] args) throws Exception {
		StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
		System.out.println("Stand-in server at " + server.url());
	}
}
