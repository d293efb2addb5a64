/*
 * Shows or hides the network check text on the login/register activity according to the
 * LoginRegisterViewModel's isNetworkAvailable StateFlow. Two observable slots work together: slot
 * 1 watches the view model and slot 0 watches the flow. executeBindings registers the flow again
 * on each pass, so a new model's flow takes the old one's place. Change callbacks only set bits in
 * mDirtyFlags, and executeBindings consumes them and sets the text view's visibility.
 */
package com.mt.jxf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.mt.jxf.BR;
import com.mt.jxf.R;

public class LoginRegisterActivityBindingImpl extends LoginRegisterActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the container frame, slot 2, is found by id; slot 1 is the text view with an
        // expression and slot 0 the root.
        sViewsWithIds.put(R.id.login_register_container_fl, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrameLayout;

    public LoginRegisterActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the bindings array length for slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LoginRegisterActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 for the flow and slot 1 for the view model.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.loginRegisterNetworkCheckTv.setTag(null);
        this.rootFrameLayout = (android.widget.FrameLayout) bindings[0];
        this.rootFrameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies within mask 0x7, so a full pass re-reads the flow and sets the
                // visibility again.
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
            setViewModel((com.mt.jxf.ui.login.LoginRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mt.jxf.ui.login.LoginRegisterViewModel ViewModel) {
        // Uses slot 1, leaving slot 0 for the flow; bit 0x2 makes the next pass fetch the new
        // model's flow.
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
        // Slot 0 notifications come from the flow registered in executeBindings, slot 1
        // notifications from the model registered in setViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNetworkAvailable((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.mt.jxf.ui.login.LoginRegisterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsNetworkAvailable(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelIsNetworkAvailable, int fieldId) {
        // Only a BR._all notification marks the flow dirty, and then the next pass reads its value
        // again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.mt.jxf.ui.login.LoginRegisterViewModel ViewModel, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mt.jxf.ui.login.LoginRegisterViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsNetworkAvailableGetValue = 0;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelIsNetworkAvailable = null;
        java.lang.Boolean viewModelIsNetworkAvailableGetValue = null;
        boolean viewModelIsNetworkAvailableGetValue1 = false;

        // Any of the three bits (flow, model, full rebind) runs the whole path, so the inner test
        // of the same mask always passes here.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isNetworkAvailable
                        viewModelIsNetworkAvailable = viewModel.isNetworkAvailable();
                    }
                    // Registering on every pass points slot 0 at the current model's flow; with a
                    // null model the flow passed is null too.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsNetworkAvailable);
            }

                // With no flow the value stays null, which safeUnbox turns into false below.
                if (viewModelIsNetworkAvailable != null) {
                    // read viewModel.isNetworkAvailable.getValue()
                    viewModelIsNetworkAvailableGetValue = viewModelIsNetworkAvailable.getValue();
                }


                // read safeUnbox(viewModel.isNetworkAvailable.getValue())
                viewModelIsNetworkAvailableGetValue1 = ViewDataBinding.safeUnbox(viewModelIsNetworkAvailableGetValue);
            if ((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsNetworkAvailableGetValue1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safeUnbox(viewModel.isNetworkAvailable.getValue()) ? 8 : 0
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsNetworkAvailableGetValue = ((viewModelIsNetworkAvailableGetValue1) ? (8) : (0));
        }


        if ((dirtyFlags & 0x7L) != 0) {

            // A true value gives 8 (View.GONE) and hides the text; false, or a null model, flow or
            // value, gives 0 (View.VISIBLE) and shows it.
            this.loginRegisterNetworkCheckTv.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsNetworkAvailableGetValue);
        }
    }
    // dirty flags: 0x1 viewModel.isNetworkAvailable, 0x2 viewModel, 0x4 full rebind,
    // 0x8/0x10 network unavailable/available
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
