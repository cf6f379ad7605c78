package unnamed;

/**
 * The figures for buying an item again asked for (count or receiver changed): the shop's offer
 * (how many apply, the discount), the freight, the shipping options (how many, the default's fee)
 * and an extra fee's default.
 */
public final class PriceQueryResult {
	public LoadResult status;
	public CouponInfo couponInfo;
	public FreightInfo freightInfo;
	public Options shipping;
	public Options extra;

	public PriceQueryResult(XmlNode node) {
		status = new LoadResult(node.getNode("StatusInfo"));
		couponInfo = new CouponInfo(node.getNode("Coupon"));
		freightInfo = new FreightInfo(node.getNode("Freight"));
		shipping = new Options(node.getNode("Shipping"));
		extra = new Options(node.getNode("Extra"));
	}

	public static final class CouponInfo {
		public int count;
		public Amount discount;

		CouponInfo(XmlNode node) {
			count = node.getInt("Count");
			discount = new Amount(node.getNode("Discount"));
		}
	}

	public static final class FreightInfo {
		public Amount fee;

		FreightInfo(XmlNode node) {
			fee = new Amount(node.getNode("Fee"));
		}
	}

	public static final class Options {
		public int optionCount;
		public Amount defaultOption;

		Options(XmlNode node) {
			optionCount = node.getInt("OptionCount");
			defaultOption = new Amount(node.getNode("DefaultOption"));
		}
	}
}
