/*
 * Handles the result of the screen opened by EvaluationPhotoClickListener and updates the
 * evaluation page. The returned list replaces the page's selected pictures. With more than one
 * entry, the add-photo view is hidden and the grid is shown with a fresh EvaluationPicAdapter. The
 * content layout is then anchored below the add-photo view, and an upload task starts for each
 * entry whose progress is not 100. With one or no entries, the add-photo view is shown and the
 * grid hidden.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopEvaluationView;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class PhotoResultHandler implements ActivityResultListener {
    private WeShopEvaluationView pageView;

    public PhotoResultHandler(WeShopEvaluationView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode,
                                           Intent data) {
        // Any other request or result code is ignored.
        if (requestCode == 60234 && resultCode == 50000) {
            ArrayList result = data
                    .getParcelableArrayListExtra("SelectedPics");
            // A missing extra keeps the previous selection, which is then laid out again below.
            if (result != null) {
                WeShopEvaluationView.setSelectedPics(this.pageView, result);
            }
            // The upload loop stops at getCount() - 1, so the adapter's last position is never
            // checked: with 3 entries only indices 0 and 1 are looked at.
            if (WeShopEvaluationView.getSelectedPics(this.pageView).size() > 1) {
                WeShopEvaluationView.getAddPhotoView(this.pageView)
                        .setVisibility(View.GONE);
                WeShopEvaluationView.getPhotoGrid(this.pageView).setVisibility(
                        View.VISIBLE);
                WeShopEvaluationView.setPicAdapter(
                        this.pageView,
                        new EvaluationPicAdapter(pageView, WeShopEvaluationView
                                .getSelectedPics(this.pageView)));
                WeShopEvaluationView.getPhotoGrid(this.pageView).setAdapter(
                        WeShopEvaluationView.getAdapter(this.pageView));
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) WeShopEvaluationView
                        .getContentLayout(this.pageView).getLayoutParams();
                // addRule changes the existing params object, and setLayoutParams hands it back so
                // the view is laid out again.
                params.addRule(RelativeLayout.BELOW,
                        R.id.weshop_evaluation_add_photo);
                WeShopEvaluationView.getContentLayout(this.pageView).setLayoutParams(
                        params);
                // 多线程上传图片信息
                for (int i = 0; i < WeShopEvaluationView.getAdapter(this.pageView)
                        .getCount() - 1; i++) {
                    if (WeShopEvaluationView.getAdapter(this.pageView)
                            .getEntry(i).progress != 100) {
                        PhotoUploadTask task = new PhotoUploadTask(pageView, i);
                        // Each upload gets its own new pool on API 11 and later, and is identified
                        // only by its index i. The pool is shut down once given the upload, so its
                        // thread ends when the upload does.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            ThreadPoolExecutor uploadPool = new ThreadPoolExecutor(3,
                                    100, 0, TimeUnit.MILLISECONDS,
                                    new LinkedBlockingQueue<Runnable>());
                            task.executeOnExecutor(uploadPool, new Void[0]);
                            uploadPool.shutdown();
                        } else {
                            task.execute(new Void[0]);
                        }
                    }
                }
            } else {
                WeShopEvaluationView.getAddPhotoView(this.pageView).setVisibility(
                        View.VISIBLE);
                WeShopEvaluationView.getPhotoGrid(this.pageView).setVisibility(
                        View.GONE);
            }
        }
    }
}
