/*
 * Fills in the views of the voucher recharge binding and sets its two tip texts on each full
 * invalidation. The constructor has mapBindings collect eighteen views into an array, casts each
 * slot into the matching parent field, clears the lookup tags and calls invalidateAll, which sets
 * the one dirty bit and schedules executeBindings. That method takes and clears the flags under
 * the object's lock and, when the bit is set, passes each tip's string resource to bindHtmlText.
 */
package com.mt.jxf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;

public class VoucherRechargeFragmentBindingImpl extends VoucherRechargeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; slots 0 to 2 are absent because mapBindings
     * fills them from the views' binding tags rather than from ids.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_second_title, 4);
        sViewsWithIds.put(R.id.receipt_tv, 5);
        sViewsWithIds.put(R.id.receipt_layout, 6);
        sViewsWithIds.put(R.id.receipt_img, 7);
        sViewsWithIds.put(R.id.receipt_delete, 8);
        sViewsWithIds.put(R.id.tv_receipt_tip2, 9);
        sViewsWithIds.put(R.id.v_divider, 10);
        sViewsWithIds.put(R.id.water_tv, 11);
        sViewsWithIds.put(R.id.water_layout, 12);
        sViewsWithIds.put(R.id.water_img, 13);
        sViewsWithIds.put(R.id.water_delete, 14);
        sViewsWithIds.put(R.id.tv_water_tip2, 15);
        sViewsWithIds.put(R.id.cancel, 16);
        sViewsWithIds.put(R.id.submit, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public VoucherRechargeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size, slots 0 to 17, one per view the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private VoucherRechargeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        // Slot 0 is the root FrameLayout and slots 1 and 2 are the two tip TextViews; their tags
        // served only for mapping and are reset to null here.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvReceiptTip.setTag(null);
        this.tvWaterTip.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit and narrows them to 0x1 before
        // scheduling the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Both arguments are ignored and the result is true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change arriving mid-bind sets new
        // bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll, so the tip texts are written on the first bind and
        // again after each later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {

                com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindHtmlText(this.tvReceiptTip, this.tvReceiptTip.getResources().getString(R.string.voucher_tip1));
                com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindHtmlText(this.tvWaterTip, this.tvWaterTip.getResources().getString(R.string.voucher_tip2));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
