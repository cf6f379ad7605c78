/*
 * Stand-in for the UnionPay payment helper (outside code that can't be had here): there is no
 * UnionPay plug-in, so a payment can't start (nonzero answer) and nothing gets installed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class PayCheckHelper {
	/** 0 when the plug-in took the payment; -1: the plug-in is not installed. */
	public static int startPay(Activity activity, Class payActivity, String spId, String orderInfo, String mode) {
		return -1;
	}

	public static void installPlugin(Context context) {
	}
}
