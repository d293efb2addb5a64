// Stand-in for the pre-AndroidX support library that the served SmartRefreshLayout 2.x classes
// call (android.support.* is not on Maven Central and Jetifier does not run here); only the
// members those classes use, handing on to AndroidX.
package android.support.v4.view;

import android.view.View;

public final class ViewCompat {
    private ViewCompat() {
    }

    public static boolean isNestedScrollingEnabled(View view) {
        return androidx.core.view.ViewCompat.isNestedScrollingEnabled(view);
    }
}
