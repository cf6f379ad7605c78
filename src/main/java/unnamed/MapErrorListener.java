/*
 * Listener for the Baidu map SDK's general callbacks; both callbacks log the error code through
 * ApiClient and may show the map key error toast through the application instance.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3641196.MyApplication;
import cn.zhui.client3641196.R;

import com.baidu.mapapi.MKGeneralListener;

/**
 * An error that occurs when the Baidu map service is attempted.
 */
public final class MapErrorListener implements MKGeneralListener {

    @Override
    public final void onGetNetworkState(int error) {
        ApiClient.log("MyGeneralListener", "onGetNetworkState error is " + error);
        // Every network state callback shows the toast, whatever the error code.
        Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.map_key_error), Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onGetPermissionState(int error) {
        ApiClient.log("MyGeneralListener", "onGetPermissionState error is " + error);
        // Only a permission state of 0 shows the toast and clears mapInitialized; other codes are
        // only logged.
        if (error == 0) {
            Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.map_key_error), Toast.LENGTH_LONG).show();
            MyApplication.instance.mapInitialized = false;
        }
    }
}
