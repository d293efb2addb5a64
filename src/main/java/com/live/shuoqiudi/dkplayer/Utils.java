package com.live.shuoqiudi.dkplayer;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/** Helpers for moving the shared video view between its containers. */
public final class Utils {
    private Utils() {
    }

    /** Takes the view out of its parent, if it has one, so that it can be added elsewhere. */
    public static void removeViewFormParent(View v) {
        if (v == null) {
            return;
        }
        ViewParent parent = v.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(v);
        }
    }
}
