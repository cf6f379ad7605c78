package cn.zhui.client3641196;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The start: the stand-in server on the port the server_url setting names, then main in
 * Robolectric, the host here; prints what the screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void start() throws Exception {
		StubServer server = new StubServer(java.net.URI.create(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
		main activity = Robolectric.buildActivity(main.class).setup().get();
		AppTest.waitFor(() -> activity.findViewById(R.id.grid) != null && ((android.widget.GridView) activity.findViewById(R.id.grid)).getAdapter() != null);
		System.out.println("=== main shows:\n" + AppTest.screenText(activity) + "===");
		server.stop();
	}
}
