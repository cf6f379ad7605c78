/*
 * Sends a chat message for a WeShopMessageHistroyListView. Each call starts its own new thread,
 * which runs a MessageSendTask given this sender.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopMessageHistroyListView;

public class WeShopMessageSender {
    public final WeShopMessageHistroyListView historyListView;

    public WeShopMessageSender(WeShopMessageHistroyListView historyListView) {
        this.historyListView = historyListView;
    }

    public void sendMessage() {
        new Thread(new MessageSendTask(this)).start();
    }

}
