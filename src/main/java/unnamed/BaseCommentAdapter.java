package unnamed;

import cn.zhui.client3641196.BaseActivity;

import java.util.List;

/**
 * A paged comment list's adapter: an AroundBaseAdapter whose rows are comments.
 */
public abstract class BaseCommentAdapter extends AroundBaseAdapter {
	public BaseCommentAdapter(BaseActivity activity, AdapterOptions options, List items) {
		super(activity, options, items);
	}
}
