// Stand-in for the AndroidX view binding runtime (androidx.databinding:viewbinding), which the
// package registry does not serve. Written from this app's callers, not from the library's source.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/** Lookups used by the generated view binding classes. */
public final class ViewBindings {
    private ViewBindings() {}

    /**
     * Finds the view with the given id below {@code rootView}: the root itself is not a candidate,
     * only its children and their descendants, in child order. Returns null when none matches or
     * when the root has no children.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0, n = group.getChildCount(); i < n; i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}
