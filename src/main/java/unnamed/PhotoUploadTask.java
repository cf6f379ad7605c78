/*
 * Uploads one evaluation photo in the background. The constructor marks the entry at position as
 * not deletable, sets its progress to 0 and refreshes the adapter, which Android expects on the UI
 * thread. doInBackground decodes, compresses and uploads the file. On an exception it posts
 * UploadFailureRunnable and returns null. onPostExecute then either does nothing or records the
 * result and sets progress to 100.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.view.WeShopEvaluationView;

public final class PhotoUploadTask extends AsyncTask<Object, Void, UploadResult>{
  final WeShopEvaluationView view;
  
  /**
   * Remains null unless the upload completes, and onPostExecute reads null as a failure.
   */
  private UploadResult result;
  
  /**
   * The index is read again when the upload ends, so it assumes the entries before it keep their
   * places meanwhile.
   */
  int position;
  
  public PhotoUploadTask(WeShopEvaluationView evaluationView, int position) {

    this.view=evaluationView;
   
    this.position = position ;
    WeShopEvaluationView.getAdapter(view).getEntry(
        this.position).deletable = 0;
    WeShopEvaluationView.getAdapter(view).getEntry(
        this.position).progress = 0;
    WeShopEvaluationView.getAdapter(view).notifyDataSetChanged();
  }

  @Override
  protected UploadResult doInBackground(Object... params) { 
    return uploadPhoto();
  }
  
  @Override
  protected void onPostExecute(UploadResult result) {  
    // a failed upload has already been marked by UploadFailureRunnable
    if (result == null) {
      return;
    }
    // Successful results collect in the view's uploaded-picture list.
    WeShopEvaluationView.getUploadedPics(view).add(result);
    //可以修改更新进度了
    WeShopEvaluationView.getAdapter(view).getEntry(position).progress = 100;
    WeShopEvaluationView.getAdapter(view).notifyDataSetChanged();  
  }

  private UploadResult uploadPhoto() {  
    try {  
      byte[] bytes = null;
      // Entries whose type is not 1 are uploaded with null bytes.
      if (WeShopEvaluationView.getAdapter(view).getEntry(this.position).type == 1) {
        Bitmap bitmap = BitmapFactory.decodeFile(WeShopEvaluationView.resolvePath(view,
            WeShopEvaluationView.getAdapter(view).getEntry(this.position).path));
        bytes = ImageUtil.compressBitmap(bitmap, false); 
      }
      UploadFile file = new UploadFile(
          "Camera.jpg",
          bytes,
          WeShopEvaluationView.getAdapter(view).getEntry(position).path + "",
          "image/jpeg");
      BaseActivity activity=WeShopEvaluationView.getActivity(view);
      
      UploadFile[] files={file};
      Handler handler=WeShopEvaluationView.getUiHandler(view);
      EvaluationPicAdapter adapter=WeShopEvaluationView.getAdapter(view);
      AlbumPhoto photo= WeShopEvaluationView.getAdapter(view).getEntry(position);
      // The upload goes to the picture server with fixed itemId 0 and picType 2, plus the common
      // parameters.
      String url=AppConfig.getPicServerUrl(activity) + "/api/PicUpload." + AppConfig.pageExtension; 
      
      String params="itemId=0"
        + "&picType=2"
        + AppConfig.getCommonParams(activity);
      XmlNode resultXml=HttpClient.uploadFile(activity,url,params,files,handler,adapter,photo);
      result=new UploadResult(resultXml); 
      
    } catch (Exception e) { 
      e.printStackTrace();
      WeShopEvaluationView.getUiHandler(view).post(new UploadFailureRunnable(this));
    }
    // On an exception this still returns the field, which stays null unless a previous call on
    // this task set it.
    return this.result;
  }

}
