// Stand-in for the pre-AndroidX support library that the served SmartRefreshLayout 2.x classes
// call (android.support.* is not on Maven Central and Jetifier does not run here); only the
// members those classes use, handing on to AndroidX.
package android.support.v4.view;

import android.content.Context;
import android.view.ViewGroup;

/** Never instantiated: app pagers are AndroidX ones, so type checks against this are false. */
public abstract class ViewPager extends ViewGroup {
    public ViewPager(Context context) {
        super(context);
    }
}
