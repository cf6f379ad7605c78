/*
 * Lists one folder at a time, starting at the external storage root, with a parent row on top. The
 * shown folder and its sorted children are kept in fields, so the row listener can map a tapped
 * position back to its File through getFile.
 */
package cn.zhui.client3641196;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import unnamed.FileItemClickListener;

import java.io.File;
import java.util.Arrays;

/**
 * Picks a file from the external storage: folders open, the parent row ("..") goes up, a file is
 * returned as the result's FilePath.
 */
public class FileListActivity extends Activity {
	private ListView list;
	private File folder;
	private File[] files;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		list = new ListView(this);
		list.setOnItemClickListener(new FileItemClickListener(this));
		setContentView(list);
		showFolder(this, Environment.getExternalStorageDirectory());
	}

	public static void showFolder(FileListActivity activity, File folder) {
		activity.folder = folder;
		activity.setTitle(folder.getPath());
		// listFiles gives null for a folder that can't be read; that becomes an empty list,
		// leaving only the parent row.
		File[] children = folder.listFiles();
		activity.files = children == null ? new File[0] : children;
		Arrays.sort(activity.files);
		// One extra slot for the parent row, so row i + 1 shows files[i]; folders get a trailing
		// slash.
		String[] names = new String[activity.files.length + 1];
		names[0] = "..";
		for (int i = 0; i < activity.files.length; i++) {
			names[i + 1] = activity.files[i].getName() + (activity.files[i].isDirectory() ? "/" : "");
		}
		activity.list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, names));
	}

	/** The file of a row; row 0 is the parent folder. */
	public static File getFile(FileListActivity activity, int position) {
		// Row 0 yields null at the top of the file system, where getParentFile has no parent to
		// return.
		return position == 0 ? activity.folder.getParentFile() : activity.files[position - 1];
	}

	public static void choose(FileListActivity activity, File file) {
		// The absolute path goes back to the caller as the RESULT_OK extra FilePath.
		activity.setResult(RESULT_OK, new Intent().putExtra("FilePath", file.getAbsolutePath()));
		activity.finish();
	}
}
