/*
 * Binds one bet-result selection row: mapBindings picks out six views, a LinearLayout root and
 * five TextViews. Whenever setM or invalidateAll marks the row dirty, executeBindings writes the
 * combo selection, combination count, amount and confirmation status into those views. The passes
 * are coordinated through one long of dirty bits guarded by synchronized(this): setM sets 0x1,
 * invalidateAll sets 0x2, and executeBindings copies and clears the bits before reading mM. The
 * constructor ends with invalidateAll, so the first pass runs even if setM is never called.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet;

public class ItemBetResultSelectionBindingImpl extends ItemBetResultSelectionBinding {

    /**
     * Both are null because this row has no included layouts and no views looked up by id; they
     * are passed to mapBindings as they are.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Each field's suffix is its index in the bindings array that mapBindings fills, so
     * mboundView1 through mboundView5 are bindings[1] to bindings[5].
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;

    public ItemBetResultSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 6 slots, which the private constructor reads by index;
        // if the count were smaller, those index reads would fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemBetResultSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are declared, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each captured view has its tag cleared; setRootTag then leaves a tag only on the root,
        // pointing to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts as all ones and becomes 0x2 here, which schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 from setM is replaced by 0x2;
                // the 0x3 mask in executeBindings treats both bits the same.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from setM or invalidateAll, means executeBindings has not yet
            // run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.m is accepted, and any other id returns false. A value of the wrong type fails
        // the cast with ClassCastException.
        if (BR.m == variableId) {
            setM((IBet.BetSelection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable IBet.BetSelection m) {
        // The field is written before the dirty bit is set, so executeBindings, which reads mM
        // after taking the bits, sees the new value.
        this.mM = m;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock, so a setM that arrives during a pass
        // sets a fresh bit and requests another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String mWagerItemConfirmationStatusText = null;
        String mComboSelection = null;
        boolean mIsCombo = false;
        IBet.BetSelection m = mM;
        String mWagerItemConfirmationStatus = null;
        boolean statusIsOne = false;
        CharSequence mBetAmountWithScale = null;
        int mNoOfCombination = 0;
        String noOfCombinationText = null;

        // This block runs for either source bit. With a null value every local keeps its default:
        // isCombo false, status null and count 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (m != null) {
                mIsCombo = m.isCombo();
                mWagerItemConfirmationStatus = m.getWagerItemConfirmationStatus();
                mComboSelection = m.getComboSelection();
                mBetAmountWithScale = m.getBetAmountWithScale();
                mNoOfCombination = m.getNoOfCombination();
                mWagerItemConfirmationStatusText = m.getWagerItemConfirmationStatusText();
            }

            // Calling equals on the constant first means a null status gives false instead of
            // throwing.
            statusIsOne = "1".equals(mWagerItemConfirmationStatus);

            // A count of 0, which is also what a null value produces, becomes the text "0".
            noOfCombinationText = String.valueOf(mNoOfCombination);

            if (statusIsOne) {
                // 0x8 and 0x4 record which way the status test went; only 0x4 is read afterwards.
                dirtyFlags |= 0x8L;
            } else{
                dirtyFlags |= 0x4L;
            }
        }

        // status text is shown for status "1" or "3"
        boolean statusVisible;
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: status "1" gives true directly. For "3", the "1" test failed so 0x4 was
            // set, and the "3" check gives true. "2" or null gives false.
            statusVisible = statusIsOne ? true : ((dirtyFlags & 0x4L) != 0) && "3".equals(mWagerItemConfirmationStatus);
        }
        else{
            statusVisible = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewAdapter.setText(this.mboundView1, mComboSelection);
            TextViewAdapter.setText(this.mboundView2, noOfCombinationText);
            // Both amount-side views take the same isCombo flag; setVisibleUnless in BindingsKt
            // decides what that flag means for visibility.
            BindingsKt.setVisibleUnless(this.mboundView3, mIsCombo);
            BindingsKt.setVisibleUnless(this.mboundView4, mIsCombo);
            TextViewAdapter.setText(this.mboundView4, mBetAmountWithScale);
            BindingsKt.setVisibleUnless(this.mboundView5, statusVisible);
            TextViewAdapter.setText(this.mboundView5, mWagerItemConfirmationStatusText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
