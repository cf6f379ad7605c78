/*
 * Turns a list of picture URLs into a row of square ImageViews, one per URL, and gives each of
 * them to the activity's image loader.
 */
package cn.zhui.client3641196.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client3641196.BaseActivity;
import unnamed.DensityUtil;

import java.util.List;

/**
 * A row of pictures, one for each URL it is given.
 */
public class LayoutImageView extends LinearLayout {
	public LayoutImageView(Context context) {
		super(context);
	}

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageResource(BaseActivity activity, List urls) {
		// Earlier pictures are removed, so each call replaces the row, and an empty list leaves it
		// empty.
		removeAllViews();
		// Each picture is 60 dp square, converted to pixels for this screen.
		int size = DensityUtil.dip2px(activity, 60.0F);
		for (Object url : urls) {
			ImageView image = new ImageView(activity);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			addView(image, new LinearLayout.LayoutParams(size, size));
			activity.imageLoader.loadImage(activity, (String) url, image, activity.defaultImage, size, size, null, 0);
		}
	}
}
