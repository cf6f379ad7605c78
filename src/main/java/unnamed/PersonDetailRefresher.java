/*
 * Refresh callback that redraws the person page from the content stored by the last load, with no
 * network request; it needs detail data from an earlier load.
 */
package unnamed;

import cn.zhui.client3641196.view.PersonDetailPageView;

public final class PersonDetailRefresher implements RefreshCallback {
    private PersonDetailPageView view;

    public PersonDetailRefresher(PersonDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void refresh() {
        PersonDetailPageView.showPage(view, PersonDetailPageView.getActivity(view), PersonDetailPageView.getDetailData(view).pageInfo.content);
    }
}
