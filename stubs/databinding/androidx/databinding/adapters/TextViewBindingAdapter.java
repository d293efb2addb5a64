// Stand-in for the AndroidX data binding adapters (androidx.databinding:databinding-adapters), which
// the package registry does not serve. Written from this app's callers, not from the library's source.
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

/** The android:text binding of TextView, as the generated bindings call it. */
public class TextViewBindingAdapter {
    /**
     * The view tag key under which a TextView keeps the watcher set by setTextWatcher, so that a
     * later call replaces it. A fixed application-range id whose type byte (0xff) no aapt2 build
     * of this app assigns.
     */
    private static final int TEXT_WATCHER_TAG_KEY = 0x7fff0d02;

    /**
     * Sets the text unless it already shows the same characters (and the same spans, for spanned
     * text), so that binding an unchanged value keeps the cursor and fires no text watcher.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence current = view.getText();
        if (text == current || (text == null && current.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(current)) {
                return;
            }
        } else if (text != null && text.toString().contentEquals(current)) {
            // Plain text against the same characters, whatever spans (an EditText's selection,
            // composing text) the shown text carries.
            return;
        }
        view.setText(text);
    }

    /** The text as a String (two-way binding reads it back with this). */
    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    /**
     * Installs one TextWatcher that calls the given listeners (each may be null) and, after each
     * change, textAttrChanged; it replaces the watcher that an earlier call installed.
     */
    public static void setTextWatcher(TextView view, final BeforeTextChanged before,
            final OnTextChanged on, final AfterTextChanged after,
            final InverseBindingListener textAttrChanged) {
        TextWatcher watcher = null;
        if (before != null || on != null || after != null || textAttrChanged != null) {
            watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after1) {
                    if (before != null) {
                        before.beforeTextChanged(s, start, count, after1);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before1, int count) {
                    if (on != null) {
                        on.onTextChanged(s, start, before1, count);
                    }
                    if (textAttrChanged != null) {
                        textAttrChanged.onChange();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (after != null) {
                        after.afterTextChanged(s);
                    }
                }
            };
        }
        Object previous = view.getTag(TEXT_WATCHER_TAG_KEY);
        if (previous instanceof TextWatcher) {
            view.removeTextChangedListener((TextWatcher) previous);
        }
        view.setTag(TEXT_WATCHER_TAG_KEY, watcher);
        if (watcher != null) {
            view.addTextChangedListener(watcher);
        }
    }

    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }
}
