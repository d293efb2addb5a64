// Stand-in for the AndroidX data binding runtime (androidx.databinding:databinding-runtime), which
// the package registry does not serve. Written from this app's callers, not from the library's source.
package androidx.databinding;

import java.io.Serializable;

/**
 * An observable float value: set notifies the property callbacks (property id 0) when the value
 * changes. Serializable, so it can sit in the app's Serializable models; listeners are not written.
 */
public class ObservableFloat extends BaseObservable implements Serializable {
    private static final long serialVersionUID = 1L;

    private float mValue;

    public ObservableFloat() {
    }

    public ObservableFloat(float value) {
        mValue = value;
    }

    public float get() {
        return mValue;
    }

    public void set(float value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
