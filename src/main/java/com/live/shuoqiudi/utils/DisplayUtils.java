/*
 * Converts dp to pixels using the screen density: 10 dp at density 2.75 gives (int)(27.5 + 0.5) =
 * 28.
 */
package com.live.shuoqiudi.utils;

import android.content.Context;

/**
 * Unit conversions for view sizes.
 */
public class DisplayUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
