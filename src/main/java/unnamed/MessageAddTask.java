/*
 * Adds a successfully sent message to the history view on its handler. It compares the message
 * time with the view's last stored time and blanks the message's time text when they are under 20
 * minutes apart, so messages close together show no timestamp. It then appends the message, and
 * either creates and attaches the adapter or refreshes the list and scrolls to the end. Finally it
 * clears the input box.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopMessageHistroyListView;

import java.text.ParseException;

final class MessageAddTask implements Runnable {
	private MessageSendTask task;
	private MessageResult response;

	MessageAddTask(MessageSendTask task, MessageResult response) {
		this.task = task;
		this.response = response;
	}

	@Override
	public final void run() {
		try {
			// With no stored last time, the interval is counted from 0, so it comes out large and
			// the message keeps its time text.
			long latestTime = 0;
			if (WeShopMessageHistroyListView.getLastTime(
					task.owner.historyListView) != null
					&& !WeShopMessageHistroyListView.getLastTime(
					task.owner.historyListView).equals("")) {
				latestTime = WeShopMessageHistroyListView.getTimeFormat(
						task.owner.historyListView).parse(
						WeShopMessageHistroyListView
								.getLastTime(task.owner.historyListView))
						.getTime();
			}
			// Milliseconds are cut to whole minutes. For example, 19 minutes 59 seconds gives 19,
			// which is under 20 and blanks the time.
			long timeInterval = (WeShopMessageHistroyListView
					.getTimeFormat(task.owner.historyListView).parse(
							response.data.timeText).getTime() - latestTime)
					/ 1000 / 60;
			// The last time is saved before any blanking, so the next comparison uses this
			// message's real time even when its text is hidden.
			WeShopMessageHistroyListView.setLastTime(
					task.owner.historyListView,
					response.data.timeText);
			if (timeInterval < 20) {
				response.data.timeText = "";
			}

		} catch (ParseException e) {
			// On a parse error, timeText stays as received, and the message is still added below.
			e.printStackTrace();
		}
		WeShopMessageHistroyListView.getMessages(
				task.owner.historyListView).add(response.data);
		// For the first message the adapter is built over the message list and set on the list
		// view; later messages only trigger a refresh and a scroll to the end.
		if (task.owner.historyListView.adapter == null) {
			task.owner.historyListView.adapter = new HistoryAdapter(
					task.owner.historyListView,
					WeShopMessageHistroyListView
							.getActivity(task.owner.historyListView),
					WeShopMessageHistroyListView.getMessages(
							task.owner.historyListView));
			WeShopMessageHistroyListView.getListView(
					task.owner.historyListView).setAdapter(
					task.owner.historyListView.adapter);
		} else {
			task.owner.historyListView.adapter.notifyDataSetChanged();
			WeShopMessageHistroyListView.getListView(
					task.owner.historyListView).setSelection(
					WeShopMessageHistroyListView.getMessages(
							task.owner.historyListView).size() - 1);
		}

		WeShopMessageHistroyListView.getInputBox(
				task.owner.historyListView).setMessage("");
	}
}
