/*
 * Concrete binding for the settled layout that shows or hides three date-filter labels depending
 * on whether the view model's platformIdentifierName equals "IM". Dirty bits are set under
 * synchronized(this): bit 0 when the observed field changes, bit 1 when the view model is
 * replaced, and bit 2 on a full invalidate. invalidateAll, setViewModel and the field-change
 * callback set these bits and request a rebind. executeBindings then takes and clears the bits,
 * re-registers the observable in local slot 0 and recomputes the label visibility.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

public class FragmentSettledBindingImpl extends FragmentSettledBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 to 3 are the root and the three
        // labels that carry bindings, and mapBindings fills them from their tags rather than from
        // this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.g_0_7, 4);
        sViewsWithIds.put(R.id.cl_time_filter, 5);
        sViewsWithIds.put(R.id.tv_7days, 6);
        sViewsWithIds.put(R.id.tv_30days, 7);
        sViewsWithIds.put(R.id.cb_latest_buy_back, 8);
        sViewsWithIds.put(R.id.page, 9);
        sViewsWithIds.put(R.id.state, 10);
        sViewsWithIds.put(R.id.list, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSettledBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the length of the bindings array, covering slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSettledBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the platformIdentifierName observable.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.drake.brv.PageRefreshLayout) bindings[9]
            , (com.drake.statelayout.StateLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate the bound views.
        this.mboundView0.setTag(null);
        this.tvCustomDays.setTag(null);
        this.tvToday.setTag(null);
        this.tvYesterday.setTag(null);
        setRootTag(root);
        // Forces a first executeBindings, so the labels get a visibility even before any view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with only bit 2. The 0x7 mask in executeBindings still
                // includes it, so every binding is recomputed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id leaves state unchanged and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel ViewModel) {
        // The field is assigned before the flag is set, so the next executeBindings reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners on this binding itself, then schedules the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable. Changes from any other slot are ignored and
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlatformIdentifierName((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPlatformIdentifierName(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelPlatformIdentifierName, int fieldId) {
        // Only the whole-object notification marks bit 0. Other field ids return false and do not
        // trigger a rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are snapshotted and cleared under the lock, so a change that arrives while
            // binding sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelPlatformIdentifierNameValue = null;
        boolean viewModelPlatformIdentifierNameStrEqualsIM = false;
        boolean viewModelPlatformIdentifierNameStrNotEqualsIM = false;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelPlatformIdentifierName = null;
        com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel viewModel = mViewModel;

        // 0x7 covers all three bits, so any kind of change recomputes everything.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.platformIdentifierName
                    viewModelPlatformIdentifierName = viewModel.getPlatformIdentifierName();
                }
                // Points slot 0's listener at the current observable. When the model is null, this
                // passes null and the old observable is unregistered.
                updateRegistration(0, viewModelPlatformIdentifierName);


                // If either the model or the field is null, the value stays null.
                // TextUtils.equals(null, "IM") is false, so the not-equal flag becomes true.
                if (viewModelPlatformIdentifierName != null) {
                    // read viewModel.platformIdentifierName.get()
                    viewModelPlatformIdentifierNameValue = viewModelPlatformIdentifierName.get();
                }


                // read viewModel.platformIdentifierName.get() == "IM"
                viewModelPlatformIdentifierNameStrEqualsIM = android.text.TextUtils.equals(viewModelPlatformIdentifierNameValue, "IM");
                // read viewModel.platformIdentifierName.get() != "IM"
                viewModelPlatformIdentifierNameStrNotEqualsIM = !android.text.TextUtils.equals(viewModelPlatformIdentifierNameValue, "IM");
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // For a value of "IM", tvCustomDays gets true and tvToday and tvYesterday get false.
            // For any other value, or null, the arguments are reversed.
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisibleUnless(this.tvCustomDays, viewModelPlatformIdentifierNameStrEqualsIM);
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisibleUnless(this.tvToday, viewModelPlatformIdentifierNameStrNotEqualsIM);
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisibleUnless(this.tvYesterday, viewModelPlatformIdentifierNameStrNotEqualsIM);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.platformIdentifierName
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
