/*
 * Connects the Alipay binding screen's views to an AddBankCardViewModel, and the one thing it
 * updates from data is whether btnNext is enabled, following the model's isAlipayConfirmEnabled
 * StateFlow. The constructor maps the inflated hierarchy into a 23-slot array, hands the views to
 * the superclass and calls invalidateAll, which schedules the first executeBindings pass. Changes
 * arrive in two ways: setViewModel marks the view model bit, and the StateFlow listener held as
 * local field 0 calls onFieldChange, which marks the flow bit. Both paths only set bits in
 * mDirtyFlags under the object's lock, and executeBindings later takes and clears those bits and
 * writes the button state.
 */
package com.mt.jxf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mt.jxf.BR;
import com.mt.jxf.R;

public class ActivityBindAlipayBindingImpl extends ActivityBindAlipayBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout view ID to its slot in the bindings array that mapBindings fills. Slots
        // 3 to 22 are found by ID; slots 0 to 2 are not in this table and come from the binding
        // tags on the views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.statusBar, 4);
        sViewsWithIds.put(R.id.add_bank_card_withdrawal_account_hint_tv, 5);
        sViewsWithIds.put(R.id.et_real_name, 6);
        sViewsWithIds.put(R.id.btn_tip, 7);
        sViewsWithIds.put(R.id.add_bank_card_bank_card_number_cv, 8);
        sViewsWithIds.put(R.id.add_bank_card_account_type_title_tv, 9);
        sViewsWithIds.put(R.id.et_alipay_account, 10);
        sViewsWithIds.put(R.id.add_alipay_number_check_cv, 11);
        sViewsWithIds.put(R.id.et_confirm, 12);
        sViewsWithIds.put(R.id.cl_alipay_img, 13);
        sViewsWithIds.put(R.id.tv_alipay_qr, 14);
        sViewsWithIds.put(R.id.tv_alipay_tutorial, 15);
        sViewsWithIds.put(R.id.add_alipay_scan_img, 16);
        sViewsWithIds.put(R.id.tv_upload, 17);
        sViewsWithIds.put(R.id.phone_layout, 18);
        sViewsWithIds.put(R.id.tv_phone_name, 19);
        sViewsWithIds.put(R.id.tv_phone, 20);
        sViewsWithIds.put(R.id.ll_verify_code, 21);
        sViewsWithIds.put(R.id.tv_receive_code, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityBindAlipayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 covers slots 0 to 22, so every index in sViewsWithIds and the three tagged slots has
        // a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityBindAlipayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 gives one listener slot per observable tracked here: field 0
        // is the isAlipayConfirmEnabled flow and field 1 is the view model. The header include is
        // bound only when slot 3 was found; otherwise title receives null.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[11]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.mt.jxf.ui.widget.ClearableEditText) bindings[10]
            , (com.mt.jxf.ui.widget.ClearableEditText) bindings[12]
            , (android.widget.EditText) bindings[6]
            , (com.mt.jxf.ui.widget.LoginItemLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.view.View) bindings[4]
            , bindings[3] != null ? com.mt.jxf.databinding.CommentHeaderToolbarBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the binding tags that mapBindings used to find btnNext and the two root-level
        // layouts, once those views are held in fields.
        this.btnNext.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first rebind sets the button state even before any view
        // model is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone falls inside the 0x7 mask that executeBindings tests, so assigning
                // it is enough to force a full pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value that invalidateAll
            // replaces.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.viewModel; any other id changes nothing and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.mt.jxf.ui.mine.personal.withdraw.bank.AddBankCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mt.jxf.ui.mine.personal.withdraw.bank.AddBankCardViewModel ViewModel) {
        // Registers the model as local field 1 so its changes reach onChangeViewModel; passing
        // null drops the listener on the previous model.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is inside the 0x7 mask, so the next pass re-reads isAlipayConfirmEnabled
            // from the new model and re-registers on that flow.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsAlipayConfirmEnabled((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.mt.jxf.ui.mine.personal.withdraw.bank.AddBankCardViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, the id for a whole-value change; any other field id marks nothing
     * and returns false.
     */
    private boolean onChangeViewModelIsAlipayConfirmEnabled(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelIsAlipayConfirmEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.mt.jxf.ui.mine.personal.withdraw.bank.AddBankCardViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags under the lock, so a change that lands while views are
            // being written sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelIsAlipayConfirmEnabled = null;
        java.lang.Boolean viewModelIsAlipayConfirmEnabledGetValue = null;
        com.mt.jxf.ui.mine.personal.withdraw.bank.AddBankCardViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isAlipayConfirmEnabled
                    viewModelIsAlipayConfirmEnabled = viewModel.isAlipayConfirmEnabled();
                }

                // Re-registers local field 0 on whichever flow the current model returns, so a
                // swapped model's flow replaces the old one; a null flow clears the registration.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsAlipayConfirmEnabled);


                if (viewModelIsAlipayConfirmEnabled != null) {
                    // read viewModel.isAlipayConfirmEnabled.getValue()
                    viewModelIsAlipayConfirmEnabledGetValue = viewModelIsAlipayConfirmEnabled.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // safeUnbox turns a null Boolean into false. Example: viewModel is null, so the flow
            // is null, the value stays null, and the call becomes setEnabled(false).
            this.btnNext.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAlipayConfirmEnabledGetValue));
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isAlipayConfirmEnabled
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
