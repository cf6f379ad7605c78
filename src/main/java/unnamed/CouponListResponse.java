package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The reply of the user's coupon list (wsusercouponlist): the coupons, where the page stands
 * (pageInfo, null when the reply has none) and the extra rows shown after them (the coupons
 * offered to the user).
 */
public final class CouponListResponse implements Serializable {
	public LoadResult status;
	public PageInfo pageInfo;
	public ArrayList<CartItem> coupons = new ArrayList<CartItem>();
	public ArrayList<CartItem> extraCoupons = new ArrayList<CartItem>();

	public CouponListResponse(XmlNode node) {
		status = new LoadResult(node.getNode("StatusInfo"));
		pageInfo = node.getNode("PageInfo").children.isEmpty() ? null : new PageInfo(node.getNode("PageInfo"));
		for (XmlNode row : node.getList("Coupons")) {
			coupons.add(new CartItem(row));
		}
		for (XmlNode row : node.getList("ExtraCoupons")) {
			extraCoupons.add(new CartItem(row));
		}
	}
}
