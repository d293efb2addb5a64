/*
 * Concrete title bar binding that switches views on the login state and sends header clicks to
 * MainViewModel. setViewModel observes the model in slot 1. executeBindings reads
 * viewModel.isLoggedIn() and registers that LiveData in slot 0, so later value changes set bit 0x1
 * through onFieldChange. When logged in it shows headerView and homeAmountLayout and hides tvLogin
 * and tvRegister; when not, the reverse. The header click listener is attached only on a full
 * rebind, and a click calls setShowSidebar(true) on the model current at that moment.
 */
package com.mt.jxf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.BR;
import com.mt.jxf.R;
import com.mt.jxf.ui.main.MainViewModel;

/**
 * Implementing Listener lets the generated OnClickListener forward clicks to
 * _internalCallbackOnClick with its source id.
 */
public class HomeTitleBarBindingImpl extends HomeTitleBarBinding implements com.mt.jxf.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expression are found by id and stored at indexes 5 to 15. Indexes
        // 0 to 4 (root, homeAmountLayout, headerView, tvLogin, tvRegister) are the tagged views
        // whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sdkHeader, 5);
        sViewsWithIds.put(R.id.home_title_bar, 6);
        sViewsWithIds.put(R.id.iv_logo, 7);
        sViewsWithIds.put(R.id.sport_select_title, 8);
        sViewsWithIds.put(R.id.tv_sport_title, 9);
        sViewsWithIds.put(R.id.iv_down, 10);
        sViewsWithIds.put(R.id.home_amount_logo, 11);
        sViewsWithIds.put(R.id.tv_account_balance, 12);
        sViewsWithIds.put(R.id.withdraw_deposit_switch, 13);
        sViewsWithIds.put(R.id.ivRemind, 14);
        sViewsWithIds.put(R.id.red_number_view, 15);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback4;

    // dirty flags: 0x1 viewModel.isLoggedIn, 0x2 viewModel, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public HomeTitleBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the bindings array size: indexes 0 to 15 as listed in sViewsWithIds and the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private HomeTitleBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are slot 0 for the isLoggedIn LiveData and slot 1 for viewModel.
        // sdkHeader is built with LayoutSdkHeaderBinding.bind only when the view at index 5 was
        // found, and is null otherwise.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (com.norvonor.runtime.widget.RedCircleNumberView) bindings[15]
            , bindings[5] != null ? com.mt.jxf.databinding.LayoutSdkHeaderBinding.bind((android.view.View) bindings[5]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            );
        // Clears the mapping tags on the four bound children; the root's tag is handled by
        // setRootTag.
        this.headerView.setTag(null);
        this.homeAmountLayout.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLogin.setTag(null);
        this.tvRegister.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.mt.jxf.generated.callback.OnClickListener(this, 1);
        // mCallback4 is created before invalidateAll, so the first full rebind attaches a non-null
        // listener to headerView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 alone still passes the 0x7 mask, so every view is recomputed and
                // the click listener is attached.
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
        // viewModel is the only variable in this layout; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        // Slot 1 observes the model itself; its nested isLoggedIn LiveData is registered
        // separately during executeBindings.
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
        switch (localFieldId) {
            case 0 :
                // Slot 0 always holds the LiveData read from the model, so its change notices
                // become bit 0x1.
                return onChangeViewModelIsLoggedIn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((MainViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoggedIn(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoggedIn, int fieldId) {
        // Only BR._all counts; other field ids return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(MainViewModel ViewModel, int fieldId) {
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
            // Taking and zeroing the flags under the lock lets changes made during this pass queue
            // a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mt.jxf.ui.main.MainViewModel viewModel = mViewModel;
        int viewModelIsLoggedInVisibleGone = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoggedIn = null;
        java.lang.Boolean viewModelIsLoggedInValue = null;
        int viewModelIsLoggedInGoneVisible = 0;
        boolean safeUnboxViewModelIsLoggedInValue = false;

        // 0x7 covers the LiveData, the model and full rebind, so any of them recomputes the
        // login-dependent visibilities.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isLoggedIn
                    viewModelIsLoggedIn = viewModel.isLoggedIn();
                }
                // Called even with null, which drops the observer on any previous LiveData;
                // LiveData updates reach onFieldChange only while a lifecycle owner is set on the
                // binding.
                updateLiveDataRegistration(0, viewModelIsLoggedIn);


                // A null model, a null LiveData or an unset value all end as false after
                // safeUnbox. That is the logged-out layout: tvLogin and tvRegister VISIBLE,
                // headerView and homeAmountLayout GONE.
                if (viewModelIsLoggedIn != null) {
                    // read viewModel.isLoggedIn.getValue()
                    viewModelIsLoggedInValue = viewModelIsLoggedIn.getValue();
                }


                // read safeUnbox(viewModel.isLoggedIn.getValue())
                safeUnboxViewModelIsLoggedInValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoggedInValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(safeUnboxViewModelIsLoggedInValue) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }


                // read safeUnbox(viewModel.isLoggedIn.getValue()) ? View.VISIBLE : View.GONE
                viewModelIsLoggedInVisibleGone = ((safeUnboxViewModelIsLoggedInValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(viewModel.isLoggedIn.getValue()) ? View.GONE : View.VISIBLE
                viewModelIsLoggedInGoneVisible = ((safeUnboxViewModelIsLoggedInValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Bit 0x4 is set only by invalidateAll, so the listener is attached on the first pass; it
        // reads mViewModel at click time, so a later setViewModel does not need to reattach it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.headerView.setOnClickListener(mCallback4);
        }
        // The two computed values are always opposites, so exactly one of the two view groups is
        // visible.
        if ((dirtyFlags & 0x7L) != 0) {
            this.headerView.setVisibility(viewModelIsLoggedInVisibleGone);
            this.homeAmountLayout.setVisibility(viewModelIsLoggedInVisibleGone);
            this.tvLogin.setVisibility(viewModelIsLoggedInGoneVisible);
            this.tvRegister.setVisibility(viewModelIsLoggedInGoneVisible);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.mt.jxf.ui.main.MainViewModel viewModel = mViewModel;



        // sourceId is not checked because this binding creates only one callback, with id 1. A
        // click while no model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.setShowSidebar(true);
        }
    }
}
