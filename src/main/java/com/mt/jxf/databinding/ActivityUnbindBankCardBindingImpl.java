/*
 * Shows a bank card or Alipay entry on the unbind screen by reading a BankCardModel from the view
 * model's bankInfo StateFlow and pushing its fields into text views, image loaders and visibility
 * adapters. The constructor maps the inflated tree into a 23-slot array, passes the slots to the
 * base class fields, clears the view tags and marks everything dirty. setViewModel and the change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, re-registers both observed sources and rewrites every bound view.
 */
package com.mt.jxf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import com.mt.jxf.BR;
import com.mt.jxf.R;
import com.mt.jxf.ui.databinding.ViewBindingAdapterKt;

public class ActivityUnbindBankCardBindingImpl extends ActivityUnbindBankCardBinding {

    /**
     * No included layouts are mapped through this table; the toolbar in slot 14 is wrapped by hand
     * with CommentHeaderToolbarBinding.bind in the constructor instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        // Views that carry ids but no expressions get slots 14 to 22 from this table, while slots
        // 0 to 13 are found through the binding tags the constructor later clears; each slot must
        // stay below the array size of 23.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 14);
        sViewsWithIds.put(R.id.statusBar, 15);
        sViewsWithIds.put(R.id.tv_unbind_bank, 16);
        sViewsWithIds.put(R.id.bank_layout, 17);
        sViewsWithIds.put(R.id.tv_name_bank, 18);
        sViewsWithIds.put(R.id.tv_name_people, 19);
        sViewsWithIds.put(R.id.bind_time_layout, 20);
        sViewsWithIds.put(R.id.tv_name_time, 21);
        sViewsWithIds.put(R.id.btn_next, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 0 and 1 are kept in fields only so their tags can be cleared, since no expression in
     * executeBindings writes to them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityUnbindBankCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 23 passed to mapBindings is the array size, one more than the highest slot 22, so
        // adding a view means raising it to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ActivityUnbindBankCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the cases in onFieldChange: 0 for
        // the bankInfo flow and 1 for the view model. Slot 14 becomes a toolbar binding only when
        // that view exists, otherwise null.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[9]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[13]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.Button) bindings[22]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.view.View) bindings[15]
            , bindings[14] != null ? CommentHeaderToolbarBinding.bind((android.view.View) bindings[14]) : null
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            );
        // Once each tagged view is held in a field its lookup tag is cleared, so the tag no longer
        // carries the binding marker.
        this.alipayRealNameLayout.setTag(null);
        this.alipaySdv.setTag(null);
        this.bankCardBg.setTag(null);
        this.bankCardLogo.setTag(null);
        this.holdCardLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvApplyTime.setTag(null);
        this.tvBankName.setTag(null);
        this.tvBankNumber.setTag(null);
        this.tvBankNunber.setTag(null);
        this.tvRealNameVerify.setTag(null);
        this.tvUserName.setTag(null);
        this.unbindAlipayQrcodeLl.setTag(null);
        // Links this binding to the root view so a later bind or getBinding on that view finds
        // this instance rather than building a new one.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view even before any
        // view model is set, leaving the Alipay flag false and the strings null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; because executeBindings tests the mask 0x7, this
                // one bit causes every value to be recomputed. The field itself starts at all ones
                // before this runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the setters use, so a bit set on another thread is seen here.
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
        // Only BR.viewModel is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.mt.jxf.ui.mine.personal.withdraw.bank.UnBindBankCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mt.jxf.ui.mine.personal.withdraw.bank.UnBindBankCardViewModel ViewModel) {
        // Moves observation slot 1 to the new model, dropping the old one, so later notifications
        // from it reach onFieldChange case 1; bit 0x2 then schedules the rebind.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the binding itself that its viewModel property changed, apart from
        // the view refresh that requestRebind schedules.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot, not a property id; slot 0 carries the bankInfo
        // flow and slot 1 the view model, as set by updateStateFlowRegistration and
        // updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBankInfo((kotlinx.coroutines.flow.StateFlow<com.mt.jxf.data.model.accountcenter.account.entity.response.BankCardModel>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.mt.jxf.ui.mine.personal.withdraw.bank.UnBindBankCardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBankInfo(kotlinx.coroutines.flow.StateFlow<com.mt.jxf.data.model.accountcenter.account.entity.response.BankCardModel> ViewModelBankInfo, int fieldId) {
        // Only a BR._all change marks bit 0x1; any other field id returns false and requests no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.mt.jxf.ui.mine.personal.withdraw.bank.UnBindBankCardViewModel ViewModel, int fieldId) {
        // Property-specific notifications from the view model are ignored here; only BR._all sets
        // bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBankInfoEncryptedBankCardNumber = null;
        java.lang.String viewModelBankInfoBankCardNumber = null;
        java.lang.String valueAlipayQrCode = null;
        java.lang.String valueBankCardholder = null;
        kotlinx.coroutines.flow.StateFlow<com.mt.jxf.data.model.accountcenter.account.entity.response.BankCardModel> viewModelBankInfo = null;
        java.lang.String viewModelBankInfoBankIcon = null;
        com.mt.jxf.ui.mine.personal.withdraw.bank.UnBindBankCardViewModel viewModel = mViewModel;
        java.lang.String viewModelBankInfoBankName = null;
        boolean valueIsAlipay = false;
        java.lang.String valueBindingDate = null;
        com.mt.jxf.data.model.accountcenter.account.entity.response.BankCardModel valueBankInfo = null;
        java.lang.String valueBankBg = null;

        // Every dirty bit falls inside 0x7, so any reason recomputes all values; for example
        // setViewModel leaves 0x2, and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {


                // Re-registers the current view model in slot 1, which keeps the observer in step
                // even when the pass was caused by invalidateAll alone.
                updateRegistration(1, viewModel);

                if (viewModel != null) {
                    // read viewModel.bankInfo
                    viewModelBankInfo = viewModel.getBankInfo();
                }
                // Points slot 0 at whatever flow the current view model returns, or at nothing
                // when it is null, so a swapped flow is observed and new emissions set bit 0x1.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelBankInfo);


                // With no view model or no flow, valueBankInfo stays null and every local keeps
                // its default: false for the Alipay flag and null for all strings.
                if (viewModelBankInfo != null) {
                    // read viewModel.bankInfo.getValue()
                    valueBankInfo = viewModelBankInfo.getValue();
                }


                if (valueBankInfo != null) {
                    // read viewModel.bankInfo.getValue().isAlipay()
                    valueIsAlipay = valueBankInfo.isAlipay();
                    // read viewModel.bankInfo.getValue().getBankBg()
                    valueBankBg = valueBankInfo.getBankBg();
                    // read viewModel.bankInfo.getValue().getEncryptedBankCardNumber()
                    viewModelBankInfoEncryptedBankCardNumber = valueBankInfo.getEncryptedBankCardNumber();
                    // read viewModel.bankInfo.getValue().getBankCardNumber()
                    viewModelBankInfoBankCardNumber = valueBankInfo.getBankCardNumber();
                    // read viewModel.bankInfo.getValue().getBindingDate()
                    valueBindingDate = valueBankInfo.getBindingDate();
                    // read viewModel.bankInfo.getValue().getBankCardholder()
                    valueBankCardholder = valueBankInfo.getBankCardholder();
                    // read viewModel.bankInfo.getValue().getBankIcon()
                    viewModelBankInfoBankIcon = valueBankInfo.getBankIcon();
                    // read viewModel.bankInfo.getValue().getBankName()
                    viewModelBankInfoBankName = valueBankInfo.getBankName();
                    // read viewModel.bankInfo.getValue().getAlipayQrCode()
                    valueAlipayQrCode = valueBankInfo.getAlipayQrCode();
                }
        }
        // Uses the same 0x7 mask, so the views are rewritten on every pass that had any dirty bit.
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindingAdapterKt.bindVisibleIf(this.alipayRealNameLayout, valueIsAlipay);
            // The QR image passes no drawable in the third argument, while the background and logo
            // below pass icon_bank_list_bg and icon_default_place_red_holder there.
            com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter.loadImage( this.alipaySdv, valueAlipayQrCode,
                    null,
                 null,
                 null,
                java.lang.Boolean.TRUE);
            com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter.loadImage( this.bankCardBg, valueBankBg,
                    R.drawable.icon_bank_list_bg,
                null,
                null,
                java.lang.Boolean.TRUE);
            com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter.loadImage( this.bankCardLogo, viewModelBankInfoBankIcon,
                    R.drawable.icon_default_place_red_holder,
                null,
                null,
                java.lang.Boolean.TRUE);
            ViewBindingAdapterKt.bindGoneIf(this.holdCardLayout, valueIsAlipay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvApplyTime, valueBindingDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankName, viewModelBankInfoBankName);
            // tvBankNumber shows the encrypted number, whereas tvBankNunber on the next line gets
            // the bank name and the plain number through bindBankNameWithTail.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankNumber, viewModelBankInfoEncryptedBankCardNumber);
            ViewBindingAdapterKt.bindBankNameWithTail(this.tvBankNunber, viewModelBankInfoBankName, viewModelBankInfoBankCardNumber);
            // The cardholder value feeds both tvRealNameVerify and tvUserName, so the two always
            // show the same text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRealNameVerify, valueBankCardholder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, valueBankCardholder);
            ViewBindingAdapterKt.bindVisibleIf(this.unbindAlipayQrcodeLl, valueIsAlipay);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bankInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
