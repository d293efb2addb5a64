/*
 * Footer row that shows the adapter's total friend count.
 */
package com.renvovan.rainbowchat.logic.contact.viewholder.foot;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.contact.FriendListAdapter;
import com.renvovan.rainbowchat.logic.contact.model.FooterItemValue;

/**
 * 列表底部的好友总数。
 */
public class FriendCountItemViewHolder extends FooterItemViewHolder
{
	public final TextView countView;

	public FriendCountItemViewHolder(Fragment fragment, FriendListAdapter adapter, View itemView)
	{
		super(fragment, adapter, itemView);
		this.countView = itemView.findViewById(R.id.countTextView);
	}

	@Override
	public void onBind(FooterItemValue value)
	{
		// The value argument is ignored, and the count is read from the adapter at bind time, so
		// the number changes only when this row is bound again.
		countView.setText(String.valueOf(adapter.getFriendCount()));
	}
}
