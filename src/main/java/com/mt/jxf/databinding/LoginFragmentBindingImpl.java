/*
 * Binds the login screen's views to two view models: a LoginViewModel, whose selected type, saved
 * account and saved password drive the input rows, a row's visibility and the switch background,
 * and a LoginRegisterViewModel, which receives the register click. Setters and onFieldChange only
 * OR bits into mDirtyFlags under the instance lock and request a rebind. executeBindings later
 * takes those bits, clears the field and re-evaluates only the expressions whose mask overlaps
 * them. invalidateAll, called at the end of the constructor, forces the first full pass, which is
 * also where the click listener gets attached.
 */
package com.mt.jxf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mt.jxf.BR;
import com.mt.jxf.R;

/**
 * Implementing the callback listener interface lets mCallback49 send clicks back into
 * _internalCallbackOnClick on this instance.
 */
public class LoginFragmentBindingImpl extends LoginFragmentBinding implements com.mt.jxf.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views without expressions to their slots in the bindings array, here
        // slots 6 to 15; slots 1 to 5 hold the views with expressions and slot 0 holds the root
        // scroll view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_container_rl, 6);
        sViewsWithIds.put(R.id.logo, 7);
        sViewsWithIds.put(R.id.sponsor, 8);
        sViewsWithIds.put(R.id.login_types_mi, 9);
        sViewsWithIds.put(R.id.login_remember_password_cb, 10);
        sViewsWithIds.put(R.id.tv_forgot_password, 11);
        sViewsWithIds.put(R.id.btn_login, 12);
        sViewsWithIds.put(R.id.tv_hang_out, 13);
        sViewsWithIds.put(R.id.view, 14);
        sViewsWithIds.put(R.id.tv_contact_customer_service, 15);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback49;

    public LoginFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the length of the bindings array, covering slots 0 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LoginFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: slot 0 tracks the LoginRegisterViewModel and slot 1
        // the LoginViewModel, matching the updateRegistration calls in the two setters.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[12]
            , (com.mt.jxf.ui.widget.LoginItemLayout) bindings[2]
            , (com.mt.jxf.ui.widget.LoginItemLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[14]
            );
        // Once mapBindings has placed the views that carry expressions in the array, their layout
        // tags are cleared.
        this.llAccount.setTag(null);
        this.llPwd.setTag(null);
        this.loginRememberOrForgotPasswordRl.setTag(null);
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.phoneAccountSwitch.setTag(null);
        this.registerImmediate.setTag(null);
        // Links the root view back to this binding so later lookups on the root find this
        // instance.
        setRootTag(root);
        // listeners
        mCallback49 = new com.mt.jxf.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x20 alone falls inside every mask tested in
                // executeBindings, so every expression is re-evaluated and the click listener is
                // attached again.
                mDirtyFlags = 0x20L;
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
        // The BR id picks the setter; an unknown id returns false so the caller knows the variable
        // does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.mt.jxf.ui.login.LoginRegisterViewModel) variable);
        }
        else if (BR.loginViewModel == variableId) {
            setLoginViewModel((com.mt.jxf.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mt.jxf.ui.login.LoginRegisterViewModel ViewModel) {
        // Re-registers slot 0 so change notifications come from the new model; bit 0x1 lies in
        // none of the masks in executeBindings because this model is read only when a click
        // arrives.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setLoginViewModel(@Nullable com.mt.jxf.ui.login.LoginViewModel LoginViewModel) {
        // Bit 0x2 lies inside masks 0x3e, 0x26, 0x36 and 0x2e, so replacing this model re-reads
        // all its properties on the next pass.
        updateRegistration(1, LoginViewModel);
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loginViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true asks the base class
        // for a rebind, false drops the notification.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.mt.jxf.ui.login.LoginRegisterViewModel) object, fieldId);
            case 1 :
                return onChangeLoginViewModel((com.mt.jxf.ui.login.LoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.mt.jxf.ui.login.LoginRegisterViewModel ViewModel, int fieldId) {
        // Only a whole-object notification marks this model dirty; changes to single properties
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModel(com.mt.jxf.ui.login.LoginViewModel LoginViewModel, int fieldId) {
        // BR._all marks the whole model, while each named property sets only its own bit; a
        // savedAccount change (0x8), for example, later meets only masks 0x3e and 0x2e, so only
        // the account row is rebound.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.selectedType) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.savedAccount) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.savedPassword) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a notification arriving during
            // the pass sets fresh bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mt.jxf.ui.login.LoginViewModel loginViewModel = mLoginViewModel;
        int loginViewModelSelectedType = 0;
        boolean loginViewModelAccountLoginFlag = false;
        java.lang.String loginViewModelSavedPassword = null;
        int loginViewModelSelectedAccountLoginBackgroundImage = 0;
        int loginViewModelSelectedPhoneLoginBackgroundImage = 0;
        int loginViewModelPhoneLoginItemsVisible = 0;
        java.lang.String loginViewModelSavedAccount = null;

        // Mask 0x3e joins the model, selectedType, savedAccount, savedPassword and full-rebind
        // bits, and every binding below needs selectedType; with a null model the type stays 0, so
        // the account layout applies.
        if ((dirtyFlags & 0x3eL) != 0) {



                if (loginViewModel != null) {
                    // read loginViewModel.selectedType
                    loginViewModelSelectedType = loginViewModel.getSelectedType();
                }


                // read loginViewModel.selectedType == 0
                loginViewModelAccountLoginFlag = (loginViewModelSelectedType) == (0);
            // Mask 0x26 (model, selectedType, full rebind) drives the switch: type 0 adds 0x80 and
            // 0x200, which load the account background, and any other type adds 0x40 and 0x100,
            // which load the phone background.
            if ((dirtyFlags & 0x26L) != 0) {
                if(loginViewModelAccountLoginFlag) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read loginViewModel.selectedType == 0 ? 0 : 8
                loginViewModelPhoneLoginItemsVisible = ((loginViewModelAccountLoginFlag) ? (0) : (8));
        }



        // The saved password is read when the model, type, password bit or full rebind is dirty,
        // mask 0x36.
        if ((dirtyFlags & 0x36L) != 0) {

                if (loginViewModel != null) {
                    // read loginViewModel.savedPassword
                    loginViewModelSavedPassword = loginViewModel.getSavedPassword();
                }
        }
        if ((dirtyFlags & 0x2eL) != 0) {

                if (loginViewModel != null) {
                    // read loginViewModel.savedAccount
                    loginViewModelSavedAccount = loginViewModel.getSavedAccount();
                }
        }
        // Only one of the two images is resolved per pass; the other stays 0, and the ternary
        // below never picks it because it tests the same selectedType.
        if ((dirtyFlags & 0x200L) != 0) {

            loginViewModelSelectedAccountLoginBackgroundImage = R.mipmap.login_account_login_bg;
        }
        if ((dirtyFlags & 0x100L) != 0) {

            loginViewModelSelectedPhoneLoginBackgroundImage = R.mipmap.login_phone_login_bg;
        }

        if ((dirtyFlags & 0x2eL) != 0) {

            // Both rows go through the same adapter with the current type and the login button,
            // differing only in the row view and the saved string passed.
            com.mt.jxf.ui.databinding.LoginRegisterBindingAdaptersKt.bindSelectType(this.llAccount, loginViewModelSelectedType, this.btnLogin, loginViewModelSavedAccount);
        }
        if ((dirtyFlags & 0x36L) != 0) {

            com.mt.jxf.ui.databinding.LoginRegisterBindingAdaptersKt.bindSelectType(this.llPwd, loginViewModelSelectedType, this.btnLogin, loginViewModelSavedPassword);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // Receives 0 (View.VISIBLE) for type 0 and 8 (View.GONE) for any other type.
            this.loginRememberOrForgotPasswordRl.setVisibility(loginViewModelPhoneLoginItemsVisible);
            com.norvonor.sport.ui.extension.android.databinding.DataBindingComponent.setBackgroundResourceId(this.phoneAccountSwitch, loginViewModelSelectedType == 0 ? loginViewModelSelectedAccountLoginBackgroundImage : loginViewModelSelectedPhoneLoginBackgroundImage);
        }
        // Only a full rebind reaches this step, so the listener is set on the first pass and after
        // invalidateAll, never on a property change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.registerImmediate.setOnClickListener(mCallback49);
        }
    }
    /**
     * A click with no LoginRegisterViewModel set does nothing; otherwise it calls setAction(1,
     * true), ignoring sourceId and the clicked view.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.mt.jxf.ui.login.LoginRegisterViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.setAction(1, true);
        }
    }
    // dirty flags: 0x1 viewModel, 0x2 loginViewModel, 0x4 selectedType, 0x8 savedAccount,
    // 0x10 savedPassword, 0x20 full rebind, 0x80/0x200 account login, 0x40/0x100 phone login
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
