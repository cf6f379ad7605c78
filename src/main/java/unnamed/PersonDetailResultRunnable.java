/*
 * Posted by PersonDetailLoadRunnable when the server reports failure; it hands the failed result
 * and the page's activity to the view to show.
 */
package unnamed;

import cn.zhui.client3641196.view.PersonDetailPageView;

final class PersonDetailResultRunnable implements Runnable {
    private PersonDetailLoadRunnable loader;
    private LoadResult result;

    PersonDetailResultRunnable(
            PersonDetailLoadRunnable loader,
            LoadResult result) {
        this.loader = loader;
        this.result = result;
    }

    @Override
    public final void run() {
        loader.view.showLoadResult(PersonDetailPageView.getActivity(loader.view), result);
    }
}
