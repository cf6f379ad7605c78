/*
 * Stand-in for the Alipay plug-in check (outside code that can't be had here): it reports the
 * plug-in as present, so the payment goes on to PayProcessor, which answers unpaid.
 */
package unnamed;

import android.app.Activity;

public final class PayPluginChecker {
	public PayPluginChecker(Activity activity) {
	}

	public boolean check() {
		return true;
	}
}
