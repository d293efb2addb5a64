/*
 * Binds one combo entry of a betting slip to its row layout. Text, amounts and settlement fields
 * come from the item set through setM; cash-out purchase-id lists and a platform name come from
 * the view model set through setViewModel. setM, setViewModel and the field-change handlers only
 * set bits in two dirty-flag words and ask for a rebind; executeBindings later takes those bits,
 * recomputes only the values whose inputs changed and writes them to the views. Bits 0x1 to 0x200
 * mark the nine observed inputs and the two variables, and 0x400 marks a full refresh. Higher bits
 * in both words are set during a pass to mark which branch of each conditional still has to be
 * evaluated. Every observable read in a pass is registered again under the local id that
 * onFieldChange switches on, so its later changes route back here.
 */
package com.norvonor.sport.databinding;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel;
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel;

/**
 * Keeps the nine slot views that are not handed to the superclass constructor, and the two
 * dirty-flag words that executeBindings consumes.
 */
public class ItemBettingSlipComboContentBindingImpl extends ItemBettingSlipComboContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with these ids are placed by mapBindings in slots 24 to 34 and passed on to the
        // superclass. Every slot from 0 to 23 is written by executeBindings and has its tag
        // cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_divider, 24);
        sViewsWithIds.put(R.id.list, 25);
        sViewsWithIds.put(R.id.cl_bet_info, 26);
        sViewsWithIds.put(R.id.cl_bet_info_content, 27);
        sViewsWithIds.put(R.id.tv_bet_amount_title, 28);
        sViewsWithIds.put(R.id.tv_order_number_title, 29);
        sViewsWithIds.put(R.id.btn_copy, 30);
        sViewsWithIds.put(R.id.tv_bet_time_title, 31);
        sViewsWithIds.put(R.id.fl_retry_submit_cash_out, 32);
        sViewsWithIds.put(R.id.action_cash_out_detail, 33);
        sViewsWithIds.put(R.id.action_copy_order_number, 34);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * Plain View whose visibility follows the OB-platform check for bets settled with settle type
     * 5.
     */
    @NonNull
    private final android.view.View mboundView23;
    /**
     * mboundView5 and mboundView6 both receive the item's order status text, but with different
     * visibility flags.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView8;
    /**
     * Root layout taken from slot 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Finds all views in the inflated root first, then delegates to the private constructor, which
     * assigns them by slot index.
     */
    public ItemBettingSlipComboContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 35 is one more than the highest slot index 34, so every slot listed above
        // fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ItemBettingSlipComboContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable local ids, matching cases 0 to 8 in onFieldChange and
        // the ids passed to updateRegistration.
        super(bindingComponent, root, 9
            , (com.norvonor.sport.ui.widget.ripple.RippleButton) bindings[33]
            , (androidx.constraintlayout.widget.Group) bindings[34]
            , (com.norvonor.sport.ui.widget.ripple.RippleButton) bindings[21]
            , (com.norvonor.sport.ui.widget.ripple.RippleButton) bindings[30]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[24]
            );
        // Tags of the views in slots 0 to 23 are reset to null once mapBindings has located them.
        // The id-mapped slots 24 to 34 are left untouched.
        this.actionSubmitCashOut.setTag(null);
        this.cashOutDetailContainer.setTag(null);
        this.cashOutStatusContainer.setTag(null);
        this.ivOrderStatus.setTag(null);
        this.llCashOutSuspended.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView23 = (android.view.View) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.stateCashOutAccepted.setTag(null);
        this.stateCashOutAvailable.setTag(null);
        this.stateCashOutPending.setTag(null);
        this.stateCashOutRejected.setTag(null);
        this.tvBetAmount.setTag(null);
        this.tvBetTime.setTag(null);
        this.tvComboSelectionTitle.setTag(null);
        this.tvOrderNumber.setTag(null);
        this.tvRefundAmount.setTag(null);
        this.tvRefundAmountTitle.setTag(null);
        // Links the root view to this binding before the first pass is scheduled.
        setRootTag(root);
        // Replaces the all-ones start value with the single full-refresh bit, so the first pass
        // computes and writes every view.
        invalidateAll();
    }

    /**
     * Sets only 0x400, which is part of every input-level mask tested in executeBindings, and
     * clears the second word, whose bits are only branch markers set during a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    /**
     * Reports pending work if either word has any bit set. Every setter and field handler writes
     * only the first word, so outside a pass the second word holds bits only from its all-ones
     * start value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes by BR id and returns false for any other id, so the caller learns the variable does
     * not belong to this layout. An argument of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.m == variableId) {
            setM((com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel.Record.Item) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel.Record.Item M) {
        // Registers the item under local id 4, so notifications from the item itself reach
        // onChangeMainModel and set the same bit 0x10 that this setter sets.
        updateRegistration(4, M);
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }
    /**
     * The view model itself is not registered. Its changes arrive only through the lists and field
     * registered during executeBindings, or through another call to this setter.
     */
    @Override
    public void setViewModel(@Nullable com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Each local id maps to a handler that sets bit 1 << id; for example, id 6, the suspended
     * list, sets 0x40. Unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlatformIdentifierName((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeMainModelCashOutAmountText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelCashOutPendingPurchaseIds((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMainModelCashOutUIState((androidx.databinding.ObservableField<com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel.Record.Item.CashOutState>) object, fieldId);
            case 4 :
                return onChangeMainModel((com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel.Record.Item) object, fieldId);
            case 5 :
                return onChangeMainModelCashOutErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelCashOutSuspendedPurchaseIds((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelCashOutRejectedPurchaseIds((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelCashOutAcceptedPurchaseIds((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to a BR._all notification; any other property id returns false and
     * leaves the flags unchanged.
     */
    private boolean onChangeViewModelPlatformIdentifierName(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelPlatformIdentifierName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainModelCashOutAmountText(androidx.databinding.ObservableField<java.lang.CharSequence> MainModelCashOutAmountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCashOutPendingPurchaseIds(androidx.databinding.ObservableArrayList<java.lang.String> ViewModelCashOutPendingPurchaseIds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainModelCashOutUIState(androidx.databinding.ObservableField<com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel.Record.Item.CashOutState> MainModelCashOutUIState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainModel(com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel.Record.Item MainModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainModelCashOutErrorMessage(androidx.databinding.ObservableField<java.lang.String> MainModelCashOutErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCashOutSuspendedPurchaseIds(androidx.databinding.ObservableArrayList<java.lang.String> ViewModelCashOutSuspendedPurchaseIds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCashOutRejectedPurchaseIds(androidx.databinding.ObservableArrayList<java.lang.String> ViewModelCashOutRejectedPurchaseIds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCashOutAcceptedPurchaseIds(androidx.databinding.ObservableArrayList<java.lang.String> ViewModelCashOutAcceptedPurchaseIds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First it computes values whose inputs are dirty, setting branch bits so
     * that only the needed side of each condition is evaluated. Then it writes each view whose
     * mask is dirty.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Flags are copied and cleared under the lock, so a change arriving mid-pass sets fresh
        // bits and leads to another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Both variables are read once into locals, so the whole pass works on one reference of
        // each.
        BettingSlipUiModel.Record.Item mainModel = mM;
        BettingSlipViewModel viewModel = mViewModel;
        String cashOutGetAmountText = null;
        boolean errorMessageEmpty;
        String comboSelection;
        String refundAmountTitle;
        String wagerId;
        String purchaseId;
        String cashOutAmountLabel;
        String submitCashOutText;
        CharSequence cashOutAmount;
        String orderStatusText;
        String cashOutPendingText;
        String totalStakes;
        String wagerCreationDateTime;
        String cashOutErrorText;
        String outcomeStatusText;
        int betSettlementStatus;
        int settled;
        boolean notSettled;
        // 0x7ff covers every input bit from 0x1 to 0x400. When none of them is set, every value
        // derived in this block takes its null, false or 0 default.
        if ((dirtyFlags & 0x7ffL) != 0L) {
            // 0x410 means the item changed or a full refresh is due. The plain string getters are
            // read only then.
            long itemFieldsDirty = dirtyFlags & 0x410L;
            if (itemFieldsDirty != 0L) {
                String orderStatus;
                if (mainModel != null) {
                    wagerCreationDateTime = mainModel.getWagerCreationDateTime();
                    outcomeStatusText = mainModel.getOrderStatusText();
                    orderStatusText = mainModel.getOrderStatusText();
                    wagerId = mainModel.getWagerId();
                    orderStatus = mainModel.getOrderStatus();
                    totalStakes = mainModel.getTotalStakes();
                    comboSelection = mainModel.getComboSelection();
                } else {
                    orderStatus = null;
                    wagerCreationDateTime = null;
                    outcomeStatusText = null;
                    orderStatusText = null;
                    wagerId = null;
                    totalStakes = null;
                    comboSelection = null;
                }
                int submitting;
                // An order status of exactly "3" selects text_cash_out_submitting for
                // mboundView16. Any other value, including null when there is no item, selects
                // text_cash_out_pending.
                if ("3".equals(orderStatus)) {
                    submitting = 1;
                } else {
                    submitting = 0;
                }
                if (itemFieldsDirty != 0L) {
                    dirtyFlags |= submitting != 0 ? 281474976710656L : 140737488355328L;
                }
                cashOutPendingText = mboundView16.getResources()
                        .getString(submitting != 0 ? R.string.text_cash_out_submitting : R.string.text_cash_out_pending);
            } else {
                cashOutPendingText = null;
                wagerCreationDateTime = null;
                outcomeStatusText = null;
                orderStatusText = null;
                wagerId = null;
                totalStakes = null;
                comboSelection = null;
            }
            // 0x412 adds bit 0x2, the cash-out amount field, so the amount texts refresh when that
            // field changes even though the item itself did not.
            long amountDirty = dirtyFlags & 0x412L;
            if (amountDirty != 0L) {
                ObservableField<CharSequence> cashOutAmountText;
                if (mainModel != null) {
                    cashOutAmountText = mainModel.getCashOutAmountText();
                } else {
                    cashOutAmountText = null;
                }
                // Registers local id 1 on the current item's amount field, so later changes to the
                // field set bit 0x2.
                updateRegistration(1, cashOutAmountText);
                if (cashOutAmountText != null) {
                    cashOutAmount = cashOutAmountText.get();
                } else {
                    cashOutAmount = null;
                }
                Resources resources = actionSubmitCashOut.getResources();
                int cashOutAmountRes = R.string.text_cash_out_amount;
                // The submit button and mboundView19 receive the same text_cash_out_amount string
                // formatted with the amount. The amount is null when there is no item or no field.
                submitCashOutText = String.format(resources.getString(cashOutAmountRes), cashOutAmount);
                cashOutAmountLabel = String.format(mboundView19.getResources().getString(cashOutAmountRes), cashOutAmount);
            } else {
                submitCashOutText = null;
                cashOutAmountLabel = null;
                cashOutAmount = null;
            }
            // purchaseId is the key looked up in all four view-model id lists below. Without an
            // item it stays null, and contains() then looks for a null entry.
            if ((dirtyFlags & 0x7ddL) != 0L && mainModel != null) {
                purchaseId = mainModel.getPurchaseId();
            } else {
                purchaseId = null;
            }
            // Without an item the status defaults to 0, which the code below treats as not
            // settled.
            if ((dirtyFlags & 0x613L) != 0L) {
                if (mainModel != null) {
                    betSettlementStatus = mainModel.getBetSettlementStatus();
                } else {
                    betSettlementStatus = 0;
                }
                // notSettled is computed here only when the amount bits are dirty. Later blocks
                // compute it again when the sellable, accepted or available chains need it.
                if (amountDirty != 0L) {
                    if (betSettlementStatus == 0) {
                        notSettled = true;
                    } else {
                        notSettled = false;
                    }
                    // For an unsettled bet, bit 0x400000000000000 asks for the maximum potential
                    // payout. For any other status, bit 0x200000000000000 and second-word bit 8
                    // ask for the refund amount.
                    if ((dirtyFlags & 0x410L) != 0L) {
                        if (notSettled) {
                            dirtyFlags |= 0x400000000000000L;
                            dirtyFlags_1 |= 0x4000L;
                        } else {
                            dirtyFlags |= 0x200000000000000L;
                            dirtyFlags_1 |= 0x2000L;
                        }
                    }
                    if ((dirtyFlags & 0x412L) != 0L) {
                        if (notSettled) {
                            dirtyFlags_1 |= 0x10L;
                        } else {
                            dirtyFlags_1 |= 8L;
                        }
                    }
                    // The title is text_maximum_winnings while the status is 0, and
                    // text_refund_amount otherwise.
                    refundAmountTitle = (dirtyFlags & 0x410L) != 0L
                            ? tvRefundAmountTitle.getResources()
                            .getString(notSettled ? R.string.text_maximum_winnings : R.string.text_refund_amount) : null;
                } else {
                    refundAmountTitle = null;
                    notSettled = false;
                }
                long settlementDirty = dirtyFlags & 0x611L;
                if (settlementDirty != 0L) {
                    // Settled means status exactly 1. Any other non-zero status is neither settled
                    // nor notSettled; status 2, for example, gives notSettled false and settled 0.
                    if (betSettlementStatus == 1) {
                        settled = 1;
                    } else {
                        settled = 0;
                    }
                    if (settlementDirty != 0L || (dirtyFlags_1 & 0x200L) != 0L) {
                        if (settled != 0) {
                            dirtyFlags |= 0x10000L;
                        } else {
                            dirtyFlags |= 0x8000L;
                        }
                    }
                    if ((dirtyFlags & 0x410L) != 0L) {
                        // 1125899911036928 is 0x4000000000000 | 0x400000. For a settled bet it
                        // opens both the settle-type chain behind the status icon and the outcome
                        // chain behind mboundView6. The other constant, 0x2000000000000 |
                        // 0x200000, opens neither.
                        dirtyFlags |= settled != 0 ? 1125899911036928L : 562949955518464L;
                    }
                } else {
                    settled = 0;
                }
            } else {
                refundAmountTitle = null;
                settled = 0;
                notSettled = false;
                betSettlementStatus = 0;
            }
            // 0x430 adds bit 0x20, the error message field, which is registered here as local id
            // 5.
            long errorDirty = dirtyFlags & 0x430L;
            if (errorDirty != 0L) {
                ObservableField<String> cashOutErrorMessage;
                if (mainModel != null) {
                    cashOutErrorMessage = mainModel.getCashOutErrorMessage();
                } else {
                    cashOutErrorMessage = null;
                }
                updateRegistration(5, cashOutErrorMessage);
                if (cashOutErrorMessage != null) {
                    cashOutErrorText = cashOutErrorMessage.get();
                } else {
                    cashOutErrorText = null;
                }
                // Empty covers both null and "". An empty message is later replaced by
                // text_cash_out_rejected.
                errorMessageEmpty = TextUtils.isEmpty(cashOutErrorText);
                dirtyFlags_1 = errorDirty != 0L ? dirtyFlags_1 | (errorMessageEmpty ? 4096L : 2048L) : dirtyFlags_1;
            } else {
                errorMessageEmpty = false;
                cashOutErrorText = null;
            }
        } else {
            wagerCreationDateTime = null;
            outcomeStatusText = null;
            cashOutPendingText = null;
            submitCashOutText = null;
            cashOutAmountLabel = null;
            purchaseId = null;
            orderStatusText = null;
            totalStakes = null;
            cashOutErrorText = null;
            cashOutAmount = null;
            wagerId = null;
            comboSelection = null;
            refundAmountTitle = null;
            errorMessageEmpty = false;
            betSettlementStatus = 0;
            settled = 0;
            notSettled = false;
        }
        ObservableArrayList<String> cashOutPendingPurchaseIds;
        boolean notSuspended;
        boolean suspended;
        boolean rejected;
        ObservableArrayList<String> cashOutRejectedPurchaseIds;
        ObservableArrayList<String> cashOutAcceptedPurchaseIds;
        boolean accepted;
        boolean pending;
        // This block runs when any input feeding the purchase-id lookups changes: the lists, the
        // cash-out state, the item, the view model or a full refresh.
        if ((dirtyFlags & 0x7ddL) != 0L) {
            long pendingDirty = dirtyFlags & 0x61cL;
            if (pendingDirty != 0L) {
                if (viewModel != null) {
                    cashOutPendingPurchaseIds = viewModel.getCashOutPendingPurchaseIds();
                } else {
                    cashOutPendingPurchaseIds = null;
                }
                updateRegistration(2, cashOutPendingPurchaseIds);
                if (cashOutPendingPurchaseIds != null) {
                    // Second-word bit 2 is set when the id is not in the pending list, which lets
                    // the item's cash-out state decide the pending flag further down.
                    pending = cashOutPendingPurchaseIds.contains(purchaseId);
                } else {
                    pending = false;
                }
                if (pendingDirty != 0L) {
                    dirtyFlags_1 |= pending ? 4L : 2L;
                }
            } else {
                cashOutPendingPurchaseIds = null;
                pending = false;
            }
            // The suspended list is read whenever this block runs, with no narrower mask, because
            // sellable, showSuspended and the availability chain all start from it.
            ObservableArrayList<String> cashOutSuspendedPurchaseIds;
            if (viewModel != null) {
                cashOutSuspendedPurchaseIds = viewModel.getCashOutSuspendedPurchaseIds();
            } else {
                cashOutSuspendedPurchaseIds = null;
            }
            updateRegistration(6, cashOutSuspendedPurchaseIds);
            if (cashOutSuspendedPurchaseIds != null) {
                suspended = cashOutSuspendedPurchaseIds.contains(purchaseId);
            } else {
                suspended = false;
            }
            // When the id is not listed as suspended, bit 0x20000000000 asks for the item's
            // cash-out state, so a Suspended state can still set showSuspended.
            if ((0x658L & dirtyFlags) != 0L) {
                dirtyFlags |= suspended ? 4398046511104L : 2199023255552L;
            }
            notSuspended = !suspended;
            // When not suspended, bit 0x40000000 requests canSell; when suspended, canSell stays
            // false.
            if ((dirtyFlags & 0x651L) != 0L) {
                dirtyFlags |= !suspended ? 1073741824L : 536870912L;
            }
            // When not suspended, bit 0x4000000000 opens the accepted check that starts the
            // availability chain.
            if ((dirtyFlags & 0x7dcL) != 0L) {
                dirtyFlags |= !suspended ? 274877906944L : 137438953472L;
            }
            // Registered as local id 7. When the id is not in the rejected list, bit
            // 0x80000000000000 asks whether the cash-out state is Rejected.
            long rejectedDirty = dirtyFlags & 0x698L;
            if (rejectedDirty != 0L) {
                if (viewModel != null) {
                    cashOutRejectedPurchaseIds = viewModel.getCashOutRejectedPurchaseIds();
                } else {
                    cashOutRejectedPurchaseIds = null;
                }
                updateRegistration(7, cashOutRejectedPurchaseIds);
                if (cashOutRejectedPurchaseIds != null) {
                    rejected = cashOutRejectedPurchaseIds.contains(purchaseId);
                } else {
                    rejected = false;
                }
                if (rejectedDirty != 0L) {
                    dirtyFlags |= rejected ? 72057594037927936L : 36028797018963968L;
                }
            } else {
                cashOutRejectedPurchaseIds = null;
                rejected = false;
            }
            // Registered as local id 8. The same lookup runs again further down under the
            // availability chain's own bit.
            long acceptedIdsDirty = dirtyFlags & 0x718L;
            if (acceptedIdsDirty != 0L) {
                if (viewModel != null) {
                    cashOutAcceptedPurchaseIds = viewModel.getCashOutAcceptedPurchaseIds();
                } else {
                    cashOutAcceptedPurchaseIds = null;
                }
                updateRegistration(8, cashOutAcceptedPurchaseIds);
                if (cashOutAcceptedPurchaseIds != null) {
                    accepted = cashOutAcceptedPurchaseIds.contains(purchaseId);
                } else {
                    accepted = false;
                }
                if (acceptedIdsDirty != 0L) {
                    dirtyFlags |= accepted ? 17179869184L : 8589934592L;
                }
            } else {
                cashOutAcceptedPurchaseIds = null;
                accepted = false;
            }
        } else {
            cashOutAcceptedPurchaseIds = null;
            cashOutPendingPurchaseIds = null;
            cashOutRejectedPurchaseIds = null;
            accepted = false;
            pending = false;
            suspended = false;
            notSuspended = false;
            rejected = false;
        }
        boolean stateSuspended;
        boolean canSell;
        BettingSlipUiModel.Record.Item.CashOutState state;
        ObservableField<BettingSlipUiModel.Record.Item.CashOutState> cashOutUIState;
        // Bit 0x40000000 asks for canSell, and bit 0x20000000000 asks for the cash-out state to
        // test for Suspended. Each is read only when its bit is set.
        if ((dirtyFlags & 0x20040000000L) != 0L) {
            if ((dirtyFlags & 0x40000000L) != 0L && mainModel != null) {
                canSell = mainModel.getCanSell();
            } else {
                canSell = false;
            }
            if ((dirtyFlags & 0x20000000000L) != 0L) {
                if (mainModel != null) {
                    cashOutUIState = mainModel.getCashOutUIState();
                } else {
                    cashOutUIState = null;
                }
                updateRegistration(3, cashOutUIState);
                if (cashOutUIState != null) {
                    state = cashOutUIState.get();
                } else {
                    state = null;
                }
                stateSuspended = state == BettingSlipUiModel.Record.Item.CashOutState.Suspended;
            } else {
                cashOutUIState = null;
                state = null;
                stateSuspended = false;
            }
        } else {
            cashOutUIState = null;
            state = null;
            canSell = false;
            stateSuspended = false;
        }
        // The error view shows the item's message when it is non-empty, otherwise the
        // text_cash_out_rejected string.
        if ((dirtyFlags & 0x430L) != 0L) {
            if (errorMessageEmpty) {
                cashOutErrorText = mboundView18.getResources().getString(R.string.text_cash_out_rejected);
            }
        } else {
            cashOutErrorText = null;
        }
        boolean notAccepted;
        // Bit 0x4000000000 is set only when the id is not suspended, so notAccepted is true only
        // for an id that is neither suspended nor accepted.
        if ((dirtyFlags & 0x4000000000L) != 0L) {
            if (viewModel != null) {
                cashOutAcceptedPurchaseIds = viewModel.getCashOutAcceptedPurchaseIds();
            }
            updateRegistration(8, cashOutAcceptedPurchaseIds);
            if (cashOutAcceptedPurchaseIds != null) {
                accepted = cashOutAcceptedPurchaseIds.contains(purchaseId);
            }
            if ((dirtyFlags & 0x718L) != 0L) {
                dirtyFlags |= accepted ? 17179869184L : 8589934592L;
            }
            notAccepted = !accepted;
        } else {
            notAccepted = false;
        }
        // sellable means not suspended and canSell. When true, bit 0x10000000 asks for notSettled,
        // which is needed to build sellableUnsettled.
        long sellableDirty = dirtyFlags & 0x651L;
        boolean sellable;
        if (sellableDirty != 0L) {
            if (notSuspended) {
                sellable = canSell;
            } else {
                sellable = false;
            }
            if (sellableDirty != 0L) {
                dirtyFlags |= sellable ? 268435456L : 134217728L;
            }
        } else {
            sellable = false;
        }
        // Availability chain: each link is computed only while the previous one holds. For
        // example, a suspended id makes notAccepted false, sets 0x800 instead of 0x1000, and so
        // skips the pending lookup, and the chain ends with showAvailable false.
        long notAcceptedDirty = dirtyFlags & 0x7dcL;
        if (notAcceptedDirty != 0L) {
            if (!notSuspended) {
                notAccepted = false;
            }
            if (notAcceptedDirty != 0L) {
                dirtyFlags |= notAccepted ? 4096L : 2048L;
            }
        } else {
            notAccepted = false;
        }
        boolean showSuspended;
        // showSuspended is true when the id is in the suspended list or the state is Suspended.
        // The state is consulted only for ids not in the list.
        if ((dirtyFlags & 0x658L) != 0L) {
            showSuspended = suspended ? true : stateSuspended;
        } else {
            showSuspended = false;
        }
        // Recomputes notSettled when sellable (0x10000000) or accepted (0x400000000) asked for it,
        // because the first computation ran only when the amount bits were dirty.
        if ((dirtyFlags & 0x410000000L) != 0L) {
            if (mainModel != null) {
                betSettlementStatus = mainModel.getBetSettlementStatus();
            }
            if (betSettlementStatus == 0) {
                notSettled = true;
            } else {
                notSettled = false;
            }
            if ((dirtyFlags & 0x410L) != 0L) {
                if (notSettled) {
                    dirtyFlags |= 0x400000000000000L;
                    dirtyFlags_1 |= 0x4000L;
                } else {
                    dirtyFlags |= 0x200000000000000L;
                    dirtyFlags_1 |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x412L) != 0L) {
                if (notSettled) {
                    dirtyFlags_1 |= 0x10L;
                } else {
                    dirtyFlags_1 |= 8L;
                }
            }
        }
        boolean notPending;
        // 0x1000 is set only when notAccepted holds. The pending list is read from the view model
        // again, or the list read earlier is reused.
        if ((dirtyFlags & 0x1000L) != 0L) {
            ObservableArrayList<String> pendingIds = viewModel != null ? viewModel.getCashOutPendingPurchaseIds()
                    : cashOutPendingPurchaseIds;
            updateRegistration(2, pendingIds);
            if (pendingIds != null) {
                pending = pendingIds.contains(purchaseId);
            }
            if ((dirtyFlags & 0x61cL) != 0L) {
                dirtyFlags_1 |= pending ? 4L : 2L;
            }
            notPending = !pending;
        } else {
            notPending = false;
        }
        // notPending means notAccepted and not pending. When true, bit 0x10000000000 asks for the
        // rejected lookup.
        long notPendingDirty = dirtyFlags & 0x7dcL;
        if (notPendingDirty != 0L) {
            if (!notAccepted) {
                notPending = false;
            }
            if (notPendingDirty != 0L) {
                dirtyFlags |= notPending ? 1099511627776L : 549755813888L;
            }
        } else {
            notPending = false;
        }
        long sellableUnsettledDirty = dirtyFlags & 0x651L;
        boolean sellableUnsettled;
        // sellableUnsettled sets second-word bit 0x400. Otherwise bit 0x200 asks for the settled
        // value, because the status container then depends on the OB-platform check.
        if (sellableUnsettledDirty != 0L) {
            if (sellable) {
                sellableUnsettled = notSettled;
            } else {
                sellableUnsettled = false;
            }
            if (sellableUnsettledDirty != 0L) {
                if (sellableUnsettled) {
                    dirtyFlags_1 |= 0x400L;
                } else {
                    dirtyFlags_1 |= 0x200L;
                }
            }
        } else {
            sellableUnsettled = false;
        }
        // acceptedUnsettled means listed as accepted while status is 0. When false, second-word
        // bit 0x80 asks whether the cash-out state is Accepted.
        long acceptedDirty = dirtyFlags & 0x718L;
        boolean acceptedUnsettled;
        if (acceptedDirty != 0L) {
            if (accepted) {
                acceptedUnsettled = notSettled;
            } else {
                acceptedUnsettled = false;
            }
            if (acceptedDirty != 0L) {
                dirtyFlags_1 |= acceptedUnsettled ? 256L : 128L;
            }
        } else {
            acceptedUnsettled = false;
        }
        boolean stateAccepted;
        boolean statePending;
        // Second-word bits 0x200, 0x80 and 0x2 each ask for a value that only this block supplies.
        if ((dirtyFlags_1 & 0x282L) != 0L) {
            long settledFlagDirty = dirtyFlags_1 & 0x200L;
            if (settledFlagDirty != 0L) {
                if (mainModel != null) {
                    betSettlementStatus = mainModel.getBetSettlementStatus();
                }
                if (betSettlementStatus == 1) {
                    settled = 1;
                } else {
                    settled = 0;
                }
                if ((dirtyFlags & 0x611L) != 0L || settledFlagDirty != 0L) {
                    if (settled != 0) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x410L) != 0L) {
                    dirtyFlags |= settled != 0 ? 1125899911036928L : 562949955518464L;
                }
            }
            if ((dirtyFlags_1 & 0x82L) != 0L) {
                if (mainModel != null) {
                    cashOutUIState = mainModel.getCashOutUIState();
                }
                updateRegistration(3, cashOutUIState);
                if (cashOutUIState != null) {
                    state = cashOutUIState.get();
                }
                // statePending is true only when the id is not in the pending list and the item's
                // state is Pending.
                statePending = (dirtyFlags_1 & 2L) != 0L && state == BettingSlipUiModel.Record.Item.CashOutState.Pending;
                if ((dirtyFlags_1 & 0x80L) != 0L) {
                    stateAccepted = state == BettingSlipUiModel.Record.Item.CashOutState.Accepted;
                } else {
                    stateAccepted = false;
                }
            } else {
                statePending = false;
                stateAccepted = false;
            }
        } else {
            statePending = false;
            stateAccepted = false;
        }
        boolean notRejected;
        // Runs only when notPending held, continuing the availability chain with the rejected
        // list.
        if ((dirtyFlags & 0x10000000000L) != 0L) {
            ObservableArrayList<String> rejectedIds = viewModel != null ? viewModel.getCashOutRejectedPurchaseIds()
                    : cashOutRejectedPurchaseIds;
            updateRegistration(7, rejectedIds);
            if (rejectedIds != null) {
                rejected = rejectedIds.contains(purchaseId);
            }
            if ((dirtyFlags & 0x698L) != 0L) {
                dirtyFlags |= rejected ? 72057594037927936L : 36028797018963968L;
            }
            notRejected = !rejected;
        } else {
            notRejected = false;
        }
        // notRejected means notPending and not rejected. When true, bit 0x100000000 asks whether
        // the state is Available.
        long notRejectedDirty = dirtyFlags & 0x7dcL;
        if (notRejectedDirty != 0L) {
            if (!notPending) {
                notRejected = false;
            }
            if (notRejectedDirty != 0L) {
                dirtyFlags |= notRejected ? 4294967296L : 2147483648L;
            }
        } else {
            notRejected = false;
        }
        boolean showPending;
        // showPending is true when the id is in the pending list or the state is Pending.
        if ((dirtyFlags & 0x61cL) != 0L) {
            showPending = pending ? true : statePending;
        } else {
            showPending = false;
        }
        boolean showAccepted;
        // showAccepted is true when the id is accepted while the status is 0, or when the state is
        // Accepted.
        if ((dirtyFlags & 0x718L) != 0L) {
            showAccepted = acceptedUnsettled ? true : stateAccepted;
        } else {
            showAccepted = false;
        }
        boolean cashOutSettleType;
        int stateAvailable;
        int outcomeIsOne;
        boolean showRejected;
        int outcome;
        // The mask joins bit 22 (outcome chain), bit 50 (icon chain), bit 16 (settle type for a
        // settled bet), bit 32 (Available test) and bit 55 (Rejected test).
        if ((dirtyFlags & 0x84000100410000L) != 0L) {
            // An outcome of 1 sets 0x4000000. Any other outcome sets 0x2000000, which asks for the
            // outcome-7 test.
            long outcomeOneDirty = dirtyFlags & 0x400000L;
            if (outcomeOneDirty != 0L) {
                if (mainModel != null) {
                    outcome = mainModel.getOutcome();
                } else {
                    outcome = 0;
                }
                if (outcome == 1) {
                    outcomeIsOne = 1;
                } else {
                    outcomeIsOne = 0;
                }
                if (outcomeOneDirty != 0L) {
                    dirtyFlags |= outcomeIsOne != 0 ? 67108864L : 33554432L;
                }
            } else {
                outcome = 0;
                outcomeIsOne = 0;
            }
            if ((dirtyFlags & 0x4000000010000L) != 0L) {
                int settleType;
                if (mainModel != null) {
                    settleType = mainModel.getSettleType();
                } else {
                    settleType = 0;
                }
                // A settle type of exactly 5 counts as a cash-out settlement. In the icon chain,
                // bit 0x80000 is set when it is not 5, which asks for the outcome instead.
                if (settleType == 5) {
                    cashOutSettleType = true;
                } else {
                    cashOutSettleType = false;
                }
                if ((dirtyFlags & 0x4000000000000L) != 0L) {
                    dirtyFlags |= cashOutSettleType ? 1048576L : 524288L;
                }
            } else {
                cashOutSettleType = false;
            }
            // One read of the state field serves both the Rejected and the Available tests. If the
            // item has no field, the state read earlier in the pass is used.
            if ((dirtyFlags & 0x80000100000000L) != 0L) {
                if (mainModel != null) {
                    cashOutUIState = mainModel.getCashOutUIState();
                }
                updateRegistration(3, cashOutUIState);
                BettingSlipUiModel.Record.Item.CashOutState currentState = cashOutUIState != null ? cashOutUIState.get()
                        : state;
                if ((dirtyFlags & 0x80000000000000L) != 0L
                        && currentState == BettingSlipUiModel.Record.Item.CashOutState.Rejected) {
                    showRejected = true;
                } else {
                    showRejected = false;
                }
                if ((dirtyFlags & 0x100000000L) != 0L) {
                    stateAvailable = currentState == BettingSlipUiModel.Record.Item.CashOutState.Available ? 1 : 0;
                } else {
                    stateAvailable = 0;
                }
            } else {
                stateAvailable = 0;
                showRejected = false;
            }
        } else {
            stateAvailable = 0;
            showRejected = false;
            outcomeIsOne = 0;
            outcome = 0;
            cashOutSettleType = false;
        }
        // settledByCashOut means status 1 and settle type 5. When true, bit 0x40000000000000 asks
        // for the platform name.
        long settledDirty = dirtyFlags & 0x611L;
        boolean settledByCashOut;
        if (settledDirty == 0L && (dirtyFlags_1 & 0x200L) == 0L) {
            settledByCashOut = false;
        } else {
            if (settled != 0) {
                settledByCashOut = cashOutSettleType;
            } else {
                settledByCashOut = false;
            }
            if (settledDirty != 0L || (dirtyFlags_1 & 0x200L) != 0L) {
                dirtyFlags |= settledByCashOut ? 18014398509481984L : 9007199254740992L;
            }
        }
        // stateAvailable survives only if notRejected holds. When it does, bit 0x1000000 asks for
        // notSettled.
        long availableDirty = dirtyFlags & 0x7dcL;
        if (availableDirty != 0L) {
            if (!notRejected) {
                stateAvailable = 0;
            }
            if (availableDirty != 0L) {
                dirtyFlags |= stateAvailable != 0 ? 16777216L : 8388608L;
            }
        } else {
            stateAvailable = 0;
        }
        // showRejected is true when the id is in the rejected list or the state is Rejected.
        if ((dirtyFlags & 0x698L) != 0L) {
            if (rejected) {
                showRejected = true;
            }
        } else {
            showRejected = false;
        }
        // Reached in the icon chain when the settle type is not 5, so that chain can test outcome
        // 1 itself.
        if ((dirtyFlags & 0x80000L) != 0L) {
            outcome = mainModel != null ? mainModel.getOutcome() : outcome;
            if (outcome == 1) {
                outcomeIsOne = 1;
            } else {
                outcomeIsOne = 0;
            }
            if ((dirtyFlags & 0x400000L) != 0L) {
                dirtyFlags |= outcomeIsOne != 0 ? 67108864L : 33554432L;
            }
        }
        if ((dirtyFlags & 0x1000000L) != 0L) {
            if ((mainModel != null ? mainModel.getBetSettlementStatus() : betSettlementStatus) == 0) {
                notSettled = true;
            } else {
                notSettled = false;
            }
            if ((dirtyFlags & 0x410L) != 0L) {
                if (notSettled) {
                    dirtyFlags |= 0x400000000000000L;
                    dirtyFlags_1 |= 0x4000L;
                } else {
                    dirtyFlags |= 0x200000000000000L;
                    dirtyFlags_1 |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x412L) != 0L) {
                if (notSettled) {
                    dirtyFlags_1 |= 0x10L;
                } else {
                    dirtyFlags_1 |= 8L;
                }
            }
        }
        boolean isOBPlatform;
        // Registers local id 0 on the view model's platform name, so a later change to the name
        // can switch mboundView23 and the status container.
        if ((dirtyFlags & 0x40000000000000L) != 0L) {
            ObservableField<CharSequence> platformIdentifierName;
            if (viewModel != null) {
                platformIdentifierName = viewModel.getPlatformIdentifierName();
            } else {
                platformIdentifierName = null;
            }
            updateRegistration(0, platformIdentifierName);
            // TextUtils.equals treats a null name as unequal, so without a view model or name the
            // platform is not OB.
            if (TextUtils.equals(platformIdentifierName != null ? (CharSequence) platformIdentifierName.get() : null, "OB")) {
                isOBPlatform = true;
            } else {
                isOBPlatform = false;
            }
        } else {
            isOBPlatform = false;
        }
        // Icon chain: settle type 5 or outcome 1. When false, bit 0x800000000 asks for the
        // outcome-7 test.
        long cashOutOutcomeDirty = dirtyFlags & 0x4000000000000L;
        int cashOutOrOutcomeOne;
        if (cashOutOutcomeDirty != 0L) {
            if (cashOutSettleType) {
                cashOutOrOutcomeOne = 1;
            } else {
                cashOutOrOutcomeOne = outcomeIsOne;
            }
            if (cashOutOutcomeDirty != 0L) {
                dirtyFlags |= cashOutOrOutcomeOne != 0 ? 68719476736L : 34359738368L;
            }
        } else {
            cashOutOrOutcomeOne = 0;
        }
        // availableUnsettled means state Available at the end of the chain with status 0. When
        // true, bit 0x100000000000 asks for canSell.
        long availableUnsettledDirty = dirtyFlags & 0x7dcL;
        boolean availableUnsettled;
        if (availableUnsettledDirty != 0L) {
            if (stateAvailable != 0) {
                availableUnsettled = notSettled;
            } else {
                availableUnsettled = false;
            }
            if (availableUnsettledDirty != 0L) {
                dirtyFlags |= availableUnsettled ? 17592186044416L : 8796093022208L;
            }
        } else {
            availableUnsettled = false;
        }
        // The OB check counts only for a bet with status 1 and settle type 5. For example, status
        // 1, settle type 5 and name "OB" give true; settle type 4 gives false whatever the
        // platform.
        if ((dirtyFlags & 0x611L) == 0L && (dirtyFlags_1 & 0x200L) == 0L || !settledByCashOut) {
            isOBPlatform = false;
        }
        boolean showStatusContainer;
        // showStatusContainer is true when the bet is sellable and unsettled, or when it is an OB
        // bet settled by cash-out.
        if ((dirtyFlags & 0x651L) != 0L) {
            if (sellableUnsettled) {
                showStatusContainer = true;
            } else {
                showStatusContainer = isOBPlatform;
            }
        } else {
            showStatusContainer = false;
        }
        if ((dirtyFlags & 0x100000000000L) != 0L && mainModel != null) {
            canSell = mainModel.getCanSell();
        }
        int outcomeIsSeven;
        // The outcome-7 test is requested by either chain: bit 0x2000000 from the outcome chain or
        // bit 0x800000000 from the icon chain.
        if ((dirtyFlags & 0x802000000L) != 0L) {
            if (mainModel != null) {
                outcome = mainModel.getOutcome();
            }
            if (outcome == 7) {
                outcomeIsSeven = 1;
            } else {
                outcomeIsSeven = 0;
            }
        } else {
            outcomeIsSeven = 0;
        }
        // Read only for an unsettled bet, and shown in the refund view in place of the refund
        // amount.
        String maximumPotentialPayout;
        if ((dirtyFlags & 0x400000000000000L) != 0L && mainModel != null) {
            maximumPotentialPayout = mainModel.getMaximumPotentialPayout();
        } else {
            maximumPotentialPayout = null;
        }
        CharSequence refundAmount;
        // Without an item the refund text is the string form of 0.0.
        if ((dirtyFlags & 0x200000000000000L) == 0L && (dirtyFlags_1 & 8L) == 0L) {
            refundAmount = null;
        } else {
            refundAmount = String.valueOf(mainModel != null ? mainModel.getRefundAmount() : 0.0);
        }
        // Outcome chain: outcome 1 or 7. When false, bit 0x20000 asks for the outcome-8 test.
        long outcomeSevenDirty = dirtyFlags & 0x400000L;
        int outcomeOneOrSeven;
        if (outcomeSevenDirty != 0L) {
            if (outcomeIsOne != 0) {
                outcomeOneOrSeven = 1;
            } else {
                outcomeOneOrSeven = outcomeIsSeven;
            }
            if (outcomeSevenDirty != 0L) {
                dirtyFlags |= outcomeOneOrSeven != 0 ? 262144L : 131072L;
            }
        } else {
            outcomeOneOrSeven = 0;
        }
        // Icon chain: settle type 5 or outcome 1 or 7. When false, bit 0x200000000000 asks for the
        // outcome-8 test.
        long cashOutSevenDirty = dirtyFlags & 0x4000000000000L;
        if (cashOutSevenDirty != 0L) {
            if (cashOutOrOutcomeOne != 0) {
                outcomeIsSeven = 1;
            }
            if (cashOutSevenDirty != 0L) {
                dirtyFlags |= outcomeIsSeven != 0 ? 70368744177664L : 35184372088832L;
            }
        } else {
            outcomeIsSeven = 0;
        }
        CharSequence maximumPayout;
        boolean showAvailable;
        // showAvailable ends the chain: not suspended, accepted, pending or rejected; state
        // Available; status 0; and canSell.
        if ((dirtyFlags & 0x7dcL) != 0L) {
            maximumPayout = maximumPotentialPayout;
            showAvailable = !availableUnsettled ? false : canSell;
        } else {
            maximumPayout = maximumPotentialPayout;
            showAvailable = false;
        }
        CharSequence refundAmountText;
        // Matches the title chosen above: the maximum payout while status is 0, the refund amount
        // otherwise.
        if ((dirtyFlags & 0x410L) != 0L) {
            refundAmountText = !notSettled ? refundAmount : maximumPayout;
        } else {
            refundAmountText = null;
        }
        if ((dirtyFlags & 0x412L) != 0L) {
            // unsettled bets show the cash-out amount, settled ones the refund amount
            CharSequence getAmount = notSettled ? cashOutAmount : refundAmount;
            cashOutGetAmountText = String.format(mboundView14.getResources().getString(R.string.text_cash_out_get_amount), getAmount);
        }
        int outcomeIsEight;
        if ((dirtyFlags & 0x200000020000L) != 0L) {
            if (mainModel != null) {
                outcome = mainModel.getOutcome();
            }
            if (outcome == 8) {
                outcomeIsEight = 1;
            } else {
                outcomeIsEight = 0;
            }
        } else {
            outcomeIsEight = 0;
        }
        // The outcome chain extends to outcome 8. When still false, second-word bit 0x8000 asks
        // for the outcome-9 test.
        long outcomeEightDirty = dirtyFlags & 0x400000L;
        int outcomeOneSevenOrEight;
        if (outcomeEightDirty != 0L) {
            if (outcomeOneOrSeven != 0) {
                outcomeOneSevenOrEight = 1;
            } else {
                outcomeOneSevenOrEight = outcomeIsEight;
            }
            if (outcomeEightDirty != 0L) {
                if (outcomeOneSevenOrEight != 0) {
                    dirtyFlags_1 |= 0x10000L;
                } else {
                    dirtyFlags_1 |= 0x8000L;
                }
            }
        } else {
            outcomeOneSevenOrEight = 0;
        }
        // The icon chain extends to outcome 8. When still false, bit 0x2000 asks for the outcome-9
        // test.
        long cashOutEightDirty = dirtyFlags & 0x4000000000000L;
        if (cashOutEightDirty != 0L) {
            if (outcomeIsSeven != 0) {
                outcomeIsEight = 1;
            }
            if (cashOutEightDirty != 0L) {
                if (outcomeIsEight != 0) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            outcomeIsEight = 0;
        }
        int outcomeIsNine;
        // The outcome-9 test serves whichever chain asked for it.
        if ((dirtyFlags & 0x2000L) == 0L && (dirtyFlags_1 & 0x8000L) == 0L) {
            outcomeIsNine = 0;
        } else {
            if (mainModel != null) {
                outcome = mainModel.getOutcome();
            }
            if (outcome == 9) {
                outcomeIsNine = 1;
            } else {
                outcomeIsNine = 0;
            }
        }
        // The icon chain extends to outcome 9. When still false, bit 63 of the first word asks for
        // the outcome-10 test.
        long cashOutNineDirty = dirtyFlags & 0x4000000000000L;
        int cashOutOutcomeUpToNine;
        if (cashOutNineDirty != 0L) {
            if (outcomeIsEight != 0) {
                cashOutOutcomeUpToNine = 1;
            } else {
                cashOutOutcomeUpToNine = outcomeIsNine;
            }
            if (cashOutNineDirty != 0L) {
                if (cashOutOutcomeUpToNine != 0) {
                    dirtyFlags_1 |= 1L;
                } else {
                    dirtyFlags |= 0x8000000000000000L;
                }
            }
        } else {
            cashOutOutcomeUpToNine = 0;
        }
        // The outcome chain extends to outcome 9. When still false, bit 59 asks for the outcome-10
        // test.
        long outcomeNineDirty = dirtyFlags & 0x400000L;
        if (outcomeNineDirty != 0L) {
            if (outcomeOneSevenOrEight != 0) {
                outcomeIsNine = 1;
            }
            if (outcomeNineDirty != 0L) {
                dirtyFlags |= outcomeIsNine != 0 ? 1152921504606846976L : 576460752303423488L;
            }
        } else {
            outcomeIsNine = 0;
        }
        int outcomeIsTen;
        if ((dirtyFlags & 0x8800000000000000L) != 0L) {
            if (mainModel != null) {
                outcome = mainModel.getOutcome();
            }
            if (outcome == 10) {
                outcomeIsTen = 1;
            } else {
                outcomeIsTen = 0;
            }
        } else {
            outcomeIsTen = 0;
        }
        // The outcome chain extends to outcome 10. When still false, bit 51 asks for the outcome
        // -1 test.
        long outcomeTenDirty = dirtyFlags & 0x400000L;
        int outcomeUpToTen;
        if (outcomeTenDirty != 0L) {
            if (outcomeIsNine != 0) {
                outcomeUpToTen = 1;
            } else {
                outcomeUpToTen = outcomeIsTen;
            }
            if (outcomeTenDirty != 0L) {
                dirtyFlags |= outcomeUpToTen != 0 ? 4503599627370496L : 2251799813685248L;
            }
        } else {
            outcomeUpToTen = 0;
        }
        // The icon chain extends to outcome 10. When still false, bit 61 asks for the outcome-11
        // test.
        long cashOutTenDirty = dirtyFlags & 0x4000000000000L;
        if (cashOutTenDirty != 0L) {
            if (cashOutOutcomeUpToNine != 0) {
                outcomeIsTen = 1;
            }
            if (cashOutTenDirty != 0L) {
                dirtyFlags |= outcomeIsTen != 0 ? 4611686018427387904L : 2305843009213693952L;
            }
        } else {
            outcomeIsTen = 0;
        }
        boolean outcomeIsMinusOne;
        int outcomeIsEleven;
        if ((dirtyFlags & 0x2008000000000000L) != 0L) {
            if (mainModel != null) {
                outcome = mainModel.getOutcome();
            }
            if ((dirtyFlags & 0x8000000000000L) != 0L && outcome == -1) {
                outcomeIsMinusOne = true;
            } else {
                outcomeIsMinusOne = false;
            }
            if ((dirtyFlags & 0x2000000000000000L) != 0L) {
                outcomeIsEleven = outcome == 11 ? 1 : 0;
            } else {
                outcomeIsEleven = 0;
            }
        } else {
            outcomeIsEleven = 0;
            outcomeIsMinusOne = false;
        }
        boolean showOutcomeText;
        // showOutcomeText is true for outcomes 1, 7, 8, 9, 10 and -1.
        if ((dirtyFlags & 0x400000L) != 0L) {
            if (outcomeUpToTen != 0) {
                showOutcomeText = true;
            } else {
                showOutcomeText = outcomeIsMinusOne;
            }
        } else {
            showOutcomeText = false;
        }
        // The icon chain extends to outcome 11. When still false, second-word bit 0x20 asks for
        // the outcome -1 test.
        long cashOutElevenDirty = dirtyFlags & 0x4000000000000L;
        if (cashOutElevenDirty != 0L) {
            if (outcomeIsTen != 0) {
                outcomeIsEleven = 1;
            }
            if (cashOutElevenDirty != 0L) {
                dirtyFlags_1 |= outcomeIsEleven != 0 ? 64L : 32L;
            }
        } else {
            outcomeIsEleven = 0;
        }
        long itemDirty = dirtyFlags & 0x410L;
        // Outcome text is shown only for a bet with status 1.
        if (itemDirty == 0L || settled == 0) {
            showOutcomeText = false;
        }
        if ((dirtyFlags_1 & 0x20L) != 0L) {
            outcomeIsMinusOne = (mainModel != null ? mainModel.getOutcome() : outcome) == -1;
        }
        // After this step the flag covers the whole icon chain: settle type 5, or outcome 1, 7, 8,
        // 9, 10, 11 or -1. For example, settle type 3 with outcome 11 gives true, and outcome 2
        // gives false.
        if (cashOutElevenDirty != 0L) {
            if (outcomeIsEleven != 0) {
                outcomeIsMinusOne = true;
            }
        } else {
            outcomeIsMinusOne = false;
        }
        // The status icon flag needs status 1 as well as the icon chain.
        boolean showOrderStatusIcon = itemDirty != 0L ? settled == 0 ? false : outcomeIsMinusOne : false;
        // Write phase: each view is written only when a mask covering all of its inputs is dirty,
        // so views with unchanged inputs keep their current state.
        if ((dirtyFlags & 0x412L) != 0L) {
            TextViewAdapter.setText(actionSubmitCashOut, submitCashOutText);
            TextViewAdapter.setText(mboundView14, cashOutGetAmountText);
            TextViewAdapter.setText(mboundView19, cashOutAmountLabel);
        }
        // Item-dependent writes. mboundView5's visibility uses notSettled and mboundView6's uses
        // showOutcomeText, while both show the order status text.
        if (itemDirty != 0L) {
            // cashOutDetailContainer and mboundView8 share the settledByCashOut flag.
            BindingsKt.setVisibleUnless(cashOutDetailContainer, settledByCashOut);
            BindingsKt.setVisibleUnless(ivOrderStatus, showOrderStatusIcon);
            TextViewAdapter.setText(mboundView16, cashOutPendingText);
            BindingsKt.setVisibleUnless(mboundView5, notSettled);
            TextViewAdapter.setText(mboundView5, orderStatusText);
            BindingsKt.setVisibleUnless(mboundView6, showOutcomeText);
            TextViewAdapter.setText(mboundView6, outcomeStatusText);
            BindingsKt.setVisibleUnless(mboundView8, settledByCashOut);
            TextViewAdapter.setText(tvBetAmount, totalStakes);
            TextViewAdapter.setText(tvBetTime, wagerCreationDateTime);
            TextViewAdapter.setText(tvComboSelectionTitle, comboSelection);
            TextViewAdapter.setText(tvOrderNumber, wagerId);
            TextViewAdapter.setText(tvRefundAmount, refundAmountText);
            TextViewAdapter.setText(tvRefundAmountTitle, refundAmountTitle);
        }
        // The status container depends on the item, the suspended list, the platform name and the
        // view model, matching mask 0x651.
        if ((dirtyFlags & 0x651L) != 0L) {
            BindingsKt.setVisibleUnless(cashOutStatusContainer, showStatusContainer);
        }
        if ((0x658L & dirtyFlags) != 0L) {
            BindingsKt.setVisibleUnless(llCashOutSuspended, showSuspended);
        }
        if ((0x430L & dirtyFlags) != 0L) {
            TextViewAdapter.setText(mboundView18, cashOutErrorText);
        }
        // mboundView23 follows the OB check, which is true only for an OB bet settled by cash-out.
        if ((dirtyFlags & 0x611L) != 0L) {
            BindingsKt.setVisibleUnless(mboundView23, isOBPlatform);
        }
        if ((dirtyFlags & 0x718L) != 0L) {
            BindingsKt.setVisibleUnless(stateCashOutAccepted, showAccepted);
        }
        // The Available view uses the widest mask, because every list and the cash-out state feed
        // its chain.
        if ((dirtyFlags & 0x7dcL) != 0L) {
            BindingsKt.setVisibleUnless(stateCashOutAvailable, showAvailable);
        }
        if ((dirtyFlags & 0x61cL) != 0L) {
            BindingsKt.setVisibleUnless(stateCashOutPending, showPending);
        }
        if ((dirtyFlags & 0x698L) != 0L) {
            BindingsKt.setVisibleUnless(stateCashOutRejected, showRejected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Two words are needed because the branch markers run past bit 63. Both start all-ones, and
     * invalidateAll in the constructor resets them before the first pass.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
}
