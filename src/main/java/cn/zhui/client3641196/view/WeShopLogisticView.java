/*
 * Builds an order's logistics screen from a LogisticResult. setData inflates the layout, hands the
 * result's items to a LogisticAdapter and adds an equally wide tab per ActionItem, each wired to a
 * LogisticItemClickListener. It then calls the chosen tab's listener in code, so the first query
 * takes the same path as a tap. updateItems moves the tab highlight and shows the loading dialog.
 * The static getters and setters expose the view's fields to code holding the view: activity,
 * handler, adapter, time label, date format, selected index and a year, month and day triple.
 */
package cn.zhui.client3641196.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import unnamed.ActionItem;
import unnamed.DismissClickListener2;
import unnamed.LoadingDialog;
import unnamed.LogisticAdapter;
import unnamed.LogisticItemClickListener;
import unnamed.LogisticResult;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * An order's logistics: a tab per parcel, the shown parcel's steps with a label on each new day,
 * and how long it has been on its way. A tab queries its parcel.
 */
public class WeShopLogisticView extends LinearLayout {
	private BaseActivity activity;
	private LinearLayout tabBar;
	private TextView timeLabel;
	private LogisticAdapter logisticAdapter;
	private LoadingDialog progressDialog;
	/**
	 * One formatter per view, shared through getDateFormat; SimpleDateFormat keeps internal state,
	 * so it is not meant for use from two threads at once.
	 */
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
	private int selectedIndex;
	/**
	 * This class never reads year, month or day itself; they change only through the static
	 * setters below.
	 */
	private int year;
	private int month;
	private int day;

	public WeShopLogisticView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/** Shows the parcels' tabs, then queries the selected parcel (the first if none is). */
	public void setData(BaseActivity activity, LogisticResult result) {
		this.activity = activity;
		// inflate attaches the layout to this view. setData must run before updateItems or the
		// getters, or tabBar, progressDialog and the adapter are still null.
		inflate(activity, R.layout.we_shop_logistic, this);
		tabBar = (LinearLayout) findViewById(R.id.logistic_tabs);
		timeLabel = (TextView) findViewById(R.id.time);
		progressDialog = LoadingDialog.create(activity);
		logisticAdapter = new LogisticAdapter(this, activity, result.data.items);
		((ListView) findViewById(R.id.list)).setAdapter(logisticAdapter);
		// Defaults to the first tab. An empty tab list leaves shown null, so no query starts.
		ActionItem shown = result.tabs.isEmpty() ? null : (ActionItem) result.tabs.get(0);
		for (int i = 0; i < result.tabs.size(); i++) {
			ActionItem tab = (ActionItem) result.tabs.get(i);
			TextView tabView = (TextView) inflate(activity, R.layout.tab_item, null);
			tabView.setText(tab.name);
			tabView.setOnClickListener(new LogisticItemClickListener(this, result.tabs, tab));
			// Width 0 with weight 1 splits the bar evenly; with three tabs, each gets a third.
			tabBar.addView(tabView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			// No break, so if several tabs are marked selected, the last one is shown.
			if (tab.selected) {
				shown = tab;
			}
		}
		if (shown != null) {
			// Calls the listener directly with a null view, running the same code a tab tap runs.
			new LogisticItemClickListener(this, result.tabs, shown).onClick(null);
		}
	}

	/**
	 * Marks the now selected tab in place of the one at previous, and shows the progress while
	 * its parcel is queried.
	 */
	public void updateItems(List tabs, int previous) {
		// Skips clearing when previous is past the last child; for example, 3 with three tabs.
		if (previous < tabBar.getChildCount()) {
			tabBar.getChildAt(previous).setSelected(false);
		}
		// Every tab marked selected gets highlighted, and the last one becomes selectedIndex. The
		// list's order must match the children added in setData.
		for (int i = 0; i < tabs.size(); i++) {
			if (((ActionItem) tabs.get(i)).selected) {
				selectedIndex = i;
				tabBar.getChildAt(i).setSelected(true);
			}
		}
		// Shown here and never hidden anywhere in this class.
		progressDialog.show();
	}

	/**
	 * Builds a notice dialog on the view's activity, not on the Resources passed in; OK goes to
	 * DismissClickListener2 for this view.
	 */
	public static void showStatus(WeShopLogisticView view, Resources resources, String message) {
		new AlertDialog.Builder(view.activity).setTitle(resources.getString(R.string.notice)).setMessage(message)
				.setPositiveButton(R.string.ok, new DismissClickListener2(view)).show();
	}

	public static BaseActivity getActivity(WeShopLogisticView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopLogisticView view) {
		return view.activity.handler;
	}

	public static Resources getResources(WeShopLogisticView view) {
		return view.getResources();
	}

	public static LoadingDialog getProgressDialog(WeShopLogisticView view) {
		return view.progressDialog;
	}

	public static LogisticAdapter getLogisticAdapter(WeShopLogisticView view) {
		return view.logisticAdapter;
	}

	public static TextView getTimeLabel(WeShopLogisticView view) {
		return view.timeLabel;
	}

	public static SimpleDateFormat getDateFormat(WeShopLogisticView view) {
		return view.dateFormat;
	}

	public static int getSelectedIndex(WeShopLogisticView view) {
		return view.selectedIndex;
	}

	public static int getYear(WeShopLogisticView view) {
		return view.year;
	}

	public static void setYear(WeShopLogisticView view, int year) {
		view.year = year;
	}

	public static int getMonth(WeShopLogisticView view) {
		return view.month;
	}

	public static void setMonth(WeShopLogisticView view, int month) {
		view.month = month;
	}

	public static int getDay(WeShopLogisticView view) {
		return view.day;
	}

	public static void setDay(WeShopLogisticView view, int day) {
		view.day = day;
	}
}
