/*
 * Keeps the Next button's enabled state in step with a Boolean StateFlow exposed by the verify
 * view model. The constructor maps the layout into a 9-slot array, clears tags and marks all
 * dirty. setViewModel and the two change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings takes those bits, re-registers the flow and sets the button state.
 */
package com.mt.jxf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import com.mt.jxf.BR;
import com.mt.jxf.R;

public class ActivityVerifyPhoneEmailBindingImpl extends ActivityVerifyPhoneEmailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        // Views with ids but no expressions take slots 3 to 8; slots 0 to 2 come from binding
        // tags, and every slot must stay below 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.statusBar, 4);
        sViewsWithIds.put(R.id.ll_account, 5);
        sViewsWithIds.put(R.id.ll_phone_email, 6);
        sViewsWithIds.put(R.id.ll_verify_code, 7);
        sViewsWithIds.put(R.id.ll_contact_service, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityVerifyPhoneEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the array size, one more than the highest slot 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityVerifyPhoneEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two observed slots in onFieldChange: 0 for the submit flow and 1 for
        // the view model. The toolbar in slot 3 is wrapped only when that view exists.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (com.mt.jxf.ui.widget.LoginItemLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (com.mt.jxf.ui.widget.LoginItemLayout) bindings[6]
            , (com.mt.jxf.ui.widget.LoginItemLayout) bindings[7]
            , (android.view.View) bindings[4]
            , bindings[3] != null ? CommentHeaderToolbarBinding.bind((android.view.View) bindings[3]) : null
            );
        // btnNext is the one view an expression writes, so it held a lookup tag that is cleared
        // here along with the tags of the two layouts.
        this.btnNext.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets the button state even with no view model,
        // which leaves it disabled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone passes the 0x7 tests in executeBindings and forces a full
                // recompute.
                mDirtyFlags = 0x4L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.mt.jxf.ui.login.VerifyPhoneAndEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mt.jxf.ui.login.VerifyPhoneAndEmailViewModel ViewModel) {
        // Moves observation slot 1 to the new model before the 0x2 bit is set, so its later
        // BR._all notices reach onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 is the submit flow, 1 is the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSubmitEnabled((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.mt.jxf.ui.login.VerifyPhoneAndEmailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSubmitEnabled(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelIsSubmitEnabled, int fieldId) {
        // Only BR._all marks bit 0x1; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.mt.jxf.ui.login.VerifyPhoneAndEmailViewModel ViewModel, int fieldId) {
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
        // The flags are copied and cleared under the lock, so changes during the pass schedule a
        // new one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsSubmitEnabled = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelIsSubmitEnabled = null;
        com.mt.jxf.ui.login.VerifyPhoneAndEmailViewModel viewModel = mViewModel;


        // Any of the three bits re-reads the flow, so a new view model and a new flow value take
        // the same path.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isSubmitEnabled
                    viewModelIsSubmitEnabled = viewModel.isSubmitEnabled();
                }
                // Follows the flow the current view model returns, or clears slot 0 when there is
                // none, so emissions from a replaced flow are no longer observed.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsSubmitEnabled);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSubmitEnabled.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsSubmitEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSubmitEnabled != null ? viewModelIsSubmitEnabled.getValue() : null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // safeUnbox turns a missing view model, a missing flow or a null value into false, so
            // the button is disabled in each of those cases.
            this.btnNext.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsSubmitEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSubmitEnabled
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
