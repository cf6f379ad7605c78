/*
 * Dialog click handler whose constructor and onClick both do nothing, for buttons that need a
 * listener but no action.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3641196.BaseActivity;

public final class BaseActivityNoOpClickListener implements DialogInterface.OnClickListener {
	public BaseActivityNoOpClickListener(BaseActivity activity) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
