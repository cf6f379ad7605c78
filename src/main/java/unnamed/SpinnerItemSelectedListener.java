/*
 * Reacts to a change of choice in a parent spinner by requesting the dependent field's catalog
 * from the server's /action/Catalog page. The URL is built from AppConfig's server URL, the
 * action's IDs, the parent's chosen value, and AppConfig's common parameters. The request is made
 * inside onItemSelected itself. Error statuses and exceptions are shown as toasts by posting
 * ToastMessageRunnable or ToastErrorRunnable to the view's handler.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.ActionView;

import java.util.ArrayList;

/**
 * When a selection changes, fetches catalog items for the field using the parent field's chosen
 * value, then refills the field's options and spinner.
 */
public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {

    /**
     * Package-visible so the toast runnables can reach the view's activity.
     */
    final ActionView view;
    private ActionField field;
    private ActionField parentField;

    public SpinnerItemSelectedListener(ActionView view, ActionField field, ActionField parentField) {
        this.view = view;
        this.field = field;
        this.parentField = parentField;
    }

    public final void onItemSelected(AdapterView<?> adapterView, View itemView, int position, long id) {
        try {
            BaseActivity activity = ActionView.getActivity(view);
            int zid = ActionView.getActionItem(view).zid;
            int actionID = ActionView.getActionItem(view).actionId;
            String catalogID = field.entry.catalogId;
            // The position indexes the parent field's options, so those options must be in the
            // same order as the parent spinner's items.
            String catalogValue = ((CatalogItem) parentField.options.get(position)).value;
            String sourceID = ActionView.getActionItem(view).sourceId;
            String actionParam = ActionView.getActionItem(view).actionParam;
            ActionItem actionItem = ActionView.getActionItem(view);

            String url = AppConfig.getServerUrl(activity, actionItem.serverUrl) + "/action/Catalog." + AppConfig.pageExtension + "?ActionID=" + actionID + "&ZID=" + zid + "&CataLogID=" + catalogID + AppConfig.getCommonParams(activity);
            // Optional parts are added only when they are non-null. actionParam is appended as it
            // is, with no separator added before it.
            if (sourceID != null)
                url += "&SourceID=" + sourceID;
            if (catalogValue != null)
                url += "&CataValue=" + catalogValue;
            if (actionParam != null)
                url += actionParam;
            // Caching follows the item's cacheTime, and a negative cacheTime turns the cache flag
            // off.
            ListResult catalog = new ListResult(HttpClient.request(activity, url, actionItem.cacheTime, actionItem.cacheTime >= 0, false));
            if (!catalog.status.success) {
                view.handler.post(new ToastMessageRunnable(this, catalog.status.message));
            } else if ((field.view instanceof Spinner)) {
                Spinner spinner = (Spinner) field.view;
                int count = catalog.items.size();
                ArrayList options = field.options;
                // Options and names are refilled in the same order, so spinner position i maps to
                // options entry i.
                options.clear();

                ArrayList names = new ArrayList();
                for (int i = 0; i < count; i++) {
                    options.add(catalog.items.get(i));
                    names.add((((CatalogItem) catalog.items.get(i)).name));
                }
                ArrayAdapter adapter = new ArrayAdapter(ActionView.getActivity(view), R.layout.spinner_item, names.toArray(new String[0]));
                adapter.setDropDownViewResource(R.layout.spinner_item);
                // The new adapter replaces all choices, so an empty catalog leaves the spinner
                // with no items.
                spinner.setAdapter(adapter);
            }
        } catch (Exception e) {
            // Any exception, whether from the request or from parsing, is shown as a long toast of
            // its message.
            view.handler.post(new ToastErrorRunnable(this, e));
        }
    }

    /**
     * No request is made when the selection is cleared.
     */
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
