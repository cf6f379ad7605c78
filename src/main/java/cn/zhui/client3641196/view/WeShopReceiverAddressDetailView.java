/*
 * Shows one stored receiver address and its edit and make-default buttons. setData inflates the
 * layout, splits the region string into four text views, and fills in name, address and phone. The
 * buttons and the activity's result listener are each given an object that holds this view, and
 * those objects reach the view's state through the static accessors. setReceiverInfo lets them
 * swap the stored record. setData must run first, because every field starts null until then.
 */
package cn.zhui.client3641196.view;

import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import unnamed.AddressDetailResultListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverDetailEditListener;
import unnamed.ReceiverDetailSaveClickListener;
import unnamed.ReceiverInfo;

/**
 * One receiver address (type 200004): its region parts, name, address and phone, with edit (opens
 * 213, the form refills from what it returns) and make default (saves, returns 10003).
 */
public class WeShopReceiverAddressDetailView extends LinearLayout {
	private BaseActivity activity;
	/**
	 * The record on screen. setReceiverInfo replaces it but does not rewrite the text views, so a
	 * caller that swaps it must also set the texts through the view getters.
	 */
	private ReceiverInfo receiverInfo;
	private LoadingDialog progressDialog;
	private TextView provinceView;
	private TextView cityView;
	private TextView districtView;
	private TextView streetView;
	private TextView nameView;
	private TextView addressView;
	private TextView phoneView;

	public WeShopReceiverAddressDetailView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void setData(BaseActivity activity, ReceiverInfo info) {
		this.activity = activity;
		this.receiverInfo = info;
		// Attaches the layout's children to this view, so the findViewById calls below find them.
		// A second setData call would inflate a second copy under the first.
		inflate(activity, R.layout.we_shop_receiver_address_detail, this);
		provinceView = (TextView) findViewById(R.id.province_text);
		cityView = (TextView) findViewById(R.id.city_text);
		districtView = (TextView) findViewById(R.id.district_text);
		streetView = (TextView) findViewById(R.id.street_text);
		nameView = (TextView) findViewById(R.id.name);
		addressView = (TextView) findViewById(R.id.address_text);
		phoneView = (TextView) findViewById(R.id.phone_text);
		progressDialog = LoadingDialog.create(activity);
		// the region is "province city district address", as the address form builds it
		String[] regionParts = info.region.split(" ");
		// The split is on single spaces, so "A B C D" gives four parts. Fewer than four parts
		// throws ArrayIndexOutOfBoundsException at the first missing index, and a doubled space
		// yields an empty part that shifts the rest.
		provinceView.setText(regionParts[0]);
		cityView.setText(regionParts[1]);
		districtView.setText(regionParts[2]);
		streetView.setText(regionParts[3]);
		nameView.setText(info.name);
		addressView.setText(info.address);
		phoneView.setText(info.phone);
		findViewById(R.id.edit_button).setOnClickListener(new ReceiverDetailEditListener(this));
		findViewById(R.id.default_button).setOnClickListener(new ReceiverDetailSaveClickListener(this));
		activity.setHeaderTitle(activity.getString(R.string.addr_address), null);
		// Replaces whatever listener the activity held. From here on, the result of the edit
		// screen is delivered to this view's listener.
		activity.activityResultListener = new AddressDetailResultListener(this);
	}

	/**
	 * The static accessors take the view as an argument and return its fields as set by setData;
	 * they return null if called before setData.
	 */
	public static BaseActivity getBaseActivity(WeShopReceiverAddressDetailView view) {
		return view.activity;
	}

	public static Handler getUiHandler(WeShopReceiverAddressDetailView view) {
		return view.activity.handler;
	}

	public static LoadingDialog getProgressDialog(WeShopReceiverAddressDetailView view) {
		return view.progressDialog;
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressDetailView view) {
		return view.receiverInfo;
	}

	public static void setReceiverInfo(WeShopReceiverAddressDetailView view, ReceiverInfo info) {
		view.receiverInfo = info;
	}

	public static TextView getProvinceView(WeShopReceiverAddressDetailView view) {
		return view.provinceView;
	}

	public static TextView getCityView(WeShopReceiverAddressDetailView view) {
		return view.cityView;
	}

	public static TextView getDistrictView(WeShopReceiverAddressDetailView view) {
		return view.districtView;
	}

	public static TextView getStreetView(WeShopReceiverAddressDetailView view) {
		return view.streetView;
	}

	public static TextView getNameView(WeShopReceiverAddressDetailView view) {
		return view.nameView;
	}

	public static TextView getAddressView(WeShopReceiverAddressDetailView view) {
		return view.addressView;
	}

	public static TextView getPhoneView(WeShopReceiverAddressDetailView view) {
		return view.phoneView;
	}
}
