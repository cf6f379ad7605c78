/*
 * Click handler that does nothing; the constructor ignores the history view it is given.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopMessageHistroyListView;

public final class EmptyClickListener implements View.OnClickListener {

	public EmptyClickListener(WeShopMessageHistroyListView view) {
	}

	@Override
	public final void onClick(View v) {
	}

}
