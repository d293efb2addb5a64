/*
 * Binds one game-record detail row from a record bean: game name, time, order number, status,
 * profit, bet and valid bet go into seven views. setM stores the bean and sets dirty bit 0x1, and
 * invalidateAll sets 0x2. Both request a rebind, and executeBindings takes and clears the bits
 * under the object lock before writing the views. Valid-bet text falls back to the bet amount when
 * the bean has no valid bet. Six label and copy views are found by id only and receive no bound
 * values.
 */
package com.mt.jxf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mt.jxf.BR;
import com.mt.jxf.R;

public class ItemGameRecordDetailBindingImpl extends ItemGameRecordDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The six views found by id carry no expressions. They take slots 8 to 13, after the eight
        // tagged views in slots 0 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.time_title_tv, 8);
        sViewsWithIds.put(R.id.order_number_title_tv, 9);
        sViewsWithIds.put(R.id.valued_bet_title_tv, 10);
        sViewsWithIds.put(R.id.bet_balance_title_tv, 11);
        sViewsWithIds.put(R.id.item_copy_tv, 12);
        sViewsWithIds.put(R.id.item_copy_click_view, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemGameRecordDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots cover indices 0 through 13: eight tagged views plus six mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemGameRecordDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot must match the parameter order in the base constructor. For example, slot 1 is
        // the game name, 2 the balance, 7 the bet balance, and 13 the copy click view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        // Tags are cleared only on the eight tagged views. The views found by id keep whatever
        // tags they have.
        this.itemBalanceTv.setTag(null);
        this.itemBetBalanceTv.setTag(null);
        this.itemBetStatusTv.setTag(null);
        this.itemOrderNumberTv.setTag(null);
        this.itemTimeValueTv.setTag(null);
        this.itemValuedBetTv.setTag(null);
        // The root ConstraintLayout has no field in the base class, so it is held here to clear
        // its tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGameName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with the full-invalidate flag, which the 0x3 mask in
                // executeBindings treats like a change to m.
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
        // Only variable m is accepted. Other ids return false.
        if (BR.m == variableId) {
            setM((com.mt.jxf.data.model.accountcenter.account.entity.request.RecordListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.mt.jxf.data.model.accountcenter.account.entity.request.RecordListBean M) {
        // Stored before the bit is set, so the scheduled rebind sees this bean.
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under one lock, so a setM during binding sets new bits and
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // bet and profit are doubles that stay 0.0 when the bean is null. A null bean therefore
        // shows "¥0.0" as the bet text and passes 0.0 as the profit, while the string fields stay
        // null.
        double mMBet = 0.0;
        double mMProfit = 0.0;
        java.lang.String stringBuilderMMVaildbet = null;
        java.lang.String mMGameName = null;
        boolean hasValidBet = false;
        java.lang.String betAmountText = null;
        java.lang.String mMStatus = null;
        com.mt.jxf.data.model.accountcenter.account.entity.request.RecordListBean mM = this.mM;
        java.lang.String mMVaildbet = null;
        java.lang.String mMBetTime = null;
        java.lang.String validBetText = null;
        java.lang.String mMBetOrder = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (mM != null) {
                    // read m.bet
                    mMBet = mM.getBet();
                    // read m.profit
                    mMProfit = mM.getProfit();
                    // read m.vaildbet
                    mMVaildbet = mM.getVaildbet();
                    // read m.gameName
                    mMGameName = mM.getGameName();
                    // read m.betTime
                    mMBetTime = mM.getBetTime();
                    // read m.betOrder
                    mMBetOrder = mM.getBetOrder();
                    // read m.status
                    mMStatus = mM.getStatus();
                }


                // read ("¥") + (m.vaildbet)
                stringBuilderMMVaildbet = (("¥") + (mMVaildbet));
                // read m.vaildbet != null
                hasValidBet = (mMVaildbet) != (null);
                // read ("¥") + (m.bet)
                betAmountText = (("¥") + (mMBet));
            // When vaildbet is non-null it wins. For example, vaildbet "8" with bet 10.0 shows
            // "¥8", while vaildbet null with bet 10.0 shows "¥10.0". Bits 0x4 and 0x8 record the
            // branch taken.
            if((dirtyFlags & 0x3L) != 0) {
                if(hasValidBet) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read m.vaildbet != null ? ("¥") + (m.vaildbet) : ("¥") + (m.bet)
                validBetText = hasValidBet ? stringBuilderMMVaildbet : betAmountText;
        }

        // Profit goes through setTextFromDouble as a raw double. The other six views take strings,
        // with status, order number, time and game name passed through unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            com.norvonor.sport.ui.extension.android.databinding.DataBindingComponent.setTextFromDouble(this.itemBalanceTv, mMProfit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemBetBalanceTv, betAmountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemBetStatusTv, mMStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemOrderNumberTv, mMBetOrder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTimeValueTv, mMBetTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemValuedBetTv, validBetText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameName, mMGameName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
        flag 2 (0x4L): m.vaildbet == null
        flag 3 (0x8L): m.vaildbet != null
    flag mapping end*/
}
