package unnamed;

import cn.zhui.client3641196.view.CListGridImgTxtView;

/**
 * On the UI thread: shows the page the grid's fetch brought.
 */
public final class GridUpdateRunnable implements Runnable {
	private CListGridImgTxtView view;
	private ContentListResult data;

	public GridUpdateRunnable(CListGridImgTxtView view, ContentListResult data) {
		this.view = view;
		this.data = data;
	}

	public void run() {
		CListGridImgTxtView.showPage(view, data);
	}
}
