/*
 * Shows a long toast made of the load_error string, a colon and the error text it was built with.
 * AroundDetailWebViewClient posts it through the detail view's handler when a page fails to load.
 */
package unnamed;

import android.annotation.TargetApi;
import android.widget.Toast;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopAroundDetailView;

final class AroundDetailErrorTask implements Runnable {

    private AroundDetailWebViewClient client;
    private String errorMessage;

    AroundDetailErrorTask(AroundDetailWebViewClient client, String errorMessage) {
        this.client = client;
        this.errorMessage = errorMessage;
    }

    @Override
    @TargetApi(8)
    public final void run() {
        Toast.makeText(WeShopAroundDetailView.getActivity(this.client.detailView), WeShopAroundDetailView.getActivity(this.client.detailView).getString(R.string.load_error) + ": " + this.errorMessage, Toast.LENGTH_LONG).show();
    }

}
