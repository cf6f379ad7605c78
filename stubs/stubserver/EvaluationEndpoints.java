/*
 * Stand-in server (see StubServer): the picture upload host's PicUpload, which keeps each file part
 * of a multipart upload in EvalPicture (Id, UserId, Name, Size) and answers the ids, and
 * WsOrderFinish, the evaluation of a received order, kept in Evaluation (OrderId, UserId, Msg,
 * PicIds); the order is then finished (State 7).
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class EvaluationEndpoints {
	/** The code of the page an order's evaluate action opens. */
	static final String EVALUATE = "200006";

	static void register(StubServer server) {
		Store store = server.store;
		server.on("/api/PicUpload", (request, reply) -> {
			int at = request.contentType.indexOf("boundary=");
			List<Map<String, String>> pics = new ArrayList<Map<String, String>>();
			String body = new String(request.body, StandardCharsets.ISO_8859_1);
			for (String part : at < 0 ? new String[0] : body.split("--" + request.contentType.substring(at + 9))) {
				// a part: CRLF, its headers, a blank line, its bytes, CRLF
				int data = part.indexOf("\r\n\r\n") + 4;
				Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(part);
				if (data > 3 && name.find() && part.length() - 2 > data) {
					pics.add(store.insert("EvalPicture", Store.row("UserId", request.user(), "Name", name.group(1), "Size", String.valueOf(part.length() - 2 - data))));
				}
			}
			if (pics.isEmpty()) {
				reply.fail("No picture came with the upload.");
				return;
			}
			reply.open("Pics");
			for (Map<String, String> pic : pics) {
				reply.row("Pic", Store.row("Id", pic.get("Id")));
			}
			reply.close("Pics");
		});
		server.on("/weshop/order/WsOrderFinish", (request, reply) -> {
			Map<String, String> order = store.find("Order", "Id", request.param("OID"));
			if (order == null || !order.get("UserId").equals(request.user())) {
				reply.fail("No such order.");
			} else if (!order.get("State").equals("8")) {
				reply.fail("Only a received order can be evaluated.");
			} else if (request.param("msg").trim().isEmpty()) {
				reply.fail("Please write your evaluation.");
			} else {
				store.insert("Evaluation", Store.row("OrderId", order.get("Id"), "UserId", request.user(), "Msg", request.param("msg"), "PicIds", request.param("PicIds")));
				order.put("State", "7");
				reply.message("Thank you for your evaluation.");
			}
		});
	}
}
