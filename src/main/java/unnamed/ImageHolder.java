package unnamed;

import android.view.View;
import android.widget.ImageView;

/**
 * The photo preview of a content entry: the picture and the layout around it.
 */
public final class ImageHolder {
	public ImageView imageView;
	public View previewLayout;
}
