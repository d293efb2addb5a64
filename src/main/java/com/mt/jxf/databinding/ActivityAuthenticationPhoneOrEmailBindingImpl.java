/*
 * Binds a layout that has no expressions, giving the parent class seven views and tracking only
 * whether a rebind is pending. The constructor maps the view tree into a nine-slot array, passes
 * the slots to the superclass, clears the tags and calls invalidateAll. executeBindings later only
 * resets the dirty flags, under the same lock that hasPendingBindings reads them with.
 */
package com.mt.jxf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mt.jxf.R;

public class ActivityAuthenticationPhoneOrEmailBindingImpl extends ActivityAuthenticationPhoneOrEmailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the array that mapBindings fills. Slots 0 and
        // 1 belong to the two LinearLayouts found by tag, so the ids take slots 2 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.statusBar, 3);
        sViewsWithIds.put(R.id.tv_type, 4);
        sViewsWithIds.put(R.id.ll_verify_code, 5);
        sViewsWithIds.put(R.id.tv_not_receive, 6);
        sViewsWithIds.put(R.id.btn_submit, 7);
        sViewsWithIds.put(R.id.switch_authentication_method, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityAuthenticationPhoneOrEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8. A smaller size could not hold slot 8,
        // switch_authentication_method.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAuthenticationPhoneOrEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked. Arguments must follow the parent
        // constructor's order, not slot order: slot 7, btn_submit, is cast to Button and passed
        // first. Slot 2 becomes a toolbar binding only if the view was found, and null otherwise.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (com.mt.jxf.ui.widget.LoginItemLayout) bindings[5]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[8]
            , bindings[2] != null ? CommentHeaderToolbarBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind it requests sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only a nonzero value matters here; once it is set, hasPendingBindings reports
                // true until executeBindings clears it.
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
