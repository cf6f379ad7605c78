/*
 * Handles a change to the end-hour list. It shows the chosen value followed by the hour suffix as
 * the summary and commits it under the string key "endtime". It returns true so the list keeps the
 * value.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client3641196.LocalSettingsActivity;
import cn.zhui.client3641196.R;

public final class EndTimePreferenceListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private ListPreference preference;

	public EndTimePreferenceListener(LocalSettingsActivity activity, ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		// Uses the stored field, because the parameter of the same name shadows it here.
		this.preference.setSummary((String) newValue + activity.getString(R.string.hour_suffix));

		SharedPreferences.Editor editor = activity.getSharedPreferences("cn.zhui.client3641196_preferences", Context.MODE_PRIVATE).edit();
		editor.putString("endtime", (String) newValue);
		editor.commit();

		return true;
	}
}
