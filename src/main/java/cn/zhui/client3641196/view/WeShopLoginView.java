/*
 * Wires the phone log-in layout to its click listeners and then holds the state they use. Each
 * listener gets this view and reaches the activity, the handler, the two inputs, the send-code
 * button and the input manager through the static getters. setData must run first, because every
 * field stays null until it inflates the layout.
 */
package cn.zhui.client3641196.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import unnamed.EmptyDialogClickListener;
import unnamed.LoginClickListener3;
import unnamed.SendCodeClickListener;
import unnamed.ShareUrlFirstClickListener;
import unnamed.ShareUrlSecondClickListener;

/**
 * Log in by phone (type 200001): the phone number, a button that has the server send a code and
 * counts down, the code, the log-in button and two link buttons.
 */
public class WeShopLoginView extends RelativeLayout {
	private BaseActivity activity;
	private EditText phoneInput;
	private EditText codeInput;
	private TextView sendCodeButton;
	/**
	 * Looked up once in setData and kept for the view's life.
	 */
	private InputMethodManager inputManager;

	public WeShopLoginView(Context context) {
		super(context);
	}

	public void setData(BaseActivity activity) {
		this.activity = activity;
		inflate(activity, R.layout.we_shop_login, this);
		inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		phoneInput = (EditText) findViewById(R.id.phone_login_phone);
		codeInput = (EditText) findViewById(R.id.phone_login_code);
		// Kept in a field, unlike the log-in and link buttons, so listeners can reach it through
		// getSendCodeButton.
		sendCodeButton = (TextView) findViewById(R.id.phone_login_send_code);
		sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
		findViewById(R.id.phone_login_submit).setOnClickListener(new LoginClickListener3(this));
		findViewById(R.id.phone_login_link_first).setOnClickListener(new ShareUrlFirstClickListener(this));
		findViewById(R.id.phone_login_link_second).setOnClickListener(new ShareUrlSecondClickListener(this));
	}

	public static BaseActivity getActivity(WeShopLoginView view) {
		return view.activity;
	}

	/**
	 * Returns the activity's handler, not one owned by this view.
	 */
	public static Handler getHandler(WeShopLoginView view) {
		return view.activity.handler;
	}

	public static EditText getPhoneInput(WeShopLoginView view) {
		return view.phoneInput;
	}

	public static EditText getCodeInput(WeShopLoginView view) {
		return view.codeInput;
	}

	public static TextView getSendCodeButton(WeShopLoginView view) {
		return view.sendCodeButton;
	}

	public static InputMethodManager getInputManager(WeShopLoginView view) {
		return view.inputManager;
	}

	/** Shows the message in a dialog with one button that only closes it. */
	public static void showMessage(WeShopLoginView view, Activity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.common_warning).setMessage(message)
				.setPositiveButton(R.string.Confirm, new EmptyDialogClickListener(view)).show();
	}
}
