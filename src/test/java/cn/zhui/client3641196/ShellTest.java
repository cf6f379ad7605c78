package cn.zhui.client3641196;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** The web shell with its launch ad, the HTML mode and the media player. */
public class ShellTest extends AppTest {

	private static WebView web(Activity activity) {
		return ContentTest.find(activity.getWindow().getDecorView(), WebView.class);
	}

	private PhoneGap startShell(Intent intent) throws Exception {
		PhoneGap shell = Robolectric.buildActivity(PhoneGap.class, intent).setup().get();
		waitFor(() -> web(shell) != null && (shell.adLayout != null && shell.adImageView.getDrawable() != null
				|| shadowOf(web(shell)).getLastLoadedUrl() != null));
		return shell;
	}

	@Test
	public void webShellShowsTheLaunchAdOncePerIntervalThenItsPage() throws Exception {
		Intent intent = ContentTest.openFromHome("Web shell");
		PhoneGap shell = startShell(intent);
		assertEquals(View.VISIBLE, shell.adLayout.getVisibility());
		assertNull(shadowOf(web(shell)).getLastLoadedUrl());
		// the ad hides after its display time (3 s), then the intent's page loads
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(View.GONE, shell.adLayout.getVisibility());
		waitFor(() -> shadowOf(web(shell)).getLastLoadedUrl() != null);
		assertTrue(shadowOf(web(shell)).getLastLoadedUrl().endsWith("/web/Page.aspx?Name=index"));
		// within the interval (60 min) the next start shows no ad
		PhoneGap again = startShell(intent);
		assertNull(again.adLayout);
		assertTrue(shadowOf(web(again)).getLastLoadedUrl().endsWith("/web/Page.aspx?Name=index"));
	}

	@Test
	public void launchAdTapOpensItsActionAndATouchClosesIt() throws Exception {
		Intent intent = ContentTest.openFromHome("Web shell");
		PhoneGap shell = startShell(intent);
		shell.adImageView.performClick();
		waitFor(() -> shadowOf(shell).peekNextStartedActivity() != null);
		assertEquals("forum", ((unnamed.ActionItem) shadowOf(shell).getNextStartedActivity().getSerializableExtra("ContentPage")).sourceId);
		assertEquals(View.GONE, shell.adLayout.getVisibility());
		waitFor(() -> shadowOf(web(shell)).getLastLoadedUrl() != null);
		// an ad set to close on touch goes at the first touch
		shell.getSharedPreferences("login", 0).edit().putString("LastAdvPopupDate", "2000-01-01 00:00:00").commit();
		PhoneGap again = startShell(intent);
		again.adLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(View.GONE, again.adLayout.getVisibility());
		waitFor(() -> shadowOf(web(again)).getLastLoadedUrl() != null);
	}

	/** A touch at a height on the screen, 20 px down inside the view, which moves with the finger. */
	private static void touch(View view, int action, int screenY) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, 5, screenY, 0);
		event.offsetLocation(0, 20 - screenY);
		view.dispatchTouchEvent(event);
	}

	@Test
	public void htmlModeLoadsItsPageWithControlsIconAndExitDialog() throws Exception {
		HtmlModeActivity html = Robolectric.buildActivity(HtmlModeActivity.class, ContentTest.openFromHome("HTML mode")).setup().get();
		waitFor(() -> html.webView != null && shadowOf(html.webView).getLastLoadedUrl() != null);
		assertTrue(shadowOf(html.webView).getLastLoadedUrl().endsWith("/web/Page.aspx?Name=index"));
		assertEquals(View.GONE, html.findViewById(R.id.html_toolbar).getVisibility());
		assertEquals(View.VISIBLE, html.findViewById(R.id.controls).getVisibility());
		// the floating icon loads first, so that its layout pass does not undo the drag below
		ImageView icon = (ImageView) html.findViewById(R.id.html_icon);
		waitFor(() -> icon.getDrawable() != null);
		// the floating button: a drag moves it with its panel and does nothing more; a tap on the first
		// page asks to leave, once
		View button = html.findViewById(R.id.picture_icon);
		View controls = html.findViewById(R.id.controls);
		int panelTop = controls.getTop();
		int dialogs = ShadowDialog.getShownDialogs().size();
		touch(button, MotionEvent.ACTION_DOWN, 100);
		touch(button, MotionEvent.ACTION_MOVE, 130);
		touch(button, MotionEvent.ACTION_UP, 130);
		shadowOf(Looper.getMainLooper()).idle();
		assertNotEquals(panelTop, controls.getTop());
		assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
		touch(button, MotionEvent.ACTION_DOWN, 130);
		touch(button, MotionEvent.ACTION_UP, 130);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
		assertEquals("Leave the app?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// back and forward move through the page's history
		shadowOf(html.webView).pushEntryToHistory("a");
		shadowOf(html.webView).pushEntryToHistory("b");
		html.findViewById(R.id.html_back).performClick();
		assertEquals(1, shadowOf(html.webView).getGoBackInvocations());
		html.findViewById(R.id.html_forward).performClick();
		assertEquals(1, shadowOf(html.webView).getGoForwardInvocations());
		// the floating icon opens its action and goes
		icon.performClick();
		waitFor(() -> shadowOf(html).peekNextStartedActivity() != null);
		assertEquals("news", ((unnamed.ActionItem) shadowOf(html).getNextStartedActivity().getSerializableExtra("ContentPage")).sourceId);
		assertEquals(View.GONE, icon.getVisibility());
		// a file asked for by the page comes back to it
		Uri[] picked = new Uri[1];
		((MyWebChromeClient) shadowOf(html.webView).getWebChromeClient()).openFileChooser(value -> picked[0] = (Uri) value, "image/*", "");
		shadowOf(html).receiveResult(shadowOf(html).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://pictures/1")));
		assertEquals("content://pictures/1", picked[0].toString());
		// Home asks to leave; yes ends the app
		html.findViewById(R.id.html_home).performClick();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Leave the app?", shadowOf(exit).getMessage().toString());
		SecurityManager old = System.getSecurityManager();
		int[] status = { -1 };
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(java.security.Permission permission) {
			}

			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException("exit");
			}
		});
		try {
			exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		} catch (SecurityException expected) {
		} finally {
			System.setSecurityManager(old);
		}
		assertEquals(0, status[0]);
		assertEquals(Activity.RESULT_OK, shadowOf(html).getResultCode());
		assertTrue(html.isFinishing());
	}

	@Test
	public void mediaPlayerPlaysPausesSeeksAndShowsTheTime() throws Exception {
		Intent intent = ContentTest.openFromHome("Media");
		// the stand-in decoder knows the clip's length: 30 s
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(intent.getStringExtra("url")), new ShadowMediaPlayer.MediaInfo(30000, 0));
		MediaPlayerActivity player = Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup().get();
		TextView time = (TextView) player.findViewById(R.id.time);
		waitFor(() -> time.getVisibility() == View.VISIBLE);
		assertEquals("film", ((TextView) player.findViewById(R.id.title)).getText().toString());
		assertTrue(MediaPlayerActivity.getMediaPlayer(player).isPlaying());
		// a step right on the bar (10 of 100) seeks to 3 s of 30, and the next tick shows it
		SeekBar seek = (SeekBar) player.findViewById(R.id.media_seek);
		seek.setKeyProgressIncrement(10);
		seek.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
		waitFor(() -> time.getText().toString().equals("00:03 / 00:30"));
		// pause keeps the time; the button shows play
		player.findViewById(R.id.media_play).performClick();
		assertFalse(MediaPlayerActivity.getMediaPlayer(player).isPlaying());
		assertEquals(R.drawable.media_play, shadowOf(((ImageView) player.findViewById(R.id.media_play)).getDrawable()).getCreatedFromResId());
		player.findViewById(R.id.media_close).performClick();
		assertTrue(player.isFinishing());
	}
}
