package unnamed;

/**
 * The reply of redeeming a coupon key (WsDrawCoupon): its status and the coupon it gave.
 */
public final class CouponDrawResponse {
	public LoadResult status;
	public CartItem result;

	public CouponDrawResponse(XmlNode node) {
		status = new LoadResult(node.getNode("StatusInfo"));
		result = new CartItem(node.getNode("Coupon"));
	}
}
