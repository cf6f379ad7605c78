package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An item's detail page (WsItemDetails): its pictures, specs with SKUs and prices, collect, share
 * and buy actions, shop, newest comments, shop pictures, related items and the avatars of those
 * who collected it.
 */
public final class ItemDetail implements Serializable {
	public LoadResult status;
	public long itemId;
	public String name;
	public Settings settings;
	public Album album;
	public Spec spec;
	public Favorite favorite;
	public ActionItem shareAction;
	public ActionItem buyAction;
	public Shop shop;
	public Comments comments;
	public ArrayList pictures = new ArrayList();
	public ArrayList relatedItems = new ArrayList();
	public ArrayList avatars = new ArrayList();

	public ItemDetail(XmlNode node) {
		status = new LoadResult(node.getNode("StatusInfo"));
		itemId = node.getLong("ItemId");
		name = node.getText("Name");
		settings = new Settings(node.getNode("Settings"));
		album = new Album(node.getNode("Album"));
		spec = new Spec(node.getNode("Spec"));
		favorite = new Favorite(node.getNode("Favorite"));
		shareAction = new ActionItem(node.getNode("ShareAction"));
		buyAction = new ActionItem(node.getNode("BuyAction"));
		shop = new Shop(node.getNode("Shop"));
		comments = new Comments(node.getNode("Comments"));
		for (XmlNode row : node.getList("Pictures")) {
			pictures.add(row.text);
		}
		for (XmlNode row : node.getList("RelatedItems")) {
			relatedItems.add(new RelatedItem(row));
		}
		for (XmlNode row : node.getList("Avatars")) {
			avatars.add(new UserAvatar(row));
		}
	}

	/** What the page offers: the cart, and whether its count badge stays hidden. */
	public static final class Settings implements Serializable {
		public boolean cartEnabled;
		public boolean hideCartCount;

		Settings(XmlNode node) {
			cartEnabled = node.getBoolean("CartEnabled");
			hideCartCount = node.getBoolean("HideCartCount");
		}
	}

	/** The gallery's picture URLs. */
	public static final class Album implements Serializable {
		public ArrayList pics = new ArrayList();

		Album(XmlNode node) {
			for (XmlNode row : node.getList("Pics")) {
				pics.add(row.text);
			}
		}
	}

	/**
	 * The spec choices. skus is a grid indexed primary * secondaryCount + secondary (secondary 0
	 * with one spec); a combination that is not sold is null.
	 */
	public static final class Spec implements Serializable {
		public boolean hasMultiSpec;
		public String primaryName;
		public String secondaryName;
		public ArrayList primarySpecs = new ArrayList();
		public ArrayList secondarySpecs = new ArrayList();
		public Sku[] skus;
		public Price price;

		Spec(XmlNode node) {
			primaryName = node.getText("PrimaryName");
			secondaryName = node.getText("SecondaryName");
			for (XmlNode row : node.getList("PrimarySpecs")) {
				primarySpecs.add(row.text);
			}
			for (XmlNode row : node.getList("SecondarySpecs")) {
				secondarySpecs.add(row.text);
			}
			hasMultiSpec = secondarySpecs.size() > 0;
			int columns = hasMultiSpec ? secondarySpecs.size() : 1;
			skus = new Sku[primarySpecs.size() * columns];
			for (XmlNode row : node.getList("Skus")) {
				Sku sku = new Sku(row);
				skus[row.getInt("Primary") * columns + row.getInt("Secondary")] = sku;
			}
			price = new Price(node.getNode("Price"));
		}
	}

	/** One spec combination on sale. */
	public static final class Sku implements Serializable {
		public long skuId;
		public int stock;
		public String price;

		Sku(XmlNode node) {
			skuId = node.getLong("SkuId");
			stock = node.getInt("Stock");
			price = node.getText("Price");
		}
	}

	/** The currency symbol and the price before a SKU is chosen. */
	public static final class Price implements Serializable {
		public String symbol;
		public String basePrice;

		Price(XmlNode node) {
			symbol = node.getText("Symbol");
			basePrice = node.getText("BasePrice");
		}
	}

	/**
	 * Whether the user collected the item; unfavoriteAction collects it, favoriteAction cancels
	 * the collect.
	 */
	public static final class Favorite implements Serializable {
		public boolean favorited;
		public ActionItem favoriteAction;
		public ActionItem unfavoriteAction;

		Favorite(XmlNode node) {
			favorited = node.getBoolean("Favorited");
			favoriteAction = new ActionItem(node.getNode("FavoriteAction"));
			unfavoriteAction = new ActionItem(node.getNode("UnfavoriteAction"));
		}
	}

	/** The shop selling the item, its owner and how to contact it. */
	public static final class Shop implements Serializable {
		public long shopId;
		public long userId;
		public long homepageUid;
		public String name;
		public ActionItem contactAction;

		Shop(XmlNode node) {
			shopId = node.getLong("ShopId");
			userId = node.getLong("UserId");
			homepageUid = node.getLong("HomepageUid");
			name = node.getText("Name");
			contactAction = new ActionItem(node.getNode("ContactAction"));
		}
	}

	/** The newest comments, under Items. */
	public static final class Comments implements Serializable {
		public ArrayList items = new ArrayList();

		Comments(XmlNode node) {
			for (XmlNode row : node.getList("Items")) {
				items.add(new CommentItem(row));
			}
		}
	}
}
