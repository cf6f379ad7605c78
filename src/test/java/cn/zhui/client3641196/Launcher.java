package cn.zhui.client3641196;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The start: the stand-in server on the port the server_url setting names, then main in
 * Robolectric, the host here; prints what the screen shows. With -Dtap=Name it then taps that
 * home row and prints the page it opens. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void start() throws Exception {
		StubServer server = new StubServer(java.net.URI.create(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
		main home = Robolectric.buildActivity(main.class).setup().get();
		AppTest.waitFor(() -> ((GridView) home.findViewById(R.id.grid)).getAdapter() != null);
		System.out.println("=== main shows:\n" + AppTest.screenText(home) + "===");
		GridView grid = (GridView) home.findViewById(R.id.grid);
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			rows.append(((unnamed.ActionItem) grid.getAdapter().getItem(i)).name).append(i + 1 < grid.getAdapter().getCount() ? ", " : "");
		}
		System.out.println("Home rows (scroll for the rest; -Dtap=Name opens one): " + rows);
		String tap = System.getProperty("tap");
		if (tap != null) {
			CoreTest.tapHomeItem(home, tap);
			AppTest.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
			Intent intent = shadowOf(home).getNextStartedActivity();
			Activity page = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
			long end = System.currentTimeMillis() + 3000;
			while (System.currentTimeMillis() < end) {
				shadowOf(android.os.Looper.getMainLooper()).idle();
				Thread.sleep(50);
			}
			System.out.println("=== " + tap + " shows:\n" + AppTest.screenText(page) + "===");
		}
		server.stop();
	}
}
