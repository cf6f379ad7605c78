/*
 * Member centre screen. bindData inflates the layout, ties each order badge and entry row to a
 * listener holding this view, shows the avatar, then either shows the user's card or hides it.
 * Finally it starts an order-count load on a new thread. Every touch passes through
 * dispatchTouchEvent into a shared PullTracker before the children see it, so pull-to-refresh can
 * be tracked whichever child takes the event. The listener and task classes drive the screen
 * through the static methods: refresh, setProgress, setAvatar and showError. Those methods read
 * and write the fields that bindData sets.
 */
package cn.zhui.client3641196.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import cn.zhui.client3641196.component.RoundImageView;
import unnamed.UserInfoOptionsListener;
import unnamed.ActionItem;
import unnamed.FilterType3ClickListener;
import unnamed.FilterType4ClickListener;
import unnamed.FilterType5ClickListener;
import unnamed.FilterType8ClickListener;
import unnamed.ListItem;
import unnamed.OrderCountLoadTask;
import unnamed.ProductClickListener;
import unnamed.PullTracker;
import unnamed.ShopAvatarLoadTask;
import unnamed.ShopBannerClickListener;
import unnamed.ShopMoreClickListener;
import unnamed.ShopEntry;
import unnamed.ShopFirstItemClickListener;
import unnamed.ShopFooterClickListener;
import unnamed.ShopGoodsClickListener;
import unnamed.ShopGoodsSecondClickListener;
import unnamed.ShopHomePageClickListener;
import unnamed.ShopItem;
import unnamed.ShopPullTouchListener;
import unnamed.ShopRequestClickListener;
import unnamed.ShopSecondItemClickListener;
import unnamed.ShopSectionFirstClickListener;
import unnamed.ShopSectionSecondClickListener;
import unnamed.ShopSectionThirdClickListener;
import unnamed.UserInfoActionClickListener;
import unnamed.UserInfoActivityResultListener;
import unnamed.UserInfoAvatarTask;
import unnamed.UserInfoErrorRunnable;
import unnamed.UserInfoFilterClickListener;
import unnamed.UserInfoRequestListener;
import unnamed.UserInfoResponse;

/**
 * The member centre: avatar and name, a badge with the count of the user's orders in each state
 * (a tap opens my orders with that filter), entries to other pages, and the user's card. Pulling
 * it down reloads the counts; returning from my orders or the personal page reloads.
 */
public class WeShopUserInfoView extends LinearLayout {
	private BaseActivity activity;
	private UserInfoResponse detailHolder;
	/**
	 * Only stored and read through setActionType and getActionType; nothing in this class branches
	 * on it.
	 */
	private int actionType;
	/**
	 * Created once with the view and never replaced, so every touch event and every holder of
	 * getPullState sees the same tracking state.
	 */
	private final PullTracker pullState = new PullTracker();
	private View headerView;
	private View refreshIndicator;
	private View scrollView;
	private RoundImageView avatarView;
	private View loadingView;
	/**
	 * Five slots in filter order: wait-pay, wait-ship, wait-receive, wait-comment and refund,
	 * matching the badge getters at the end of the class.
	 */
	private TextView[] badges = new TextView[5];
	private View detailContainer;
	private View optionsButton;

	public WeShopUserInfoView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void bindData(BaseActivity activity, ActionItem action, UserInfoResponse data) {
		this.activity = activity;
		detailHolder = data;
		inflate(activity, R.layout.we_shop_user_info, this);
		headerView = findViewById(R.id.uc_header);
		refreshIndicator = findViewById(R.id.uc_release);
		scrollView = findViewById(R.id.uc_scroll);
		avatarView = (RoundImageView) findViewById(R.id.uc_avatar);
		loadingView = findViewById(R.id.uc_loading);
		detailContainer = findViewById(R.id.uc_card);
		optionsButton = findViewById(R.id.uc_options);
		optionsButton.setOnClickListener(new UserInfoOptionsListener(this));
		((TextView) findViewById(R.id.title)).setText(data.name);
		ViewGroup filters = (ViewGroup) findViewById(R.id.uc_filters);
		// Expects at least five children under the filters group, each a ViewGroup whose second
		// child is a TextView. A shorter or different layout throws here.
		for (int i = 0; i < badges.length; i++) {
			badges[i] = (TextView) ((ViewGroup) filters.getChildAt(i)).getChildAt(1);
		}
		// The listeners are attached by child index in the same order as the badges, so child i's
		// tap and badges[i] describe the same order state.
		filters.getChildAt(0).setOnClickListener(new FilterType3ClickListener(this));
		filters.getChildAt(1).setOnClickListener(new FilterType4ClickListener(this));
		filters.getChildAt(2).setOnClickListener(new FilterType5ClickListener(this));
		filters.getChildAt(3).setOnClickListener(new FilterType8ClickListener(this));
		filters.getChildAt(4).setOnClickListener(new UserInfoFilterClickListener(this));
		ViewGroup entries = (ViewGroup) findViewById(R.id.uc_entries);
		// The first two entry rows share one listener class and differ only by the action type
		// passed in, 232 and 200009.
		entries.getChildAt(0).setOnClickListener(new UserInfoActionClickListener(this, 232));
		entries.getChildAt(1).setOnClickListener(new UserInfoActionClickListener(this, 200009));
		entries.getChildAt(2).setOnClickListener(new UserInfoRequestListener(this));
		entries.getChildAt(3).setOnClickListener(new ShopRequestClickListener(this));
		scrollView.setOnTouchListener(new ShopPullTouchListener(this));
		// Replaces the activity's previous result listener, so results from screens opened here
		// come back to this view.
		activity.activityResultListener = new UserInfoActivityResultListener(this);
		// Calls run() directly rather than on a thread, so the avatar task runs on the caller's
		// thread before the card is set up.
		new UserInfoAvatarTask(this).run();
		// A response without an item hides the whole card. Otherwise the card is filled from the
		// item, with its detail as the status text.
		if (data.item == null) {
			detailContainer.setVisibility(GONE);
		} else {
			showDetail(data.item, data.item.detail);
		}
		// Runs off the calling thread, so bindData returns before any count arrives. refresh and
		// reloadMyOrders start the same task again.
		new Thread(new OrderCountLoadTask(this)).start();
	}

	/** Shows the card of item, with its text detail; each of its parts opens its action. */
	public void showDetail(ListItem item, String detail) {
		RoundImageView avatar = (RoundImageView) detailContainer.findViewById(R.id.icon);
		// Posted to the UI handler, so the card avatar loads after the current UI work, not inside
		// this call.
		activity.handler.post(new ShopAvatarLoadTask(this, item, avatar));
		avatar.setOnClickListener(new ShopHomePageClickListener(this, item));
		((TextView) detailContainer.findViewById(R.id.name)).setText(item.user.name);
		((TextView) detailContainer.findViewById(R.id.status)).setText(detail);
		// Uses top entries at indices 1 and 2, not 0. The item must carry at least three top
		// entries, three section entries and one shop item, or the get calls throw
		// IndexOutOfBoundsException.
		bind(R.id.uc_top1, ((ShopEntry) item.top.entries.get(1)).name, new ShopFirstItemClickListener(this, item));
		bind(R.id.uc_top2, ((ShopEntry) item.top.entries.get(2)).name, new ShopSecondItemClickListener(this, item));
		bind(R.id.uc_more, item.top.moreAction.name, new ShopMoreClickListener(this, item));
		bind(R.id.uc_section1, ((ShopEntry) item.section.entries.get(0)).name, new ShopSectionFirstClickListener(this, item));
		bind(R.id.uc_section2, ((ShopEntry) item.section.entries.get(1)).name, new ShopSectionSecondClickListener(this, item));
		bind(R.id.uc_section3, ((ShopEntry) item.section.entries.get(2)).name, new ShopSectionThirdClickListener(this, item));
		bind(R.id.uc_banner, item.banner.name, new ShopBannerClickListener(this, item));
		bind(R.id.uc_goods, item.goods.name, new ShopGoodsClickListener(this, item));
		bind(R.id.uc_product, ((ShopItem) item.content.shopItems.get(0)).title, new ProductClickListener(this, item));
		bind(R.id.uc_footer, item.footer.name, new ShopFooterClickListener(this, item));
		ImageView goodsImage = (ImageView) detailContainer.findViewById(R.id.image);
		goodsImage.setOnClickListener(new ShopGoodsSecondClickListener(this, item));
		activity.imageLoader.loadImage(activity, item.goods.imageUrl, goodsImage, activity.defaultImage, 0, 0, null, 0);
	}

	/**
	 * Looks up the id inside the card only, so every id passed here must belong to the card's
	 * layout, and the view must be a TextView.
	 */
	private void bind(int id, String text, OnClickListener listener) {
		TextView view = (TextView) detailContainer.findViewById(id);
		view.setText(text);
		view.setOnClickListener(listener);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Marks the scroll view as at the top when it is at scroll position 0, or when it is null
		// because bindData has not run yet. Tracking happens before dispatch, so it still sees
		// events that a child consumes.
		pullState.track(event, scrollView == null || scrollView.getScrollY() == 0);
		return super.dispatchTouchEvent(event);
	}

	/** A pull released far enough: shows the loading line and loads the counts again. */
	public static void refresh(WeShopUserInfoView view) {
		// Swaps the release hint for the loading line before the new count load starts.
		view.refreshIndicator.setVisibility(GONE);
		view.loadingView.setVisibility(VISIBLE);
		new Thread(new OrderCountLoadTask(view)).start();
	}

	/** Back from my orders: the counts may have changed. */
	public static void reloadMyOrders(WeShopUserInfoView view) {
		new Thread(new OrderCountLoadTask(view)).start();
	}

	/** Moves the pulled-down header by step pixels. */
	public static void setProgress(WeShopUserInfoView view, int step) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.headerView.getLayoutParams();
		// The step adds to the current margin, so steps accumulate and may be negative. For
		// example, starting at 0, steps of 10, 10 and -5 leave the header at 15.
		params.topMargin += step;
		view.headerView.setLayoutParams(params);
	}

	public static void setAvatar(WeShopUserInfoView view, String avatarUrl) {
		// The URL is stored in the response first because UserInfoAvatarTask reads it from there.
		// The task then runs on the caller's thread.
		view.detailHolder.avatarUrl = avatarUrl;
		new UserInfoAvatarTask(view).run();
	}

	/** Shows message in a dialog; may be called from any thread. */
	public static void showError(WeShopUserInfoView view, Activity activity, String message) {
		// Posting builds the dialog on the UI thread. The handler comes from the view's own
		// activity, while the dialog is built on the activity passed in.
		view.activity.handler.post(new UserInfoErrorRunnable(view, activity, message));
	}

	public static BaseActivity getActivity(WeShopUserInfoView view) { return view.activity; }
	public static Handler getHandler(WeShopUserInfoView view) { return view.activity.handler; }
	public static UserInfoResponse getDetailHolder(WeShopUserInfoView view) { return view.detailHolder; }
	/**
	 * Reads from the response, so it throws NullPointerException before bindData has stored one.
	 */
	public static String getHideAccount(WeShopUserInfoView view) { return view.detailHolder.hideAccount; }
	public static int getActionType(WeShopUserInfoView view) { return view.actionType; }
	public static void setActionType(WeShopUserInfoView view, int actionType) { view.actionType = actionType; }
	public static PullTracker getPullState(WeShopUserInfoView view) { return view.pullState; }
	public static View getHeaderView(WeShopUserInfoView view) { return view.headerView; }
	public static View getRefreshIndicator(WeShopUserInfoView view) { return view.refreshIndicator; }
	public static View getLoadingView(WeShopUserInfoView view) { return view.loadingView; }
	public static RoundImageView getAvatarView(WeShopUserInfoView view) { return view.avatarView; }
	public static View getDetailContainer(WeShopUserInfoView view) { return view.detailContainer; }
	public static TextView getWaitPayBadge(WeShopUserInfoView view) { return view.badges[0]; }
	public static TextView getWaitShipBadge(WeShopUserInfoView view) { return view.badges[1]; }
	public static TextView getWaitReceiveBadge(WeShopUserInfoView view) { return view.badges[2]; }
	public static TextView getWaitCommentBadge(WeShopUserInfoView view) { return view.badges[3]; }
	public static TextView getRefundBadge(WeShopUserInfoView view) { return view.badges[4]; }
}
