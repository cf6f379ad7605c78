package cn.zhui.client3641196;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import unnamed.AppConfig;

/**
 * Runs the app under Robolectric against a stand-in server of its own on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected StubServer server;

	@Before
	public void startServer() throws Exception {
		server = new StubServer(0);
		AppConfig.serverUrl = server.url();
		AppConfig.loginToken = "";
		// each test is a fresh start of the app: no app-wide state left by an earlier test class
		MyApplication.appMenu = null;
		MyApplication.cartCount = 0;
		MyApplication.currentActivity = null;
		MyApplication.firstLinkSourceId = null;
		MyApplication.secondLinkSourceId = null;
		AppConfig.pluginUrl = null;
		unnamed.PayProcessor.resultStatus = "6001";
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Runs the main looper until the condition holds, failing after ten seconds. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			Thread.sleep(5);
		}
	}

	/**
	 * Waits until the newest activity start is one for a result. Robolectric lists every start
	 * there, a plain one with request code -1, so an earlier plain start must not count.
	 */
	public static void waitForStartForResult(Activity activity) throws InterruptedException {
		waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null
				&& shadowOf(activity).peekNextStartedActivityForResult().requestCode >= 0);
	}

	/** The text of every shown TextView, one a line. */
	public static String screenText(Activity activity) {
		StringBuilder text = new StringBuilder();
		collect(activity.getWindow().getDecorView(), text);
		return text.toString();
	}

	private static void collect(View view, StringBuilder text) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			text.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), text);
			}
		}
	}
}
