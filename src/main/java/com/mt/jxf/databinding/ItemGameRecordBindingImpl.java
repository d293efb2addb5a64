/*
 * Binds one game-record row: a list-response bean held in m supplies count, profit, bet, platform
 * and icon, which are turned into text and pushed into six views. setM stores the bean, sets a
 * dirty bit and asks for a rebind. executeBindings later takes and clears the dirty bits under the
 * object lock, derives the display strings, and writes all views in one pass. invalidateAll
 * follows the same path to force a full refresh, and the constructor calls it so the first frame
 * gets bound.
 */
package com.mt.jxf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mt.jxf.BR;
import com.mt.jxf.R;

public class ItemGameRecordBindingImpl extends ItemGameRecordBinding  {

    /**
     * There are no included layouts and no id-to-slot map, so mapBindings finds all six views by
     * their binding tags and fills a six-slot array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemGameRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemGameRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the layout's tags: 0 container, 1 icon, 2 title, 3 bet amount, 4
        // order count, 5 operate balance. A local field count of 0 means no observable fields are
        // watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tags that mapBindings used to find each view, which frees them for other use.
        // setRootTag then links the root back to this binding.
        this.itemBetAmountTv.setTag(null);
        this.itemContainer.setTag(null);
        this.itemOperateBalanceTv.setTag(null);
        this.itemOrderCountTv.setTag(null);
        this.itemTitleTv.setTag(null);
        this.ivIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidate flag. executeBindings tests it under the same 0x3
                // mask as the variable bit, so both lead to the same rebind.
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
        // Only variable m is accepted. Any other id returns false so the caller knows it was
        // ignored.
        if (BR.m == variableId) {
            setM((com.mt.jxf.data.model.accountcenter.account.entity.response.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.mt.jxf.data.model.accountcenter.account.entity.response.ListBean M) {
        // The field is written before the dirty bit is set, so the rebind it schedules reads the
        // new bean.
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the bits under one lock means a setM during binding sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mMIcon = null;
        java.lang.String mMPlatform = null;
        com.mt.jxf.data.model.accountcenter.account.entity.response.ListBean mM = this.mM;
        java.lang.String mMProfit = null;
        java.lang.String orderCountText = null;
        java.lang.String mMCount = null;
        java.lang.String betAmountText = null;
        boolean isXinSlot = false;
        java.lang.String mMBet = null;
        java.lang.String titleText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean every read value stays null, and Java concatenation turns null
                // into the text "null". For example, a count of "3" gives "3" followed by the
                // suffix, while a null count gives "null" followed by the suffix.
                if (mM != null) {
                    // read m.count
                    mMCount = mM.getCount();
                    // read m.profit
                    mMProfit = mM.getProfit();
                    // read m.bet
                    mMBet = mM.getBet();
                    // read m.platform
                    mMPlatform = mM.getPlatform();
                    // read m.icon
                    mMIcon = mM.getIcon();
                }


                // read (m.count) + ("单")
                orderCountText = (((mMCount) + ("单")));
                // read ("投注额：") + (m.bet)
                betAmountText = (("投注额：") + (mMBet));
                // read TextUtils.equals(m.platform,"XIN老虎机")
                isXinSlot = android.text.TextUtils.equals(mMPlatform, "XIN老虎机");
            // TextUtils.equals is null-safe, so a null platform gives false and the title is the
            // platform itself, null. Only an exact match with the compared literal swaps the title
            // for the fixed replacement literal. Bits 0x4 and 0x8 record which branch ran.
            if((dirtyFlags & 0x3L) != 0) {
                if(isXinSlot) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.equals(m.platform,"XIN老虎机") ? "AG老虎机" : m.platform
                titleText = isXinSlot ? "AG老虎机" : mMPlatform;
        }

        // All five bound views are written whenever m changed or everything was invalidated. The
        // icon load passes the default placeholder drawable along with three null arguments.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemBetAmountTv, betAmountText);
            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindProfitColor(this.itemOperateBalanceTv, mMProfit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemOrderCountTv, orderCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitleTv, titleText);
            com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter.loadImage(this.ivIcon, mMIcon, R.drawable.icon_default_place_holder, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
        flag 2 (0x4L): !TextUtils.equals(m.platform,"XIN老虎机")
        flag 3 (0x8L): TextUtils.equals(m.platform,"XIN老虎机")
    flag mapping end*/
}
