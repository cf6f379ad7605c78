/*
 * Lists the payment ways for one action. onCreate reads the action, adds two PaylistItem entries
 * taken from the pay_types array, shows the action's name as the title, hides the back view and
 * sets a PaylistAdapter. The adapter, PayHandler and the code that fills payResponse and the
 * progress dialog reach this activity's state through public fields and static accessors.
 * dismissProgress closes the dialog only if one has been set.
 */
package cn.zhui.client3641196;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.PayHandler;
import unnamed.PayResponse;
import unnamed.PaylistAdapter;
import unnamed.PaylistItem;

/**
 * Pays for a paid action (extra ActionItem) by Alipay or UnionPay through /pay/PayGet; a paid
 * action returns its uiControl as the result.
 */
public class PaylistActivity extends Activity {
	public ActionItem actionItem;
	public ArrayList payItems = new ArrayList();
	private PayResponse payResponse;
	private ProgressDialog progressDialog;
	private PayHandler payHandler;

	/** Opens the action's payment; from a page (mode 1) for a result. */
	public static void open(Context context, ActionItem item, int mode) {
		Intent intent = new Intent(context, PaylistActivity.class);
		intent.putExtra("ActionItem", item);
		// Mode 1 requires context to be an Activity, since it is cast before
		// startActivityForResult. That activity's onActivityResult sees request code 60234. Any
		// other mode starts the screen without asking for a result.
		if (mode == 1) {
			((Activity) context).startActivityForResult(intent, 60234);
		} else {
			context.startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_list);
		// The extra must be present, because its name is read a few lines below without a check.
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		String[] names = getResources().getStringArray(R.array.pay_types);
		// Entries 1 and 2 of pay_types are used with ids 1 and 2, so the array needs at least
		// three entries.
		payItems.add(new PaylistItem(this, names[1], 1));
		payItems.add(new PaylistItem(this, names[2], 2));
		((TextView) findViewById(R.id.title)).setText(actionItem.name);
		findViewById(R.id.pay_back).setVisibility(View.GONE);
		((ListView) findViewById(R.id.list)).setAdapter(new PaylistAdapter(this, this));
		// Created last, after the list is set. Until this line, getPayHandler returns null.
		payHandler = new PayHandler(this);
	}

	public void dismissProgress() {
		// Does nothing when no dialog has been set.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	public static Handler getPayHandler(PaylistActivity activity) {
		return activity.payHandler;
	}

	public static PayResponse getPayResponse(PaylistActivity activity) {
		return activity.payResponse;
	}

	public static void setPayResponse(PaylistActivity activity, PayResponse response) {
		activity.payResponse = response;
	}

	public static void setProgressDialog(PaylistActivity activity, ProgressDialog dialog) {
		activity.progressDialog = dialog;
	}
}
