package unnamed;

import android.widget.CompoundButton;

import cn.zhui.client3641196.view.ActionView;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    private ActionView view;
    private ActionEntry entry;

    public CheckedChangeListener(ActionView view, ActionEntry entry) {
        this.view = view;
        this.entry = entry;
    }

    /**
     * Filter values form a comma-terminated list, for example "3,7,". Checking appends "value," to
     * filters with this entry's key, and unchecking removes it; a value matches only a whole item
     * of the list, so "3" is not found in "13,".
     */
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CatalogItem option = (CatalogItem) buttonView.getTag();
        if (isChecked) {
            // With no filter for this key yet, a new filter is created holding just this value.
            if ((ActionView.getFilters(view)) != null && ActionView.getFilters(view).size() > 0) {
                boolean found = false;
                for (int i = 0; i < ActionView.getFilters(view).size(); i++) {
                    if (!((ActionFilter) ActionView.getFilters(view).get(i)).key.equals(entry.key))
                        continue;
                    found = true;
                    if (("," + ((ActionFilter) ActionView.getFilters(view).get(i)).values).indexOf("," + option.value + ",") >= 0)
                        continue;
                    ((ActionFilter) ActionView.getFilters(view).get(i)).values += option.value + ",";
                }
                if (!found)
                    ActionView.getFilters(view).add(new ActionFilter(view, entry.key, option.value + ","));

            } else {
                ActionView.getFilters(view).add(new ActionFilter(view, entry.key, option.value + ","));
            }
        } else {
            for (int i = 0; i < ActionView.getFilters(view).size(); i++)
                if (((ActionFilter) ActionView.getFilters(view).get(i)).key.equals(entry.key) && ((ActionFilter) ActionView.getFilters(view).get(i)).values.indexOf(option.value) >= 0) {
                    ActionFilter filter = (ActionFilter) ActionView.getFilters(view).get(i);
                    // Only the whole item ",value," is removed, not a longer value ending in it.
                    filter.values = ("," + filter.values).replace("," + option.value + ",", ",").substring(1);
                }

        }
    }
}
