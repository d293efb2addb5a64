// Stand-in for the AndroidX data binding adapters (androidx.databinding:databinding-adapters), which
// the package registry does not serve. Written from this app's callers, not from the library's source.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

/** The android:checked binding of CompoundButton, as the generated bindings call it. */
public class CompoundButtonBindingAdapter {
    /** Sets the state only when it differs, so binding an unchanged value fires no listener. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
