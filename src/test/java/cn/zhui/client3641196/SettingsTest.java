/*
 * Checks the local settings and the background check for new content. Changing a setting's value
 * starts or stops CheckNewService, updates the setting's summary and saves the value. When the
 * service finds new content it raises AlarmAlert. The alert's open button starts main with the new
 * id, and main then shows the content; the dismiss button only closes the alert.
 */
package cn.zhui.client3641196;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The local settings and the new-content alert. */
public class SettingsTest extends AppTest {

	@Test
	public void backgroundNotificationsStartAndStopTheCheckAndSettingsAreSaved() {
		LocalSettingsActivity settings = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
		CheckBoxPreference notify = (CheckBoxPreference) settings.findPreference("bgnotification");
		assertEquals("Off", notify.getSummary());
		// Calls the listener directly instead of clicking, so only the listener's own effects are
		// checked. True starts the service and false stops it.
		notify.getOnPreferenceChangeListener().onPreferenceChange(notify, true);
		assertEquals(CheckNewService.class.getName(), shadowOf(settings).getNextStartedService().getComponent().getClassName());
		assertEquals("On", notify.getSummary());
		notify.getOnPreferenceChangeListener().onPreferenceChange(notify, false);
		assertEquals(CheckNewService.class.getName(), shadowOf(settings).getNextStoppedService().getComponent().getClassName());
		ListPreference interval = (ListPreference) settings.findPreference("interval");
		// The summaries turn the stored values into text: "30" reads as "30 minutes" and "9" as
		// "9:00".
		interval.getOnPreferenceChangeListener().onPreferenceChange(interval, "30");
		assertEquals("30 minutes", interval.getSummary());
		ListPreference start = (ListPreference) settings.findPreference("starttime");
		start.getOnPreferenceChangeListener().onPreferenceChange(start, "9");
		assertEquals("9:00", start.getSummary());
		// The listeners were called directly, so the values found here are the ones the listeners
		// wrote to the default preferences file.
		SharedPreferences saved = settings.getSharedPreferences("cn.zhui.client3641196_preferences", 0);
		assertEquals(false, saved.getBoolean("bgnotification", true));
		assertEquals("30", saved.getString("interval", ""));
		assertEquals("9", saved.getString("starttime", ""));
	}

	@Test
	public void newContentRaisesTheAlertWhoseOpenShowsTheContent() throws Exception {
		// startCommand runs one check. The alert is started from the application context, so that
		// is where the test looks for it.
		CheckNewService service = Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1).get();
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent alert = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		AlarmAlert activity = Robolectric.buildActivity(AlarmAlert.class, alert).setup().get();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Holiday gift boxes", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		// NewLastID 1 tells main which content to open on start.
		assertEquals(1L, home.getLongExtra("NewLastID", 0));
		assertTrue(activity.isFinishing());
		// main, so started, opens the content the alert names
		main start = Robolectric.buildActivity(main.class, home).setup().get();
		waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
		waitFor(() -> screenText(page).contains("Holiday fruit boxes can be ordered now."));
		// the id seen is kept for the next check
		assertEquals(1L, service.getSettings().getLong("lastid", 0));
		// Drops any messages still queued on the service's handler so that none run after the
		// test.
		service.handler.removeCallbacksAndMessages(null);
	}

	@Test
	public void dismissClosesTheAlert() {
		// An AlarmInfo built from an empty XmlNode is enough, because the dismiss path shows no
		// content.
		Intent intent = new Intent().putExtra("AlarmInfo", new unnamed.AlarmInfo(new unnamed.XmlNode()));
		AlarmAlert activity = Robolectric.buildActivity(AlarmAlert.class, intent).setup().get();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		// Dismiss finishes the alert without starting main.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
