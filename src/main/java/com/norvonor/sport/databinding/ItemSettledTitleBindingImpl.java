/*
 * Concrete binding that maps the three views of item_settled_title and records changed inputs as
 * bits in mDirtyFlags. Setters and observable callbacks OR bits into the mask under the instance
 * lock and request a rebind. executeBindings then takes and clears the mask in one step,
 * recomputes only the values whose bits are set, and writes them to the views. The record supplies
 * the title and date text, and the view model's ObservableBoolean drives tvBettingSlipInfo through
 * setVisibleUnless.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;

public class ItemSettledTitleBindingImpl extends ItemSettledTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null: the layout has no included layouts and no views mapped by id alone, so
        // mapBindings only gathers tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemSettledTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: slot 0 is the root container, slot 1 is tvDate and slot 2 is
        // tvBettingSlipInfo, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSettledTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots are used: slot 0 holds the view model's ObservableBoolean and slot 1
        // holds the record m.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags mapBindings used to locate these views.
        this.clDateContainer.setTag(null);
        this.tvBettingSlipInfo.setTag(null);
        this.tvDate.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: pending bits are replaced by 0x8, which lies in
                // both the 0xa and 0xd masks, so the next pass recomputes every value.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read happens under the lock because setters and change callbacks update the mask
            // from the same monitor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids come from BR; any other id returns false so the caller can tell the variable is not
        // part of this layout.
        if (BR.m == variableId) {
            setM((com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel.Record) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setM(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel.Record M) {
        // Observes the record in slot 1 so that later whole-object changes reach onChangeM; a null
        // record drops the listener.
        updateRegistration(1, M);
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel ViewModel) {
        // The view model is not registered itself; only its ObservableBoolean is observed, and
        // that registration happens in executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the flag registered in executeBindings; slot 1 is the record
                // registered in setM.
                return onChangeViewModelFilterCanSellWagerListFromSettled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeM((com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel.Record) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFilterCanSellWagerListFromSettled(androidx.databinding.ObservableBoolean ViewModelFilterCanSellWagerListFromSettled, int fieldId) {
        // Only BR._all marks the flag dirty (bit 0x1); any other field id returns false and causes
        // no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeM(com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel.Record M, int fieldId) {
        // Same rule for the record: only a whole-object change sets bit 0x2.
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
            // Taking and clearing under the lock means a change that arrives mid-pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence mTitleTvBettingSlipInfoAndroidStringTextViewValue = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel.Record m = mM;
        java.lang.String mDateTvDateAndroidStringTextViewValue = null;
        boolean viewModelFilterCanSellWagerListFromSettledGet = false;
        boolean notViewModelFilterCanSellWagerListFromSettledGet = false;
        androidx.databinding.ObservableBoolean viewModelFilterCanSellWagerListFromSettled = null;
        com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel viewModel = mViewModel;

        // 0xa is bit 0x2 (m) plus bit 0x8 (invalidate all). If only the view model changed (0x4),
        // then 0x4 & 0xa = 0, so title and date are neither reread nor rewritten.
        long dirtyFlagsAndM = dirtyFlags & 0xaL;
        if (dirtyFlagsAndM != 0) {



                // A null record leaves both strings null, and those nulls are still passed to
                // setText below.
                if (m != null) {
                    // read m.title
                    mTitleTvBettingSlipInfoAndroidStringTextViewValue = m.getTitle();
                    // read m.date
                    mDateTvDateAndroidStringTextViewValue = m.getDate();
                }
        }
        // 0xd is 0x1 (flag changed) plus 0x4 (view model replaced) plus 0x8 (invalidate all). For
        // example, setViewModel sets 0x4, and 0x4 & 0xd = 0x4, so the flag is fetched again.
        long dirtyFlagsAndDirtyFlags = dirtyFlags & 0xdL;
        if (dirtyFlagsAndDirtyFlags != 0) {



                if (viewModel != null) {
                    // read viewModel.filterCanSellWagerListFromSettled
                    viewModelFilterCanSellWagerListFromSettled = viewModel.getFilterCanSellWagerListFromSettled();
                }
                // Moves slot 0 to the current ObservableBoolean, or to null to stop listening, so
                // swapping the view model also swaps what is observed.
                updateRegistration(0, viewModelFilterCanSellWagerListFromSettled);


                if (viewModelFilterCanSellWagerListFromSettled != null) {
                    // read viewModel.filterCanSellWagerListFromSettled.get()
                    viewModelFilterCanSellWagerListFromSettledGet = viewModelFilterCanSellWagerListFromSettled.get();
                }
            // A null view model or null flag leaves the value false, so true is passed on; a flag
            // that holds true passes false.
            notViewModelFilterCanSellWagerListFromSettledGet = !viewModelFilterCanSellWagerListFromSettledGet;
        }
        // Same mask as the computation above, so the visibility call runs only when its input may
        // have changed.
        if ((dirtyFlags & 0xdL) != 0) {

            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisibleUnless(this.tvBettingSlipInfo, notViewModelFilterCanSellWagerListFromSettledGet);
        }
        // Both text views are written together, because one record supplies both values.
        if ((dirtyFlags & 0xaL) != 0) {

            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.tvBettingSlipInfo, mTitleTvBettingSlipInfoAndroidStringTextViewValue);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.tvDate, mDateTvDateAndroidStringTextViewValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.filterCanSellWagerListFromSettled
        flag 1 (0x2L): m
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
