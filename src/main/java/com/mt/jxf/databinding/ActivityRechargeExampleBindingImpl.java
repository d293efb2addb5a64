/*
 * Concrete binding for the recharge example layout that keeps three things in step with a
 * VoucherViewModel: the receipt icon, the selected state of the receipt and water texts, and the
 * title text. setViewModel registers the model as observed field 0 and requests a rebind itself.
 * From then on, the model's property notifications arrive through onFieldChange and
 * onChangeViewModel, which turn BR ids into bits of mDirtyFlags. executeBindings takes and clears
 * the mask under the lock and reads isBank() and isReceipt() from the model. It then applies only
 * the view updates whose bits are set.
 */
package com.mt.jxf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.BR;
import com.mt.jxf.R;
import com.mt.jxf.ui.databinding.ViewBindingAdapterKt;

public class ActivityRechargeExampleBindingImpl extends ActivityRechargeExampleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 11 hold views found by id. Slots 0 to 4 hold the root layout and the four
        // views whose tags the constructor clears.
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.statusBar, 6);
        sViewsWithIds.put(R.id.ry_tips, 7);
        sViewsWithIds.put(R.id.iv_right, 8);
        sViewsWithIds.put(R.id.iv_error, 9);
        sViewsWithIds.put(R.id.vp, 10);
        sViewsWithIds.put(R.id.indicator, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRechargeExampleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots, numbered 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityRechargeExampleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the view model in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (com.mt.jxf.ui.widget.IndicatorView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            // the included toolbar is bound from its root view
            , bindings[5] != null ? com.mt.jxf.databinding.CommentHeaderToolbarBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        this.imgRight.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textReceipt.setTag(null);
        this.textWater.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, the catch-all bit. executeBindings tests the masks 0xf and 0xb,
                // and both contain it, so a full invalidation refreshes every bound view.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.VoucherViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.VoucherViewModel ViewModel) {
        // Registers the new model as local field 0, so its property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0 dirties every expression, because both masks tested in executeBindings
            // contain 0x1.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.VoucherViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.VoucherViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // BR.receipt sets flag 1 (0x2), which lies inside 0xb, so it refreshes the texts and
            // the title as well as the icon.
            case BR.receipt: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // BR.bank sets flag 2 (0x4), which lies outside 0xb, so only the icon is rebound: 0x4
            // & 0xb is 0, while 0x4 & 0xf is 4.
            case BR.bank: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask in one locked step. Changes flagged while the views are
            // being updated stay in the mask for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelBankBoolean = false;
        boolean viewModelIsReceipt = false;
        com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.VoucherViewModel viewModel = mViewModel;
        java.lang.String viewModelIsReceiptTitle = null;
        boolean viewModelIsReceiptNot = false;

        if ((dirtyFlags & 0xfL) != 0) {


                // With a null model, both booleans stay false: the title gets the second caption
                // and the water text becomes the selected one.
                if (viewModel != null) {
                    // read viewModel.bank
                    viewModelBankBoolean = viewModel.isBank();
                    // read viewModel.isReceipt()
                    viewModelIsReceipt = viewModel.isReceipt();
                }
                if ((dirtyFlags & 0xbL) != 0) {
                    if (viewModelIsReceipt) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0xbL) != 0) {
                    // Picks one of two fixed captions by isReceipt(); the first caption is used
                    // when it is true.
                    viewModelIsReceiptTitle = ((viewModelIsReceipt) ? ("\u56de\u6267\u5b8c\u6574\u4fe1\u606f\u56fe\u793a\uff1a") : ("\u6536\u652f\u6d41\u6c34\u56fe\u793a\uff1a"));
                    // Negated so that exactly one of textReceipt and textWater ends up selected.
                    viewModelIsReceiptNot = !viewModelIsReceipt;
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The icon depends on both booleans, so it is refreshed under the wider 0xf mask,
            // which includes the bank bit.
            ViewBindingAdapterKt.bindReceiptIcon(this.imgRight, viewModelBankBoolean, viewModelIsReceipt);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            com.norvonor.sport.ui.extension.android.databinding.ViewBindAdapter.bindSelected(this.textReceipt, viewModelIsReceipt);
            com.norvonor.sport.ui.extension.android.databinding.ViewBindAdapter.bindSelected(this.textWater, viewModelIsReceiptNot);
            // Runs under the same 0xb mask as the selection, so the title and the selected text
            // always change together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelIsReceiptTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.receipt
        flag 2 (0x4L): viewModel.bank
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isReceipt() is false
        flag 5 (0x20L): viewModel.isReceipt() is true
    flag mapping end*/
}
