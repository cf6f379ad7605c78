package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3641196.MyCouponActivity;
import cn.zhui.client3641196.R;

import java.util.ArrayList;

public final class CouponListAdapter extends BaseAdapter {

  final MyCouponActivity activity;

  private Context context;
  private LayoutInflater inflater;
  private ArrayList items;

  public CouponListAdapter(MyCouponActivity paramMyCouponActivity, Context paramContext, ArrayList paramArrayList) {
    super();
    activity = paramMyCouponActivity;

    items = paramArrayList;
    context = paramContext;
    inflater = LayoutInflater.from(context);
  }

  public final int getCount() {
    return items.size();
  }

  public final Object getItem(int paramInt) {
    return items.get(paramInt);
  }

  public final long getItemId(int paramInt) {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
    CartItem localItem = (CartItem) items.get(paramInt);
    switch (localItem.type) {
      case 1:
      case 3: {
        if (localItem.couponId == 0) {
          CouponViewHolder couponViewHolder;
          if (paramView != null && paramView.getTag() != null && (paramView.getTag() instanceof CouponViewHolder)) {
            couponViewHolder = (CouponViewHolder) paramView.getTag();
          } else {
            couponViewHolder = new CouponViewHolder(activity);
            paramView = inflater.inflate(2130903141, null);
            couponViewHolder.icon = ((ImageView)paramView.findViewById(R.id.cell_icon));
            couponViewHolder.titleText = ((TextView)paramView.findViewById(R.id.cell_txt_title));
            couponViewHolder.subtitleText = ((TextView)paramView.findViewById(R.id.cell_txt_subtitle));
            couponViewHolder.validText = ((TextView)paramView.findViewById(R.id.cell_txt_value));
            couponViewHolder.usageText = ((TextView)paramView.findViewById(R.id.cell_txt_subvalue));
            paramView.setTag(couponViewHolder);
          }
          couponViewHolder.titleText.setText(localItem.title);
          if (localItem.source != null) {
            couponViewHolder.subtitleText.setText(localItem.source.getName());
          } else {
            couponViewHolder.subtitleText.setText("");
          }
          if (localItem.condition != null) {
            couponViewHolder.validText.setVisibility(View.VISIBLE);
            couponViewHolder.validText.setText(String.format(activity.getResources().getString(2131165670), new Object[] { localItem.condition.value }));
          } else {
            couponViewHolder.validText.setVisibility(View.GONE);
          }
          if (localItem.hasValidPeriod) {
            couponViewHolder.usageText.setText(context.getResources().getString(2131165669) + localItem.startDate.replace("-", ".") + "-" + localItem.endDate.replace("-", "."));
          } else {
            couponViewHolder.usageText.setText(context.getResources().getString(2131165669) + context.getResources().getString(2131165668));
          }
          if (localItem.type == 1) {
            couponViewHolder.icon.setImageDrawable(context.getResources().getDrawable(2130837793));
            break;
          }
          if (localItem.type == 3) {
            couponViewHolder.icon.setImageDrawable(context.getResources().getDrawable(2130837635));
          }
          break;
        }
        DetailedCouponViewHolder detailedCouponViewHolder;
        if (paramView != null && paramView.getTag() != null && (paramView.getTag() instanceof DetailedCouponViewHolder)) {
          detailedCouponViewHolder = (DetailedCouponViewHolder) paramView.getTag();
        } else {
          detailedCouponViewHolder = new DetailedCouponViewHolder(activity);
          paramView = inflater.inflate(2130903142, null);
          detailedCouponViewHolder.icon = ((ImageView)paramView.findViewById(R.id.cell_icon));
          detailedCouponViewHolder.titleText = ((TextView)paramView.findViewById(R.id.cell_txt_title));
          detailedCouponViewHolder.subtitleText = ((TextView)paramView.findViewById(R.id.cell_txt_subtitle));
          detailedCouponViewHolder.dateText = ((TextView)paramView.findViewById(R.id.cell_txt_value));
          detailedCouponViewHolder.codeText = ((TextView)paramView.findViewById(R.id.cell_txt_code));
          detailedCouponViewHolder.useButton = ((TextView) paramView.findViewById(R.id.cell_button_use));
          detailedCouponViewHolder.detailButton = ((TextView) paramView.findViewById(R.id.cell_button_detail));
          detailedCouponViewHolder.statusText = ((TextView)paramView.findViewById(R.id.cell_txt_status));
          paramView.setTag(detailedCouponViewHolder);
        }
        detailedCouponViewHolder.titleText.setText(localItem.title);
        if (localItem.type == 1) {
          detailedCouponViewHolder.icon.setImageDrawable(context.getResources().getDrawable(2130837793));
        } else if (localItem.type == 3) {
          detailedCouponViewHolder.icon.setImageDrawable(context.getResources().getDrawable(2130837635));
        }
        // an expired coupon's row hides the subtitle, so a reused one shows it again
        detailedCouponViewHolder.subtitleText.setVisibility(View.VISIBLE);
        if (localItem.source != null) {
          detailedCouponViewHolder.subtitleText.setText(localItem.source.getName());
        } else {
          detailedCouponViewHolder.subtitleText.setText("");
        }
        detailedCouponViewHolder.dateText.setText(String.format(activity.getResources().getString(2131165680), new Object[] { localItem.receiveTime, localItem.receiveCount }));
        if ((localItem.code != null) && (!localItem.code.equals(""))) {
          detailedCouponViewHolder.codeText.setText(localItem.code);
        } else {
          detailedCouponViewHolder.codeText.setText("");
        }
        if (localItem.condition != null) {
          detailedCouponViewHolder.statusText.setVisibility(View.VISIBLE);
          detailedCouponViewHolder.statusText.setText(String.format(activity.getResources().getString(2131165670), new Object[] { localItem.condition.value }));
        } else {
          detailedCouponViewHolder.statusText.setVisibility(View.GONE);
        }
        detailedCouponViewHolder.useButton.setOnClickListener(new CouponFirstActionListener(this, localItem));
        detailedCouponViewHolder.detailButton.setOnClickListener(new CouponSecondActionListener(this, localItem));
        break;
      }
      case 2: {
        if (localItem.couponId == 0) {
          SimpleCouponViewHolder simpleCouponViewHolder;
          if (paramView != null && paramView.getTag() != null && (paramView.getTag() instanceof SimpleCouponViewHolder)) {
            simpleCouponViewHolder = (SimpleCouponViewHolder) paramView.getTag();
          } else {
            simpleCouponViewHolder = new SimpleCouponViewHolder(activity);
            paramView = inflater.inflate(2130903140, null);
            simpleCouponViewHolder.icon = ((ImageView)paramView.findViewById(R.id.cell_icon));
            simpleCouponViewHolder.titleText = ((TextView)paramView.findViewById(R.id.cell_txt_title));
            simpleCouponViewHolder.infoText = ((TextView)paramView.findViewById(R.id.cell_txt_subvalue));
            paramView.setTag(simpleCouponViewHolder);
          }
          simpleCouponViewHolder.titleText.setText(localItem.title);
          simpleCouponViewHolder.icon.setImageDrawable(context.getResources().getDrawable(2130837662));
          if (localItem.hasValidPeriod) {
            simpleCouponViewHolder.infoText.setText(context.getResources().getString(2131165669) + localItem.startDate.replace("-", ".") + "-" + localItem.endDate.replace("-", "."));
            break;
          }
          simpleCouponViewHolder.infoText.setText(context.getResources().getString(2131165669) + context.getResources().getString(2131165668));
          break;
        }
        DetailedCouponViewHolder detailedCouponViewHolder;
        if (paramView != null && paramView.getTag() != null && (paramView.getTag() instanceof DetailedCouponViewHolder)) {
          detailedCouponViewHolder = (DetailedCouponViewHolder) paramView.getTag();
        } else {
          detailedCouponViewHolder = new DetailedCouponViewHolder(activity);
          paramView = inflater.inflate(2130903142, null);
          detailedCouponViewHolder.icon = ((ImageView)paramView.findViewById(R.id.cell_icon));
          detailedCouponViewHolder.titleText = ((TextView)paramView.findViewById(R.id.cell_txt_title));
          detailedCouponViewHolder.subtitleText = ((TextView)paramView.findViewById(R.id.cell_txt_subtitle));
          detailedCouponViewHolder.dateText = ((TextView)paramView.findViewById(R.id.cell_txt_value));
          detailedCouponViewHolder.codeText = ((TextView)paramView.findViewById(R.id.cell_txt_code));
          detailedCouponViewHolder.useButton = ((TextView) paramView.findViewById(R.id.cell_button_use));
          detailedCouponViewHolder.detailButton = ((TextView) paramView.findViewById(R.id.cell_button_detail));
          detailedCouponViewHolder.statusText = ((TextView)paramView.findViewById(R.id.cell_txt_status));
          paramView.setTag(detailedCouponViewHolder);
        }

        detailedCouponViewHolder.statusText.setVisibility(View.GONE);
        detailedCouponViewHolder.subtitleText.setVisibility(View.GONE);
        detailedCouponViewHolder.titleText.setText(localItem.title);
        detailedCouponViewHolder.icon.setImageDrawable(context.getResources().getDrawable(2130837662));

        if (localItem.source != null) {
          detailedCouponViewHolder.subtitleText.setText(localItem.source.getName());
        } else {
          detailedCouponViewHolder.subtitleText.setText("");
        }

        detailedCouponViewHolder.dateText.setText(String.format(activity.getResources().getString(2131165680), new Object[] { localItem.receiveTime, localItem.receiveCount }));
        if ((localItem.code != null) && (!localItem.code.equals(""))) {
          detailedCouponViewHolder.codeText.setText(localItem.code);
        } else {
          detailedCouponViewHolder.codeText.setText("");
        }
        detailedCouponViewHolder.useButton.setOnClickListener(new ExpiredCouponFirstActionListener(this, localItem));
        detailedCouponViewHolder.detailButton.setOnClickListener(new ExpiredCouponSecondActionListener(this, localItem));
        break;
      }
      default:
        break;
    }
    return paramView;
  }
}
