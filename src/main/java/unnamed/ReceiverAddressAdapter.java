/*
 * Lists receiver addresses for the address management view. Count and items are read from the
 * view's address data on every call, so the list follows that data whenever the ListView rebinds.
 * getView inflates a row once, caches its TextViews in a ReceiverAddressViewHolder tag, binds
 * name, detail and the default badge, and gives the select and edit buttons listeners bound to the
 * row position.
 */
package unnamed;

import cn.zhui.client3641196.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressAdapter extends BaseAdapter {
	/**
	 * The select and edit listeners use this to return a result or to start the edit screen.
	 */
	BaseActivity activity;
	final WeShopReceiverAddressMgtView addressView;
	private LayoutInflater inflater;

	public ReceiverAddressAdapter(WeShopReceiverAddressMgtView wsReceiverAddressMgtView, BaseActivity activity) {
		this.addressView = wsReceiverAddressMgtView;
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		return WeShopReceiverAddressMgtView.getAddressData(this.addressView).items.size();
	}

	@Override
	public Object getItem(int position) {
		return WeShopReceiverAddressMgtView.getAddressData(this.addressView).items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReceiverAddressViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.addressmgtitem, null);
			holder = new ReceiverAddressViewHolder(this.addressView);
			holder.selectButton = ((TextView)convertView.findViewById(R.id.selectbutton));
			holder.editButton = ((TextView)convertView.findViewById(R.id.editbutton));
			holder.nameText = ((TextView)convertView.findViewById(R.id.nametext));
			holder.detailText = ((TextView)convertView.findViewById(R.id.detailtext));
			holder.defaultBadge = ((TextView)convertView.findViewById(R.id.defaultbadge));
			convertView.setTag(holder);
		} else {
			// A recycled row carries the holder that was set when it was inflated.
			holder = (ReceiverAddressViewHolder)convertView.getTag();
		}
		ReceiverInfo receiverInfo = (ReceiverInfo)WeShopReceiverAddressMgtView.getAddressData(this.addressView).items.get(position);
		// Both branches set the visibility because a recycled row may still show another address's
		// badge state.
		if (receiverInfo.isDefault) {
			holder.defaultBadge.setVisibility(View.VISIBLE);
		} else {
			holder.defaultBadge.setVisibility(View.GONE);
		}
		holder.nameText.setText(receiverInfo.name);
		holder.detailText.setText(receiverInfo.detail);
		// New listeners on each bind keep the position right for recycled rows.
		holder.selectButton.setOnClickListener(new ReceiverAddressSelectListener(this, position));
		holder.editButton.setOnClickListener(new ReceiverAddressEditListener(this, position));
		return convertView;
	}
}
