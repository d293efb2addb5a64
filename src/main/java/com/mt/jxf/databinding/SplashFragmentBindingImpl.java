/*
 * Keeps the splash image in step with a SplashViewModel through one dirty-flag word. Setting the
 * model, or a change notification from it, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later snapshots and clears the bits and reloads the image. The model is observed
 * as local field 0 through updateRegistration, which is why its property changes arrive in
 * onFieldChange. After construction, every update of mDirtyFlags happens while synchronized on
 * this binding.
 */
package com.mt.jxf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter;
import com.mt.jxf.BR;
import com.mt.jxf.R;

public class SplashFragmentBindingImpl extends SplashFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the countdown view is found by id, into slot 2 of the three-slot bindings array;
        // slots 0 and 1, the root and the splash image, are filled by mapBindings from their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.countDownView, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public SplashFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SplashFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed object, the view model at index 0 that
        // updateRegistration and onFieldChange use.
        super(bindingComponent, root, 1
            , (com.mt.jxf.ui.widget.CountDownView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that mapBindings used to locate the root and image views.
        this.mboundView0.setTag(null);
        this.splashView.setTag(null);
        setRootTag(root);
        // Forces a first binding pass even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so earlier bits are replaced by 0x4, which
                // alone still falls inside the 0x7 mask that executeBindings checks.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id, which tells the caller this layout has no such
        // variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.mt.jxf.ui.splash.SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mt.jxf.ui.splash.SplashViewModel ViewModel) {
        // Moves the observer at local field 0 from the previous model to this one, so only the
        // current model's changes reach onChangeViewModel.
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
                return onChangeViewModel((com.mt.jxf.ui.splash.SplashViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.mt.jxf.ui.splash.SplashViewModel ViewModel, int fieldId) {
        // Only _all and splashImageUrl mark work; any other property returns false and causes no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.splashImageUrl) {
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
            // Reading and zeroing in one locked step means a change that arrives during the pass
            // sets fresh bits and schedules another pass instead of being erased.
            mDirtyFlags = 0;
        }
        com.mt.jxf.ui.splash.SplashViewModel viewModel = mViewModel;
        int splashPlaceholder = 0;
        java.lang.String viewModelSplashImageUrl = null;

        // Any of the three bits triggers the work. For example, a splashImageUrl change leaves
        // 0x2, and 0x2 & 0x7 is nonzero, so the URL is read again. With a null model the URL stays
        // null, and loadImage still runs with the splash_background placeholder.
        if ((dirtyFlags & 0x7L) != 0) {
            splashPlaceholder = R.mipmap.splash_background;
            // Re-registering here keeps the observed object equal to the model read in this pass.
            updateRegistration(0, viewModel);
            if (viewModel != null) {
                // read viewModel.splashImageUrl
                viewModelSplashImageUrl = viewModel.getSplashImageUrl();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ImageViewBindingAdapter.loadImage(this.splashView, viewModelSplashImageUrl, splashPlaceholder, null, null, Boolean.TRUE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.splashImageUrl
        flag 2 (0x4L): null
    flag mapping end*/
}
