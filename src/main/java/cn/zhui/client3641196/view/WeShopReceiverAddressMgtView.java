package cn.zhui.client3641196.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import unnamed.AddressListInitTask;
import unnamed.AddressLoadTask;
import unnamed.AddressMgtResultListener;
import unnamed.ApiResult;
import unnamed.LoadingDialog;

/**
 * The receiver addresses (type 210): a row per address with select (returns it with 10002) and
 * edit, and an add button. The list loads again when an opened screen returns 10003.
 */
public class WeShopReceiverAddressMgtView extends LinearLayout {
	private BaseActivity activity;
	private ApiResult addressData;
	private ListView listView;
	private View addButton;
	private LoadingDialog progressDialog;

	public WeShopReceiverAddressMgtView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void setData(BaseActivity activity, ApiResult data) {
		this.activity = activity;
		this.addressData = data;
		inflate(activity, R.layout.we_shop_receiver_address_mgt, this);
		listView = (ListView) findViewById(R.id.list);
		addButton = findViewById(R.id.add_address);
		progressDialog = LoadingDialog.create(activity);
		activity.setHeaderTitle(activity.getString(R.string.addr_addresses), null);
		activity.activityResultListener = new AddressMgtResultListener(this);
		showAddresses(this);
	}

	public static BaseActivity getActivity(WeShopReceiverAddressMgtView view) {
		return view.activity;
	}

	public static ApiResult getAddressData(WeShopReceiverAddressMgtView view) {
		return view.addressData;
	}

	public static void setAddressResult(WeShopReceiverAddressMgtView view, ApiResult result) {
		view.addressData = result;
	}

	public static View getAddButton(WeShopReceiverAddressMgtView view) {
		return view.addButton;
	}

	public static ListView getAddressListView(WeShopReceiverAddressMgtView view) {
		return view.listView;
	}

	public static LoadingDialog getProgressDialog(WeShopReceiverAddressMgtView view) {
		return view.progressDialog;
	}

	/** Binds the add button and the rows on the UI thread. */
	public static void showAddresses(WeShopReceiverAddressMgtView view) {
		view.activity.handler.post(new AddressListInitTask(view));
	}

	/** Loads the addresses again; the task shows its failure dialog, so it runs on the UI thread. */
	public static void reloadAddresses(WeShopReceiverAddressMgtView view) {
		view.activity.handler.post(new AddressLoadTask(view));
	}
}
