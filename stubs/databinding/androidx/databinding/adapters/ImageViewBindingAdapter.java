// Stand-in for the AndroidX data binding adapters (androidx.databinding:databinding-adapters), which
// the package registry does not serve. Written from this app's callers, not from the library's source.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** The android:src binding of ImageView, as the generated bindings call it. */
public class ImageViewBindingAdapter {
    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
