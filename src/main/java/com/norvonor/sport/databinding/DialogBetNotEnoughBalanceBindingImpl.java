/*
 * Finds the six id'd views of the insufficient-balance dialog and keeps three of its TextViews in
 * step with the String properties. Each setter stores its value, sets its own bit in mDirtyFlags
 * under the object lock, notifies observers and requests a rebind; executeBindings later takes and
 * clears the flags in one locked step and updates only the TextViews whose bit, or the
 * invalidate-all bit, is set. setVariable routes generic BR ids to the same setters.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

/**
 * Binds R.layout.dialog_bet_not_enough_balance: views found by id; the root is tagged layout/dialog_bet_not_enough_balance_0.
 */
public class DialogBetNotEnoughBalanceBindingImpl extends DialogBetNotEnoughBalanceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Values 1 to 6 are the bindings-array slots read in the private constructor; slot 0 is
        // the root, so mapBindings is asked for 7.
        sViewsWithIds.put(R.id.tv_balance_not_enought_amount, 1);
        sViewsWithIds.put(R.id.tv_total_stake, 2);
        sViewsWithIds.put(R.id.tv_user_balance, 3);
        sViewsWithIds.put(R.id.action_top_up, 4);
        sViewsWithIds.put(R.id.tv_top_up, 5);
        sViewsWithIds.put(R.id.pb_loading, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogBetNotEnoughBalanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogBetNotEnoughBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to fill all three texts, including ones never set,
        // which receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit; every mask in executeBindings includes it, so all
                // three TextViews refresh on the next pass.
                mDirtyFlags = 0x8L;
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
        // An unrecognised id leaves variableSet false so the caller can tell the variable doesn't
        // belong to this layout; a value that isn't a String fails at the cast with
        // ClassCastException.
        if (BR.balanceNotEnoughtAmount == variableId) {
            setBalanceNotEnoughtAmount((java.lang.String) variable);
        }
        else if (BR.totalStake == variableId) {
            setTotalStake((java.lang.String) variable);
        }
        else if (BR.userBalance == variableId) {
            setUserBalance((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBalanceNotEnoughtAmount(@Nullable java.lang.String BalanceNotEnoughtAmount) {
        this.mBalanceNotEnoughtAmount = BalanceNotEnoughtAmount;
        synchronized(this) {
            // Bit 0x1 marks the shortfall text stale; OR keeps bits raised by other setters that
            // haven't been bound yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.balanceNotEnoughtAmount);
        super.requestRebind();
    }

    @Override
    public void setTotalStake(@Nullable java.lang.String TotalStake) {
        this.mTotalStake = TotalStake;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.totalStake);
        super.requestRebind();
    }

    @Override
    public void setUserBalance(@Nullable java.lang.String UserBalance) {
        this.mUserBalance = UserBalance;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.userBalance);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setter running at the same time either is
            // picked up by this pass or raises a fresh flag for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the snapshot, so a value set just afterwards may already appear
        // now and be written again on the next pass.
        java.lang.String balanceNotEnoughtAmount = mBalanceNotEnoughtAmount;
        java.lang.String totalStake = mTotalStake;
        java.lang.String userBalance = mUserBalance;
        // 0x9 is the own bit 0x1 plus invalidate-all 0x8. Example: after only setTotalStake, flags
        // are 0x2; 0x2 & 0x9 and 0x2 & 0xc are 0 while 0x2 & 0xa is 2, so only tvTotalStake is
        // rewritten.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalanceNotEnoughtAmount, balanceNotEnoughtAmount);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalStake, totalStake);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserBalance, userBalance);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
