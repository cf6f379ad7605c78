/*
 * On click, runs the result's first action item through the action view, using the current page
 * state's parameters; the result must hold at least one item.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.ActionView;

public final class ActionSubmitClickListener implements View.OnClickListener {
	private ActionView actionView;
	private ActionResult result;

	public ActionSubmitClickListener(ActionView actionView, ActionResult result) {
		this.actionView = actionView;
		this.result = result;
	}

	@Override
	public void onClick(View v) {
		ActionView.runAction(this.actionView, ActionView.getActivity(this.actionView),
				(ActionItem) this.result.items.get(0),
				ActionView.getPageState(this.actionView).params);
	}
}
