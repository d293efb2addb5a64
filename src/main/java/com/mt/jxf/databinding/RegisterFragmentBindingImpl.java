/*
 * Connects the register_fragment views to a RegisterViewModel and a LoginRegisterViewModel through
 * a bitmask of dirty flags. Setters and change callbacks only set flags and request a rebind.
 * executeBindings later takes and clears the flags under the object's lock and recomputes only the
 * values whose inputs changed. It reads the checkbox state and the register type from StateFlows,
 * re-registering each flow so its later emissions mark it dirty again, and pushes the results into
 * binding adapters and the indicator's visibility. Clicks on the login button and the checkbox
 * arrive through _internalCallbackOnClick, which forwards them to whichever view model is set at
 * that moment.
 */
package com.mt.jxf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mt.jxf.BR;
import com.mt.jxf.R;

public class RegisterFragmentBindingImpl extends RegisterFragmentBinding implements com.mt.jxf.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view that has an id but no binding expression to its slot in the bindings array.
     * Slots 0 to 9 hold the views that carry expressions, and slots 10 to 18 come from this table,
     * 19 slots in all.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_top, 10);
        sViewsWithIds.put(R.id.sponsor, 11);
        sViewsWithIds.put(R.id.space_margin, 12);
        sViewsWithIds.put(R.id.register_btn_container, 13);
        sViewsWithIds.put(R.id.register_register_btn, 14);
        sViewsWithIds.put(R.id.register_just_hang_out_tv, 15);
        sViewsWithIds.put(R.id.view, 16);
        sViewsWithIds.put(R.id.register_contact_customer_service_tv, 17);
        sViewsWithIds.put(R.id.user_agreement, 18);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * mCallback2 (source id 1) is attached to registerImmediateLoginBtn and mCallback3 (source id
     * 2) to myCheckbox. Both route back into _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Resolves all 19 views into one array, then hands that array to the private constructor.
     */
    public RegisterFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private RegisterFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 local observable slots are 0 for RegisterViewModel, 1 for its isChecked flow, 2
        // for the registerType flow and 3 for LoginRegisterViewModel, matching the cases in
        // onFieldChange. Each cast takes a view from its mapBindings slot, in the order of the
        // superclass's parameters.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[10]
            , (com.mt.jxf.ui.widget.LoginItemLayout) bindings[3]
            , (com.mt.jxf.ui.widget.LoginItemLayout) bindings[6]
            , (com.mt.jxf.ui.widget.LoginItemLayout) bindings[7]
            , (com.mt.jxf.ui.widget.LoginItemLayout) bindings[4]
            , (com.mt.jxf.ui.widget.LoginItemLayout) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.Button) bindings[14]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[16]
            );
        // Clears the layout tags on the ten expression views (slots 0 to 9) now that they have
        // been mapped.
        this.llAccount.setTag(null);
        this.llBrushPhone.setTag(null);
        this.llBrushVerifyCode.setTag(null);
        this.llPwd.setTag(null);
        this.llVerifyCode.setTag(null);
        this.myCheckbox.setTag(null);
        this.phoneAccountSwitch.setTag(null);
        this.registerContainerRl.setTag(null);
        this.registerImmediateLoginBtn.setTag(null);
        this.registerTypesMi.setTag(null);
        // Tags the root with this binding so the binding can later be found from the root view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.mt.jxf.generated.callback.OnClickListener(this, 1);
        // The second argument is the source id that _internalCallbackOnClick switches on: 1 for
        // mCallback2 and 2 for mCallback3.
        mCallback3 = new com.mt.jxf.generated.callback.OnClickListener(this, 2);
        // Sets flag 0x20 so the first executeBindings computes every value and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone is enough: every group mask tested
                // in executeBindings (0x3f, 0x23, 0x3d, 0x2c and 0x20) includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a BR id to the matching setter. An unknown id returns false and leaves all
        // state untouched. A variable of the wrong class fails at the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.registerViewModel == variableId) {
            setRegisterViewModel((com.mt.jxf.ui.login.RegisterViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.mt.jxf.ui.login.LoginRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRegisterViewModel(@Nullable com.mt.jxf.ui.login.RegisterViewModel RegisterViewModel) {
        // Registers for property changes on the new model in slot 0 and replaces any earlier
        // registration. It then sets flag 0x1 so that both the checkbox state and selectedType are
        // read again, notifies this binding's own observers, and schedules a rebind.
        updateRegistration(0, RegisterViewModel);
        this.mRegisterViewModel = RegisterViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.registerViewModel);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.mt.jxf.ui.login.LoginRegisterViewModel ViewModel) {
        // Uses slot 3 and flag 0x8. Because 0x8 belongs to both the 0x3d and 0x2c groups, a new
        // model re-reads registerType, reruns the item adapters and recomputes the indicator's
        // visibility.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when the observed object in slot localFieldId changes. Returning true tells the
        // base class to schedule a rebind, and false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeRegisterViewModel((com.mt.jxf.ui.login.RegisterViewModel) object, fieldId);
            case 1 :
                return onChangeRegisterViewModelIsChecked((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelRegisterType((kotlinx.coroutines.flow.StateFlow<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.mt.jxf.ui.login.LoginRegisterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegisterViewModel(com.mt.jxf.ui.login.RegisterViewModel RegisterViewModel, int fieldId) {
        // BR._all means any property may have changed, so the whole model is marked dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.selectedType) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterViewModelIsChecked(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> RegisterViewModelIsChecked, int fieldId) {
        // Only a BR._all change is accepted for the flow in slot 1. It sets 0x2, which is in the
        // checkbox group 0x23.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRegisterType(kotlinx.coroutines.flow.StateFlow<java.lang.Integer> ViewModelRegisterType, int fieldId) {
        // The flow in slot 2 sets 0x4, which is in both 0x3d and 0x2c, so a new registerType value
        // refreshes the item adapters and the indicator's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.mt.jxf.ui.login.LoginRegisterViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots the flags and clears them in one locked step. Changes that arrive while the
        // views are being updated then set fresh bits and cause another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean registerViewModelIsChecked = null;
        // Each view model is read once from its field, so every step of this pass works on the
        // same pair even if a setter runs at the same time.
        com.mt.jxf.ui.login.RegisterViewModel registerViewModel = mRegisterViewModel;
        com.mt.jxf.ui.login.LoginRegisterViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.StateFlow<java.lang.Integer> viewModelRegisterType = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> registerViewModelIsChecked1 = null;
        boolean registerViewModelIsCheckedValue = false;
        int selectedTypeInt2 = 0;
        boolean viewModelRegisterTypeValueInt4 = false;
        int viewModelRegisterTypeValue3Int1 = 0;
        boolean viewModelRegisterTypeValueInt31 = false;
        java.lang.Integer viewModelRegisterTypeValue3 = null;
        int selectedType1 = 0;
        int OneVisibilityViewGoneViewVisible = 0;

        // 0x3f covers every input flag. Inside it, the checkbox read and the selectedType read
        // each run only when their own inputs are dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x23 is set when the RegisterViewModel was replaced, its isChecked flow emitted, or
            // everything was invalidated.
            if ((dirtyFlags & 0x23L) != 0) {

                    if (registerViewModel != null) {
                        // read registerViewModel.isChecked
                        registerViewModelIsChecked1 = registerViewModel.isChecked();
                    }
                    // Re-points slot 1 at the current isChecked flow so that its later emissions
                    // set 0x2. If there is no model, the flow is null and the checkbox value stays
                    // false.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, registerViewModelIsChecked1);


                    if (registerViewModelIsChecked1 != null) {
                        // read registerViewModel.isChecked.getValue()
                        registerViewModelIsChecked = registerViewModelIsChecked1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(registerViewModel.isChecked.getValue())
                    registerViewModelIsCheckedValue = androidx.databinding.ViewDataBinding.safeUnbox(registerViewModelIsChecked);
            }

                // The 0x3d mask includes the LoginRegisterViewModel flags because bindLoginItem
                // needs selectedType together with registerType. A change on either side reruns it
                // with both current values.
                if ((dirtyFlags & 0x3dL) != 0) {

                        if (registerViewModel != null) {
                            // read registerViewModel.selectedType
                            selectedTypeInt2 = registerViewModel.getSelectedType();
                        }
                    selectedType1 = selectedTypeInt2;
                }
        }

        // This sits outside the 0x3f block but uses the same 0x3d mask, so registerType is
        // refreshed whenever any bindLoginItem input changed. A null model or a null flow value
        // unboxes to 0.
        if ((dirtyFlags & 0x3dL) != 0) {


                if (viewModel != null) {
                    // read viewModel.registerType
                    viewModelRegisterType = viewModel.getRegisterType();
                }
                // Re-points slot 2 at the current registerType flow.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelRegisterType);


                if (viewModelRegisterType != null) {
                    // read viewModel.registerType.getValue()
                    viewModelRegisterTypeValue3 = viewModelRegisterType.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.registerType.getValue())
                viewModelRegisterTypeValue3Int1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRegisterTypeValue3);


            // read viewModelRegisterTypeValue == 3
            viewModelRegisterTypeValueInt31 = (viewModelRegisterTypeValue3Int1) == (3);

                // For the visibility group, records which branch of the == 3 test applies: 0x80
                // when the value is 3, otherwise 0x40. The == 4 test below runs only under 0x40.
                if ((dirtyFlags & 0x2cL) != 0) {
                    if (viewModelRegisterTypeValueInt31) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }

        // read viewModelRegisterTypeValue == 4, only needed when the type is not 3
        viewModelRegisterTypeValueInt4 = ((dirtyFlags & 0x40L) != 0) && ((viewModelRegisterTypeValue3Int1) == (4));

        // The indicator is shown when registerType is 3 or 4. For example, a value of 4 fails the
        // == 3 test, sets 0x40, passes the == 4 test and gives VISIBLE. A value of 2, or a null
        // value unboxed to 0, gives GONE. The 0x200 and 0x100 bits are recorded only in this
        // pass's local copy of the flags.
        if ((dirtyFlags & 0x2cL) != 0) {
            // read viewModelRegisterTypeValue == 3 ? true : viewModelRegisterTypeValue == 4
            boolean registerTypesMiVisible = viewModelRegisterTypeValueInt31 ? true : viewModelRegisterTypeValueInt4;
            if (registerTypesMiVisible) {
                        dirtyFlags |= 0x200L;
            }
            else {
                        dirtyFlags |= 0x100L;
            }
            OneVisibilityViewGoneViewVisible = registerTypesMiVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // The five LoginItemLayout rows and the phone/account switch each receive both
        // selectedType and registerType. Each row also receives the register button through the
        // adapter.
        if ((dirtyFlags & 0x3dL) != 0) {

            com.mt.jxf.ui.databinding.LoginRegisterBindingAdaptersKt.bindLoginItem(this.llAccount, selectedType1, viewModelRegisterTypeValue3Int1, this.registerRegisterBtn);
            com.mt.jxf.ui.databinding.LoginRegisterBindingAdaptersKt.bindLoginItem(this.llBrushPhone, selectedType1, viewModelRegisterTypeValue3Int1, this.registerRegisterBtn);
            com.mt.jxf.ui.databinding.LoginRegisterBindingAdaptersKt.bindLoginItem(this.llBrushVerifyCode, selectedType1, viewModelRegisterTypeValue3Int1, this.registerRegisterBtn);
            com.mt.jxf.ui.databinding.LoginRegisterBindingAdaptersKt.bindLoginItem(this.llPwd, selectedType1, viewModelRegisterTypeValue3Int1, this.registerRegisterBtn);
            com.mt.jxf.ui.databinding.LoginRegisterBindingAdaptersKt.bindLoginItem(this.llVerifyCode, selectedType1, viewModelRegisterTypeValue3Int1, this.registerRegisterBtn);
            com.mt.jxf.ui.databinding.LoginRegisterBindingAdaptersKt.bindPhoneAccountSwitch(this.phoneAccountSwitch, viewModelRegisterTypeValue3Int1, selectedType1);
        }
        // Applies the unboxed isChecked value, which is false when there is no model or the flow
        // holds no value.
        if ((dirtyFlags & 0x23L) != 0) {

            com.mt.jxf.ui.databinding.LoginRegisterBindingAdaptersKt.bindCheckbox(this.myCheckbox, registerViewModelIsCheckedValue);
        }
        // Listeners are attached only on a full invalidation. They read the current view model at
        // click time, so replacing a model does not require attaching them again.
        if ((dirtyFlags & 0x20L) != 0) {

            this.myCheckbox.setOnClickListener(mCallback3);
            this.registerImmediateLoginBtn.setOnClickListener(mCallback2);
        }
        // Visibility is written only when its inputs changed, so a change to selectedType alone
        // leaves the indicator as it was.
        if ((dirtyFlags & 0x2cL) != 0) {

            this.registerTypesMi.setVisibility(OneVisibilityViewGoneViewVisible);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies the field into a local first, so the null check and the call use the
        // same instance. A click while no model is set is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.mt.jxf.ui.login.LoginRegisterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);


                // The login button (source id 1) calls setAction(0, false) on the
                // LoginRegisterViewModel.
                if (viewModelJavaLangObjectNull) {
                    // viewModel.setAction(0, false)
                    viewModel.setAction(0, false);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // registerViewModel
                com.mt.jxf.ui.login.RegisterViewModel registerViewModel = mRegisterViewModel;
                // registerViewModel != null
                boolean registerViewModelJavaLangObjectNull = (registerViewModel) != (null);


                // The checkbox (source id 2) toggles the checked state. Any resulting isChecked
                // emission comes back through slot 1 and flag 0x2, and the next pass redraws the
                // checkbox.
                if (registerViewModelJavaLangObjectNull) {
                    // registerViewModel.toggleChecked()
                    registerViewModel.toggleChecked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): registerViewModel
        flag 1 (0x2L): registerViewModel.isChecked
        flag 2 (0x4L): viewModel.registerType
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): registerViewModel.selectedType
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModelRegisterTypeValue != 3
        flag 7 (0x80L): viewModelRegisterTypeValue == 3
        flag 8 (0x100L): registerTypesMi hidden
        flag 9 (0x200L): registerTypesMi visible
    flag mapping end*/
}
