/*
 * Starts the camera to take a photo for an ActionView. The picture is written to a fixed
 * camera.jpg file inside the app's folder on external storage. When storage is not mounted, it
 * shows a cancelable dialog with the storage state instead. The reply comes back to the view's
 * activity with request code 1.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.ActionView;

import java.io.File;
import java.io.IOException;

public final class CameraCaptureClickListener implements View.OnClickListener {

    private ActionView view;

    public CameraCaptureClickListener(ActionView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            // The path is the same on every click, so each capture targets the same file.
            String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/" + ActionView.getActivity(view).getPackageName() + "/files/camera.jpg";
            File outputImage = new File(filePath);
            try {
                // The parent folders and an empty file are created first so the camera has a
                // target. A failure is only logged, and the capture still starts.
                if (!outputImage.exists())
                {
                    outputImage.getParentFile().mkdirs();
                    outputImage.createNewFile();
                }
            } catch (IOException e) {
                ApiClient.logError("ZhuiDebug", "Could not create file.", e);
            }
            ApiClient.logDebug("ZhuiDebug", filePath);
            // Uri.fromFile gives a file URI, which is passed to the camera as EXTRA_OUTPUT.
            Uri imageUri = Uri.fromFile(outputImage);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            ActionView.getActivity(view).startActivityForResult(intent, 1);
        } else {
            new AlertDialog.Builder(ActionView.getActivity(view)).setMessage(ActionView.getActivity(view).getString(R.string.no_sdcard) + state).setCancelable(true).create().show();
        }
    }
}
