// Stand-in for the AndroidX data binding runtime (androidx.databinding:databinding-runtime), which
// the package registry does not serve. Written from this app's callers, not from the library's source.
package androidx.databinding;

import java.io.Serializable;

/**
 * An observable double value: set notifies the property callbacks (property id 0) when the value
 * changes. Serializable, so it can sit in the app's Serializable models; listeners are not written.
 */
public class ObservableDouble extends BaseObservable implements Serializable {
    private static final long serialVersionUID = 1L;

    private double mValue;

    public ObservableDouble() {
    }

    public ObservableDouble(double value) {
        mValue = value;
    }

    public double get() {
        return mValue;
    }

    public void set(double value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
