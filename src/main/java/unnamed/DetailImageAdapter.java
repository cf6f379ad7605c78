/*
 * Supplies the detail gallery: one full-screen-width image per URL in a box whose height is
 * 739/1000 of the width. A row is inflated once and keeps its ImageView as the tag; each bind asks
 * ApiClient for an image URL sized to that box and loads it through the activity's image loader
 * with the activity's default image.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopDetailPageView;

import java.util.List;

public final class DetailImageAdapter extends BaseAdapter
{
	private WeShopDetailPageView detailView;
	private List imageUrls;
	private LayoutInflater inflater;

	public DetailImageAdapter(WeShopDetailPageView detailView, List imageUrls)
	{
		super();
		this.detailView = detailView;
		this.imageUrls = imageUrls;
		inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(detailView));
	}

	public final int getCount()
	{
		return imageUrls.size();
	}

	public final Object getItem(int position)
	{
		return imageUrls.get(position);
	}

	public final long getItemId(int position)
	{
		return position;
	}

	public final View getView(int position, View view, ViewGroup parent)
	{
		ImageView imageView;
		if (view == null)
		{
			view = inflater.inflate(R.layout.detail_gallery_item, null);
			imageView = (ImageView)view.findViewById(R.id.gallery_image);
			// Full screen width, height at a 739:1000 ratio
			imageView.getLayoutParams().width = WeShopDetailPageView.getActivity(detailView).screenWidth;
			// Multiplying before dividing keeps integer precision: a width of 1080 gives 739 *
			// 1080 = 798120, and 798120 / 1000 = 798 px.
			imageView.getLayoutParams().height = 739 * WeShopDetailPageView.getActivity(detailView).screenWidth / 1000;
			// CENTER_CROP fills the fixed box and trims what overflows, so the row height does not
			// depend on the image.
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			view.setTag(imageView);
		} else
		{
			imageView = (ImageView)view.getTag();
		}
		// The same width and height go into the URL request and into the loader, so the fetched
		// image matches the box it fills.
		String url = ApiClient.getImageUrl(WeShopDetailPageView.getActivity(detailView), (String)imageUrls.get(position), WeShopDetailPageView.getActivity(detailView).screenWidth, 739 * WeShopDetailPageView.getActivity(detailView).screenWidth / 1000);
		WeShopDetailPageView.getActivity(detailView).imageLoader.loadImage(WeShopDetailPageView.getActivity(detailView), url, imageView, WeShopDetailPageView.getActivity(detailView).defaultImage, WeShopDetailPageView.getActivity(detailView).screenWidth, 739 * WeShopDetailPageView.getActivity(detailView).screenWidth / 1000, null, 0);
		return view;
	}
}
