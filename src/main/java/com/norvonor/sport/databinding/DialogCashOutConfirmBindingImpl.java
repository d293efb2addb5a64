/*
 * Binds a single item to the cash-out confirmation dialog using a two-bit dirty mask: bit 0x1 for
 * the item and bit 0x2 for a full refresh. setItem stores the item, registers it in observation
 * slot 0 and schedules a rebind. A later all-properties notification from that item arrives
 * through onFieldChange and sets the same bit. executeBindings takes and clears the mask under the
 * lock, reads the stakes and cash-out amount from the item, and writes them to tvBetAmount and
 * tvRefundAmount.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;

public class DialogCashOutConfirmBindingImpl extends DialogCashOutConfirmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with no bound expression map to slots 3 to 9; slots 0 to 2 hold the root and the
        // two amount views, whose tags are cleared in the constructor.
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.divider_line, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.tv_bet_amount_title, 6);
        sViewsWithIds.put(R.id.tv_refund_amount_title, 7);
        sViewsWithIds.put(R.id.btn_cancel, 8);
        sViewsWithIds.put(R.id.btn_confirm, 9);
    }
    /**
     * Root of the layout, kept so its lookup tag can be cleared in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogCashOutConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 10 slots, indices 0 to 9, matching the highest index used by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogCashOutConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.tvBetAmount.setTag(null);
        this.tvRefundAmount.setTag(null);
        setRootTag(root);
        // Schedules the first pass so both amount views are written even if setItem is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x2 is enough because every mask tested in executeBindings includes
                // it.
                mDirtyFlags = 0x2L;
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
        // Returns false for any variable other than item, so callers learn it does not belong to
        // this layout.
        if (BR.item == variableId) {
            setItem((com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel.Record.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel.Record.Item Item) {
        // Slot 0 is the single observable slot declared in the constructor; passing a new item
        // stops listening to the previous one, and passing null just stops listening.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 exists, so any other id falls through to false and causes no rebind.
                return onChangeItem((com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel.Record.Item) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel.Record.Item Item, int fieldId) {
        // Only BR._all marks the item dirty; a notification naming one specific property returns
        // false and leaves the mask unchanged, so the amounts are not refreshed for it.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask in one locked step means a setItem that lands mid-pass
            // sets its bit again and gets a further rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel.Record.Item item = mItem;
        java.lang.String itemCashOutAmountText = null;
        double itemCashOutAmount = 0.0;
        java.lang.String itemTotalStakes = null;

        // 0x3 covers item (0x1) and full refresh (0x2), so either reason recomputes both texts.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the stakes text stays null and the amount stays 0.0.
                if (item != null) {
                    // read item.cashOutAmount
                    itemCashOutAmount = item.getCashOutAmount();
                    // read item.totalStakes
                    itemTotalStakes = item.getTotalStakes();
                }


                // read item.cashOutAmount + ""
                itemCashOutAmountText = (itemCashOutAmount) + "";
        }
        // Java's double-to-string conversion gives text such as 12.5 for 12.5, 12.0 for a whole
        // 12, and 0.0 for a null item, with no rounding or currency applied.
        if ((dirtyFlags & 0x3L) != 0) {
            // The stakes value is already a String on the item and is passed on unchanged,
            // including null.
            TextViewAdapter.setText(this.tvBetAmount, itemTotalStakes);
            TextViewAdapter.setText(this.tvRefundAmount, itemCashOutAmountText);
        }
    }
    /**
     * All bits set at construction make the binding pending until the first executeBindings;
     * invalidateAll then narrows the mask to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
