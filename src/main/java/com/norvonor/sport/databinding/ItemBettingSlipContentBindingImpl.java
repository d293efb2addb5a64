/*
 * Binds one betting-slip record item and the betting slip view model to a list-item layout. It
 * fills in match and wager text, the outcome and champion icons, refund or maximum-winnings
 * amounts, and chooses which cash-out state panel is visible. Setters and observable callbacks
 * only set bits in two dirty-flag words under a lock and request a rebind. executeBindings later
 * takes and clears those words, recomputes only the affected values and writes them to the views.
 * While it runs, its local flag copies also collect branch bits that record which side each
 * short-circuit boolean took, so later steps fetch only the operands still needed.
 */
package com.norvonor.sport.databinding;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel;
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel;
import com.welvarix.sport.sdk.core.network.entities.uiModels.WagerItem;

import java.util.AbstractCollection;

/**
 * Receives the typed views from the parent binding's constructor and adds the views the parent
 * does not expose, the dirty-flag bookkeeping and all of the update logic.
 */
public class ItemBettingSlipContentBindingImpl extends ItemBettingSlipContentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, mapBindings locates views only through binding tags and the id
        // table below.
        sIncludes = null;
        // Maps view ids to slots 32 to 43 of the bindings array. These views have ids, but no
        // expression below writes to them. For example, v_divider lands in slot 32 and reaches the
        // parent as the second-to-last constructor argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_divider, 32);
        sViewsWithIds.put(R.id.cl_match, 33);
        sViewsWithIds.put(R.id.v_tag, 34);
        sViewsWithIds.put(R.id.cl_bet_info, 35);
        sViewsWithIds.put(R.id.cl_bet_info_content, 36);
        sViewsWithIds.put(R.id.tv_bet_amount_title, 37);
        sViewsWithIds.put(R.id.tv_order_number_title, 38);
        sViewsWithIds.put(R.id.btn_copy, 39);
        sViewsWithIds.put(R.id.tv_bet_time_title, 40);
        sViewsWithIds.put(R.id.fl_retry_submit_cash_out, 41);
        sViewsWithIds.put(R.id.action_cash_out_detail, 42);
        sViewsWithIds.put(R.id.action_copy_order_number, 43);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    @NonNull
    private final android.view.View mboundView31;
    @NonNull
    private final android.widget.ImageView mboundView9;

    /**
     * 44 is the size of the bindings array, slots 0 to 43. Slots 0 to 31 are found by binding tag
     * and slots 32 to 43 by the id table above.
     */
    public ItemBettingSlipContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private ItemBettingSlipContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable local field ids, 0 to 8, that onFieldChange handles and
        // updateRegistration uses. The slot casts must follow the parent constructor's parameter
        // order, so reordering them would hand the parent the wrong view.
        super(bindingComponent, root, 9
            , (com.norvonor.sport.ui.widget.ripple.RippleButton) bindings[42]
            , (androidx.constraintlayout.widget.Group) bindings[43]
            , (com.norvonor.sport.ui.widget.ripple.RippleButton) bindings[29]
            , (com.norvonor.sport.ui.widget.ripple.RippleButton) bindings[39]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.FrameLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[41]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[34]
            );
        // Clearing the tags removes the markers mapBindings used to find these views, so the
        // markers do not stay on the views.
        this.actionSubmitCashOut.setTag(null);
        this.cashOutDetailContainer.setTag(null);
        this.cashOutStatusContainer.setTag(null);
        this.container.setTag(null);
        this.ivLeagueLogo.setTag(null);
        this.ivOrderStatus.setTag(null);
        this.llCashOutSuspended.setTag(null);
        // The mboundView fields hold views that have bound values but are not passed to the
        // parent. Each one is taken from its slot once here and written later only in
        // executeBindings.
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView31 = (android.view.View) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.stateCashOutAccepted.setTag(null);
        this.stateCashOutAvailable.setTag(null);
        this.stateCashOutPending.setTag(null);
        this.stateCashOutRejected.setTag(null);
        this.tvBetAmount.setTag(null);
        this.tvBetOn.setTag(null);
        this.tvBetStatus.setTag(null);
        this.tvBetTime.setTag(null);
        this.tvDate.setTag(null);
        this.tvLeagueName.setTag(null);
        this.tvMatchInfo.setTag(null);
        this.tvOdd.setTag(null);
        this.tvOrderNumber.setTag(null);
        this.tvRefundAmount.setTag(null);
        this.tvRefundAmountTitle.setTag(null);
        this.tvSportName.setTag(null);
        this.tvTeamFinalScores.setTag(null);
        // The root is tagged with this binding. invalidateAll then replaces the all-ones field
        // initializers with the single full-rebind bit and schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x400 appears in every mask that guards a view write in executeBindings, so the next pass
     * recomputes and writes every view. The second word is cleared because executeBindings sets
     * its bits only on its local copy.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads both words under the same lock the setters and change handlers use. Any nonzero
        // bit in either word counts as pending.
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
     * Dispatches on the BR id. Any other id returns false and changes nothing. A value of the
     * wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel) variable);
        }
        else if (BR.m == variableId) {
            setM((com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel.Record.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The view model itself is not registered as an observable, so only this setter notices it
     * being replaced. Its lists and platform name are registered later in executeBindings. Bit
     * 0x200 is missing from the 0x440, 0x442 and 0x448 masks, so a new view model alone rewrites
     * only panel visibilities and leaves wager texts untouched.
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
     * The item is registered as local field 6 before it is stored, so change notifications from
     * the new item reach onChangeM. Bit 0x40 is in every view-write mask, so a new item, including
     * null, rebinds every view.
     */
    @Override
    public void setM(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel.Record.Item M) {
        updateRegistration(6, M);
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to bits in mDirtyFlags. 0 platform name gives 0x1, 1 error message
        // 0x2, 2 accepted ids 0x4, 3 amount text 0x8, 4 pending ids 0x10, 5 cash-out UI state
        // 0x20, 6 item 0x40, 7 suspended ids 0x80 and 8 rejected ids 0x100. An unknown id returns
        // false and sets no bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlatformIdentifierName((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeMCashOutErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCashOutAcceptedPurchaseIds((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMCashOutAmountText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onChangeViewModelCashOutPendingPurchaseIds((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeMCashOutUIState((androidx.databinding.ObservableField<com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel.Record.Item.CashOutState>) object, fieldId);
            case 6 :
                return onChangeM((com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel.Record.Item) object, fieldId);
            case 7 :
                return onChangeViewModelCashOutSuspendedPurchaseIds((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelCashOutRejectedPurchaseIds((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all and ignores other property ids, returning false without
     * a dirty bit. Bit 0x1 appears only in the 0x6c1 and 0x641 masks, so a new platform name
     * touches only the cash-out status container and the detail divider.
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
    /**
     * Bit 0x2 is only in the 0x442 mask, so a new error message rewrites just the error text view.
     */
    private boolean onChangeMCashOutErrorMessage(androidx.databinding.ObservableField<java.lang.String> MCashOutErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is in the 0x664 and 0x7f4 masks, so it reaches only the accepted and available
     * panels.
     */
    private boolean onChangeViewModelCashOutAcceptedPurchaseIds(androidx.databinding.ObservableArrayList<java.lang.String> ViewModelCashOutAcceptedPurchaseIds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is in the 0x448 and 0x649 masks, so only the three cash-out amount texts and the
     * settlement-status read are redone.
     */
    private boolean onChangeMCashOutAmountText(androidx.databinding.ObservableField<java.lang.CharSequence> MCashOutAmountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is in the 0x670 and 0x7f4 masks, so a pending-list change reaches only the pending
     * and available panels.
     */
    private boolean onChangeViewModelCashOutPendingPurchaseIds(androidx.databinding.ObservableArrayList<java.lang.String> ViewModelCashOutPendingPurchaseIds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reaches the accepted, pending, rejected, suspended and available panels, since each
     * may test the cash-out UI state.
     */
    private boolean onChangeMCashOutUIState(androidx.databinding.ObservableField<com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel.Record.Item.CashOutState> MCashOutUIState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Shares bit 0x40 with setM, so a change inside the item rebinds every view exactly as a newly
     * set item would.
     */
    private boolean onChangeM(com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel.Record.Item M, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is in the 0x7f5, 0x6e0, 0x6c1 and 0x7f4 masks, which cover the suspended panel, the
     * status container and the available panel.
     */
    private boolean onChangeViewModelCashOutSuspendedPurchaseIds(androidx.databinding.ObservableArrayList<java.lang.String> ViewModelCashOutSuspendedPurchaseIds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is in the 0x760 and 0x7f4 masks, so only the rejected and available panels follow
     * a rejected-list change.
     */
    private boolean onChangeViewModelCashOutRejectedPurchaseIds(androidx.databinding.ObservableArrayList<java.lang.String> ViewModelCashOutRejectedPurchaseIds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    // Recomputes and rebinds only the views whose dirty bits are set.
    @Override
    public void executeBindings() {
        // The words are copied and zeroed inside one lock. A change that arrives after the lock is
        // released sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        BettingSlipViewModel viewModel = mViewModel;
        BettingSlipUiModel.Record.Item m = mM;
        // 0x440 means either a new or changed item or a full invalidate. It gates every value read
        // straight off the item, and the two resource ids that only those branches use.
        long modelDirty = dirtyFlags & 0x440L;
        int championsLeagueRes;
        int placeholderRes;
        if (modelDirty != 0L) {
            championsLeagueRes = R.string.text_champions_league;
            placeholderRes = R.drawable.icon_default_place_holder;
        } else {
            championsLeagueRes = 0;
            placeholderRes = 0;
        }
        String cashOutGetAmountText = null;
        ObservableArrayList<String> cashOutSuspendedPurchaseIds;
        ObservableArrayList<String> cashOutAcceptedPurchaseIds;
        ObservableArrayList<String> cashOutPendingPurchaseIds;
        ObservableArrayList<String> cashOutRejectedPurchaseIds;
        // 0x7f5 is every source bit except the error-message and amount bits, so the lists are
        // skipped when only those two fields changed.
        if ((0x7f5L & dirtyFlags) != 0L) {
            // Each list is fetched and re-registered only when a mask that reads it is dirty.
            // Registering under the same id again moves the listener to the current list, and null
            // leaves that id watching nothing.
            if ((dirtyFlags & 0x664L) != 0L) {
                if (viewModel != null) {
                    cashOutAcceptedPurchaseIds = viewModel.getCashOutAcceptedPurchaseIds();
                } else {
                    cashOutAcceptedPurchaseIds = null;
                }
                updateRegistration(2, cashOutAcceptedPurchaseIds);
            } else {
                cashOutAcceptedPurchaseIds = null;
            }
            if ((dirtyFlags & 0x670L) != 0L) {
                if (viewModel != null) {
                    cashOutPendingPurchaseIds = viewModel.getCashOutPendingPurchaseIds();
                } else {
                    cashOutPendingPurchaseIds = null;
                }
                updateRegistration(4, cashOutPendingPurchaseIds);
            } else {
                cashOutPendingPurchaseIds = null;
            }
            // The suspended list has no narrower mask. Its result feeds the suspended panel, the
            // status container and the head of the available chain, so it is fetched whenever this
            // branch runs.
            if (viewModel != null) {
                cashOutSuspendedPurchaseIds = viewModel.getCashOutSuspendedPurchaseIds();
            } else {
                cashOutSuspendedPurchaseIds = null;
            }
            updateRegistration(7, cashOutSuspendedPurchaseIds);
            if ((dirtyFlags & 0x760L) != 0L) {
                if (viewModel != null) {
                    cashOutRejectedPurchaseIds = viewModel.getCashOutRejectedPurchaseIds();
                } else {
                    cashOutRejectedPurchaseIds = null;
                }
                updateRegistration(8, cashOutRejectedPurchaseIds);
            } else {
                cashOutRejectedPurchaseIds = null;
            }
        } else {
            cashOutSuspendedPurchaseIds = null;
            cashOutRejectedPurchaseIds = null;
            cashOutPendingPurchaseIds = null;
            cashOutAcceptedPurchaseIds = null;
        }
        WagerItem firstWagerItem;
        boolean errorMessageEmpty;
        CharSequence cashOutAmount;
        boolean suspendedContainsId;
        String pendingStatusText;
        boolean acceptedContainsId;
        boolean rejectedContainsId;
        String orderStatusText;
        String submitCashOutText;
        boolean matchInfoIsChampionsLeague;
        String totalStakes;
        boolean pendingContainsId;
        String betOn;
        String refundAmountTitle;
        String leagueLogo;
        int hasMarketType;
        String cashOutAmountLabel;
        boolean notSuspended;
        String sportNameText;
        String matchInfo;
        String oddsText;
        String leagueName;
        String eventDateTime;
        String wagerCreationDateTime;
        String marketType;
        String betStatusText;
        String cashOutErrorText;
        int isSettledStatus;
        int betSettlementStatus;
        String purchaseId;
        boolean isUnsettled;
        // 0x7ff is any of the eleven source bits. Without one of them, every derived value falls
        // to its null, false or zero default.
        if ((0x7ffL & dirtyFlags) != 0L) {
            AbstractCollection suspendedIds;
            if (modelDirty != 0L) {
                String orderStatus;
                String oddsType;
                // A null item leaves every wager field null, so the texts bound from them are
                // cleared rather than left stale.
                if (m != null) {
                    firstWagerItem = m.getFirstWagerItem();
                    orderStatus = m.getOrderStatus();
                    wagerCreationDateTime = m.getWagerCreationDateTime();
                    orderStatusText = m.getOrderStatusText();
                    betStatusText = m.getOrderStatusText();
                    totalStakes = m.getTotalStakes();
                    oddsType = m.getOddsType();
                } else {
                    firstWagerItem = null;
                    orderStatus = null;
                    oddsType = null;
                    wagerCreationDateTime = null;
                    orderStatusText = null;
                    betStatusText = null;
                    totalStakes = null;
                }
                String sportName;
                String betType;
                String odds;
                if (firstWagerItem != null) {
                    leagueLogo = firstWagerItem.getLeagueLogo();
                    sportName = firstWagerItem.getSportName();
                    matchInfo = firstWagerItem.getMatchInfo();
                    odds = firstWagerItem.getOdds();
                    eventDateTime = firstWagerItem.getEventDateTime();
                    betType = firstWagerItem.getBetType();
                    marketType = firstWagerItem.getMarketType();
                    betOn = firstWagerItem.getBetOn();
                    leagueName = firstWagerItem.getLeagueName();
                    suspendedIds = cashOutSuspendedPurchaseIds;
                } else {
                    suspendedIds = cashOutSuspendedPurchaseIds;
                    matchInfo = null;
                    sportName = null;
                    betType = null;
                    odds = null;
                    marketType = null;
                    leagueLogo = null;
                    eventDateTime = null;
                    betOn = null;
                    leagueName = null;
                }
                int isSubmitting;
                // An order status of "3" selects the submitting text for the pending label. Any
                // other value, including null, selects the pending text.
                if ("3".equals(orderStatus)) {
                    isSubmitting = 1;
                } else {
                    isSubmitting = 0;
                }
                dirtyFlags_1 = modelDirty != 0L ? dirtyFlags_1 | (isSubmitting != 0 ? 1024L : 512L) : dirtyFlags_1;
                String sportNamePrefix = sportName + " ";
                // Plain concatenation, so odds "1.85" gives "@1.85", and a null odds value gives
                // the text "null" after the sign.
                oddsText = "@" + odds;
                if (marketType != null) {
                    hasMarketType = 1;
                } else {
                    hasMarketType = 0;
                }
                Resources resources;
                int pendingTextRes;
                if (isSubmitting != 0) {
                    resources = mboundView24.getResources();
                    pendingTextRes = R.string.text_cash_out_submitting;
                } else {
                    resources = mboundView24.getResources();
                    pendingTextRes = R.string.text_cash_out_pending;
                }
                pendingStatusText = resources.getString(pendingTextRes);
                // Records whether marketType is non-null. Only the high bit for a present market
                // type lets the later substring checks read marketType.
                if (modelDirty != 0L) {
                    dirtyFlags |= hasMarketType != 0 ? 281474976710656L : 140737488355328L;
                }
                // Compares against the localized string, so the match depends on the current
                // locale's resources. A null matchInfo yields false without a lookup.
                if (matchInfo != null) {
                    matchInfoIsChampionsLeague = matchInfo.equals(tvMatchInfo.getResources().getString(championsLeagueRes));
                } else {
                    matchInfoIsChampionsLeague = false;
                }
                // Builds sportName, space, marketType, space, betType, then oddsType in
                // parentheses. For example, "Football", "Handicap", "Home" and "EU" give "Football
                // Handicap Home(EU)". A null part appears as "null".
                String withMarketType = sportNamePrefix + marketType;
                String withMarketTypeSpace = withMarketType + " ";
                String withBetType = withMarketTypeSpace + betType;
                String withOpenParen = withBetType + "(";
                String withOddsType = withOpenParen + oddsType;
                sportNameText = withOddsType + ")";
            } else {
                suspendedIds = cashOutSuspendedPurchaseIds;
                matchInfo = null;
                firstWagerItem = null;
                sportNameText = null;
                pendingStatusText = null;
                oddsText = null;
                marketType = null;
                wagerCreationDateTime = null;
                orderStatusText = null;
                betStatusText = null;
                totalStakes = null;
                leagueLogo = null;
                eventDateTime = null;
                betOn = null;
                leagueName = null;
                hasMarketType = 0;
                matchInfoIsChampionsLeague = false;
            }
            if ((0x7f5L & dirtyFlags) != 0L) {
                if (m != null) {
                    // The purchase id is the key looked up in all four view-model lists. A null
                    // item makes it null, and the lists are then searched for null.
                    purchaseId = m.getPurchaseId();
                } else {
                    purchaseId = null;
                }
                long pendingDirty = dirtyFlags & 0x670L;
                // Sets second-word bit 0x10000 when the id is in the pending list, or 0x8000 when
                // it is not. The 0x8000 bit later makes the UI state be read to test Pending,
                // because the pending panel shows when the id is listed or the state is Pending.
                if (pendingDirty != 0L) {
                    if (cashOutPendingPurchaseIds != null) {
                        pendingContainsId = cashOutPendingPurchaseIds.contains(purchaseId);
                    } else {
                        pendingContainsId = false;
                    }
                    if (pendingDirty != 0L) {
                        if (pendingContainsId) {
                            dirtyFlags_1 |= 0x10000L;
                        } else {
                            dirtyFlags_1 |= 0x8000L;
                        }
                    }
                } else {
                    pendingContainsId = false;
                }
                long acceptedDirty = dirtyFlags & 0x664L;
                // 0x100000 marks the id as accepted and 0x80000 marks it as not accepted. The
                // accepted mark, together with 0x40000, later triggers a fresh read of the
                // settlement status for the accepted-and-unsettled test.
                if (acceptedDirty != 0L) {
                    if (cashOutAcceptedPurchaseIds != null) {
                        acceptedContainsId = cashOutAcceptedPurchaseIds.contains(purchaseId);
                    } else {
                        acceptedContainsId = false;
                    }
                    if (acceptedDirty != 0L) {
                        dirtyFlags |= acceptedContainsId ? 1048576L : 524288L;
                    }
                } else {
                    acceptedContainsId = false;
                }
                if (suspendedIds != null) {
                    suspendedContainsId = suspendedIds.contains(purchaseId);
                } else {
                    suspendedContainsId = false;
                }
                // When the id is not in the suspended list, bit 0x800000 asks for the UI state so
                // the Suspended state can still show the suspended panel.
                if ((dirtyFlags & 0x6e0L) != 0L) {
                    dirtyFlags |= suspendedContainsId ? 16777216L : 8388608L;
                }
                notSuspended = !suspendedContainsId;
                // Second-word bit 1 asks for getCanSell only when the id is not suspended, since a
                // suspended item never shows the status container through this path.
                if ((dirtyFlags & 0x6c1L) != 0L) {
                    if (!suspendedContainsId) {
                        dirtyFlags_1 |= 1L;
                    } else {
                        dirtyFlags |= 0x8000000000000000L;
                    }
                }
                // Second-word bit 16 starts the available chain. Only an item that is not
                // suspended goes on to have the accepted list checked.
                if ((dirtyFlags & 0x7f4L) != 0L) {
                    dirtyFlags_1 |= !suspendedContainsId ? 16L : 8L;
                }
                long rejectedDirty = dirtyFlags & 0x760L;
                // When the id is absent from the rejected list, bit 0x800000000 later asks for the
                // UI state to test Rejected.
                if (rejectedDirty != 0L) {
                    if (cashOutRejectedPurchaseIds != null) {
                        rejectedContainsId = cashOutRejectedPurchaseIds.contains(purchaseId);
                    } else {
                        rejectedContainsId = false;
                    }
                    if (rejectedDirty != 0L) {
                        dirtyFlags |= rejectedContainsId ? 68719476736L : 34359738368L;
                    }
                } else {
                    rejectedContainsId = false;
                }
            } else {
                purchaseId = null;
                suspendedContainsId = false;
                pendingContainsId = false;
                rejectedContainsId = false;
                notSuspended = false;
                acceptedContainsId = false;
            }
            long errorDirty = dirtyFlags & 0x442L;
            // Registers the error field as local field 1 so later edits to it arrive at
            // onChangeMCashOutErrorMessage. TextUtils.isEmpty is true for both null and empty
            // text.
            if (errorDirty != 0L) {
                ObservableField<String> cashOutErrorMessage;
                if (m != null) {
                    cashOutErrorMessage = m.getCashOutErrorMessage();
                } else {
                    cashOutErrorMessage = null;
                }
                updateRegistration(1, cashOutErrorMessage);
                if (cashOutErrorMessage != null) {
                    cashOutErrorText = cashOutErrorMessage.get();
                } else {
                    cashOutErrorText = null;
                }
                errorMessageEmpty = TextUtils.isEmpty(cashOutErrorText);
                if (errorDirty != 0L) {
                    dirtyFlags_1 |= errorMessageEmpty ? 1048576L : 524288L;
                }
            } else {
                cashOutErrorText = null;
                errorMessageEmpty = false;
            }
            long amountDirty = dirtyFlags & 0x448L;
            // Registers the amount field as local field 3. Both cash-out labels format the same
            // text_cash_out_amount resource with the same amount, each using its own view's
            // resources.
            if (amountDirty != 0L) {
                ObservableField<CharSequence> cashOutAmountText;
                if (m != null) {
                    cashOutAmountText = m.getCashOutAmountText();
                } else {
                    cashOutAmountText = null;
                }
                updateRegistration(3, cashOutAmountText);
                if (cashOutAmountText != null) {
                    cashOutAmount = cashOutAmountText.get();
                } else {
                    cashOutAmount = null;
                }
                Resources resources = actionSubmitCashOut.getResources();
                int amountFormatRes = R.string.text_cash_out_amount;
                submitCashOutText = String.format(resources.getString(amountFormatRes), cashOutAmount);
                cashOutAmountLabel = String.format(mboundView27.getResources().getString(amountFormatRes), cashOutAmount);
            } else {
                cashOutAmount = null;
                submitCashOutText = null;
                cashOutAmountLabel = null;
            }
            // Mask 0x649 covers item, amount, view model, platform and invalidate changes. The
            // settlement status drives the refund, status and detail branches. A null item gives
            // status 0, which counts as unsettled.
            if ((dirtyFlags & 0x649L) != 0L) {
                if (m != null) {
                    betSettlementStatus = m.getBetSettlementStatus();
                } else {
                    betSettlementStatus = 0;
                }
                if (amountDirty != 0L) {
                    if (betSettlementStatus == 0) {
                        isUnsettled = true;
                    } else {
                        isUnsettled = false;
                    }
                    if ((dirtyFlags & 0x440L) != 0L) {
                        long extraFlags;
                        // The two bit sets choose which later fetches happen. Unsettled asks for
                        // the live score string and the maximum potential payout. Otherwise the
                        // settle score string and the refund amount are fetched.
                        if (isUnsettled) {
                            dirtyFlags |= 0x400000000L;
                            extraFlags = 16793600L;
                        } else {
                            dirtyFlags |= 0x200000000L;
                            extraFlags = 8396800L;
                        }
                        dirtyFlags_1 |= extraFlags;
                    }
                    if ((dirtyFlags & 0x448L) != 0L) {
                        if (isUnsettled) {
                            dirtyFlags |= 0x100000000000L;
                        } else {
                            dirtyFlags |= 0x80000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x440L) != 0L) {
                        Resources resources;
                        int titleRes;
                        // For example, status 0 titles the amount with text_maximum_winnings, and
                        // any other status uses text_refund_amount.
                        if (isUnsettled) {
                            resources = tvRefundAmountTitle.getResources();
                            titleRes = R.string.text_maximum_winnings;
                        } else {
                            resources = tvRefundAmountTitle.getResources();
                            titleRes = R.string.text_refund_amount;
                        }
                        refundAmountTitle = resources.getString(titleRes);
                    } else {
                        refundAmountTitle = null;
                    }
                } else {
                    refundAmountTitle = null;
                    isUnsettled = false;
                }
                long settledDirty = dirtyFlags & 0x641L;
                // Only status 1 counts as settled. Bit 0x1000 or 0x800 records the result. When
                // the item is dirty, the settled case also sets 0x40000000 and 0x4000, which start
                // the settle-type and outcome chains below.
                if (settledDirty != 0L) {
                    if (betSettlementStatus == 1) {
                        isSettledStatus = 1;
                    } else {
                        isSettledStatus = 0;
                    }
                    if (settledDirty != 0L || (dirtyFlags_1 & 0x200000L) != 0L) {
                        if (isSettledStatus != 0) {
                            dirtyFlags |= 0x1000L;
                        } else {
                            dirtyFlags |= 0x800L;
                        }
                    }
                    dirtyFlags = (dirtyFlags & 0x440L) != 0L ? dirtyFlags | (isSettledStatus != 0 ? 1073758208L : 536879104L)
                            : dirtyFlags;
                } else {
                    isSettledStatus = 0;
                }
            } else {
                isUnsettled = false;
                isSettledStatus = 0;
                betSettlementStatus = 0;
                refundAmountTitle = null;
            }
        } else {
            betStatusText = null;
            eventDateTime = null;
            submitCashOutText = null;
            cashOutAmountLabel = null;
            totalStakes = null;
            wagerCreationDateTime = null;
            pendingStatusText = null;
            orderStatusText = null;
            betOn = null;
            cashOutErrorText = null;
            marketType = null;
            sportNameText = null;
            refundAmountTitle = null;
            firstWagerItem = null;
            oddsText = null;
            matchInfo = null;
            cashOutAmount = null;
            leagueLogo = null;
            hasMarketType = 0;
            isSettledStatus = 0;
            suspendedContainsId = false;
            pendingContainsId = false;
            betSettlementStatus = 0;
            matchInfoIsChampionsLeague = false;
            rejectedContainsId = false;
            notSuspended = false;
            acceptedContainsId = false;
            errorMessageEmpty = false;
            isUnsettled = false;
            purchaseId = null;
            leagueName = null;
        }
        boolean notAccepted;
        // Only when the id is not suspended is the accepted list checked. It is fetched again here
        // because the earlier fetch is skipped when no 0x664 bit is dirty, for example when only
        // the pending list changed.
        if ((dirtyFlags_1 & 0x10L) != 0L) {
            ObservableArrayList<String> acceptedIds = viewModel != null ? viewModel.getCashOutAcceptedPurchaseIds()
                    : cashOutAcceptedPurchaseIds;
            updateRegistration(2, acceptedIds);
            if (acceptedIds != null) {
                acceptedContainsId = acceptedIds.contains(purchaseId);
            }
            if ((dirtyFlags & 0x664L) != 0L) {
                dirtyFlags |= acceptedContainsId ? 1048576L : 524288L;
            }
            notAccepted = !acceptedContainsId;
        } else {
            notAccepted = false;
        }
        boolean marketTypeFinished;
        boolean isSuspendedState;
        boolean canSell;
        ObservableField<BettingSlipUiModel.Record.Item.CashOutState> cashOutUIState;
        BettingSlipUiModel.Record.Item.CashOutState cashOutState;
        // Both UI-state and market-type reads below are needed only when a branch bit asked for
        // them: market type present, id not suspended, or id not in the suspended list.
        if ((dirtyFlags & 0x1000000800000L) == 0L && (dirtyFlags_1 & 1L) == 0L) {
            cashOutState = null;
            cashOutUIState = null;
            marketTypeFinished = false;
            isSuspendedState = false;
            canSell = false;
        } else {
            long finishedDirty = dirtyFlags & 0x1000000000000L;
            // Tests marketType for one fixed text. When it is absent, second-word bit 0x80 asks
            // for the second fixed-text test further down.
            if (finishedDirty != 0L) {
                if (m != null) {
                    firstWagerItem = m.getFirstWagerItem();
                }
                if (firstWagerItem != null) {
                    marketType = firstWagerItem.getMarketType();
                }
                if (marketType != null) {
                    marketTypeFinished = marketType.contains("\u6bd4\u8d5b\u7ed3\u675f");
                } else {
                    marketTypeFinished = false;
                }
                if (finishedDirty != 0L) {
                    dirtyFlags_1 |= marketTypeFinished ? 256L : 128L;
                }
            } else {
                marketTypeFinished = false;
            }
            // canSell is read only for items not in the suspended list, matching the bit set for
            // them above.
            if ((dirtyFlags_1 & 1L) != 0L && m != null) {
                canSell = m.getCanSell();
            } else {
                canSell = false;
            }
            // Registers the UI state as local field 5 and reads it. The state is Suspended only
            // for ids missing from the suspended list, since a listed id already shows the panel.
            if ((dirtyFlags & 0x800000L) != 0L) {
                if (m != null) {
                    cashOutUIState = m.getCashOutUIState();
                } else {
                    cashOutUIState = null;
                }
                updateRegistration(5, cashOutUIState);
                if (cashOutUIState != null) {
                    cashOutState = cashOutUIState.get();
                } else {
                    cashOutState = null;
                }
                isSuspendedState = cashOutState == BettingSlipUiModel.Record.Item.CashOutState.Suspended;
            } else {
                cashOutState = null;
                cashOutUIState = null;
                isSuspendedState = false;
            }
        }
        // An empty or null error message is replaced by the localized text_cash_out_rejected text
        // before being shown.
        if ((dirtyFlags & 0x442L) != 0L) {
            if (errorMessageEmpty) {
                cashOutErrorText = mboundView26.getResources().getString(R.string.text_cash_out_rejected);
            }
        } else {
            cashOutErrorText = null;
        }
        boolean showSuspended;
        // The suspended panel is driven by the id being in the suspended list or the UI state
        // being Suspended.
        if ((dirtyFlags & 0x6e0L) != 0L) {
            showSuspended = suspendedContainsId ? true : isSuspendedState;
        } else {
            showSuspended = false;
        }
        long statusDirty = dirtyFlags & 0x6c1L;
        boolean canSellNotSuspended;
        // canSell counts only when the id is not suspended. A true result sets 0x40000, which asks
        // for the settlement status below.
        if (statusDirty != 0L) {
            if (notSuspended) {
                canSellNotSuspended = canSell;
            } else {
                canSellNotSuspended = false;
            }
            if (statusDirty != 0L) {
                dirtyFlags |= canSellNotSuspended ? 262144L : 131072L;
            }
        } else {
            canSellNotSuspended = false;
        }
        long availableDirty = dirtyFlags & 0x7f4L;
        // Folds notSuspended into notAccepted, so the available chain stays false for suspended
        // ids. Its high bit decides whether the pending list is consulted next.
        if (availableDirty != 0L) {
            if (!notSuspended) {
                notAccepted = false;
            }
            if (availableDirty != 0L) {
                dirtyFlags |= notAccepted ? 4503599627370496L : 2251799813685248L;
            }
        } else {
            notAccepted = false;
        }
        boolean marketTypeChampion;
        // The second fixed-text test runs only when the first test failed and marketType is
        // present.
        if ((dirtyFlags_1 & 0x80L) != 0L && marketType != null) {
            marketTypeChampion = marketType.contains("\u51a0\u519b");
        } else {
            marketTypeChampion = false;
        }
        boolean notPending;
        // Continues the available chain with the pending list, re-fetched for the same reason as
        // the accepted list. The result is an ID absent from the pending list.
        if ((dirtyFlags & 0x10000000000000L) != 0L) {
            if (viewModel != null) {
                cashOutPendingPurchaseIds = viewModel.getCashOutPendingPurchaseIds();
            }
            updateRegistration(4, cashOutPendingPurchaseIds);
            if (cashOutPendingPurchaseIds != null) {
                pendingContainsId = cashOutPendingPurchaseIds.contains(purchaseId);
            }
            if ((dirtyFlags & 0x670L) != 0L) {
                if (pendingContainsId) {
                    dirtyFlags_1 |= 0x10000L;
                } else {
                    dirtyFlags_1 |= 0x8000L;
                }
            }
            notPending = !pendingContainsId;
        } else {
            notPending = false;
        }
        // Reloads the settlement status when the id is accepted or can sell while not suspended.
        // The earlier value exists only when amount or item bits were dirty.
        if ((dirtyFlags & 0x140000L) != 0L) {
            if (m != null) {
                betSettlementStatus = m.getBetSettlementStatus();
            }
            if (betSettlementStatus == 0) {
                isUnsettled = true;
            } else {
                isUnsettled = false;
            }
            if ((dirtyFlags & 0x440L) != 0L) {
                long extraFlags;
                if (isUnsettled) {
                    dirtyFlags |= 0x400000000L;
                    extraFlags = 16793600L;
                } else {
                    dirtyFlags |= 0x200000000L;
                    extraFlags = 8396800L;
                }
                dirtyFlags_1 |= extraFlags;
            }
            if ((dirtyFlags & 0x448L) != 0L) {
                if (isUnsettled) {
                    dirtyFlags |= 0x100000000000L;
                } else {
                    dirtyFlags |= 0x80000000000L;
                }
            }
        }
        long statusDirty2 = dirtyFlags & 0x6c1L;
        boolean canSellUnsettled;
        // canSellUnsettled requires not suspended, canSell and status 0. When false, second-word
        // bit 0x200000 asks for the settled test, because the status container also shows when the
        // detail divider does.
        if (statusDirty2 != 0L) {
            if (canSellNotSuspended) {
                canSellUnsettled = isUnsettled;
            } else {
                canSellUnsettled = false;
            }
            if (statusDirty2 != 0L) {
                if (canSellUnsettled) {
                    dirtyFlags_1 |= 0x400000L;
                } else {
                    dirtyFlags_1 |= 0x200000L;
                }
            }
        } else {
            canSellUnsettled = false;
        }
        long acceptedDirty2 = dirtyFlags & 0x664L;
        boolean acceptedUnsettled;
        // Accepted-and-unsettled shows the accepted panel outright. When false, second-word bit
        // 0x20000 asks for the UI state to test Accepted.
        if (acceptedDirty2 != 0L) {
            if (acceptedContainsId) {
                acceptedUnsettled = isUnsettled;
            } else {
                acceptedUnsettled = false;
            }
            if (acceptedDirty2 != 0L) {
                dirtyFlags_1 |= acceptedUnsettled ? 262144L : 131072L;
            }
        } else {
            acceptedUnsettled = false;
        }
        long availableDirty2 = dirtyFlags & 0x7f4L;
        // The available chain now also requires the id to be absent from the pending list.
        // Second-word bit 0x40 asks for the rejected list next.
        if (availableDirty2 != 0L) {
            if (!notAccepted) {
                notPending = false;
            }
            if (availableDirty2 != 0L) {
                dirtyFlags_1 |= notPending ? 64L : 32L;
            }
        } else {
            notPending = false;
        }
        // marketTypeChampion becomes true when either fixed text appears in marketType.
        if ((dirtyFlags & 0x1000000000000L) != 0L) {
            if (marketTypeFinished) {
                marketTypeChampion = true;
            }
        } else {
            marketTypeChampion = false;
        }
        long modelDirty2 = dirtyFlags & 0x440L;
        // Both tests need a non-null marketType. When the result is false, bit 0x80000000000000
        // asks for the wager's own settled flag.
        if (modelDirty2 != 0L) {
            if (hasMarketType == 0) {
                marketTypeChampion = false;
            }
            if (modelDirty2 != 0L) {
                dirtyFlags |= marketTypeChampion ? 72057594037927936L : 36028797018963968L;
            }
        } else {
            marketTypeChampion = false;
        }
        boolean notRejected;
        // Continues the available chain with the rejected list, re-fetched because the earlier
        // fetch depends on the 0x760 mask.
        if ((dirtyFlags_1 & 0x40L) != 0L) {
            if (viewModel != null) {
                cashOutRejectedPurchaseIds = viewModel.getCashOutRejectedPurchaseIds();
            }
            updateRegistration(8, cashOutRejectedPurchaseIds);
            if (cashOutRejectedPurchaseIds != null) {
                rejectedContainsId = cashOutRejectedPurchaseIds.contains(purchaseId);
            }
            if ((dirtyFlags & 0x760L) != 0L) {
                dirtyFlags |= rejectedContainsId ? 68719476736L : 34359738368L;
            }
            notRejected = !rejectedContainsId;
        } else {
            notRejected = false;
        }
        boolean pendingState;
        boolean acceptedState;
        // Fills in the pieces that branch bits requested: the settled test for the status
        // container, and the UI state for the Pending and Accepted tests.
        if ((dirtyFlags_1 & 0x228000L) != 0L) {
            long settledDirty2 = dirtyFlags_1 & 0x200000L;
            if (settledDirty2 != 0L) {
                if (m != null) {
                    betSettlementStatus = m.getBetSettlementStatus();
                }
                if (betSettlementStatus == 1) {
                    isSettledStatus = 1;
                } else {
                    isSettledStatus = 0;
                }
                if ((dirtyFlags & 0x641L) != 0L || settledDirty2 != 0L) {
                    if (isSettledStatus != 0) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x440L) != 0L) {
                    dirtyFlags |= isSettledStatus != 0 ? 1073758208L : 536879104L;
                }
            }
            if ((dirtyFlags_1 & 0x28000L) != 0L) {
                if (m != null) {
                    cashOutUIState = m.getCashOutUIState();
                }
                updateRegistration(5, cashOutUIState);
                if (cashOutUIState != null) {
                    cashOutState = cashOutUIState.get();
                }
                if ((dirtyFlags_1 & 0x8000L) != 0L && cashOutState == BettingSlipUiModel.Record.Item.CashOutState.Pending) {
                    pendingState = true;
                } else {
                    pendingState = false;
                }
                if ((dirtyFlags_1 & 0x20000L) != 0L) {
                    acceptedState = cashOutState == BettingSlipUiModel.Record.Item.CashOutState.Accepted;
                } else {
                    acceptedState = false;
                }
            } else {
                acceptedState = false;
                pendingState = false;
            }
        } else {
            acceptedState = false;
            pendingState = false;
        }
        // The wager's settled flag is read only when neither market-type test matched.
        boolean wagerSettled = (dirtyFlags & 0x80000000000000L) != 0L && firstWagerItem != null ? firstWagerItem.isSettled()
                : false;
        boolean showChampionIcon;
        // For example, a marketType containing either fixed text, or a wager whose isSettled is
        // true, makes showChampionIcon true. That value is passed to setGoneWhen for the icon
        // view.
        if ((dirtyFlags & 0x440L) != 0L) {
            showChampionIcon = marketTypeChampion ? true : wagerSettled;
        } else {
            showChampionIcon = false;
        }
        long availableDirty3 = dirtyFlags & 0x7f4L;
        // The available chain now requires the id in none of the four lists. Second-word bit 4
        // asks for the UI state to test Available.
        if (availableDirty3 != 0L) {
            if (!notPending) {
                notRejected = false;
            }
            if (availableDirty3 != 0L) {
                dirtyFlags_1 |= notRejected ? 4L : 2L;
            }
        } else {
            notRejected = false;
        }
        boolean showPending;
        // The pending panel follows the id being in the pending list or the UI state being
        // Pending.
        if ((dirtyFlags & 0x670L) != 0L) {
            showPending = pendingContainsId ? true : pendingState;
        } else {
            showPending = false;
        }
        // The accepted panel follows the id being accepted and unsettled, or the UI state being
        // Accepted.
        if ((dirtyFlags & 0x664L) != 0L) {
            if (acceptedUnsettled) {
                acceptedState = true;
            }
        } else {
            acceptedState = false;
        }
        boolean settleTypeFive;
        int isAvailableState;
        boolean showRejected;
        int outcomeIsOne;
        int outcome;
        // The settlement block runs only when a settled status, a missing rejected id or the
        // available chain asked for it. Otherwise settle type, outcome and the related states stay
        // at defaults.
        if ((dirtyFlags & 0x840005000L) == 0L && (dirtyFlags_1 & 4L) == 0L) {
            settleTypeFive = false;
            isAvailableState = 0;
            showRejected = false;
            outcome = 0;
            outcomeIsOne = 0;
        } else {
            // Settle type 5 is tested for settled items. When the item is dirty, bit 2^60 or 2^59
            // records the answer, and 2^59 asks for the outcome-1 test.
            if ((dirtyFlags & 0x40001000L) != 0L) {
                int settleType;
                if (m != null) {
                    settleType = m.getSettleType();
                } else {
                    settleType = 0;
                }
                if (settleType == 5) {
                    settleTypeFive = true;
                } else {
                    settleTypeFive = false;
                }
                if ((dirtyFlags & 0x40000000L) != 0L) {
                    dirtyFlags |= settleTypeFive ? 1152921504606846976L : 576460752303423488L;
                }
            } else {
                settleTypeFive = false;
            }
            long outcomeDirty = dirtyFlags & 0x4000L;
            // The outcome chain starts only for settled items (bit 0x4000). A null item gives
            // outcome 0, which matches none of the tested codes.
            if (outcomeDirty != 0L) {
                if (m != null) {
                    outcome = m.getOutcome();
                } else {
                    outcome = 0;
                }
                if (outcome == 1) {
                    outcomeIsOne = 1;
                } else {
                    outcomeIsOne = 0;
                }
                if (outcomeDirty != 0L) {
                    dirtyFlags |= outcomeIsOne != 0 ? 4611686018427387904L : 2305843009213693952L;
                }
            } else {
                outcome = 0;
                outcomeIsOne = 0;
            }
            // Re-registers and reads the UI state, falling back to earlier values when the item is
            // null. Rejected is tested only for ids missing from the rejected list, and Available
            // only when the chain reached this step.
            long rejectedStateDirty = dirtyFlags & 0x800000000L;
            if (rejectedStateDirty == 0L && (dirtyFlags_1 & 4L) == 0L) {
                isAvailableState = 0;
                showRejected = false;
            } else {
                ObservableField<BettingSlipUiModel.Record.Item.CashOutState> uiStateField = m != null
                        ? m.getCashOutUIState() : cashOutUIState;
                updateRegistration(5, uiStateField);
                BettingSlipUiModel.Record.Item.CashOutState uiState = uiStateField != null ? uiStateField.get() : cashOutState;
                if (rejectedStateDirty != 0L && uiState == BettingSlipUiModel.Record.Item.CashOutState.Rejected) {
                    showRejected = true;
                } else {
                    showRejected = false;
                }
                if ((dirtyFlags_1 & 4L) != 0L) {
                    isAvailableState = uiState == BettingSlipUiModel.Record.Item.CashOutState.Available ? 1 : 0;
                } else {
                    isAvailableState = 0;
                }
            }
        }
        long detailDirty = dirtyFlags & 0x641L;
        boolean showCashOutDetail;
        // Cash-out detail shows only for a settled item with settle type 5. Second-word bit 0x1000
        // then asks for the platform name check.
        if (detailDirty == 0L && (dirtyFlags_1 & 0x200000L) == 0L) {
            showCashOutDetail = false;
        } else {
            if (isSettledStatus != 0) {
                showCashOutDetail = settleTypeFive;
            } else {
                showCashOutDetail = false;
            }
            if (detailDirty != 0L || (dirtyFlags_1 & 0x200000L) != 0L) {
                if (showCashOutDetail) {
                    dirtyFlags_1 |= 0x1000L;
                } else {
                    dirtyFlags_1 |= 0x800L;
                }
            }
        }
        // The rejected panel follows the id being in the rejected list or the UI state being
        // Rejected.
        if ((dirtyFlags & 0x760L) != 0L) {
            if (rejectedContainsId) {
                showRejected = true;
            }
        } else {
            showRejected = false;
        }
        long availableDirty4 = dirtyFlags & 0x7f4L;
        // isAvailableState now requires the id in no list plus the Available state. Bit 0x10000
        // asks for a fresh settlement status to test unsettled.
        if (availableDirty4 != 0L) {
            if (!notRejected) {
                isAvailableState = 0;
            }
            if (availableDirty4 != 0L) {
                if (isAvailableState != 0) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            isAvailableState = 0;
        }
        boolean isPlatformOb;
        // Registers the platform name as local field 0. TextUtils.equals compares it to "OB", so a
        // null field or value gives false.
        if ((dirtyFlags_1 & 0x1000L) != 0L) {
            ObservableField<CharSequence> platformIdentifierName;
            if (viewModel != null) {
                platformIdentifierName = viewModel.getPlatformIdentifierName();
            } else {
                platformIdentifierName = null;
            }
            updateRegistration(0, platformIdentifierName);
            if (TextUtils.equals(platformIdentifierName != null ? platformIdentifierName.get() : null, "OB")) {
                isPlatformOb = true;
            } else {
                isPlatformOb = false;
            }
        } else {
            isPlatformOb = false;
        }
        if ((dirtyFlags & 0x800000000000000L) != 0L) {
            if (m != null) {
                outcome = m.getOutcome();
            }
            if (outcome == 1) {
                outcomeIsOne = 1;
            } else {
                outcomeIsOne = 0;
            }
            if ((dirtyFlags & 0x4000L) != 0L) {
                dirtyFlags |= outcomeIsOne != 0 ? 4611686018427387904L : 2305843009213693952L;
            }
        }
        // The settlement status is read again from the item for the available chain, because
        // earlier reads depend on other masks.
        if ((dirtyFlags & 0x10000L) != 0L) {
            if ((m != null ? m.getBetSettlementStatus() : betSettlementStatus) == 0) {
                isUnsettled = true;
            } else {
                isUnsettled = false;
            }
            if ((dirtyFlags & 0x440L) != 0L) {
                long extraFlags;
                if (isUnsettled) {
                    dirtyFlags |= 0x400000000L;
                    extraFlags = 16793600L;
                } else {
                    dirtyFlags |= 0x200000000L;
                    extraFlags = 8396800L;
                }
                dirtyFlags_1 |= extraFlags;
            }
            if ((dirtyFlags & 0x448L) != 0L) {
                if (isUnsettled) {
                    dirtyFlags |= 0x100000000000L;
                } else {
                    dirtyFlags |= 0x80000000000L;
                }
            }
        }
        long availableDirty5 = dirtyFlags & 0x7f4L;
        boolean availableUnsettled;
        // A true result sets 0x4000000, which asks for getCanSell before the final available test.
        if (availableDirty5 != 0L) {
            if (isAvailableState != 0) {
                availableUnsettled = isUnsettled;
            } else {
                availableUnsettled = false;
            }
            if (availableDirty5 != 0L) {
                dirtyFlags |= availableUnsettled ? 67108864L : 33554432L;
            }
        } else {
            availableUnsettled = false;
        }
        long settleTypeDirty = dirtyFlags & 0x40000000L;
        int settleOrOutcomeOne;
        // Two OR chains over outcome codes run side by side from here. The settle chain starts
        // from settle type 5 (bit 0x40000000) and the outcome chain from outcome alone (bit
        // 0x4000). Each step tests one more code only when the previous step's false bit asked for
        // it.
        if (settleTypeDirty != 0L) {
            if (settleTypeFive) {
                settleOrOutcomeOne = 1;
            } else {
                settleOrOutcomeOne = outcomeIsOne;
            }
            if (settleTypeDirty != 0L) {
                if (settleOrOutcomeOne != 0) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        } else {
            settleOrOutcomeOne = 0;
        }
        boolean showDetailDivider;
        // The detail divider needs cash-out detail shown and the platform name equal to "OB".
        if ((dirtyFlags & 0x641L) == 0L && (dirtyFlags_1 & 0x200000L) == 0L) {
            showDetailDivider = false;
        } else {
            showDetailDivider = !showCashOutDetail ? false : isPlatformOb;
        }
        boolean showCashOutStatus;
        // The status container shows for an unsettled item that can sell and is not suspended, or
        // when the detail divider shows.
        if ((dirtyFlags & 0x6c1L) != 0L) {
            showCashOutStatus = canSellUnsettled ? true : showDetailDivider;
        } else {
            showCashOutStatus = false;
        }
        // The maximum potential payout is read only for unsettled items, as requested by
        // second-word bit 0x4000.
        String maximumPotentialPayout = (dirtyFlags_1 & 0x4000L) != 0L && m != null ? m.getMaximumPotentialPayout() : null;
        if ((dirtyFlags & 0x4000000L) != 0L && m != null) {
            canSell = m.getCanSell();
        }
        int outcomeIsSeven;
        if ((dirtyFlags & 0x2000000000200000L) != 0L) {
            if (m != null) {
                outcome = m.getOutcome();
            }
            if (outcome == 7) {
                outcomeIsSeven = 1;
            } else {
                outcomeIsSeven = 0;
            }
        } else {
            outcomeIsSeven = 0;
        }
        String liveScoresString;
        if ((dirtyFlags & 0x400000000L) != 0L && firstWagerItem != null) {
            liveScoresString = firstWagerItem.getLiveScoresString();
        } else {
            liveScoresString = null;
        }
        String settleScoresString = (dirtyFlags & 0x200000000L) != 0L && firstWagerItem != null
                ? firstWagerItem.getSettleScoresString() : null;
        String refundAmount;
        // Refund amount is read for settled items. A null item uses 0.0, which String.valueOf
        // turns into text.
        if ((dirtyFlags & 0x80000000000L) == 0L && (dirtyFlags_1 & 0x2000L) == 0L) {
            refundAmount = null;
        } else {
            refundAmount = String.valueOf(m != null ? m.getRefundAmount() : 0.0);
        }
        long settleTypeDirty2 = dirtyFlags & 0x40000000L;
        int settleOrOutcomeSeven;
        if (settleTypeDirty2 != 0L) {
            if (settleOrOutcomeOne != 0) {
                settleOrOutcomeSeven = 1;
            } else {
                settleOrOutcomeSeven = outcomeIsSeven;
            }
            if (settleTypeDirty2 != 0L) {
                dirtyFlags |= settleOrOutcomeSeven != 0 ? 268435456L : 134217728L;
            }
        } else {
            settleOrOutcomeSeven = 0;
        }
        boolean showAvailable;
        // For example, an item in no list, with UI state Available, status 0 and canSell true,
        // gives true. If its id joins the pending list, the chain stops at notPending and the
        // pending panel shows instead.
        if ((dirtyFlags & 0x7f4L) != 0L) {
            showAvailable = !availableUnsettled ? false : canSell;
        } else {
            showAvailable = false;
        }
        String refundAmountText;
        // Unsettled items show the live score string and the maximum potential payout. Settled
        // items show the settle score string and the refund amount.
        if ((dirtyFlags & 0x440L) != 0L) {
            if (!isUnsettled) {
                liveScoresString = settleScoresString;
            }
            refundAmountText = !isUnsettled ? refundAmount : maximumPotentialPayout;
        } else {
            refundAmountText = null;
            liveScoresString = null;
        }
        if ((dirtyFlags & 0x448L) != 0L) {
            // The get-amount label formats text_cash_out_get_amount with the refund amount for
            // settled items, or the cash-out amount otherwise.
            CharSequence getAmount = !isUnsettled ? refundAmount : cashOutAmount;
            cashOutGetAmountText = String.format(mboundView22.getResources().getString(R.string.text_cash_out_get_amount), getAmount);
        }
        long outcomeDirty2 = dirtyFlags & 0x4000L;
        // The outcome chain now covers codes 1 and 7. Bit 2^57 asks for the code-8 test when
        // neither matched.
        if (outcomeDirty2 != 0L) {
            if (outcomeIsOne != 0) {
                outcomeIsSeven = 1;
            }
            if (outcomeDirty2 != 0L) {
                dirtyFlags |= outcomeIsSeven != 0 ? 288230376151711744L : 144115188075855872L;
            }
        } else {
            outcomeIsSeven = 0;
        }
        int outcomeIsEight;
        if ((dirtyFlags & 0x200000008000000L) != 0L) {
            if (m != null) {
                outcome = m.getOutcome();
            }
            if (outcome == 8) {
                outcomeIsEight = 1;
            } else {
                outcomeIsEight = 0;
            }
        } else {
            outcomeIsEight = 0;
        }
        long settleTypeDirty3 = dirtyFlags & 0x40000000L;
        int settleOrOutcomeEight;
        if (settleTypeDirty3 != 0L) {
            // The settle chain now covers settle type 5 and outcomes 1, 7 and 8. Its false bit
            // asks for the code-9 test.
            if (settleOrOutcomeSeven != 0) {
                settleOrOutcomeEight = 1;
            } else {
                settleOrOutcomeEight = outcomeIsEight;
            }
            if (settleTypeDirty3 != 0L) {
                dirtyFlags |= settleOrOutcomeEight != 0 ? 18014398509481984L : 9007199254740992L;
            }
        } else {
            settleOrOutcomeEight = 0;
        }
        long outcomeDirty3 = dirtyFlags & 0x4000L;
        if (outcomeDirty3 != 0L) {
            if (outcomeIsSeven != 0) {
                outcomeIsEight = 1;
            }
            if (outcomeDirty3 != 0L) {
                dirtyFlags |= outcomeIsEight != 0 ? 1125899906842624L : 562949953421312L;
            }
        } else {
            outcomeIsEight = 0;
        }
        int outcomeIsNine;
        if ((dirtyFlags & 0x22000000000000L) != 0L) {
            if (m != null) {
                outcome = m.getOutcome();
            }
            if (outcome == 9) {
                outcomeIsNine = 1;
            } else {
                outcomeIsNine = 0;
            }
        } else {
            outcomeIsNine = 0;
        }
        // The outcome chain adds code 9. Its false bit 2^37 asks for the code-10 test.
        long outcomeDirty4 = dirtyFlags & 0x4000L;
        int outcomeMatchesNine;
        if (outcomeDirty4 != 0L) {
            if (outcomeIsEight != 0) {
                outcomeMatchesNine = 1;
            } else {
                outcomeMatchesNine = outcomeIsNine;
            }
            if (outcomeDirty4 != 0L) {
                dirtyFlags |= outcomeMatchesNine != 0 ? 274877906944L : 137438953472L;
            }
        } else {
            outcomeMatchesNine = 0;
        }
        long settleTypeDirty4 = dirtyFlags & 0x40000000L;
        // The settle chain adds code 9 and asks for code 10 when still false.
        if (settleTypeDirty4 != 0L) {
            if (settleOrOutcomeEight != 0) {
                outcomeIsNine = 1;
            }
            if (settleTypeDirty4 != 0L) {
                dirtyFlags |= outcomeIsNine != 0 ? 4398046511104L : 2199023255552L;
            }
        } else {
            outcomeIsNine = 0;
        }
        int outcomeIsTen;
        if ((dirtyFlags & 0x22000000000L) != 0L) {
            if (m != null) {
                outcome = m.getOutcome();
            }
            if (outcome == 10) {
                outcomeIsTen = 1;
            } else {
                outcomeIsTen = 0;
            }
        } else {
            outcomeIsTen = 0;
        }
        // The outcome chain ends at codes 1, 7, 8, 9 and 10. A false result sets 2^31, which asks
        // for the -1 test.
        long outcomeDirty5 = dirtyFlags & 0x4000L;
        int outcomeMatchesTen;
        if (outcomeDirty5 != 0L) {
            if (outcomeMatchesNine != 0) {
                outcomeMatchesTen = 1;
            } else {
                outcomeMatchesTen = outcomeIsTen;
            }
            if (outcomeDirty5 != 0L) {
                dirtyFlags |= outcomeMatchesTen != 0 ? 4294967296L : 2147483648L;
            }
        } else {
            outcomeMatchesTen = 0;
        }
        long settleTypeDirty5 = dirtyFlags & 0x40000000L;
        // The settle chain adds code 10. A false result sets 2^39, which asks for the code-11
        // test.
        if (settleTypeDirty5 != 0L) {
            if (outcomeIsNine != 0) {
                outcomeIsTen = 1;
            }
            if (settleTypeDirty5 != 0L) {
                dirtyFlags |= outcomeIsTen != 0 ? 1099511627776L : 549755813888L;
            }
        } else {
            outcomeIsTen = 0;
        }
        int outcomeIsEleven;
        boolean outcomeIsMinusOne;
        if ((dirtyFlags & 0x8080000000L) != 0L) {
            if (m != null) {
                outcome = m.getOutcome();
            }
            if ((dirtyFlags & 0x8000000000L) != 0L && outcome == 11) {
                outcomeIsEleven = 1;
            } else {
                outcomeIsEleven = 0;
            }
            if ((dirtyFlags & 0x80000000L) != 0L) {
                if (outcome == -1) {
                    outcomeIsMinusOne = true;
                } else {
                    outcomeIsMinusOne = false;
                }
            } else {
                outcomeIsMinusOne = false;
            }
        } else {
            outcomeIsMinusOne = false;
            outcomeIsEleven = 0;
        }
        // The order status text shows for outcome 1, 7, 8, 9, 10 or -1.
        boolean showOrderStatusText = (dirtyFlags & 0x4000L) != 0L ? outcomeMatchesTen != 0 ? true : outcomeIsMinusOne : false;
        long settleTypeDirty6 = dirtyFlags & 0x40000000L;
        // The settle chain adds code 11. Its false bit 2^45 asks for a separate -1 test.
        if (settleTypeDirty6 != 0L) {
            if (outcomeIsTen != 0) {
                outcomeIsEleven = 1;
            }
            dirtyFlags = settleTypeDirty6 != 0L ? dirtyFlags | (outcomeIsEleven != 0 ? 70368744177664L : 35184372088832L) : dirtyFlags;
        } else {
            outcomeIsEleven = 0;
        }
        long modelDirty3 = dirtyFlags & 0x440L;
        // Outside an item-dirty pass, or for an item not settled, the order status text is forced
        // off.
        if (modelDirty3 == 0L || isSettledStatus == 0) {
            showOrderStatusText = false;
        }
        if ((dirtyFlags & 0x200000000000L) != 0L) {
            if ((m != null ? m.getOutcome() : outcome) == -1) {
                outcomeIsMinusOne = true;
            } else {
                outcomeIsMinusOne = false;
            }
        }
        // outcomeIsMinusOne ends up true for settle type 5 or outcome 1, 7, 8, 9, 10, 11 or -1. It
        // is passed to setGoneWhen for the order status icon.
        if ((dirtyFlags & 0x40000000L) != 0L) {
            if (outcomeIsEleven != 0) {
                outcomeIsMinusOne = true;
            }
        } else {
            outcomeIsMinusOne = false;
        }
        // The same gate as the order status text applies, so unsettled items never set the icon
        // flag.
        if (modelDirty3 == 0L || isSettledStatus == 0) {
            outcomeIsMinusOne = false;
        }
        // Each write is guarded by the same mask that computed its value, so views are written
        // only in passes where their value was freshly derived and never overwritten with the
        // defaults.
        if ((dirtyFlags & 0x448L) != 0L) {
            TextViewAdapter.setText(actionSubmitCashOut, submitCashOutText);
            TextViewAdapter.setText(mboundView22, cashOutGetAmountText);
            TextViewAdapter.setText(mboundView27, cashOutAmountLabel);
        }
        // Item-driven views are all written together whenever the item or a full invalidate is
        // dirty. A null item clears them.
        if (modelDirty3 != 0L) {
            BindingsKt.setVisibleUnless(cashOutDetailContainer, showCashOutDetail);
            ImageViewBindingAdapter.loadImage(ivLeagueLogo, leagueLogo, placeholderRes, 16, null, Boolean.TRUE);
            BindingsKt.setGoneWhen(ivOrderStatus, outcomeIsMinusOne);
            BindingsKt.setVisibleUnless(mboundView14, showOrderStatusText);
            TextViewAdapter.setText(mboundView14, orderStatusText);
            BindingsKt.setVisibleUnless(mboundView16, showCashOutDetail);
            TextViewAdapter.setText(mboundView24, pendingStatusText);
            BindingsKt.setGoneWhen(mboundView9, showChampionIcon);
            TextViewAdapter.setText(tvBetAmount, totalStakes);
            TextViewAdapter.setText(tvBetOn, betOn);
            BindingsKt.setVisibleUnless(tvBetStatus, isUnsettled);
            TextViewAdapter.setText(tvBetStatus, betStatusText);
            TextViewAdapter.setText(tvBetTime, wagerCreationDateTime);
            TextViewAdapter.setText(tvDate, eventDateTime);
            TextViewAdapter.setText(tvLeagueName, leagueName);
            TextViewAdapter.setText(tvMatchInfo, matchInfo);
            TextViewAdapter.setText(tvOdd, oddsText);
            TextViewAdapter.setText(tvOrderNumber, purchaseId);
            TextViewAdapter.setText(tvRefundAmount, refundAmountText);
            TextViewAdapter.setText(tvRefundAmountTitle, refundAmountTitle);
            TextViewAdapter.setText(tvSportName, sportNameText);
            BindingsKt.setGoneWhen(tvTeamFinalScores, matchInfoIsChampionsLeague);
            TextViewAdapter.setText(tvTeamFinalScores, liveScoresString);
        }
        // The status container is rewritten when the item, view model, suspended list or platform
        // name changed.
        if ((dirtyFlags & 0x6c1L) != 0L) {
            BindingsKt.setVisibleUnless(cashOutStatusContainer, showCashOutStatus);
        }
        // The suspended panel follows the item, view model, suspended list or UI state.
        if ((dirtyFlags & 0x6e0L) != 0L) {
            BindingsKt.setVisibleUnless(llCashOutSuspended, showSuspended);
        }
        // The error text view is written only for item or error-message changes.
        if ((dirtyFlags & 0x442L) != 0L) {
            TextViewAdapter.setText(mboundView26, cashOutErrorText);
        }
        // The divider's visibility follows the detail flag and the platform name.
        if ((dirtyFlags & 0x641L) != 0L) {
            BindingsKt.setVisibleUnless(mboundView31, showDetailDivider);
        }
        // The accepted panel is rewritten for item, view model, accepted list or UI state changes.
        if ((dirtyFlags & 0x664L) != 0L) {
            BindingsKt.setVisibleUnless(stateCashOutAccepted, acceptedState);
        }
        // The available panel depends on every list and on the UI state, so it has the widest
        // mask.
        if ((dirtyFlags & 0x7f4L) != 0L) {
            BindingsKt.setVisibleUnless(stateCashOutAvailable, showAvailable);
        }
        // The pending panel is driven by the item, view model, pending list or UI state.
        if ((dirtyFlags & 0x670L) != 0L) {
            BindingsKt.setVisibleUnless(stateCashOutPending, showPending);
        }
        // The rejected panel is rewritten for item, view model, rejected list or UI state changes.
        if ((dirtyFlags & 0x760L) != 0L) {
            BindingsKt.setVisibleUnless(stateCashOutRejected, showRejected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Both all-ones initializers are overwritten by invalidateAll in the constructor before any
     * bind runs. Only the low eleven bits of mDirtyFlags are set from outside executeBindings.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
}
