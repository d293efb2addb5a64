// Stand-in for the AndroidX data binding runtime (androidx.databinding:databinding-runtime), which
// the package registry does not serve. Written from this app's callers, not from the library's source.
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.Choreographer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import java.lang.ref.WeakReference;

/**
 * Base class of the generated data binding classes.
 *
 * <p>A generated binding keeps dirty flags; it calls {@link #requestRebind()} when they are set,
 * and this class runs {@link #executeBindings()} on the main thread at the next frame (or at once
 * through {@link #executePendingBindings()}). Observed values are registered per local field id;
 * a change calls {@link #onFieldChange} and, when it reports a change, schedules a rebind.
 * LiveData and Flow values are observed only while a lifecycle owner is set, and rebinds wait
 * until that owner is started.
 */
public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
    /**
     * The view tag key under which a root view keeps its binding. The runtime's own id resource is
     * not available, so a fixed application-range id is used whose type byte (0xff) no aapt2 build
     * of this app assigns.
     */
    static final int BINDING_TAG_KEY = 0x7fff0d01;

    private static final String LAYOUT_TAG_PREFIX = "layout/";
    private static final String BINDING_TAG_PREFIX = "binding_";

    /** Runs the pending rebind of a root that was detached when its rebind came due. */
    private static final View.OnAttachStateChangeListener REBIND_ON_ATTACH =
            new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View root) {
                    root.removeOnAttachStateChangeListener(this);
                    ViewDataBinding binding = getBinding(root);
                    if (binding != null) {
                        binding.mRebindRunnable.run();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View root) {
                }
            };

    final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private final FieldListener[] mFieldListeners;
    private final Choreographer mChoreographer;
    private final Handler mMainHandler;
    private final Runnable mRebindRunnable;
    private final Choreographer.FrameCallback mFrameCallback;

    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private StartListener mStartListener;
    private boolean mPendingRebind;
    private boolean mExecuting;
    /** Set while a listener is being registered: its first, immediate report is not a change. */
    private boolean mRegistering;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        if (bindingComponent != null && !(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("The provided bindingComponent parameter must be"
                    + " an instance of DataBindingComponent: " + bindingComponent.getClass());
        }
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
        mFieldListeners = new FieldListener[localFieldCount];
        mRebindRunnable = new Runnable() {
            @Override
            public void run() {
                runScheduledRebind();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mChoreographer = Choreographer.getInstance();
            mMainHandler = null;
            mFrameCallback = new Choreographer.FrameCallback() {
                @Override
                public void doFrame(long frameTimeNanos) {
                    mRebindRunnable.run();
                }
            };
        } else {
            mChoreographer = null;
            mMainHandler = new Handler(Looper.getMainLooper());
            mFrameCallback = null;
        }
    }

    // ---- the generated class's part ----------------------------------------------------------

    /** Marks every expression dirty and schedules a rebind. */
    public abstract void invalidateAll();

    /** Whether some expression is dirty. */
    public abstract boolean hasPendingBindings();

    /** Sets the variable with this BR id; false when the layout has no such variable. */
    public abstract boolean setVariable(int variableId, @Nullable Object value);

    /** Writes the dirty expressions to the views and clears the dirty flags. */
    protected abstract void executeBindings();

    /**
     * Called when the value observed under localFieldId reports a change of property fieldId
     * (0 for the whole value). Returns whether this marked anything dirty.
     */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    // ---- views -------------------------------------------------------------------------------

    @NonNull
    @Override
    public View getRoot() {
        return mRoot;
    }

    /** The binding whose root view is this view, or null. */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T getBinding(View view) {
        if (view == null) {
            return null;
        }
        Object binding = view.getTag(BINDING_TAG_KEY);
        return binding instanceof ViewDataBinding ? (T) binding : null;
    }

    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    protected void setRootTag(View[] views) {
        for (View view : views) {
            view.setTag(BINDING_TAG_KEY, this);
        }
    }

    // ---- scheduling --------------------------------------------------------------------------

    /**
     * Schedules executePendingBindings on the main thread for the next frame. A binding included
     * in another asks the including one instead. Nothing is scheduled while the lifecycle owner is
     * not started: the pending bindings run when it starts.
     */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        LifecycleOwner owner = mLifecycleOwner;
        if (owner != null
                && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        if (mChoreographer != null) {
            mChoreographer.postFrameCallback(mFrameCallback);
        } else {
            mMainHandler.post(mRebindRunnable);
        }
    }

    private void runScheduledRebind() {
        synchronized (this) {
            mPendingRebind = false;
        }
        if (!mRoot.isAttachedToWindow()) {
            // A detached root is rebound when it is attached again.
            mRoot.removeOnAttachStateChangeListener(REBIND_ON_ATTACH);
            mRoot.addOnAttachStateChangeListener(REBIND_ON_ATTACH);
            return;
        }
        executePendingBindings();
    }

    /** Runs the pending bindings now, on the calling thread, which must be the main thread. */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    private void executeBindingsInternal() {
        if (mExecuting) {
            // A change made while binding: run again afterwards.
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mExecuting = true;
        try {
            executeBindings();
        } finally {
            mExecuting = false;
        }
    }

    /** Runs the pending bindings of an included or stub-inflated binding, from its container. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /** Makes an included layout's binding schedule its rebinds through this one. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    // ---- lifecycle ---------------------------------------------------------------------------

    /**
     * Sets the owner that LiveData and Flow values are observed with; null stops observing them.
     * Rebinds wait while the owner is not started and run when it starts.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null && mStartListener != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mStartListener == null) {
                mStartListener = new StartListener(this);
            }
            lifecycleOwner.getLifecycle().addObserver(mStartListener);
        }
        for (FieldListener listener : mFieldListeners) {
            if (listener != null) {
                listener.setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /** Stops observing every registered value. */
    public void unbind() {
        for (int i = 0; i < mFieldListeners.length; i++) {
            unregisterFrom(i);
        }
    }

    /** Runs the pending bindings when the lifecycle owner starts; holds the binding weakly. */
    private static final class StartListener implements LifecycleEventObserver {
        private final WeakReference<ViewDataBinding> mBinding;

        StartListener(ViewDataBinding binding) {
            mBinding = new WeakReference<>(binding);
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event != Lifecycle.Event.ON_START) {
                return;
            }
            ViewDataBinding binding = mBinding.get();
            if (binding == null) {
                source.getLifecycle().removeObserver(this);
            } else {
                binding.executePendingBindings();
            }
        }
    }

    // ---- observed values ---------------------------------------------------------------------

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, observable, PropertyListener::new);
    }

    protected boolean updateRegistration(int localFieldId, ObservableList<?> observable) {
        return updateRegistration(localFieldId, observable, ListListener::new);
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        return updateRegistration(localFieldId, observable, LiveDataListener::new);
    }

    /**
     * Observes target under localFieldId in place of what was observed there before; null only
     * stops observing. Returns whether the registration changed.
     */
    boolean updateRegistration(int localFieldId, Object target, ListenerFactory factory) {
        if (target == null) {
            return unregisterFrom(localFieldId);
        }
        FieldListener current = mFieldListeners[localFieldId];
        if (current != null && current.mTarget == target) {
            return false;
        }
        unregisterFrom(localFieldId);
        FieldListener listener = factory.create(this, localFieldId);
        mFieldListeners[localFieldId] = listener;
        listener.mOwner = mLifecycleOwner;
        mRegistering = true;
        try {
            listener.setTarget(target);
        } finally {
            mRegistering = false;
        }
        return true;
    }

    private boolean unregisterFrom(int localFieldId) {
        FieldListener listener = mFieldListeners[localFieldId];
        if (listener == null) {
            return false;
        }
        mFieldListeners[localFieldId] = null;
        listener.clear();
        return true;
    }

    void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (mRegistering) {
            return;
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    interface ListenerFactory {
        FieldListener create(ViewDataBinding binding, int localFieldId);
    }

    /**
     * Watches one observed value for a binding, which it holds weakly: once the binding is gone
     * the next report unregisters the listener.
     */
    abstract static class FieldListener {
        private final WeakReference<ViewDataBinding> mBinding;
        private final int mLocalFieldId;
        Object mTarget;
        LifecycleOwner mOwner;

        FieldListener(ViewDataBinding binding, int localFieldId) {
            mBinding = new WeakReference<>(binding);
            mLocalFieldId = localFieldId;
        }

        final void setTarget(Object target) {
            mTarget = target;
            startListening(target);
        }

        final void clear() {
            Object target = mTarget;
            mTarget = null;
            if (target != null) {
                stopListening(target);
            }
        }

        /** Called with the binding's new lifecycle owner; only owner-bound listeners use it. */
        void setLifecycleOwner(LifecycleOwner owner) {
            mOwner = owner;
        }

        abstract void startListening(Object target);

        abstract void stopListening(Object target);

        /**
         * Reports a change of property fieldId (0: the whole value) of the observed value, which
         * is what onFieldChange receives, whatever sender the callback named.
         */
        final void onTargetChanged(int fieldId) {
            ViewDataBinding binding = mBinding.get();
            if (binding == null) {
                clear();
                return;
            }
            Object target = mTarget;
            if (target != null) {
                binding.handleFieldChange(mLocalFieldId, target, fieldId);
            }
        }
    }

    private static final class PropertyListener extends FieldListener {
        private final Observable.OnPropertyChangedCallback mCallback =
                new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        onTargetChanged(propertyId);
                    }
                };

        PropertyListener(ViewDataBinding binding, int localFieldId) {
            super(binding, localFieldId);
        }

        @Override
        void startListening(Object target) {
            ((Observable) target).addOnPropertyChangedCallback(mCallback);
        }

        @Override
        void stopListening(Object target) {
            ((Observable) target).removeOnPropertyChangedCallback(mCallback);
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static final class ListListener extends FieldListener {
        private final ObservableList.OnListChangedCallback mCallback =
                new ObservableList.OnListChangedCallback() {
                    @Override
                    public void onChanged(ObservableList sender) {
                        onTargetChanged(0);
                    }

                    @Override
                    public void onItemRangeChanged(ObservableList sender, int start, int count) {
                        onTargetChanged(0);
                    }

                    @Override
                    public void onItemRangeInserted(ObservableList sender, int start, int count) {
                        onTargetChanged(0);
                    }

                    @Override
                    public void onItemRangeMoved(ObservableList sender, int from, int to,
                            int count) {
                        onTargetChanged(0);
                    }

                    @Override
                    public void onItemRangeRemoved(ObservableList sender, int start, int count) {
                        onTargetChanged(0);
                    }
                };

        ListListener(ViewDataBinding binding, int localFieldId) {
            super(binding, localFieldId);
        }

        @Override
        void startListening(Object target) {
            ((ObservableList) target).addOnListChangedCallback(mCallback);
        }

        @Override
        void stopListening(Object target) {
            ((ObservableList) target).removeOnListChangedCallback(mCallback);
        }
    }

    /** Observes a LiveData with the binding's lifecycle owner; without an owner, not at all. */
    @SuppressWarnings("unchecked")
    private static final class LiveDataListener extends FieldListener implements Observer<Object> {
        LiveDataListener(ViewDataBinding binding, int localFieldId) {
            super(binding, localFieldId);
        }

        @Override
        void startListening(Object target) {
            if (mOwner != null) {
                ((LiveData<Object>) target).observe(mOwner, this);
            }
        }

        @Override
        void stopListening(Object target) {
            ((LiveData<Object>) target).removeObserver(this);
        }

        @Override
        void setLifecycleOwner(LifecycleOwner owner) {
            Object target = mTarget;
            if (target != null) {
                ((LiveData<Object>) target).removeObserver(this);
            }
            mOwner = owner;
            if (target != null && owner != null) {
                ((LiveData<Object>) target).observe(owner, this);
            }
        }

        @Override
        public void onChanged(Object value) {
            onTargetChanged(0);
        }
    }

    // ---- layout mapping ----------------------------------------------------------------------

    /**
     * The layouts included under bound views: for the view at binding index i, the included
     * layouts' names, the binding indexes their bindings go to, and their layout ids.
     */
    protected static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /**
     * Finds the views of an inflated binding layout. A view tagged "binding_N" goes to index N; the
     * root, tagged "layout/<name>_0", to index 0; a view whose id is a key of viewsWithIds to the
     * index it maps to. A layout included under a bound view is bound with its own binding class,
     * which goes to the index that includes names for it. Views that already belong to another
     * binding are left alone.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapView(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    /** As above for a merge layout's roots, tagged "layout/<name>_N" for index N. */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapView(bindingComponent, root, bindings, includes, viewsWithIds, true);
        }
        return bindings;
    }

    private static void mapView(DataBindingComponent bindingComponent, View view,
            Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds,
            boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object tagObject = view.getTag();
        String tag = tagObject instanceof String ? (String) tagObject : null;
        int index = -1;
        if (tag != null) {
            if (isRoot && tag.startsWith(LAYOUT_TAG_PREFIX)) {
                index = Math.max(0, trailingNumber(tag));
            } else if (tag.startsWith(BINDING_TAG_PREFIX)) {
                index = parseNumber(tag, BINDING_TAG_PREFIX.length());
            }
        }
        if (index >= 0) {
            if (bindings[index] == null) {
                bindings[index] = view;
            }
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int idIndex = viewsWithIds.get(view.getId(), -1);
            if (idIndex >= 0 && bindings[idIndex] == null) {
                bindings[idIndex] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        boolean hasIncludes = includes != null && index >= 0 && includes.layouts[index] != null;
        int childCount = group.getChildCount();
        int i = 0;
        while (i < childCount) {
            int consumed = hasIncludes
                    ? bindInclude(bindingComponent, group, i, bindings, includes, index) : 0;
            if (consumed > 0) {
                i += consumed;
            } else {
                mapView(bindingComponent, group.getChildAt(i), bindings, includes, viewsWithIds,
                        false);
                i++;
            }
        }
    }

    /**
     * If the child at position first is the root of a layout that includes lists under the
     * parent's index, binds it (with the following roots of the same merge layout, tagged
     * "layout/<name>_1", "_2" and on) and returns how many children that took; else 0.
     */
    private static int bindInclude(DataBindingComponent bindingComponent, ViewGroup parent,
            int first, Object[] bindings, IncludedLayouts includes, int parentIndex) {
        Object tagObject = parent.getChildAt(first).getTag();
        if (!(tagObject instanceof String)) {
            return 0;
        }
        String tag = (String) tagObject;
        int underscore = tag.lastIndexOf('_');
        if (!tag.startsWith(LAYOUT_TAG_PREFIX) || underscore <= LAYOUT_TAG_PREFIX.length()
                || trailingNumber(tag) != 0) {
            return 0;
        }
        String name = tag.substring(LAYOUT_TAG_PREFIX.length(), underscore);
        String[] names = includes.layouts[parentIndex];
        int[] targetIndexes = includes.indexes[parentIndex];
        int entry = -1;
        for (int k = 0; k < names.length; k++) {
            if (names[k].equals(name) && bindings[targetIndexes[k]] == null) {
                entry = k;
                break;
            }
        }
        if (entry < 0) {
            return 0;
        }
        String rootTagPrefix = LAYOUT_TAG_PREFIX + name + "_";
        int count = 1;
        while (first + count < parent.getChildCount()
                && (rootTagPrefix + count).equals(parent.getChildAt(first + count).getTag())) {
            count++;
        }
        int layoutId = includes.layoutIds[parentIndex][entry];
        ViewDataBinding included;
        if (count == 1) {
            View child = parent.getChildAt(first);
            included = getBinding(child);
            if (included == null) {
                included = DataBindingUtil.bind(bindingComponent, child, layoutId);
            }
            if (included == null) {
                // A merge layout with a single root is bound through its View[] form.
                included = DataBindingUtil.bind(bindingComponent, new View[] {child}, layoutId);
            }
        } else {
            View[] roots = new View[count];
            for (int k = 0; k < count; k++) {
                roots[k] = parent.getChildAt(first + k);
            }
            included = getBinding(roots[0]);
            if (included == null) {
                included = DataBindingUtil.bind(bindingComponent, roots, layoutId);
            }
        }
        bindings[targetIndexes[entry]] = included;
        return count;
    }

    /** The number after the last '_' of a tag, or -1 when there is none. */
    private static int trailingNumber(String tag) {
        return parseNumber(tag, tag.lastIndexOf('_') + 1);
    }

    private static int parseNumber(String text, int start) {
        if (start <= 0 || start >= text.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    // ---- helpers for the generated classes ---------------------------------------------------

    /** Inflates a layout through DataBindingUtil; used by the generated static inflate methods. */
    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater,
            int layoutId, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                checkComponent(bindingComponent));
    }

    /** Binds an inflated layout root; used by the generated static bind methods. */
    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(checkComponent(bindingComponent), view, layoutId);
    }

    private static DataBindingComponent checkComponent(Object bindingComponent) {
        if (bindingComponent == null) {
            return null;
        }
        if (!(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("The provided bindingComponent parameter must be"
                    + " an instance of DataBindingComponent: " + bindingComponent.getClass());
        }
        return (DataBindingComponent) bindingComponent;
    }

    protected static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    protected static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    protected static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }
}
