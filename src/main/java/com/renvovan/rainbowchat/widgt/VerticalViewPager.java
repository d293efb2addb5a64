package com.renvovan.rainbowchat.widgt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that pages vertically (as the short-video player does): touch coordinates are swapped
 * and pages are laid over each other with a vertical translation.
 */
public class VerticalViewPager extends ViewPager
{
	public VerticalViewPager(Context context)
	{
		this(context, null);
	}

	public VerticalViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setPageTransformer(true, new VerticalPageTransformer());
		setOverScrollMode(OVER_SCROLL_NEVER);
	}

	private static class VerticalPageTransformer implements PageTransformer
	{
		@Override
		public void transformPage(@NonNull View view, float position)
		{
			if (position < -1 || position > 1) {
				view.setAlpha(0f);
			} else {
				view.setAlpha(1f);
				// undo the horizontal slide, then slide vertically
				view.setTranslationX(view.getWidth() * -position);
				view.setTranslationY(position * view.getHeight());
			}
		}
	}

	private MotionEvent swapXY(MotionEvent ev)
	{
		float width = getWidth();
		float height = getHeight();
		float newX = (ev.getY() / height) * width;
		float newY = (ev.getX() / width) * height;
		ev.setLocation(newX, newY);
		return ev;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
		swapXY(ev);
		return intercepted;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		return super.onTouchEvent(swapXY(ev));
	}
}
