package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client3641196.LocalSettingsActivity;

public final class VibratePreferenceListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;

	public VibratePreferenceListener(LocalSettingsActivity activity, CheckBoxPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		this.preference.setSummary(((Boolean) newValue ? activity.getString(2131165338) : activity.getString(2131165339)));
		SharedPreferences.Editor editor = activity.getSharedPreferences("cn.zhui.client3641196_preferences", Context.MODE_PRIVATE).edit();
		editor.putBoolean("vibrate", ((Boolean) newValue));
		editor.commit();
		return true;
	}
}
