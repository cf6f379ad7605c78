/* Stand-in server (see StubServer): the app menu, the cart list and pictures. */
package stubserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Map;

import javax.imageio.ImageIO;

final class CoreEndpoints {
	static void register(StubServer server) {
		Store store = server.store;
		server.on("/utility/AppMenu", (request, reply) -> {
			for (String list : new String[] { "Items", "Menu", "Tabs" }) {
				reply.open(list);
				for (Map<String, String> row : store.where("MenuItem", "List", list)) {
					reply.row("Action", row);
				}
				reply.close(list);
			}
			reply.field("Enabled", store.find("Setting", "Name", "HomeEnabled").get("Value"));
		});
		server.on("/weshop/order/WsShopCartList", (request, reply) -> {
			reply.open("Items");
			for (Map<String, String> cart : store.where("Cart", "UserId", request.user())) {
				Map<String, String> item = store.find("Item", "Id", cart.get("ItemId"));
				Map<String, String> shop = store.find("Shop", "Id", item.get("ShopId"));
				reply.row("Item", Store.row("ItemId", item.get("Id"), "ShopName", shop.get("Name"), "Name", item.get("Name"),
						"ImageUrl", item.get("ImageUrl"), "Price", CheckoutEndpoints.money(CheckoutEndpoints.price(store, item.get("Id"), cart.get("SkuId"))), "Count", cart.get("Count"),
						"Status", item.get("Status"), "Time", cart.get("Time"), "Discount", item.getOrDefault("Discount", "")));
			}
			reply.close("Items");
		});
		server.on("/utility/Picture", (request, reply) -> {
			BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
			Color color = Color.getHSBColor((request.param("SourceID").hashCode() & 0xff) / 255f, 0.6f, 0.9f);
			for (int x = 0; x < 64; x++) {
				for (int y = 0; y < 64; y++) {
					image.setRGB(x, y, color.getRGB());
				}
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(image, "png", out);
			reply.raw("image/png", out.toByteArray());
		});
	}
}
