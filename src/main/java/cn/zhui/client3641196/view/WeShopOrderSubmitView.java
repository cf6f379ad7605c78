/*
 * Builds the one-item order form from an OrderSubmitResult and keeps the order's working money
 * state: discount, freight, extra fee and total. setData fills the views, seeds discount and
 * freight from the result, registers ReceiverSelectResultListener for pages that return a
 * receiver, and ends by working out the first total. Listener classes change the count, receiver,
 * coupon and fees through the static setters, then call recalculate to refresh the shown total.
 * The coupon hint and the coupon dialog both read the same orderInfo.coupons list. Every static
 * member that reads orderInfo, activity or a view needs setData to have run, or it throws
 * NullPointerException.
 */
package cn.zhui.client3641196.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import unnamed.CartItem;
import unnamed.DialogCloseListener;
import unnamed.LoadingDialog;
import unnamed.OrderCouponSelectListener;
import unnamed.OrderSubmitButtonClickListener;
import unnamed.OrderCouponDialogClickListener;
import unnamed.OrderSubmitRecalcClickListener;
import unnamed.OrderSubmitResult;
import unnamed.PriceQueryResult;
import unnamed.QuantityPickerClickListener;
import unnamed.ReceiverAddressClickListener;
import unnamed.ReceiverSelectResultListener;
import unnamed.SubmitDialogDismissListener;
import unnamed.SubmitItemAdapter;
import unnamed.SubmitViewClickListener;

/**
 * Buying one item (type 230): the shop (opens its page), the receiver (tap to choose or add one;
 * another area asks the price again), the item with its count (a dialog changes it within stock
 * and asks the price again), a coupon to choose, a note for the seller, the total (price times
 * count, less the shop offer or the coupon, plus freight; tap to work it out again) and submit.
 */
public class WeShopOrderSubmitView extends LinearLayout {
	public Context context;
	private BaseActivity activity;
	private OrderSubmitResult orderInfo;
	private PriceQueryResult priceResult;
	private LoadingDialog progressDialog;
	private Dialog countDialog;
	private View receiverLayout;
	private TextView receiverNameView;
	private TextView receiverPhoneView;
	private TextView receiverAddressView;
	private TextView addReceiverView;
	private TextView countView;
	private TextView couponView;
	private TextView couponHintView;
	private TextView totalView;
	private EditText commentEdit;
	/**
	 * Starts empty, not null, so appendDeliver builds "x" rather than "nullx".
	 */
	private String buyComment = "";
	private String deliver = "";
	/**
	 * Both stay 0 when the result has no receiver, until a chosen receiver sets them.
	 */
	private long receiverId;
	private int areaId;
	/**
	 * Stays -1 until setCouponId is called.
	 */
	private int couponId = -1;
	private int pendingCount;
	private boolean countChanged;
	/**
	 * Money kept as double; discount and freight come from the result, and extraFee is 0 until
	 * set.
	 */
	private double discount;
	private double freight;
	private double extraFee;
	private double total;

	public WeShopOrderSubmitView(Context context) {
		super(context);
		this.context = context;
		setOrientation(VERTICAL);
	}

	/**
	 * The order of steps matters: orderInfo must be stored before bindCouponHint, and totalView
	 * found before recalculate, since both read them.
	 */
	public void setData(BaseActivity activity, OrderSubmitResult info) {
		this.activity = activity;
		this.orderInfo = info;
		progressDialog = LoadingDialog.create(activity);
		activity.activityResultListener = new ReceiverSelectResultListener(this);
		inflate(activity, R.layout.we_shop_order_submit, this);
		TextView shop = (TextView) findViewById(R.id.shop_name);
		shop.setText(info.shopAction.name);
		shop.setOnClickListener(new SubmitViewClickListener(this));
		receiverLayout = findViewById(R.id.receiver_box);
		receiverNameView = (TextView) findViewById(R.id.receiver_name);
		receiverPhoneView = (TextView) findViewById(R.id.receiver_phone);
		receiverAddressView = (TextView) findViewById(R.id.receiver_address);
		addReceiverView = (TextView) findViewById(R.id.add_receiver);
		receiverLayout.setOnClickListener(new ReceiverAddressClickListener(this));
		addReceiverView.setOnClickListener(new ReceiverAddressClickListener(this));
		// Without a receiver the filled box is hidden and only the add link stays; with one it is
		// the other way round.
		if (info.receiver != null) {
			receiverNameView.setText(info.receiver.name);
			receiverPhoneView.setText(info.receiver.mobile);
			receiverAddressView.setText(info.receiver.address);
			addReceiverView.setVisibility(GONE);
			receiverId = info.receiver.id;
			areaId = info.receiver.areaId;
		} else {
			receiverLayout.setVisibility(GONE);
		}
		((TextView) findViewById(R.id.name)).setText(info.item.name + " " + info.item.sku);
		((TextView) findViewById(R.id.price)).setText(info.item.price.format());
		countView = (TextView) findViewById(R.id.count);
		// Joined to "" so setText gets a string; an int would be taken as a resource id and fail
		// to resolve.
		countView.setText("" + info.item.buyCount);
		countView.setOnClickListener(new QuantityPickerClickListener(this));
		couponView = (TextView) findViewById(R.id.coupon);
		couponView.setText(R.string.offer_choose);
		couponView.setOnClickListener(new OrderCouponDialogClickListener(this));
		couponHintView = (TextView) findViewById(R.id.coupon_hint);
		bindCouponHint(activity, couponHintView);
		commentEdit = (EditText) findViewById(R.id.comment);
		// Only the starting values; later changes go through setDiscount and setFreight and show
		// after the next recalculate.
		discount = info.discount;
		freight = info.freight;
		totalView = (TextView) findViewById(R.id.total);
		totalView.setOnClickListener(new OrderSubmitRecalcClickListener(this));
		recalculate(this);
		findViewById(R.id.submit).setOnClickListener(new OrderSubmitButtonClickListener(this));
	}

	/** Says how many coupons there are to choose from. */
	public void bindCouponHint(Context context, TextView hint) {
		// Counts only coupons whose type is not 0; for types 0, 1 and 2 the hint shows 2. Each
		// entry must be a CartItem or the cast throws.
		int count = 0;
		for (Object coupon : orderInfo.coupons) {
			if (((CartItem) coupon).type != 0) {
				count++;
			}
		}
		hint.setText(context.getString(R.string.coupon_hint, count));
	}

	/** The total again from price, count, the shop offer, freight and the extra fee. */
	public static void recalculate(WeShopOrderSubmitView view) {
		// For a price of "12.50", a count of 2, a discount of 5, freight of 8 and no extra fee: 25
		// - 5 + 8 = 28. A price value that is not a number throws NumberFormatException here.
		view.total = Double.parseDouble(view.orderInfo.item.price.value) * view.orderInfo.item.buyCount - view.discount + view.freight + view.extraFee;
		// Rounded half-up to two places, so 28 shows as "¥28.00".
		view.totalView.setText(getPricePrefix(view) + String.format("%.2f", view.total));
	}

	/** Lists the coupons to take one. */
	public static void showCouponDialog(WeShopOrderSubmitView view) {
		// A new dialog and list each call; nothing is kept between openings.
		Dialog dialog = new Dialog(view.activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout box = new LinearLayout(view.activity);
		box.setOrientation(VERTICAL);
		ListView list = new ListView(view.activity);
		// The same list bindCouponHint counts, so the hint and the dialog agree.
		list.setAdapter(new SubmitItemAdapter(view, view.activity, view.orderInfo.coupons));
		// The dialog is passed in so the listener can act on it after a pick; cancel gets it the
		// same way.
		list.setOnItemClickListener(new OrderCouponSelectListener(view, dialog));
		box.addView(list);
		Button close = new Button(view.activity);
		close.setText(R.string.cancel);
		close.setOnClickListener(new DialogCloseListener(view, dialog));
		box.addView(close);
		dialog.setContentView(box);
		dialog.show();
	}

	/**
	 * Static and taking the view, so listener classes can raise it; the OK button gets
	 * SubmitDialogDismissListener bound to this view.
	 */
	public static void showMessage(WeShopOrderSubmitView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.notice).setMessage(message)
				.setPositiveButton(R.string.ok, new SubmitDialogDismissListener(view)).show();
	}

	public static BaseActivity getHostActivity(WeShopOrderSubmitView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopOrderSubmitView view) {
		return view.activity.handler;
	}

	public static OrderSubmitResult getOrderInfo(WeShopOrderSubmitView view) {
		return view.orderInfo;
	}

	public static OrderSubmitResult.BuyItem getBuyItem(WeShopOrderSubmitView view) {
		return view.orderInfo.item;
	}

	public static void setPriceResult(WeShopOrderSubmitView view, PriceQueryResult result) {
		view.priceResult = result;
	}

	public static LoadingDialog getProgressDialog(WeShopOrderSubmitView view) {
		return view.progressDialog;
	}

	/**
	 * Null until setCountDialog is called.
	 */
	public static Dialog getCountDialog(WeShopOrderSubmitView view) {
		return view.countDialog;
	}

	public static void setCountDialog(WeShopOrderSubmitView view, Dialog dialog) {
		view.countDialog = dialog;
	}

	public static View getReceiverLayout(WeShopOrderSubmitView view) {
		return view.receiverLayout;
	}

	public static TextView getReceiverNameView(WeShopOrderSubmitView view) {
		return view.receiverNameView;
	}

	public static TextView getReceiverPhoneView(WeShopOrderSubmitView view) {
		return view.receiverPhoneView;
	}

	public static TextView getReceiverAddressView(WeShopOrderSubmitView view) {
		return view.receiverAddressView;
	}

	public static TextView getAddReceiverView(WeShopOrderSubmitView view) {
		return view.addReceiverView;
	}

	public static TextView getCountView(WeShopOrderSubmitView view) {
		return view.countView;
	}

	public static TextView getCouponView(WeShopOrderSubmitView view) {
		return view.couponView;
	}

	public static TextView getCouponHintView(WeShopOrderSubmitView view) {
		return view.couponHintView;
	}

	public static TextView getTotalView(WeShopOrderSubmitView view) {
		return view.totalView;
	}

	public static EditText getCommentEdit(WeShopOrderSubmitView view) {
		return view.commentEdit;
	}

	/**
	 * The same prefix whatever the view; recalculate puts it before every total.
	 */
	public static String getPricePrefix(WeShopOrderSubmitView view) {
		return "¥";
	}

	public static String getBuyComment(WeShopOrderSubmitView view) {
		return view.buyComment;
	}

	public static void setBuyComment(WeShopOrderSubmitView view, String comment) {
		view.buyComment = comment;
	}

	public static String getDeliver(WeShopOrderSubmitView view) {
		return view.deliver;
	}

	/**
	 * Appends, never replaces: "a" then "b" gives "ab".
	 */
	public static void appendDeliver(WeShopOrderSubmitView view, String param) {
		view.deliver += param;
	}

	public static long getReceiverId(WeShopOrderSubmitView view) {
		return view.receiverId;
	}

	public static void setReceiverId(WeShopOrderSubmitView view, long receiverId) {
		view.receiverId = receiverId;
	}

	public static int getAreaId(WeShopOrderSubmitView view) {
		return view.areaId;
	}

	public static void setAreaId(WeShopOrderSubmitView view, int areaId) {
		view.areaId = areaId;
	}

	public static int getCouponId(WeShopOrderSubmitView view) {
		return view.couponId;
	}

	public static void setCouponId(WeShopOrderSubmitView view, int couponId) {
		view.couponId = couponId;
	}

	public static int getPendingCount(WeShopOrderSubmitView view) {
		return view.pendingCount;
	}

	public static void setPendingCount(WeShopOrderSubmitView view, int count) {
		view.pendingCount = count;
	}

	public static boolean isCountChanged(WeShopOrderSubmitView view) {
		return view.countChanged;
	}

	public static void setCountChanged(WeShopOrderSubmitView view, boolean changed) {
		view.countChanged = changed;
	}

	public static double getDiscount(WeShopOrderSubmitView view) {
		return view.discount;
	}

	/**
	 * Changes to discount, freight or extra fee reach the total only at the next recalculate.
	 */
	public static void setDiscount(WeShopOrderSubmitView view, double discount) {
		view.discount = discount;
	}

	public static double getFreight(WeShopOrderSubmitView view) {
		return view.freight;
	}

	public static void setFreight(WeShopOrderSubmitView view, double freight) {
		view.freight = freight;
	}

	public static double getExtraFee(WeShopOrderSubmitView view) {
		return view.extraFee;
	}

	public static void setExtraFee(WeShopOrderSubmitView view, double fee) {
		view.extraFee = fee;
	}

	public static double getTotal(WeShopOrderSubmitView view) {
		return view.total;
	}

	/**
	 * These three change the stored total without touching totalView, and the next recalculate
	 * overwrites them with the value worked out from price, count and fees.
	 */
	public static void setTotal(WeShopOrderSubmitView view, double total) {
		view.total = total;
	}

	public static void addToTotal(WeShopOrderSubmitView view, double amount) {
		view.total += amount;
	}

	public static void subtractFromTotal(WeShopOrderSubmitView view, double amount) {
		view.total -= amount;
	}
}
