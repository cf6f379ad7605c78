package cn.zhui.client3641196.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list shown a page at a time: isLastPage says the last page is in. An adapter that is also a
 * scroll listener (AroundBaseAdapter) hears the list's scrolling, to load the next page.
 */
public class PagedListView extends ListView {
	public boolean isLastPage;

	public PagedListView(Context context) {
		super(context);
	}

	public PagedListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		if (adapter instanceof AbsListView.OnScrollListener) {
			setOnScrollListener((AbsListView.OnScrollListener) adapter);
		}
	}
}
