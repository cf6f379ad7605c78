/*
 * Builds an item detail page from an ItemDetail in one bind call, then holds the shared state for
 * the many listener and task classes wired to its views. Those classes take this view as an
 * argument and reach its private fields only through the static getter and setter pairs. Spec
 * choices, SKU id, unit price, the collapse and animation flags, the reply target and the running
 * tasks therefore live here and are changed from outside. bind must run first, because every view
 * field stays null until it inflates the layout, and setTab and resetSecondary use those fields.
 * The spec button arrays, tabs and panels are indexed in step with the detail's lists.
 */
package cn.zhui.client3641196.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.MyApplication;
import cn.zhui.client3641196.R;
import cn.zhui.client3641196.component.DetailGallery;
import cn.zhui.client3641196.component.MyBorderTextView;
import cn.zhui.client3641196.component.MyRange;
import unnamed.ActionItem;
import unnamed.AutoScrollTask;
import unnamed.BackgroundLoadTask;
import unnamed.CartCountTask;
import unnamed.CartOpenClickListener;
import unnamed.CartToggleClickListener;
import unnamed.DetailCollectClickListener;
import unnamed.DetailCommentAdapter;
import unnamed.DetailCommentSendListener;
import unnamed.DetailDataLoader;
import unnamed.DetailImageAdapter;
import unnamed.DetailPageToggleListener;
import unnamed.DetailTabClickListener;
import unnamed.DetailTabOneClickListener;
import unnamed.DetailTabTwoClickListener;
import unnamed.DismissDialogListener;
import unnamed.ExpandClickListener;
import unnamed.FilterTypeClickListener;
import unnamed.ItemDetail;
import unnamed.LoadingDialog;
import unnamed.PicAdapter;
import unnamed.RelatedItem;
import unnamed.ShareClickListener;
import unnamed.ShopContactClickListener;
import unnamed.ShopHomepageClickListener;
import unnamed.ShopHomepageUidClickListener;
import unnamed.ShopIdClickListener;
import unnamed.ShopItem0ClickListener;
import unnamed.ShopItem1ClickListener;
import unnamed.ShopItem2ClickListener;
import unnamed.ShopPhoneClickListener;
import unnamed.ShopPicturesClickListener;
import unnamed.SpecOptionClickListener;
import unnamed.SpecOptionSelectListener;

/**
 * An item's detail page: the picture gallery scrolling by itself, name and price, collect and
 * share, three tabs (comments with a reply box, the shop with its links and related items, the
 * avatars of those who collected it), and the bar with the cart, add to cart and buy now above
 * which the spec panel (specs, stock, quantity) expands.
 */
public class WeShopDetailPageView extends RelativeLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private ItemDetail detail;
	private LoadingDialog loadingDialog;
	private DetailGallery gallery;
	private boolean reverse;
	private boolean userScrolling;
	/**
	 * True once bind finds at least one album picture; read through isGalleryMode.
	 */
	private boolean galleryMode;
	private View expandView;
	private View arrowView;
	/**
	 * Starts true, so the first layout pass pushes the spec panel down and out of view; listeners
	 * flip it through setCollapsed.
	 */
	private boolean collapsed = true;
	/**
	 * While true, onLayout leaves the panel's translation alone, so a layout pass during an
	 * animation does not snap the panel back.
	 */
	private boolean animating;
	private MyBorderTextView[] primaryButtons;
	private MyBorderTextView[] secondaryButtons;
	/**
	 * -1 means no primary spec chosen yet; resetSecondary uses this as a row index, so it must
	 * hold a real index before that call.
	 */
	private int primaryIndex = -1;
	private int secondaryIndex = -1;
	/**
	 * -1 until a SKU is resolved from the chosen specs.
	 */
	private long skuId = -1L;
	/**
	 * Starts as the parsed base price; totalPriceText shows it multiplied by the quantity.
	 */
	private double unitPrice;
	private TextView stockText;
	private TextView totalPriceText;
	private MyRange quantityView;
	private TextView cartCountView;
	private TextView collectButton;
	private CartCountTask cartCountTask;
	private BackgroundLoadTask backgroundLoadTask;
	private ListView commentListView;
	private DetailCommentAdapter commentAdapter;
	private View emptyCommentView;
	private TextView emptyCommentText;
	private EditText replyInput;
	/**
	 * The reply fields start at null and 0 and are set only from outside, through their setters.
	 */
	private String replyPrefix;
	private long replyParentId;
	private long replyCommentId;
	/**
	 * tabs[i] selects panels[i]; setTab loops over tabs and indexes panels with the same i, so
	 * both arrays must be the same length, three after bind.
	 */
	private View[] tabs;
	private View[] panels;

	public WeShopDetailPageView(Context context) {
		super(context);
	}

	/** Shows the item's detail in this page. */
	public void bind(BaseActivity activity, ActionItem actionItem, ItemDetail detail) {
		this.activity = activity;
		this.actionItem = actionItem;
		this.detail = detail;
		// Inflates into this view itself, so every findViewById below searches the freshly
		// inflated layout.
		inflate(activity, R.layout.we_shop_detail, this);
		activity.setHeaderTitle(detail.name, null);
		activity.setRefreshListener(new DetailDataLoader(this, detail));
		loadingDialog = LoadingDialog.create(activity);

		gallery = (DetailGallery) findViewById(R.id.detail_gallery);
		gallery.setAdapter(new DetailImageAdapter(this, detail.album.pics));
		// With one picture, gallery mode is on but no auto-scroll thread starts; with none, both
		// stay off.
		galleryMode = detail.album.pics.size() > 0;
		if (detail.album.pics.size() > 1) {
			// Started only for two or more pictures, and it runs on its own thread rather than the
			// UI thread.
			new Thread(new AutoScrollTask(this)).start();
		}
		((TextView) findViewById(R.id.detail_name)).setText(detail.name);
		collectButton = (TextView) findViewById(R.id.detail_collect);
		// The label follows the favourite flag that came with the detail.
		collectButton.setText(detail.favorite.favorited ? R.string.already_collected : R.string.collect);
		collectButton.setOnClickListener(new DetailCollectClickListener(this));
		findViewById(R.id.detail_share).setOnClickListener(new ShareClickListener(this));
		findViewById(R.id.detail_my_orders).setOnClickListener(new FilterTypeClickListener(this));

		// the spec panel
		expandView = findViewById(R.id.detail_expand);
		arrowView = findViewById(R.id.detail_arrow);
		arrowView.setOnClickListener(new ExpandClickListener(this));
		// All buttons in one row share a single listener instance; the primary and secondary rows
		// use different listener classes.
		primaryButtons = specButtons(R.id.detail_primary, R.id.detail_primary_name, detail.spec.primaryName, detail.spec.primarySpecs, new SpecOptionClickListener(this));
		secondaryButtons = specButtons(R.id.detail_secondary, R.id.detail_secondary_name, detail.spec.secondaryName, detail.spec.secondarySpecs, new SpecOptionSelectListener(this));
		stockText = (TextView) findViewById(R.id.detail_stock);
		quantityView = (MyRange) findViewById(R.id.detail_quantity);
		totalPriceText = (TextView) findViewById(R.id.detail_price);
		// parseDouble throws if basePrice is not a number, so bind stops here. Example: basePrice
		// "12.5" with quantity 2 shows the symbol followed by "25.00", formatted in the default
		// locale.
		unitPrice = Double.parseDouble(detail.spec.price.basePrice);
		totalPriceText.setText(detail.spec.price.symbol + String.format("%.2f", unitPrice * quantityView.getValue()));

		// the bar
		cartCountView = (TextView) findViewById(R.id.detail_cart_count);
		// With the cart off, the cart frame and the add button are hidden and no count task
		// starts, so getCartCountTask returns null.
		if (detail.settings.cartEnabled) {
			findViewById(R.id.detail_cart).setOnClickListener(new CartOpenClickListener(this));
			findViewById(R.id.detail_add).setOnClickListener(new CartToggleClickListener(this));
			cartCountTask = new CartCountTask(activity, cartCountView, null, detail.settings.hideCartCount);
			cartCountTask.execute();
		} else {
			findViewById(R.id.detail_cart_frame).setVisibility(GONE);
			findViewById(R.id.detail_add).setVisibility(GONE);
		}
		// Buy now is wired whatever the cart setting.
		findViewById(R.id.detail_buy).setOnClickListener(new DetailPageToggleListener(this));

		// the tabs
		tabs = new View[] { findViewById(R.id.detail_tab0), findViewById(R.id.detail_tab1), findViewById(R.id.detail_tab2) };
		panels = new View[] { findViewById(R.id.detail_panel0), findViewById(R.id.detail_panel1), findViewById(R.id.detail_panel2) };
		tabs[0].setOnClickListener(new DetailTabClickListener(this));
		tabs[1].setOnClickListener(new DetailTabOneClickListener(this));
		tabs[2].setOnClickListener(new DetailTabTwoClickListener(this));

		// comments
		commentListView = (ListView) findViewById(R.id.detail_comments);
		emptyCommentView = findViewById(R.id.detail_comment_empty);
		emptyCommentText = (TextView) findViewById(R.id.detail_comment_empty_text);
		// With no comments, commentAdapter stays null and the empty view shows instead;
		// setCommentAdapter lets outside code install an adapter later.
		if (detail.comments.items.size() > 0) {
			commentAdapter = new DetailCommentAdapter(this, detail.comments.items);
			commentListView.setAdapter(commentAdapter);
		} else {
			commentListView.setVisibility(GONE);
			emptyCommentView.setVisibility(VISIBLE);
		}
		replyInput = (EditText) findViewById(R.id.detail_comment_input);
		findViewById(R.id.detail_comment_send).setOnClickListener(new DetailCommentSendListener(this));

		// the shop
		TextView shopName = (TextView) findViewById(R.id.detail_shop_name);
		shopName.setText(detail.shop.name);
		shopName.setOnClickListener(new ShopIdClickListener(this));
		findViewById(R.id.detail_shop_owner).setOnClickListener(new ShopHomepageClickListener(this));
		findViewById(R.id.detail_shop_home).setOnClickListener(new ShopHomepageUidClickListener(this));
		findViewById(R.id.detail_shop_contact).setOnClickListener(new ShopContactClickListener(this));
		findViewById(R.id.detail_shop_phone).setOnClickListener(new ShopPhoneClickListener(this));
		findViewById(R.id.detail_shop_pictures).setOnClickListener(new ShopPicturesClickListener(this));
		// Three fixed slots: slot i gets related item i and its own listener, and slots past the
		// list's size are hidden. Example: two related items show slots 0 and 1 and hide slot 2.
		int[] related = { R.id.detail_related0, R.id.detail_related1, R.id.detail_related2 };
		View.OnClickListener[] relatedListeners = { new ShopItem0ClickListener(this), new ShopItem1ClickListener(this), new ShopItem2ClickListener(this) };
		for (int i = 0; i < related.length; i++) {
			TextView view = (TextView) findViewById(related[i]);
			if (i < detail.relatedItems.size()) {
				view.setText(((RelatedItem) detail.relatedItems.get(i)).name);
				view.setOnClickListener(relatedListeners[i]);
			} else {
				view.setVisibility(GONE);
			}
		}
		((GridView) findViewById(R.id.detail_panel2)).setAdapter(new PicAdapter(this, detail.avatars));
		// Runs after tabs and panels are filled; the page opens on the comments tab.
		setTab(0);
		gallery.setOnItemClickListener(new unnamed.AlbumItemClickListener2(this));
		activity.touchLayout.setTouchCallback(new unnamed.ShopTouchListener(this));
	}

	/**
	 * Adds one bordered button per spec name to the row and returns them in list order, so a
	 * button's index is its spec's index. With an empty list the label text is still set and then
	 * hidden, while the row itself stays visible. The padding values are raw pixels.
	 */
	private MyBorderTextView[] specButtons(int rowId, int labelId, String label, java.util.List specs, View.OnClickListener listener) {
		LinearLayout row = (LinearLayout) findViewById(rowId);
		((TextView) findViewById(labelId)).setText(label);
		if (specs.size() == 0) {
			findViewById(labelId).setVisibility(GONE);
		}
		MyBorderTextView[] buttons = new MyBorderTextView[specs.size()];
		for (int i = 0; i < buttons.length; i++) {
			buttons[i] = new MyBorderTextView(activity);
			buttons[i].setText((String) specs.get(i));
			buttons[i].setPadding(16, 8, 16, 8);
			buttons[i].setOnClickListener(listener);
			row.addView(buttons[i]);
		}
		return buttons;
	}

	/** Shows tab index: 0 the comments, 1 the shop, 2 the avatars. */
	public void setTab(int index) {
		// An index outside 0 to 2 selects no tab and hides every panel.
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setSelected(i == index);
			panels[i].setVisibility(i == index ? VISIBLE : GONE);
		}
	}

	/**
	 * Re-applies the collapsed offset after each layout, because the panel's height is known only
	 * once it has been laid out; the null check covers layout passes that happen before bind.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// a collapsed spec panel rests its own height lower, behind the bar
		if (expandView != null && collapsed && !animating) {
			expandView.setTranslationY(expandView.getHeight());
		}
	}

	/** Moves the spec panel up by delta pixels (down for a negative delta). */
	public static void offsetExpandView(WeShopDetailPageView view, int delta) {
		// Larger translation sits lower, so subtracting delta raises the panel. Example:
		// translation 300 and delta 50 give 250. The value is not clamped.
		view.expandView.setTranslationY(view.expandView.getTranslationY() - delta);
	}

	/** Enables the secondary specs that have a SKU with the chosen primary spec. */
	public static void resetSecondary(WeShopDetailPageView view) {
		// skus is a row-major grid: the primary index picks the row and the button index the
		// column, with one column per secondary spec. Example: with 3 secondary specs and
		// primaryIndex 1, button 2 reads skus[5]. At primaryIndex -1 the index is negative and
		// throws.
		int columns = view.detail.spec.secondarySpecs.size();
		for (int i = 0; i < view.secondaryButtons.length; i++) {
			view.secondaryButtons[i].setEnabled(view.detail.spec.skus[view.primaryIndex * columns + i] != null);
		}
	}

	/**
	 * The confirm button's listener is given this view.
	 */
	public static void showMessage(WeShopDetailPageView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.common_warning).setMessage(message)
				.setPositiveButton(R.string.Confirm, new DismissDialogListener(view)).show();
	}

	/**
	 * The static accessors from here on take the view and read or write its fields directly, with
	 * no checks.
	 */
	public static BaseActivity getActivity(WeShopDetailPageView view) {
		return view.activity;
	}

	public static ItemDetail getDetail(WeShopDetailPageView view) {
		return view.detail;
	}

	/** The action buy now opens the order page with. */
	public static ActionItem getBuyAction(WeShopDetailPageView view) {
		return view.detail.buyAction;
	}

	/**
	 * Returns the activity's handler, not one owned by this view.
	 */
	public static Handler getHandler(WeShopDetailPageView view) {
		return view.activity.handler;
	}

	public static LoadingDialog getLoadingDialog(WeShopDetailPageView view) {
		return view.loadingDialog;
	}

	public static InputMethodManager getInputMethodManager(WeShopDetailPageView view) {
		// Looked up from the activity on every call.
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static long getItemId(WeShopDetailPageView view) {
		return view.detail.itemId;
	}

	public static DetailGallery getGallery(WeShopDetailPageView view) {
		return view.gallery;
	}

	public static boolean isReverse(WeShopDetailPageView view) {
		return view.reverse;
	}

	public static void setReverse(WeShopDetailPageView view, boolean reverse) {
		view.reverse = reverse;
	}

	public static void setUserScrolling(WeShopDetailPageView view, boolean userScrolling) {
		view.userScrolling = userScrolling;
	}

	public static boolean isGalleryMode(WeShopDetailPageView view) {
		return view.galleryMode;
	}

	public static View getExpandView(WeShopDetailPageView view) {
		return view.expandView;
	}

	public static View getArrowView(WeShopDetailPageView view) {
		return view.arrowView;
	}

	public static boolean isCollapsed(WeShopDetailPageView view) {
		return view.collapsed;
	}

	/**
	 * Changing the flag alone does not move the panel; the next onLayout re-hides it only when
	 * collapsed is true and animating is false.
	 */
	public static void setCollapsed(WeShopDetailPageView view, boolean collapsed) {
		view.collapsed = collapsed;
	}

	public static boolean isAnimating(WeShopDetailPageView view) {
		return view.animating;
	}

	public static void setAnimating(WeShopDetailPageView view, boolean animating) {
		view.animating = animating;
	}

	public static MyBorderTextView[] getPrimaryButtons(WeShopDetailPageView view) {
		return view.primaryButtons;
	}

	public static MyBorderTextView[] getSecondaryButtons(WeShopDetailPageView view) {
		return view.secondaryButtons;
	}

	public static int getPrimaryIndex(WeShopDetailPageView view) {
		return view.primaryIndex;
	}

	public static void setPrimaryIndex(WeShopDetailPageView view, int index) {
		view.primaryIndex = index;
	}

	public static int getSecondaryIndex(WeShopDetailPageView view) {
		return view.secondaryIndex;
	}

	public static void setSecondaryIndex(WeShopDetailPageView view, int index) {
		view.secondaryIndex = index;
	}

	public static long getSkuId(WeShopDetailPageView view) {
		return view.skuId;
	}

	public static void setSkuId(WeShopDetailPageView view, long skuId) {
		view.skuId = skuId;
	}

	public static double getUnitPrice(WeShopDetailPageView view) {
		return view.unitPrice;
	}

	/**
	 * Does not refresh totalPriceText; callers update that text themselves.
	 */
	public static void setUnitPrice(WeShopDetailPageView view, double unitPrice) {
		view.unitPrice = unitPrice;
	}

	public static TextView getStockText(WeShopDetailPageView view) {
		return view.stockText;
	}

	public static TextView getTotalPriceText(WeShopDetailPageView view) {
		return view.totalPriceText;
	}

	public static MyRange getQuantityView(WeShopDetailPageView view) {
		return view.quantityView;
	}

	public static TextView getCartCountView(WeShopDetailPageView view) {
		return view.cartCountView;
	}

	public static CartCountTask getCartCountTask(WeShopDetailPageView view) {
		return view.cartCountTask;
	}

	public static void setCartCountTask(WeShopDetailPageView view, CartCountTask task) {
		view.cartCountTask = task;
	}

	public static BackgroundLoadTask getBackgroundLoadTask(WeShopDetailPageView view) {
		return view.backgroundLoadTask;
	}

	public static void setBackgroundLoadTask(WeShopDetailPageView view, BackgroundLoadTask task) {
		view.backgroundLoadTask = task;
	}

	public static TextView getCollectButton(WeShopDetailPageView view) {
		return view.collectButton;
	}

	public static ListView getCommentListView(WeShopDetailPageView view) {
		return view.commentListView;
	}

	/**
	 * Null when bind found no comments and no adapter has been set since.
	 */
	public static DetailCommentAdapter getCommentAdapter(WeShopDetailPageView view) {
		return view.commentAdapter;
	}

	public static void setCommentAdapter(WeShopDetailPageView view, DetailCommentAdapter adapter) {
		view.commentAdapter = adapter;
	}

	public static View getEmptyCommentView(WeShopDetailPageView view) {
		return view.emptyCommentView;
	}

	public static TextView getEmptyCommentText(WeShopDetailPageView view) {
		return view.emptyCommentText;
	}

	public static EditText getReplyInput(WeShopDetailPageView view) {
		return view.replyInput;
	}

	public static String getReplyPrefix(WeShopDetailPageView view) {
		return view.replyPrefix;
	}

	public static void setReplyPrefix(WeShopDetailPageView view, String prefix) {
		view.replyPrefix = prefix;
	}

	public static long getReplyParentId(WeShopDetailPageView view) {
		return view.replyParentId;
	}

	public static void setReplyParentId(WeShopDetailPageView view, long id) {
		view.replyParentId = id;
	}

	public static long getReplyCommentId(WeShopDetailPageView view) {
		return view.replyCommentId;
	}

	public static void setReplyCommentId(WeShopDetailPageView view, long id) {
		view.replyCommentId = id;
	}
}
