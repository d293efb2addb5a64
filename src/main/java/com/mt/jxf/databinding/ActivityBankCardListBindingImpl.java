/*
 * Implements the bank card list binding: it maps a 29-slot view array onto the parent's fields,
 * accepts a view model through setVariable or setViewModel, and keeps its dirty state in one long.
 * Bit 0x1 marks a whole-object view model change reported through onFieldChange, and bit 0x2 marks
 * a full invalidation. executeBindings clears both bits under the lock without touching any view,
 * after which hasPendingBindings returns false.
 */
package com.mt.jxf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mt.jxf.BR;
import com.mt.jxf.R;

public class ActivityBankCardListBindingImpl extends ActivityBankCardListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot. Slots 0 and 1 go to the root LinearLayout and the inner one,
        // which mapBindings finds by tag, so the ids take slots 2 to 28.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.statusBar, 3);
        sViewsWithIds.put(R.id.ll_bank, 4);
        sViewsWithIds.put(R.id.bank_card_bound_number_tv, 5);
        sViewsWithIds.put(R.id.bank_card_list_rv, 6);
        sViewsWithIds.put(R.id.ll_alipay, 7);
        sViewsWithIds.put(R.id.alipay_bound_number_tv, 8);
        sViewsWithIds.put(R.id.alipay_binding_maximum_number_tv, 9);
        sViewsWithIds.put(R.id.alipay_list_rv, 10);
        sViewsWithIds.put(R.id.digital_wallet_bound_number_tv, 11);
        sViewsWithIds.put(R.id.digital_wallet_binding_maximum_number_tv, 12);
        sViewsWithIds.put(R.id.digital_wallet_list_rv, 13);
        sViewsWithIds.put(R.id.ebpay_bound_number_tv, 14);
        sViewsWithIds.put(R.id.ebpay_binding_maximum_number_tv, 15);
        sViewsWithIds.put(R.id.ebpay_list_rv, 16);
        sViewsWithIds.put(R.id.topay_bound_number_tv, 17);
        sViewsWithIds.put(R.id.topay_binding_maximum_number_tv, 18);
        sViewsWithIds.put(R.id.topay_list_rv, 19);
        sViewsWithIds.put(R.id.ubit_bound_number_tv, 20);
        sViewsWithIds.put(R.id.ubit_binding_maximum_number_tv, 21);
        sViewsWithIds.put(R.id.ubit_list_rv, 22);
        sViewsWithIds.put(R.id.okpay_bound_number_tv, 23);
        sViewsWithIds.put(R.id.okpay_binding_maximum_number_tv, 24);
        sViewsWithIds.put(R.id.okpay_list_rv, 25);
        sViewsWithIds.put(R.id.kdpay_bound_number_tv, 26);
        sViewsWithIds.put(R.id.kdpay_binding_maximum_number_tv, 27);
        sViewsWithIds.put(R.id.kdpay_list_rv, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityBankCardListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-nine slots cover indices 0 to 28, the highest being kdpay_list_rv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityBankCardListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, id 0, which onFieldChange treats as the view
        // model. Arguments follow the parent constructor's alphabetical order, not slot order:
        // slot 9 is passed first as alipayBindingMaximumNumberTv, and slot 8 second. Slot 2
        // becomes a toolbar binding only when present.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.view.View) bindings[3]
            , bindings[2] != null ? CommentHeaderToolbarBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings found these two views by their tags; now that the fields hold them, the tags
        // are cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // setRootTag links root back to this binding. invalidateAll then queues the first pass,
        // after every field has been assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, so a pending 0x1 bit is replaced by 0x2; that value alone
                // still makes hasPendingBindings true.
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
        // Only BR.viewModel is accepted. Any other id returns false and stores nothing, and a
        // non-null variable of another type fails this cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.mt.jxf.ui.mine.personal.withdraw.bank.BankListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mt.jxf.ui.mine.personal.withdraw.bank.BankListViewModel ViewModel) {
        // Only stores the reference that getViewModel returns; null is allowed.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only slot, matching the count of 1 given to the superclass; any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.mt.jxf.ui.mine.personal.withdraw.bank.BankListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.mt.jxf.ui.mine.personal.withdraw.bank.BankListViewModel ViewModel, int fieldId) {
        // Only BR._all, a change to the whole object, sets 0x1; any single-property id returns
        // false and leaves the flags unchanged. For example, after invalidateAll the flags are
        // 0x2, an _all change makes them 0x3, and executeBindings brings them back to 0.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
