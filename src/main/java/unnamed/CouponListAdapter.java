/*
 * Feeds the coupon list: each CartItem is drawn with one of three row layouts, chosen by its type
 * and whether its coupon id is zero. Types 1 and 3 use coupon_item when the id is 0 and
 * coupon_item_offer with two buttons otherwise. Type 2 uses coupon_item_simple when the id is 0
 * and the offer row in an expired style otherwise. Each layout has its own holder class stored as
 * the view tag, and a recycled view is reused only when its tag is the matching holder type.
 * Button clicks reach MyCouponActivity through listener classes that read this adapter's activity
 * field.
 */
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

  /**
   * Package-visible so the coupon click listeners can pass it to MyCouponActivity's static accept
   * and reject methods.
   */
  final MyCouponActivity activity;

  private Context context;
  private LayoutInflater inflater;
  /**
   * Raw list whose entries getView casts to CartItem, so any other element type throws
   * ClassCastException when its row is drawn.
   */
  private ArrayList items;

  public CouponListAdapter(MyCouponActivity activity, Context context, ArrayList items) {
    super();
    this.activity = activity;

    this.items = items;
    this.context = context;
    inflater = LayoutInflater.from(context);
  }

  public final int getCount() {
    return items.size();
  }

  public final Object getItem(int position) {
    return items.get(position);
  }

  public final long getItemId(int position) {
    // Row ids are positions, not coupon ids.
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent) {
    CartItem coupon = (CartItem) items.get(position);
    // Types other than 1, 2 and 3 go to default and return convertView exactly as passed in, null
    // included.
    switch (coupon.type) {
      case 1:
      case 3: {
        // A zero couponId selects the compact row without buttons; any other id skips this block
        // and draws the offer row below.
        if (coupon.couponId == 0) {
          CouponViewHolder couponViewHolder;
          // The instanceof check matters because the list mixes three holder types; a recycled
          // view carrying another layout's holder is dropped and a fresh row inflated.
          if (convertView != null && convertView.getTag() != null && (convertView.getTag() instanceof CouponViewHolder)) {
            couponViewHolder = (CouponViewHolder) convertView.getTag();
          } else {
            couponViewHolder = new CouponViewHolder(activity);
            // Inflated with a null parent, so the list does not apply the root layout params of
            // coupon_item.
            convertView = inflater.inflate(R.layout.coupon_item, null);
            couponViewHolder.icon = ((ImageView)convertView.findViewById(R.id.cell_icon));
            couponViewHolder.titleText = ((TextView)convertView.findViewById(R.id.cell_txt_title));
            couponViewHolder.subtitleText = ((TextView)convertView.findViewById(R.id.cell_txt_subtitle));
            couponViewHolder.validText = ((TextView)convertView.findViewById(R.id.cell_txt_value));
            couponViewHolder.usageText = ((TextView)convertView.findViewById(R.id.cell_txt_subvalue));
            convertView.setTag(couponViewHolder);
          }
          couponViewHolder.titleText.setText(coupon.title);
          if (coupon.source != null) {
            couponViewHolder.subtitleText.setText(coupon.source.getName());
          } else {
            couponViewHolder.subtitleText.setText("");
          }
          // Visibility is set both ways so a recycled row never keeps the previous coupon's
          // condition line.
          if (coupon.condition != null) {
            couponViewHolder.validText.setVisibility(View.VISIBLE);
            // condition.value is the only format argument passed to the coupon_condition string.
            couponViewHolder.validText.setText(String.format(activity.getResources().getString(R.string.coupon_condition), new Object[] { coupon.condition.value }));
          } else {
            couponViewHolder.validText.setVisibility(View.GONE);
          }
          // Without a valid period the row shows coupon_valid followed by coupon_no_limit instead
          // of dates.
          if (coupon.hasValidPeriod) {
            // Each '-' in startDate and endDate becomes '.', and the two dates are then joined
            // with a single '-', so a dash inside a date can't be confused with the range
            // separator.
            couponViewHolder.usageText.setText(context.getResources().getString(R.string.coupon_valid) + coupon.startDate.replace("-", ".") + "-" + coupon.endDate.replace("-", "."));
          } else {
            couponViewHolder.usageText.setText(context.getResources().getString(R.string.coupon_valid) + context.getResources().getString(R.string.coupon_no_limit));
          }
          // Type 1 gets the threshold icon and type 3 the cash icon; the icon is set on every bind
          // because the row may be recycled.
          if (coupon.type == 1) {
            couponViewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.coupon_threshold));
            break;
          }
          if (coupon.type == 3) {
            couponViewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.coupon_cash));
          }
          break;
        }
        // Offer row for types 1 and 3 with a nonzero coupon id.
        DetailedCouponViewHolder detailedCouponViewHolder;
        if (convertView != null && convertView.getTag() != null && (convertView.getTag() instanceof DetailedCouponViewHolder)) {
          detailedCouponViewHolder = (DetailedCouponViewHolder) convertView.getTag();
        } else {
          detailedCouponViewHolder = new DetailedCouponViewHolder(activity);
          convertView = inflater.inflate(R.layout.coupon_item_offer, null);
          detailedCouponViewHolder.icon = ((ImageView)convertView.findViewById(R.id.cell_icon));
          detailedCouponViewHolder.titleText = ((TextView)convertView.findViewById(R.id.cell_txt_title));
          detailedCouponViewHolder.subtitleText = ((TextView)convertView.findViewById(R.id.cell_txt_subtitle));
          detailedCouponViewHolder.dateText = ((TextView)convertView.findViewById(R.id.cell_txt_value));
          detailedCouponViewHolder.codeText = ((TextView)convertView.findViewById(R.id.cell_txt_code));
          detailedCouponViewHolder.acceptButton = ((TextView) convertView.findViewById(R.id.cell_button_use));
          detailedCouponViewHolder.declineButton = ((TextView) convertView.findViewById(R.id.cell_button_detail));
          detailedCouponViewHolder.statusText = ((TextView)convertView.findViewById(R.id.cell_txt_status));
          convertView.setTag(detailedCouponViewHolder);
        }
        detailedCouponViewHolder.titleText.setText(coupon.title);
        // Only types 1 and 3 reach here, so one of the two icons is always set.
        if (coupon.type == 1) {
          detailedCouponViewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.coupon_threshold));
        } else if (coupon.type == 3) {
          detailedCouponViewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.coupon_cash));
        }
        // an expired coupon's row hides the subtitle, so a reused one shows it again
        detailedCouponViewHolder.subtitleText.setVisibility(View.VISIBLE);
        if (coupon.source != null) {
          detailedCouponViewHolder.subtitleText.setText(coupon.source.getName());
        } else {
          detailedCouponViewHolder.subtitleText.setText("");
        }
        // coupon_offered is filled with receiveTime and then receiveCount, in that order.
        detailedCouponViewHolder.dateText.setText(String.format(activity.getResources().getString(R.string.coupon_offered), new Object[] { coupon.receiveTime, coupon.receiveCount }));
        // A null or empty code shows blank text so a recycled row does not keep the previous
        // coupon's code.
        if ((coupon.code != null) && (!coupon.code.equals(""))) {
          detailedCouponViewHolder.codeText.setText(coupon.code);
        } else {
          detailedCouponViewHolder.codeText.setText("");
        }
        // In the offer row the condition goes into statusText, hidden when there is no condition.
        if (coupon.condition != null) {
          detailedCouponViewHolder.statusText.setVisibility(View.VISIBLE);
          detailedCouponViewHolder.statusText.setText(String.format(activity.getResources().getString(R.string.coupon_condition), new Object[] { coupon.condition.value }));
        } else {
          detailedCouponViewHolder.statusText.setVisibility(View.GONE);
        }
        // New listeners are made on every bind so the buttons act on the coupon at this position,
        // not the one a recycled row showed before.
        detailedCouponViewHolder.acceptButton.setOnClickListener(new CouponFirstActionListener(this, coupon));
        detailedCouponViewHolder.declineButton.setOnClickListener(new CouponSecondActionListener(this, coupon));
        break;
      }
      // Type 2 rows always use the coupon_expired icon, in both layouts.
      case 2: {
        // As for types 1 and 3, id 0 picks the compact layout; here it shows only the title and
        // validity text.
        if (coupon.couponId == 0) {
          SimpleCouponViewHolder simpleCouponViewHolder;
          if (convertView != null && convertView.getTag() != null && (convertView.getTag() instanceof SimpleCouponViewHolder)) {
            simpleCouponViewHolder = (SimpleCouponViewHolder) convertView.getTag();
          } else {
            simpleCouponViewHolder = new SimpleCouponViewHolder(activity);
            convertView = inflater.inflate(R.layout.coupon_item_simple, null);
            simpleCouponViewHolder.icon = ((ImageView)convertView.findViewById(R.id.cell_icon));
            simpleCouponViewHolder.titleText = ((TextView)convertView.findViewById(R.id.cell_txt_title));
            simpleCouponViewHolder.infoText = ((TextView)convertView.findViewById(R.id.cell_txt_subvalue));
            convertView.setTag(simpleCouponViewHolder);
          }
          simpleCouponViewHolder.titleText.setText(coupon.title);
          simpleCouponViewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.coupon_expired));
          // Same validity text as the coupon_item row: a dotted date range, or coupon_no_limit
          // when there is no valid period.
          if (coupon.hasValidPeriod) {
            simpleCouponViewHolder.infoText.setText(context.getResources().getString(R.string.coupon_valid) + coupon.startDate.replace("-", ".") + "-" + coupon.endDate.replace("-", "."));
            break;
          }
          simpleCouponViewHolder.infoText.setText(context.getResources().getString(R.string.coupon_valid) + context.getResources().getString(R.string.coupon_no_limit));
          break;
        }
        // Expired offer row: the same coupon_item_offer layout and holder as types 1 and 3, bound
        // differently below.
        DetailedCouponViewHolder detailedCouponViewHolder;
        if (convertView != null && convertView.getTag() != null && (convertView.getTag() instanceof DetailedCouponViewHolder)) {
          detailedCouponViewHolder = (DetailedCouponViewHolder) convertView.getTag();
        } else {
          detailedCouponViewHolder = new DetailedCouponViewHolder(activity);
          convertView = inflater.inflate(R.layout.coupon_item_offer, null);
          detailedCouponViewHolder.icon = ((ImageView)convertView.findViewById(R.id.cell_icon));
          detailedCouponViewHolder.titleText = ((TextView)convertView.findViewById(R.id.cell_txt_title));
          detailedCouponViewHolder.subtitleText = ((TextView)convertView.findViewById(R.id.cell_txt_subtitle));
          detailedCouponViewHolder.dateText = ((TextView)convertView.findViewById(R.id.cell_txt_value));
          detailedCouponViewHolder.codeText = ((TextView)convertView.findViewById(R.id.cell_txt_code));
          detailedCouponViewHolder.acceptButton = ((TextView) convertView.findViewById(R.id.cell_button_use));
          detailedCouponViewHolder.declineButton = ((TextView) convertView.findViewById(R.id.cell_button_detail));
          detailedCouponViewHolder.statusText = ((TextView)convertView.findViewById(R.id.cell_txt_status));
          convertView.setTag(detailedCouponViewHolder);
        }

        // The condition and subtitle lines are hidden in the expired style, though the subtitle
        // text is still set below; the types 1 and 3 branch makes the subtitle visible again if
        // this row is reused for them.
        detailedCouponViewHolder.statusText.setVisibility(View.GONE);
        detailedCouponViewHolder.subtitleText.setVisibility(View.GONE);
        detailedCouponViewHolder.titleText.setText(coupon.title);
        detailedCouponViewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.coupon_expired));

        if (coupon.source != null) {
          detailedCouponViewHolder.subtitleText.setText(coupon.source.getName());
        } else {
          detailedCouponViewHolder.subtitleText.setText("");
        }

        // Same offered-date format as the active offer row: receiveTime then receiveCount.
        detailedCouponViewHolder.dateText.setText(String.format(activity.getResources().getString(R.string.coupon_offered), new Object[] { coupon.receiveTime, coupon.receiveCount }));
        if ((coupon.code != null) && (!coupon.code.equals(""))) {
          detailedCouponViewHolder.codeText.setText(coupon.code);
        } else {
          detailedCouponViewHolder.codeText.setText("");
        }
        // Expired rows wire the same accept and reject calls through their own listener classes.
        detailedCouponViewHolder.acceptButton.setOnClickListener(new ExpiredCouponFirstActionListener(this, coupon));
        detailedCouponViewHolder.declineButton.setOnClickListener(new ExpiredCouponSecondActionListener(this, coupon));
        break;
      }
      default:
        break;
    }
    // The row just bound, or the passed-in view for an unknown type.
    return convertView;
  }
}
