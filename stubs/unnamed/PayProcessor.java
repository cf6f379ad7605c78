/*
 * Stand-in for the Alipay payment helper (outside code that can't be had here): it starts no
 * payment and answers at once through the handler with the result status in resultStatus, "6001"
 * (cancelled, so unpaid) unless a test sets it.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

public final class PayProcessor {
	/** The status the next payment answers with; only a test sets "9000" (paid). */
	public static String resultStatus = "6001";

	/** Sends the answer as message what to the handler; true as the payment was started. */
	public boolean pay(String orderInfo, Handler handler, int what, Activity activity) {
		handler.sendMessage(handler.obtainMessage(what, "resultStatus={" + resultStatus + "};memo={};result={" + orderInfo + "}"));
		return true;
	}
}
