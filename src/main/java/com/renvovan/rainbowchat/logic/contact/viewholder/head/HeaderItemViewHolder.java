/*
 * Base holder for friend-list header rows. It keeps the hosting fragment and the list adapter for
 * subclasses to reach, and its onBind is the hook subclasses override to refresh content on each
 * bind.
 */
package com.renvovan.rainbowchat.logic.contact.viewholder.head;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovan.rainbowchat.logic.contact.FriendListAdapter;
import com.renvovan.rainbowchat.logic.contact.model.HeaderItemValue;

/**
 * 好友列表头部项的ViewHolder基类（子类须有public的(Fragment, FriendListAdapter, View)构造方法）。
 */
public class HeaderItemViewHolder extends RecyclerView.ViewHolder
{
	public final Fragment fragment;
	public final FriendListAdapter adapter;

	/**
	 * Subclasses pass all three arguments straight through unchanged.
	 */
	public HeaderItemViewHolder(Fragment fragment, FriendListAdapter adapter, View itemView)
	{
		super(itemView);
		this.fragment = fragment;
		this.adapter = adapter;
	}

	/** 头部入口默认没有要刷新的内容。 */
	public void onBind(HeaderItemValue value)
	{
	}
}
