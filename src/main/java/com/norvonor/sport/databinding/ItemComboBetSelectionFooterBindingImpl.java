/*
 * Keeps the footer's label and expand icon in step with two observable values of the dialog view
 * model: the status text and the rotation angle. Setting the view model, or a change to either
 * observable, sets a bit in mDirtyFlags and asks for a rebind. executeBindings then reads and
 * clears the bits and refreshes only the views whose value changed. Each pass re-registers
 * listeners on the current view model's observables, so replacing the view model moves the
 * listeners with it.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.norvonor.sport.ui.pages.bet.ComboBetDialogViewModel;

public class ItemComboBetSelectionFooterBindingImpl extends ItemComboBetSelectionFooterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemComboBetSelectionFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the three views as 0 container, 1 label, 2 icon; the 2 passed to
        // super is the number of observed slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemComboBetSelectionFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[0]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.container.setTag(null);
        this.ivExpanded.setTag(null);
        this.tvExpanded.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and lies in both masks 0xd and 0xe, so the first
                // pass sets both the text and the rotation.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ComboBetDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 also lies in both masks, so a new view model, or null, refreshes the label and the
     * icon; with null, the label gets null text and the rotation goes back to 0.
     */
    public void setViewModel(@Nullable ComboBetDialogViewModel ViewModel) {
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
                return onChangeViewModelExpandedStatus((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelExpandedRotationStatus((ObservableFloat) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelExpandedStatus(ObservableField<String> ViewModelExpandedStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpandedRotationStatus(ObservableFloat ViewModelExpandedRotationStatus, int fieldId) {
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
            // Copying and clearing under the lock keeps a change that lands mid-pass as a new bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ComboBetDialogViewModel viewModel = mViewModel;
        String viewModelExpandedStatusGet = null;
        ObservableField<String> viewModelExpandedStatus = null;
        ObservableFloat viewModelExpandedRotationStatus = null;
        float viewModelExpandedRotationStatusGet = 0f;

        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd is the text bit 0x1 plus the view model and full-refresh bits, so a rotation
                // change alone (0x2) skips this block.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.expandedStatus
                            viewModelExpandedStatus = viewModel.getExpandedStatus();
                        }


                        updateRegistration(0, viewModelExpandedStatus);


                        if (viewModelExpandedStatus != null) {
                            // read viewModel.expandedStatus.get()
                            viewModelExpandedStatusGet = viewModelExpandedStatus.get();
                        }
                }
                // Example: a new status text sets 0x1, and 0x1 & 0xe is 0, so the rotation is
                // neither read nor reapplied.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.expandedRotationStatus
                            viewModelExpandedRotationStatus = viewModel.getExpandedRotationStatus();
                        }


                        updateRegistration(1, viewModelExpandedRotationStatus);


                        if (viewModelExpandedRotationStatus != null) {
                            // read viewModel.expandedRotationStatus.get()
                            viewModelExpandedRotationStatusGet = viewModelExpandedRotationStatus.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // View.setRotation exists only from API level 11, so on older platforms the icon keeps
            // its current rotation.
            if(getBuildSdkInt() >= 11) {
                this.ivExpanded.setRotation(viewModelExpandedRotationStatusGet);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewAdapter.bindText(this.tvExpanded, viewModelExpandedStatusGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.expandedStatus
        flag 1 (0x2L): viewModel.expandedRotationStatus
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
