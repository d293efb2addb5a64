/*
 * Builds the settings screen binding from an inflated view tree: the constructor maps nine slots,
 * converts slot 2 into a toolbar binding, keeps the two LinearLayouts the parent does not expose,
 * and requests a first rebind. Dirty state lives in one long guarded by synchronized(this):
 * invalidateAll sets 0x2, a full change on the view model sets 0x1, and executeBindings clears all
 * bits without updating any view. The view model accepted is BankListViewModel, matching the
 * parent's declaration.
 */
package com.mt.jxf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mt.jxf.BR;
import com.mt.jxf.R;

public class ActivitySportSettingBindingImpl extends ActivitySportSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Root layout from slot 0, kept here because the parent constructor takes no reference to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Layout from slot 1, which has no entry in sViewsWithIds and so is located by mapBindings
     * without an ID mapping.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    static {
        sIncludes = null;
        // ID slots start at 2 because slots 0 and 1 belong to the two LinearLayouts; nine slots
        // cover 0 through 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.statusBar, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.radioGroup, 5);
        sViewsWithIds.put(R.id.rb_better_odds, 6);
        sViewsWithIds.put(R.id.rb_any_odds, 7);
        sViewsWithIds.put(R.id.rb_never_odds, 8);
    }
    /**
     * Starts with every bit set so the binding is pending until the constructor's invalidateAll
     * narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivitySportSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySportSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: rb_any_odds (slot 7) is passed before
        // rb_better_odds (slot 6). If slot 2 is absent, null is passed for the toolbar binding.
        super(bindingComponent, root, 1
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[8]
            , (android.view.View) bindings[3]
            , (bindings[2] != null) ? com.mt.jxf.databinding.CommentHeaderToolbarBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags on both layouts once captured; setRootTag then records this binding on
        // root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.viewModel is accepted; other ids return false, and a value of the wrong type
        // throws ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.mt.jxf.ui.mine.personal.withdraw.bank.BankListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mt.jxf.ui.mine.personal.withdraw.bank.BankListViewModel ViewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.mt.jxf.ui.mine.personal.withdraw.bank.BankListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.mt.jxf.ui.mine.personal.withdraw.bank.BankListViewModel ViewModel, int fieldId) {
        // A change reported for all properties sets bit 0x1 and returns true; a single-property
        // change returns false.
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
        // Resets every dirty bit; nothing is written to the radio buttons or text views here, so
        // their checked state and text are left to other code.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
