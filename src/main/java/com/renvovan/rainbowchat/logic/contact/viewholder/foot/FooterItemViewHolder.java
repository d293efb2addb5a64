/*
 * Abstract base for footer rows in the friend list. It keeps the hosting fragment and the adapter
 * so that subclasses can read list data when onBind is called.
 */
package com.renvovan.rainbowchat.logic.contact.viewholder.foot;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovan.rainbowchat.logic.contact.FriendListAdapter;
import com.renvovan.rainbowchat.logic.contact.model.FooterItemValue;

/**
 * 好友列表尾部项的ViewHolder基类（子类须有public的(Fragment, FriendListAdapter, View)构造方法）。
 */
public abstract class FooterItemViewHolder extends RecyclerView.ViewHolder
{
	public final Fragment fragment;
	public final FriendListAdapter adapter;

	public FooterItemViewHolder(Fragment fragment, FriendListAdapter adapter, View itemView)
	{
		super(itemView);
		this.fragment = fragment;
		this.adapter = adapter;
	}

	/**
	 * Called for each bind; a subclass fills its views from the value or from the adapter.
	 */
	public abstract void onBind(FooterItemValue value);
}
