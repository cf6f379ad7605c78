/*
 * Reacts to the background-notification checkbox. Turning it on starts the push service chosen by
 * the pushmode string resource, and turning it off stops that service. Either way, the summary
 * text and the stored "bgnotification" flag follow the new value.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client3641196.CheckNewService;
import cn.zhui.client3641196.LocalSettingsActivity;
import cn.zhui.client3641196.R;
import cn.zhui.push.TuisongService;

public final class BackgroundNotifyPreferenceListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;

	public BackgroundNotifyPreferenceListener(LocalSettingsActivity activity, CheckBoxPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public final boolean onPreferenceChange(Preference changedPreference, Object newValue) {

		// Edits the named preferences file directly; commit below writes it synchronously on the
		// calling thread.
		SharedPreferences.Editor editor = activity.getSharedPreferences("cn.zhui.client3641196_preferences", Context.MODE_PRIVATE).edit();

		// For a CheckBoxPreference, newValue is a Boolean. A pushmode of "http" maps to
		// CheckNewService and "socket" maps to TuisongService; any other value starts or stops
		// nothing, but the flag and summary are still updated.
		if ((Boolean) newValue) {
			if (activity.getString(R.string.pushmode).equals("http")) {
				Intent intent = new Intent(activity, CheckNewService.class);
				activity.startService(intent);
			}
			if (activity.getString(R.string.pushmode).equals("socket")) {
				Intent intent = new Intent(activity, TuisongService.class);
				activity.startService(intent);

			}
			preference.setSummary(activity.getString(R.string.on));
			editor.putBoolean("bgnotification", true);
			editor.commit();
		} else {
			if (activity.getString(R.string.pushmode).equals("http")) {
				Intent intent = new Intent(activity, CheckNewService.class);
				activity.stopService(intent);
			}
			if (activity.getString(R.string.pushmode).equals("socket")) {
				Intent intent = new Intent(activity, TuisongService.class);
				activity.stopService(intent);

			}
			preference.setSummary(activity.getString(R.string.off));
			editor.putBoolean("bgnotification", false);
			editor.commit();
		}
		// Returning true lets the checkbox keep its new state.
		return true;
	}
}
