/*
 * Tests the action form opened from the home menu's Feedback row, along with the file list, the
 * image dialog, the camera input and the XListView footer, against the stub server. The tests fill
 * inputs found by type in layout order, submit with the Send button, and check both the Submission
 * rows stored and the dialogs showing the server's answer. The finder helpers walk the window's
 * view tree depth-first: find keeps only shown views, while all also keeps hidden ones, which the
 * slide menu needs. Results between activities are handed back by the test with receiveResult, or
 * by calling the form's result listener directly.
 */
package cn.zhui.client3641196;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client3641196.component.XListView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The action form, its inputs, and the list footer. */
public class FormsTest extends AppTest {

	/** Opens the home menu's Feedback row and gives the intent BaseActivity was started with. */
	private Intent openFeedback() throws Exception {
		main home = Robolectric.buildActivity(main.class).setup().get();
		GridView grid = (GridView) home.findViewById(R.id.grid);
		// The Feedback row is in the home grid, so the grid's adapter must be set before the tap.
		waitFor(() -> grid.getAdapter() != null);
		CoreTest.tapHomeItem(home, "Feedback");
		// The tap starts BaseActivity without a result, so the test peeks until the intent is
		// there and then takes it.
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		return shadowOf(home).getNextStartedActivity();
	}

	private BaseActivity built(Intent intent) throws Exception {
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		// Builds both the form and its result page: "Subject" marks the form and "Withdraw" the
		// result page, whichever one the intent opens.
		waitFor(() -> screenText(page).contains("Subject") || screenText(page).contains("Withdraw"));
		return page;
	}

	/** The shown views of the type. */
	static <T extends View> List<T> find(View view, Class<T> type) {
		List<T> found = all(view, type);
		// isShown also needs every ancestor to be visible and the view to be attached, so views
		// inside a hidden container drop out.
		found.removeIf(v -> !v.isShown());
		return found;
	}

	static <T extends View> List<T> all(View view, Class<T> type) {
		List<T> found = new ArrayList<T>();
		// The root comes first, then each child in order, so the list is in depth-first pre-order,
		// which indexes such as edits.get(1) depend on.
		if (type.isInstance(view)) {
			found.add(type.cast(view));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				found.addAll(all(((ViewGroup) view).getChildAt(i), type));
			}
		}
		return found;
	}

	static View button(Activity activity, String text) {
		for (Button button : find(activity.getWindow().getDecorView(), Button.class)) {
			if (button.getText().toString().equals(text)) {
				return button;
			}
		}
		// Fails the test when no shown button has exactly this text; when several match, the first
		// one wins.
		throw new AssertionError("no button " + text);
	}

	/** Waits past the loading spinner for the answer list that follows the one shown before. */
	static AlertDialog answerList(AlertDialog before) throws Exception {
		// ProgressDialog extends AlertDialog, so the loading spinner is excluded explicitly;
		// passing null as before accepts the first dialog that is not a progress dialog.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog() != before
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void formSubmitsItsValuesAndListsWhatTheServerAnswers() throws Exception {
		// a topic whose value holds another's, "13" and "3", checked from the start
		server.store.insert("Catalog", stubserver.Store.row("CatalogId", "topic", "ParentValue", "", "Name", "Returns", "Value", "13"));
		server.store.find("ActionEntry", "Key", "Topics").put("Value", "13,");
		BaseActivity form = built(openFeedback());
		assertTrue(screenText(form).contains("App version: 1.0"));
		List<EditText> edits = find(form.getWindow().getDecorView(), EditText.class);
		edits.get(0).setText("Late parcel");
		edits.get(1).setText("It came a week late.");
		// "It came a week late." is 20 characters of the 140 allowed.
		assertTrue(screenText(form).contains("20/140"));
		List<Spinner> spinners = find(form.getWindow().getDecorView(), Spinner.class);
		// the city spinner is filled from the province chosen (/action/Catalog)
		waitFor(() -> spinners.get(1).getAdapter() != null && spinners.get(1).getAdapter().getCount() == 2);
		spinners.get(1).setSelection(1);
		List<CheckBox> boxes = find(form.getWindow().getDecorView(), CheckBox.class);
		// Only box 3 starts checked, from the preset list "13,".
		assertTrue(boxes.get(3).isChecked() && !boxes.get(0).isChecked());
		// The toggles leave box 0 checked after three changes, box 2 checked after one and box 1
		// unchecked after two; the saved Topics are "13,3,7,", with the preset first and no
		// toggled value repeated.
		boxes.get(0).setChecked(true);
		boxes.get(0).setChecked(false);
		boxes.get(0).setChecked(true);
		boxes.get(2).setChecked(true);
		boxes.get(1).setChecked(true);
		boxes.get(1).setChecked(false);
		button(form, "Send").performClick();
		AlertDialog list = answerList(null);
		Map<String, String> saved = server.store.rows("Submission").get(0);
		assertEquals("Late parcel", saved.get("Subject"));
		// The province is left as it was and saves as 44, while city 4403 comes from the second
		// row chosen above.
		assertEquals("44", saved.get("Province"));
		assertEquals("4403", saved.get("City"));
		assertEquals("13,3,7,", saved.get("Topics"));
		assertEquals("1.0", saved.get("Version"));
		assertEquals("Thank you, your feedback was saved.", shadowOf(list).getTitle());
		assertEquals("#1 Late parcel", shadowOf(list).getItems()[0]);
		// the list's row opens the result view, whose submit withdraws it
		shadowOf(list).clickOnItem(0);
		// The answer row starts the result page for a result with request code 60234, and the test
		// waits until that start is next in the queue.
		waitFor(() -> shadowOf(form).peekNextStartedActivityForResult() != null && shadowOf(form).peekNextStartedActivityForResult().requestCode == 60234);
		BaseActivity result = built(shadowOf(form).getNextStartedActivityForResult().intent);
		assertTrue(screenText(result).contains("Subject: Late parcel"));
		button(result, "Withdraw").performClick();
		// Withdraw deletes the stored Submission, and its answer list has one item, which finishes
		// the result page when clicked.
		AlertDialog done = answerList(list);
		assertEquals(0, server.store.rows("Submission").size());
		assertEquals(1, shadowOf(done).getItems().length);
		shadowOf(done).clickOnItem(0);
		assertTrue(result.isFinishing());
		// the slide menu's refresh puts the page's title back
		form.setHeaderTitle("x", null);
		// all is used instead of find so the menu list is found while the slide menu is not shown;
		// row 1 is clicked as its refresh row.
		android.widget.ListView menu = all(form.getWindow().getDecorView(), android.widget.ListView.class).get(0);
		menu.getAdapter().getView(1, null, menu).performClick();
		assertTrue(screenText(form).contains("Feedback"));
	}

	@Test
	public void moreAnswersLoadAndServerFailuresShow() throws Exception {
		for (int i = 0; i < 6; i++) {
			// Six stored submissions for form 1 make the answer list long enough to page.
			server.store.rows("Submission").add(stubserver.Store.row("Id", "" + (i + 1), "FormId", "1", "UserId", "0", "Subject", "s" + i));
		}
		BaseActivity form = built(openFeedback());
		button(form, "Send").performClick();
		AlertDialog first = answerList(null);
		assertEquals(7, shadowOf(first).getItems().length);
		shadowOf(first).clickOnItem(5);
		// Clicking item 5 of the first list fetches more, and the next list holds 8 items.
		assertEquals(8, shadowOf(answerList(first)).getItems().length);
		// a catalog the server doesn't know is toasted
		server.store.rows("Catalog").clear();
		find(form.getWindow().getDecorView(), Spinner.class).get(0).setSelection(1);
		waitFor(() -> "No such catalog.".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void photoFileAndPictureInputsAndStateAcrossRotation() throws Exception {
		Intent intent = openFeedback();
		// Only onCreate runs here, so the file result below arrives before the form is built.
		ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class, intent).create();
		BaseActivity form = controller.get();
		// a file chosen before the form is built is held until it is
		File file = new File(Environment.getExternalStorageDirectory(), "notes.txt");
		new FileOutputStream(file).write("hello".getBytes());
		// Request code 3 with a FilePath extra goes straight to the activity's result listener.
		form.activityResultListener.onActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("FilePath", file.getPath()));
		// Completing the lifecycle builds the form, which then shows the name of the held file.
		controller.start().resume().visible();
		waitFor(() -> screenText(form).contains("notes.txt"));
		button(form, "Clear").performClick();
		assertFalse(screenText(form).contains("notes.txt"));
		// the file list returns the tapped file
		button(form, "Attach a file").performClick();
		Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
		FileListActivity files = Robolectric.buildActivity(FileListActivity.class, pick).setup().get();
		android.widget.ListView rows = find(files.getWindow().getDecorView(), android.widget.ListView.class).get(0);
		// The row is found by its text in the file list's ArrayAdapter and clicked by position;
		// the list sets its result, which the test passes back to the form.
		int row = ((ArrayAdapter) rows.getAdapter()).getPosition("notes.txt");
		rows.performItemClick(null, row, row);
		shadowOf(form).receiveResult(pick, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());
		assertTrue(screenText(form).contains("notes.txt"));
		// the picture opens the image dialog, whose button opens the viewer
		find(form.getWindow().getDecorView(), ImageView.class).get(0).performClick();
		Intent preview = shadowOf(form).getNextStartedActivity();
		assertEquals("sample", preview.getStringExtra("SourceID"));
		ImageViewDialogActivity dialog = Robolectric.buildActivity(ImageViewDialogActivity.class, preview).setup().get();
		button(dialog, "View image").performClick();
		assertEquals(ImageViewerActivity.class.getName(), shadowOf(dialog).getNextStartedActivity().getComponent().getClassName());
		// The dialog finishes itself once it has started the viewer.
		assertTrue(dialog.isFinishing());
		// camera: no storage, an alert; with storage, the photo shows and is sent with the form
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		button(form, "Take photo").performClick();
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("No SD card"));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		button(form, "Take photo").performClick();
		Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
		assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
		// Writes five bytes to camera.jpg in the app's external files folder before RESULT_OK is
		// returned, so the form has a photo to attach.
		new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "Android/data/cn.zhui.client3641196/files/camera.jpg")).write("photo".getBytes());
		shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
		// Two Clear buttons now show: one for the file and one for the photo.
		assertEquals(2, find(form.getWindow().getDecorView(), Button.class).stream().filter(b -> b.getText().toString().equals("Clear")).count());
		button(form, "Send").performClick();
		waitFor(() -> server.store.rows("Submission").size() == 1);
		// The server stores the photo's name with its size, 5 bytes for "photo".
		assertEquals("camera.jpg (5 bytes)", server.store.rows("Submission").get(0).get("File"));
		// typed text survives a rotation
		find(form.getWindow().getDecorView(), EditText.class).get(0).setText("Kept");
		// recreate rebuilds the activity through the controller, so again is a new instance whose
		// first EditText must still show the typed text.
		BaseActivity again = controller.recreate().get();
		waitFor(() -> !find(again.getWindow().getDecorView(), EditText.class).isEmpty());
		assertEquals("Kept", find(again.getWindow().getDecorView(), EditText.class).get(0).getText().toString());
	}

	@Test
	public void listFooterShowsItsStatesAndLoadsMoreOnClick() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		XListView list = new XListView(activity);
		// With one row, the footer sits at adapter position 1.
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[] { "a" }));
		activity.setContentView(list);
		int[] loads = new int[1];
		list.setLoadCallback(() -> loads[0]++);
		View footer = list.getAdapter().getView(1, null, list);
		TextView hint = (TextView) footer.findViewById(R.id.xlistview_footer_hint_textview);
		// The hint stays hidden until loading more is enabled.
		assertEquals(View.GONE, hint.getVisibility());
		list.setPullLoadEnable(true);
		assertEquals("Load more", hint.getText().toString());
		// The second click comes while the first load is still running, so the callback runs only
		// once.
		footer.performClick();
		footer.performClick();
		assertEquals(1, loads[0]);
		assertEquals(View.VISIBLE, footer.findViewById(R.id.xlistview_footer_progressbar).getVisibility());
		// stopLoadMore ends the load and sets the progress bar to INVISIBLE, so it keeps its
		// space.
		list.stopLoadMore();
		assertEquals(View.INVISIBLE, footer.findViewById(R.id.xlistview_footer_progressbar).getVisibility());
	}
}
