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
     * filters with this entry's key, and unchecking removes it; a value matches only a whole item
     * of the list, so "3" is not found in "13,".
     */
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CatalogItem catalogitem = (CatalogItem) buttonView.getTag();
        if (isChecked) {
            // With no filter for this key yet, a new filter is created holding just this value.
            if ((ActionView.getFilters(view)) != null && ActionView.getFilters(view).size() > 0) {
                boolean found = false;
                for (int i = 0; i < ActionView.getFilters(view).size(); i++) {
                    if (!((ActionFilter) ActionView.getFilters(view).get(i)).key.equals(item.key))
                        continue;
                    found = true;
                    if ((new StringBuilder(",")).append(((ActionFilter) ActionView.getFilters(view).get(i)).values).indexOf((new StringBuilder(",")).append(catalogitem.value).append(",").toString()) >= 0)
                        continue;
                    ((ActionFilter) ActionView.getFilters(view).get(i)).values = (new StringBuilder()).append(((ActionFilter) ActionView.getFilters(view).get(i)).values).append(catalogitem.value).append(",").toString();
                }
                if (!found)
                    ActionView.getFilters(view).add(new ActionFilter(view, item.key, (new StringBuilder()).append(catalogitem.value).append(",").toString()));

            } else {
                ActionView.getFilters(view).add(new ActionFilter(view, item.key, (new StringBuilder()).append(catalogitem.value).append(",").toString()));
            }
        } else {
            for (int i = 0; i < ActionView.getFilters(view).size(); i++)
                if (((ActionFilter) ActionView.getFilters(view).get(i)).key.equals(item.key) && ((ActionFilter) ActionView.getFilters(view).get(i)).values.indexOf(catalogitem.value) >= 0) {
                    ActionFilter filter = (ActionFilter) ActionView.getFilters(view).get(i);
                    // Only the whole item ",value," is removed, not a longer value ending in it.
                    filter.values = (new StringBuilder(",")).append(filter.values).toString().replace((new StringBuilder(",")).append(catalogitem.value).append(",").toString(), ",").substring(1);
                }

        }
    }
}
