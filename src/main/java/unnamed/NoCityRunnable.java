/*
 * Posted by CityLoadTask when the response has no city list. When run, it posts a
 * ShowErrorRunnable to the same UI handler, and that runnable shows the no-city-list message.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopReceiverAddressAddView;

final class NoCityRunnable implements Runnable {
    final CityLoadTask loadTask;

    NoCityRunnable(CityLoadTask loadTask) {
        super();
        this.loadTask = loadTask;
    }

    @Override
    public final void run() {
        WeShopReceiverAddressAddView.getUiHandler(this.loadTask.clickListener.addressAddView).post(new ShowErrorRunnable(this));
    }
}
