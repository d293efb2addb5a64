// Stand-in for the pre-AndroidX support library that the served SmartRefreshLayout 2.x classes
// call (android.support.* is not on Maven Central and Jetifier does not run here); only the
// members those classes use, handing on to AndroidX.
package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

/** Never instantiated: app bars are Material (AndroidX) ones, so type checks against this are false. */
public abstract class AppBarLayout extends LinearLayout {
    public AppBarLayout(Context context) {
        super(context);
    }

    public abstract int getTotalScrollRange();

    public abstract void addOnOffsetChangedListener(OnOffsetChangedListener listener);

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
