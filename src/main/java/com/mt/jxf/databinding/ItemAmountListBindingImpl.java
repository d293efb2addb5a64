/*
 * Tracks pending work for the amount-list row in a bit mask. setM sets bit 0x1 and invalidateAll
 * sets 0x2; executeBindings takes a snapshot of the mask under the lock, clears it, and pushes the
 * GiftAmount's fields into the four views when either bit was set. The model is read outside the
 * lock, so the views show whatever mM holds when the rebind runs. setVariable is the untyped entry
 * point, and it routes the m variable id to setM.
 */
package com.mt.jxf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.extension.android.databinding.ViewBindAdapter;
import com.mt.jxf.BR;
import com.mt.jxf.data.model.capital.entity.GiftAmount;

public class ItemAmountListBindingImpl extends ItemAmountListBinding  {

    /**
     * With no included layouts and no id-only views, both lookup tables are null and mapBindings
     * gets nulls for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemAmountListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of 4 slots, one per bound view; the
        // private constructor then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAmountListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the container, 1 the amount text, 2 the amount row and 3 the discount text; a
        // mismatched slot throws ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.container.setTag(null);
        this.llDepositAmount.setTag(null);
        this.tvDepositAmount.setTag(null);
        this.tvDepositDiscount.setTag(null);
        // setRootTag links the root view to this binding, so a later bind on the same view can
        // find it.
        setRootTag(root);
        // Marks the views dirty so the first pass fills them even before any model is set; with a
        // null model that pass writes the defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not |=: any pending 0x1 bit is dropped, which is harmless
                // because executeBindings treats 0x1 and 0x2 alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending; this binding has no child bindings, so
            // nothing else is consulted.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.m, so a caller can tell the variable was not
        // accepted.
        boolean variableSet = true;
        if (BR.m == variableId) {
            setM((GiftAmount) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable GiftAmount m) {
        this.mM = m;
        synchronized(this) {
            // |= keeps a pending 0x2 bit alongside the model bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to and no rebind is
        // requested.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a setM that arrives while the views are
        // updated marks new work instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GiftAmount giftAmount = mM;
        String giftAmountAmount = null;
        String giftAmountGiftAmount = null;
        String depositDiscountText = null;
        boolean giftAmountSelect = false;
        boolean notRecommendAmount = false;
        boolean giftAmountIsRecommendAmount = false;

        // 0x3 covers both the model bit and the invalidate bit; after only setM the mask is 0x1,
        // 0x1 & 0x3 is nonzero, so every value is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model the strings stay null and both flags stay false, so
                // notRecommendAmount comes out true.
                if (giftAmount != null) {
                    // read giftAmount.recommendAmount
                    giftAmountIsRecommendAmount = giftAmount.isRecommendAmount();
                    // read giftAmount.amount
                    giftAmountAmount = giftAmount.getAmount();
                    // read giftAmount.select
                    giftAmountSelect = giftAmount.isSelect();
                    // read giftAmount.giftAmount
                    giftAmountGiftAmount = giftAmount.getGiftAmount();
                }
            notRecommendAmount = !giftAmountIsRecommendAmount;
            // A fixed prefix followed by the gift amount; a null gift amount is joined as the text
            // null.
            depositDiscountText = "\u8fd4\u8d60 \u00a5" + giftAmountGiftAmount;
        }
        // Same mask test as above, so the views are written exactly when their values were just
        // computed and never from stale defaults.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindAdapter.bindSelected(this.container, giftAmountSelect);
            BindingsKt.setVisibleUnless(this.llDepositAmount, notRecommendAmount);
            TextViewBindingAdapter.setText(this.tvDepositAmount, giftAmountAmount);
            ViewBindAdapter.bindSelected(this.tvDepositAmount, giftAmountSelect);
            TextViewBindingAdapter.setText(this.tvDepositDiscount, depositDiscountText);
            ViewBindAdapter.bindSelected(this.tvDepositDiscount, giftAmountSelect);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
