/*
 * Prepares a logistic query result for display. For a successful status it walks the entries in
 * order, parses each timestamp with the view's date format and tracks the last year, month and day
 * seen in the view, so only the first entry of each day gets a day label. Later entries may have
 * that label replaced by a localized string. It then hands the list to the adapter and sets the
 * transfer time label from the last entry's time up to now. A failed status posts
 * LogisticUpdateTask to show the server message.
 */
package unnamed;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopLogisticView;

import java.text.ParseException;
import java.util.Date;

final class LogisticParseTask implements Runnable {

	LogisticParseTask(LogisticQueryRunnable owner, LogisticResult result) {
		this.owner = owner;
		this.result = result;
	}

	final LogisticQueryRunnable owner;

	final LogisticResult result;

	@Override
	public final void run() {

		if (result.status.success) {
			for (int i = 0; i < result.data.items.size(); i++) {
				try {
					LogisticEntry logisticEntry = (LogisticEntry) result.data.items.get(i);
					Date time = WeShopLogisticView.getDateFormat(
							owner.clickListener.view).parse(logisticEntry.time);
					if (i == 0) {
						WeShopLogisticView.setYear(owner.clickListener.view,
								time.getYear());
						WeShopLogisticView.setMonth(owner.clickListener.view,
								time.getMonth());
						WeShopLogisticView.setDay(owner.clickListener.view,
								time.getDate());
						// The label is the text between the first '-' and the first space; for a
						// year-month-day timestamp this leaves month-day.
						logisticEntry.dayLabel = logisticEntry.time
								.substring(logisticEntry.time.indexOf("-") + 1,
										logisticEntry.time.indexOf(" "));
					} else {
						// An entry on the same calendar day as the previous labelled day gets a
						// blank label, so the adapter hides it.
						if (WeShopLogisticView.getYear(owner.clickListener.view) == time
								.getYear()
								&& WeShopLogisticView.getMonth(owner.clickListener.view) == time
										.getMonth()
								&& WeShopLogisticView.getDay(owner.clickListener.view) == time
										.getDate()) {
							logisticEntry.dayLabel = "";
						} else {
							WeShopLogisticView.setYear(owner.clickListener.view,
									time.getYear());
							WeShopLogisticView.setMonth(owner.clickListener.view,
									time.getMonth());
							WeShopLogisticView.setDay(owner.clickListener.view,
									time.getDate());
							logisticEntry.dayLabel = logisticEntry.time
									.substring(
											logisticEntry.time.indexOf("-") + 1,
											logisticEntry.time.indexOf(" "));
						}

						if (!logisticEntry.dayLabel.equals("")) {
							Date today = new Date();
							if (time.getYear() == today.getYear()
									&& time.getMonth() == today.getMonth()
									&& time.getDate() == today.getDate()) {
								// today
								logisticEntry.dayLabel = WeShopLogisticView
										.getResources(owner.clickListener.view)
										.getString(
												R.string.weshop_public_today);
							}

							// CalendarHelper.add(1) shifts a copy of the entry's date. If the
							// shifted date falls on today, the label becomes
							// weshop_public_startday.
							CalendarHelper calDate = new CalendarHelper(time);
							calDate.add(1);
							if (calDate.getYear() == today.getYear()
									&& calDate.getMonth() == today.getMonth()
									&& calDate.getDay() == today.getDate()) {
								logisticEntry.dayLabel = WeShopLogisticView
										.getResources(owner.clickListener.view)
										.getString(
												R.string.weshop_public_startday);
							}
						}
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}

			WeShopLogisticView.getLogisticAdapter(owner.clickListener.view)
					.setItems(result.data.items);
			WeShopLogisticView.getLogisticAdapter(owner.clickListener.view)
					.notifyDataSetChanged();

			try {
				// With no entries, the time label keeps its previous text.
				if (result.data.items.size() > 0) {
					Date now = new Date();
					// After the loop, the stored year, month and day are overwritten with today's
					// date.
					WeShopLogisticView.setYear(owner.clickListener.view,
							now.getYear());
					WeShopLogisticView.setMonth(owner.clickListener.view,
							now.getMonth());
					WeShopLogisticView.setDay(owner.clickListener.view,
							now.getDate());
					Date startDay = WeShopLogisticView
							.getDateFormat(owner.clickListener.view).parse(
									((LogisticEntry) result.data.items.get(
											result.data.items.size() - 1)).time);
					// Converts elapsed milliseconds to whole days, then finds the leftover whole
					// hours. For 30 hours elapsed, days is 1 and hours is 30 - 24 = 6.
					long days = (now.getTime() - startDay.getTime()) / 1000 / 24
							/ 60 / 60;
					long hours = (now.getTime() - startDay.getTime()) / 1000
							/ 60 / 60 - days * 24;
					// In the template, '#' is replaced with the day count and '*' with the hour
					// count.
					WeShopLogisticView.getTimeLabel(owner.clickListener.view)
							.setText(
									WeShopLogisticView
											.getResources(
													owner.clickListener.view)
											.getString(
													R.string.weshop_public_transfertime)
											.replace("#",
													String.valueOf(days))
											.replace("*",
													String.valueOf(hours)));
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		} else {
			WeShopLogisticView.getHandler(owner.clickListener.view).post(
					new LogisticUpdateTask(this));
		}
	}
}
