/*
 * Builds the USDT wallet binding and keeps btnNext's enabled state in step with the view model.
 * setViewModel registers the model as local field 1 and marks flag 0x2. executeBindings then reads
 * the model's walletConfirmEnabled StateFlow, registers it as local field 0, and sets btnNext
 * enabled from the flow's current value. A later emission reaches onFieldChange, which sets flag
 * 0x1 so the next pass reads the value again. All of this bookkeeping lives in mDirtyFlags, which
 * is read and cleared under the object's lock.
 */
package com.mt.jxf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mt.jxf.BR;
import com.mt.jxf.R;

/**
 * Binds activity_bind_usdt_wallet to a AddBankCardViewModel: btnNext follows its walletConfirmEnabled StateFlow.
 */
public class ActivityBindUsdtWalletBindingImpl extends ActivityBindUsdtWalletBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is not listed here. It holds btnNext, which mapBindings finds by its binding tag
        // because the button carries an expression; the ids take slots 2 through 12.
        sViewsWithIds.put(R.id.statusBar, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.tvTopTip, 4);
        sViewsWithIds.put(R.id.tvWalletType, 5);
        sViewsWithIds.put(R.id.tvWalletChain, 6);
        sViewsWithIds.put(R.id.etWalletAddress, 7);
        sViewsWithIds.put(R.id.tvPaste, 8);
        sViewsWithIds.put(R.id.ivScan, 9);
        sViewsWithIds.put(R.id.tv_phone, 10);
        sViewsWithIds.put(R.id.ll_verify_code, 11);
        sViewsWithIds.put(R.id.tv_receive_code, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBindUsdtWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityBindUsdtWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: id 0 for the walletConfirmEnabled flow and
        // id 1 for the view model.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (com.mt.jxf.ui.widget.LoginItemLayout) bindings[11]
            , (android.view.View) bindings[2]
            , bindings[3] != null ? com.mt.jxf.databinding.CommentHeaderToolbarBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.btnNext.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag for a full invalidate. It lies inside the 0x7 mask, so the next
                // pass recomputes btnNext.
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
        // Only BR.viewModel is accepted. The cast throws ClassCastException if a non-null variable
        // of another type is passed.
        if (BR.viewModel == variableId) {
            setViewModel((com.mt.jxf.ui.mine.personal.withdraw.bank.AddBankCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mt.jxf.ui.mine.personal.withdraw.bank.AddBankCardViewModel ViewModel) {
        // Moves the observer from any earlier model to this one, or drops it when ViewModel is
        // null.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 marks the model as changed, so executeBindings re-reads the flow from it.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners of this binding that the viewModel property changed, then schedules a
        // pass.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the registrations: 0 comes from updateStateFlowRegistration and 1 from
        // updateRegistration. A true result makes the library schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWalletConfirmEnabled((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.mt.jxf.ui.mine.personal.withdraw.bank.AddBankCardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWalletConfirmEnabled(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelWalletConfirmEnabled, int fieldId) {
        // Only a change report carrying BR._all counts. Any other field id returns false and sets
        // no flag.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.mt.jxf.ui.mine.personal.withdraw.bank.AddBankCardViewModel ViewModel, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelWalletConfirmEnabled = null;
        java.lang.Boolean viewModelWalletConfirmEnabledGetValue = null;
        com.mt.jxf.ui.mine.personal.withdraw.bank.AddBankCardViewModel viewModel = mViewModel;
        boolean viewModelWalletConfirmEnabledEnabled = false;

        // The 0x7 mask covers all three flags, so a flow change, a model change or a full
        // invalidate each recompute the value. For example, after setViewModel(null) the flow
        // stays null and field 0 is unregistered. safeUnbox(null) then gives false, and btnNext is
        // disabled.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.walletConfirmEnabled
                    viewModelWalletConfirmEnabled = viewModel.getWalletConfirmEnabled();
                }
                // Runs even when the flow is null, so that an observer left on an earlier flow is
                // removed.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelWalletConfirmEnabled);

                if (viewModelWalletConfirmEnabled != null) {
                    // read viewModel.walletConfirmEnabled.getValue()
                    viewModelWalletConfirmEnabledGetValue = viewModelWalletConfirmEnabled.getValue();
                }
                // read safeUnbox(viewModel.walletConfirmEnabled.getValue())
                viewModelWalletConfirmEnabledEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelWalletConfirmEnabledGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.btnNext.setEnabled(viewModelWalletConfirmEnabledEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.walletConfirmEnabled
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
