/*
 * Auto-advances the detail page's gallery back and forth. After each three-second pause it moves
 * one picture in the direction held by the page's reverse flag, clearing the page's user-scrolling
 * flag first, and flips that flag at either end.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopDetailPageView;

public final class AutoScrollTask implements Runnable {
    private WeShopDetailPageView pageView;

    public AutoScrollTask(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void run() {
        // Runs every three seconds until its thread is interrupted.
        while (true) {
            try {
                Thread.sleep(3 * 1000);//三秒后滚动
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Interruption is the only exit from the loop; the stack trace is printed first.
                return;
            }
            int currentPage = WeShopDetailPageView.getGallery(this.pageView).getSelectedItemPosition();//当前所在位置
            WeShopDetailPageView.setUserScrolling(pageView, false);
            if (WeShopDetailPageView.isReverse(pageView)) {
                WeShopDetailPageView.getGallery(this.pageView).showPrevious();
                // currentPage is read before the move, so the flip comes on the move made from an
                // end: with 3 pictures going forward, the pass at index 2 still calls showNext and
                // then sets reverse.
                if (currentPage <= 0)
                    WeShopDetailPageView.setReverse(this.pageView, !WeShopDetailPageView.isReverse(this.pageView));
            } else {
                WeShopDetailPageView.getGallery(this.pageView).showNext();
                if (currentPage >= WeShopDetailPageView.getDetail(this.pageView).album.pics.size() - 1)//如果现在是在最后一张
                    WeShopDetailPageView.setReverse(this.pageView, !WeShopDetailPageView.isReverse(this.pageView));
            }
        }
    }
}
