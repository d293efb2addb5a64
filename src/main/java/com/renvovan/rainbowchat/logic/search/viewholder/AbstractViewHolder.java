/*
 * Base holder for search result rows: the constructor looks up the category, avatar, name and
 * detail views shared by the row layouts, and each subclass fills them in onBind for its own item
 * type R.
 */
package com.renvovan.rainbowchat.logic.search.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractViewHolder<R> extends RecyclerView.ViewHolder
{
	/** 告诉holder它所在的面版，以方便加载各种资源（如需要从资源文件中读入的字符串等） */
	public Fragment fragment;
	public TextView nameView;
    public TextView categoryView;
    public TextView moreInfoView;
    public ImageView avatarView;
	
	public AbstractViewHolder(Fragment fragment, View itemView)
	{
		super(itemView);
		// Subclasses use the fragment for a Context and to scope Glide requests.
		this.fragment = fragment;
		
		// 类型参数R遮蔽了资源类R，故此处使用完整类名
		categoryView = itemView.findViewById(com.renvovan.rainbowchat.R.id.search_result_item_categoryView);
		avatarView = itemView.findViewById(com.renvovan.rainbowchat.R.id.search_result_item_avatarView);
		nameView = itemView.findViewById(com.renvovan.rainbowchat.R.id.search_result_item_nameView);
		moreInfoView = itemView.findViewById(com.renvovan.rainbowchat.R.id.search_result_item_moreInfoView);
	}
	
	/**
	 * Gets the current keyword for highlighting and whether this row shows the category header.
	 */
	public abstract void onBind(String keyword, R t, boolean showCatlog);
}
