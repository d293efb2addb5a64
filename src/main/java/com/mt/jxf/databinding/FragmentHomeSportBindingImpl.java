/*
 * Concrete binding for fragment_home_sport. It builds a four-slot array of views, hands the slots
 * to the superclass fields and tags the root with itself. No view in this layout reads data, so
 * executeBindings only clears the dirty flags, and the view model is just stored for getViewModel.
 * The constructor still sets a flag through invalidateAll and requests a rebind, which keeps
 * hasPendingBindings true until that empty pass runs.
 */
package com.mt.jxf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.BR;
import com.mt.jxf.R;

public class FragmentHomeSportBindingImpl extends FragmentHomeSportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the three views with ids are listed; slot 0, the root container, has no entry.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_container, 1);
        sViewsWithIds.put(R.id.tabs_sport_type, 2);
        sViewsWithIds.put(R.id.viewpager_platforms, 3);
    }

    public FragmentHomeSportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 covers slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentHomeSportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves 1 observable slot, matching the single case in onFieldChange. bindings[0] is
        // the root and becomes homeSportFragmentContainer.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mt.jxf.ui.sport.widget.SportTopTypeView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        // Only the root's lookup tag is cleared; the other three views are not touched here.
        this.homeSportFragmentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 has no view work attached; executeBindings just clears it.
                mDirtyFlags = 0x2L;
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
            setViewModel((com.mt.jxf.ui.sport.HomeSportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mt.jxf.ui.sport.HomeSportViewModel ViewModel) {
        // Replacing the model changes nothing on screen and fires no property notification.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.mt.jxf.ui.sport.HomeSportViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.mt.jxf.ui.sport.HomeSportViewModel ViewModel, int fieldId) {
        // Sets bit 0x1 on a whole-object change; any other field id returns false.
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
        // Clearing the flags under the lock is what makes hasPendingBindings return false again;
        // there are no views to update.
        synchronized(this) {
            mDirtyFlags = 0;
            return;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
