/*
 * Binds the views of a recharge order detail screen to a RechargeDetailViewModel and to that view
 * model's user-info LiveData. The constructor gathers the layout's views into an array of 97
 * slots, passes most of them to the base binding and schedules a full bind. Change notices reach
 * onFieldChange, from the view model as local id 1 and from the LiveData as local id 0, and each
 * sets one bit in mDirtyFlags. executeBindings takes a copy of those bits and clears them, then
 * calls only the getters whose bits are set. From payType, orderType, expired and the order detail
 * it works out texts, foreground drawables and visibility flags, and writes them to the views
 * through binding adapters. mDirtyFlags is shared between threads and is only read or written
 * while holding the lock on this.
 */
package com.mt.jxf.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.mt.jxf.BR;
import com.mt.jxf.R;
import com.mt.jxf.data.model.accountcenter.account.entity.response.UserInfoResponse;
import com.mt.jxf.data.model.rechargewithdraw.entity.response.CreateOrderDetailBean;
import com.mt.jxf.ui.databinding.ViewBindingAdapterKt;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RechargeDetailViewModel;

/**
 * Bits 0x1 to 0x200 of mDirtyFlags mark one changed source each. 0x1 is the user-info LiveData,
 * 0x2 is the whole view model, and 0x4 to 0x200 are single view-model properties. 0x400 means a
 * full rebind. Higher bits such as 0x800 and 0x10000 are only set on the local copy inside
 * executeBindings, where they record which branch of a condition was taken.
 */
public class FragmentRechargeAppDetailBindingImpl extends FragmentRechargeAppDetailBinding {

    /**
     * Null because no included layout is merged by index here; the toolbar in slot 61 is bound on
     * its own in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view that is reached only through its id to a fixed slot from 61 to 96.
     * mapBindings puts every view it finds into that slot of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slots given here must not clash with the slots 0 to 60 that the layout assigns to
        // views carrying binding expressions, because the constructor reads both ranges from the
        // same array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 61);
        sViewsWithIds.put(R.id.statusBar, 62);
        sViewsWithIds.put(R.id.rootContainer, 63);
        sViewsWithIds.put(R.id.tv_title1, 64);
        sViewsWithIds.put(R.id.detail_divider, 65);
        sViewsWithIds.put(R.id.tv_label, 66);
        sViewsWithIds.put(R.id.tv_mid_title, 67);
        sViewsWithIds.put(R.id.tv_deposit_name, 68);
        sViewsWithIds.put(R.id.tv_deposit_rmb, 69);
        sViewsWithIds.put(R.id.tv_label_digital, 70);
        sViewsWithIds.put(R.id.tv_title_digital, 71);
        sViewsWithIds.put(R.id.ll_amount_digital, 72);
        sViewsWithIds.put(R.id.tv_order_info_title, 73);
        sViewsWithIds.put(R.id.view_line2, 74);
        sViewsWithIds.put(R.id.digital_sdv, 75);
        sViewsWithIds.put(R.id.tv_digital_tip, 76);
        sViewsWithIds.put(R.id.digital_img_save, 77);
        sViewsWithIds.put(R.id.view_line3, 78);
        sViewsWithIds.put(R.id.tv_digital_protacol, 79);
        sViewsWithIds.put(R.id.tv_bankcard_title, 80);
        sViewsWithIds.put(R.id.view_line_bank, 81);
        sViewsWithIds.put(R.id.tv_bankcard_no_title, 82);
        sViewsWithIds.put(R.id.view_line_bank2, 83);
        sViewsWithIds.put(R.id.tv_bank_name_title, 84);
        sViewsWithIds.put(R.id.view_line_bank3, 85);
        sViewsWithIds.put(R.id.tv_create_id_name, 86);
        sViewsWithIds.put(R.id.tv_ali_orderNo_title, 87);
        sViewsWithIds.put(R.id.view_line_ali1, 88);
        sViewsWithIds.put(R.id.tv_ali_account_title, 89);
        sViewsWithIds.put(R.id.tv_ali_fee_warn, 90);
        sViewsWithIds.put(R.id.tv_ali_fee_warn_2, 91);
        sViewsWithIds.put(R.id.tv_url_recharge_title, 92);
        sViewsWithIds.put(R.id.view_url_line1, 93);
        sViewsWithIds.put(R.id.tv_url_account_title, 94);
        sViewsWithIds.put(R.id.view_url_line2, 95);
        sViewsWithIds.put(R.id.tv_url_order_title, 96);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundView field holds a bound view that has no field in the base binding, and its
     * number is its slot in the array: mboundView23 is bindings[23].
     */
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView24;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView34;
    @NonNull
    private final android.widget.TextView mboundView48;
    @NonNull
    private final android.widget.TextView mboundView49;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView50;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and returns an array of 97 entries, matching the
     * highest slot used below, 96, plus one.
     */
    public FragmentRechargeAppDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 97, sIncludes, sViewsWithIds));
    }
    private FragmentRechargeAppDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 tells the base class how many observable registrations to keep: id 0 for the
        // LiveData and id 1 for the view model. The views follow in the order of the base class's
        // fields, and a view of the wrong type in a slot makes its cast throw ClassCastException.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[47]
            , (android.widget.Button) bindings[58]
            , (android.widget.Button) bindings[59]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[65]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[77]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[75]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[72]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
            , (android.view.View) bindings[62]
            , bindings[61] != null ? com.mt.jxf.databinding.CommentHeaderToolbarBinding.bind((android.view.View) bindings[61]) : null
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[91]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[94]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[96]
            , (android.widget.TextView) bindings[92]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[74]
            , (android.view.View) bindings[78]
            , (android.view.View) bindings[88]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[81]
            , (android.view.View) bindings[83]
            , (android.view.View) bindings[85]
            , (android.view.View) bindings[93]
            , (android.view.View) bindings[95]
            );
        // Clears the tag each bound view carried from the layout, which mapBindings used to find
        // the view's slot; afterwards the tag no longer points at binding data.
        this.aliImgSave.setTag(null);
        this.aliOrderLayout.setTag(null);
        this.aliSdv.setTag(null);
        this.btnConfirm.setTag(null);
        this.btnServiceCancel.setTag(null);
        this.depositProgressStep.setTag(null);
        this.digitalAddressLayout.setTag(null);
        this.digitalOrderLayout.setTag(null);
        this.digitalProtacol.setTag(null);
        this.ivHeadStatus.setTag(null);
        // These eight views are kept in this class rather than the base class, so they are
        // assigned here before their tags are cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView34 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView48 = (android.widget.TextView) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView49 = (android.widget.TextView) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView50 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[50];
        this.mboundView50.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.rlDepositDigital.setTag(null);
        this.tvActualAmountDigital.setTag(null);
        this.tvAliAccountNumTitle.setTag(null);
        this.tvAliOrderNo.setTag(null);
        this.tvAliOrderNoCopy.setTag(null);
        this.tvAliQrcodeTitle.setTag(null);
        this.tvAliWarn.setTag(null);
        this.tvAlipayAccount.setTag(null);
        this.tvAlipayAccountNumCopy.setTag(null);
        this.tvAlipayName.setTag(null);
        this.tvAlipayNameCopy.setTag(null);
        this.tvBankCopy.setTag(null);
        this.tvBankMaintain.setTag(null);
        this.tvBankName.setTag(null);
        this.tvBankNameCopy.setTag(null);
        this.tvBankUserName.setTag(null);
        this.tvBankcardNo.setTag(null);
        this.tvCountTime.setTag(null);
        this.tvCreateDigitalId.setTag(null);
        this.tvCreateId.setTag(null);
        this.tvCreateIdCopy.setTag(null);
        this.tvDigitalAddress.setTag(null);
        this.tvDigitalAddressCopy.setTag(null);
        this.tvDigitalCopy.setTag(null);
        this.tvDigitalTips.setTag(null);
        this.tvHeadStatus.setTag(null);
        this.tvMidCopy.setTag(null);
        this.tvMidCopyDigital.setTag(null);
        this.tvMoney.setTag(null);
        this.tvMoneyDigital.setTag(null);
        this.tvName.setTag(null);
        this.tvOrderStatus.setTag(null);
        this.tvRateDigital.setTag(null);
        this.tvTipsExpired.setTag(null);
        this.tvUrlAccount.setTag(null);
        this.tvUrlAccountCopy.setTag(null);
        this.tvUrlOrder.setTag(null);
        this.tvUrlOrderCopy.setTag(null);
        this.tvUrlType.setTag(null);
        this.tvUserNameCopy.setTag(null);
        this.viewLine.setTag(null);
        this.viewLineAli2.setTag(null);
        this.viewLineAli3.setTag(null);
        // Links the root view to this binding, so later lookups that start from the root find this
        // instance.
        setRootTag(root);
        // Sets only the full-rebind bit, so the first executeBindings pass runs every block.
        invalidateAll();
    }

    /**
     * Assigns 0x400 rather than OR-ing it in, which drops any property bits already pending.
     * Nothing is lost, because every mask tested in executeBindings contains 0x400.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings; the lock is released first, so the scheduled pass does not
        // wait on this thread.
        requestRebind();
    }

    /**
     * Reports true while any bit is set. That includes the -1 start value, which stays in place
     * until the constructor calls invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted. Any other id returns false so the caller knows this layout
     * has no such variable, and an object of the wrong class makes the cast throw.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RechargeDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RechargeDetailViewModel ViewModel) {
        // Moves the observation held under id 1 to the new view model, so its property notices now
        // reach onFieldChange. Passing null ends the observation.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every mask tested in executeBindings contains 0x2, so a new view model makes each
            // block read its getters again.
            mDirtyFlags |= 0x2L;
        }
        // Tells anything observing this binding itself that its viewModel variable changed; this
        // is separate from the rebind requested on the next line.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Routes a change notice to a handler by registration id. A handler returns true only after it
     * has set a dirty bit, and that is what leads the base class to request a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserInfo((androidx.lifecycle.LiveData<com.mt.jxf.data.model.accountcenter.account.entity.response.UserInfoResponse>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RechargeDetailViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData updates are reported with BR._all, so every new value sets 0x1. That makes the
     * 0x403 block read the login name again without touching other views.
     */
    private boolean onChangeViewModelUserInfo(androidx.lifecycle.LiveData<com.mt.jxf.data.model.accountcenter.account.entity.response.UserInfoResponse> ViewModelUserInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Turns a property id into its dirty bit. For example, notifyPropertyChanged(BR.payType) sets
     * 0x8, which reruns the blocks masked by 0x41e, 0x41a, 0x40e and 0x40a. An id not listed
     * returns false, and no rebind follows.
     */
    private boolean onChangeViewModel(com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RechargeDetailViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.expired) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.payType) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.orderType) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.detailData) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.rechargeRate) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.maintain) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.chargeTypeName) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.subType) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies the flags into a local and clears the field under the lock. A change that arrives
        // during this pass then sets fresh bits and gets its own pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their defaults (false, 0 or null) whenever the block that would
        // compute them is skipped or the view model is null, and in that state the defaults are
        // what gets written to the views.
        boolean viewModelPayTypeEqInt1 = false;
        boolean viewModelPayTypeEqInt2 = false;
        boolean viewModelPayTypeEqInt3 = false;
        java.lang.String headStatusText = null;
        java.lang.String viewModelSubType = null;
        java.lang.String viewModelUserInfoGetValueLoginname = null;
        java.lang.String detailDataToAddress = null;
        java.lang.String rechargeRateText = null;
        java.lang.String viewModelChargeTypeName = null;
        java.lang.String detailDataBankOwner = null;
        java.lang.String detailDataMerchantOrderId = null;
        boolean viewModelMaintain = false;
        int viewModelPayType = 0;
        boolean hasBankNum = false;
        int viewModelOrderType = 0;
        Drawable digitalAddressLayoutForeground = null;
        java.lang.String detailDataBankCodeName = null;
        java.lang.String detailDataAccountName = null;
        java.lang.String detailDataUsdtAmount = null;
        java.lang.String actualAmountText = null;
        boolean hasImgUrl = false;
        java.lang.String detailDataProtocol = null;
        Drawable aliOrderLayoutForeground = null;
        java.lang.String detailDataBankNum = null;
        java.lang.String payAmountText = null;
        boolean viewModelOrderTypeEqInt0 = false;
        boolean viewModelExpired = false;
        // Reads the field once, so the whole pass uses the same view model even if setViewModel
        // runs at the same time.
        RechargeDetailViewModel viewModel = mViewModel;

        // 0x7ff covers all eleven low bits. When none is set, the pass only evaluates the derived
        // conditions below, all of which depend on bits that are clear.
        if ((dirtyFlags & 0x7ffL) != 0) {

                // 0x482 combines the full-rebind, view-model and maintain bits. The same mask
                // guards the write to tvBankMaintain further down.
                if ((dirtyFlags & 0x482L) != 0) {
                        if (viewModel != null) {
                            viewModelMaintain = viewModel.isMaintain();
                        }
                }
                if ((dirtyFlags & 0x502L) != 0) {
                        if (viewModel != null) {
                            viewModelChargeTypeName = viewModel.getChargeTypeName();
                        }
                }
                // Runs on a full rebind, on a new view model, or when the LiveData emits.
                if ((dirtyFlags & 0x403L) != 0) {
                        LiveData<UserInfoResponse> viewModelUserInfo = null;
                        UserInfoResponse viewModelUserInfoGetValue = null;

                        if (viewModel != null) {
                            viewModelUserInfo = viewModel.getUserInfo();
                        }
                        // Moves the id-0 observation to whichever LiveData the current view model
                        // returns. If the view model is null, null is passed and the old LiveData
                        // stops being watched.
                        updateLiveDataRegistration(0, viewModelUserInfo);

                        if (viewModelUserInfo != null) {
                            viewModelUserInfoGetValue = viewModelUserInfo.getValue();
                        }
                        // The login name stays null when the LiveData or its current value is
                        // null, and that null is written to tvUrlAccount.
                        if (viewModelUserInfoGetValue != null) {
                            viewModelUserInfoGetValueLoginname = viewModelUserInfoGetValue.getLoginname();
                        }
                }
                // Every order detail field is read together under 0x422, so a change to any one of
                // them refreshes all the detail views.
                if ((dirtyFlags & 0x422L) != 0) {
                        CreateOrderDetailBean viewModelDetailData = null;
                        java.lang.String detailDataImgUrl = null;
                        java.lang.String detailDataRmbAmount = null;
                        java.lang.Integer detailDataPayAmount = null;

                        if (viewModel != null) {
                            viewModelDetailData = viewModel.getDetailData();
                        }
                        if (viewModelDetailData != null) {
                                detailDataProtocol = viewModelDetailData.getProtocol();
                                detailDataRmbAmount = viewModelDetailData.getRmbAmount();
                                detailDataBankCodeName = viewModelDetailData.getBankCodeName();
                                detailDataImgUrl = viewModelDetailData.getImgUrl();
                                detailDataBankOwner = viewModelDetailData.getBankOwner();
                                detailDataMerchantOrderId = viewModelDetailData.getMerchantOrderId();
                                detailDataBankNum = viewModelDetailData.getBankNum();
                                detailDataAccountName = viewModelDetailData.getAccountName();
                                detailDataUsdtAmount = viewModelDetailData.getUsdtAmount();
                                detailDataPayAmount = viewModelDetailData.getPayAmount();
                                detailDataToAddress = viewModelDetailData.getToAddress();
                        }

                        // Java string concatenation turns a null operand into the literal text
                        // null. With no detail data, the amount texts therefore end in null rather
                        // than staying empty.
                        java.lang.String actualAmountPrefix = "\u5b9e\u9645\u5230\u8d26:" + detailDataRmbAmount;
                        // TextUtils.isEmpty treats null and "" the same way, so hasImgUrl and
                        // hasBankNum are false both when the detail is missing and when the field
                        // is blank.
                        boolean imgUrlEmpty = TextUtils.isEmpty(detailDataImgUrl);
                        boolean bankNumEmpty = TextUtils.isEmpty(detailDataBankNum);
                        payAmountText = "\u00a5" + detailDataPayAmount;
                        actualAmountText = actualAmountPrefix + "CNY";
                        hasImgUrl = !imgUrlEmpty;
                        hasBankNum = !bankNumEmpty;
                }
                // Computes orderType == 0 for a full rebind, a new view model or an orderType
                // change. The result feeds mboundView50 and, in some cases, mboundView6.
                if ((dirtyFlags & 0x412L) != 0) {
                        if (viewModel != null) {
                            viewModelOrderType = viewModel.getOrderType();
                        }
                        viewModelOrderTypeEqInt0 = viewModelOrderType == 0;
                }
                if ((dirtyFlags & 0x602L) != 0) {
                        if (viewModel != null) {
                            viewModelSubType = viewModel.getSubType();
                        }
                }
                // expired is also read when only payType or orderType changed (0x8, 0x10), because
                // the button and status adapters below take payType and expired together.
                if ((dirtyFlags & 0x40eL) != 0) {
                        if (viewModel != null) {
                            viewModelExpired = viewModel.isExpired();
                        }
                        // Marks which expired branch was taken, on the local copy only.
                        if ((dirtyFlags & 0x406L) != 0) {
                                if (viewModelExpired) {
                                        dirtyFlags |= 0x540000L;
                                }
                                else {
                                        dirtyFlags |= 0x2a0000L;
                                }
                        }
                        // The existing comment names the goal. The drawable is looked up from each
                        // layout's own context, so the resource resolves for that view's theme.
                        if ((dirtyFlags & 0x406L) != 0) {
                                // the order panels are dimmed once the order has expired
                                digitalAddressLayoutForeground = viewModelExpired
                                        ? AppCompatResources.getDrawable(digitalAddressLayout.getContext(), R.drawable.shape_cc000000_r6)
                                        : AppCompatResources.getDrawable(digitalAddressLayout.getContext(), R.drawable.shape_transparent);
                                aliOrderLayoutForeground = viewModelExpired
                                        ? AppCompatResources.getDrawable(aliOrderLayout.getContext(), R.drawable.shape_cc000000_r6)
                                        : AppCompatResources.getDrawable(aliOrderLayout.getContext(), R.drawable.shape_transparent);
                                // Picks one of two fixed strings according to expired; the text is
                                // written to tvHeadStatus along with a colour that also depends on
                                // expired.
                                headStatusText = viewModelExpired
                                        ? "\u5c0a\u8d35\u7684\u4f1a\u5458\uff0c\u60a8\u7684\u8ba2\u5355\u5df2\u53d6\u6d88"
                                        : "\u5c0a\u8d35\u7684\u4f1a\u5458\uff0c\u60a8\u7684\u8ba2\u5355\u5df2\u521b\u5efa";
                        }
                }
                // Builds the rate line from a fixed prefix, the view model's rate and a CNY
                // suffix. A null rate shows up as the text null.
                if ((dirtyFlags & 0x442L) != 0) {
                        java.lang.String viewModelRechargeRate = null;

                        if (viewModel != null) {
                            viewModelRechargeRate = viewModel.getRechargeRate();
                        }
                        java.lang.String rechargeRatePrefix = "\u53c2\u8003\u6c47\u7387: 1USDT=" + viewModelRechargeRate;
                        rechargeRateText = rechargeRatePrefix + "CNY";
                }
                // payType is read for any of the bits 0x2, 0x4, 0x8 or 0x10, because the
                // expired-based and orderType-based blocks both use it.
                if ((dirtyFlags & 0x41eL) != 0) {
                        if (viewModel != null) {
                            viewModelPayType = viewModel.getPayType();
                        }
                        // 0x41a means a full rebind, a new view model, a payType change or an
                        // orderType change. These are the triggers for the order-panel visibility.
                        if ((dirtyFlags & 0x41aL) != 0) {
                                viewModelPayTypeEqInt1 = viewModelPayType == 1;
                                viewModelPayTypeEqInt3 = viewModelPayType == 3;

                                // For payType 1, the bits set include 0x4000; for payType 3,
                                // 0x10000000; for payType 2, 0x4000000 below. Each of these later
                                // makes the mask test 0x14004000 pass, so orderType is read again.
                                if (viewModelPayTypeEqInt1) {
                                        dirtyFlags |= 0x5000L;
                                }
                                else {
                                        dirtyFlags |= 0x2800L;
                                }
                                if (viewModelPayTypeEqInt3) {
                                        dirtyFlags |= 0x10000000L;
                                }
                                else {
                                        dirtyFlags |= 0x8000000L;
                                }
                        }
                        // Computed whenever this block runs, because both viewLine (0x40e) and the
                        // panel visibility (0x41a) depend on it.
                        viewModelPayTypeEqInt2 = viewModelPayType == 2;
                        if ((dirtyFlags & 0x40eL) != 0) {
                                if (viewModelPayTypeEqInt2) {
                                        dirtyFlags |= 0x1000000L;
                                }
                                else {
                                        dirtyFlags |= 0x800000L;
                                }
                        }
                        if ((dirtyFlags & 0x41aL) != 0) {
                                if (viewModelPayTypeEqInt2) {
                                        dirtyFlags |= 0x4000000L;
                                }
                                else {
                                        dirtyFlags |= 0x2000000L;
                                }
                        }
                }
        }
        // True for payType 1 or 2. Otherwise bit 0x8000 is set, which makes the check further down
        // work out orderType == 0 again.
        boolean payTypeEqInt1OrEqInt2 = false;
        if ((dirtyFlags & 0x41aL) != 0) {
                payTypeEqInt1OrEqInt2 = viewModelPayTypeEqInt1 ? true : viewModelPayTypeEqInt2;
                if (payTypeEqInt1OrEqInt2) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
        }
        boolean viewModelOrderTypeNotEqInt0 = false;
        // Runs only for payType 1, 2 or 3 (their branch bits). For example, payType 2 with
        // orderType 5 reads orderType again and gives true.
        if ((dirtyFlags & 0x14004000L) != 0) {
                if (viewModel != null) {
                    viewModelOrderType = viewModel.getOrderType();
                }
                viewModelOrderTypeNotEqInt0 = viewModelOrderType != 0;
        }
        // True only when this pass covers 0x40e, payType is 2 and the order has expired; in every
        // other case the view gets false.
        boolean viewLineGone = ((dirtyFlags & 0x40eL) != 0 && viewModelPayTypeEqInt2) ? viewModelExpired : false;
        boolean bankOrderVisible = false;
        boolean aliOrderVisible = false;
        // The bank panel gets true for payType 1 with a non-zero orderType, and the Alipay panel
        // for payType 2 with a non-zero orderType.
        if ((dirtyFlags & 0x41aL) != 0) {
                bankOrderVisible = viewModelPayTypeEqInt1 ? viewModelOrderTypeNotEqInt0 : false;
                aliOrderVisible = viewModelPayTypeEqInt2 ? viewModelOrderTypeNotEqInt0 : false;
                // From here on the flag means payType 3 with a non-zero orderType, and it feeds
                // digitalOrderLayout and rlDepositDigital. For example, payType 3 with orderType 5
                // stays true, while payType 2 with orderType 5 becomes false.
                if (!viewModelPayTypeEqInt3) {
                        viewModelOrderTypeNotEqInt0 = false;
                }
        }
        else {
                // The two views that read this flag are written only under 0x41a, so the false set
                // here never reaches them.
                viewModelOrderTypeNotEqInt0 = false;
        }
        // Bit 0x8000 was set only when payType is neither 1 nor 2. In that case orderType == 0 is
        // worked out again from the view model, or from the value read earlier when the view model
        // is null.
        if ((dirtyFlags & 0x8000L) != 0) {
                viewModelOrderTypeEqInt0 = (viewModel != null ? viewModel.getOrderType() : viewModelOrderType) == 0;
        }
        // Copied before the overwrite below, so mboundView50 gets the plain orderType == 0 while
        // mboundView6 gets the adjusted value. For example, payType 3 with orderType 4 gives false
        // to both.
        boolean mboundView50Visible = viewModelOrderTypeEqInt0;
        // For payType 1 or 2, mboundView6 is passed true whatever the orderType. For payType 3 it
        // keeps orderType == 0.
        if ((dirtyFlags & 0x41aL) != 0) {
                if (payTypeEqInt1OrEqInt2) {
                        viewModelOrderTypeEqInt0 = true;
                }
        }
        else {
                viewModelOrderTypeEqInt0 = false;
        }
        // batch finished
        if ((dirtyFlags & 0x422L) != 0) {
            BindingsKt.setVisibleUnless(this.aliImgSave, hasImgUrl);
            BindingsKt.setVisibleUnless(this.aliSdv, hasImgUrl);
            TextViewBindingAdapter.setText(this.digitalProtacol, detailDataProtocol);
            TextViewBindingAdapter.setText(this.tvActualAmountDigital, actualAmountText);
            BindingsKt.setVisibleUnless(this.tvAliAccountNumTitle, hasBankNum);
            TextViewBindingAdapter.setText(this.tvAliOrderNo, detailDataMerchantOrderId);
            BindingsKt.setVisibleUnless(this.tvAliQrcodeTitle, hasImgUrl);
            BindingsKt.setVisibleUnless(this.tvAlipayAccount, hasBankNum);
            // tvAlipayAccount gets a visibility driven by hasBankNum as well as its text, the bank
            // number.
            TextViewBindingAdapter.setText(this.tvAlipayAccount, detailDataBankNum);
            BindingsKt.setVisibleUnless(this.tvAlipayAccountNumCopy, hasBankNum);
            TextViewBindingAdapter.setText(this.tvAlipayName, detailDataBankOwner);
            TextViewBindingAdapter.setText(this.tvBankName, detailDataBankCodeName);
            TextViewBindingAdapter.setText(this.tvBankUserName, detailDataBankOwner);
            TextViewBindingAdapter.setText(this.tvBankcardNo, detailDataBankNum);
            TextViewBindingAdapter.setText(this.tvCreateDigitalId, detailDataMerchantOrderId);
            TextViewBindingAdapter.setText(this.tvCreateId, detailDataMerchantOrderId);
            TextViewBindingAdapter.setText(this.tvDigitalAddress, detailDataToAddress);
            TextViewBindingAdapter.setText(this.tvMoney, payAmountText);
            TextViewBindingAdapter.setText(this.tvMoneyDigital, detailDataUsdtAmount);
            TextViewBindingAdapter.setText(this.tvName, detailDataAccountName);
            TextViewBindingAdapter.setText(this.tvUrlOrder, detailDataMerchantOrderId);
            BindingsKt.setVisibleUnless(this.viewLineAli2, hasBankNum);
            BindingsKt.setVisibleUnless(this.viewLineAli3, hasImgUrl);
        }
        // Everything in this block depends only on expired; the foregrounds are skipped below API
        // 23, which leaves the earlier foreground in place.
        if ((dirtyFlags & 0x406L) != 0) {
            // api target 23
            if (ViewDataBinding.getBuildSdkInt() >= 23) {

                this.aliOrderLayout.setForeground(aliOrderLayoutForeground);
                this.digitalAddressLayout.setForeground(digitalAddressLayoutForeground);
            }
            BindingsKt.setVisibleUnless(this.ivHeadStatus, viewModelExpired);
            BindingsKt.setVisibleUnless(this.mboundView23, viewModelExpired);
            BindingsKt.setVisibleUnless(this.mboundView48, viewModelExpired);
            BindingsKt.setGoneWhen(this.tvCountTime, viewModelExpired);
            TextViewBindingAdapter.setText(this.tvHeadStatus, headStatusText);
            ViewBindingAdapterKt.bindStatusTextColor(this.tvHeadStatus, viewModelExpired);
            BindingsKt.setVisibleUnless(this.tvTipsExpired, viewModelExpired);
        }
        // Each of these adapters receives payType and expired together, which is why the block
        // runs when either bit is set.
        if ((dirtyFlags & 0x40eL) != 0) {
            ViewBindingAdapterKt.bindPayButtonText(this.btnConfirm, viewModelPayType, viewModelExpired);
            ViewBindingAdapterKt.bindCancelTypeText(this.btnServiceCancel, viewModelPayType, viewModelExpired);
            ViewBindingAdapterKt.bindOrderTypeTips(this.tvOrderStatus, viewModelPayType, viewModelExpired);
            BindingsKt.setGoneWhen(this.viewLine, viewLineGone);
        }
        // 0x40a is the full-rebind, view-model and payType bits. tvDigitalTips gets its visibility
        // here and its text from subType under 0x602 further down.
        if ((dirtyFlags & 0x40aL) != 0) {
            BindingsKt.setVisibleUnless(this.depositProgressStep, payTypeEqInt1OrEqInt2);
            BindingsKt.setVisibleUnless(this.tvAliWarn, viewModelPayTypeEqInt2);
            BindingsKt.setVisibleUnless(this.tvDigitalTips, viewModelPayTypeEqInt3);
        }
        // Writes the panel visibilities worked out above from the payType and orderType
        // combinations.
        if ((dirtyFlags & 0x41aL) != 0) {
            BindingsKt.setVisibleUnless(this.digitalOrderLayout, viewModelOrderTypeNotEqInt0);
            BindingsKt.setVisibleUnless(this.mboundView24, bankOrderVisible);
            BindingsKt.setVisibleUnless(this.mboundView34, aliOrderVisible);
            BindingsKt.setVisibleUnless(this.mboundView6, viewModelOrderTypeEqInt0);
            BindingsKt.setVisibleUnless(this.rlDepositDigital, viewModelOrderTypeNotEqInt0);
        }
        // Runs only on a full rebind, because these bindings use a string resource and links
        // between views rather than view-model values.
        if ((dirtyFlags & 0x400L) != 0) {
            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindHtmlText(this.mboundView49, this.mboundView49.getResources().getString(R.string.deposit_ali_warn_3));
            // Connects each copy view to the text view it copies from. For example, tvBankCopy
            // takes its text from tvBankcardNo, whose text the detail block sets.
            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindCopyTextFromView(this.tvAliOrderNoCopy, this.tvAliOrderNo);
            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindCopyTextFromView(this.tvAlipayAccountNumCopy, this.tvAlipayAccount);
            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindCopyTextFromView(this.tvAlipayNameCopy, this.tvAlipayName);
            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindCopyTextFromView(this.tvBankCopy, this.tvBankcardNo);
            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindCopyTextFromView(this.tvBankNameCopy, this.tvBankName);
            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindCopyTextFromView(this.tvCreateIdCopy, this.tvCreateId);
            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindCopyTextFromView(this.tvDigitalAddressCopy, this.tvDigitalAddress);
            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindCopyTextFromView(this.tvDigitalCopy, this.tvCreateDigitalId);
            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindCopyTextFromView(this.tvMidCopy, this.tvName);
            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindCopyTextFromView(this.tvMidCopyDigital, this.tvMoneyDigital);
            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindCopyTextFromView(this.tvUrlAccountCopy, this.tvUrlAccount);
            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindCopyTextFromView(this.tvUrlOrderCopy, this.tvUrlOrder);
            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindCopyTextFromView(this.tvUserNameCopy, this.tvBankUserName);
        }
        // Uses the value copied before the payType adjustment, so this panel follows orderType ==
        // 0 alone.
        if ((dirtyFlags & 0x412L) != 0) {
            BindingsKt.setVisibleUnless(this.mboundView50, mboundView50Visible);
        }
        // tvBankMaintain gets its visibility from the maintain flag, which is false when the view
        // model is null.
        if ((dirtyFlags & 0x482L) != 0) {
            BindingsKt.setVisibleUnless(this.tvBankMaintain, viewModelMaintain);
        }
        // Gives the USDT tip text its subType. A null subType is passed on to the adapter
        // unchanged.
        if ((dirtyFlags & 0x602L) != 0) {
            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindUsdtTextTips(this.tvDigitalTips, viewModelSubType);
        }
        // Writes the rate text built in the 0x442 block; a full rebind, a new view model or a rate
        // change triggers it.
        if ((dirtyFlags & 0x442L) != 0) {
            TextViewBindingAdapter.setText(this.tvRateDigital, rechargeRateText);
        }
        // The login name comes from the LiveData value read under the same 0x403 mask, so the text
        // refreshes on each emission.
        if ((dirtyFlags & 0x403L) != 0) {
            TextViewBindingAdapter.setText(this.tvUrlAccount, viewModelUserInfoGetValueLoginname);
        }
        // Shows the charge type name, which is read only when the 0x502 bits are set and is null
        // when the view model is null.
        if ((dirtyFlags & 0x502L) != 0) {
            TextViewBindingAdapter.setText(this.tvUrlType, viewModelChargeTypeName);
        }
    }

}
