/*
 * Keeps the deposit record detail screen in step with a RecordDetailViewModel. Setting the view
 * model registers it as observable slot 2. Each rebind reads the view model's model and
 * depositRecordModel StateFlows and registers them as slots 0 and 1, so a new value from either
 * flow marks its own dirty bit through onFieldChange. executeBindings takes and clears the pending
 * bits, then uses masks to refresh only the views that depend on what changed: status, order
 * number and amount label from the model; dates, fees, rate and image from the deposit record; and
 * the amount and type lines from both.
 */
package com.mt.jxf.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter;
import com.mt.jxf.BR;
import com.mt.jxf.R;
import com.mt.jxf.data.model.accountcenter.account.entity.response.BaseRecordModel;
import com.mt.jxf.data.model.accountcenter.account.entity.response.DepositRecordModel;
import com.mt.jxf.data.model.accountcenter.account.entity.response.WithdrawalRecordModel;
import com.mt.jxf.ui.databinding.ViewBindingAdapterKt;
import com.mt.jxf.ui.mine.recordquery.detail.RecordDetailViewModel;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Suppresses the unchecked warnings from the StateFlow casts in onFieldChange.
 */
@SuppressWarnings("unchecked")
public class FragmentDepositRecordDetailBindingImpl extends FragmentDepositRecordDetailBinding  {

    /**
     * sViewsWithIds maps view ids to slots 22 through 32 of the array that mapBindings fills;
     * slots 0 through 21 are filled from tagged views instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 22);
        sViewsWithIds.put(R.id.contentContainer, 23);
        sViewsWithIds.put(R.id.tv_middle_status, 24);
        sViewsWithIds.put(R.id.tv_withdrawal_amount_name, 25);
        sViewsWithIds.put(R.id.tv_promo_amount, 26);
        sViewsWithIds.put(R.id.tv_success_date, 27);
        sViewsWithIds.put(R.id.tv_create_date, 28);
        sViewsWithIds.put(R.id.tv_note, 29);
        sViewsWithIds.put(R.id.tv_order_number, 30);
        sViewsWithIds.put(R.id.tv_withdraw_copy, 31);
        sViewsWithIds.put(R.id.connect_service, 32);
    }
    /**
     * The root ConstraintLayout (slot 0) and the detail image (slot 1) have no public field in the
     * base class, so this class holds them privately.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    /**
     * mapBindings walks the view tree from root and returns 33 entries, indexes 0 through 32,
     * which the private constructor hands out by position.
     */
    public FragmentDepositRecordDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentDepositRecordDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable slots: 0 for the model flow, 1 for the deposit record
        // flow and 2 for the view model, matching the cases in onFieldChange. Each cast index must
        // match the slot mapBindings gave that view, and the argument order must match the base
        // constructor's parameters.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate the expression-bound views, so no marker
        // is left on them once they are bound.
        this.cancelOrderBtn.setTag(null);
        this.createStepTimeTv.setTag(null);
        this.llOrderStatus.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvHandleFee.setTag(null);
        this.tvNetFee.setTag(null);
        this.tvReceiveDate.setTag(null);
        this.tvReceiveDateName.setTag(null);
        this.tvUsdtRate.setTag(null);
        this.tvWithdrawCreateDate.setTag(null);
        this.tvWithdrawHandleFee.setTag(null);
        this.tvWithdrawNetFee.setTag(null);
        this.tvWithdrawNote.setTag(null);
        this.tvWithdrawOrderNumber.setTag(null);
        this.tvWithdrawPromoAmount.setTag(null);
        this.tvWithdrawStatus.setTag(null);
        this.tvWithdrawSuccessDate.setTag(null);
        this.tvWithdrawUsdtRate.setTag(null);
        this.tvWithdrawalAmount.setTag(null);
        this.tvWithdrawalTitle.setTag(null);
        this.tvWithdrawalType.setTag(null);
        // Records this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty so that the first pass fills every view, even before any variable
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough because every mask in executeBindings (0x15, 0x16, 0x17)
                // includes it; the channel and status branch bits are added during the pass.
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with all bits set, so a fresh instance reports pending work until
            // the first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Matching is by BR id, and a value of the wrong class throws ClassCastException at the
        // cast. Unknown ids return false, so the caller can tell that the variable does not belong
        // to this layout.
        if (BR.withdrawalRecordModel == variableId) {
            setWithdrawalRecordModel((WithdrawalRecordModel) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((RecordDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setWithdrawalRecordModel(@Nullable WithdrawalRecordModel withdrawalRecordModel) {
        this.mWithdrawalRecordModel = withdrawalRecordModel;
    }

    @Override
    public void setViewModel(@Nullable RecordDetailViewModel viewModel) {
        // Moves the slot 2 listener from the old view model to this one, so property changes on
        // the old one no longer mark this binding dirty.
        updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 falls inside masks 0x15, 0x16 and 0x17, so a new view model refreshes every
            // bound view and re-reads both flows.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners that observe this binding itself that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number used at registration: 0 and 1 from
        // updateStateFlowRegistration and 2 from updateRegistration. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelModel((StateFlow<BaseRecordModel>) object, fieldId);
            case 1 :
                return onChangeViewModelDepositRecordModel((StateFlow<DepositRecordModel>) object, fieldId);
            case 2 :
                return onChangeViewModel((RecordDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelModel(StateFlow<BaseRecordModel> ViewModelModel, int fieldId) {
        // Only a whole-object change (BR._all) sets the model bit. Returning true lets the
        // superclass schedule a rebind, while false leaves the views alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Applies the same rule to the deposit record flow, setting 0x2.
     */
    private boolean onChangeViewModelDepositRecordModel(StateFlow<DepositRecordModel> ViewModelDepositRecordModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A BR._all change on the view model sets 0x4, the same bit setViewModel sets, so all three
     * masks run again.
     */
    private boolean onChangeViewModel(RecordDetailViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives mid-pass sets
        // fresh bits and schedules another pass instead of being erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works with a single view model, even if
        // setViewModel runs meanwhile.
        RecordDetailViewModel viewModel = mViewModel;
        int placeholder = 0;
        BaseRecordModel viewModelModel = null;
        DepositRecordModel viewModelDepositRecordModel = null;
        StateFlow<BaseRecordModel> viewModelModel1 = null;
        StateFlow<DepositRecordModel> viewModelDepositRecordModel1 = null;
        String viewModelModelAmountStr = null;
        String viewModelModelStatusStr = null;
        String viewModelModelOrderNo = null;
        String viewModelModelTitle = null;
        String viewModelDepositRecordModelChannel = null;
        String viewModelModelTitleChannel = null;
        String viewModelDepositRecordModelReceiveDate = null;
        String viewModelDepositRecordModelDetailImageUrl = null;
        String viewModelDepositRecordModelDescription = null;
        String viewModelDepositRecordModelOrderDate = null;
        String viewModelDepositRecordModelPromoAmount = null;
        String viewModelDepositRecordModelRate = null;
        String viewModelDepositRecordModelRealityAmount = null;
        String viewModelDepositRecordModelFee = null;
        String viewModelDepositRecordModelAmount = null;
        String viewModelModelAmount = null;
        String withdrawalAmount = null;
        boolean statusWaitPay = false;
        boolean statusSuccess = false;
        boolean statusWaitHandle = false;
        boolean showOrderStatus = false;
        boolean channelIsUsdt = false;
        boolean channelIsNotUsdt = false;

        // 0x16 covers invalidation, the view model and the deposit record; the placeholder
        // resource is only needed by the image load that runs under the same mask.
        if ((dirtyFlags & 0x16L) != 0) {
            placeholder = R.drawable.icon_default_place_holder;
        }
        // The flows are fetched and re-registered whenever any of the three source bits is set.
        // With a null view model both flows stay null and are registered as null, so every derived
        // value below falls back to null or false.
        if ((dirtyFlags & 0x17L) != 0) {
                if (viewModel != null) {
                    viewModelModel1 = viewModel.getModel();
                    viewModelDepositRecordModel1 = viewModel.getDepositRecordModel();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelModel1);
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelDepositRecordModel1);

                if (viewModelModel1 != null) {
                    viewModelModel = viewModelModel1.getValue();
                }
                if (viewModelDepositRecordModel1 != null) {
                    viewModelDepositRecordModel = viewModelDepositRecordModel1.getValue();
                }

                // 0x15 covers invalidation, the view model and the model flow; status and order
                // number only need re-reading when the model could have changed.
                if ((dirtyFlags & 0x15L) != 0) {
                        if (viewModelModel != null) {
                            viewModelModelAmountStr = viewModelModel.getAmountStr();
                            viewModelModelStatusStr = viewModelModel.getStatusStr();
                            viewModelModelOrderNo = viewModelModel.getOrderNo();
                        }

                        // TextUtils.equals treats two nulls as equal but null against a literal as
                        // unequal, so a missing status leaves both flags false.
                        statusWaitPay = TextUtils.equals(viewModelModelStatusStr, "\u5f85\u652f\u4ed8");
                        statusSuccess = TextUtils.equals(viewModelModelStatusStr, "\u6210\u529f");
                    // Sets a branch bit for this pass only: 0x100 when the first literal matches,
                    // otherwise 0x80, which later triggers the second status comparison.
                    if(statusWaitPay) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // Title and channel are read outside the 0x15 block because the type line at the
                // end depends on both flows.
                if (viewModelModel != null) {
                    viewModelModelTitle = viewModelModel.getTitle();
                }
                if (viewModelDepositRecordModel != null) {
                    viewModelDepositRecordModelChannel = viewModelDepositRecordModel.getChannel();
                }

                // The comparison is exact and case-sensitive, so "usdt" or a null channel counts
                // as not USDT and takes the 0x20 branch.
                channelIsUsdt = TextUtils.equals(viewModelDepositRecordModelChannel, "USDT");
            if(channelIsUsdt) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }

            // Rebuilt whenever any source bit is set; for example, title "Bank" with channel
            // "USDT" gives "Bank-USDT".
            viewModelModelTitleChannel = viewModelModelTitle + "-" + viewModelDepositRecordModelChannel;

            // Deposit record fields are read only when the record, the view model or a full
            // invalidation is pending. channelIsNotUsdt is derived here because only views under
            // this mask use it.
            if ((dirtyFlags & 0x16L) != 0) {
                channelIsNotUsdt = !channelIsUsdt;
                if (viewModelDepositRecordModel != null) {
                    viewModelDepositRecordModelReceiveDate = viewModelDepositRecordModel.getReceiveDate();
                    viewModelDepositRecordModelDetailImageUrl = viewModelDepositRecordModel.getDetailImageUrl();
                    viewModelDepositRecordModelDescription = viewModelDepositRecordModel.getDescription();
                    viewModelDepositRecordModelOrderDate = viewModelDepositRecordModel.getOrderDate();
                    viewModelDepositRecordModelPromoAmount = viewModelDepositRecordModel.getPromoAmount();
                    viewModelDepositRecordModelRate = viewModelDepositRecordModel.getRate();
                    viewModelDepositRecordModelRealityAmount = viewModelDepositRecordModel.getRealityAmount();
                    viewModelDepositRecordModelFee = viewModelDepositRecordModel.getFee();
                }
            }
        }
        // Only one of 0x40 and 0x20 is set in a given pass, so only the amount source the channel
        // selects is read.
        if ((dirtyFlags & 0x40L) != 0) {
                if (viewModelDepositRecordModel != null) {
                    viewModelDepositRecordModelAmount = viewModelDepositRecordModel.getAmount();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {
                if (viewModelModel != null) {
                    viewModelModelAmount = viewModelModel.getAmount();
                }
        }
        // 0x80 is set only when statusWaitPay was false, so the second literal is checked only for
        // records that did not match the first.
        if ((dirtyFlags & 0x80L) != 0) {
                statusWaitHandle = TextUtils.equals(viewModelModelStatusStr, "\u5f85\u5904\u7406");
        }

        // For example, a USDT channel takes the deposit record amount, while any other channel,
        // null included, takes the model amount.
        if((dirtyFlags & 0x17L) != 0) {
                if(channelIsUsdt) {
                    withdrawalAmount = viewModelDepositRecordModelAmount;
                }
                else {
                    withdrawalAmount = viewModelModelAmount;
                }
        }
        // Equivalent to statusWaitPay || statusWaitHandle: the order status row depends on either
        // literal matching.
        if((dirtyFlags & 0x15L) != 0) {
            if(statusWaitPay) {
                showOrderStatus = true;
            }
            else {
                showOrderStatus = statusWaitHandle;
            }
        }

        // setVisibleUnless receives each boolean as computed: the cancel button gets statusWaitPay
        // and both receive-date views get statusSuccess.
        if ((dirtyFlags & 0x15L) != 0) {
            BindingsKt.setVisibleUnless(this.cancelOrderBtn, statusWaitPay);
            BindingsKt.setVisibleUnless(this.llOrderStatus, showOrderStatus);
            BindingsKt.setVisibleUnless(this.tvReceiveDate, statusSuccess);
            BindingsKt.setVisibleUnless(this.tvReceiveDateName, statusSuccess);
            TextViewBindingAdapter.setText(this.tvWithdrawOrderNumber, viewModelModelOrderNo);
            // The colour adapter takes the whole model rather than only the status string, and it
            // runs before the status text is set.
            ViewBindingAdapterKt.bindDepositStatusColor(this.tvWithdrawStatus, viewModelModel);
            TextViewBindingAdapter.setText(this.tvWithdrawStatus, viewModelModelStatusStr);
            TextViewBindingAdapter.setText(this.tvWithdrawalTitle, viewModelModelAmountStr);
        }
        // Worked case: if only the deposit record flow emitted, dirtyFlags is 0x2. 0x2 & 0x15 is
        // 0, so the status views above are skipped. 0x2 & 0x16 and 0x2 & 0x17 are non-zero, so
        // this block and the amount block both run.
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.createStepTimeTv, viewModelDepositRecordModelOrderDate);
            // Loads the detail image URL with the placeholder drawable chosen above; with no view
            // model or no record, the URL passed is null.
            ImageViewBindingAdapter.loadImage(this.mboundView1, viewModelDepositRecordModelDetailImageUrl, placeholder, null, null, Boolean.TRUE);
            BindingsKt.setVisibleUnless(this.tvHandleFee, channelIsNotUsdt);
            BindingsKt.setVisibleUnless(this.tvNetFee, channelIsUsdt);
            TextViewBindingAdapter.setText(this.tvReceiveDate, viewModelDepositRecordModelReceiveDate);
            BindingsKt.setVisibleUnless(this.tvUsdtRate, channelIsUsdt);
            TextViewBindingAdapter.setText(this.tvWithdrawCreateDate, viewModelDepositRecordModelOrderDate);
            BindingsKt.setVisibleUnless(this.tvWithdrawHandleFee, channelIsNotUsdt);
            // The same fee string feeds both fee views, and the channel flags passed just before
            // decide which of the two is visible.
            TextViewBindingAdapter.setText(this.tvWithdrawHandleFee, viewModelDepositRecordModelFee);
            BindingsKt.setVisibleUnless(this.tvWithdrawNetFee, channelIsUsdt);
            TextViewBindingAdapter.setText(this.tvWithdrawNetFee, viewModelDepositRecordModelFee);
            TextViewBindingAdapter.setText(this.tvWithdrawNote, viewModelDepositRecordModelDescription);
            TextViewBindingAdapter.setText(this.tvWithdrawPromoAmount, viewModelDepositRecordModelPromoAmount);
            TextViewBindingAdapter.setText(this.tvWithdrawSuccessDate, viewModelDepositRecordModelRealityAmount);
            BindingsKt.setVisibleUnless(this.tvWithdrawUsdtRate, channelIsUsdt);
            TextViewBindingAdapter.setText(this.tvWithdrawUsdtRate, viewModelDepositRecordModelRate);
        }
        // Amount and type depend on both flows, so they refresh under the combined mask 0x17.
        if ((dirtyFlags & 0x17L) != 0) {
            TextViewBindingAdapter.setText(this.tvWithdrawalAmount, withdrawalAmount);
            TextViewBindingAdapter.setText(this.tvWithdrawalType, viewModelModelTitleChannel);
        }
    }
    /**
     * Starts with every bit set, and invalidateAll in the constructor then overwrites it with
     * 0x10. Bits 0x20 and above are never stored here; they are only ORed into the local copy
     * during a pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.model
        0x2L: viewModel.depositRecordModel
        0x4L: viewModel
        0x10L: invalidate all
        0x20L: depositRecordModel.channel is not USDT
        0x40L: depositRecordModel.channel is USDT
        0x80L: model.statusStr is not the pending payment status
        0x100L: model.statusStr is the pending payment status
    flag mapping end
    */
}
