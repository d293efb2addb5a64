package com.selsatec.android.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 从底部弹出的选项菜单：布局中popLayoutId所指的区域是菜单本身，点其外面即关闭；
 * 子类在 {@link #initContentViewComponents(View)} 中找到各选项并设置监听。
 */
public abstract class ChoiceItemPopWindow extends PopupWindow
{
	protected Activity context;
	protected View.OnClickListener mItemsOnClick;
	protected View mMenuView;

	public ChoiceItemPopWindow(Activity context, View.OnClickListener itemsOnClick, int layoutResId, final int popLayoutId)
	{
		super(context);
		this.context = context;
		this.mItemsOnClick = itemsOnClick;
		this.mMenuView = LayoutInflater.from(context).inflate(layoutResId, null);
		initContentViewComponents(mMenuView);

		setContentView(mMenuView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		// 半透明的背景
		setBackgroundDrawable(new ColorDrawable(Color.parseColor("#66000000")));
		fitPopupWindowOverStatusBar(this);

		mMenuView.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				View menu = mMenuView.findViewById(popLayoutId);
				if (event.getAction() == MotionEvent.ACTION_UP && menu != null && event.getY() < menu.getTop())
					dismiss();
				return true;
			}
		});
	}

	/** Finds the menu's items in the inflated layout and sets their listeners. */
	public abstract void initContentViewComponents(View contentView);

	/** A listener that only closes the menu (for its "cancel" item). */
	public View.OnClickListener createCancelClickListener()
	{
		return new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dismiss();
			}
		};
	}

	/** Lets the popup window cover the status bar too. */
	public static void fitPopupWindowOverStatusBar(PopupWindow popupWindow)
	{
		popupWindow.setClippingEnabled(false);
	}
}
