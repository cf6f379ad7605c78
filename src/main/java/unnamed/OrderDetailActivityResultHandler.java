package unnamed;

import android.content.Intent;

import cn.zhui.client3641196.view.WeShopOrderDetailPage;

public final class OrderDetailActivityResultHandler implements ActivityResultListener 
{
	final WeShopOrderDetailPage page;

	public OrderDetailActivityResultHandler(WeShopOrderDetailPage page)
	{
		this.page = page;
	}

	@Override
	public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
	{
		// Only result code 60235 is acted on, and all other results are ignored.
		if (paramInt2 == 60235) {
			new Thread(new OrderDetailReloadTask(this, paramInt2)).start();

		}
	}
}
