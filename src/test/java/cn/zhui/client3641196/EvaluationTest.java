/*
 * Drives the evaluation flows end to end under Robolectric against the stub server from AppTest.
 * Each test opens a page through NavigationHelper or a tapped view, builds the next activity from
 * the intent the previous one started, and checks both the screen and the rows the server stored.
 * The helpers find visible views by text, climb up to the evaluation view, and click adapter cells
 * directly. Results reach the calling page only when the test passes them back with receiveResult.
 * Photos are real JPEG files written under the emulated external storage, where the album picker
 * lists them.
 */
package cn.zhui.client3641196;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import cn.zhui.client3641196.view.WeShopEvaluationView;
import unnamed.ActionItem;
import unnamed.AlbumPhoto;
import unnamed.AppConfig;
import unnamed.NavigationHelper;

/** Writing an evaluation with photos, the photo picker and the picture viewer. */
public class EvaluationTest extends AppTest {

	/** Puts count photos in the device's camera folder. */
	private static void photos(int count) throws Exception {
		// The camera folder sits under the shadowed external storage root, and mkdirs creates it
		// because writing a file into a missing folder would fail.
		File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
		dir.mkdirs();
		for (int i = 0; i < count; i++) {
			// Each file is an 8 by 8 RGB image encoded as JPEG and named by its index, so a count
			// of 2 gives p0.jpg and p1.jpg.
			javax.imageio.ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", new File(dir, "p" + i + ".jpg"));
		}
	}

	/** Opens the page of the action from a page, and gives the page host it started. */
	private static BaseActivity open(int type, String param, boolean useApi) throws Exception {
		ActionItem item = new ActionItem();
		item.actionType = type;
		item.actionParam = param;
		item.useApi = useApi;
		// NavigationHelper needs a live, fully set-up activity to start the page from; the page
		// itself is built separately by next.
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		NavigationHelper.open(host, item, null);
		return next(host);
	}

	private static BaseActivity next(Activity from) throws Exception {
		// The started intent is taken only after the base class's wait returns, and
		// getNextStartedActivityForResult removes it from the shadow's queue, so each call uses up
		// one start.
		waitForStartForResult(from);
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(from).getNextStartedActivityForResult().intent).setup().get();
	}

	/** Taps the shown view with the text. */
	private static void tap(Activity activity, String text) {
		// The search starts at the decor view so every view in the window is reached, and
		// assertNotNull uses the text as its failure message.
		View view = find(activity.getWindow().getDecorView(), text);
		assertNotNull(text, view);
		view.performClick();
	}

	private static View find(View view, String text) {
		// A hidden or gone view ends the search for its whole subtree, so a label inside an
		// invisible container never matches even if the label itself is visible.
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		// The match is exact on the full text, and Buttons qualify because Button extends
		// TextView.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		// The search goes depth-first in child order, so when several views share the text the
		// first one reached wins.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static WeShopEvaluationView page(Activity activity) {
		// Climbs two levels from the content view to the WeShopEvaluationView; the cast throws
		// ClassCastException if the layout nests it differently.
		return (WeShopEvaluationView) activity.findViewById(R.id.evaluation_content).getParent().getParent();
	}

	private static void pick(BaseActivity picker, int... positions) {
		GridView grid = (GridView) picker.findViewById(R.id.album_grid);
		for (int position : positions) {
			// The adapter inflates each cell fresh and the cell is clicked outside the grid, so
			// only the listeners the adapter sets on the returned view run; positions are clicked
			// in the order given.
			grid.getAdapter().getView(position, null, grid).performClick();
		}
	}

	@Test
	public void evaluateActionOfReceivedOrderUploadsPickedPhotosAndFinishesIt() throws Exception {
		photos(2);
		AppConfig.picServerUrl = server.url();
		// Order 1 starts in state 8; the submit below moves it to 7.
		server.store.find("Order", "Id", "1").put("State", "8");
		BaseActivity detail = open(233, "OID=1", false);
		tap(detail, "Evaluate");
		BaseActivity evaluation = next(detail);
		EditText message = (EditText) evaluation.findViewById(R.id.evaluation_msg);
		message.setText("Fresh and sweet");
		// "Fresh and sweet" is 15 characters, so 125 left means a limit of 140.
		assertTrue(screenText(evaluation).contains("125 characters left"));
		tap(evaluation, "Add photos");
		Intent pickerIntent = shadowOf(evaluation).getNextStartedActivityForResult().intent;
		assertEquals(200007, ((ActionItem) pickerIntent.getSerializableExtra("ActionItem")).actionType);
		BaseActivity picker = Robolectric.buildActivity(BaseActivity.class, pickerIntent).setup().get();
		// With two photos the grid has three cells: position 0 is the camera cell (the next test
		// opens the camera from it), and positions 1 and 2 are the photos picked below.
		assertEquals(3, ((GridView) picker.findViewById(R.id.album_grid)).getAdapter().getCount());
		pick(picker, 1, 2);
		assertTrue(screenText(picker).contains("2/9"));
		tap(picker, "Done");
		// Done sets result code 50000, and the test hands the result intent to the evaluation page
		// itself, because Robolectric does not deliver results between activities the test builds
		// on its own.
		assertEquals(50000, shadowOf(picker).getResultCode());
		shadowOf(evaluation).receiveResult(pickerIntent, 50000, shadowOf(picker).getResultIntent());
		GridView grid = (GridView) evaluation.findViewById(R.id.evaluation_grid);
		assertEquals(View.VISIBLE, grid.getVisibility());
		// The photo uploads run in the background; the EvalPicture rows are counted only after
		// canSubmit turns true.
		waitFor(() -> WeShopEvaluationView.canSubmit(page(evaluation)));
		assertEquals(2, server.store.rows("EvalPicture").size());
		// an empty note with photos is sent as the gallery text
		message.setText("");
		tap(evaluation, "Submit");
		waitFor(evaluation::isFinishing);
		assertEquals(60235, shadowOf(evaluation).getResultCode());
		Map<String, String> sent = server.store.find("Evaluation", "OrderId", "1");
		assertEquals(evaluation.getString(R.string.content_gallery), sent.get("Msg"));
		// the two uploads may finish in either order
		assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(server.store.rows("EvalPicture").get(0).get("Id"), server.store.rows("EvalPicture").get(1).get("Id"))),
				new java.util.HashSet<>(java.util.Arrays.asList(sent.get("PicIds").split(","))));
		// The order moves from state 8 to 7 only because of the submit.
		assertEquals("7", server.store.find("Order", "Id", "1").get("State"));
	}

	@Test
	public void pickerCameraNeedsStorageAndPicksNineAtMost() throws Exception {
		// Ten photos give eleven cells, with the camera cell at 0, which is enough for a tenth
		// pick against the limit of nine.
		photos(10);
		BaseActivity evaluation = open(200006, "OID=1", false);
		tap(evaluation, "Add photos");
		BaseActivity picker = Robolectric.buildActivity(BaseActivity.class, shadowOf(evaluation).getNextStartedActivityForResult().intent).setup().get();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		pick(picker, 0);
		// With storage removed, tapping the camera cell shows an alert whose message is the
		// sd-card string followed by the state value, and nothing is started.
		assertEquals(picker.getString(R.string.common_sdcard_unavailable) + Environment.MEDIA_REMOVED,
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertTrue(shadowOf(picker).peekNextStartedActivityForResult() == null);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		pick(picker, 0);
		Intent camera = shadowOf(picker).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The camera returns RESULT_OK with no data intent, and the picker still counts one picked
		// photo, shown as 1/9.
		shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null);
		assertTrue(screenText(picker).contains("1/9"));
		// The camera photo plus these nine is ten picks; the counter stops at 9/9, and the count
		// view gets an animation for the refused pick.
		pick(picker, 1, 2, 3, 4, 5, 6, 7, 8, 9);
		TextView count = (TextView) picker.findViewById(R.id.album_count);
		assertEquals("9/9", count.getText().toString());
		assertNotNull("the limit shakes", count.getAnimation());
		// a picked photo tapped below is unpicked, also in the grid above
		GridView picked = (GridView) picker.findViewById(R.id.album_selected);
		// Index 0 of the picked grid is the camera photo and index 1 is the photo at grid position
		// 1, so unpicking it drops the count to 8/9 and clears that cell's checkbox.
		picked.getAdapter().getView(1, null, picked).performClick();
		assertEquals("8/9", count.getText().toString());
		GridView grid = (GridView) picker.findViewById(R.id.album_grid);
		assertFalse(((android.widget.CheckBox) grid.getAdapter().getView(1, null, grid).findViewById(R.id.album_grid_check)).isChecked());
		// Leaves the shadowed storage mounted when the test ends.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@Test
	public void failedUploadBlocksSubmitUntilDeletedAndServerRefusesAnEmptyNote() throws Exception {
		photos(1);
		// This address makes the photo upload fail, as the cell's 0% below shows.
		AppConfig.picServerUrl = server.url() + "/nowhere";
		server.store.find("Order", "Id", "1").put("State", "8");
		BaseActivity evaluation = open(200006, "OID=1", false);
		tap(evaluation, "Add photos");
		Intent pickerIntent = shadowOf(evaluation).getNextStartedActivityForResult().intent;
		ArrayList<AlbumPhoto> pics = new ArrayList<AlbumPhoto>();
		// The photos are handed back directly as the picker's result with code 50000, without
		// building the picker.
		pics.add(new AlbumPhoto(1, new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/p0.jpg").getPath()));
		pics.add(new AlbumPhoto(3, ""));
		shadowOf(evaluation).receiveResult(pickerIntent, 50000, new Intent().putParcelableArrayListExtra("SelectedPics", pics));
		GridView grid = (GridView) evaluation.findViewById(R.id.evaluation_grid);
		// The first cell becomes deletable once its upload has failed, and its progress still
		// reads 0%.
		waitFor(() -> WeShopEvaluationView.getAdapter(page(evaluation)).getEntry(0).deletable == 1);
		View cell = grid.getAdapter().getView(0, null, grid);
		assertEquals("0%", ((TextView) cell.findViewById(R.id.showPercent)).getText().toString());
		tap(evaluation, "Submit");
		// While the failed photo is in the grid, Submit only shows a toast with the note hint.
		assertEquals(evaluation.getString(R.string.evaluation_msg_hint), ShadowToast.getTextOfLatestToast());
		cell.findViewById(R.id.deleteBtn).performClick();
		assertEquals(1, grid.getAdapter().getCount());
		tap(evaluation, "Submit");
		// With the photo deleted and the note empty, Submit reaches the server, which refuses it
		// with an alert; the page stays open and the order stays in state 8.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "Please write your evaluation.".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
		assertFalse(evaluation.isFinishing());
		assertEquals("8", server.store.find("Order", "Id", "1").get("State"));
	}

	@Test
	public void evaluationThroughTheApiPostsACommentNamingTheOrder() throws Exception {
		// Token t1 maps to user 1 in the stub store, so the stored comment carries UserId 1.
		server.store.tokens.put("t1", "1");
		AppConfig.loginToken = "t1";
		// With useApi true, the evaluation is stored as a Comment row rather than an Evaluation
		// row, and OID=3 becomes its OrderId.
		BaseActivity evaluation = open(200006, "OID=3", true);
		((EditText) evaluation.findViewById(R.id.evaluation_msg)).setText("Quick delivery");
		tap(evaluation, "Submit");
		waitFor(evaluation::isFinishing);
		// This path ends with result code 222 rather than the 60235 of the first test.
		assertEquals(222, shadowOf(evaluation).getResultCode());
		Map<String, String> comment = server.store.find("Comment", "Content", "Quick delivery");
		assertEquals("3", comment.get("OrderId"));
		assertEquals("1", comment.get("UserId"));
	}

	@Test
	public void pictureViewerPagesThroughItemAndShopPicturesWithItsCounter() throws Exception {
		BaseActivity detail = open(220, "ItemID=301", false);
		android.widget.Gallery gallery = (android.widget.Gallery) detail.findViewById(R.id.detail_gallery);
		// Tapping the first gallery picture starts AlbumActivity with the item's pictures in the
		// "piclist" extra.
		gallery.performItemClick(gallery, 0, 0);
		Intent viewer = shadowOf(detail).getNextStartedActivity();
		assertEquals(AlbumActivity.class.getName(), viewer.getComponent().getClassName());
		AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, viewer).setup().get();
		// The counter is one-based: index 0 shows 1/3, and selecting index 2 shows 3/3.
		assertTrue(screenText(album).contains("1/3"));
		android.widget.Gallery pictures = (android.widget.Gallery) album.findViewById(R.id.thumbnails);
		pictures.setSelection(2);
		waitFor(() -> screenText(album).contains("3/3"));
		// the shop's pictures open in the viewer too
		detail.findViewById(R.id.detail_shop_pictures).performClick();
		// The shop pictures button starts a BaseActivity, which in turn starts the AlbumActivity,
		// so the test builds both in order.
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
		AlbumActivity shop = Robolectric.buildActivity(AlbumActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
		assertTrue(screenText(shop).contains("1/2"));
		// an empty entry in the list still gets its place
		AlbumActivity gap = Robolectric.buildActivity(AlbumActivity.class, new Intent().putExtra("piclist", new String[] { "", viewer.getStringArrayExtra("piclist")[0] })).setup().get();
		// Runs the main looper's pending work so the Gallery lays out its children before they are
		// counted.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(2, ((android.widget.Gallery) gap.findViewById(R.id.thumbnails)).getChildCount());
	}
}
