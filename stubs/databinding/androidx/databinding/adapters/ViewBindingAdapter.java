// Stand-in for the AndroidX data binding adapters (androidx.databinding:databinding-adapters), which
// the package registry does not serve. Written from this app's callers, not from the library's source.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/** The android:background binding of View, as the generated bindings call it. */
public class ViewBindingAdapter {
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
