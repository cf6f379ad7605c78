package unnamed;

import cn.zhui.client3641196.view.WeShopMessageHistroyListView;

public class WeShopHistoryLoader {
    public final WeShopMessageHistroyListView historyListView;

    public WeShopHistoryLoader(WeShopMessageHistroyListView historyListView2) {
        this.historyListView = historyListView2;
    }

    /**
     * Each call starts a new thread running MessageSendTask, and calls are not queued.
     */
    public void loadHistory() {
        new Thread(new MessageSendTask(this)).start();
    }

}
