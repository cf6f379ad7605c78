/*
 * Reacts to a new check-interval choice by showing its display name as the summary and saving the
 * raw value under "interval" in the app's private preferences. When the pushmode string resource
 * is "http", it then stops and restarts CheckNewService.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client3641196.CheckNewService;
import cn.zhui.client3641196.LocalSettingsActivity;
import cn.zhui.client3641196.R;

public final class IntervalPreferenceListener implements
		Preference.OnPreferenceChangeListener {

	private LocalSettingsActivity settingsActivity;
	private ListPreference intervalPreference;

	public IntervalPreferenceListener(LocalSettingsActivity settingsActivity,
			ListPreference intervalPreference) {
		this.settingsActivity = settingsActivity;
		this.intervalPreference = intervalPreference;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		// Linear search over the first three values: a value equal to intervalValues[1] gives idx
		// 1 and the summary intervalNames[1]; when nothing matches, idx ends at 3.
		int idx = 0;
		// find the index of the chosen interval value
		while (idx < 3
				&& !this.settingsActivity.intervalValues[idx].equals(newValue))
			idx++;
		this.intervalPreference.setSummary(this.settingsActivity.intervalNames[idx]);
		SharedPreferences.Editor editor = this.settingsActivity
				.getSharedPreferences("cn.zhui.client3641196_preferences",
						Context.MODE_PRIVATE).edit();
		editor.putString("interval", (String) newValue);
		// commit writes synchronously, so the value is stored before the service is restarted.
		editor.commit();
		if (this.settingsActivity.getString(R.string.pushmode).equals("http")) {
			this.settingsActivity.stopService(new Intent(
					this.settingsActivity, CheckNewService.class));
			this.settingsActivity.startService(new Intent(
					this.settingsActivity, CheckNewService.class));
		}
		// Returning true lets the preference accept and keep the new value.
		return true;
	}
}
