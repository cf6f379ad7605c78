/*
 * Pull-to-refresh touch handler for the user-info view, driven by the offset kept in the view's
 * pull state. While the finger moves with a negative offset, it pulls the header down by half the
 * offset and shows the refresh indicator once the offset passes -100. On release, it refreshes
 * past -100 or else hides the indicator, then has ProgressAnimTask move the header back. It
 * returns false, so the event is never consumed here.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client3641196.view.WeShopUserInfoView;

public final class ShopPullTouchListener implements View.OnTouchListener {
	private WeShopUserInfoView view;
	
	public ShopPullTouchListener(WeShopUserInfoView view) {
		this.view = view;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (WeShopUserInfoView.getPullState(view).offset < -100) {
				WeShopUserInfoView.refresh(view);
			} else WeShopUserInfoView.getRefreshIndicator(view).setVisibility(View.GONE);
		}
		LinearLayout.LayoutParams headerParams = (LinearLayout.LayoutParams)(WeShopUserInfoView.getHeaderView(view).getLayoutParams());
		
		if (WeShopUserInfoView.getPullState(view).offset < 0 && event.getAction() == MotionEvent.ACTION_MOVE) {
			if (WeShopUserInfoView.getPullState(view).offset < -100) {
				WeShopUserInfoView.getRefreshIndicator(view).setVisibility(View.VISIBLE);
			}
			// The top margin is -(H + offset/2), where H is DensityUtil.dip2px for 150. With H =
			// 300 and offset -120 this gives -(300 - 60) = -240, so the header moves down 60 px.
			// Integer division truncates, so an offset of -121 also gives -60.
			headerParams.setMargins(0, -(DensityUtil.dip2px(WeShopUserInfoView.getActivity(view), 150.0F) + 
					WeShopUserInfoView.getPullState(view).offset / 2), 0, 0);
			WeShopUserInfoView.getHeaderView(view).setLayoutParams(headerParams);
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			// animation
			int distance = DensityUtil.dip2px(WeShopUserInfoView.getActivity(view), 150.0F) - 
					Math.abs(((LinearLayout.LayoutParams)(WeShopUserInfoView.getHeaderView(view).getLayoutParams())).topMargin);
			new ProgressAnimTask(view).execute(distance, -10);
		}
		
		return false;
	}
}
