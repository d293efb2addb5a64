/*
 * Implements the bet result status dialog binding by tracking which inputs changed in a bit mask
 * and applying them to the views in one pass. Each setter stores its value, sets its bit in
 * mDirtyFlags and asks the library to schedule a rebind. executeBindings later copies and clears
 * the mask under the same lock and updates only the views whose inputs are dirty. The model m
 * feeds status-based adapters, visibility toggles and the bet count, while the two amount strings
 * each feed one TextView. invalidateAll sets a separate bit that every mask below includes,
 * forcing a full refresh, and the constructor calls it so the first pass binds everything.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.BindingAdaptersKt;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet;
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel;

import java.util.List;

public class DialogBetResultStatusBindingImpl extends DialogBetResultStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 10 to 28 hold views found by id,
        // while slots 0 to 9 hold the root and the views whose tags are cleared in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_top, 10);
        sViewsWithIds.put(R.id.iv_title_logo, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.llBetRecordContainer, 13);
        sViewsWithIds.put(R.id.ivBetRecord, 14);
        sViewsWithIds.put(R.id.tvBetRecord, 15);
        sViewsWithIds.put(R.id.tvUnSettledBetCount, 16);
        sViewsWithIds.put(R.id.ll_content, 17);
        sViewsWithIds.put(R.id.iv_status_icon, 18);
        sViewsWithIds.put(R.id.tv_status_text, 19);
        sViewsWithIds.put(R.id.top_diver_line, 20);
        sViewsWithIds.put(R.id.list_bet_selection_result, 21);
        sViewsWithIds.put(R.id.tv_odds_type, 22);
        sViewsWithIds.put(R.id.bet_selection_line, 23);
        sViewsWithIds.put(R.id.list_bet_match, 24);
        sViewsWithIds.put(R.id.tv_oddsType2, 25);
        sViewsWithIds.put(R.id.cl_bottom, 26);
        sViewsWithIds.put(R.id.action_betting_slip, 27);
        sViewsWithIds.put(R.id.btn_confirmation, 28);
    }
    /**
     * Views with bound expressions but no id, reachable only through these private fields:
     * mboundView6 and mboundView8 receive the selection-count flags, and mboundView9 receives the
     * status reason.
     */
    @NonNull
    private final ConstraintLayout mboundView6;
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    private final TextView mboundView9;

    public DialogBetResultStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 29-element array, one slot for each
        // index 0 to 28 used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private DialogBetResultStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument 0 registers no observable fields, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (com.norvonor.sport.ui.widget.ripple.RippleButton) bindings[27]
            , (android.view.View) bindings[23]
            , (com.norvonor.sport.ui.widget.ripple.RippleButton) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the tags that mapBindings used to locate these views once they have been
        // captured.
        this.layoutStatusContainer.setTag(null);
        this.llContainer.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.nsv.setTag(null);
        this.tvBetCount.setTag(null);
        this.tvStatusReason.setTag(null);
        this.tvTotalStake.setTag(null);
        this.tvTotalWinAmount.setTag(null);
        // Marks the root as belonging to this binding so the library can look the binding up from
        // the root view.
        setRootTag(root);
        // Forces the first pass to bind every view before any setter is called; with a null model,
        // the list size is 0 and the status is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it: bit 0x8 is part of every mask
                // tested in executeBindings, so this one bit is enough to refresh all views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters and executeBindings use, so a flag set on another
        // thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a generic variable id to the typed setter; an id this layout does not declare
     * returns false, so callers can tell it was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.totalStake == variableId) {
            setTotalStake((java.lang.CharSequence) variable);
        }
        else if (BR.m == variableId) {
            setM((com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel) variable);
        }
        else if (BR.totalWinAmount == variableId) {
            setTotalWinAmount((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTotalStake(@Nullable java.lang.CharSequence TotalStake) {
        // Stores the value first, then sets bit 0x1 under the lock, notifies property listeners
        // and schedules a rebind; several calls before the rebind collapse into one pass that uses
        // the latest value.
        this.mTotalStake = TotalStake;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.totalStake);
        super.requestRebind();
    }
    @Override
    public void setM(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel M) {
        // Bit 0x2 drives every model-dependent view, so replacing the model, even with null,
        // recomputes status, visibility and count together.
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }
    @Override
    public void setTotalWinAmount(@Nullable java.lang.CharSequence TotalWinAmount) {
        this.mTotalWinAmount = TotalWinAmount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.totalWinAmount);
        super.requestRebind();
    }

    /**
     * Always false because the constructor registered no observable fields.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask in one locked step; a setter that runs after this point
            // sets its bit again and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence totalStake = mTotalStake;
        BetUiModel m = this.mM;
        java.lang.CharSequence totalWinAmount = mTotalWinAmount;
        List<IBet.BetSelection> betSelectionItems = null;
        String status = null;
        boolean hasMultipleSelections = false;
        boolean hasSingleSelection = false;
        boolean isStatusOne = false;

        // 0xa is 0x2 (m) or 0x8 (invalidateAll); for example, calling only setTotalStake gives
        // mask 0x1, which skips this block and leaves the model views as they are.
        if ((dirtyFlags & 0xaL) != 0) {
            if (m != null) {
                betSelectionItems = m.getBetSelectionItems();
                status = m.getStatus();
            }
            // A null model and a null list both count as size 0, which makes hasSingleSelection
            // and hasMultipleSelections both false.
            int size = betSelectionItems != null ? betSelectionItems.size() : 0;
            // value comparison for the layout expression
            isStatusOne = "1".equals(status);
            // Worked values: size 1 gives single true and multiple false; size 3 gives multiple
            // true and single false.
            hasMultipleSelections = size > 1;
            hasSingleSelection = size == 1;
        }

        // Repeats the 0xa test so the views update only on the changes that recomputed the values
        // above; without it, a stake-only change would push the defaults null, false and 0 into
        // them.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdaptersKt.applyBetStatus(this.layoutStatusContainer, status);
            // Each container receives its own flag: with one selection mboundView6 gets false and
            // mboundView8 gets true, and with none both get false.
            BindingsKt.setVisibleUnless(this.mboundView6, hasMultipleSelections);
            BindingsKt.setVisibleUnless(this.mboundView8, hasSingleSelection);
            // mboundView9 and tvStatusReason both go through applyBetStatusReason with the same
            // status, so they always receive the same input.
            BindingAdaptersKt.applyBetStatusReason(this.mboundView9, status);
            // Calling equals on the literal makes a null status give false, so a missing model
            // never passes true here.
            BindingsKt.setGoneWhen(this.nsv, isStatusOne);
            // Receives the list itself, which is null when the model or its list is null.
            BindingAdaptersKt.setBetCount(this.tvBetCount, betSelectionItems);
            BindingAdaptersKt.applyBetStatusReason(this.tvStatusReason, status);
        }
        // 0x9 is totalStake (0x1) or invalidateAll (0x8); a model change alone leaves the stake
        // text untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewAdapter.setText(this.tvTotalStake, totalStake);
        }
        // 0xc is totalWinAmount (0x4) or invalidateAll (0x8); this value goes through
        // setWinAmountText rather than the plain setText used for the stake.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdaptersKt.setWinAmountText(this.tvTotalWinAmount, totalWinAmount);
        }
    }
    /**
     * Starts with all bits set, so the binding counts as pending from construction; invalidateAll
     * in the constructor then narrows the mask to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): totalStake
        flag 1 (0x2L): m
        flag 2 (0x4L): totalWinAmount
        flag 3 (0x8L): null
    flag mapping end*/
}
