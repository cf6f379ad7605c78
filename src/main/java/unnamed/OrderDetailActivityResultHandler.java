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
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only result code 60235 is acted on, and all other results are ignored.
		if (resultCode == 60235) {
			new Thread(new OrderDetailReloadTask(this, resultCode)).start();

		}
	}
}
