/*
 * Builds the local settings screen from the settings XML and gives each of its five preferences a
 * starting summary and a change listener. Summaries are set here only from the stored values.
 * Keeping them current after a change is left to the listeners, each of which gets this activity
 * and its own preference. The interval value and name arrays sit in public fields, filled before
 * any listener is attached.
 */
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
		// The preferences must be inflated before the findPreference lookups below, which would
		// otherwise return null.
		addPreferencesFromResource(R.xml.settings);
		intervalValues = getResources().getStringArray(R.array.intervalValues);
		intervalNames = getResources().getStringArray(R.array.intervalNames);
		CheckBoxPreference notify = (CheckBoxPreference) findPreference("bgnotification");
		// A checkbox summary is the on or off string, chosen by its stored checked state.
		notify.setSummary(notify.isChecked() ? getString(R.string.on) : getString(R.string.off));
		notify.setOnPreferenceChangeListener(new BackgroundNotifyPreferenceListener(this, notify));
		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		vibrate.setSummary(vibrate.isChecked() ? getString(R.string.on) : getString(R.string.off));
		vibrate.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibrate));
		ListPreference interval = (ListPreference) findPreference("interval");
		// getEntry gives the display name that matches the stored value, not the value itself.
		interval.setSummary(interval.getEntry());
		interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));
		ListPreference start = (ListPreference) findPreference("starttime");
		// Hour lists show their raw stored value followed by the hour suffix string.
		start.setSummary(start.getValue() + getString(R.string.hour_suffix));
		start.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, start));
		ListPreference end = (ListPreference) findPreference("endtime");
		end.setSummary(end.getValue() + getString(R.string.hour_suffix));
		end.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, end));
	}
}
