// Stand-in for the pre-AndroidX support library that the served SmartRefreshLayout 2.x classes
// call (android.support.* is not on Maven Central and Jetifier does not run here); only the
// members those classes use, handing on to AndroidX.
package android.support.design.widget;

import android.content.Context;
import android.view.ViewGroup;

/** Never instantiated: app layouts are AndroidX ones, so type checks against this are false. */
public abstract class CoordinatorLayout extends ViewGroup {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
