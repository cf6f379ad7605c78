/*
 * bind stores the page and posts ActionViewBuildRunnable, so the form is built on a later pass of
 * the UI thread through addEntryView or addResultView, while completeFields links parent spinners
 * and puts back saved values. Edit and spinner entries are kept in fields and checkbox groups in
 * filters. submitAction turns both into URL-encoded pairs, and runAction starts paging on a new
 * thread with loadMoreRunnable. loadNextPage fetches a page, and showList merges it into
 * listResult and rebuilds the choice dialog. The camera picture or chosen file is kept as a Uri
 * and sent only with the first page.
 */
package cn.zhui.client3641196.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import unnamed.ActionCallback;
import unnamed.ActionDialogClickListener;
import unnamed.ActionEditorListener;
import unnamed.ActionEntry;
import unnamed.ActionField;
import unnamed.ActionFilter;
import unnamed.ActionItem;
import unnamed.ActionItemView;
import unnamed.ActionListLoadRunnable;
import unnamed.ActionResult;
import unnamed.ActionSubmitClickListener;
import unnamed.ActionViewBuildRunnable;
import unnamed.ActionViewStateSaver;
import unnamed.ActivityResultHandler;
import unnamed.ApiClient;
import unnamed.ApiResult2;
import unnamed.CameraCaptureClickListener;
import unnamed.CatalogItem;
import unnamed.CharCountTextWatcher;
import unnamed.CheckBoxItemView;
import unnamed.CheckedChangeListener;
import unnamed.ClearAttachmentClickListener;
import unnamed.ClearFileClickListener;
import unnamed.DoneEditorListener;
import unnamed.EditItemView;
import unnamed.FileChooserClickListener;
import unnamed.ImageHolder;
import unnamed.ImagePreviewClickListener;
import unnamed.ImageViewClickListener;
import unnamed.LoadingDialog;
import unnamed.NavigationHelper;
import unnamed.PageState;
import unnamed.SearchEditorListener;
import unnamed.SpinnerItemSelectedListener;
import unnamed.StateSaveCallback;
import unnamed.StringPair;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * A server action page: a form of its entries with a button per action, or (showType not 0) a
 * result view with a submit button. A submitted action answers with pages of actions, listed to
 * open one, load more or finish. Activity results wait until the form is built; typed text and
 * spinner choices survive a rotation.
 */
public class ActionView extends ScrollView {
	/**
	 * Created with the view on the UI thread; bind posts the build through it.
	 */
	public Handler handler = new Handler();
	private BaseActivity activity;
	private ActionItem actionItem;
	private ActionResult result;
	private LinearLayout container;
	/**
	 * One ActionField per entry of types 1 to 5, holding the entry, its EditText or Spinner and,
	 * for spinners, the option list; submitAction and completeFields search it by entry.
	 */
	private ArrayList fields = new ArrayList();
	/**
	 * One ActionFilter per checkbox group (type 6), matched by key when the page is submitted.
	 */
	private ArrayList filters = new ArrayList();
	private PageState pageState = new PageState();
	private ImageHolder imageHolder = new ImageHolder();
	/**
	 * Set by a camera result; loadNextPage prefers it over fileUri when both are set.
	 */
	private Uri imageUri;
	private Uri fileUri;
	private View fileSelectButton;
	private View filePreview;
	private TextView fileName;
	private boolean ready;
	/**
	 * The pending result fields are stored only through the static setters; this class itself
	 * never reads them.
	 */
	private boolean hasPendingResult;
	private int pendingRequestCode;
	private int pendingResultCode;
	private Intent pendingData;
	private LoadingDialog progressDialog;
	/**
	 * A single instance is reused by the thread that every runAction starts.
	 */
	private Runnable loadMoreRunnable = new ActionListLoadRunnable(this);
	private StateSaveCallback stateSaver = new ActionViewStateSaver(this);
	/**
	 * Null unless onRestoreInstanceState ran; completeFields reads field values from it by entry
	 * key.
	 */
	private Bundle savedState;
	/**
	 * The result page before the first one fetched; loadNextPage increments listPage before each
	 * request.
	 */
	private int firstPage;
	private int listPage;
	/**
	 * Kept so that each later page repeats the same action and parameters; listResult stays null
	 * until the first successful page.
	 */
	private ActionItem listAction;
	private String listParams;
	private ApiResult2 listResult;

	public ActionView(Context context) {
		super(context);
		// Android saves and restores a view's state only when the view has an id, so without this
		// the typed values would not survive a rotation.
		setId(R.id.action_view);
		container = new LinearLayout(context);
		container.setOrientation(LinearLayout.VERTICAL);
		container.setPadding(16, 16, 16, 16);
		addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Shows the page; page is the result list's page before the first one fetched.
	 */
	public void bind(BaseActivity activity, ActionItem actionItem, ActionResult result, int page) {
		this.activity = activity;
		this.actionItem = actionItem;
		this.result = result;
		this.firstPage = page;
		pageState.params = actionItem.actionParam;
		progressDialog = LoadingDialog.create(activity);
		// Replaced on each bind, so activity results go to the view bound last.
		activity.activityResultListener = new ActivityResultHandler(this);
		activity.setRefreshListener(new ActionCallback(this, result));
		// Posted rather than run here, so the build happens after bind returns.
		handler.post(new ActionViewBuildRunnable(this));
	}

	public static void addEntryView(ActionView view, LinearLayout container, ActionEntry entry, int index) {
		BaseActivity activity = view.activity;
		// Type codes: 0 is a label, 1 to 3 are edits, 4 is text with a photo, 5 is a spinner, 6 is
		// checkboxes, 7 is a picture action and 8 is a file; any other type adds nothing.
		if (entry.type == 0) {
			addLabel(container, entry.name + ": " + entry.value);
		} else if (entry.type >= 1 && entry.type <= 3) {
			addLabel(container, entry.name);
			EditText edit = new EditText(activity);
			edit.setSingleLine(true);
			edit.setText(entry.value);
			// Type 1 moves to the next field, type 2 searches, and type 3 takes digits and ends
			// with done.
			if (entry.type == 1) {
				edit.setImeOptions(EditorInfo.IME_ACTION_NEXT);
				edit.setOnEditorActionListener(new ActionEditorListener(view));
			} else if (entry.type == 2) {
				edit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
				edit.setOnEditorActionListener(new SearchEditorListener(view));
			} else {
				edit.setInputType(InputType.TYPE_CLASS_NUMBER);
				edit.setImeOptions(EditorInfo.IME_ACTION_DONE);
				edit.setOnEditorActionListener(new DoneEditorListener(view));
			}
			container.addView(edit);
			view.fields.add(new ActionField(entry, edit, null));
		} else if (entry.type == 4) {
			EditItemView item = new EditItemView(view, activity);
			item.editText.setHint(entry.name);
			// The watcher is added before the initial text is set, so the count already reflects
			// entry.value.
			item.editText.addTextChangedListener(new CharCountTextWatcher(view, item));
			item.editText.setText(entry.value);
			item.button.setOnClickListener(new CameraCaptureClickListener(view));
			// Only the latest type-4 entry's image and preview are kept; handleActivityResult
			// fills them.
			view.imageHolder.imageView = item.image;
			view.imageHolder.previewLayout = item.findViewById(R.id.action_item_edit_preview);
			item.findViewById(R.id.action_item_edit_clear).setOnClickListener(new ClearAttachmentClickListener(view));
			container.addView(item);
			view.fields.add(new ActionField(entry, item.editText, null));
		} else if (entry.type == 5) {
			addLabel(container, entry.name);
			Spinner spinner = new Spinner(activity);
			// The field keeps this copy so that a spinner position maps back to an option value at
			// submit.
			ArrayList options = new ArrayList(entry.options);
			String[] names = new String[options.size()];
			for (int i = 0; i < names.length; i++) {
				names[i] = ((CatalogItem) options.get(i)).name;
			}
			ArrayAdapter adapter = new ArrayAdapter(activity, R.layout.spinner_item, names);
			adapter.setDropDownViewResource(R.layout.spinner_item);
			spinner.setAdapter(adapter);
			container.addView(spinner);
			view.fields.add(new ActionField(entry, spinner, options));
		} else if (entry.type == 6) {
			addLabel(container, entry.name);
			view.filters.add(new ActionFilter(view, entry.key, entry.value));
			for (int i = 0; i < entry.options.size(); i++) {
				CatalogItem option = (CatalogItem) entry.options.get(i);
				CheckBoxItemView item = new CheckBoxItemView(view, activity);
				item.checkBox.setText(option.name);
				item.checkBox.setTag(option);
				// entry.value is read as a list with a comma after each value: "2,5," becomes
				// ",2,5,", which contains ",2," and ",5,", so options 2 and 5 start checked.
				item.checkBox.setChecked(("," + entry.value).indexOf("," + option.value + ",") >= 0);
				item.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(view, entry));
				container.addView(item);
			}
		} else if (entry.type == 7) {
			ActionItemView item = new ActionItemView(view, activity);
			item.button.setText(entry.name);
			// The icon comes from the picture URL for the entry's sourceId, with 0 passed as width
			// and height.
			activity.imageLoader.loadImage(activity, ApiClient.getPictureUrl(activity, entry.sourceId, ""), item.icon, activity.defaultImage, 0, 0, null, 0);
			item.icon.setOnClickListener(new ImagePreviewClickListener(view, entry));
			item.button.setOnClickListener(new ImageViewClickListener(view, entry));
			container.addView(item);
		} else if (entry.type == 8) {
			Button select = new Button(activity);
			select.setText(entry.name);
			select.setOnClickListener(new FileChooserClickListener(view));
			container.addView(select);
			LinearLayout preview = new LinearLayout(activity);
			// The file-name label starts empty and is kept so that handleActivityResult can show
			// the chosen file's name.
			view.fileName = addLabel(preview, "");
			Button clear = new Button(activity);
			clear.setText(R.string.clear);
			clear.setOnClickListener(new ClearFileClickListener(view));
			preview.addView(clear);
			// Hidden until a file is chosen; the select button and this preview swap visibility
			// then.
			preview.setVisibility(GONE);
			container.addView(preview);
			view.fileSelectButton = select;
			view.filePreview = preview;
		}
	}

	/**
	 * Returns the label so that callers can change its text later.
	 */
	private static TextView addLabel(LinearLayout container, String text) {
		TextView label = new TextView(container.getContext());
		label.setText(text);
		label.setPadding(0, 12, 12, 4);
		container.addView(label);
		return label;
	}

	/** Shows a result page's entries and the button that submits its first item. */
	public static void addResultView(ActionView view, LinearLayout container, ActionResult result) {
		for (int i = 0; i < result.entries.size(); i++) {
			ActionEntry entry = (ActionEntry) result.entries.get(i);
			addLabel(container, entry.name + ": " + entry.value);
		}
		// Only the first item gets a button; a result with no items shows entries only.
		if (result.items.size() > 0) {
			Button submit = new Button(view.activity);
			submit.setText(((ActionItem) result.items.get(0)).name);
			submit.setOnClickListener(new ActionSubmitClickListener(view, result));
			container.addView(submit);
		}
	}

	/**
	 * Joins each spinner filled from another's choice to that one, and puts back the values kept
	 * from before a rotation.
	 */
	public static void completeFields(ActionView view) {
		for (int i = 0; i < view.fields.size(); i++) {
			ActionField field = (ActionField) view.fields.get(i);
			for (int j = 0; j < view.fields.size(); j++) {
				ActionField parent = (ActionField) view.fields.get(j);
				// parentKey must not be null, and an empty key means no parent; only a Spinner
				// field whose key matches is linked.
				if (field.entry.parentKey.length() > 0 && parent.entry.key.equals(field.entry.parentKey) && parent.view instanceof Spinner) {
					((Spinner) parent.view).setOnItemSelectedListener(new SpinnerItemSelectedListener(view, field, parent));
				}
			}
			// Saved values are looked up by entry key, as text for edits and as the selected
			// position for spinners.
			if (view.savedState != null && view.savedState.containsKey(field.entry.key)) {
				if (field.view instanceof EditText) {
					((EditText) field.view).setText(view.savedState.getString(field.entry.key));
				} else if (field.view instanceof Spinner) {
					((Spinner) field.view).setSelection(view.savedState.getInt(field.entry.key));
				}
			}
		}
	}

	/** Sends the action with the values of the given entries. */
	public static void submitAction(ActionView view, Context context, ActionItem item, ArrayList entries) {
		ArrayList pairs = new ArrayList();
		for (int i = 0; i < entries.size(); i++) {
			ActionEntry entry = (ActionEntry) entries.get(i);
			// A label entry sends its fixed value.
			if (entry.type == 0) {
				pairs.add(new StringPair(view, entry.key, entry.value));
			}
			for (int j = 0; j < view.filters.size(); j++) {
				ActionFilter filter = (ActionFilter) view.filters.get(j);
				// A checkbox group sends the values its filter has gathered, under the entry's
				// key.
				if (entry.type == 6 && filter.key.equals(entry.key)) {
					pairs.add(new StringPair(view, entry.key, filter.values));
				}
			}
			for (int j = 0; j < view.fields.size(); j++) {
				ActionField field = (ActionField) view.fields.get(j);
				// Compared by identity, so only the field built for this exact entry object
				// counts.
				if (field.entry != entry) {
					continue;
				}
				if (field.view instanceof EditText) {
					pairs.add(new StringPair(view, entry.key, ((EditText) field.view).getText().toString()));
				} else {
					// With no selection the position is -1, and an out-of-range position sends the
					// empty string.
					int position = ((Spinner) field.view).getSelectedItemPosition();
					pairs.add(new StringPair(view, entry.key, position >= 0 && position < field.options.size() ? ((CatalogItem) field.options.get(position)).value : ""));
				}
			}
		}
		StringBuilder params = new StringBuilder();
		for (int i = 0; i < pairs.size(); i++) {
			StringPair pair = (StringPair) pairs.get(i);
			// Each pair is form-encoded behind '&', so (q, "a b") and (n, "3") give "&q=a+b&n=3";
			// no pairs give "".
			params.append('&').append(URLEncoder.encode(pair.first)).append('=').append(URLEncoder.encode(pair.second));
		}
		runAction(view, view.activity, item, params.toString());
	}

	/** Sends the action with the parameters and lists the actions it answers with. */
	public static void runAction(ActionView view, BaseActivity activity, ActionItem item, String params) {
		view.listAction = item;
		view.listParams = params;
		// Paging restarts from the bound page, and a null listResult makes the next page start a
		// new list.
		view.listPage = view.firstPage;
		view.listResult = null;
		// The dialog is shown before the thread starts.
		view.progressDialog.show();
		new Thread(view.loadMoreRunnable).start();
	}

	/** Fetches the next page of the sent action's answer; the first page carries the attachment. */
	public static ApiResult2 loadNextPage(ActionView view) throws Exception {
		// Incremented first, so with firstPage 0 the first request is for page 1.
		view.listPage++;
		Uri attachment = view.imageUri != null ? view.imageUri : view.fileUri;
		// The attachment goes only with the first request; the camera picture wins over a chosen
		// file.
		return ApiClient.submitAction(view.activity, view.listAction, view.listParams, view.listPage,
				view.listPage == view.firstPage + 1 ? attachment : null);
	}

	/** Adds a fetched page to the list and shows the list, or the failure. */
	public static void showList(ActionView view, ApiResult2 page) {
		view.progressDialog.dismiss();
		// A null page means the fetch failed.
		if (page == null) {
			NavigationHelper.showMessage(view.activity, view.activity.getString(R.string.load_failed), null);
			return;
		}
		if (!page.status.success) {
			NavigationHelper.showMessage(view.activity, page.status.message, page.status);
			return;
		}
		// The first page becomes the list; later pages append their items and replace isLastPage.
		if (view.listResult == null) {
			view.listResult = page;
		} else {
			view.listResult.items.addAll(page.items);
			view.listResult.isLastPage = page.isLastPage;
		}
		ApiResult2 list = view.listResult;
		// One slot for finish, plus one for load more while pages remain; 3 items that are not the
		// last page give 5 names, with load more at index 3 and finish at index 4.
		CharSequence[] names = new CharSequence[list.items.size() + (list.isLastPage ? 1 : 2)];
		for (int i = 0; i < list.items.size(); i++) {
			names[i] = ((ActionItem) list.items.get(i)).name;
		}
		if (!list.isLastPage) {
			names[list.items.size()] = view.activity.getString(R.string.load_more);
		}
		names[names.length - 1] = view.activity.getString(R.string.finish);
		// The page's status message is used as the title when it is non-empty, otherwise the
		// result's title.
		new AlertDialog.Builder(view.activity).setTitle(page.status.message.length() > 0 ? page.status.message : view.result.title)
				.setItems(names, new ActionDialogClickListener(view, list, names)).show();
	}

	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 1 is the camera, which reads the fixed camera.jpg path; it applies only when a
		// type-4 entry was built.
		if (requestCode == 1 && imageHolder.imageView != null) {
			File photo = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/"
					+ activity.getPackageName() + "/files/camera.jpg");
			imageUri = Uri.fromFile(photo);
			imageHolder.imageView.setImageBitmap(BitmapFactory.decodeFile(photo.getPath()));
			imageHolder.previewLayout.setVisibility(VISIBLE);
		} else if (requestCode == 3 && data != null && filePreview != null) {
			File file = new File(data.getStringExtra("FilePath"));
			fileUri = Uri.fromFile(file);
			fileName.setText(file.getName());
			fileSelectButton.setVisibility(GONE);
			filePreview.setVisibility(VISIBLE);
		}
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Bundle state = new Bundle();
		// The superclass state is wrapped under "View", and stateSaver adds the field values
		// beside it.
		state.putParcelable("View", super.onSaveInstanceState());
		stateSaver.saveState(state);
		return state;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// The state must be the Bundle made by onSaveInstanceState; it is kept for completeFields
		// and unwrapped for the superclass.
		savedState = (Bundle) state;
		super.onRestoreInstanceState(savedState.getParcelable("View"));
	}

	/**
	 * These static accessors let the listener and runnable classes built with this view reach its
	 * private state.
	 */
	public static BaseActivity getActivity(ActionView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(ActionView view) {
		return view.actionItem;
	}

	public static ActionResult getResult(ActionView view) {
		return view.result;
	}

	public static LinearLayout getContainer(ActionView view) {
		return view.container;
	}

	public static ArrayList getFields(ActionView view) {
		return view.fields;
	}

	public static ArrayList getFilters(ActionView view) {
		return view.filters;
	}

	public static PageState getPageState(ActionView view) {
		return view.pageState;
	}

	public static ImageHolder getImageHolder(ActionView view) {
		return view.imageHolder;
	}

	public static void setImageUri(ActionView view, Uri uri) {
		view.imageUri = uri;
	}

	public static void setFileUri(ActionView view, Uri uri) {
		view.fileUri = uri;
	}

	public static View getFileSelectButton(ActionView view) {
		return view.fileSelectButton;
	}

	public static View getFilePreview(ActionView view) {
		return view.filePreview;
	}

	public static LoadingDialog getProgressDialog(ActionView view) {
		return view.progressDialog;
	}

	public static Runnable getLoadMoreRunnable(ActionView view) {
		return view.loadMoreRunnable;
	}

	public static boolean isReady(ActionView view) {
		return view.ready;
	}

	public static void setReady(ActionView view, boolean ready) {
		view.ready = ready;
	}

	public static boolean hasPendingResult(ActionView view) {
		return view.hasPendingResult;
	}

	public static void setHasPendingResult(ActionView view, boolean pending) {
		view.hasPendingResult = pending;
	}

	public static int getPendingRequestCode(ActionView view) {
		return view.pendingRequestCode;
	}

	public static void setPendingRequestCode(ActionView view, int requestCode) {
		view.pendingRequestCode = requestCode;
	}

	public static int getPendingResultCode(ActionView view) {
		return view.pendingResultCode;
	}

	public static void setPendingResultCode(ActionView view, int resultCode) {
		view.pendingResultCode = resultCode;
	}

	public static Intent getPendingData(ActionView view) {
		return view.pendingData;
	}

	public static void setPendingData(ActionView view, Intent data) {
		view.pendingData = data;
	}
}
