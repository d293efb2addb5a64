/*
 * Concrete binding for the match list layout. The constructor maps 12 views by id into slots and
 * stores them through the parent constructor, wrapping the no-connection ViewStub in a
 * ViewStubProxy. executeBindings writes nothing to the views: it clears the dirty bits and, once
 * the stub has been inflated, runs the stub's own binding. setViewModel only stores the reference.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;

public class ActivityMatchListBindingImpl extends ActivityMatchListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Every view but the root is located by id, filling slots 1
        // to 11, with the root in slot 0.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norvonor.sport.R.id.container, 1);
        sViewsWithIds.put(com.norvonor.sport.R.id.topbar, 2);
        sViewsWithIds.put(com.norvonor.sport.R.id.action_back, 3);
        sViewsWithIds.put(com.norvonor.sport.R.id.tv_platform, 4);
        sViewsWithIds.put(com.norvonor.sport.R.id.action_refresh_balance, 5);
        sViewsWithIds.put(com.norvonor.sport.R.id.tv_user_balance, 6);
        sViewsWithIds.put(com.norvonor.sport.R.id.lottie_balance, 7);
        sViewsWithIds.put(com.norvonor.sport.R.id.common_container_id, 8);
        sViewsWithIds.put(com.norvonor.sport.R.id.bottom_navigation_bar, 9);
        sViewsWithIds.put(com.norvonor.sport.R.id.combo_float_view, 10);
        sViewsWithIds.put(com.norvonor.sport.R.id.stub_no_connection, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityMatchListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root plus the 11 id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMatchListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is only one observable slot, id 0, which onFieldChange maps to the view model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.ashokvarma.bottomnavigation.BottomNavigationBar) bindings[9]
            , (com.norvonor.sport.ui.widget.ComboFloatView) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[11])
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets the proxy link the stub's binding, once inflated, to this binding as its container.
        this.stubNoConnection.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit; it makes hasPendingBindings report true until the next
                // executeBindings clears it.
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
        // Only the viewModel id is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.norvonor.sport.ui.pages.matches.MatchListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvonor.sport.ui.pages.matches.MatchListViewModel ViewModel) {
        // Only stores the reference: no slot is registered, no dirty bit is set and no rebind is
        // requested, so the views are not touched by this call.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.norvonor.sport.ui.pages.matches.MatchListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.norvonor.sport.ui.pages.matches.MatchListViewModel ViewModel, int fieldId) {
        // Only a whole-object change sets bit 0x1 and returns true; any other property id returns
        // false.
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
        synchronized(this) {
            // All bits are dropped without being inspected, because this pass writes no value from
            // the view model to any view.
            mDirtyFlags = 0;
        }
        // getBinding is null until the stub is inflated; after that, each pass also runs the
        // stub's binding.
        if (stubNoConnection.getBinding() != null) {
            executeBindingsOn(stubNoConnection.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
