package cn.zhui.client3641196.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import unnamed.ActionItem;
import unnamed.AlbumPhoto;
import unnamed.CharCountWatcher;
import unnamed.CoverInfo;
import unnamed.DismissClickListener;
import unnamed.EvaluationPhotoClickListener;
import unnamed.EvaluationPicAdapter;
import unnamed.EvaluationRefreshCallback;
import unnamed.PhotoResultHandler;
import unnamed.SubmitClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Writing an evaluation of an order (type 200006, its action's param naming the order): the text
 * with the characters left of 140, photos picked from the device (200007) that upload at once
 * with their progress, and Submit, which sends the text and the uploaded pictures' ids
 * (WsOrderFinish, or the comment post when the action uses the API).
 */
public class WeShopEvaluationView extends RelativeLayout {
	private BaseActivity activity;
	private ActionItem evaluationInfo;
	private ArrayList coverList;
	private ArrayList selectedPics;
	private ArrayList uploadedPics;
	private EvaluationPicAdapter picAdapter;
	private View addPhotoView;
	private GridView photoGrid;
	private View contentLayout;
	private EditText messageEdit;
	private TextView countView;

	public WeShopEvaluationView(Context context) {
		super(context);
	}

	public void setData(BaseActivity activity, ActionItem info) {
		this.activity = activity;
		activity.setRefreshListener(new EvaluationRefreshCallback(this));
		activity.activityResultListener = new PhotoResultHandler(this);
		showEvaluationInfo(this, info);
	}

	/** Draws the page afresh for the info: no text, no photos picked. */
	public static void showEvaluationInfo(WeShopEvaluationView view, ActionItem info) {
		view.evaluationInfo = info;
		view.coverList = findCovers();
		view.selectedPics = new ArrayList();
		view.selectedPics.add(new AlbumPhoto(3, ""));
		view.uploadedPics = new ArrayList();
		view.removeAllViews();
		inflate(view.activity, R.layout.we_shop_evaluation, view);
		view.addPhotoView = view.findViewById(R.id.evaluation_photo);
		view.addPhotoView.setOnClickListener(new EvaluationPhotoClickListener(view));
		view.photoGrid = (GridView) view.findViewById(R.id.evaluation_grid);
		view.contentLayout = view.findViewById(R.id.evaluation_content);
		view.messageEdit = (EditText) view.findViewById(R.id.evaluation_msg);
		view.messageEdit.addTextChangedListener(new CharCountWatcher(view));
		view.countView = (TextView) view.findViewById(R.id.evaluation_count);
		view.countView.setText(view.activity.getString(R.string.msg_limit_postfix90).replace("#", "140"));
		TextView submit = (TextView) inflate(view.activity, R.layout.we_shop_order_action, null);
		submit.setText(R.string.evaluation_submit);
		submit.setOnClickListener(new SubmitClickListener(view, info));
		view.activity.setHeaderTitle(info.name, submit);
	}

	/** The device's photos (jpg, jpeg, png under external storage), as one cover if there are any. */
	private static ArrayList findCovers() {
		CoverInfo cover = new CoverInfo();
		findPhotos(Environment.getExternalStorageDirectory(), cover.items);
		ArrayList covers = new ArrayList();
		if (cover.items.size() > 0) {
			covers.add(cover);
		}
		return covers;
	}

	private static void findPhotos(File dir, ArrayList<String> found) {
		File[] files = dir.listFiles();
		if (files != null) {
			Arrays.sort(files);
		}
		for (int i = 0; files != null && i < files.length; i++) {
			String name = files[i].getName().toLowerCase();
			// hidden folders and apps' own files (the camera's working copy among them) are skipped
			if (files[i].isDirectory() && !name.startsWith(".") && !name.equals("android")) {
				findPhotos(files[i], found);
			} else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
				found.add(files[i].getAbsolutePath());
			}
		}
	}

	/** The file a photo's path names: the picker's paths are file paths already. */
	public static String resolvePath(WeShopEvaluationView view, String path) {
		return path;
	}

	/** Every picked photo has uploaded. */
	public static boolean canSubmit(WeShopEvaluationView view) {
		for (Object pic : view.selectedPics) {
			if (((AlbumPhoto) pic).type != 3 && ((AlbumPhoto) pic).progress != 100) {
				return false;
			}
		}
		return true;
	}

	public static void showAlert(WeShopEvaluationView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.common_warning).setMessage(message)
				.setPositiveButton(R.string.Confirm, new DismissClickListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopEvaluationView view) {
		return view.activity;
	}

	public static Handler getUiHandler(WeShopEvaluationView view) {
		return view.activity.handler;
	}

	public static ActionItem getEvaluationInfo(WeShopEvaluationView view) {
		return view.evaluationInfo;
	}

	/** The order the evaluation is of, as a query part ("&OID=5"). */
	public static String getOrderParam(WeShopEvaluationView view) {
		return "&" + view.evaluationInfo.actionParam;
	}

	public static ArrayList getCoverList(WeShopEvaluationView view) {
		return view.coverList;
	}

	public static ArrayList getSelectedPics(WeShopEvaluationView view) {
		return view.selectedPics;
	}

	public static void setSelectedPics(WeShopEvaluationView view, ArrayList pics) {
		view.selectedPics = pics;
	}

	/** The upload results of the photos, in the order they came. */
	public static ArrayList getUploadedPics(WeShopEvaluationView view) {
		return view.uploadedPics;
	}

	public static EvaluationPicAdapter getAdapter(WeShopEvaluationView view) {
		return view.picAdapter;
	}

	public static void setPicAdapter(WeShopEvaluationView view, EvaluationPicAdapter adapter) {
		view.picAdapter = adapter;
	}

	public static View getAddPhotoView(WeShopEvaluationView view) {
		return view.addPhotoView;
	}

	public static GridView getPhotoGrid(WeShopEvaluationView view) {
		return view.photoGrid;
	}

	public static View getContentLayout(WeShopEvaluationView view) {
		return view.contentLayout;
	}

	public static EditText getMessageEdit(WeShopEvaluationView view) {
		return view.messageEdit;
	}

	public static TextView getCountView(WeShopEvaluationView view) {
		return view.countView;
	}

	public static InputMethodManager getInputManager(WeShopEvaluationView view) {
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}
}
