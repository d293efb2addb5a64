/*
 * Fills each comment row with its text and like count, and hides the nested reply list and the
 * expand link in every row.
 */
package com.renvovan.rainbowchat.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.CommentListBean;

/**
 * 图片评论列表：评论内容与点赞数（点赞由子控件 tv_good 的点击处理）。
 */
public class CommentListAdapter extends BaseQuickAdapter<CommentListBean, BaseViewHolder>
{
	public CommentListAdapter()
	{
		super(R.layout.listitem_comment_list);
	}

	@Override
	protected void convert(@NonNull BaseViewHolder holder, CommentListBean comment)
	{
		holder.setText(R.id.tv_content, comment.content);
		// A null count shows as "0"; any other value is shown as given.
		holder.setText(R.id.tv_good, comment.goodNum == null ? "0" : comment.goodNum);
		// Both views are hidden on every bind, so no row of this adapter shows replies.
		holder.getView(R.id.rv_second_data).setVisibility(View.GONE);
		holder.getView(R.id.tv_reply_extend).setVisibility(View.GONE);
	}
}
