/*
 * Header row that shows how many friend requests are pending. It reads the count from the bound
 * header value on every bind and shows it in a badge.
 */
package com.renvovan.rainbowchat.logic.contact.viewholder.head;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.contact.FriendListAdapter;
import com.renvovan.rainbowchat.logic.contact.model.FriendRequestHeaderItemValue;
import com.renvovan.rainbowchat.logic.contact.model.HeaderItemValue;

/**
 * “新的好友”入口：有未处理的好友请求时显示其数量。
 */
public class FriendRequestItemViewHolder extends HeaderItemViewHolder
{
	public final TextView unreadView;

	public FriendRequestItemViewHolder(Fragment fragment, FriendListAdapter adapter, View itemView)
	{
		super(fragment, adapter, itemView);
		this.unreadView = itemView.findViewById(R.id.unreadFriendRequestCountTextView);
	}

	@Override
	public void onBind(HeaderItemValue value)
	{
		// Any other value type, including null, counts as 0, so the badge hides instead of failing
		// on a cast.
		int count = value instanceof FriendRequestHeaderItemValue ? ((FriendRequestHeaderItemValue) value).getUnreadCount() : 0;
		unreadView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
		// The text is set even while hidden; for example, 3 shows "3", and 0 hides a "0".
		unreadView.setText(String.valueOf(count));
	}
}
