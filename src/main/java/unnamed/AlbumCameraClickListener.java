/*
 * Starts the camera for a new album photo when the list still has room, writing the capture to a
 * fixed file under the app's external files folder. The file's path is stored on the album view.
 * If external storage is not mounted it shows a dialog with the storage state, and at the limit it
 * plays the limit animation instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

final class AlbumCameraClickListener implements View.OnClickListener {
    private AlbumHost owner;

    AlbumCameraClickListener(AlbumHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Fewer than 10 list entries allows a capture; with 10 or more, the else branch animates
        // the limit view.
        if (WeShopAlbumView.getPhotos(owner.albumView).size() < 10) {
            String state = Environment.getExternalStorageState();
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                // Every capture targets the same camera.jpg path, which is kept on the album view
                // and read back from there in the next lines.
                WeShopAlbumView.setCameraPath(
                        owner.albumView,
                        Environment.getExternalStorageDirectory()
                                .getAbsolutePath() + File.separatorChar
                                + "Android/data/"
                                + WeShopAlbumView.getActivity(owner.albumView).getPackageName()
                                + "/files/camera.jpg"
                );

                File f = new File(WeShopAlbumView.getCameraPath(owner.albumView));
                try {
                    if (!f.exists()) {
                        f.getParentFile().mkdirs();
                        f.createNewFile();
                    }
                } catch (IOException e) {
                    // A creation failure is only logged; the capture intent below is still sent
                    // with this path.
                    ApiClient.logError("ZhuiDebug", "Could not create file.", e);
                }
                ApiClient.logDebug("ZhuiDebug", WeShopAlbumView.getCameraPath(owner.albumView));
                Uri uri = Uri.fromFile(f);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // EXTRA_OUTPUT asks the camera app to write the full image to this file; 50001 is
                // the request code the activity's result callback receives.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                WeShopAlbumView.getActivity(owner.albumView).startActivityForResult(
                        intent,
                        50001
                );
            } else {
                AlertDialog alertDialog = new AlertDialog.Builder(
                    WeShopAlbumView.getActivity(owner.albumView)
                )
                    .setMessage(
                        WeShopAlbumView.getActivity(owner.albumView).getString(
                            R.string.common_sdcard_unavailable
                        ) + state
                    )
                    .setCancelable(true)
                    .create();
                alertDialog.show();
            }
        } else {
            WeShopAlbumView.getLimitView(owner.albumView).startAnimation(
                    WeShopAlbumView.getLimitAnimation(owner.albumView)
            );
        }
    }
}
