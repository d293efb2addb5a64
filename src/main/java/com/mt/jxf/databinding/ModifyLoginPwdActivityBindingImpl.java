/*
 * Concrete binding for the modify_login_pwd_activity layout. It walks the inflated tree once,
 * fills the parent's view fields from the resulting array and tracks pending work in a dirty-flag
 * bitmask. The constructor maps the views, clears the tags of the two LinearLayouts at slots 0 and
 * 1, tags the root, then calls invalidateAll, which sets a flag and requests a rebind.
 * executeBindings later clears the flags without writing to any view. Every read and write of
 * mDirtyFlags happens inside synchronized(this), so the pending check, invalidation, field-change
 * callbacks and execution all see one consistent value.
 */
package com.mt.jxf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.BR;
import com.mt.jxf.R;

public class ModifyLoginPwdActivityBindingImpl extends ModifyLoginPwdActivityBinding {

    /**
     * No included layouts are declared, so the title include is reached through its id entry and
     * bound separately in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array returned by mapBindings. Slots 0 and 1 are
        // not listed here; they hold the LinearLayouts kept as mboundView0 and mboundView1. For
        // example, R.id.btn_submit maps to 24, so bindings[24] becomes btnSubmit.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.statusBar, 3);
        sViewsWithIds.put(R.id.ll_password_container, 4);
        sViewsWithIds.put(R.id.tip, 5);
        sViewsWithIds.put(R.id.old, 6);
        sViewsWithIds.put(R.id.et_old_password, 7);
        sViewsWithIds.put(R.id.old_right, 8);
        sViewsWithIds.put(R.id.old_cb_pwd, 9);
        sViewsWithIds.put(R.id.news, 10);
        sViewsWithIds.put(R.id.et_new_password, 11);
        sViewsWithIds.put(R.id.new_right, 12);
        sViewsWithIds.put(R.id.new_cb_pwd, 13);
        sViewsWithIds.put(R.id.new_error_tip, 14);
        sViewsWithIds.put(R.id.confirm, 15);
        sViewsWithIds.put(R.id.et_confirm_password, 16);
        sViewsWithIds.put(R.id.new_right_again, 17);
        sViewsWithIds.put(R.id.new_cb_pwd_again, 18);
        sViewsWithIds.put(R.id.new_error_tip_again, 19);
        sViewsWithIds.put(R.id.success_layout, 20);
        sViewsWithIds.put(R.id.iv_success, 21);
        sViewsWithIds.put(R.id.tv_success, 22);
        sViewsWithIds.put(R.id.space_margin, 23);
        sViewsWithIds.put(R.id.btn_submit, 24);
        sViewsWithIds.put(R.id.tv_forgot_password, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ModifyLoginPwdActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array size, slots 0 through 25, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ModifyLoginPwdActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells ViewDataBinding to track one observable local field, the view model at local
        // id 0 handled in onFieldChange. Slot 2 is wrapped by CommentHeaderToolbarBinding.bind
        // when present and passed as null otherwise.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[24]
            , (android.widget.LinearLayout) bindings[15]
            , (com.mt.jxf.ui.widget.ClearableEditText) bindings[16]
            , (com.mt.jxf.ui.widget.ClearableEditText) bindings[11]
            , (com.mt.jxf.ui.widget.ClearableEditText) bindings[7]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (bindings[2] != null) ? com.mt.jxf.databinding.CommentHeaderToolbarBinding.bind((View) bindings[2]) : null
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Marks the root with this binding, so a later lookup of the binding on that root view
        // returns this instance.
        setRootTag(root);
        // Runs last, after every field is set, so the requested rebind sees a fully built binding.
        // It also replaces the all-ones initial value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies above the viewModel bit 0x1 in the flag mapping, so it stays
                // distinct from it; hasPendingBindings returns true until executeBindings resets
                // the flags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether the viewModel bit or the invalidate bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false, telling the caller this
        // layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.mt.jxf.ui.mine.personal.loginpassword.ModifyLoginPwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mt.jxf.ui.mine.personal.loginpassword.ModifyLoginPwdViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set, no rebind is requested, and
        // executeBindings reads nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the view model, the single field counted in the constructor; any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.mt.jxf.ui.mine.personal.loginpassword.ModifyLoginPwdViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.mt.jxf.ui.mine.personal.loginpassword.ModifyLoginPwdViewModel ViewModel, int fieldId) {
        // Only a BR._all notification sets bit 0x1 and reports a change; a notification for one
        // specific property id returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every pending bit without touching any view, since this layout binds no
            // expressions; hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
      flag mapping end*/
}
