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
 * When a selection changes, fetches catalog items for the first field using the second field's
 * chosen value, then refills the first field's options and spinner.
 */
public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {

    final ActionView view;
    private ActionField first;
    private ActionField second;

    public SpinnerItemSelectedListener(ActionView actionViw, ActionField field1, ActionField field2) {
        view = actionViw;
        first = field1;
        second = field2;
    }

    /**
     * Server-reported failures and thrown exceptions both reach the user as toasts posted to
     * view.handler.
     */
    public final void onItemSelected(AdapterView<?> adapterView, View view2, int position, long id) {
        try {
            BaseActivity mainActivity = ActionView.getActivity(view);
            int zid = ActionView.getActionItem(view).zid;
            int actionID = ActionView.getActionItem(view).actionId;
            String catalogID = first.entry.catalogId;
            String catalogValue = ((CatalogItem) second.options.get(position)).value;
            String sourceID = ActionView.getActionItem(view).sourceId;
            String actionParam = ActionView.getActionItem(view).actionParam;
            ActionItem actionItem = ActionView.getActionItem(view);

            // Example result: server + "/action/Catalog." + pageExtension +
            // "?ActionID=5&ZID=2&CataLogID=..." followed by the common params. The optional parts
            // are added only when they are non-null.
            String url = (new StringBuilder()).append(AppConfig.getServerUrl(mainActivity, actionItem.serverUrl)).append("/action/Catalog.").append(AppConfig.pageExtension).append("?ActionID=").append(actionID).append("&ZID=").append(zid).append("&CataLogID=").append(catalogID).append(AppConfig.getCommonParams(mainActivity)).toString();
            if (sourceID != null)
                url = (new StringBuilder()).append(url).append("&SourceID=").append(sourceID).toString();
            if (catalogValue != null)
                url = (new StringBuilder()).append(url).append("&CataValue=").append(catalogValue).toString();
            // actionParam is appended as it is, so it has to carry its own leading "&".
            if (actionParam != null)
                url = (new StringBuilder()).append(url).append(actionParam).toString();
            // A negative cacheTime passes false as the fourth argument.
            ListResult localListResult = new ListResult(HttpClient.request(mainActivity, url, actionItem.cacheTime, actionItem.cacheTime >= 0, false));
            if (!localListResult.status.success) {
                String message = localListResult.status.message;
                view.handler.post(new ToastMessageRunnable(this, message));
            } else if ((first.view instanceof Spinner)) {
                Spinner spinner = (Spinner) first.view;
                int sz = localListResult.items.size();
                ArrayList list = first.options;
                // options is cleared and rebuilt in the same order as the adapter's names, so a
                // spinner position still indexes the matching CatalogItem.
                list.clear();

                ArrayList arraylist = new ArrayList();
                for (int i = 0; i < sz; i++) {
                    list.add(localListResult.items.get(i));
                    arraylist.add((((CatalogItem) localListResult.items.get(i)).name));
                }
                ArrayAdapter adapter = new ArrayAdapter(ActionView.getActivity(view), R.layout.spinner_item, arraylist.toArray(new String[0]));
                adapter.setDropDownViewResource(R.layout.spinner_item);
                spinner.setAdapter(adapter);
            }
        } catch (Exception localException) {
            view.handler.post(new ToastErrorRunnable(this, localException));
        }
    }

    public final void onNothingSelected(AdapterView<?> arg0) {
    }
}
