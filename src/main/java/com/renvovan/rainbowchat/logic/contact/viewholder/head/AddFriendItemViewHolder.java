/*
 * Header row for the add-friend entry; it keeps the base holder's empty onBind, so binding leaves
 * the row as inflated.
 */
package com.renvovan.rainbowchat.logic.contact.viewholder.head;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.renvovan.rainbowchat.logic.contact.FriendListAdapter;

/**
 * “添加好友”入口（点击由列表的头部点击回调处理）。
 */
public class AddFriendItemViewHolder extends HeaderItemViewHolder
{
	public AddFriendItemViewHolder(Fragment fragment, FriendListAdapter adapter, View itemView)
	{
		super(fragment, adapter, itemView);
	}
}
