/*
 * Returning false from both touch methods makes this ViewPager ignore swipes and leave touches to
 * its children, so pages change only through calls such as setCurrentItem.
 */
package com.selsatec.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 固定页的ViewPager：不响应手指滑动，只能由代码切换页面（如主界面的各标签页）。
 */
public class ViewPager4Fixed extends ViewPager
{
	public ViewPager4Fixed(Context context)
	{
		super(context);
	}

	public ViewPager4Fixed(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		return false;
	}
}
