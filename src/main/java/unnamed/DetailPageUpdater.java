/*
 * Runnable that fills a WeiboDetailPageView from a loaded WeiboDetailData. It sets the main post's
 * avatar, name and text, then either its image or its reposted item, then the info line and the
 * two tab buttons with counts. Next it fills the list for whichever tab is current, and finally
 * binds the link and share buttons. It changes views directly, so it has to run on the UI thread.
 * Every listener it creates keeps this updater and reads its pageView, data and activity later,
 * when clicked.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeiboDetailPageView;

public final class DetailPageUpdater implements Runnable {
	/**
	 * The three final fields are shared state for the listeners built in run, such as the tab,
	 * image and share listeners.
	 */
	final WeiboDetailPageView pageView;
	final WeiboDetailData data;
	final BaseActivity activity;
	
	public DetailPageUpdater(WeiboDetailPageView pageView, WeiboDetailData data, BaseActivity activity) {
		this.pageView = pageView;
		this.data = data;
		this.activity = activity;
	}
	
	/**
	 * Does nothing when data is null. When data.item is null, only the header block is skipped and
	 * the list and buttons are still updated.
	 */
	public final void run() {
		// update weibo header
		if (data != null) {
			if (data.item != null) {
				WeiboDetailItem mainItem = data.item;
				
				// A null user skips avatar, name and text; the image and repost section below
				// still runs.
				if (mainItem.user != null) {
					// update weibo avatar
					if (!mainItem.user.avatarUrl.equals("")) {
						// Avatar side comes from DensityUtil.dip2px for 48 and is used for both
						// width and height.
						int imageWH = DensityUtil.dip2px(activity, 48.0F);
						WeiboDetailPageView.getActivity(pageView).imageLoader.loadImage(activity, 
								ApiClient.getImageUrl(activity, mainItem.user.avatarUrl, imageWH, imageWH), 
								WeiboDetailPageView.getAvatarView(pageView), WeiboDetailPageView.getActivity(pageView).defaultImage, 
								imageWH, imageWH, null, 0);
						WeiboDetailPageView.getAvatarView(pageView).setOnClickListener(
								new AvatarClickListener(this, mainItem));
					}
					
					// update weibo name
					if (!mainItem.user.name.equals("")) {
						WeiboDetailPageView.getNameView(pageView).setText(mainItem.user.name);
						WeiboDetailPageView.getNameView(pageView).setOnClickListener(
								new NameClickListener(this, mainItem));
					}
					
					// update weibo text
					if (mainItem.segments != null && mainItem.segments.size() != 0) 
						WeiboDetailPageView.showSegments(pageView, mainItem.segments, WeiboDetailPageView.getBodyView(pageView));
				} 
				
				// update weibo image
				if (mainItem.image != null && !mainItem.image.url.equals("")) {
					// The main image and the repost block are exclusive. A non-empty image URL
					// shows the image view and hides the repost layout; otherwise the image view
					// is hidden and the repost layout shows only when retweeted is non-null.
					WeiboDetailPageView.getImageView(pageView).setVisibility(TextView.VISIBLE);
					WeiboDetailPageView.getRetweetLayout(pageView).setVisibility(TextView.GONE);
					// Both the main and the reposted image use the DensityUtil.dip2px size for
					// 150, as width and height.
					int imageWH = DensityUtil.dip2px(activity, 150.0F);
					WeiboDetailPageView.getActivity(pageView).imageLoader.loadImage(activity, 
							ApiClient.getImageUrl(activity, mainItem.image.url, imageWH, imageWH), 
							WeiboDetailPageView.getImageView(pageView), WeiboDetailPageView.getActivity(pageView).defaultImage, 
							imageWH, imageWH, null, 0);
					WeiboDetailPageView.getImageView(pageView).setOnClickListener(new ImageClickListener(this, mainItem));
				} else {
					// update sub-weibo  
					if (mainItem.retweeted == null) {
						WeiboDetailPageView.getRetweetLayout(pageView).setVisibility(TextView.GONE);
						WeiboDetailPageView.getImageView(pageView).setVisibility(TextView.GONE);
					} else {
						WeiboDetailPageView.getRetweetLayout(pageView).setVisibility(TextView.VISIBLE);
						WeiboDetailPageView.getImageView(pageView).setVisibility(TextView.GONE);
						
						// update sub-weibo header
						if (mainItem.retweeted != null) {
							// subItem.user is read without a null check, so a reposted item must
							// carry a user.
							WeiboDetailItem subItem = mainItem.retweeted;
							
							// Every repost sub-view is set VISIBLE or GONE on each run, so a
							// second run never leaves stale content from an earlier item.
							if (!subItem.user.name.equals("")) {
								WeiboDetailPageView.getRetweetNameView(pageView).setVisibility(TextView.VISIBLE);
								WeiboDetailPageView.getRetweetNameView(pageView).setText(subItem.user.name);
								WeiboDetailPageView.getRetweetNameView(pageView).setOnClickListener(
										new SubNameClickListener(this, subItem));
							} else WeiboDetailPageView.getRetweetNameView(pageView).setVisibility(TextView.GONE);
							
							if (subItem.segments != null && subItem.segments.size() != 0) {
								WeiboDetailPageView.getRetweetBodyView(pageView).setVisibility(TextView.VISIBLE);
								WeiboDetailPageView.showSegments(pageView, subItem.segments, WeiboDetailPageView.getRetweetBodyView(pageView));
							} else WeiboDetailPageView.getRetweetBodyView(pageView).setVisibility(TextView.GONE);
							
							if (subItem.image != null && !subItem.image.url.equals("")) {
								WeiboDetailPageView.getRetweetImageView(pageView).setVisibility(TextView.VISIBLE);
								int imageWH = DensityUtil.dip2px(activity, 150.0F);
								WeiboDetailPageView.getActivity(pageView).imageLoader.loadImage(activity, 
										ApiClient.getImageUrl(activity, subItem.image.url, imageWH, imageWH), 
										WeiboDetailPageView.getRetweetImageView(pageView), WeiboDetailPageView.getActivity(pageView).defaultImage, 
										imageWH, imageWH, null, 0);
								WeiboDetailPageView.getRetweetImageView(pageView).setOnClickListener(
										new ExtraImageClickListener(this, subItem));
							} else WeiboDetailPageView.getRetweetImageView(pageView).setVisibility(TextView.GONE);
							
							// The label is joined to the count with no separator, unlike the tab
							// buttons, which insert ":". With a label L and a count of 12, this
							// gives "L12" here and "L:12" on a tab button.
							WeiboDetailPageView.getRetweetTabOneCountView(pageView).
									setText(WeiboDetailPageView.getActivity(pageView).getString(R.string.forward_result3) + subItem.tabOneCount);
							WeiboDetailPageView.getRetweetTabTwoCountView(pageView).
									setText(WeiboDetailPageView.getActivity(pageView).getString(R.string.forward_result2) + subItem.tabTwoCount);
						}
					}
				}
				
				// update weibo info
				if (!mainItem.info.equals("")) 
					WeiboDetailPageView.getInfoView(pageView).setText(mainItem.info);
				
				// update tab two button
				WeiboDetailPageView.getTabTwoButton(pageView).
						setText(WeiboDetailPageView.getActivity(pageView).getString(R.string.forward_result2) + ":" + mainItem.tabTwoCount);
				// Clicking tab two switches the list to the repost page through TabTwoLoadTask,
				// unless tab two is already current.
				WeiboDetailPageView.getTabTwoButton(pageView).setOnClickListener(new TabTwoClickListener(this));
				
				// update tab one button
				WeiboDetailPageView.getTabOneButton(pageView).setTextColor(pageView.getResources().getColor(R.color.cur_comment_selected));
				// Tab one gets the selected colour here. The tab load tasks repaint both buttons
				// whenever the tab changes.
				WeiboDetailPageView.getTabOneButton(pageView).
						setText(WeiboDetailPageView.getActivity(pageView).getString(R.string.forward_result3) + ":" + mainItem.tabOneCount);
				WeiboDetailPageView.getTabOneButton(pageView).setOnClickListener(new TabOneClickListener(this));
			}
			
			// fill the list of the current tab
			switch (WeiboDetailPageView.getCurrentTab(pageView)) {
				// Only tabs 1 and 2 are handled; any other current-tab value leaves the list as it
				// is.
				case 1:
					// A missing or empty page leaves the list's adapter unchanged.
					if (data.tabOnePage != null && data.tabOnePage.items.size() > 0) {
						// The adapter wraps data.tabOnePage.items directly, so the load-more row
						// added below is appended to that page's own list.
						WeiboDetailPageView.setTabOneAdapter(pageView, new CommentAdapter2(pageView, activity, data.tabOnePage.items));
						
						// When a next page exists, a TitleHeaderItem goes last so the adapter
						// shows it as a tappable load-more row under the comments.
						if (data.tabOnePage.next != null) {
							WeiboDetailPageView.getTabOneAdapter(pageView).items.add(
									new TitleHeaderItem(WeiboDetailPageView.getActivity(pageView).getString(R.string.date_load_more_comment)));
						}
						
						WeiboDetailPageView.getListView(pageView).setAdapter(WeiboDetailPageView.getTabOneAdapter(pageView));
						// Called after setAdapter so the height is sized from the new adapter's
						// rows.
						pageView.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(pageView));
					}
					break;
				case 2:
					if (data.tabTwoPage != null && data.tabTwoPage.items.size() > 0) {
						WeiboDetailPageView.setTabTwoAdapter(pageView, new CommentAdapter2(pageView, activity, data.tabTwoPage.items));
						
						if (data.tabTwoPage.next != null) {
							WeiboDetailPageView.getTabTwoAdapter(pageView).items.add(
									new TitleHeaderItem(WeiboDetailPageView.getActivity(pageView).getString(R.string.date_load_more_comment)));
							
							// Tab two's branch also stores the next-page value on the page view.
							WeiboDetailPageView.setTabTwoNextPage(pageView, data.tabTwoPage.next);
						}
						
						WeiboDetailPageView.getListView(pageView).setAdapter(WeiboDetailPageView.getTabTwoAdapter(pageView));
						pageView.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(pageView));
					}
					break;
			}
			
			// update link buttons
			if (data.firstLink != null) 
				WeiboDetailPageView.getFirstLinkButton(pageView).setOnClickListener(new FirstLinkClickListener(this));
			
			// Each link button gets a listener only when its link is present.
			if (data.secondLink != null) {
				WeiboDetailPageView.getSecondLinkButton(pageView).setOnClickListener(new SecondLinkClickListener(this));
			} 
			
			// update share button
			WeiboDetailPageView.getShareButton(pageView).setOnClickListener(new ShareClickListener2(this));
		}
	}
}
