/*
 * Concrete binding for the real-name layout. The constructor has mapBindings walk the inflated
 * tree once into a nine-slot array, casts each slot to the view type its superclass field expects,
 * and then marks the whole binding dirty so a rebind is requested. A bit mask, mDirtyFlags,
 * records what needs refreshing and is guarded by synchronizing on this. invalidateAll and
 * onChangeViewModel set bits in it, hasPendingBindings reports whether any bit is set, and
 * executeBindings clears it. executeBindings sets no view values here; it only clears the mask.
 */
package com.mt.jxf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.BR;
import com.mt.jxf.R;

public class ActivityRealNameBindingImpl extends ActivityRealNameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are not listed here;
        // they hold the two LinearLayouts that the constructor captures and untags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.statusBar, 3);
        sViewsWithIds.put(R.id.real_name, 4);
        sViewsWithIds.put(R.id.et_real_name, 5);
        sViewsWithIds.put(R.id.tv_error_tip, 6);
        sViewsWithIds.put(R.id.tv_tip1, 7);
        sViewsWithIds.put(R.id.tv_tip2, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityRealNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size, covering slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityRealNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; onFieldChange handles that one field as
        // slot 0, the view model.
        super(bindingComponent, root, 1
            , (com.mt.jxf.ui.widget.ClearableEditText) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            // the included toolbar is bound from its root view
            , bindings[2] != null ? com.mt.jxf.databinding.CommentHeaderToolbarBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the captured layout once the view has been taken from the array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 in the mapping below, the catch-all bit for a full rebind. Plain
                // assignment replaces any bits already set instead of adding to them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false, so the caller can tell that
        // the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.mt.jxf.ui.mine.personal.RealNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mt.jxf.ui.mine.personal.RealNameViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the view model; any other id falls through and returns false.
                return onChangeViewModel((com.mt.jxf.ui.mine.personal.RealNameViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.mt.jxf.ui.mine.personal.RealNameViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a change to all properties (BR._all) sets flag 0. A notification for a single
            // property returns false and leaves the mask unchanged.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
