/*
 * Binds a withdrawal detail screen to a WithdrawUnconfirmedDetailResponse. The constructor maps
 * the inflated view tree into a 39-slot array, passes those views up to the superclass and clears
 * their tags, then calls invalidateAll. setDetail raises bit 0x2 in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the flags under the instance lock, reads the
 * detail's getters once, and pushes the values through WithdrawDetailBindingAdapters and
 * TextViewBindingAdapter. The copy actions are wired only when bit 0x4 is present, and only
 * invalidateAll sets that bit.
 */
package com.mt.jxf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.BR;
import com.mt.jxf.R;

public class FragmentWithdrawDetailBindingImpl extends FragmentWithdrawDetailBinding  {

    /**
     * Null, so mapBindings gets no included-layout table; the header at slot 24 is instead bound
     * from its plain view inside the private constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives views that carry no binding expression fixed slots 24 to 38 in the bindings array;
     * slots 0 to 23 are the views whose tags the private constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 24 is the title view, which the constructor wraps with
        // CommentHeaderToolbarBinding.bind instead of casting it like the other slots.
        sViewsWithIds.put(R.id.title, 24);
        sViewsWithIds.put(R.id.statusBar, 25);
        sViewsWithIds.put(R.id.countTimerView, 26);
        sViewsWithIds.put(R.id.tv_title1, 27);
        sViewsWithIds.put(R.id.detail_divider, 28);
        sViewsWithIds.put(R.id.withdrawal_time, 29);
        sViewsWithIds.put(R.id.tv_create_time_name, 30);
        sViewsWithIds.put(R.id.withdrawal_id, 31);
        sViewsWithIds.put(R.id.tv_create_id_name, 32);
        sViewsWithIds.put(R.id.rl_tikuan_jine, 33);
        sViewsWithIds.put(R.id.tv_label, 34);
        sViewsWithIds.put(R.id.tv_part_3_title, 35);
        sViewsWithIds.put(R.id.v_top, 36);
        sViewsWithIds.put(R.id.tv_chai_fen_title, 37);
        sViewsWithIds.put(R.id.tv_fen_pi_title, 38);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks root once and fills an array of 39 slots (indexes 0 to 38), which the
     * private constructor then reads purely by index.
     */
    public FragmentWithdrawDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 is the local field count, giving one observable slot, index 0, which onFieldChange
     * routes to onChangeViewModel. Slot 24 is null-checked before binding, so a missing title view
     * yields a null toolbar binding rather than an exception; every other slot is cast directly.
     */
    private FragmentWithdrawDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[21]
            , (com.mt.jxf.ui.widget.CountTimerView) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.RelativeLayout) bindings[33]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[17]
            , (android.view.View) bindings[25]
            , bindings[24] != null ? com.mt.jxf.databinding.CommentHeaderToolbarBinding.bind((android.view.View) bindings[24]) : null
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[36]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[29]
            );
        // Clears the tag on each view in slots 0 to 23, including the root at slot 0 below, so
        // none keeps the tag that mapBindings read.
        this.btnConfirm.setTag(null);
        this.btnServiceOnline.setTag(null);
        this.btnWait.setTag(null);
        this.llAlipayDetail.setTag(null);
        this.llBankDetail.setTag(null);
        this.llDuoPi.setTag(null);
        this.llPaymentInfo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlFenBi.setTag(null);
        this.sdvQRCode.setTag(null);
        this.tvAlipayName.setTag(null);
        this.tvAmount.setTag(null);
        this.tvBankName.setTag(null);
        this.tvBankcardName.setTag(null);
        this.tvBankcardNo.setTag(null);
        this.tvCopy.setTag(null);
        this.tvCreateId.setTag(null);
        this.tvCreateTime.setTag(null);
        this.tvHeadDes.setTag(null);
        this.tvHeadDesEnsure.setTag(null);
        this.tvHeadStatus.setTag(null);
        this.tvMidCopy.setTag(null);
        this.tvMidTitle.setTag(null);
        this.tvMoney.setTag(null);
        // setRootTag comes after mapping so the root view refers back to this binding;
        // invalidateAll then marks the binding dirty and schedules the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags with 0x4, the only bit that makes executeBindings wire
     * the copy views; 0x4 also passes the 0x6 test, so every detail-driven view is rebound as
     * well, even while mDetail is null.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True for any set bit, including 0x1 from a view-model change, which executeBindings clears
     * without binding anything for it.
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
     * Dispatches on the BR id and returns false for any id this layout does not declare. A
     * non-null variable of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.detail == variableId) {
            setDetail((com.mt.jxf.data.model.rechargewithdraw.entity.response.WithdrawUnconfirmedDetailResponse) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.WithdrawDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference before raising 0x2 so the next executeBindings reads the new value;
     * notifyPropertyChanged informs observers of this binding, and requestRebind schedules the
     * pass.
     */
    @Override
    public void setDetail(@Nullable com.mt.jxf.data.model.rechargewithdraw.entity.response.WithdrawUnconfirmedDetailResponse Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }
    /**
     * Only stores the reference: no dirty bit, notification or rebind follows, and executeBindings
     * never reads mViewModel.
     */
    @Override
    public void setViewModel(@Nullable com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.WithdrawDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * Only local field 0 exists; any other id returns false, meaning nothing was invalidated.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.WithdrawDetailViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, a whole-object change, sets bit 0x1 and returns true; a change to a single
     * field returns false, so no rebind follows.
     */
    private boolean onChangeViewModel(com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.WithdrawDetailViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock and then works on the copy, so a setter running
     * during the pass sets fresh bits for the next pass instead of having them wiped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mDetail once into a local so every view in this pass is filled from the same
        // object, even if setDetail runs meanwhile.
        com.mt.jxf.data.model.rechargewithdraw.entity.response.WithdrawUnconfirmedDetailResponse detail = mDetail;
        java.lang.String detailAccountName = null;
        java.lang.String detailImgUrl = null;
        java.lang.String detailAccountNo = null;
        java.lang.String detailBankName = null;
        java.lang.String detailFormattedAmount = null;
        java.util.List<java.lang.String> detailPaymentDetail = null;
        java.lang.String detailMerchantOrderId = null;
        java.lang.String detailCreateTime = null;

        // Mask 0x6 covers detail (0x2) and full invalidation (0x4). For example, the constructor
        // leaves 0x4, and 0x4 & 0x6 = 0x4 is non-zero, so the first pass fills every view. With a
        // null detail the getters are skipped, each text view below gets null, and the adapters
        // taking the whole detail get null too.
        if ((dirtyFlags & 0x6L) != 0) {
            if (detail != null) {
                detailAccountName = detail.getAccountName();
                detailImgUrl = detail.getImgUrl();
                detailAccountNo = detail.getAccountNo();
                detailBankName = detail.getBankName();
                detailFormattedAmount = detail.getFormattedAmount();
                detailPaymentDetail = detail.getPaymentDetail();
                detailMerchantOrderId = detail.getMerchantOrderId();
                detailCreateTime = detail.getCreateTime();
            }
        }
        // detailAccountName feeds both tvAlipayName and tvBankcardName, and detailFormattedAmount
        // feeds both tvAmount and tvMoney, so each getter runs at most once per pass.
        if ((dirtyFlags & 0x6L) != 0) {
            com.mt.jxf.ui.mine.rechargewithdraw.withdraw.bindingadapters.WithdrawDetailBindingAdapters.showConfirmButton(this.btnConfirm, detail);
            com.mt.jxf.ui.mine.rechargewithdraw.withdraw.bindingadapters.WithdrawDetailBindingAdapters.showServiceButton(this.btnServiceOnline, detail);
            com.mt.jxf.ui.mine.rechargewithdraw.withdraw.bindingadapters.WithdrawDetailBindingAdapters.showWaitButton(this.btnWait, detail);
            com.mt.jxf.ui.mine.rechargewithdraw.withdraw.bindingadapters.WithdrawDetailBindingAdapters.showAlipayDetail(this.llAlipayDetail, detail);
            com.mt.jxf.ui.mine.rechargewithdraw.withdraw.bindingadapters.WithdrawDetailBindingAdapters.showBankDetail(this.llBankDetail, detail);
            com.mt.jxf.ui.mine.rechargewithdraw.withdraw.bindingadapters.WithdrawDetailBindingAdapters.showSplitDetail(this.llDuoPi, detail);
            com.mt.jxf.ui.mine.rechargewithdraw.withdraw.bindingadapters.WithdrawDetailBindingAdapters.showPaymentInfoSection(this.llPaymentInfo, detail);
            com.mt.jxf.ui.mine.rechargewithdraw.withdraw.bindingadapters.WithdrawDetailBindingAdapters.setSplitPaymentList(this.rlFenBi, detailPaymentDetail);
            com.mt.jxf.ui.mine.rechargewithdraw.withdraw.bindingadapters.WithdrawDetailBindingAdapters.setQrCodeUrl(this.sdvQRCode, detailImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlipayName, detailAccountName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, detailFormattedAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankName, detailBankName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankcardName, detailAccountName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankcardNo, detailAccountNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateId, detailMerchantOrderId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateTime, detailCreateTime);
            com.mt.jxf.ui.mine.rechargewithdraw.withdraw.bindingadapters.WithdrawDetailBindingAdapters.setWithdrawDescription(this.tvHeadDes, detail);
            com.mt.jxf.ui.mine.rechargewithdraw.withdraw.bindingadapters.WithdrawDetailBindingAdapters.showEnsureReminder(this.tvHeadDesEnsure, detail);
            com.mt.jxf.ui.mine.rechargewithdraw.withdraw.bindingadapters.WithdrawDetailBindingAdapters.withdrawStatusTitle(this.tvHeadStatus, detail);
            com.mt.jxf.ui.mine.rechargewithdraw.withdraw.bindingadapters.WithdrawDetailBindingAdapters.setWithdrawAmountTitle(this.tvMidTitle, detail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, detailFormattedAmount);
        }
        // Runs only after invalidateAll: setDetail sets just 0x2, and 0x2 & 0x4 = 0, so this
        // pairing of tvCopy with tvCreateId and of tvMidCopy with tvMoney is not repeated on
        // detail changes.
        if ((dirtyFlags & 0x4L) != 0) {
                com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindCopyTextFromView(this.tvCopy, tvCreateId);
                com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindCopyTextFromView(this.tvMidCopy, this.tvMoney);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): detail
        flag 2 (0x4L): null
    flag mapping end*/
}
