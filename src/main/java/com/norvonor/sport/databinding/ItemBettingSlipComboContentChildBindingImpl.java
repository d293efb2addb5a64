/*
 * Fills one child row from the value set through setM: odds, a composed sport, market and bet-type
 * line, match info, date, bet-on text, settlement status, and either settled or live scores, plus
 * two visibility flags. mapBindings finds the nine views, and the constructor passes them to the
 * base class by index. setM sets bit 0x1 and invalidateAll sets 0x4. executeBindings clears both,
 * then uses further bits from 0x8 to 0x400 within the same pass to record which branches were
 * taken. Later steps therefore fetch scores or test the market type only where needed.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel;
import com.welvarix.sport.sdk.core.network.entities.uiModels.WagerItem;

public class ItemBettingSlipComboContentChildBindingImpl extends ItemBettingSlipComboContentChildBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ItemBettingSlipComboContentChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills nine slots whose indices are fixed by the layout; the private
        // constructor maps each index to a named field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemBettingSlipComboContentChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices are not in field order: for example, bindings[8] becomes tvBetResult and
        // bindings[1] becomes tvMatchInfo. Reordering these casts would bind values into the wrong
        // views.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Tags are cleared on each captured view; setRootTag then tags only the root with this
        // binding.
        this.container.setTag(null);
        this.ivRight.setTag(null);
        this.tvBetOn.setTag(null);
        this.tvBetResult.setTag(null);
        this.tvDate.setTag(null);
        this.tvMatchInfo.setTag(null);
        this.tvOdd.setTag(null);
        this.tvSportName.setTag(null);
        this.tvTeamFinalScores.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit here, and the 0x5 mask below matches it together with
                // setM's 0x1.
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
        // Accepts BR.m and BR.viewModel; any other id returns false.
        if (BR.m == variableId) {
            setM((WagerItem) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((BettingSlipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable WagerItem m) {
        this.mM = m;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable BettingSlipViewModel viewModel) {
        // Only stores the value for getViewModel: it sets no dirty bit and requests no rebind, and
        // executeBindings never reads mViewModel.
        this.mViewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setM during a pass sets a fresh bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WagerItem m = mM;
        boolean mIsSettled = false;
        String mWagerItemSettlementStatus = null;
        String mMarketType = null;
        String oddsText = null;
        boolean hasMarketType = false;
        boolean showBetResult = false;
        String sportNameText = null;
        String mBetOn = null;
        String mEventDateTime = null;
        String mMatchInfo = null;

        // With a null value the strings stay null and isSettled stays false, so the texts built
        // below contain the literal text null.
        if ((dirtyFlags & 0x5L) != 0) {
            String mOdds = null;
            String mBetType = null;
            String mSportName = null;
            String mOddsType = null;
            if (m != null) {
                mOdds = m.getOdds();
                mBetType = m.getBetType();
                mSportName = m.getSportName();
                mWagerItemSettlementStatus = m.getWagerItemSettlementStatus();
                mBetOn = m.getBetOn();
                mEventDateTime = m.getEventDateTime();
                mOddsType = m.getOddsType();
                mMarketType = m.getMarketType();
                mMatchInfo = m.getMatchInfo();
                mIsSettled = m.isSettled();
            }

            // 0x10 (settled) or 0x8 (not settled) decides which score string the next block
            // fetches.
            if(mIsSettled) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }

            // Example: odds 1.85 give @1.85, and null odds give @null.
            oddsText = "@" + mOdds;

            String sportNamePrefix = mSportName + (" ");

            hasMarketType = mMarketType != null;
            // 0x400 (market type present) gates the marker test below; 0x200 is set here but never
            // read again.
            if(hasMarketType) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }

            // True when the status contains the text_submit_cash_out string resource, read through
            // tvBetResult's resources; a null status gives false.
            showBetResult = mWagerItemSettlementStatus != null
                    ? mWagerItemSettlementStatus.contains(tvBetResult.getResources()
                    .getString(R.string.text_submit_cash_out)) : false;

            // Example: sport A, market B, bet type C and odds type D produce A B C(D).
            sportNameText = sportNamePrefix + mMarketType + " " + mBetType + "(" + mOddsType + ")";
        }

        String settleScores = null;
        String liveScores = null;
        boolean marketEnded = false;
        // 0x418 is 0x400 | 0x10 | 0x8, so this block runs whenever the first block ran. Each inner
        // test then makes only the call its branch needs.
        if ((dirtyFlags & 0x418L) != 0) {
            if ((dirtyFlags & 0x10L) != 0 && m != null) {
                settleScores = m.getSettleScoresString();
            }
            if ((dirtyFlags & 0x8L) != 0 && m != null) {
                liveScores = m.getLiveScoresString();
            }
            if ((dirtyFlags & 0x400L) != 0) {
                if (m != null) {
                    mMarketType = m.getMarketType();
                }
                if (mMarketType != null) {
                    // marketEnded is true when the market type contains the first fixed marker
                    // string; the result is recorded as 0x100, and otherwise as 0x80.
                    marketEnded = mMarketType.contains("\u6bd4\u8d5b\u7ed3\u675f");
                }
                if (marketEnded) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        // Settled rows show the settle scores and other rows the live scores; only the matching
        // string was fetched above.
        String teamFinalScores = (dirtyFlags & 0x5L) != 0 ? (mIsSettled ? settleScores : liveScores) : null;

        // market is finished or is a champion market
        boolean marketEndedOrChampion = false;
        // 0x80 means the market type exists but lacks the first marker; only in that case is the
        // second marker tested.
        if ((dirtyFlags & 0x80L) != 0 && mMarketType != null) {
            marketEndedOrChampion = mMarketType.contains("\u51a0\u519b");
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // A market type containing the first marker forces true. Without 0x400, meaning no
            // market type, the result is false.
            if (marketEnded) {
                marketEndedOrChampion = true;
            }
        } else {
            marketEndedOrChampion = false;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A missing market type overrides everything above. The chosen branch is then recorded
            // as 0x40 or 0x20.
            if (!hasMarketType) {
                marketEndedOrChampion = false;
            }
            dirtyFlags |= marketEndedOrChampion ? 0x40L : 0x20L;
        } else {
            marketEndedOrChampion = false;
        }
        // Trace: a market type with either marker gives true. A null market type falls back to
        // isSettled, so an unsettled row with no market type gives false.
        boolean showRightIcon = (dirtyFlags & 0x5L) != 0 ? (marketEndedOrChampion ? true : mIsSettled) : false;

        if ((dirtyFlags & 0x5L) != 0) {
            // showRightIcon and showBetResult go to setGoneWhen in BindingsKt, which decides what
            // a true flag does to each view.
            BindingsKt.setGoneWhen(this.ivRight, showRightIcon);
            TextViewAdapter.setText(this.tvBetOn, mBetOn);
            BindingsKt.setGoneWhen(this.tvBetResult, showBetResult);
            TextViewAdapter.setText(this.tvBetResult, mWagerItemSettlementStatus);
            TextViewAdapter.setText(this.tvDate, mEventDateTime);
            TextViewAdapter.setText(this.tvMatchInfo, mMatchInfo);
            TextViewAdapter.setText(this.tvOdd, oddsText);
            TextViewAdapter.setText(this.tvSportName, sportNameText);
            TextViewAdapter.setText(this.tvTeamFinalScores, teamFinalScores);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
