package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.zhui.client3641196.BaseActivity;

import java.util.List;

/**
 * A paged list's adapter that is also its scroll listener: it keeps the scroll state and passes
 * each scroll on to its options' ScrollStateListener. Subclasses build the rows.
 */
public abstract class AroundBaseAdapter extends BaseAdapter implements AbsListView.OnScrollListener {
	protected BaseActivity activity;
	protected AdapterOptions options;
	protected List items;
	private int scrollState;

	public AroundBaseAdapter(BaseActivity activity, AdapterOptions options, List items) {
		this.activity = activity;
		this.options = options;
		this.items = items;
	}

	protected abstract View getItemView(int position, View convertView, ViewGroup parent);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getItemView(position, convertView, parent);
	}

	public int getScrollState() {
		return scrollState;
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (options != null && options.scrollListener != null) {
			options.scrollListener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
