/*
 * Concrete binding for activity_account_balance that keeps one control, tvBalanceRecover, enabled
 * according to the AccountBalanceViewModel. setViewModel registers the model as observed field 0,
 * sets dirty bit 0x1 and requests a rebind. When the model later reports a change, onFieldChange
 * routes it to onChangeViewModel, which sets 0x1 for a whole-object change or 0x2 for its enable
 * property. executeBindings then takes and clears the dirty bits under the lock and applies
 * isEnable() to the view.
 */
package com.mt.jxf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.BR;
import com.mt.jxf.R;

public class ActivityAccountBalanceBindingImpl extends ActivityAccountBalanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.statusBar, 4);
        sViewsWithIds.put(R.id.platform_balance_header_center_cl, 5);
        sViewsWithIds.put(R.id.platform_balance_v1, 6);
        sViewsWithIds.put(R.id.tv_total_amount_name, 7);
        sViewsWithIds.put(R.id.cb_balance_display, 8);
        sViewsWithIds.put(R.id.tv_total_amount, 9);
        sViewsWithIds.put(R.id.ib_refresh_balance_total, 10);
        sViewsWithIds.put(R.id.sb_automatic_transfer_switch, 11);
        sViewsWithIds.put(R.id.tv_automatic_transfer, 12);
        sViewsWithIds.put(R.id.ibBalanceQuestion, 13);
        sViewsWithIds.put(R.id.platform_balance_v2, 14);
        sViewsWithIds.put(R.id.tv_main_account_balance_name, 15);
        sViewsWithIds.put(R.id.tv_main_account_balance, 16);
        sViewsWithIds.put(R.id.platform_balance_v3, 17);
        sViewsWithIds.put(R.id.tv_game_balance_name, 18);
        sViewsWithIds.put(R.id.tv_game_balance, 19);
        sViewsWithIds.put(R.id.indicator, 20);
        // Slots 0 to 2 have no id entry; the constructor reads them as two LinearLayout containers
        // and the balance-recover TextView.
        sViewsWithIds.put(R.id.list, 21);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityAccountBalanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityAccountBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields, which is the view model. The arguments follow
        // the parent constructor's parameter order, not slot order, so tvBalanceRecover comes from
        // slot 2.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[10]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[11]
            , (android.view.View) bindings[4]
            , bindings[3] != null ? CommentHeaderToolbarBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvBalanceRecover.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x4, which stands for no property of its own but falls inside the 0x7
                // mask, so the next executeBindings recomputes the enabled state.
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
        // Only the viewModel variable is known here; any other id returns false to report that
        // nothing was applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.mt.jxf.ui.mine.accountbalance.AccountBalanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mt.jxf.ui.mine.accountbalance.AccountBalanceViewModel ViewModel) {
        // Registering first moves change listening from any previous model to this one, as local
        // field 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's own viewModel property, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the view model registered in setViewModel; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.mt.jxf.ui.mine.accountbalance.AccountBalanceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.mt.jxf.ui.mine.accountbalance.AccountBalanceViewModel ViewModel, int fieldId) {
        // BR._all means the whole object changed, so it sets the same bit as assigning a new
        // model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to enable sets 0x2; any other property returns false and is ignored here.
        if (fieldId == BR.enable) {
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
            // Copies and resets the flags under the lock, so changes arriving during the update
            // set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mt.jxf.ui.mine.accountbalance.AccountBalanceViewModel viewModel = mViewModel;
        // read viewModel.isEnable()
        boolean viewModelEnableBoolean = false;
        // Any of the three bits triggers the update. For example, a change to enable gives 0x2,
        // and 0x2 & 0x7 = 0x2, so isEnable() is read again. A null model disables the view.
        if ((dirtyFlags & 0x7L) != 0) {
                viewModelEnableBoolean = viewModel != null ? viewModel.isEnable() : false;
        }
        if ((dirtyFlags & 0x7L) != 0) {
                this.tvBalanceRecover.setEnabled(viewModelEnableBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.enable
        flag 2 (0x4L): null
    flag mapping end*/
}
