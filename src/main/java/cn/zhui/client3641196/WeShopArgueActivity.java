/*
 * Holds the order, the message box and the loading dialog for a complaint. The back and send
 * buttons are wired to BackClickListener and ArgueSubmitListener. Those listeners reach the order,
 * the typed message and the dialog through the static getters.
 */
package cn.zhui.client3641196;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import unnamed.ArgueSubmitListener;
import unnamed.BackClickListener;
import unnamed.LoadingDialog;
import unnamed.OrderInfo;

/**
 * A complaint about an order: the user describes the problem and sends it; once the server takes
 * it the page closes with result 60235.
 */
public class WeShopArgueActivity extends Activity {
	private OrderInfo order;
	private EditText messageInput;
	private LoadingDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.we_shop_argue);
		// Null when the OrderInfo extra is missing.
		order = (OrderInfo) getIntent().getSerializableExtra("OrderInfo");
		messageInput = (EditText) findViewById(R.id.argue_message);
		// Created once here and shared through getProgressDialog.
		progressDialog = LoadingDialog.create(this);
		findViewById(R.id.argue_back).setOnClickListener(new BackClickListener(this));
		findViewById(R.id.argue_send).setOnClickListener(new ArgueSubmitListener(this));
	}

	public static OrderInfo getOrder(WeShopArgueActivity activity) {
		return activity.order;
	}

	public static EditText getMessageInput(WeShopArgueActivity activity) {
		return activity.messageInput;
	}

	public static LoadingDialog getProgressDialog(WeShopArgueActivity activity) {
		return activity.progressDialog;
	}
}
