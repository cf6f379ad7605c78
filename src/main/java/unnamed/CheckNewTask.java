/*
 * Runs on the service's handler and reschedules itself after every pass, while the network check
 * goes to its own thread so the handler thread never waits on the server. The "lastid" preference
 * only ever moves forward, so each new id raises the alert at most once.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Vibrator;

import cn.zhui.client3641196.AlarmAlert;
import cn.zhui.client3641196.CheckNewService;

import java.util.Calendar;

/**
 * One background check, run again every interval: within the set hours it asks the server for
 * content after the last id seen, and when there is some, remembers its id and raises the alert.
 */
public final class CheckNewTask implements Runnable {
	private CheckNewService service;

	public CheckNewTask(CheckNewService service) {
		this.service = service;
	}

	public void run() {
		SharedPreferences settings = service.getSettings();
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// Both bounds are inclusive hours stored as strings: starttime "8" and endtime "22" check
		// from 8 through 22 but not at 23; a start later than the end matches no hour, and
		// non-numeric text throws NumberFormatException.
		if (hour >= Integer.parseInt(settings.getString("starttime", "0")) && hour <= Integer.parseInt(settings.getString("endtime", "23"))) {
			new Thread(new Runnable() {
				public void run() {
					check();
				}
			}).start();
		}
		// Rescheduled outside the hours too, so checking resumes by itself when the window opens.
		service.handler.postDelayed(this, service.getInterval());
	}

	private void check() {
		try {
			SharedPreferences settings = service.getSettings();
			String url = AppConfig.getServerUrl(service, "") + "/utility/CheckNew." + AppConfig.pageExtension + "?LastID="
					+ settings.getLong("lastid", 0L) + AppConfig.getCommonParams(service);
			AlarmInfo info = new AlarmInfo(HttpClient.request(service, url, 0, false, true));
			// The id must be strictly larger than the saved one, so a repeated or older id raises
			// no alert.
			if (info.status.success && info.newLastId > settings.getLong("lastid", 0L)) {
				settings.edit().putLong("lastid", info.newLastId).commit();
				if (settings.getBoolean("vibrate", false)) {
					((Vibrator) service.getSystemService(android.content.Context.VIBRATOR_SERVICE)).vibrate(500L);
				}
				Intent intent = new Intent(service, AlarmAlert.class);
				// Starting an activity from a service context needs FLAG_ACTIVITY_NEW_TASK.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("AlarmInfo", info);
				service.startActivity(intent);
			}
		} catch (Exception e) {
			// A failed check is only logged; the next scheduled pass tries again.
			ApiClient.logError("CheckNewService", "check failed", e);
		}
	}
}
