/*
 * Header row for the group chats entry; like the add-friend row, it keeps the base holder's empty
 * onBind.
 */
package com.renvovan.rainbowchat.logic.contact.viewholder.head;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.renvovan.rainbowchat.logic.contact.FriendListAdapter;

/**
 * “群聊”入口（点击由列表的头部点击回调处理）。
 */
public class GroupItemViewHolder extends HeaderItemViewHolder
{
	public GroupItemViewHolder(Fragment fragment, FriendListAdapter adapter, View itemView)
	{
		super(fragment, adapter, itemView);
	}
}
