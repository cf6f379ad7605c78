/*
 * Builds the body of an ActionView once its result has loaded. It is a Runnable so it can be
 * posted to the UI thread. For showType 0 it adds one entry view per result entry, completes the
 * fields, and appends a right-aligned row with one button per result action; each button submits
 * its action together with the entries. Any other showType hands the whole result to
 * addResultView. Afterwards it sets the header title, marks the view ready, and replays any
 * activity result that ActivityResultHandler held while the view was not ready.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.ActionView;

import java.util.ArrayList;

public final class ActionViewBuildRunnable implements Runnable {

    /**
     * Package-visible so that ButtonClickListener can reach the view when it submits an action.
     */
    final ActionView view;

    public ActionViewBuildRunnable(ActionView view) {
        this.view = view;
    }

    public final void run() {
        if (ActionView.getResult(view).showType == 0) {
            int i = 0;
            for (int count = ActionView.getResult(view).entries.size(); i < count; i++) {
                // An entry that fails to build is skipped silently, so the rest of the form still
                // renders.
                try {
                    ActionView.addEntryView(view, ActionView.getContainer(view), (ActionEntry) ActionView.getResult(view).entries.get(i), i);
                } catch (Exception e) {
                }
            }
            ActionView.completeFields(view);
            LinearLayout buttonRow = new LinearLayout(ActionView.getActivity(view));
            buttonRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            buttonRow.setOrientation(LinearLayout.HORIZONTAL);
            buttonRow.setGravity(Gravity.RIGHT | Gravity.TOP);
            // With a null or empty action list, the button row is never attached.
            if (ActionView.getResult(view).actions != null && ActionView.getResult(view).actions.size() > 0) {
                for (int k = 0; k < ActionView.getResult(view).actions.size(); k++) {
                    Button button = new Button(ActionView.getActivity(view));
                    button.setBackgroundResource(R.drawable.action_button_bg);
                    button.setTextColor(view.getResources().getColor(R.color.action_button_text));
                    button.setText((((ActionItem) ActionView.getResult(view).actions.get(k)).name));
                    button.setTextSize(20F);
                    button.setPadding(60, 15, 60, 15);

                    ActionItem actionItem = ((ActionItem) ActionView.getResult(view).actions.get(k));
                    ArrayList entries = ActionView.getResult(view).entries;
                    button.setOnClickListener(new ButtonClickListener(this, actionItem, entries));

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 20, 8, 0);
                    buttonRow.addView(button, params);
                    // Adding a view that already has a parent throws, so the row is removed before
                    // each re-add. The row ends up attached once, after the entry views.
                    ActionView.getContainer(view).removeView(buttonRow);
                    ActionView.getContainer(view).addView(buttonRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                }
            }
        } else {
            ActionView.addResultView(view, ActionView.getContainer(view), ActionView.getResult(view));
        }
        // The title is set whatever the showType.
        ActionView.getActivity(view).setHeaderTitle(ActionView.getResult(view).title, null);
        // Must follow the build. ActivityResultHandler delivers results directly only once the
        // view is ready, and holds them before that.
        ActionView.setReady(view, true);

        // Replays a result that arrived during the build, then clears the flag so it is delivered
        // only once.
        if (ActionView.hasPendingResult(view)) {
            view.handleActivityResult(ActionView.getPendingRequestCode(view), ActionView.getPendingResultCode(view), ActionView.getPendingData(view));
            ActionView.setHasPendingResult(view, false);
        }
    }
}
