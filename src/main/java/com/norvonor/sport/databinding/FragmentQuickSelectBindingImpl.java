/*
 * Binds the quick-select screen, whose animated image is visible only while the view model reports
 * quick loading. Setting the view model registers it in slot 0 and marks bit 0x1, a quickLoading
 * change marks 0x2, and invalidateAll marks 0x4. executeBindings snapshots and clears these bits,
 * loads the placeholder animation only on a full refresh, and recomputes the image's visibility
 * whenever any of the three bits is set.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

public class FragmentQuickSelectBindingImpl extends FragmentQuickSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is the root and index 1 the tagged image. The views found by id take indices 2
        // to 5, matching the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sport_category, 2);
        sViewsWithIds.put(R.id.page, 3);
        sViewsWithIds.put(R.id.state, 4);
        sViewsWithIds.put(R.id.list, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 6 is the size of the view array: the root, the image and the four views mapped by id.
     */
    public FragmentQuickSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentQuickSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one observation slot is needed, and it holds the view model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.drake.brv.PageRefreshLayout) bindings[3]
            , (com.norvonor.sport.ui.pages.detail.widget.QuickSportTypeView) bindings[2]
            , (com.drake.statelayout.StateLayout) bindings[4]
            );
        // The image is the only child that needs its tag cleared; the other children are located
        // by id instead.
        this.ivMatchListAni.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is the full-refresh bit, and both masks in executeBindings include it.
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
        // Only viewModel is declared for this layout, so any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.norvonor.sport.ui.pages.detail.QuickSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvonor.sport.ui.pages.detail.QuickSelectViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.norvonor.sport.ui.pages.detail.QuickSelectViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.norvonor.sport.ui.pages.detail.QuickSelectViewModel ViewModel, int fieldId) {
        // A quickLoading change sets 0x2, which matters only to the visibility mask 0x7. Any other
        // property of the view model is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.quickLoading) {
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
        // The flags are snapshotted and cleared under the lock, so a change during the bind
        // schedules a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvonor.sport.ui.pages.detail.QuickSelectViewModel viewModel = mViewModel;
        boolean viewModelQuickLoading = false;
        boolean viewModelQuickLoadingNot = false;
        int rDrawableImgMatchListPlaceholder = 0;

        // The placeholder drawable is bound only on a full refresh, so a view model or loading
        // change does not reload the animation.
        if ((dirtyFlags & 0x4L) != 0) {
            rDrawableImgMatchListPlaceholder = R.drawable.img_match_list_placeholder;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no view model, quickLoading stays false and the image is hidden. For example,
            // after setViewModel(null), bit 0x1 runs this block and setGoneWhen receives true.
            if (viewModel != null) {
                // read viewModel.quickLoading
                viewModelQuickLoading = viewModel.isQuickLoading();
            }
            // read !viewModel.quickLoading
            viewModelQuickLoadingNot = !viewModelQuickLoading;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            com.norvonor.sport.ui.extension.android.databinding.BindingAdapters.loadWebpAnimation(this.ivMatchListAni, rDrawableImgMatchListPlaceholder);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setGoneWhen(this.ivMatchListAni, viewModelQuickLoadingNot);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
