/*
 * Converts dp and sp to pixels with the Context's display metrics.
 */
package com.renvovan.rainbowchat.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp、sp到像素的换算（按该Context的显示密度）。
 */
public class DisplayUtils
{
	public static int dip2px(Context context, float dp)
	{
		// The cast truncates: 3 dp at density 1.5 gives 4.5, returned as 4.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
	}

	public static int sp2px(Context context, float sp)
	{
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
	}
}
