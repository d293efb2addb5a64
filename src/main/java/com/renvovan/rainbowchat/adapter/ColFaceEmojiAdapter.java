/*
 * Binds face images into a grid. When colMode is on, the first cell becomes a fixed add button;
 * every other cell loads the bean's key through Glide.
 */
package com.renvovan.rainbowchat.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.FaceEmojiBean;

/**
 * 表情网格：收藏模式（colMode）下第一格是“添加”按钮，其余为收藏的表情图；否则全部为某分类下的表情图（key为图片地址）。
 */
public class ColFaceEmojiAdapter extends BaseQuickAdapter<FaceEmojiBean, BaseViewHolder>
{
	/**
	 * Read only at bind time, and setColMode does not refresh anything, so the caller must rebind
	 * cells to see the change.
	 */
	private boolean colMode = false;

	public ColFaceEmojiAdapter()
	{
		super(R.layout.listitem_col_face_emoji);
	}

	public boolean getColMode()
	{
		return colMode;
	}

	public void setColMode(boolean colMode)
	{
		this.colMode = colMode;
	}

	@Override
	protected void convert(@NonNull BaseViewHolder holder, FaceEmojiBean bean)
	{
		ImageView iv = holder.getView(R.id.iv_col_face);
		if (colMode && holder.getBindingAdapterPosition() == 0) {
			// Clearing first cancels any Glide load still aimed at this recycled view, so a late
			// image cannot overwrite the add icon. The item at index 0 is bound but its data is
			// not shown.
			Glide.with(getContext()).clear(iv);
			iv.setImageResource(R.drawable.chat_choose_photo);
		} else {
			Glide.with(getContext()).load(bean.getKey()).placeholder(R.drawable.default_avatar).into(iv);
		}
	}
}
