/*
 * Concrete binding for view_handicap_item with no variables and no observed fields. Its work is
 * wiring four ViewStubProxy objects and passing rebinds on to the layouts those stubs inflate. The
 * constructor wraps each ViewStub from the mapBindings array, links each proxy back to this
 * binding and requests a first pass. executeBindings clears the dirty flag and runs pending
 * bindings on each stub whose binding exists; it skips stubs that have not inflated.
 */
package com.norvonor.sport.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.norvonor.sport.R;

public class ViewHandicapItemBindingImpl extends ViewHandicapItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indices 1 to 4 are the stubs; index 0 is the root FrameLayout, which mapBindings finds
        // by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stub_odd_item_l1c1, 1);
        sViewsWithIds.put(R.id.stub_odd_item_l1c2, 2);
        sViewsWithIds.put(R.id.stub_odd_item_l1c3, 3);
        sViewsWithIds.put(R.id.stub_odd_item_l1c4, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewHandicapItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five array entries: the root plus the four stubs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewHandicapItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, matching onFieldChange, which returns false for every call.
        super(bindingComponent, root, 0
            , new ViewStubProxy((ViewStub) bindings[1])
            , new ViewStubProxy((ViewStub) bindings[2])
            , new ViewStubProxy((ViewStub) bindings[3])
            , new ViewStubProxy((ViewStub) bindings[4])
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Linking each proxy to this binding lets the binding created when its stub inflates use
        // this binding's component.
        this.stubOddItemL1c1.setContainingBinding(this);
        this.stubOddItemL1c2.setContainingBinding(this);
        this.stubOddItemL1c3.setContainingBinding(this);
        this.stubOddItemL1c4.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Stores nothing and returns true for any id or value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub inflates, or if the inflated layout has no binding,
        // so those stubs are skipped; executeBindingsOn applies the child's pending changes now
        // instead of waiting for its own scheduled pass.
        if (stubOddItemL1c1.getBinding() != null) {
            executeBindingsOn(stubOddItemL1c1.getBinding());
        }
        if (stubOddItemL1c2.getBinding() != null) {
            executeBindingsOn(stubOddItemL1c2.getBinding());
        }
        if (stubOddItemL1c3.getBinding() != null) {
            executeBindingsOn(stubOddItemL1c3.getBinding());
        }
        if (stubOddItemL1c4.getBinding() != null) {
            executeBindingsOn(stubOddItemL1c4.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
