/*
 * Applies DownloadThread's messages to the activity's download dialog. -1 shows an error and makes
 * the dialog cancelable, 0 sets the max to 100, and 1 sets the percent done. 2 installs the
 * downloaded package and closes the dialog.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.WeShopPayActivity;

public final class UpdateHandler extends Handler{
	private WeShopPayActivity activity;
	
    /**
     * The looper decides which thread runs handleMessage, and the dialog updates need the UI
     * thread's looper.
     */
    public UpdateHandler(WeShopPayActivity activity, Looper looper){
    	super(looper);
        this.activity = activity;
    }
    
	@Override
	public final void handleMessage(Message msg) {
		// Messages handled while this thread is interrupted leave the dialog untouched.
		if (!Thread.currentThread().isInterrupted()) {
			Log.i("msg what", String.valueOf(msg.what));
            switch (msg.what) {
            	case -1:
            		String error = msg.getData().getString("error");
            		WeShopPayActivity.getDownloadDialog(activity).setMessage(error);
            		// nothing more comes: the user may close the dialog
            		WeShopPayActivity.getDownloadDialog(activity).setCancelable(true);
            		break;
                case 0:
                	WeShopPayActivity.getDownloadDialog(activity).setMax(100);
                break;
                
                case 1:
                	// Integer math gives whole percents: 350,000 of 1,000,000 bytes is 35.
                	// downloadedSize*100 exceeds int range once more than 21,474,836 bytes have
                	// arrived.
                	int percent = activity.downloadedSize*100/activity.fileSize;
                	WeShopPayActivity.getDownloadDialog(activity).setProgress(percent);
                    break;
                    
                case 2:
                	WeShopPayActivity.getDownloadDialog(activity).setMessage(activity.getResources().getString(R.string.download_end));
                	// The path matches the file DownloadThread writes, so the install uses the
                	// fresh download.
                	String apkPath = activity.downloadDir + "/umspay.apk";
                	WeShopPayActivity.installApk(activity, apkPath);
                	// not cancelable, so it is closed here rather than left over the pay screen
                	WeShopPayActivity.getDownloadDialog(activity).dismiss();
                	break;
                default:
                	break;
            }
		}
		super.handleMessage(msg);
	}
}
