/*
 * Backs the evaluation screen's photo grid with the caller's AlbumPhoto list, keeping that same
 * list object. Entries of type 3 render the pick-photo tile. Other entries render a thumbnail with
 * an upload-progress mask and an optional delete button. PhotoUploadTask and UploadFailureRunnable
 * change an entry's progress and deletable fields and call notifyDataSetChanged, which redraws the
 * rows through getView.
 */
package unnamed;

import cn.zhui.client3641196.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3641196.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class EvaluationPicAdapter extends BaseAdapter {
  private LayoutInflater               inflater;
  
  /**
   * This empty list is replaced by the constructor's argument.
   */
  private ArrayList<AlbumPhoto>        items = new ArrayList<AlbumPhoto>();
  
  final WeShopEvaluationView           evaluationView;
  
  public EvaluationPicAdapter(WeShopEvaluationView view,  
                            ArrayList<AlbumPhoto> entries) {
    this.evaluationView = view;
    this.items = entries;
    this.inflater = LayoutInflater.from(WeShopEvaluationView.getActivity(view));
  }
  
  public final int getCount() {
    return items.size();
  }
  
  public final Object getItem(int position) {
    return getEntry(position);
  }
  
  public final ArrayList<AlbumPhoto> getEntries() {
    return items;
  }
  
  public final AlbumPhoto getEntry(int position) {
    return items.get(position);
  }
  
  /**
   * Positions double as ids, so an id follows the slot, not the photo, when entries move.
   */
  public final long getItemId(int position) {   
    return position;
  }
  
  public final View  getView(final int position, View convertView, ViewGroup parent) { 
    final AlbumPhoto item = items.get(position);
    
    View view = convertView; 

    // A null entry returns convertView unchanged, which may itself be null.
    if(item!=null){ 
       if(item.type==3){  
         
         // The pick tile is always inflated fresh and never tagged, so the instanceof check below
         // keeps it from being reused as a photo row.
         view = inflater.inflate(R.layout.circle_list_item, null);
         ImageView pickView= (ImageView) view.findViewById(R.id.picture);
         pickView.setImageResource(R.drawable.circle_pick_bg);
         pickView.setOnClickListener(
             new PickPhotoClickListener(EvaluationPicAdapter.this));

      }else{     
         ViewHolder holder;
         // A recycled view is reused only when its tag is a ViewHolder, meaning it was a photo
         // row; otherwise a new photo row is inflated and tagged.
         if(convertView != null &&
            convertView.getTag() != null &&
            convertView.getTag() instanceof ViewHolder){
           holder = (ViewHolder) convertView.getTag(); 
         }else{   
           holder = new ViewHolder(this);   
           view = inflater.inflate(R.layout.we_evaluation_pic_item, null);           
 
           holder.photo = (ImageView) view.findViewById(R.id.evaluationPicShow);   
           
           holder.percent =(TextView) view.findViewById(R.id.showPercent);  
           
           holder.mask = view.findViewById(R.id.maskView);  
           
           holder.delete = (ImageView) view.findViewById(R.id.deleteBtn);
           
           view.setTag(holder);  
           
         }   
         
         // Only type 1 entries load an image from their path into the holder's photo.
         if (item.type == 1) {
           WeShopEvaluationView.getActivity(evaluationView).imageLoader.loadImage(
                 WeShopEvaluationView.getActivity(evaluationView),
                 "" + item.path,
                 holder.photo,
                 null, 
                 0,
                 0,
                 null,
                 5);  
         }  
    
         // Below 100 the row shows the percentage and a mask for the part not yet uploaded. For
         // example, a 200 px photo at progress 30 gets a mask of 200*70/100 = 140 px. The try
         // catches a failure to read the layout params, which may be null before layout.
         if (item.progress != 100) {
           holder.percent.setVisibility(View.VISIBLE); 
           holder.mask.setVisibility(View.VISIBLE);
           holder.percent.setText(item.progress + "%");
           try {
             holder.mask.getLayoutParams().height = ((holder.photo
                 .getLayoutParams().height * (100 - item.progress)) / 100);
           } catch (Exception e) {
             e.printStackTrace();
           }
         } else {
           holder.percent.setVisibility(View.GONE);
           holder.mask.setVisibility(View.GONE); 
         }
    
         // A nonzero deletable shows the delete button, bound to this position. PhotoUploadTask
         // sets it to 0 while uploading, and UploadFailureRunnable sets it back to 1.
         if (item.deletable != 0) {    
           holder.delete.setVisibility(View.VISIBLE);
           holder.delete.setOnClickListener(
               new PicDeleteClickListener(EvaluationPicAdapter.this, position));
         } else {
           holder.delete.setVisibility(View.GONE);
         }
      } 
    
    }
    
    return view;
  }

}
