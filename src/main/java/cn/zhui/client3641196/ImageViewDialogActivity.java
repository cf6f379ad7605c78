package cn.zhui.client3641196;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import unnamed.ApiClient;
import unnamed.ImageLoader;
import unnamed.ViewImageClickListener;

/**
 * A dialog with the picture of the source id (or the address) it was given and a button that
 * opens it in the image viewer.
 */
public class ImageViewDialogActivity extends Activity {
	private String sourceId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sourceId = getIntent().getStringExtra("SourceID");
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		ImageView image = new ImageView(this);
		layout.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		Button viewButton = new Button(this);
		viewButton.setText(R.string.view_image);
		viewButton.setOnClickListener(new ViewImageClickListener(this));
		layout.addView(viewButton);
		setContentView(layout);
		new ImageLoader().loadImage(this, ApiClient.getPictureUrl(this, sourceId, ""), image, null, 0, 0, null, 0);
	}

	public static String getSourceId(ImageViewDialogActivity activity) {
		return activity.sourceId;
	}
}
