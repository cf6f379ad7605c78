/*
 * Runs on the UI thread after a list load returns an unsuccessful result. It lets the full view
 * handle the failure, then replaces the list's adapter with one that shows the message text as a
 * single error row.
 */
package unnamed;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

final class FullViewAdapterRunnable implements Runnable {
	private FullViewFetchRunnable fetchRunnable;
	private LoadResult result;
	private String text;

	FullViewAdapterRunnable(FullViewFetchRunnable fetchRunnable,
			LoadResult result, String text) {
		this.fetchRunnable = fetchRunnable;
		this.result = result;
		this.text = text;
	}

	@Override
	public void run() {
		this.fetchRunnable.view.handleFailure(this.result);
		// show the server's message as the only list row
		ArrayList rows = new ArrayList();
		// Each row is a map keyed "text", which the adapter binds to the error text view through
		// the matching key and id arrays.
		HashMap row = new HashMap();
		row.put("text", this.text);
		rows.add(row);
		TextListAdapter adapter = new TextListAdapter(CListFullView.getHostActivity(this.fetchRunnable.view), rows,
				R.layout.c_list_error, new String[] { "text" },
				new int[] { R.id.c_list_error_text });
		CListFullView.getListView(this.fetchRunnable.view).setAdapter(adapter);
	}
}
