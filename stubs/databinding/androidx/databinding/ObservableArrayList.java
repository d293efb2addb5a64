// Stand-in for the AndroidX data binding runtime (androidx.databinding:databinding-runtime), which
// the package registry does not serve. Written from this app's callers, not from the library's source.
package androidx.databinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.function.Predicate;

/**
 * An ArrayList that tells its list callbacks about every change made through it: ranges for
 * add, remove and set, a whole-list change for clear and the bulk removals.
 */
public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {
    private static final long serialVersionUID = 1L;

    private static final int CHANGED = 0;
    private static final int RANGE_CHANGED = 1;
    private static final int RANGE_INSERTED = 2;
    private static final int RANGE_REMOVED = 3;

    /** The int argument is the kind of change; the extra argument holds {start, count}. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static final CallbackRegistry.NotifierCallback<OnListChangedCallback, ObservableList,
            int[]> NOTIFIER = new CallbackRegistry.NotifierCallback<OnListChangedCallback,
            ObservableList, int[]>() {
                @Override
                public void onNotifyCallback(OnListChangedCallback callback, ObservableList sender,
                        int kind, int[] range) {
                    switch (kind) {
                        case RANGE_CHANGED:
                            callback.onItemRangeChanged(sender, range[0], range[1]);
                            break;
                        case RANGE_INSERTED:
                            callback.onItemRangeInserted(sender, range[0], range[1]);
                            break;
                        case RANGE_REMOVED:
                            callback.onItemRangeRemoved(sender, range[0], range[1]);
                            break;
                        default:
                            callback.onChanged(sender);
                            break;
                    }
                }
            };

    @SuppressWarnings("rawtypes")
    private transient CallbackRegistry<OnListChangedCallback, ObservableList, int[]> mCallbacks;

    @Override
    @SuppressWarnings("rawtypes")
    public synchronized void addOnListChangedCallback(
            OnListChangedCallback<? extends ObservableList<T>> callback) {
        if (mCallbacks == null) {
            mCallbacks = new CallbackRegistry<>(NOTIFIER);
        }
        mCallbacks.add(callback);
    }

    @Override
    public synchronized void removeOnListChangedCallback(
            OnListChangedCallback<? extends ObservableList<T>> callback) {
        if (mCallbacks != null) {
            mCallbacks.remove(callback);
        }
    }

    private void notify(int kind, int start, int count) {
        @SuppressWarnings("rawtypes")
        CallbackRegistry<OnListChangedCallback, ObservableList, int[]> callbacks;
        synchronized (this) {
            callbacks = mCallbacks;
        }
        if (callbacks != null) {
            callbacks.notifyCallbacks(this, kind, new int[] {start, count});
        }
    }

    @Override
    public boolean add(T item) {
        super.add(item);
        notify(RANGE_INSERTED, size() - 1, 1);
        return true;
    }

    @Override
    public void add(int index, T item) {
        super.add(index, item);
        notify(RANGE_INSERTED, index, 1);
    }

    @Override
    public boolean addAll(Collection<? extends T> items) {
        int start = size();
        boolean added = super.addAll(items);
        if (added) {
            notify(RANGE_INSERTED, start, size() - start);
        }
        return added;
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> items) {
        int before = size();
        boolean added = super.addAll(index, items);
        if (added) {
            notify(RANGE_INSERTED, index, size() - before);
        }
        return added;
    }

    @Override
    public T set(int index, T item) {
        T previous = super.set(index, item);
        notify(RANGE_CHANGED, index, 1);
        return previous;
    }

    @Override
    public T remove(int index) {
        T removed = super.remove(index);
        notify(RANGE_REMOVED, index, 1);
        return removed;
    }

    @Override
    public boolean remove(Object item) {
        int index = indexOf(item);
        if (index < 0) {
            return false;
        }
        remove(index);
        return true;
    }

    @Override
    protected void removeRange(int fromIndex, int toIndex) {
        super.removeRange(fromIndex, toIndex);
        notify(RANGE_REMOVED, fromIndex, toIndex - fromIndex);
    }

    @Override
    public void clear() {
        int count = size();
        super.clear();
        if (count != 0) {
            notify(RANGE_REMOVED, 0, count);
        }
    }

    /**
     * removeAll, retainAll and removeIf tell every list callback onChanged(sender), with no range,
     * but only when the call removed something. As far as known, AndroidX's ObservableArrayList
     * does not override these three methods, and ArrayList does them without going through remove
     * or removeRange, so the library sends no callback for them.
     */
    @Override
    public boolean removeAll(Collection<?> items) {
        return changedIf(super.removeAll(items));
    }

    @Override
    public boolean retainAll(Collection<?> items) {
        return changedIf(super.retainAll(items));
    }

    @Override
    public boolean removeIf(Predicate<? super T> filter) {
        return changedIf(super.removeIf(filter));
    }

    private boolean changedIf(boolean changed) {
        if (changed) {
            notify(CHANGED, 0, 0);
        }
        return changed;
    }
}
