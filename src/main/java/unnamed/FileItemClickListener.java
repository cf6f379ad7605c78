package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3641196.FileListActivity;

import java.io.File;

/**
 * Opens a tapped folder, or returns a tapped file; the top folder has no parent to go up to.
 */
public final class FileItemClickListener implements AdapterView.OnItemClickListener {
	private FileListActivity activity;

	public FileItemClickListener(FileListActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		File file = FileListActivity.getFile(activity, position);
		if (file == null) {
			return;
		}
		if (file.isDirectory()) {
			FileListActivity.showFolder(activity, file);
		} else {
			FileListActivity.choose(activity, file);
		}
	}
}
