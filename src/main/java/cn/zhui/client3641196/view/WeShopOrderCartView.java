/*
 * Builds the checkout screen from an OrderCartResult and keeps its running price. setData wires
 * the receiver box and sorts the groups: unnamed ones become shop rows with info rows and offers
 * keyed by group id, named ones become seller-note entries. It also makes a SelectedSpec and value
 * list per choice, fills two lists and calls showTotals. showTotals works out the discount again
 * from the selected offers and redraws the total; addPrice, removePrice and setFreight change the
 * other parts. showSpecDialog and selectPromotion open pickers whose listeners act on this view,
 * and the comment and coupon parameters are built by appending.
 */
package cn.zhui.client3641196.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import unnamed.CartAdapter;
import unnamed.SellerComment;
import unnamed.CartGroup;
import unnamed.CartItem;
import unnamed.CartItemInfo;
import unnamed.CartSummaryAdapter;
import unnamed.LoadingDialog;
import unnamed.OrderCartDismissListener;
import unnamed.OrderCartNavigateListener;
import unnamed.OrderCartReceiverClickListener;
import unnamed.OrderCartReceiverResultListener;
import unnamed.OrderCartResult;
import unnamed.OrderCartSpecClickListener;
import unnamed.OrderCartSpecRowListener;
import unnamed.OrderCartSubmitClickListener;
import unnamed.PromotionSelectListener;
import unnamed.SelectedSpec;
import unnamed.SpecItem;
import unnamed.XmlNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Checking out the cart (type 251): the receiver (tap to choose or add one; a new one is quoted
 * freight), a row per shop with its offers and info rows and a note row for its seller, the
 * checkout's choices (coupons, each value adding its price), the total (goods plus choices, less
 * the offers taken, plus freight) and submit.
 */
public class WeShopOrderCartView extends LinearLayout {
	/** Per shop row's group id: its offers (CartItem) and its info rows (CartItemInfo). */
	public HashMap cartItemMap = new HashMap();
	/**
	 * Maps a group id to that group's CartItemInfo list, the same list object that shopGroups
	 * holds.
	 */
	public HashMap itemInfoMap = new HashMap();
	/** Each shop's info rows, the freight row first. */
	public ArrayList shopGroups = new ArrayList();
	/**
	 * Index i of specItems, selectedSpecs and cartInfo.specs all describe choice i, and
	 * showSpecDialog relies on this.
	 */
	public ArrayList<ArrayList<SpecItem>> specItems = new ArrayList<ArrayList<SpecItem>>();
	public ArrayList<SelectedSpec> selectedSpecs = new ArrayList<SelectedSpec>();
	/** A SellerComment per shop: its group id and the note for the seller. */
	public ArrayList sellerComments = new ArrayList();
	private BaseActivity activity;
	private OrderCartResult cartInfo;
	private CartAdapter adapter;
	private ArrayAdapter specAdapter;
	private LoadingDialog loadingDialog;
	private TextView receiverNameView;
	private TextView receiverAddressView;
	private TextView addReceiverView;
	private TextView totalView;
	/**
	 * Stored as a long here while lastReceiverId is an int; setData starts both from the same
	 * receiver id.
	 */
	private long receiverId;
	private int lastReceiverId;
	/**
	 * Starts at -1 and is written only by setSelectedPromotionId.
	 */
	private int selectedPromotionId = -1;
	/**
	 * Goods total plus any choice prices added. Discount and freight are kept apart and only
	 * combined in showTotals.
	 */
	private double totalPrice;
	private double discount;
	private double freight;
	/**
	 * Both start empty and only grow by appending, so the pieces run together unless each one
	 * brings its own separator.
	 */
	private String commentParams = "";
	private String couponParams = "";

	public WeShopOrderCartView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void setData(BaseActivity activity, OrderCartResult info) {
		this.activity = activity;
		this.cartInfo = info;
		loadingDialog = LoadingDialog.create(activity);
		// Set before the layout is built; it replaces any earlier result listener on the activity.
		activity.activityResultListener = new OrderCartReceiverResultListener(this);
		inflate(activity, R.layout.we_shop_order_cart, this);
		TextView action = (TextView) findViewById(R.id.cart_action);
		// With no action, the link is hidden.
		if (info.action != null) {
			action.setText(info.action.name);
			action.setOnClickListener(new OrderCartNavigateListener(this));
		} else {
			action.setVisibility(GONE);
		}
		receiverNameView = (TextView) findViewById(R.id.receiver_name);
		receiverAddressView = (TextView) findViewById(R.id.receiver_address);
		addReceiverView = (TextView) findViewById(R.id.add_receiver);
		findViewById(R.id.receiver_box).setOnClickListener(new OrderCartReceiverClickListener(this));
		if (info.receiver != null) {
			// The line reads: the label, one space, the name, two spaces, then the mobile number.
			receiverNameView.setText(activity.getString(R.string.receiver_name) + " " + info.receiver.name + "  " + info.receiver.mobile);
			receiverAddressView.setText(info.receiver.address);
			addReceiverView.setVisibility(GONE);
			receiverId = info.receiver.id;
			lastReceiverId = info.receiver.id;
		} else {
			// Without a receiver, both lines hide, add_receiver stays visible, and receiverId
			// stays 0.
			receiverNameView.setVisibility(GONE);
			receiverAddressView.setVisibility(GONE);
		}
		for (CartGroup group : info.groups) {
			// An unnamed group becomes a shop row. A named one only gets a seller-note entry, with
			// no info rows or offers.
			if (group.name == null) {
				ArrayList infos = new ArrayList();
				for (XmlNode row : group.infos) {
					CartItemInfo item = new CartItemInfo(this);
					item.label = row.getText("Label");
					item.type = row.getInt("Type");
					item.name = row.getText("Name");
					infos.add(item);
				}
				// The same list is mapped and also appended to shopGroups. A repeated group id
				// overwrites the map entries but adds a second shopGroups entry.
				itemInfoMap.put(group.groupId, infos);
				cartItemMap.put(group.groupId, group.promotions);
				shopGroups.add(infos);
			} else {
				SellerComment comment = new SellerComment(this);
				comment.groupId = group.groupId;
				sellerComments.add(comment);
			}
		}
		for (OrderCartResult.Spec spec : info.specs) {
			SelectedSpec selected = new SelectedSpec(this);
			selected.specId = spec.specId;
			selectedSpecs.add(selected);
			specItems.add(spec.values);
		}
		// The adapter gets every group, named or not, so its rows cover both kinds.
		adapter = new CartAdapter(this, info.groups, activity);
		((ListView) findViewById(R.id.list)).setAdapter(adapter);
		// ArrayAdapter shows each Spec through its toString.
		specAdapter = new ArrayAdapter(activity, android.R.layout.simple_list_item_1, info.specs);
		ListView specList = (ListView) findViewById(R.id.spec_list);
		specList.setAdapter(specAdapter);
		specList.setOnItemClickListener(new OrderCartSpecRowListener(this));
		totalView = (TextView) findViewById(R.id.total);
		// Starts the running total. Freight is held apart, so setFreight can replace it without
		// touching the goods.
		totalPrice = info.goodsTotal;
		freight = info.freight;
		findViewById(R.id.submit).setOnClickListener(new OrderCartSubmitClickListener(this));
		// Works out the first total only after every map and list above is filled.
		showTotals(this);
	}

	/** Lists the info rows in the layout, one "name  label" line each. */
	public void fillInfoLayout(List infos, LinearLayout layout) {
		// Clears the layout first, so a second call replaces the lines instead of adding to them.
		layout.removeAllViews();
		for (Object info : infos) {
			TextView line = new TextView(activity);
			line.setText(((CartItemInfo) info).name + "  " + ((CartItemInfo) info).label);
			layout.addView(line);
		}
	}

	/** Works the discount out again from the offers taken, and shows the rows and the total. */
	public static void showTotals(WeShopOrderCartView view) {
		// Reset before summing, so repeated calls do not count the same offer twice.
		view.discount = 0;
		for (Object items : view.cartItemMap.values()) {
			for (Object item : (ArrayList) items) {
				// Only selected offers with a nonzero type count; for example, two taken offers
				// worth 5 and 3.50 give a discount of 8.50.
				if (((CartItem) item).selected && ((CartItem) item).type != 0) {
					// A benefit value that is not a number throws NumberFormatException here.
					view.discount += Double.parseDouble(((CartItem) item).benefit.value);
				}
			}
		}
		// The adapter redraws, so rows can reflect the selection changes.
		view.adapter.notifyDataSetChanged();
		// Goods minus discount plus freight, to two places; for example, 100 - 8.50 + 10 shows the
		// symbol then 101.50. String.format follows the default locale, so the decimal mark can be
		// a comma.
		view.totalView.setText(view.cartInfo.symbol + String.format("%.2f", view.totalPrice - view.discount + view.freight));
	}

	/** Lists a shop's offers to take one. */
	public static void selectPromotion(WeShopOrderCartView view, int groupId, List infos, ArrayList items) {
		// The dialog shows the items through CartSummaryAdapter, and a pick goes to
		// PromotionSelectListener with the same list.
		new AlertDialog.Builder(view.activity).setTitle(R.string.offer_choose)
				.setAdapter(new CartSummaryAdapter(view, view.activity, items), new PromotionSelectListener(view, items))
				.setNegativeButton(R.string.cancel, new OrderCartDismissListener(view)).show();
	}

	/** Lists the values of a choice to pick one. */
	public static void showSpecDialog(WeShopOrderCartView view, int position) {
		Dialog dialog = new Dialog(view.activity);
		// position indexes specs and specItems alike, so both must keep the order setData built
		// them in.
		dialog.setTitle(view.cartInfo.specs.get(position).name);
		ListView values = new ListView(view.activity);
		values.setAdapter(new ArrayAdapter(view.activity, android.R.layout.simple_list_item_1, view.specItems.get(position)));
		// The listener is given the choice's position and this dialog along with the view.
		values.setOnItemClickListener(new OrderCartSpecClickListener(view, position, dialog));
		dialog.setContentView(values);
		dialog.show();
	}

	public static void showMessage(WeShopOrderCartView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.notice).setMessage(message)
				.setPositiveButton(R.string.ok, new OrderCartDismissListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopOrderCartView view) {
		return view.activity;
	}

	public static OrderCartResult getCartInfo(WeShopOrderCartView view) {
		return view.cartInfo;
	}

	public static String getCartId(WeShopOrderCartView view) {
		return view.cartInfo.cartId;
	}

	public static CartAdapter getAdapter(WeShopOrderCartView view) {
		return view.adapter;
	}

	public static BaseAdapter getSpecAdapter(WeShopOrderCartView view) {
		return view.specAdapter;
	}

	public static LoadingDialog getLoadingDialog(WeShopOrderCartView view) {
		return view.loadingDialog;
	}

	public static Handler getUiHandler(WeShopOrderCartView view) {
		return view.activity.handler;
	}

	public static TextView getReceiverNameView(WeShopOrderCartView view) {
		return view.receiverNameView;
	}

	public static TextView getReceiverAddressView(WeShopOrderCartView view) {
		return view.receiverAddressView;
	}

	public static TextView getAddReceiverView(WeShopOrderCartView view) {
		return view.addReceiverView;
	}

	public static TextView priceView(WeShopOrderCartView view) {
		return view.totalView;
	}

	public static String priceSymbol(WeShopOrderCartView view) {
		return view.cartInfo.symbol;
	}

	public static long getReceiverId(WeShopOrderCartView view) {
		return view.receiverId;
	}

	public static void setReceiverId(WeShopOrderCartView view, long receiverId) {
		view.receiverId = receiverId;
	}

	public static int getLastReceiverId(WeShopOrderCartView view) {
		return view.lastReceiverId;
	}

	public static void setLastReceiverId(WeShopOrderCartView view, int receiverId) {
		view.lastReceiverId = receiverId;
	}

	public static void setSelectedPromotionId(WeShopOrderCartView view, int id) {
		view.selectedPromotionId = id;
	}

	public static double totalPrice(WeShopOrderCartView view) {
		return view.totalPrice;
	}

	public static void addPrice(WeShopOrderCartView view, double price) {
		// Changes only the goods part; the shown total follows only after showTotals runs again.
		view.totalPrice += price;
	}

	public static void removePrice(WeShopOrderCartView view, double price) {
		// Lowers the goods part by the given price; the shown total stays unchanged until
		// showTotals runs.
		view.totalPrice -= price;
	}

	public static double discount(WeShopOrderCartView view) {
		return view.discount;
	}

	public static double freight(WeShopOrderCartView view) {
		return view.freight;
	}

	public static void setFreight(WeShopOrderCartView view, double freight) {
		// Replaces the freight outright; like the price changes, it needs showTotals to reach the
		// label.
		view.freight = freight;
	}

	public static void appendComment(WeShopOrderCartView view, String param) {
		// Appends with no separator; for example, "a" then "b" gives "ab".
		view.commentParams += param;
	}

	public static String getCommentParams(WeShopOrderCartView view) {
		return view.commentParams;
	}

	public static void appendCoupon(WeShopOrderCartView view, String param) {
		view.couponParams += param;
	}

	public static String getCouponParams(WeShopOrderCartView view) {
		return view.couponParams;
	}
}
