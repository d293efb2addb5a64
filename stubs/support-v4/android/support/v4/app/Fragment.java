// Stand-in for the pre-AndroidX support library that the served ARouter 1.5.2 classes call
// (android.support.* is not on Maven Central and Jetifier does not run here); only the members
// those classes use, handing on to AndroidX.
package android.support.v4.app;

import android.os.Bundle;

/**
 * Never instantiated: app fragments are AndroidX ones, so ARouter's type check against this is
 * false and it does not hand them its arguments.
 */
public abstract class Fragment {
    public abstract void setArguments(Bundle args);
}
