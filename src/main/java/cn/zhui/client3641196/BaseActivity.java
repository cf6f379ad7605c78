/*
 * Builds one shared screen for every page and decides which page to show from the intent. onCreate
 * stacks three layers in a FrameLayout: the slide menu at two thirds of the screen width, the main
 * panel (header, page container and tab bar), and the first-run hint overlay on top. It then reads
 * the ActionItem and the tab set from the intent, draws the tabs, and puts the page from buildPage
 * into touchLayout. selectTab and refresh later clear that container and have NavigationHelper
 * load into it again, while slidePanel moves the panel sideways to uncover the menu.
 */
package cn.zhui.client3641196;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3641196.component.LayoutRelative;
import cn.zhui.client3641196.view.BaseMenuBar;
import cn.zhui.client3641196.view.WeShopCartView;
import unnamed.ActionItem;
import unnamed.ActivityIndexClickListener;
import unnamed.ActivityPositionClickListener;
import unnamed.ActivityResultListener;
import unnamed.BaseActivityHeaderView;
import unnamed.BaseActivityProgressTask;
import unnamed.BaseActivityTouchCallback;
import unnamed.BaseActivityTouchListener;
import unnamed.CartResult;
import unnamed.HideViewClickListener;
import unnamed.HideViewRunnable;
import unnamed.ImageLoader;
import unnamed.InnerItem;
import unnamed.KeyDownListener;
import unnamed.MenuBarClickListener;
import unnamed.NavigationHelper;
import unnamed.RefreshCallback;

/**
 * Hosts every page: the header with its title, the page built from whichever extra the loader
 * gave, the tabs the page is shown among, the overlay and the slide menu.
 */
public class BaseActivity extends Activity implements RefreshCallback {
	/**
	 * Main-thread handler shared with subclasses; here it hides the hint overlay after a delay.
	 */
	public Handler handler = new Handler();
	public ImageLoader imageLoader = new ImageLoader();
	/**
	 * Placeholder pictures decoded once in onCreate from the app's resources, for the hosted pages
	 * to use.
	 */
	public Bitmap defaultImage;
	public Bitmap defaultAvatar;
	/**
	 * Display size in pixels, read at the start of onCreate; subclasses can use it only after
	 * super.onCreate.
	 */
	public int screenWidth;
	public int screenHeight;
	/**
	 * Full-screen hint layer, shown over everything on the first launch and hidden through
	 * HideViewClickListener or HideViewRunnable.
	 */
	public View overlayView;
	/**
	 * A single slot: a page that sets it replaces any listener set before, and onActivityResult
	 * forwards every result to it.
	 */
	public ActivityResultListener activityResultListener;
	public KeyDownListener keyDownListener;
	/**
	 * The item this page was opened for; its name titles the header and refresh reloads it.
	 */
	public ActionItem actionItem;
	private BaseActivityHeaderView header;
	/** The container pages are shown in; a page may keep its touches from it (setTouchable). */
	public LayoutRelative touchLayout;
	private LinearLayout tabBar;
	/**
	 * The vertical panel that slides sideways to uncover the menu lying beneath it; setProgress
	 * moves it.
	 */
	private LinearLayout panel;
	private BaseMenuBar menuBar;
	/**
	 * The tabs and the selected index, taken from the intent or else from the app menu.
	 */
	private InnerItem tabs;
	/**
	 * While true, slidePanel starts nothing.
	 */
	private boolean loading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read first, since the menu width below is derived from screenWidth.
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.default_image);
		defaultAvatar = BitmapFactory.decodeResource(getResources(), R.drawable.default_avatar);
		FrameLayout root = new FrameLayout(this);
		// With no app menu loaded, the menu is built over an empty list instead.
		menuBar = new BaseMenuBar(this, MyApplication.appMenu == null ? new java.util.ArrayList() : MyApplication.appMenu.menu);
		menuBar.setRefreshListener(this);
		menuBar.setVisibility(View.GONE);
		// Added first, so it lies under the panel; it takes two thirds of the width, e.g. 1080 * 2
		// / 3 = 720 px.
		root.addView(menuBar, new FrameLayout.LayoutParams(screenWidth * 2 / 3, ViewGroup.LayoutParams.MATCH_PARENT));
		panel = new LinearLayout(this);
		panel.setOrientation(LinearLayout.VERTICAL);
		panel.setBackgroundColor(Color.WHITE);
		header = new BaseActivityHeaderView(this, this);
		// The header's right-hand area toggles the menu; setHeaderTitle may replace what is inside
		// it.
		header.contentView.setOnClickListener(new MenuBarClickListener(menuBar));
		header.titleView.setOnTouchListener(new BaseActivityTouchListener(this));
		panel.addView(header);
		touchLayout = new LayoutRelative(this);
		touchLayout.setTouchCallback(new BaseActivityTouchCallback(this));
		// Height 0 with weight 1 makes the container fill all the height left between the header
		// and the tab bar.
		panel.addView(touchLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		tabBar = new LinearLayout(this);
		panel.addView(tabBar);
		root.addView(panel);
		overlayView = getLayoutInflater().inflate(R.layout.overlay, null);
		overlayView.setOnClickListener(new HideViewClickListener(this));
		overlayView.setVisibility(View.GONE);
		// Added last, so the overlay covers both the panel and the menu.
		root.addView(overlayView);
		setContentView(root);

		Intent intent = getIntent();
		// Sets the title before the page is built, so a page may put its own title over it.
		actionItem = (ActionItem) intent.getSerializableExtra("ActionItem");
		if (actionItem != null) {
			setHeaderTitle(actionItem.name, null);
		}
		tabs = (InnerItem) intent.getSerializableExtra("InnerItem");
		// An intent without its own tab set falls back to the app-wide tabs.
		if (tabs == null && MyApplication.appMenu != null) {
			tabs = MyApplication.appMenu.tabs;
		}
		showTabs();
		// buildPage returns null when no extra matches and createPage gives nothing; the container
		// then stays empty.
		View page = buildPage(intent);
		if (page != null) {
			touchLayout.addView(page, new LayoutRelative.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		// The flag is written before the overlay shows, so the hint appears on the first launch
		// only, even if the app closes within the 5 seconds.
		if (!getSharedPreferences("hints", MODE_PRIVATE).getBoolean("menu", false)) {
			getSharedPreferences("hints", MODE_PRIVATE).edit().putBoolean("menu", true).commit();
			overlayView.setVisibility(View.VISIBLE);
			handler.postDelayed(new HideViewRunnable(this), 5000);
		}
	}

	/** Builds the page for the extra the loader task put in, or null. */
	public View buildPage(Intent intent) {
		// Starts from a subclass's own page; each matching extra below replaces it, so when an
		// intent carries several extras, the last match in this order wins.
		View page = createPage();
		if (intent.hasExtra("ShopCartListInfo")) {
			WeShopCartView view = new WeShopCartView(this);
			view.setData(this, (CartResult) intent.getSerializableExtra("ShopCartListInfo"));
			page = view;
		}
		if (intent.hasExtra("Order")) {
			cn.zhui.client3641196.view.WeShopMyOrderView view = new cn.zhui.client3641196.view.WeShopMyOrderView(this);
			view.setData(this, (unnamed.MyOrderResult) intent.getSerializableExtra("Order"), intent.getStringExtra("hintStr"), intent.getStringExtra("ActionParam"));
			page = view;
		}
		if (intent.hasExtra("OrderDetailInfo")) {
			cn.zhui.client3641196.view.WeShopOrderDetailPage view = new cn.zhui.client3641196.view.WeShopOrderDetailPage(this);
			view.setData(this, (unnamed.OrderDetailResult) intent.getSerializableExtra("OrderDetailInfo"));
			page = view;
		}
		if (intent.hasExtra("LogisticInfo")) {
			cn.zhui.client3641196.view.WeShopLogisticView view = new cn.zhui.client3641196.view.WeShopLogisticView(this);
			view.setData(this, (unnamed.LogisticResult) intent.getSerializableExtra("LogisticInfo"));
			page = view;
		}
		if (intent.hasExtra("MessageLastList")) {
			cn.zhui.client3641196.view.WeShopMessageLastListView view = new cn.zhui.client3641196.view.WeShopMessageLastListView(this);
			view.setData(this);
			page = view;
		}
		if (intent.hasExtra("MessageHistory")) {
			cn.zhui.client3641196.view.WeShopMessageHistroyListView view = new cn.zhui.client3641196.view.WeShopMessageHistroyListView(this);
			view.setData(this, (ActionItem) intent.getSerializableExtra("MessageHistory"));
			page = view;
		}
		if (intent.hasExtra("ContentPage")) {
			page = unnamed.ContentLoadTask.createView(this, (ActionItem) intent.getSerializableExtra("ContentPage"), (unnamed.FeedItem) intent.getSerializableExtra("ContentItem"));
		}
		if (intent.hasExtra("WeShopItemInfo")) {
			cn.zhui.client3641196.view.WeShopDetailPageView view = new cn.zhui.client3641196.view.WeShopDetailPageView(this);
			view.bind(this, actionItem, (unnamed.ItemDetail) intent.getSerializableExtra("WeShopItemInfo"));
			page = view;
		}
		if (intent.hasExtra("ApiFormShowList")) {
			cn.zhui.client3641196.view.ActionView view = new cn.zhui.client3641196.view.ActionView(this);
			view.bind(this, actionItem, (unnamed.ActionResult) intent.getSerializableExtra("ApiFormShowList"), 0);
			page = view;
		}
		if (intent.hasExtra("ModulePage")) {
			cn.zhui.client3641196.view.ModulePageView view = new cn.zhui.client3641196.view.ModulePageView(this);
			view.bind(this, actionItem, (unnamed.ModulePage) intent.getSerializableExtra("ModulePage"));
			page = view;
		}
		if (intent.hasExtra("HomePage")) {
			cn.zhui.client3641196.view.WeShopPersonalCenterView view = new cn.zhui.client3641196.view.WeShopPersonalCenterView(this);
			view.bindData(this, actionItem, (unnamed.PageResponse) intent.getSerializableExtra("HomePage"));
			page = view;
		}
		if (intent.hasExtra("WsUserInfo")) {
			cn.zhui.client3641196.view.WeShopUserInfoView view = new cn.zhui.client3641196.view.WeShopUserInfoView(this);
			view.bindData(this, actionItem, (unnamed.UserInfoResponse) intent.getSerializableExtra("WsUserInfo"));
			page = view;
		}
		// An ApiResult under ReceiverInfo gives the address list; a missing extra fails this
		// instanceof check and the one below.
		if (intent.getSerializableExtra("ReceiverInfo") instanceof unnamed.ApiResult) {
			cn.zhui.client3641196.view.WeShopReceiverAddressMgtView view = new cn.zhui.client3641196.view.WeShopReceiverAddressMgtView(this);
			view.setData(this, (unnamed.ApiResult) intent.getSerializableExtra("ReceiverInfo"));
			page = view;
		}
		// IsModify alone picks the add or edit form; ReceiverInfo is passed on as null when
		// absent, and IsFirst defaults to false.
		if (intent.hasExtra("IsModify")) {
			cn.zhui.client3641196.view.WeShopReceiverAddressAddView view = new cn.zhui.client3641196.view.WeShopReceiverAddressAddView(this);
			view.setData(this, intent.getBooleanExtra("IsModify", false), (unnamed.ReceiverInfo) intent.getSerializableExtra("ReceiverInfo"), intent.getBooleanExtra("IsFirst", false));
			page = view;
		}
		// A ReceiverInfo value without IsModify gives the detail view, so this check never clashes
		// with the form above.
		if (intent.getSerializableExtra("ReceiverInfo") instanceof unnamed.ReceiverInfo && !intent.hasExtra("IsModify")) {
			cn.zhui.client3641196.view.WeShopReceiverAddressDetailView view = new cn.zhui.client3641196.view.WeShopReceiverAddressDetailView(this);
			view.setData(this, (unnamed.ReceiverInfo) intent.getSerializableExtra("ReceiverInfo"));
			page = view;
		}
		if (intent.hasExtra("cityListInfo")) {
			cn.zhui.client3641196.view.WeShopSelectCityView view = new cn.zhui.client3641196.view.WeShopSelectCityView(this);
			// level defaults to 0, and preCity is null when the intent has none.
			view.setData(this, (unnamed.CityListResponse) intent.getSerializableExtra("cityListInfo"), intent.getIntExtra("level", 0), intent.<unnamed.CityItem>getParcelableArrayListExtra("preCity"));
			page = view;
		}
		if (intent.hasExtra("ShopList")) {
			cn.zhui.client3641196.view.WeShopAroundView view = new cn.zhui.client3641196.view.WeShopAroundView(this);
			// DistrictList is read without a check and is passed on as null when absent.
			view.bindData(this, (java.util.ArrayList) intent.getSerializableExtra("DistrictList"), actionItem, (unnamed.ShopListResult) intent.getSerializableExtra("ShopList"));
			page = view;
		}
		if (intent.hasExtra("OrderCartInfo")) {
			cn.zhui.client3641196.view.WeShopOrderCartView view = new cn.zhui.client3641196.view.WeShopOrderCartView(this);
			view.setData(this, (unnamed.OrderCartResult) intent.getSerializableExtra("OrderCartInfo"));
			page = view;
		}
		if (intent.hasExtra("WsOrderInfo")) {
			cn.zhui.client3641196.view.WeShopOrderSubmitView view = new cn.zhui.client3641196.view.WeShopOrderSubmitView(this);
			view.setData(this, (unnamed.OrderSubmitResult) intent.getSerializableExtra("WsOrderInfo"));
			page = view;
		}
		if (intent.hasExtra("buyok")) {
			cn.zhui.client3641196.view.WeShopFinishView view = new cn.zhui.client3641196.view.WeShopFinishView(this);
			// toUID defaults to 0 when absent.
			view.setData(this, intent.getBooleanExtra("buyok", false), intent.getLongExtra("toUID", 0));
			page = view;
		}
		if (intent.hasExtra("CommentList")) {
			cn.zhui.client3641196.view.WeShopCommentListView view = new cn.zhui.client3641196.view.WeShopCommentListView(this);
			view.bind(this, (ActionItem) intent.getSerializableExtra("CommentList"));
			page = view;
		}
		if (intent.hasExtra("ShopHomeIndex")) {
			cn.zhui.client3641196.view.WeShopShopHomeView view = new cn.zhui.client3641196.view.WeShopShopHomeView(this);
			view.bind(this, actionItem, (unnamed.ShopHomeResult) intent.getSerializableExtra("ShopHomeIndex"));
			page = view;
		}
		if (intent.hasExtra("AroundShopDetail")) {
			cn.zhui.client3641196.view.WeShopAroundDetailView view = new cn.zhui.client3641196.view.WeShopAroundDetailView(this);
			view.setShopDetail(this, (unnamed.ShopInfo) intent.getSerializableExtra("AroundShopDetail"));
			page = view;
		}
		if (intent.hasExtra("WsUserLogin")) {
			cn.zhui.client3641196.view.WeShopLoginView view = new cn.zhui.client3641196.view.WeShopLoginView(this);
			view.setData(this);
			page = view;
		}
		if (intent.hasExtra("EvaluationInfo")) {
			cn.zhui.client3641196.view.WeShopEvaluationView view = new cn.zhui.client3641196.view.WeShopEvaluationView(this);
			view.setData(this, (ActionItem) intent.getSerializableExtra("EvaluationInfo"));
			page = view;
		}
		if (intent.hasExtra("CoverInfo")) {
			cn.zhui.client3641196.view.WeShopAlbumView view = new cn.zhui.client3641196.view.WeShopAlbumView(this);
			view.setData(this, (unnamed.CoverInfo) intent.getSerializableExtra("CoverInfo"), intent.<unnamed.AlbumPhoto>getParcelableArrayListExtra("SelectedPics"));
			page = view;
		}
		if (intent.hasExtra("Pictures")) {
			// the shop's pictures (200002) show in the picture viewer
			startActivity(new Intent(this, AlbumActivity.class).putExtra("piclist", (String[]) ((java.util.ArrayList) intent.getSerializableExtra("Pictures")).toArray(new String[0])));
			// This activity closes once the viewer is started; the page value chosen so far is
			// still returned.
			finish();
		}
		if (intent.hasExtra("FriendDynamicList")) {
			cn.zhui.client3641196.view.WeShopFriendDynamicView view = new cn.zhui.client3641196.view.WeShopFriendDynamicView(this);
			view.bindData(this, (unnamed.FriendDynamicResult) intent.getSerializableExtra("FriendDynamicList"));
			page = view;
		}
		if (intent.hasExtra("WeiboDetail")) {
			cn.zhui.client3641196.view.WeiboDetailPageView view = new cn.zhui.client3641196.view.WeiboDetailPageView(this);
			view.bind(this, (ActionItem) intent.getSerializableExtra("WeiboDetail"));
			page = view;
		}
		if (intent.hasExtra("PersonDetail")) {
			cn.zhui.client3641196.view.PersonDetailPageView view = new cn.zhui.client3641196.view.PersonDetailPageView(this);
			view.bind(this, (ActionItem) intent.getSerializableExtra("PersonDetail"));
			page = view;
		}
		if (intent.hasExtra("useCouponList")) {
			cn.zhui.client3641196.view.MListView view = new cn.zhui.client3641196.view.MListView(this);
			view.setData(this, actionItem, (unnamed.CouponListResponse) intent.getSerializableExtra("useCouponList"));
			page = view;
		}
		return page;
	}

	/** The page of a subclass that builds its own; null lets the extras decide. */
	protected View createPage() {
		return null;
	}

	/**
	 * Rebuilds the tab bar from tabs, so the selection and the listeners follow tabs.index after
	 * every change.
	 */
	private void showTabs() {
		tabBar.removeAllViews();
		// A missing or empty tab set hides the bar altogether.
		if (tabs == null || tabs.tabs.size() == 0) {
			tabBar.setVisibility(View.GONE);
			return;
		}
		for (int i = 0; i < tabs.tabs.size(); i++) {
			TextView tab = (TextView) getLayoutInflater().inflate(R.layout.tab_item, tabBar, false);
			tab.setText(((ActionItem) tabs.tabs.get(i)).name);
			tab.setSelected(i == tabs.index);
			// The selected tab and the others get different click listeners, so a tap on the
			// current tab is handled apart from a tap on another one.
			tab.setOnClickListener(i == tabs.index ? new ActivityPositionClickListener(this, i) : new ActivityIndexClickListener(this, i));
			// Width 0 with weight 1 gives each tab an equal share, e.g. four tabs on a 720 px bar
			// get 180 px each.
			tabBar.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
	}

	/**
	 * Marks tab index as shown; with open set, its page replaces this one's content.
	 */
	public void selectTab(int index, boolean open) {
		// A new InnerItem over the same list with only the index changed; tabs must be set, as
		// tabs.tabs is read, and index must be in range.
		tabs = new InnerItem(tabs.tabs, index);
		showTabs();
		if (open) {
			// The old page is removed first, so NavigationHelper loads the tab's page into an
			// empty container.
			touchLayout.removeAllViews();
			ActionItem tab = (ActionItem) tabs.tabs.get(index);
			setHeaderTitle(tab.name, null);
			NavigationHelper.open(this, tab, "", tabs, touchLayout);
		}
	}

	/** Loads the page again in place. */
	public void refresh() {
		// Without an ActionItem there is nothing to reload, and the page stays as it is.
		if (actionItem != null) {
			touchLayout.removeAllViews();
			NavigationHelper.open(this, actionItem, "", tabs, touchLayout);
		}
	}

	/** A page that reloads itself its own way takes the slide menu's refresh. */
	public void setRefreshListener(RefreshCallback listener) {
		// Replaces this activity, which onCreate set, as the receiver of the menu's refresh.
		menuBar.setRefreshListener(listener);
	}

	/**
	 * Sets the header's title; a given view takes the place of the menu button.
	 */
	public void setHeaderTitle(String title, View rightView) {
		header.titleView.setText(title);
		// With null, the header keeps the menu button and only the title changes.
		if (rightView != null) {
			((ViewGroup) header.contentView).removeAllViews();
			((ViewGroup) header.contentView).addView(rightView);
		}
	}

	/** Slides the page aside to uncover the menu, or back over it. */
	public void slidePanel(boolean open) {
		if (!loading) {
			// The task gets the menu's width and a step of 20 px, positive to open and negative to
			// close.
			new BaseActivityProgressTask(this).execute(menuBar.getLayoutParams().width, open ? 20 : -20);
		}
	}

	public void hideMenu() {
		// Toggles only when the menu is shown, so this never opens it.
		if (BaseMenuBar.isMenuShown(menuBar)) {
			menuBar.toggle();
		}
	}

	public void handleTouch() {
		hideMenu();
	}

	/**
	 * Sets the flag that keeps slidePanel from starting another slide.
	 */
	public static void setLoading(BaseActivity activity, boolean loading) {
		activity.loading = loading;
	}

	public static void setProgress(BaseActivity activity, int step) {
		// Adds step to the current offset, so the panel's position is the sum of all steps, e.g.
		// 36 steps of +20 put it 720 px to the right.
		activity.panel.setTranslationX(activity.panel.getTranslationX() + step);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarded after super, and only when a page has set a listener.
		if (activityResultListener != null) {
			activityResultListener.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The listener only hears the key code; the return value comes from the default handling,
		// so Back still works as usual.
		if (keyDownListener != null) {
			keyDownListener.onKeyDown(keyCode);
		}
		return super.onKeyDown(keyCode, event);
	}

	/** Shows a list reply's note for the user, when it has one. */
	public void handleResultInfo(String info) {
		// A note of length zero shows nothing; info must not be null.
		if (info.length() > 0) {
			android.widget.Toast.makeText(this, info, android.widget.Toast.LENGTH_SHORT).show();
		}
	}
}
