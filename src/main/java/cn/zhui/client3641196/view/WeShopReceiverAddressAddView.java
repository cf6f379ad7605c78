/*
 * Drives the receiver address form in two modes chosen by setData: modify fills the fields from
 * the given receiver, add starts from a new empty ReceiverInfo. A row click hands off to
 * AddressAddCityClickListener, and ReceiverCityResultListener, registered as the activity's result
 * listener, takes the pick that comes back. Saving goes through ReceiverSaveClickListener, which
 * reaches the fields, the mode and the receiver through the static accessors. The progress dialog
 * is public and created in setData, so it is null before that call.
 */
package cn.zhui.client3641196.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import unnamed.AddressAddCityClickListener;
import unnamed.EmptyDialogClickListener2;
import unnamed.LoadingDialog;
import unnamed.ReceiverCityResultListener;
import unnamed.ReceiverInfo;
import unnamed.ReceiverSaveClickListener;

import java.util.ArrayList;

/**
 * The address form (211 add, 213 modify): region picked through the city picker, address, name,
 * mobile, post code and default flag. Saving adds (returns 10003) or updates (returns 10001) the
 * receiver.
 */
public class WeShopReceiverAddressAddView extends LinearLayout {
	public LoadingDialog progressDialog;
	private BaseActivity activity;
	private ReceiverInfo receiverInfo;
	private boolean modify;
	/**
	 * Null until setSelectedCities is called.
	 */
	private ArrayList selectedCities;
	private TextView provinceText;
	private TextView cityText;
	private TextView districtText;
	private EditText addressInput;
	private EditText nameInput;
	private EditText mobileInput;
	private EditText postCodeInput;
	private CheckBox defaultCheck;

	public WeShopReceiverAddressAddView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/** In modify mode the form shows the given receiver; a first address is marked default. */
	public void setData(BaseActivity activity, boolean modify, ReceiverInfo info, boolean first) {
		this.activity = activity;
		this.modify = modify;
		// In add mode the given info is not used; a new empty ReceiverInfo is filled instead.
		this.receiverInfo = modify ? info : new ReceiverInfo();
		inflate(activity, R.layout.we_shop_receiver_address_add, this);
		provinceText = (TextView) findViewById(R.id.province_text);
		cityText = (TextView) findViewById(R.id.city_text);
		districtText = (TextView) findViewById(R.id.district_text);
		addressInput = (EditText) findViewById(R.id.address_input);
		nameInput = (EditText) findViewById(R.id.name_input);
		mobileInput = (EditText) findViewById(R.id.mobile_input);
		postCodeInput = (EditText) findViewById(R.id.postcode_input);
		defaultCheck = (CheckBox) findViewById(R.id.default_check);
		progressDialog = LoadingDialog.create(activity);
		if (modify) {
			// The region must hold at least three parts split on single spaces: "A B C" gives
			// province A, city B and district C; fewer throw ArrayIndexOutOfBoundsException.
			String[] regionParts = receiverInfo.region.split(" ");
			provinceText.setText(regionParts[0]);
			cityText.setText(regionParts[1]);
			districtText.setText(regionParts[2]);
			addressInput.setText(receiverInfo.address);
			nameInput.setText(receiverInfo.name);
			mobileInput.setText(receiverInfo.mobile);
			postCodeInput.setText(receiverInfo.postCode);
		}
		// Modify keeps the receiver's own flag; add checks the box only for a first address.
		defaultCheck.setChecked(modify ? receiverInfo.isDefault : first);
		findViewById(R.id.region_row).setOnClickListener(new AddressAddCityClickListener(this));
		findViewById(R.id.save_button).setOnClickListener(new ReceiverSaveClickListener(this));
		activity.setHeaderTitle(activity.getString(modify ? R.string.addr_modify : R.string.addr_add), null);
		// Replaces any earlier result listener on the activity, so returns now come to this form.
		activity.activityResultListener = new ReceiverCityResultListener(this);
	}

	/** Shows a message with a button that only closes it. */
	public static void showErrorMessage(WeShopReceiverAddressAddView view, BaseActivity activity, String message) {
		// The neutral button's listener is bound to this view.
		new AlertDialog.Builder(activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.notice).setMessage(message)
				.setNeutralButton(R.string.close, new EmptyDialogClickListener2(view)).show();
	}

	public static BaseActivity getBaseActivity(WeShopReceiverAddressAddView view) {
		return view.activity;
	}

	public static Handler getUiHandler(WeShopReceiverAddressAddView view) {
		return view.activity.handler;
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressAddView view) {
		return view.receiverInfo;
	}

	public static boolean isModifyMode(WeShopReceiverAddressAddView view) {
		return view.modify;
	}

	/**
	 * Reads the checkbox as it is now, not the receiver's stored flag, so the user's change
	 * counts.
	 */
	public static boolean isDefaultChecked(WeShopReceiverAddressAddView view) {
		return view.defaultCheck.isChecked();
	}

	public static ArrayList getSelectedCities(WeShopReceiverAddressAddView view) {
		return view.selectedCities;
	}

	public static void setSelectedCities(WeShopReceiverAddressAddView view, ArrayList cities) {
		view.selectedCities = cities;
	}

	public static TextView getProvinceText(WeShopReceiverAddressAddView view) {
		return view.provinceText;
	}

	public static TextView getCityText(WeShopReceiverAddressAddView view) {
		return view.cityText;
	}

	public static TextView getDistrictText(WeShopReceiverAddressAddView view) {
		return view.districtText;
	}

	public static EditText getAddressInput(WeShopReceiverAddressAddView view) {
		return view.addressInput;
	}

	public static EditText getNameInput(WeShopReceiverAddressAddView view) {
		return view.nameInput;
	}

	public static EditText getMobileInput(WeShopReceiverAddressAddView view) {
		return view.mobileInput;
	}

	public static EditText getPostCodeInput(WeShopReceiverAddressAddView view) {
		return view.postCodeInput;
	}
}
