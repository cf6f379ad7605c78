/*
 * Builds a list of pay methods from the PayTypeList codes and the pay_types names, then hands the
 * work to helper classes, which reach the order ids, handlers, dialogs and flags through the
 * static accessors below. A pay flow started with request code 0 sets waitingPayResult when it
 * returns, and the next onResume turns that flag into one dialog asking whether the orders were
 * paid. For the UMS method, checkPluginInstalled stores the prompt text that promptInstallPlugin
 * later shows. Download progress and errors reach updateHandler as message codes 0, 1, 2 and -1,
 * and installApk opens the downloaded file.
 */
package cn.zhui.client3641196;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import unnamed.CancelClickListener;
import unnamed.DownloadClickListener;
import unnamed.PayCheckDialogListener;
import unnamed.PayConfirmDialogListener;
import unnamed.PayItem;
import unnamed.PayItemAdapter;
import unnamed.PayResponse;
import unnamed.PayResultHandler;
import unnamed.UpdateHandler;

/**
 * The pay screen for submitted orders (extras TID or TIDs, toUID, PayTypeList, ResultCode): lists
 * the payment methods, asks the server whether the orders got paid after a method returns, and
 * downloads the UMS plug-in when it is missing.
 */
public class WeShopPayActivity extends Activity {
	/** The package of the UMS pay plug-in that method 5 needs installed. */
	static final String PLUGIN_PACKAGE = "com.hxcr.umspay";
	/**
	 * Filled in onCreate with one PayItem per code in PayTypeList, in the order the codes arrive.
	 */
	public ArrayList payItems = new ArrayList();
	/**
	 * Set in onCreate to the app's external files directory path; this field, fileSize and
	 * downloadedSize are public so other classes can use them, and nothing in this class reads
	 * them.
	 */
	public String downloadDir;
	public int fileSize;
	public int downloadedSize;
	/**
	 * Stays 0 when the TID extra is absent, as with the TIDs form of the call.
	 */
	private long orderId;
	/**
	 * Never null: an absent TIDs extra becomes the empty string.
	 */
	private String orderIds;
	private long toUid;
	/**
	 * Taken from the ResultCode extra and handed to PayCheckDialogListener when the paid check is
	 * confirmed.
	 */
	private int requestCode;
	private PayResponse payResponse;
	private ProgressDialog progressDialog;
	private ProgressDialog downloadDialog;
	/**
	 * Created while the activity is constructed, so it posts to the main thread.
	 */
	private Handler handler = new Handler();
	private PayResultHandler payHandler;
	private UpdateHandler updateHandler;
	private boolean pluginInstalled;
	/**
	 * Set by onActivityResult for request 0 or by setWaitingPayResult; only onResume clears it.
	 */
	private boolean waitingPayResult;
	/**
	 * Null until checkPluginInstalled has run at least once.
	 */
	private String pluginMessage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_list);
		Intent intent = getIntent();
		orderId = intent.getLongExtra("TID", 0);
		orderIds = intent.getStringExtra("TIDs") == null ? "" : intent.getStringExtra("TIDs");
		toUid = intent.getLongExtra("toUID", 0);
		requestCode = intent.getIntExtra("ResultCode", 0);
		String[] names = getResources().getStringArray(R.array.pay_types);
		// PayTypeList must be present; each code's string form must parse as an int that indexes
		// pay_types, so Integer 3 and String "3" both give names[3], while a missing list or an
		// out-of-range code throws.
		for (Object code : (ArrayList) intent.getSerializableExtra("PayTypeList")) {
			int type = Integer.parseInt(String.valueOf(code));
			payItems.add(new PayItem(this, names[type], type));
		}
		((TextView) findViewById(R.id.title)).setText(R.string.pay_title);
		((ListView) findViewById(R.id.list)).setAdapter(new PayItemAdapter(this, this));
		// The title's back button and the hardware back key both go through
		// PayConfirmDialogListener.
		findViewById(R.id.pay_back).setOnClickListener(new PayConfirmDialogListener(this));
		payHandler = new PayResultHandler(this);
		updateHandler = new UpdateHandler(this, getMainLooper());
		downloadDir = getExternalFilesDir(null).getPath();
	}

	/** Back from a pay page or the plug-in: ask whether the payment was made. */
	@Override
	protected void onResume() {
		super.onResume();
		if (waitingPayResult) {
			// Cleared before the dialog is built so that later resumes do not ask again.
			waitingPayResult = false;
			new AlertDialog.Builder(this).setTitle(R.string.global_tip_title).setMessage(R.string.pay_check_message)
					.setPositiveButton(R.string.pay_check_paid, new PayCheckDialogListener(this, requestCode))
					.setNegativeButton(R.string.pay_check_later, new CancelClickListener(this)).show();
		}
	}

	@Override
	protected void onActivityResult(int request, int result, Intent data) {
		super.onActivityResult(request, result, data);
		// Android delivers onActivityResult before onResume on return, so the flag set here is
		// seen by the onResume that immediately follows.
		if (request == 0) {
			waitingPayResult = true;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The listener is called directly with a null view, in the same way a button tap would
			// call it.
			new PayConfirmDialogListener(this).onClick(null);
			// Returning true consumes the key, so the activity is not finished until the listener
			// decides.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void dismissProgressDialog() {
		// Null until setProgressDialog has been called.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/** Offers to download the missing UMS plug-in. */
	public void promptInstallPlugin() {
		new AlertDialog.Builder(this).setTitle(R.string.global_tip_title).setMessage(pluginMessage)
				.setPositiveButton(R.string.yes, new DownloadClickListener(this))
				.setNegativeButton(R.string.no, new CancelClickListener(this)).show();
	}

	/** Whether the UMS plug-in is installed; message is what the install prompt then says. */
	public static boolean checkPluginInstalled(WeShopPayActivity activity, Context context, String message) {
		// The message is stored before the check, even when the plug-in turns out to be installed.
		activity.pluginMessage = message;
		try {
			// PackageManager throws when the package is absent; any exception here counts as not
			// installed.
			context.getPackageManager().getPackageInfo(PLUGIN_PACKAGE, 0);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/** Opens the system installer for the downloaded plug-in. */
	public static void installApk(WeShopPayActivity activity, String path) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// This MIME type makes the system package installer handle the file.
		intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
		activity.startActivity(intent);
	}

	/** Download progress for UpdateHandler: 0 started, 1 a chunk, 2 done. */
	public static void sendDownloadMessage(WeShopPayActivity activity, int what) {
		// Queued on the main looper, so download code on another thread may call this.
		activity.updateHandler.sendEmptyMessage(what);
	}

	/** A failed download for UpdateHandler (-1): the error the download dialog then shows. */
	public static void sendDownloadError(WeShopPayActivity activity, String error) {
		// obtainMessage ties the message to updateHandler with what -1; the text goes in its data
		// bundle under "error".
		Message message = activity.updateHandler.obtainMessage(-1);
		message.getData().putString("error", error);
		activity.updateHandler.sendMessage(message);
	}

	/**
	 * These static accessors let listener and handler classes that take this activity as an
	 * argument read and set its private state.
	 */
	public static long getOrderId(WeShopPayActivity activity) {
		return activity.orderId;
	}

	public static String getOrderIds(WeShopPayActivity activity) {
		return activity.orderIds;
	}

	public static long getToUid(WeShopPayActivity activity) {
		return activity.toUid;
	}

	public static int getRequestCode(WeShopPayActivity activity) {
		return activity.requestCode;
	}

	public static Handler getHandler(WeShopPayActivity activity) {
		return activity.handler;
	}

	public static Handler getPayHandler(WeShopPayActivity activity) {
		return activity.payHandler;
	}

	public static PayResponse getPayResponse(WeShopPayActivity activity) {
		return activity.payResponse;
	}

	public static void setPayResponse(WeShopPayActivity activity, PayResponse response) {
		activity.payResponse = response;
	}

	public static void setProgressDialog(WeShopPayActivity activity, ProgressDialog dialog) {
		activity.progressDialog = dialog;
	}

	public static ProgressDialog getDownloadDialog(WeShopPayActivity activity) {
		return activity.downloadDialog;
	}

	public static void setDownloadDialog(WeShopPayActivity activity, ProgressDialog dialog) {
		activity.downloadDialog = dialog;
	}

	public static boolean isPluginInstalled(WeShopPayActivity activity) {
		return activity.pluginInstalled;
	}

	public static void setPluginInstalled(WeShopPayActivity activity, boolean installed) {
		activity.pluginInstalled = installed;
	}

	public static void setWaitingPayResult(WeShopPayActivity activity, boolean waiting) {
		activity.waitingPayResult = waiting;
	}
}
