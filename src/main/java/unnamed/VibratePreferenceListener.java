/*
 * Handles the vibrate checkbox by mirroring its new Boolean value into both the summary text and
 * the committed "vibrate" preference, then returning true to accept the change.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client3641196.LocalSettingsActivity;
import cn.zhui.client3641196.R;

public final class VibratePreferenceListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;

	public VibratePreferenceListener(LocalSettingsActivity activity, CheckBoxPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		// The summary shows the on string for true and the off string for false.
		this.preference.setSummary(((Boolean) newValue ? activity.getString(R.string.on) : activity.getString(R.string.off)));
		SharedPreferences.Editor editor = activity.getSharedPreferences("cn.zhui.client3641196_preferences", Context.MODE_PRIVATE).edit();
		editor.putBoolean("vibrate", ((Boolean) newValue));
		editor.commit();
		return true;
	}
}
