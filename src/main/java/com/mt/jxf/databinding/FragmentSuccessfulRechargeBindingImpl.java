/*
 * Creates FragmentSuccessfulRechargeBinding from an inflated tree. mapBindings places the views
 * named in the static table at their indexes. The constructor wraps the included toolbar at index
 * 2 in its own binding, passes everything to the superclass, and marks the binding dirty through
 * invalidateAll. The layout has no variables, so executeBindings only clears the flags.
 */
package com.mt.jxf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


import com.mt.jxf.R;

public class FragmentSuccessfulRechargeBindingImpl extends FragmentSuccessfulRechargeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Six IDs take indexes 1 to 6 after the root at 0, which is why mapBindings gets 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.tv_amount, 3);
        sViewsWithIds.put(R.id.tv_type, 4);
        sViewsWithIds.put(R.id.successful_withdrawal_i_got_it_btn, 5);
        sViewsWithIds.put(R.id.btn_come_back_user_center, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSuccessfulRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSuccessfulRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 holds the included layout's root view, so it is wrapped with
        // CommentHeaderToolbarBinding.bind. If mapBindings found no view there, title is passed as
        // null. The other arguments follow superclass order; for example, the button at index 6 is
        // passed first.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.Button) bindings[5]
            , bindings[2] != null ? CommentHeaderToolbarBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        // Attaches this binding to the root, then forces the first pending pass.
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
        // Nonzero flags mean a binding pass is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, resetting the flags is the whole pass.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
