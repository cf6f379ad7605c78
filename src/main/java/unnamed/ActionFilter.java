package unnamed;

import cn.zhui.client3641196.view.ActionView;

/**
 * The checked values of a checkbox entry, as a comma-terminated list ("3,7,").
 */
public final class ActionFilter {
	public String key;
	public String values;

	public ActionFilter(ActionView view, String key, String values) {
		this.key = key;
		this.values = values;
	}
}
