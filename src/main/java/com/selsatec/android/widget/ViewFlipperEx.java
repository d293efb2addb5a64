package com.selsatec.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * ViewFlipper that survives being detached while it flips (some systems throw then when the
 * receiver it registered is already gone).
 */
public class ViewFlipperEx extends ViewFlipper
{
	public ViewFlipperEx(Context context)
	{
		super(context);
	}

	public ViewFlipperEx(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected void onDetachedFromWindow()
	{
		try
		{
			super.onDetachedFromWindow();
		}
		catch (IllegalArgumentException e)
		{
			stopFlipping();
		}
	}
}
