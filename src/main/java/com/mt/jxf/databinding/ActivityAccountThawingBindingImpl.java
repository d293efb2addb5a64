/*
 * Binds the account thawing screen's layout to a SelfThawingViewModel. Only one value is wired:
 * the next button's enabled state follows the view model's isSubmitEnabled StateFlow. Views are
 * found once into a bindings array through the id-to-index table and passed to the superclass as
 * typed fields. Changes set bits in mDirtyFlags (0x1 the flow, 0x2 the view model, 0x4 full
 * invalidation) and request a rebind. executeBindings then takes and clears the bits, re-reads the
 * flow and updates the button. Without a view model the button stays disabled.
 */
package com.mt.jxf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.mt.jxf.BR;
import com.mt.jxf.R;

public class ActivityAccountThawingBindingImpl extends ActivityAccountThawingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id with no binding expression to its slot in the bindings array; slot 0 is
     * the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 8 follow the order of the typed fields handed to the superclass, so the two
        // must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_next, 1);
        sViewsWithIds.put(R.id.ll_account, 2);
        sViewsWithIds.put(R.id.ll_contact_service, 3);
        sViewsWithIds.put(R.id.llRegisterEmail, 4);
        sViewsWithIds.put(R.id.llRegisterName, 5);
        sViewsWithIds.put(R.id.llRegisterPhone, 6);
        sViewsWithIds.put(R.id.statusBar, 7);
        sViewsWithIds.put(R.id.title, 8);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAccountThawingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAccountThawingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: 0 is the isSubmitEnabled flow and 1 is the
        // view model.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[1]
            , (com.mt.jxf.ui.widget.LoginItemLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.mt.jxf.ui.widget.LoginItemLayout) bindings[4]
            , (com.mt.jxf.ui.widget.LoginItemLayout) bindings[5]
            , (com.mt.jxf.ui.widget.LoginItemLayout) bindings[6]
            , (android.view.View) bindings[7]
            , bindings[8] != null ? CommentHeaderToolbarBinding.bind((android.view.View) bindings[8]) : null
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout-tag marker on the root so it is not matched again as an unbound view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets the button even before a view
        // model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs in 0x4; this bit falls inside the 0x7 mask, so the next
                // pass re-reads every value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is a variable here; any other id returns false, telling the caller the
        // layout does not use it.
        if (BR.viewModel == variableId) {
            setViewModel((com.mt.jxf.ui.customerservice.SelfThawingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mt.jxf.ui.customerservice.SelfThawingViewModel ViewModel) {
        // Observes the view model as local field 1, replacing any earlier registration, so its
        // notifications reach onFieldChange.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model dirty; the next pass reads the flow from the new instance.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given when the object was registered: 0 for the flow and 1 for
        // the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSubmitEnabled((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.mt.jxf.ui.customerservice.SelfThawingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSubmitEnabled(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelIsSubmitEnabled, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit; other property ids are ignored and
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.mt.jxf.ui.customerservice.SelfThawingViewModel ViewModel, int fieldId) {
        // A whole view model change sets bit 0x2; any other property id is ignored.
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
        // The flags are taken and cleared under the lock, so a change during this pass sets fresh
        // bits and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelIsSubmitEnabled = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsSubmitEnabledGetValue = false;
        com.mt.jxf.ui.customerservice.SelfThawingViewModel viewModel = mViewModel;

        // 0x7 covers all three bits, so a change in the flow, the view model or a full
        // invalidation each re-reads the chain.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isSubmitEnabled
                    viewModelIsSubmitEnabled = viewModel.isSubmitEnabled();
                }
                // Moves the flow observation to the current StateFlow as local field 0; a null
                // flow, for instance when there is no view model, leaves nothing observed.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsSubmitEnabled);


                // safeUnbox turns a null Boolean into false. With no view model or flow, the value
                // stays false and btnNext is disabled.
                if (viewModelIsSubmitEnabled != null) {
                    // read viewModel.isSubmitEnabled.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsSubmitEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSubmitEnabled.getValue());
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.btnNext.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsSubmitEnabledGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSubmitEnabled
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
