// Stand-in for the FloatMenu popup library (com.noober.floatmenu, not served by any registry): only
// what the chat module calls, written from its callers.
package com.noober.floatmenu;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

public class Display {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The screen's width and height in pixels. */
    public static Point getScreenMetrics(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }
}
