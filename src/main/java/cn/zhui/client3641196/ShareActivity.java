/*
 * Builds a vertical layout in code from three intent extras. It shows the title, the picture when
 * an image url is given, the description and a send button. The title and description are kept in
 * fields so ShareSendClickListener can read them through the static getters.
 */
package cn.zhui.client3641196;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ImageLoader;
import unnamed.ShareSendClickListener;

/**
 * Shares a page: shows the title, picture (if any) and text it was given, and a button that sends
 * them on to another app.
 */
public class ShareActivity extends Activity {
	private String title;
	private String description;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		title = getIntent().getStringExtra("Title");
		description = getIntent().getStringExtra("Description");
		String imageUrl = getIntent().getStringExtra("ImageURL");
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView titleView = new TextView(this);
		titleView.setText(title);
		layout.addView(titleView);
		// The ImageURL extra must be present, since length is called on it. An empty string skips
		// the picture, leaving title, text and button.
		if (imageUrl.length() > 0) {
			ImageView image = new ImageView(this);
			layout.addView(image);
			// The picture loads into a view that is already in place, so the row order holds
			// however long the load takes.
			new ImageLoader().loadImage(this, imageUrl, image, null, 0, 0, null, 0);
		}
		TextView descriptionView = new TextView(this);
		descriptionView.setText(description);
		layout.addView(descriptionView);
		Button send = new Button(this);
		send.setText(R.string.share_send);
		send.setOnClickListener(new ShareSendClickListener(this));
		layout.addView(send);
		setContentView(layout);
	}

	public static String getTitleText(ShareActivity activity) {
		return activity.title;
	}

	public static String getDescription(ShareActivity activity) {
		return activity.description;
	}
}
