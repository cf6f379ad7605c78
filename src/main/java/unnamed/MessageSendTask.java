/*
 * Sends the text in the history view's input box as a message, working in the background. It
 * builds a WsMsgAdd URL from the configured server address, the request's action parameter, the
 * URL-encoded text and the common parameters, then makes the request. It posts MessageAddTask to
 * the view's handler on success, or MessageSentNotifier when the status is a failure.
 */
package unnamed;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

public final class MessageSendTask implements Runnable {

	public MessageSendTask(WeShopMessageSender owner) {
		this.owner = owner;
	}

	final WeShopMessageSender owner;

	@Override
	public final void run() {
		try {
			BaseActivity activity = WeShopMessageHistroyListView
					.getActivity(owner.historyListView);
			String sessionId = WeShopMessageHistroyListView.getRequest(
					owner.historyListView).actionParam;
			String message = WeShopMessageHistroyListView.getInputBox(
					owner.historyListView).getText();
			// The action parameter goes in unencoded straight after '?', so it must already be a
			// query fragment; only the message text is encoded.
			String url = AppConfig.getServerUrl(activity, "")
					+ "/weshop/user/WsMsgAdd." + AppConfig.pageExtension
					+ "?" + sessionId + "&Msg=" + URLEncoder.encode(message)
					+ AppConfig.getCommonParams(activity);

			MessageResult response = new MessageResult(HttpClient.request(
					activity, url, 0, true, false));
			if (!response.status.success) {
				WeShopMessageHistroyListView.getHandler(owner.historyListView)
						.post(new MessageSentNotifier(this, response));
			} else {
				WeShopMessageHistroyListView.getHandler(owner.historyListView)
						.post(new MessageAddTask(this, response));
			}
		} catch (final Exception e) {
			// Any failure, including the request itself, is told the way a refused message is.
			e.printStackTrace();
			WeShopMessageHistroyListView.getHandler(owner.historyListView).post(new Runnable() {
				@Override
				public void run() {
					WeShopMessageHistroyListView.showResult(owner.historyListView,
							WeShopMessageHistroyListView.getActivity(owner.historyListView), e.getMessage());
				}
			});
		}
	}
}
