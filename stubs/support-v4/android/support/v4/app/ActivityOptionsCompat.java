// Stand-in for the pre-AndroidX support library that the served ARouter 1.5.2 classes call
// (android.support.* is not on Maven Central and Jetifier does not run here); only the members
// those classes use, handing on to AndroidX.
package android.support.v4.app;

import android.os.Bundle;

/** Never built here: app code passes AndroidX options, so ARouter's options stay unset. */
public abstract class ActivityOptionsCompat {
    public abstract Bundle toBundle();
}
