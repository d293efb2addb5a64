/*
 * Implements the sidebar binding. A static table gives each id'd view a slot from 1 to 33, and
 * mapBindings fills a 34-slot array from the view tree in one pass. The private constructor then
 * hands those slots to the base-class fields, while slot 0 holds the root LinearLayout. One long,
 * mDirtyFlags, guarded by synchronized(this), records pending work: invalidateAll and view-model
 * changes set bits, hasPendingBindings reads them, and executeBindings clears them. No view
 * property is written from the view model, so a rebind only resets the flags.
 */
package com.mt.jxf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mt.jxf.BR;
import com.mt.jxf.R;

public class FragmentSidebarBindingImpl extends FragmentSidebarBinding  {

    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are indexes into the array built by mapBindings. For example,
        // R.id.accept_obb_better_layout maps to 13, and the constructor casts bindings[13] to the
        // first ConstraintLayout argument, acceptObbBetterLayout. Each slot must be unique and
        // below the 34 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_account_layout, 1);
        sViewsWithIds.put(R.id.home_amount_logo, 2);
        sViewsWithIds.put(R.id.tv_account_balance, 3);
        sViewsWithIds.put(R.id.headerView, 4);
        sViewsWithIds.put(R.id.recharge_withdraw_layout, 5);
        sViewsWithIds.put(R.id.recharge_layout, 6);
        sViewsWithIds.put(R.id.divider_line, 7);
        sViewsWithIds.put(R.id.withdraw_layout, 8);
        sViewsWithIds.put(R.id.iv_handicap, 9);
        sViewsWithIds.put(R.id.handicap_select, 10);
        sViewsWithIds.put(R.id.tv_handicap_title, 11);
        sViewsWithIds.put(R.id.iv_down, 12);
        sViewsWithIds.put(R.id.accept_obb_better_layout, 13);
        sViewsWithIds.put(R.id.iv_accept_better, 14);
        sViewsWithIds.put(R.id.tv_odds_select, 15);
        sViewsWithIds.put(R.id.oddsSelect, 16);
        sViewsWithIds.put(R.id.iv_beginner, 17);
        sViewsWithIds.put(R.id.switch_beginner_model, 18);
        sViewsWithIds.put(R.id.wallet_layout, 19);
        sViewsWithIds.put(R.id.iv_my_wallet, 20);
        sViewsWithIds.put(R.id.card_center_layout, 21);
        sViewsWithIds.put(R.id.iv_card_center, 22);
        sViewsWithIds.put(R.id.service_center_layout, 23);
        sViewsWithIds.put(R.id.iv_service, 24);
        sViewsWithIds.put(R.id.trad_details_layout, 25);
        sViewsWithIds.put(R.id.iv_trad_details, 26);
        sViewsWithIds.put(R.id.bet_record_layout, 27);
        sViewsWithIds.put(R.id.iv_bet_record, 28);
        sViewsWithIds.put(R.id.my_collection_layout, 29);
        sViewsWithIds.put(R.id.iv_my_collection, 30);
        sViewsWithIds.put(R.id.iv_scores, 31);
        sViewsWithIds.put(R.id.discount_layout, 32);
        sViewsWithIds.put(R.id.iv_discount, 33);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Bit 0x1 marks a reported view-model change and bit 0x2 a full invalidation. The initial -1
     * sets every bit, so the binding counts as pending before the constructor's invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentSidebarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root once and collects 34 entries: slot 0 is the root itself, and slots 1 to 33
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentSidebarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, one observed slot at index 0, which onFieldChange treats
        // as the view model. The casts must follow the base constructor's parameter order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used while mapping the root, then setRootTag stores this binding on root
        // so it can later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so a pending 0x1 bit is replaced by the full-invalidation bit;
        // requestRebind then schedules executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag from either source counts as pending; the lock keeps the read
            // consistent with writers on other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted, and any other id returns false so the caller can tell the
        // variable is foreign to this layout. A non-SidebarViewModel object makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.mt.jxf.ui.main.SidebarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mt.jxf.ui.main.SidebarViewModel ViewModel) {
        // Stores the reference in the base-class field only; no dirty bit is set and no rebind is
        // requested here.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed slot; any other id returns false, meaning no rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.mt.jxf.ui.main.SidebarViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.mt.jxf.ui.main.SidebarViewModel ViewModel, int fieldId) {
        // Only a whole-object notification (BR._all) sets bit 0x1 and returns true. A
        // single-property id returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no bound expressions, clearing the flags is the whole pass, and
            // hasPendingBindings turns false afterwards.
            mDirtyFlags = 0;
        }
    }
}
