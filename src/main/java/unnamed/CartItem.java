package unnamed;

import java.io.Serializable;

/**
 * An offer: a shop promotion or a coupon. Type 0 is "use none", 1 takes benefit off when the
 * spend reaches condition, 3 takes benefit off. A coupon also has its code, title, source shop,
 * valid period and when and how often it was received.
 */
public final class CartItem implements Serializable {
	public int id;
	public int type;
	public boolean selected;
	public Amount condition;
	public Amount benefit;
	public int couponId;
	public String code;
	public String title;
	public Source source;
	public boolean hasValidPeriod;
	public String startDate;
	public String endDate;
	public String receiveTime;
	public int receiveCount;
	/** What tapping the coupon in my coupons opens (its shop), or null. */
	public ActionItem action;

	public CartItem(XmlNode node) {
		id = node.getInt("Id");
		type = node.getInt("Type");
		selected = node.getBoolean("Selected");
		condition = new Amount(node.getNode("Condition"));
		benefit = new Amount(node.getNode("Benefit"));
		couponId = node.getInt("CouponId");
		code = node.getText("Code");
		title = node.getText("Title");
		source = node.getText("Source").length() == 0 ? null : new Source(node.getText("Source"));
		startDate = node.getText("StartDate");
		endDate = node.getText("EndDate");
		hasValidPeriod = startDate.length() > 0;
		receiveTime = node.getText("ReceiveTime");
		receiveCount = node.getInt("ReceiveCount");
		action = node.getNode("Action").children.isEmpty() ? null : new ActionItem(node.getNode("Action"));
	}

	/** Where a coupon comes from: the shop's name. */
	public static final class Source implements Serializable {
		private String name;

		Source(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}
}
