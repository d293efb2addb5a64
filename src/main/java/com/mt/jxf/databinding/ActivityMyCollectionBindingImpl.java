/*
 * Implements the collection screen binding, which keeps homeAmountLayout's visibility in step with
 * the view model's isLoggedIn LiveData. A long bit set, mDirtyFlags, records what has changed.
 * setViewModel, onFieldChange and invalidateAll set bits and request a rebind. executeBindings
 * later takes and clears those bits under the object lock, reads the LiveData value, and shows or
 * hides the layout. A missing view model, a missing LiveData or a null value all count as not
 * logged in.
 */
package com.mt.jxf.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.mt.jxf.BR;
import com.mt.jxf.R;

public class ActivityMyCollectionBindingImpl extends ActivityMyCollectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array. Indices 0 and 1 are not listed
        // here; the constructor reads them as drawerLayout and homeAmountLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_title_bar, 2);
        sViewsWithIds.put(R.id.home_amount_logo, 3);
        sViewsWithIds.put(R.id.tv_account_balance, 4);
        sViewsWithIds.put(R.id.withdraw_deposit_switch, 5);
        sViewsWithIds.put(R.id.sport_select_title, 6);
        sViewsWithIds.put(R.id.tv_sport_title, 7);
        sViewsWithIds.put(R.id.iv_down, 8);
        sViewsWithIds.put(R.id.headerView, 9);
        sViewsWithIds.put(R.id.fl_finish, 10);
        sViewsWithIds.put(R.id.iv_finish, 11);
        sViewsWithIds.put(R.id.navItemsViewPager, 12);
        sViewsWithIds.put(R.id.fl_sidebar_container, 13);
    }

    public ActivityMyCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 14 slots, indices 0 to 13, which mapBindings fills from the ids above and from
        // the tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMyCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares two observable slots: slot 0 is the isLoggedIn LiveData and slot 1 is the view
        // model itself, as onFieldChange dispatches them.
        super(bindingComponent, root, 2
            , (DrawerLayout) bindings[0]
            , (FrameLayout) bindings[10]
            , (FrameLayout) bindings[13]
            , (ImageView) bindings[9]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[8]
            , (ImageView) bindings[11]
            , (ViewPager2) bindings[12]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (ImageView) bindings[5]
            );
        // Clears the lookup tags on the two views found by tag, once they have been captured.
        this.drawerLayout.setTag(null);
        this.homeAmountLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flags so that the first binding pass computes the visibility even before
        // any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with bit 0x4, which lies inside the 0x7 mask that
                // executeBindings checks, so the next pass recomputes everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than BR.viewModel, so callers can tell the
        // variable was not applied.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.mt.jxf.ui.favorite.MyFavoriteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mt.jxf.ui.favorite.MyFavoriteViewModel ViewModel) {
        // Observes the new view model in slot 1, in place of the previous one.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as changed. It is set under the lock because
            // executeBindings reads and clears the flags under the same lock.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the isLoggedIn LiveData that executeBindings registers.
                return onChangeViewModelIsLoggedIn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.mt.jxf.ui.favorite.MyFavoriteViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoggedIn(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoggedIn, int fieldId) {
        // Only a whole-object change (BR._all) dirties the binding. Other property ids return
        // false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 1 the same way as slot 0, but sets bit 0x2.
     */
    private boolean onChangeViewModel(com.mt.jxf.ui.favorite.MyFavoriteViewModel ViewModel, int fieldId) {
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
        // Copies and clears the flags atomically. A change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxLifecycleLiveDataGetValueViewModelIsLoggedInGetValueFalseViewModelIsLoggedInViewVISIBLEViewGONE = false;
        int viewModelIsLoggedInViewVISIBLEViewGONE = 0;
        com.mt.jxf.ui.favorite.MyFavoriteViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoggedIn = null;
        java.lang.Boolean androidxLifecycleLiveDataGetValueViewModelIsLoggedIn = null;

        // Mask 0x7 covers the LiveData bit, the view model bit and the invalidate bit, so any of
        // the three recomputes the visibility.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoggedIn()
                    viewModelIsLoggedIn = viewModel.isLoggedIn();
                }
            // Registers whatever LiveData is current, including null when there is no view model,
            // so slot 0 follows the current view model.
            updateLiveDataRegistration(0, viewModelIsLoggedIn);


            if (viewModelIsLoggedIn != null) {
                // read viewModel.isLoggedIn().getValue()
                androidxLifecycleLiveDataGetValueViewModelIsLoggedIn = viewModelIsLoggedIn.getValue();
            }


            // read viewModel.isLoggedIn().getValue() == false
            androidxLifecycleLiveDataGetValueViewModelIsLoggedInGetValueFalseViewModelIsLoggedInViewVISIBLEViewGONE = (androidx.databinding.ViewDataBinding.safeUnbox(androidxLifecycleLiveDataGetValueViewModelIsLoggedIn)) == (false);
            // Records the chosen branch in the local flags 0x8 or 0x10, as the flag mapping below
            // lists. This does not touch mDirtyFlags.
            if ((dirtyFlags & 0x7L) != 0) {
                if (androidxLifecycleLiveDataGetValueViewModelIsLoggedInGetValueFalseViewModelIsLoggedInViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.isLoggedIn().getValue() == false ? View.GONE : View.VISIBLE
                viewModelIsLoggedInViewVISIBLEViewGONE = ((androidxLifecycleLiveDataGetValueViewModelIsLoggedInGetValueFalseViewModelIsLoggedInViewVISIBLEViewGONE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // For example, a value of true gives true == false, which is false, so the layout is
        // VISIBLE. A value of false, or null (safeUnbox gives false), or no view model gives GONE.
        if ((dirtyFlags & 0x7L) != 0) {
            this.homeAmountLayout.setVisibility(viewModelIsLoggedInViewVISIBLEViewGONE);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x4 before any
     * pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoggedIn()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.isLoggedIn() == false ? View.GONE : View.VISIBLE
        flag 4 (0x10L): viewModel.isLoggedIn() == false ? View.GONE : View.VISIBLE
    flag mapping end*/
}
