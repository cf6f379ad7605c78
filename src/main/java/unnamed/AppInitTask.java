/*
 * Runnable that, when run, calls MyApplication.setPending on the stored application instance,
 * passing false.
 */
package unnamed;

import cn.zhui.client3641196.MyApplication;

public final class AppInitTask implements Runnable {

    private MyApplication application;

    public AppInitTask(MyApplication application) {
        this.application = application;
    }

    @Override
    public final void run() {
        MyApplication.setPending(this.application, false);
    }
}
