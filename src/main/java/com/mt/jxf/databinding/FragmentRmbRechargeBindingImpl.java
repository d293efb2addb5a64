/*
 * Binds a recharge form's views to two view models: an RmbRechargeViewModel that holds the form
 * state and a RechargeMainViewModel that supplies a point rate. Setters and change callbacks
 * record each changed input as a bit in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, reads only the values the bits touch, and pushes them into the
 * views. Three StateFlow<String> inputs (name, phone, SMS code) are observed through local field
 * ids 0, 1 and 4, and the two view models through ids 2 and 3. Bits 19 to 24 live only inside one
 * executeBindings pass, where they record which side of a sub-type or showBank test was taken.
 */
package com.mt.jxf.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.mt.jxf.BR;
import com.mt.jxf.R;
import com.mt.jxf.data.model.rechargewithdraw.entity.response.PaySpecialConfigResBean;
import com.mt.jxf.data.model.rechargewithdraw.entity.response.SecondLevelListBean;
import com.mt.jxf.ui.databinding.ViewBindingAdapterKt;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RechargeMainViewModel;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RmbRechargeViewModel;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Each mask tested in executeBindings ORs bit 18 (0x40000, set by invalidateAll) with the bits of
 * the values one view depends on. A full invalidation therefore repaints every view, while a
 * single property change repaints only the views that read that property.
 */
public class FragmentRmbRechargeBindingImpl extends FragmentRmbRechargeBinding  {

    /**
     * No included layouts are mapped for this layout, so this stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that take no binding expressions to slots 21 to 37 of the array built
     * by mapBindings. Slots 0 to 20 hold the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgTopay, 21);
        sViewsWithIds.put(R.id.recharge_type_layout, 22);
        sViewsWithIds.put(R.id.tvDepositTypeTitle, 23);
        sViewsWithIds.put(R.id.rv_recharge_type_tags, 24);
        sViewsWithIds.put(R.id.rechargeNameLayout, 25);
        sViewsWithIds.put(R.id.name_input, 26);
        sViewsWithIds.put(R.id.rv_bank, 27);
        sViewsWithIds.put(R.id.deposit_amount_tv, 28);
        sViewsWithIds.put(R.id.flag_img, 29);
        sViewsWithIds.put(R.id.view_line, 30);
        sViewsWithIds.put(R.id.ry_amount, 31);
        sViewsWithIds.put(R.id.deposit_actual_tv, 32);
        sViewsWithIds.put(R.id.deposit_exclusive, 33);
        sViewsWithIds.put(R.id.tv_voucher_tutorial, 34);
        sViewsWithIds.put(R.id.bind_tip, 35);
        sViewsWithIds.put(R.id.tv_sms_code, 36);
        sViewsWithIds.put(R.id.confirm_bind_btn, 37);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Slot 0 of the bindings array is the root NestedScrollView, and mboundView1 above is slot 1.
     * The parent binding has no fields for either, so they are kept here. Only mboundView1 is
     * later driven by a value, through showUserNameAndPhone.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * mapBindings walks root and fills a 38-slot array (indexes 0 to 37), placing untagged views
     * by way of sViewsWithIds; the private constructor then unpacks that array.
     */
    public FragmentRmbRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 passed up is the local field count, one slot per observed source: 0, 1 and 4 for the
     * StateFlows, 2 for rechargeMainViewModel and 3 for viewModel. These must match the cases in
     * onFieldChange. Each view is cast out of the array by its slot index.
     */
    private FragmentRmbRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[35]
            , (com.mt.jxf.ui.widget.CountDownTimeView) bindings[9]
            , (android.widget.Button) bindings[37]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[28]
            , (android.widget.Button) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (com.mt.jxf.ui.widget.ClearableEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
            , (com.mt.jxf.ui.widget.ClearableEditText) bindings[19]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[20]
            , (android.widget.TextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[34]
            , (android.view.View) bindings[30]
            );
        // Each view the binding writes to has its tag cleared once it has been located in the
        // array.
        this.cdv.setTag(null);
        this.depositActualAmountTv.setTag(null);
        this.depositAmountIntervalTv.setTag(null);
        this.depositBtn.setTag(null);
        this.depositExclusiveCb.setTag(null);
        this.depositExclusiveFeeTv.setTag(null);
        this.depositNameTv.setTag(null);
        this.depositPointTv.setTag(null);
        this.depositSdv.setTag(null);
        this.discountTipsTv.setTag(null);
        this.etAmount.setTag(null);
        this.etBindName.setTag(null);
        this.etBindPhone.setTag(null);
        this.etBindSmsCode.setTag(null);
        this.llBank.setTag(null);
        this.llBind.setTag(null);
        this.llBindPhone.setTag(null);
        // The two root containers are assigned here because the parent constructor takes no
        // parameters for them.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvAliTip.setTag(null);
        this.tvDepositNote.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with bit 18 alone, so the first pass
        // fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs. Bit 18 alone already satisfies every input mask in
        // executeBindings, so keeping older bits would add nothing.
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        // Schedules a pass instead of binding at once, so several changes made before it runs
        // collapse into one executeBindings call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start before the constructor's
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the variable id. An id this layout does not declare returns false and
        // changes nothing, while an object of the wrong type for a known id fails the cast.
        boolean variableSet = true;
        if (BR.rechargeMainViewModel == variableId) {
            setRechargeMainViewModel((com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RechargeMainViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RmbRechargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRechargeMainViewModel(@Nullable com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RechargeMainViewModel RechargeMainViewModel) {
        // Slot 2 routes property-change callbacks from this view model to onFieldChange case 2.
        // Bit 0x4 appears only in masks 0x4042c and 0x404ac, so a new main view model re-reads the
        // point rate and deposit amount and rebinds depositPointTv alone.
        updateRegistration(2, RechargeMainViewModel);
        this.mRechargeMainViewModel = RechargeMainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.rechargeMainViewModel);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RmbRechargeViewModel ViewModel) {
        // Slot 3 observes the view model itself. Bit 0x8 is in every input mask, so a new view
        // model refreshes every bound view. During that pass the StateFlow registrations for slots
        // 0, 1 and 4 are moved onto the new model's flows.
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
        // localFieldId is the registration slot the change came from, so these case numbers must
        // stay in step with the updateRegistration and updateStateFlowRegistration calls. true
        // reports that a bit was set, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputName((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelInputSms((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeRechargeMainViewModel((com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RechargeMainViewModel) object, fieldId);
            case 3 :
                return onChangeViewModel((com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RmbRechargeViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelInputPhone((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInputName(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelInputName, int fieldId) {
        // A StateFlow carries one value, so only the whole-object id is handled. Bit 0x1 falls in
        // mask 0x40009 alone, which re-reads the flow and rewrites etBindName.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 falls in mask 0x4000a alone, which re-reads the SMS flow and rewrites etBindSmsCode.
     */
    private boolean onChangeViewModelInputSms(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelInputSms, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRechargeMainViewModel(com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RechargeMainViewModel RechargeMainViewModel, int fieldId) {
        // A whole-object change uses the same bit as replacing the model. rechargePointRate maps
        // to 0x20, which only mask 0x4042c contains, so it re-reads the rate and rebinds
        // depositPointTv.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        else if (fieldId == BR.rechargePointRate) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RmbRechargeViewModel ViewModel, int fieldId) {
        // Each bindable property id sets its own bit, from 0x40 to 0x20000, and a whole-object
        // change sets 0x8; ids not listed return false. For example, currentRmbItem sets 0x80,
        // which masks 0x40088, 0x40188, 0x40488 and 0x404ac contain. That one change refreshes the
        // title, name, image, note, bank list and button together.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        else if (fieldId == BR.showUserNameAndPhone) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        else if (fieldId == BR.currentRmbItem) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        else if (fieldId == BR.showBank) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        else if (fieldId == BR.currentConfig) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        else if (fieldId == BR.depositAmount) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        else if (fieldId == BR.countdownSeconds) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        else if (fieldId == BR.showCountdownControls) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        else if (fieldId == BR.actualAmountText) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        else if (fieldId == BR.selectExclusive) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        else if (fieldId == BR.poundageRatio) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        else if (fieldId == BR.canEditUserName) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
                return true;
            }
        }
        else if (fieldId == BR.showPhone) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 falls in mask 0x40018 alone, which re-reads the phone flow and rewrites
     * etBindPhone.
     */
    private boolean onChangeViewModelInputPhone(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelInputPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the same lock the setters use. A change that
        // arrives during this pass therefore sets bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at its Java default. A null view model, flow or nested bean leaves
        // that default in place, so views then receive null text, false or 0.
        java.lang.String viewModelDepositAmount = null;
        RechargeMainViewModel rechargeMainViewModel = mRechargeMainViewModel;
        boolean viewModelShowUserNameAndPhone = false;
        java.lang.String viewModelInputNameGetValue = null;
        RmbRechargeViewModel viewModel = mViewModel;
        java.lang.String viewModelInputPhoneGetValue = null;
        SecondLevelListBean viewModelCurrentRmbItem = null;
        java.lang.String viewModelInputSmsGetValue = null;
        float rechargeMainViewModelRechargePointRate = 0;
        java.lang.String viewModelCurrentConfigSubType = null;
        java.lang.String viewModelCurrentRmbItemPaySpecialConfigResDTOTitle = null;
        java.lang.String viewModelCurrentRmbItemPaySpecialConfigResDTOName = null;
        boolean viewModelCurrentRmbItemPaySpecialConfigResDTOTypeMarkEqualsC2czk = false;
        boolean viewModelShowPhone = false;
        boolean viewModelCurrentConfigSubTypeEquals55 = false;
        boolean viewModelCurrentConfigSubTypeEquals63 = false;
        boolean viewModelCurrentRmbItemPaySpecialConfigResDTOSubTypeEquals52 = false;
        boolean viewModelCurrentRmbItemPaySpecialConfigResDTOSubTypeEquals55 = false;
        java.lang.String viewModelCurrentRmbItemPaySpecialConfigResDTOSubType = null;
        float viewModelPoundageRatio = 0;
        PaySpecialConfigResBean viewModelCurrentRmbItemPaySpecialConfigResDTO = null;
        long viewModelCountdownSeconds = 0;
        boolean viewModelCanEditUserName = false;
        boolean viewModelSelectExclusive = false;
        boolean viewModelShowBank = false;
        boolean viewModelShowCountdownControls = false;
        boolean showDiscountTips = false;
        boolean showBankLayout = false;
        java.lang.String viewModelActualAmountText = null;

        // 0x4042c is bit 18 plus rechargeMainViewModel, viewModel, rechargePointRate and
        // depositAmount, which are all the inputs of depositPointTv. It is tested outside the
        // viewModel block because the rate comes from the other view model.
        if ((dirtyFlags & 0x4042cL) != 0) {
                if (rechargeMainViewModel != null) {
                    // read rechargeMainViewModel.rechargePointRate
                    rechargeMainViewModelRechargePointRate = rechargeMainViewModel.getRechargePointRate();
                }
        }

        // 0x7ffff covers bits 0 to 18, so this block runs whenever any input changed; each inner
        // test then narrows to the bits one value depends on.
        if ((dirtyFlags & 0x7ffffL) != 0) {
            if ((dirtyFlags & 0x40048L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showUserNameAndPhone
                        viewModelShowUserNameAndPhone = viewModel.getShowUserNameAndPhone();
                    }
            }
            // 0x40009 is hit by a whole refresh, a new view model, or a new inputName value (bit
            // 0x1).
            if ((dirtyFlags & 0x40009L) != 0) {

                    // read viewModel.inputName
                    StateFlow<String> viewModelInputName = null;
                    if (viewModel != null) {
                        viewModelInputName = viewModel.getInputName();
                    }
                    // Registers slot 0 against the current flow each time this runs, so once the
                    // view model is replaced, later emissions come from the new model's flow.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelInputName);


                    if (viewModelInputName != null) {
                        // read viewModel.inputName.getValue()
                        viewModelInputNameGetValue = viewModelInputName.getValue();
                    }
            }
            if ((dirtyFlags & 0x42008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.actualAmountText
                        viewModelActualAmountText = viewModel.getActualAmountText();
                    }
            }
            if ((dirtyFlags & 0x48008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.poundageRatio
                        viewModelPoundageRatio = viewModel.getPoundageRatio();
                    }
            }
            if ((dirtyFlags & 0x60008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showPhone
                        viewModelShowPhone = viewModel.getShowPhone();
                    }
            }
            if ((dirtyFlags & 0x50008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.canEditUserName
                        viewModelCanEditUserName = viewModel.getCanEditUserName();
                    }
            }
            if ((dirtyFlags & 0x40208L) != 0) {

                    // read viewModel.currentConfig
                    PaySpecialConfigResBean viewModelCurrentConfig = null;
                    if (viewModel != null) {
                        viewModelCurrentConfig = viewModel.getCurrentConfig();
                    }


                    // A null config leaves the sub type null, and TextUtils.equals(null, "55") is
                    // false, so the discount tests then take their false paths.
                    if (viewModelCurrentConfig != null) {
                        // read viewModel.currentConfig.getSubType()
                        viewModelCurrentConfigSubType = viewModelCurrentConfig.getSubType();
                    }


                    // read TextUtils.equals(viewModel.currentConfig.getSubType(),"55")
                    viewModelCurrentConfigSubTypeEquals55 = TextUtils.equals(viewModelCurrentConfigSubType, "55");
                // The result of the "55" test is kept as bit 0x1000000 or 0x800000 in the local
                // copy only. 0x800000 gates the "63" comparison, which is needed only when the
                // first test fails.
                if((dirtyFlags & 0x40208L) != 0) {
                    if(viewModelCurrentConfigSubTypeEquals55) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
            // 0x40188 covers showBank, currentRmbItem and viewModel, the inputs of showBankLayout.
            if ((dirtyFlags & 0x40188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showBank
                        viewModelShowBank = viewModel.getShowBank();
                    }
                // A true showBank sets 0x400000, which gates reading the current item's sub type.
                // A false one sets 0x200000, and the sub type is never read.
                if((dirtyFlags & 0x40188L) != 0) {
                    if(viewModelShowBank) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }
            // 0x404ac is the union of the masks of depositAmount's three consumers: depositBtn
            // (0x40488), depositPointTv (0x4042c) and etAmount (0x40408).
            if ((dirtyFlags & 0x404acL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.depositAmount
                        viewModelDepositAmount = viewModel.getDepositAmount();
                    }
            }
            if ((dirtyFlags & 0x40808L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.countdownSeconds
                        viewModelCountdownSeconds = viewModel.getCountdownSeconds();
                    }
            }
            // currentRmbItem is read under the button's mask 0x40488, but its nested title, name
            // and type mark only under 0x40088. A change to depositAmount alone therefore does not
            // re-read them.
            if ((dirtyFlags & 0x40488L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentRmbItem
                        viewModelCurrentRmbItem = viewModel.getCurrentRmbItem();
                    }
                if ((dirtyFlags & 0x40088L) != 0) {
                        java.lang.String viewModelCurrentRmbItemPaySpecialConfigResDTOTypeMark = null;

                        if (viewModelCurrentRmbItem != null) {
                            // read viewModel.currentRmbItem.paySpecialConfigResDTO
                            viewModelCurrentRmbItemPaySpecialConfigResDTO = viewModelCurrentRmbItem.getPaySpecialConfigResDTO();
                        }
                        if (viewModelCurrentRmbItemPaySpecialConfigResDTO != null) {
                            // read title, name and typeMark of viewModel.currentRmbItem.paySpecialConfigResDTO
                            viewModelCurrentRmbItemPaySpecialConfigResDTOTitle = viewModelCurrentRmbItemPaySpecialConfigResDTO.getTitle();
                            viewModelCurrentRmbItemPaySpecialConfigResDTOName = viewModelCurrentRmbItemPaySpecialConfigResDTO.getName();
                            viewModelCurrentRmbItemPaySpecialConfigResDTOTypeMark = viewModelCurrentRmbItemPaySpecialConfigResDTO.getTypeMark();
                        }


                        // read TextUtils.equals(viewModel.currentRmbItem.paySpecialConfigResDTO.typeMark,"c2czk")
                        viewModelCurrentRmbItemPaySpecialConfigResDTOTypeMarkEqualsC2czk = TextUtils.equals(viewModelCurrentRmbItemPaySpecialConfigResDTOTypeMark, "c2czk");
                }
            }
            // 0x4000a is bit 18, viewModel and inputSms (bit 0x2).
            if ((dirtyFlags & 0x4000aL) != 0) {

                    // read viewModel.inputSms
                    StateFlow<String> viewModelInputSms = null;
                    if (viewModel != null) {
                        viewModelInputSms = viewModel.getInputSms();
                    }
                    // Slot 1 must match onFieldChange case 1 so an emitted SMS value sets bit 0x2.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelInputSms);


                    if (viewModelInputSms != null) {
                        // read viewModel.inputSms.getValue()
                        viewModelInputSmsGetValue = viewModelInputSms.getValue();
                    }
            }
            if ((dirtyFlags & 0x44008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectExclusive
                        viewModelSelectExclusive = viewModel.getSelectExclusive();
                    }
            }
            if ((dirtyFlags & 0x41008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showCountdownControls
                        viewModelShowCountdownControls = viewModel.getShowCountdownControls();
                    }
            }
            // 0x40018 is bit 18, viewModel and inputPhone (bit 0x10).
            if ((dirtyFlags & 0x40018L) != 0) {

                    // read viewModel.inputPhone
                    StateFlow<String> viewModelInputPhone = null;
                    if (viewModel != null) {
                        viewModelInputPhone = viewModel.getInputPhone();
                    }
                    // Slot 4 must match onFieldChange case 4 so an emitted phone value sets bit
                    // 0x10.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelInputPhone);


                    if (viewModelInputPhone != null) {
                        // read viewModel.inputPhone.getValue()
                        viewModelInputPhoneGetValue = viewModelInputPhone.getValue();
                    }
            }
        }
        // The earlier reads of currentRmbItem sit behind other masks, so it is read again here. If
        // only showBank changed (0x100), none of those masks fired and the item would otherwise
        // still be null.
        if ((dirtyFlags & 0x400000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.currentRmbItem
                    viewModelCurrentRmbItem = viewModel.getCurrentRmbItem();
                }
                if (viewModelCurrentRmbItem != null) {
                    // read viewModel.currentRmbItem.paySpecialConfigResDTO
                    viewModelCurrentRmbItemPaySpecialConfigResDTO = viewModelCurrentRmbItem.getPaySpecialConfigResDTO();
                }
                if (viewModelCurrentRmbItemPaySpecialConfigResDTO != null) {
                    // read viewModel.currentRmbItem.paySpecialConfigResDTO.subType
                    viewModelCurrentRmbItemPaySpecialConfigResDTOSubType = viewModelCurrentRmbItemPaySpecialConfigResDTO.getSubType();
                }


                // read TextUtils.equals(viewModel.currentRmbItem.paySpecialConfigResDTO.subType,"52")
                viewModelCurrentRmbItemPaySpecialConfigResDTOSubTypeEquals52 = TextUtils.equals(viewModelCurrentRmbItemPaySpecialConfigResDTOSubType, "52");
            // A "52" match sets 0x100000. Otherwise 0x80000 is set, which gates the "55" test
            // below.
            if((dirtyFlags & 0x400000L) != 0) {
                if(viewModelCurrentRmbItemPaySpecialConfigResDTOSubTypeEquals52) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        // Reached only when the "55" test on the current config failed in this pass.
        if ((dirtyFlags & 0x800000L) != 0) {

                // read TextUtils.equals(viewModel.currentConfig.subType,"63")
                viewModelCurrentConfigSubTypeEquals63 = TextUtils.equals(viewModelCurrentConfigSubType, "63");
        }
        // If the config is null, both tests compare null and yield false, so showDiscountTips is
        // false.
        if ((dirtyFlags & 0x40208L) != 0) {

                // discount tips are shown for sub types "55" and "63"
                showDiscountTips = ((viewModelCurrentConfigSubTypeEquals55) ? (true) : (viewModelCurrentConfigSubTypeEquals63));
        }
        // Reached only when showBank was true and the "52" test failed.
        if ((dirtyFlags & 0x80000L) != 0) {

                // read TextUtils.equals(viewModel.currentRmbItem.paySpecialConfigResDTO.subType,"55")
                viewModelCurrentRmbItemPaySpecialConfigResDTOSubTypeEquals55 = TextUtils.equals(viewModelCurrentRmbItemPaySpecialConfigResDTOSubType, "55");
        }
        // Example: with showBank true and sub type "55", the 0x400000 path runs the "52" test,
        // which fails, so 0x80000 is set and the "55" test passes, giving true. With showBank
        // false neither test runs and the result is false.
        if ((dirtyFlags & 0x40188L) != 0) {

                // bank list is shown when showBank is set and the item's sub type is "52" or "55"
                showBankLayout = ((viewModelShowBank) ? ((((dirtyFlags & 0x400000L) != 0)) ? ((viewModelCurrentRmbItemPaySpecialConfigResDTOSubTypeEquals52) ? (true) : (viewModelCurrentRmbItemPaySpecialConfigResDTOSubTypeEquals55)) : (false)) : (false));
        }
        // cdv receives countdownSeconds here and showCountdownControls in the next step. Each is
        // pushed only when its own bit or a whole-view-model change is set.
        if ((dirtyFlags & 0x40808L) != 0) {
            ViewBindingAdapterKt.bindCountdownTime(this.cdv, viewModelCountdownSeconds);
        }
        if ((dirtyFlags & 0x41008L) != 0) {
            ViewBindingAdapterKt.bindCountdownVisible(this.cdv, viewModelShowCountdownControls);
        }
        if ((dirtyFlags & 0x42008L) != 0) {
            TextViewBindingAdapter.setText(this.depositActualAmountTv, viewModelActualAmountText);
        }
        // The config title feeds both the interval text and the amount field's hint. tvAliTip gets
        // the "c2czk" type-mark result, which is false when the item, its config or its type mark
        // is null.
        if ((dirtyFlags & 0x40088L) != 0) {
            TextViewBindingAdapter.setText(this.depositAmountIntervalTv, viewModelCurrentRmbItemPaySpecialConfigResDTOTitle);
            TextViewBindingAdapter.setText(this.depositNameTv, viewModelCurrentRmbItemPaySpecialConfigResDTOName);
            ViewBindingAdapterKt.bindRmbImage(this.depositSdv, viewModelCurrentRmbItem);
            this.etAmount.setHint(viewModelCurrentRmbItemPaySpecialConfigResDTOTitle);
            BindingsKt.setVisibleUnless(this.tvAliTip, viewModelCurrentRmbItemPaySpecialConfigResDTOTypeMarkEqualsC2czk);
            ViewBindingAdapterKt.bindRemarkHtml(this.tvDepositNote, viewModelCurrentRmbItem);
        }
        if ((dirtyFlags & 0x40488L) != 0) {
            // The button receives both the amount and the current item, so it is re-run when
            // either one changes.
            ViewBindingAdapterKt.bindWithdrawButtonEnabled(this.depositBtn, viewModelDepositAmount, viewModelCurrentRmbItem);
        }
        if ((dirtyFlags & 0x44008L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.depositExclusiveCb, viewModelSelectExclusive);
        }
        if ((dirtyFlags & 0x48008L) != 0) {
            ViewBindingAdapterKt.bindPoundageRatioText(this.depositExclusiveFeeTv, viewModelPoundageRatio);
        }
        if ((dirtyFlags & 0x4042cL) != 0) {
            // The rate here comes from rechargeMainViewModel and is 0 while that model is null.
            ViewBindingAdapterKt.bindDepositPointHint(this.depositPointTv, viewModelDepositAmount, rechargeMainViewModelRechargePointRate);
        }
        if ((dirtyFlags & 0x40208L) != 0) {
            BindingsKt.setVisibleUnless(this.discountTipsTv, showDiscountTips);
        }
        if ((dirtyFlags & 0x40408L) != 0) {
            // etAmount's text follows depositAmount only (0x40408), so choosing another item alone
            // leaves the typed text as it is.
            TextViewBindingAdapter.setText(this.etAmount, viewModelDepositAmount);
        }
        if ((dirtyFlags & 0x50008L) != 0) {
            // canEditUserName (0x10000) controls only whether etBindName can be edited; its text
            // comes from inputName below.
            this.etBindName.setEnabled(viewModelCanEditUserName);
        }
        if ((dirtyFlags & 0x40009L) != 0) {
            TextViewBindingAdapter.setText(this.etBindName, viewModelInputNameGetValue);
        }
        if ((dirtyFlags & 0x40018L) != 0) {
            TextViewBindingAdapter.setText(this.etBindPhone, viewModelInputPhoneGetValue);
        }
        if ((dirtyFlags & 0x4000aL) != 0) {
            TextViewBindingAdapter.setText(this.etBindSmsCode, viewModelInputSmsGetValue);
        }
        if ((dirtyFlags & 0x40188L) != 0) {
            // llBank gets the combined showBank and sub-type result computed above.
            BindingsKt.setVisibleUnless(this.llBank, showBankLayout);
        }
        if ((dirtyFlags & 0x40048L) != 0) {
            // One flag drives two views: llBind through setVisibleUnless and mboundView1 through
            // setGoneWhen.
            BindingsKt.setVisibleUnless(this.llBind, viewModelShowUserNameAndPhone);
            BindingsKt.setGoneWhen(this.mboundView1, viewModelShowUserNameAndPhone);
        }
        if ((dirtyFlags & 0x60008L) != 0) {
            // llBindPhone follows showPhone (0x20000) independently of the showUserNameAndPhone
            // flag above.
            BindingsKt.setVisibleUnless(this.llBindPhone, viewModelShowPhone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.inputName
        flag 1 (0x2L): viewModel.inputSms
        flag 2 (0x4L): rechargeMainViewModel
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.inputPhone
        flag 5 (0x20L): rechargeMainViewModel.rechargePointRate
        flag 6 (0x40L): viewModel.showUserNameAndPhone
        flag 7 (0x80L): viewModel.currentRmbItem
        flag 8 (0x100L): viewModel.showBank
        flag 9 (0x200L): viewModel.currentConfig
        flag 10 (0x400L): viewModel.depositAmount
        flag 11 (0x800L): viewModel.countdownSeconds
        flag 12 (0x1000L): viewModel.showCountdownControls
        flag 13 (0x2000L): viewModel.actualAmountText
        flag 14 (0x4000L): viewModel.selectExclusive
        flag 15 (0x8000L): viewModel.poundageRatio
        flag 16 (0x10000L): viewModel.canEditUserName
        flag 17 (0x20000L): viewModel.showPhone
        flag 18 (0x40000L): null
        flag 19 (0x80000L): TextUtils.equals(viewModel.currentRmbItem.paySpecialConfigResDTO.subType,"52") is false
        flag 20 (0x100000L): TextUtils.equals(viewModel.currentRmbItem.paySpecialConfigResDTO.subType,"52") is true
        flag 21 (0x200000L): viewModel.showBank is false
        flag 22 (0x400000L): viewModel.showBank is true
        flag 23 (0x800000L): TextUtils.equals(viewModel.currentConfig.subType,"55") is false
        flag 24 (0x1000000L): TextUtils.equals(viewModel.currentConfig.subType,"55") is true
    flag mapping end*/
}
