// Stand-in for the AndroidX view binding runtime (androidx.databinding:viewbinding), which the
// package registry does not serve. Written from this app's callers, not from the library's source.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding of a layout's views; the generated *Binding classes implement it. */
public interface ViewBinding {
    /** The outermost view of the bound layout. */
    @NonNull
    View getRoot();
}
