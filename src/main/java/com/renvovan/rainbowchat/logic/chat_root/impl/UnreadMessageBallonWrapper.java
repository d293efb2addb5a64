package com.renvovan.rainbowchat.logic.chat_root.impl;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/**
 * 聊天界面中“有N条新消息”的提示气泡：列表未停在底部时收到新消息则累加并显示，
 * 点击气泡（或其外框）时清零隐藏，并回调 {@link #fireOnClickBallon()}（通常是滚到最后一条）。
 */
public abstract class UnreadMessageBallonWrapper
{
	private final TextView ballonView;
	/** 文字外的容器与整个气泡（可为null，为null时只控制文字控件本身） */
	private final View textBox;
	private final View box;
	private int unreadCount = 0;

	public UnreadMessageBallonWrapper(Activity activity, int ballonTextViewId, View textBox, View box)
	{
		this.ballonView = activity.findViewById(ballonTextViewId);
		this.textBox = textBox;
		this.box = box;
		View.OnClickListener click = v -> {
			resetUnreadCount();
			fireOnClickBallon();
		};
		clickTarget().setOnClickListener(click);
		refresh();
	}

	/** 点击气泡后要做的事。 */
	public abstract void fireOnClickBallon();

	public void addUnreadCount(int count)
	{
		unreadCount += count;
		refresh();
	}

	public void resetUnreadCount()
	{
		unreadCount = 0;
		refresh();
	}

	public int getUnreadCount()
	{
		return unreadCount;
	}

	private View clickTarget()
	{
		return box != null ? box : (textBox != null ? textBox : ballonView);
	}

	private void refresh()
	{
		int visibility = unreadCount > 0 ? View.VISIBLE : View.GONE;
		if (ballonView != null) {
			ballonView.setText(String.valueOf(unreadCount));
			ballonView.setVisibility(visibility);
		}
		if (textBox != null)
			textBox.setVisibility(visibility);
		if (box != null)
			box.setVisibility(visibility);
	}
}
