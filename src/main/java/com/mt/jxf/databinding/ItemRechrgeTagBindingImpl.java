/*
 * Wraps the single TextView of the tag layout and keeps the string given through setM or
 * setVariable. Here setM only stores the value, and executeBindings writes nothing to the view, so
 * the TextView keeps whatever text it already has. invalidateAll still raises a dirty bit and
 * requests a rebind, and that pass resets the bits to 0.
 */
package com.mt.jxf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.BR;

public class ItemRechrgeTagBindingImpl extends ItemRechrgeTagBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ItemRechrgeTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One view is mapped, and bindings[0] is the TextView passed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemRechrgeTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        this.depositTypeTagTv.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and requests a rebind; the pass that follows only clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after construction or invalidateAll until the next executeBindings; setM never
            // makes it true.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.m == variableId) {
            // A non-String value under BR.m throws ClassCastException at this cast.
            setM((String) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setM(@Nullable String M) {
        // No flag is raised and no rebind is requested, so hasPendingBindings does not change
        // after this call.
        this.mM = M;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing is bound in this layout; only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
        flag mapping end*/
}
