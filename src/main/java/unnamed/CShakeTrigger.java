/*
 * Starts the shaker that CShakeView.getShaker returns for the stored view.
 */
package unnamed;

import cn.zhui.client3641196.view.CShakeView;

public class CShakeTrigger {
	public final CShakeView shakeView;

	public CShakeTrigger(CShakeView shakeView) {
		this.shakeView = shakeView;
	}

	public void startShake() {
		CShakeView.getShaker(shakeView).start();
	}
}
