/*
 * Binds a withdrawal record detail screen to a RecordDetailViewModel. The constructor maps the
 * inflated views. Each rebind reads two StateFlows from the view model, one holding a
 * BaseRecordModel and one holding a WithdrawalRecordModel, and pushes their fields into text,
 * visibility and image adapters. A change arrives either through setViewModel or as a flow
 * emission routed into onFieldChange; each ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings snapshots and clears those bits, then updates only the view groups whose masks
 * overlap them. Bits 0x1, 0x2 and 0x4 track the model flow, the withdrawal flow and the view
 * model, 0x10 means everything, and 0x20 to 0x100 are set only inside executeBindings to record
 * which branch of a description or status check was taken.
 */
package com.mt.jxf.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter;
import com.mt.jxf.BR;
import com.mt.jxf.R;
import com.mt.jxf.data.model.accountcenter.account.entity.response.BaseRecordModel;
import com.mt.jxf.data.model.accountcenter.account.entity.response.WithdrawalRecordModel;
import com.mt.jxf.ui.databinding.ViewBindingAdapterKt;
import com.mt.jxf.ui.mine.recordquery.detail.RecordDetailViewModel;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Concrete binding whose view fields are declared in WithdrawalRecordDetailFragmentBinding; this
 * class only fills them and keeps them in sync with the view model.
 */
public class WithdrawalRecordDetailFragmentBindingImpl extends WithdrawalRecordDetailFragmentBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that carry no binding expression to their slot in the bindings array.
        // Slots 26 to 39 follow the expression-bound views at 0 to 25, and together they fill the
        // 40 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 26);
        sViewsWithIds.put(R.id.contentContainer, 27);
        sViewsWithIds.put(R.id.tv_withdrawal_type, 28);
        sViewsWithIds.put(R.id.step2_tv, 29);
        sViewsWithIds.put(R.id.step3_tv, 30);
        sViewsWithIds.put(R.id.step3_time_tv, 31);
        sViewsWithIds.put(R.id.tv_withdrawal_amount_name, 32);
        sViewsWithIds.put(R.id.tv_promo_amount, 33);
        sViewsWithIds.put(R.id.tv_create_date, 34);
        sViewsWithIds.put(R.id.tv_account_name, 35);
        sViewsWithIds.put(R.id.tv_note, 36);
        sViewsWithIds.put(R.id.tv_order_number, 37);
        sViewsWithIds.put(R.id.tv_withdraw_copy, 38);
        sViewsWithIds.put(R.id.connect_service, 39);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Image view that shows the withdrawal record's detail image URL; it has no field in the
     * parent binding, so it is kept here.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;

    /**
     * mapBindings walks the root once and returns a 40-element array indexed by the slots above,
     * which the private constructor then casts into typed fields.
     */
    public WithdrawalRecordDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private WithdrawalRecordDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields. Ids 0, 1 and 2 are the model flow, the
        // withdrawal flow and the view model, matching the cases in onFieldChange. The casts must
        // follow the parent constructor's parameter order. A slot index that does not match its
        // parameter gives a ClassCastException or wires the wrong view.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[39]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[28]
            );
        // Clears the tags of the expression-bound views once they are mapped, since the tags only
        // served to locate them. Views found through sViewsWithIds are located by id and are not
        // touched here.
        this.llOrderStatus.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.step1TimeTv.setTag(null);
        this.step2LineIv.setTag(null);
        this.step2PointIv.setTag(null);
        this.step2TimeTv.setTag(null);
        this.step3PointIv.setTag(null);
        this.tvHandleFee.setTag(null);
        this.tvNetFee.setTag(null);
        this.tvRemark.setTag(null);
        this.tvSuccessDate.setTag(null);
        this.tvUsdtRate.setTag(null);
        this.tvWithdrawAccount.setTag(null);
        this.tvWithdrawCreateDate.setTag(null);
        this.tvWithdrawHandleFee.setTag(null);
        this.tvWithdrawNetFee.setTag(null);
        this.tvWithdrawNote.setTag(null);
        this.tvWithdrawOrderNumber.setTag(null);
        this.tvWithdrawPromoAmount.setTag(null);
        this.tvWithdrawRemark.setTag(null);
        this.tvWithdrawStatus.setTag(null);
        this.tvWithdrawSuccessDate.setTag(null);
        this.tvWithdrawUsdtRate.setTag(null);
        this.tvWithdrawalAmount.setTag(null);
        this.tvWithdrawalTitle.setTag(null);
        // Links this binding to the root view so that later lookups on the root return this
        // instance.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x10, so the first
        // executeBindings runs every group once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. Any pending bits are dropped, but 0x10 is inside the masks
        // 0x15, 0x16 and 0x17, so every group still runs.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the 0x10 set by invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its BR id and returns false for ids this layout does not declare, so
     * callers can tell the variable was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.withdrawalRecordModel == variableId) {
            setWithdrawalRecordModel((com.mt.jxf.data.model.accountcenter.account.entity.response.WithdrawalRecordModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((RecordDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWithdrawalRecordModel(@Nullable com.mt.jxf.data.model.accountcenter.account.entity.response.WithdrawalRecordModel WithdrawalRecordModel) {
        // Only stores the value. It sets no dirty bit and requests no rebind, and executeBindings
        // reads the view model's withdrawalRecordModel flow instead of this field.
        this.mWithdrawalRecordModel = WithdrawalRecordModel;
    }
    @Override
    public void setViewModel(@Nullable RecordDetailViewModel ViewModel) {
        // Moves the local-field-2 listener from the previous view model to the new one, or removes
        // it for null, so later changes come back as onFieldChange(2, ...).
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Bit 0x4 falls inside all three group masks, so a new view model refreshes every view on
        // the next frame.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true only when a bit was set, which tells the library a rebind is needed;
        // unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelModel((kotlinx.coroutines.flow.StateFlow<com.mt.jxf.data.model.accountcenter.account.entity.response.BaseRecordModel>) object, fieldId);
            case 1 :
                return onChangeViewModelWithdrawalRecordModel((kotlinx.coroutines.flow.StateFlow<com.mt.jxf.data.model.accountcenter.account.entity.response.WithdrawalRecordModel>) object, fieldId);
            case 2 :
                return onChangeViewModel((RecordDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelModel(kotlinx.coroutines.flow.StateFlow<com.mt.jxf.data.model.accountcenter.account.entity.response.BaseRecordModel> ViewModelModel, int fieldId) {
        // Only whole-object changes (BR._all) count, which is how a StateFlow emission is
        // reported. Any other field id leaves the flags unchanged and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWithdrawalRecordModel(kotlinx.coroutines.flow.StateFlow<com.mt.jxf.data.model.accountcenter.account.entity.response.WithdrawalRecordModel> ViewModelWithdrawalRecordModel, int fieldId) {
        // Same rule as for the model flow, but it marks bit 0x2, which feeds the 0x16 and 0x17
        // groups.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(RecordDetailViewModel ViewModel, int fieldId) {
        // Marks bit 0x4, the same bit setViewModel uses, so a change notified by the view model
        // itself refreshes everything.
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
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock. A change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecordDetailViewModel viewModel = mViewModel;
        // The placeholder is only needed when the image group (mask 0x16) will run; otherwise it
        // stays 0.
        int placeholderRes = (dirtyFlags & 0x16L) != 0 ? R.drawable.icon_default_place_holder : 0;
        String viewModelModelStatusStr;
        boolean viewModelModelStatusUnapproved;
        boolean viewModelModelStatusSuccess;
        boolean viewModelModelStatusNotSuccess;
        WithdrawalRecordModel viewModelWithdrawalRecordModelValue;
        boolean viewModelWithdrawalRecordModelDigitalCurrency;
        String viewModelWithdrawalRecordModelGiftAmount;
        String viewModelWithdrawalRecordModelRate;
        String viewModelWithdrawalRecordModelDetailImageUrl;
        String viewModelWithdrawalRecordModelWithdrawDate;
        String viewModelWithdrawalRecordModelDescription;
        String viewModelModelAmountStr;
        String viewModelModelOrderNo;
        String viewModelWithdrawalRecordModelBank;
        StateFlow<BaseRecordModel> viewModelModel;
        BaseRecordModel viewModelModelValue;
        boolean viewModelWithdrawalRecordModelNotDigitalCurrency;
        String viewModelWithdrawalRecordModelPaymentDate;
        String viewModelWithdrawalRecordModelPayFee;

        // 0x17 is the union of all input bits. If none is set, the else branch near the end gives
        // every local its default and no view group below runs.
        if ((dirtyFlags & 0x17L) != 0) {
            // 0x15 = model flow, view model or invalidate; the order number, status and title
            // depend on the model only.
            long modelDirty = dirtyFlags & 0x15L;
            if (modelDirty != 0) {

                if (viewModel != null) {
                    // read viewModel.model
                    viewModelModel = viewModel.getModel();
                } else {
                    viewModelModel = null;
                }
                // Points local field 0 at the current flow, or clears it when the flow is null, so
                // emissions keep arriving after the view model is replaced.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelModel);

                if (viewModelModel != null) {
                    // read viewModel.model.value
                    viewModelModelValue = viewModelModel.getValue();
                } else {
                    viewModelModelValue = null;
                }

                // A null model gives null strings, so both status comparisons below are false and
                // the status is treated as not successful.
                if (viewModelModelValue != null) {
                    viewModelModelAmountStr = viewModelModelValue.getAmountStr();
                    viewModelModelStatusStr = viewModelModelValue.getStatusStr();
                    viewModelModelOrderNo = viewModelModelValue.getOrderNo();
                } else {
                    viewModelModelStatusStr = null;
                    viewModelModelAmountStr = null;
                    viewModelModelOrderNo = null;
                }

                // Status text is compared to fixed literals. Example: a status equal to the
                // unapproved literal sets 0x100, and any other status, including null, sets 0x80,
                // which later triggers the payout-failed comparison.
                viewModelModelStatusUnapproved = TextUtils.equals(viewModelModelStatusStr, "未通过审核");
                viewModelModelStatusSuccess = TextUtils.equals(viewModelModelStatusStr, "成功");
                if (modelDirty != 0) {
                    if (viewModelModelStatusUnapproved) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                viewModelModelStatusNotSuccess = !viewModelModelStatusSuccess;
            } else {
                viewModelModelStatusStr = null;
                viewModelModelStatusSuccess = false;
                viewModelModelStatusNotSuccess = false;
                viewModelModel = null;
                viewModelModelStatusUnapproved = false;
                viewModelModelValue = null;
                viewModelModelAmountStr = null;
                viewModelModelOrderNo = null;
            }

            // The withdrawal flow is read for any input bit, even model-only ones, because its
            // description decides where the amount text comes from.
            StateFlow<WithdrawalRecordModel> viewModelWithdrawalRecordModel;
            if (viewModel != null) {
                // read viewModel.withdrawalRecordModel
                viewModelWithdrawalRecordModel = viewModel.getWithdrawalRecordModel();
            } else {
                viewModelWithdrawalRecordModel = null;
            }
            // Local field 1 follows the withdrawal flow the same way field 0 follows the model
            // flow.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelWithdrawalRecordModel);

            if (viewModelWithdrawalRecordModel != null) {
                // read viewModel.withdrawalRecordModel.value
                viewModelWithdrawalRecordModelValue = viewModelWithdrawalRecordModel.getValue();
            } else {
                viewModelWithdrawalRecordModelValue = null;
            }

            // These fields only feed the 0x16 group, so they are read only when that group will
            // run.
            if ((dirtyFlags & 0x16L) != 0 && viewModelWithdrawalRecordModelValue != null) {
                viewModelWithdrawalRecordModelBank = viewModelWithdrawalRecordModelValue.getBank();
                viewModelWithdrawalRecordModelGiftAmount = viewModelWithdrawalRecordModelValue.getGiftAmount();
                viewModelWithdrawalRecordModelPaymentDate = viewModelWithdrawalRecordModelValue.getPaymentDate();
                viewModelWithdrawalRecordModelRate = viewModelWithdrawalRecordModelValue.getRate();
                viewModelWithdrawalRecordModelWithdrawDate = viewModelWithdrawalRecordModelValue.getWithdrawDate();
                viewModelWithdrawalRecordModelDetailImageUrl = viewModelWithdrawalRecordModelValue.getDetailImageUrl();
                viewModelWithdrawalRecordModelPayFee = viewModelWithdrawalRecordModelValue.getPayFee();
            } else {
                viewModelWithdrawalRecordModelBank = null;
                viewModelWithdrawalRecordModelGiftAmount = null;
                viewModelWithdrawalRecordModelPaymentDate = null;
                viewModelWithdrawalRecordModelRate = null;
                viewModelWithdrawalRecordModelWithdrawDate = null;
                viewModelWithdrawalRecordModelDetailImageUrl = null;
                viewModelWithdrawalRecordModelPayFee = null;
            }

            // The description is read outside the 0x16 guard, because the digital-currency check
            // also drives the amount text, which updates on 0x17. Example: a model-only change
            // (0x1) still needs it.
            if (viewModelWithdrawalRecordModelValue != null) {
                viewModelWithdrawalRecordModelDescription = viewModelWithdrawalRecordModelValue.getDescription();
            } else {
                viewModelWithdrawalRecordModelDescription = null;
            }

                // read TextUtils.equals(description, @android:string/digital_currency_withdrawal)
                viewModelWithdrawalRecordModelDigitalCurrency = TextUtils.equals(viewModelWithdrawalRecordModelDescription, "数字货币提款");
            // Records the branch for the amount. A description equal to the digital-currency
            // literal sets 0x40, so the amount comes from the withdrawal record. Anything else,
            // null included, sets 0x20, so the amount comes from the model.
            if((dirtyFlags & 0x17L) != 0) {
                if(viewModelWithdrawalRecordModelDigitalCurrency) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // The negated flag feeds only the visibility calls in the 0x16 group.
            if ((dirtyFlags & 0x16L) != 0) {
                // read !TextUtils.equals(description, @android:string/digital_currency_withdrawal)
                viewModelWithdrawalRecordModelNotDigitalCurrency = !viewModelWithdrawalRecordModelDigitalCurrency;
            } else {
                viewModelWithdrawalRecordModelNotDigitalCurrency = false;
            }
        } else {
            // With no input bit set, every local gets a default so the compiler sees them
            // assigned; none of them reaches a view.
            viewModelWithdrawalRecordModelDigitalCurrency = false;
            viewModelWithdrawalRecordModelWithdrawDate = null;
            viewModelModelStatusStr = null;
            viewModelModelStatusSuccess = false;
            viewModelModelStatusNotSuccess = false;
            viewModelWithdrawalRecordModelValue = null;
            viewModelModelAmountStr = null;
            viewModelModelOrderNo = null;
            viewModelModelStatusUnapproved = false;
            viewModelModel = null;
            viewModelModelValue = null;
            viewModelWithdrawalRecordModelDescription = null;
            viewModelWithdrawalRecordModelBank = null;
            viewModelWithdrawalRecordModelNotDigitalCurrency = false;
            viewModelWithdrawalRecordModelGiftAmount = null;
            viewModelWithdrawalRecordModelPaymentDate = null;
            viewModelWithdrawalRecordModelRate = null;
            viewModelWithdrawalRecordModelDetailImageUrl = null;
            viewModelWithdrawalRecordModelPayFee = null;
        }

        String viewModelModelAmount;
        // The model is read again here because the model branch above runs only for 0x15. Example:
        // dirty = 0x2 with a non-digital description sets 0x20 while the model locals are still
        // null, so this block reloads the model to get its amount.
        if ((dirtyFlags & 0x20L) != 0) {
            if (viewModel != null) {
                // read viewModel.model
                viewModelModel = viewModel.getModel();
            }
            // Re-registering with the flow already held on field 0 keeps the same subscription.
            // With a null view model the flow stays null and the amount stays null.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelModel);
            if (viewModelModel != null) {
                viewModelModelValue = viewModelModel.getValue();
            }
            if (viewModelModelValue != null) {
                viewModelModelAmount = viewModelModelValue.getAmount();
            } else {
                viewModelModelAmount = null;
            }
        } else {
            viewModelModelAmount = null;
        }
        // Set only in the digital-currency branch (0x40); otherwise null and unused.
        String viewModelWithdrawalRecordModelAmount = (dirtyFlags & 0x40L) != 0 && viewModelWithdrawalRecordModelValue != null
                ? viewModelWithdrawalRecordModelValue.getAmount()
                : null;
        // read TextUtils.equals(model.getStatusStr(), @android:string/record_make_the_loan_failed)
        boolean viewModelModelShowRemark = (dirtyFlags & 0x80L) != 0
                ? TextUtils.equals(viewModelModelStatusStr, "出款失败")
                : false;

        // The amount text depends on both flows and the view model, so it uses the full 0x17 mask.
        long amountDirty = dirtyFlags & 0x17L;
        if (amountDirty != 0) {
            // digital currency withdrawals show the withdrawal record's amount instead of the model's
            if (viewModelWithdrawalRecordModelDigitalCurrency) {
                // Example: description equals the digital-currency literal, so the record's amount
                // overrides the model amount, which the 0x20 block left null.
                viewModelModelAmount = viewModelWithdrawalRecordModelAmount;
            }
        } else {
            viewModelModelAmount = null;
        }
        // The remark condition is true when the status is unapproved (0x100 branch) or equals the
        // payout-failed literal (0x80 branch). Example: status "成功" takes 0x80, fails that
        // comparison, and gives false.
        long modelDirty = dirtyFlags & 0x15L;
        if (modelDirty != 0) {
            if (viewModelModelStatusUnapproved) {
                viewModelModelShowRemark = true;
            }
        } else {
            viewModelModelShowRemark = false;
        }

        if (modelDirty != 0) {
            // Passes the negated success check, so llOrderStatus gets the opposite condition from
            // tvSuccessDate and tvWithdrawSuccessDate.
            BindingsKt.setVisibleUnless(this.llOrderStatus, viewModelModelStatusNotSuccess);
            // The step icons and time receive the whole model, possibly null, and derive their
            // state from it.
            ViewBindingAdapterKt.bindStep2LineIcon(this.step2LineIv, viewModelModelValue);
            ViewBindingAdapterKt.bindStep2PointIcon(this.step2PointIv, viewModelModelValue);
            ViewBindingAdapterKt.bindStep2Time(this.step2TimeTv, viewModelModelValue);
            ViewBindingAdapterKt.bindStep3PointIcon(this.step3PointIv, viewModelModelValue);
            BindingsKt.setVisibleUnless(this.tvRemark, viewModelModelShowRemark);
            BindingsKt.setVisibleUnless(this.tvSuccessDate, viewModelModelStatusSuccess);
            TextViewBindingAdapter.setText(this.tvWithdrawOrderNumber, viewModelModelOrderNo);
            TextViewBindingAdapter.setText(this.tvWithdrawRemark, viewModelModelStatusStr);
            // The status color and the status text both come from the same model snapshot, so they
            // never disagree within one pass.
            ViewBindingAdapterKt.bindDetailStatusColor(this.tvWithdrawStatus, viewModelModelValue);
            TextViewBindingAdapter.setText(this.tvWithdrawStatus, viewModelModelStatusStr);
            BindingsKt.setVisibleUnless(this.tvWithdrawSuccessDate, viewModelModelStatusSuccess);
            TextViewBindingAdapter.setText(this.tvWithdrawalTitle, viewModelModelAmountStr);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Loads the detail image, with the placeholder computed above, for the same 0x16 mask,
            // so placeholderRes is never 0 here.
            ImageViewBindingAdapter.loadImage(this.mboundView1, viewModelWithdrawalRecordModelDetailImageUrl, placeholderRes, null, null, Boolean.TRUE);
            TextViewBindingAdapter.setText(this.step1TimeTv, viewModelWithdrawalRecordModelWithdrawDate);
            // The digital flag and its negation are opposites. The handle-fee views and the
            // net-fee and rate views therefore always receive opposite conditions, and both fee
            // views are given the same payFee text.
            BindingsKt.setVisibleUnless(this.tvHandleFee, viewModelWithdrawalRecordModelDigitalCurrency);
            BindingsKt.setVisibleUnless(this.tvNetFee, viewModelWithdrawalRecordModelNotDigitalCurrency);
            BindingsKt.setVisibleUnless(this.tvUsdtRate, viewModelWithdrawalRecordModelNotDigitalCurrency);
            TextViewBindingAdapter.setText(this.tvWithdrawAccount, viewModelWithdrawalRecordModelBank);
            TextViewBindingAdapter.setText(this.tvWithdrawCreateDate, viewModelWithdrawalRecordModelPaymentDate);
            BindingsKt.setVisibleUnless(this.tvWithdrawHandleFee, viewModelWithdrawalRecordModelDigitalCurrency);
            TextViewBindingAdapter.setText(this.tvWithdrawHandleFee, viewModelWithdrawalRecordModelPayFee);
            BindingsKt.setVisibleUnless(this.tvWithdrawNetFee, viewModelWithdrawalRecordModelNotDigitalCurrency);
            TextViewBindingAdapter.setText(this.tvWithdrawNetFee, viewModelWithdrawalRecordModelPayFee);
            TextViewBindingAdapter.setText(this.tvWithdrawNote, viewModelWithdrawalRecordModelDescription);
            TextViewBindingAdapter.setText(this.tvWithdrawPromoAmount, viewModelWithdrawalRecordModelGiftAmount);
            // The success-date view reuses the payment date also shown as the create date; its
            // visibility is set in the model group above.
            TextViewBindingAdapter.setText(this.tvWithdrawSuccessDate, viewModelWithdrawalRecordModelPaymentDate);
            BindingsKt.setVisibleUnless(this.tvWithdrawUsdtRate, viewModelWithdrawalRecordModelNotDigitalCurrency);
            TextViewBindingAdapter.setText(this.tvWithdrawUsdtRate, viewModelWithdrawalRecordModelRate);
        }
        if (amountDirty != 0) {
            // Runs for any input bit, so a description change alone can switch the amount source
            // and update this text.
            TextViewBindingAdapter.setText(this.tvWithdrawalAmount, viewModelModelAmount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
