/*
 * Builds a nearby shop location's detail screen from a layout, keeps a handle to each of its text,
 * image and web views, and wires the web view and the dial control to listeners that each receive
 * this view. Nothing here writes the shop's data into the views; a task posted on the activity's
 * handler gets this view and, like the listeners, can reach the views only through the static
 * getters. setShopDetail must run before any getter, or they return null and getHandler throws a
 * NullPointerException.
 */
package cn.zhui.client3641196.view;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import unnamed.AroundDetailDownloadListener;
import unnamed.AroundDetailWebViewClient;
import unnamed.DialClickListener;
import unnamed.JsAlertChromeClient;
import unnamed.ShopDetailUpdater;
import unnamed.ShopInfo;

/**
 * A nearby shop location in detail: its logo, name, hours, description, address, phone (tap to
 * dial), extent and discount badge, over its own web page.
 */
public class WeShopAroundDetailView extends LinearLayout {
	/**
	 * Set only by setShopDetail, together with every view field below.
	 */
	private BaseActivity activity;
	private ShopInfo shopInfo;
	private TextView nameView;
	private ImageView logoView;
	private TextView hoursView;
	private TextView detailView;
	private TextView addressView;
	private TextView phoneView;
	private TextView extentView;
	private TextView discountView;
	private WebView webView;

	public WeShopAroundDetailView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void setShopDetail(BaseActivity activity, ShopInfo info) {
		this.activity = activity;
		shopInfo = info;
		inflate(activity, R.layout.we_shop_around_detail, this);
		nameView = (TextView) findViewById(R.id.around_detail_name);
		logoView = (ImageView) findViewById(R.id.around_detail_logo);
		hoursView = (TextView) findViewById(R.id.around_detail_hours);
		detailView = (TextView) findViewById(R.id.around_detail_text);
		addressView = (TextView) findViewById(R.id.around_detail_address);
		phoneView = (TextView) findViewById(R.id.around_detail_phone);
		extentView = (TextView) findViewById(R.id.around_detail_extent);
		discountView = (TextView) findViewById(R.id.around_detail_discount);
		webView = (WebView) findViewById(R.id.around_detail_web);
		// Scripts run, but images that would come over the network are not loaded
		// (WebSettings.setBlockNetworkImage).
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBlockNetworkImage(true);
		webView.setWebViewClient(new AroundDetailWebViewClient(this));
		// The chrome client is built around a plain WebChromeClient together with this view.
		webView.setWebChromeClient(new JsAlertChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new AroundDetailDownloadListener(this));
		// The dial listener gets the ShopInfo argument itself; it is the same object just stored
		// in shopInfo.
		findViewById(R.id.around_detail_dial).setOnClickListener(new DialClickListener(this, info));
		// Posted rather than run inline, and placed last, so by the time the task can start every
		// field above has been assigned.
		activity.handler.post(new ShopDetailUpdater(this));
	}

	public static BaseActivity getActivity(WeShopAroundDetailView view) {
		return view.activity;
	}

	/**
	 * Reads the handler from the activity on every call instead of keeping a copy, so it returns
	 * whatever handler the activity holds at that moment.
	 */
	public static Handler getHandler(WeShopAroundDetailView view) {
		return view.activity.handler;
	}

	public static ShopInfo getShopInfo(WeShopAroundDetailView view) {
		return view.shopInfo;
	}

	public static TextView getNameView(WeShopAroundDetailView view) {
		return view.nameView;
	}

	public static ImageView getLogoView(WeShopAroundDetailView view) {
		return view.logoView;
	}

	public static TextView getHoursView(WeShopAroundDetailView view) {
		return view.hoursView;
	}

	public static TextView getDetailView(WeShopAroundDetailView view) {
		return view.detailView;
	}

	public static TextView getAddressView(WeShopAroundDetailView view) {
		return view.addressView;
	}

	public static TextView getPhoneView(WeShopAroundDetailView view) {
		return view.phoneView;
	}

	public static TextView getExtentView(WeShopAroundDetailView view) {
		return view.extentView;
	}

	public static TextView getDiscountView(WeShopAroundDetailView view) {
		return view.discountView;
	}

	public static WebView getWebView(WeShopAroundDetailView view) {
		return view.webView;
	}
}
