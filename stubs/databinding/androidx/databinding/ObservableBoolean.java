// Stand-in for the AndroidX data binding runtime (androidx.databinding:databinding-runtime), which
// the package registry does not serve. Written from this app's callers, not from the library's source.
package androidx.databinding;

import java.io.Serializable;

/**
 * An observable boolean value: set notifies the property callbacks (property id 0) when the value
 * changes. Serializable, so it can sit in the app's Serializable models; listeners are not written.
 */
public class ObservableBoolean extends BaseObservable implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean mValue;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
