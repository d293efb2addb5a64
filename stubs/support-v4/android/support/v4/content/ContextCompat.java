// Stand-in for the pre-AndroidX support library that the served SmartRefreshLayout 2.x classes
// call (android.support.* is not on Maven Central and Jetifier does not run here); only the
// members those classes use, handing on to AndroidX.
package android.support.v4.content;

import android.content.Context;

public final class ContextCompat {
    private ContextCompat() {
    }

    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
