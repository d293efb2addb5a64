/*
 * Binds an IBet and a ComboBetDialogViewModel to a combo bet match row. The texts come from the
 * bet, the odds style text comes from the view model, and the flags for the closed, suspended,
 * odd-changed and cannot-combine views follow from the market's closed and suspended states and
 * from canComboSelection. setM, setViewModel and invalidateAll set bits 0x1, 0x2 and 0x4 in
 * mDirtyFlags and schedule a rebind. executeBindings takes and clears those bits, then updates the
 * bet-driven views under mask 0x5 and tvOddStyle under mask 0x6. No observable fields are tracked,
 * so onFieldChange always returns false.
 */
package com.norvonor.sport.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.norvonor.sport.ui.pages.bet.ComboBetDialogViewModel;
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet;

public class ItemComboBetMatchesBindingImpl extends ItemComboBetMatchesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids 11 to 14 are views without bound expressions; mapBindings puts them after the eleven
        // tag-mapped views in the fifteen-slot array.
        sViewsWithIds.put(R.id.guide_v_0_8, 11);
        sViewsWithIds.put(R.id.action_delete, 12);
        sViewsWithIds.put(R.id.lottie_odd_changed, 13);
        sViewsWithIds.put(R.id.tv_at, 14);
    }

    public ItemComboBetMatchesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemComboBetMatchesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local fields matches onFieldChange, which has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (com.norvonor.runtime.widget.MarqueeTextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags of the eleven tag-mapped views, indexes 0 to 10.
        this.llOddChanged.setTag(null);
        this.rootView.setTag(null);
        this.tvBetOn.setTag(null);
        this.tvBetTypeName.setTag(null);
        this.tvCanNotComboSelection.setTag(null);
        this.tvLeagueName.setTag(null);
        this.tvMarketClosed.setTag(null);
        this.tvMarketSuspended.setTag(null);
        this.tvMatchInfo.setTag(null);
        this.tvOdd.setTag(null);
        this.tvOddStyle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks 0x5 and 0x6, so every bound view is written on the
                // next pass.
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
        if (BR.m == variableId) {
            setM((com.welvarix.sport.sdk.core.network.entities.constraints.IBet) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.norvonor.sport.ui.pages.bet.ComboBetDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.welvarix.sport.sdk.core.network.entities.constraints.IBet m) {
        this.mM = m;
        synchronized(this) {
            // Bit 0x1 only reaches the bet-driven views under mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.norvonor.sport.ui.pages.bet.ComboBetDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 only reaches tvOddStyle under mask 0x6 and leaves the bet texts alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets setters called during binding add bits for
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IBet mainModel = mM;
        ComboBetDialogViewModel viewModel = mViewModel;
        long modelDirty = dirtyFlags & 0x5L;
        boolean marketSuspended;
        String marketType;
        String awayTeamName;
        boolean notSuspended;
        boolean marketTypeEmpty;
        boolean homeTeamNameEmpty;
        String matchInfo;
        String displayOdd;
        String leagueName;
        String betOn;
        boolean marketClosed;
        // first "not closed", later "suspended and not closed"
        boolean notClosed;
        // With no bet bound, every text becomes null and both market flags become false.
        if (modelDirty != 0) {
            String homeTeamName;
            if (mainModel != null) {
                displayOdd = mainModel.getDisplayOdd();
                leagueName = mainModel.getLeagueName();
                marketSuspended = mainModel.isMarketSuspended();
                betOn = mainModel.getBetOn();
                marketClosed = mainModel.isMarketClosed();
                awayTeamName = mainModel.getAwayTeamName();
                marketType = mainModel.getMarketType();
                homeTeamName = mainModel.getHomeTeamName();
            }
            else {
                awayTeamName = null;
                displayOdd = null;
                leagueName = null;
                marketSuspended = false;
                betOn = null;
                marketClosed = false;
                marketType = null;
                homeTeamName = null;
            }
            if (modelDirty != 0) {
                // Bits from 0x8 upward are markers for this pass only; they choose which later
                // branches compute values.
                dirtyFlags |= marketSuspended ? 0x10000L : 0x8000L;
            }
            notSuspended = !marketSuspended;
            notClosed = !marketClosed;
            marketTypeEmpty = TextUtils.isEmpty(marketType);
            homeTeamNameEmpty = TextUtils.isEmpty(homeTeamName);
            String homeTeamPrefix = homeTeamName + " vs ";
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= !marketSuspended ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= !marketClosed ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // Exactly one of 0x200 (non-empty market type) or 0x400 (empty) is set here, so
                // the bet type name below is read on every bet-driven pass.
                if (marketTypeEmpty) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // 0x4000 marks an empty home name. Only then is the away name checked, because
                // hiding the match info needs both names empty.
                if (homeTeamNameEmpty) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // For example, "A" and "B" give "A vs B"; Java concatenation writes a null name as the
            // text null.
            matchInfo = homeTeamPrefix + awayTeamName;
        }
        else {
            notSuspended = false;
            matchInfo = null;
            displayOdd = null;
            awayTeamName = null;
            leagueName = null;
            marketSuspended = false;
            marketType = null;
            notClosed = false;
            marketTypeEmpty = false;
            homeTeamNameEmpty = false;
            betOn = null;
            marketClosed = false;
        }
        // The odds style text needs a view model, and with none it is null.
        String oddsType = (dirtyFlags & 0x6L) != 0 && viewModel != null ? viewModel.getOddsType() : null;
        long openDirty = dirtyFlags & 0x5L;
        boolean showOddChanged;
        boolean showCanNotCombo;
        if (openDirty != 0) {
            // showOddChanged and showCanNotCombo both come out as not closed and not suspended,
            // meaning the market is open.
            if (notClosed) {
                showOddChanged = notSuspended;
            }
            else {
                showOddChanged = false;
            }
            if (notSuspended) {
                showCanNotCombo = notClosed;
            }
            else {
                showCanNotCombo = false;
            }
            // notClosed is reused to mean suspended and not closed, the flag for
            // tvMarketSuspended. For example, suspended and closed together give false, leaving
            // the closed flag as the only one set.
            if (!marketSuspended) {
                notClosed = false;
            }
            if (openDirty != 0) {
                dirtyFlags |= showOddChanged ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (showCanNotCombo) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        else {
            showCanNotCombo = false;
            showOddChanged = false;
            notClosed = false;
        }
        // This stays false unless the home name is empty, so hideMatchInfo holds only when both
        // names are empty, with null counting as empty.
        boolean awayTeamNameEmpty = (dirtyFlags & 0x4000L) != 0 ? TextUtils.isEmpty(awayTeamName) : false;
        String trimmedBetTypeName;
        if ((dirtyFlags & 0x600L) != 0) {
            String betTypeName;
            if (mainModel != null) {
                betTypeName = mainModel.getBetTypeName();
            }
            else {
                betTypeName = null;
            }
            if (betTypeName != null) {
                trimmedBetTypeName = betTypeName.trim();
            }
            else {
                trimmedBetTypeName = null;
            }
        }
        else {
            trimmedBetTypeName = null;
        }
        String fullBetTypeName;
        if ((0x200L & dirtyFlags) != 0) {
            // For example, market type " Handicap " with bet type name " Home -1 " gives "Handicap
            // Home -1"; an empty market type shows only the trimmed bet type name.
            String marketTypePrefix = (marketType != null ? marketType.trim() : null) + " ";
            fullBetTypeName = marketTypePrefix + trimmedBetTypeName;
        }
        else {
            fullBetTypeName = null;
        }
        long bindDirty = 0x5L & dirtyFlags;
        String betTypeText;
        boolean hideMatchInfo;
        if (bindDirty != 0) {
            betTypeText = !marketTypeEmpty ? fullBetTypeName : trimmedBetTypeName;
            hideMatchInfo = !homeTeamNameEmpty ? false : awayTeamNameEmpty;
        }
        else {
            hideMatchInfo = false;
            betTypeText = null;
        }
        boolean canComboSelection;
        boolean canNotComboSelection;
        // canComboSelection is queried only for an open market, which is marked by 0x1000 or
        // 0x100.
        if ((dirtyFlags & 0x1100L) != 0) {
            if (mainModel != null) {
                canComboSelection = mainModel.canComboSelection();
            }
            else {
                canComboSelection = false;
            }
            if ((dirtyFlags & 0x100L) != 0) {
                canNotComboSelection = !canComboSelection;
            }
            else {
                canNotComboSelection = false;
            }
        }
        else {
            canComboSelection = false;
            canNotComboSelection = false;
        }
        // The odd-changed flag ends as open and combinable, and the cannot-combine flag as open
        // and not combinable. A closed or suspended market clears both, while an open market with
        // canComboSelection false gives false and true.
        if (bindDirty != 0) {
            if (!showCanNotCombo) {
                canNotComboSelection = false;
            }
            if (!showOddChanged) {
                canComboSelection = false;
            }
        }
        else {
            canComboSelection = false;
            canNotComboSelection = false;
        }
        // All bet-driven views are written together under 0x5, so a change of the view model alone
        // skips them.
        if (bindDirty != 0) {
            BindingsKt.setVisibleUnless(this.llOddChanged, canComboSelection);
            TextViewAdapter.setText(this.tvBetOn, betOn);
            TextViewAdapter.setText(this.tvBetTypeName, betTypeText);
            BindingsKt.setVisibleUnless(this.tvCanNotComboSelection, canNotComboSelection);
            TextViewAdapter.setText(this.tvLeagueName, leagueName);
            BindingsKt.setVisibleUnless(this.tvMarketClosed, marketClosed);
            BindingsKt.setVisibleUnless(this.tvMarketSuspended, notClosed);
            BindingsKt.setInvisibleWhen(this.tvMatchInfo, hideMatchInfo);
            TextViewAdapter.setText(this.tvMatchInfo, matchInfo);
            TextViewAdapter.setText(this.tvOdd, displayOdd);
        }
        // tvOddStyle is rewritten for the view model or invalidate bit, but not for a bet change
        // alone.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewAdapter.setText(this.tvOddStyle, oddsType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
