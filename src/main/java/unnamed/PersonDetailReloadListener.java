/*
 * Load callback that restarts loading of the person detail page through the view's startLoading,
 * passing its activity.
 */
package unnamed;

import cn.zhui.client3641196.view.PersonDetailPageView;

public final class PersonDetailReloadListener implements LoadCallback {
    private PersonDetailPageView view;

    public PersonDetailReloadListener(PersonDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onLoad() {
        PersonDetailPageView.startLoading(view, PersonDetailPageView.getActivity(view));
    }
}
