package cn.zhui.client3641196;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotifyPreferenceListener;
import unnamed.EndTimePreferenceListener;
import unnamed.IntervalPreferenceListener;
import unnamed.StartTimePreferenceListener;
import unnamed.VibratePreferenceListener;

/**
 * The local settings: background notifications, vibrate, the check interval and the hours
 * between which checks run. Each shows its value as its summary.
 */
public class LocalSettingsActivity extends PreferenceActivity {
	public String[] intervalValues;
	public String[] intervalNames;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
		intervalValues = getResources().getStringArray(R.array.intervalValues);
		intervalNames = getResources().getStringArray(R.array.intervalNames);
		CheckBoxPreference notify = (CheckBoxPreference) findPreference("bgnotification");
		notify.setSummary(notify.isChecked() ? getString(2131165338) : getString(2131165339));
		notify.setOnPreferenceChangeListener(new BackgroundNotifyPreferenceListener(this, notify));
		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		vibrate.setSummary(vibrate.isChecked() ? getString(2131165338) : getString(2131165339));
		vibrate.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibrate));
		ListPreference interval = (ListPreference) findPreference("interval");
		interval.setSummary(interval.getEntry());
		interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));
		ListPreference start = (ListPreference) findPreference("starttime");
		start.setSummary(start.getValue() + getString(2131165205));
		start.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, start));
		ListPreference end = (ListPreference) findPreference("endtime");
		end.setSummary(end.getValue() + getString(2131165205));
		end.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, end));
	}
}
