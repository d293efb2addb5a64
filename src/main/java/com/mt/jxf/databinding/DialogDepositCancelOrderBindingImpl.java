/*
 * Implements the cancel-order dialog binding. The static table maps five view ids to slots 1–5 of
 * the array from mapBindings, slot 0 holds the root LinearLayout, and the constructor casts those
 * slots into the five TextView fields. setVariable routes the two BR ids to setters that only
 * store the value. onFieldChange sets bit 0x1 when the view model reports a whole-object change,
 * and invalidateAll sets bit 0x4. executeBindings clears every bit without writing to any view, so
 * hasPendingBindings returns false right after it runs.
 */
package com.mt.jxf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mt.jxf.BR;
import com.mt.jxf.R;

public class DialogDepositCancelOrderBindingImpl extends DialogDepositCancelOrderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.channel_tv, 1);
        sViewsWithIds.put(R.id.amount_tv, 2);
        sViewsWithIds.put(R.id.date_tv, 3);
        sViewsWithIds.put(R.id.cancel_tv, 4);
        sViewsWithIds.put(R.id.confirm_tv, 5);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public DialogDepositCancelOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root slot plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogDepositCancelOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which onFieldChange treats as the view model at
        // index 0. The argument order differs from slot order: amountTv comes from bindings[2] and
        // channelTv from bindings[1].
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets bit 0x4, while onChangeViewModel uses 0x1, so the two sources of
                // dirtiness occupy separate bits of mDirtyFlags.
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
        // Returns true for the two known ids and false for any other, which tells callers whether
        // the variable belongs to this layout. A value of the wrong type throws ClassCastException
        // at the cast.
        if (BR.withdrawalRecordModel == variableId) {
            setWithdrawalRecordModel((com.mt.jxf.data.model.accountcenter.account.entity.response.WithdrawalRecordModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.mt.jxf.ui.mine.recordquery.detail.RecordDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWithdrawalRecordModel(@Nullable com.mt.jxf.data.model.accountcenter.account.entity.response.WithdrawalRecordModel WithdrawalRecordModel) {
        // Only stores the reference: no flag is set and no rebind is requested.
        this.mWithdrawalRecordModel = WithdrawalRecordModel;
    }
    @Override
    public void setViewModel(@Nullable com.mt.jxf.ui.mine.recordquery.detail.RecordDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is handled; any other localFieldId returns false.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((com.mt.jxf.ui.mine.recordquery.detail.RecordDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.mt.jxf.ui.mine.recordquery.detail.RecordDetailViewModel ViewModel, int fieldId) {
        // Only a BR._all notification dirties the binding, and a single named property returns
        // false without setting anything. The OR keeps 0x4 if it is already set.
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
            // Clears 0x1 and 0x4 together.
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
