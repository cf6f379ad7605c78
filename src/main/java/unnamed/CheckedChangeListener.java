package unnamed;

import android.widget.CompoundButton;

import cn.zhui.client3641196.view.ActionView;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    private ActionView view;
    private ActionEntry item;

    public CheckedChangeListener(ActionView view, ActionEntry entry) {
        this.view = view;
        item = entry;
    }

    /**
     * Filter values form a comma-terminated list, for example "3,7,". Checking appends "value," to
     * filters with this entry's key, and unchecking removes it.
     */
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CatalogItem catalogitem = (CatalogItem) buttonView.getTag();
        if (isChecked) {
            // With no filters yet, a new filter is created for this key holding just this value.
            if ((ActionView.getFilters(view)) != null && ActionView.getFilters(view).size() > 0) {
                for (int i = 0; i < ActionView.getFilters(view).size(); i++) {
                    if (!((ActionFilter) ActionView.getFilters(view).get(i)).key.equals(item.key) || ((ActionFilter) ActionView.getFilters(view).get(i)).values.indexOf(catalogitem.value) >= 0)
                        continue;
                    ((ActionFilter) ActionView.getFilters(view).get(i)).values = (new StringBuilder()).append(((ActionFilter) ActionView.getFilters(view).get(i)).values).append(catalogitem.value).append(",").toString();
                }

            } else {
                ActionView.getFilters(view).add(new ActionFilter(view, item.key, (new StringBuilder()).append(catalogitem.value).append(",").toString()));
            }
        } else {
            for (int i = 0; i < ActionView.getFilters(view).size(); i++)
                if (((ActionFilter) ActionView.getFilters(view).get(i)).key.equals(item.key) && ((ActionFilter) ActionView.getFilters(view).get(i)).values.indexOf(catalogitem.value) >= 0) {
                    ActionFilter filter = (ActionFilter) ActionView.getFilters(view).get(i);
                    // replace removes every occurrence of "value," from the list.
                    filter.values = filter.values.replace((new StringBuilder()).append(catalogitem.value).append(",").toString(), "");
                }

        }
    }
}
