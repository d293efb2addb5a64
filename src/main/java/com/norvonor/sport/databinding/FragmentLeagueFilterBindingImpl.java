/*
 * Connects the league filter layout to a SearchAndFilterViewModel. Whenever the view model or its
 * leagueIdsSelected list changes, the confirm button is enabled only when at least one id is
 * selected, and the count text is refreshed. Changes are recorded as bits in mDirtyFlags;
 * executeBindings later reads and clears those bits and touches views only when a relevant bit is
 * set. The view model's list is registered as observable field 0, so list changes come back
 * through onFieldChange. The DataManager variable is stored but never read during binding.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

public class FragmentLeagueFilterBindingImpl extends FragmentLeagueFilterBinding {

    /**
     * No included layouts are mapped through this table; the skeleton include is found by id and
     * wrapped separately in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 to 3 are absent because those
        // views are found by their binding tags rather than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_skeleton, 4);
        sViewsWithIds.put(R.id.cl_search_hot_league, 5);
        sViewsWithIds.put(R.id.tv_search_hot_league_title, 6);
        sViewsWithIds.put(R.id.v_search_hot_league_divider, 7);
        sViewsWithIds.put(R.id.state_hot_leagues, 8);
        sViewsWithIds.put(R.id.rv_search_hot_league, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.v_title_divider, 11);
        sViewsWithIds.put(R.id.state, 12);
        sViewsWithIds.put(R.id.list, 13);
        sViewsWithIds.put(R.id.quick_side_bar_tips_view, 14);
        sViewsWithIds.put(R.id.quick_side_bar_view, 15);
        sViewsWithIds.put(R.id.cl_bottom, 16);
        sViewsWithIds.put(R.id.cb_league_select_all, 17);
        sViewsWithIds.put(R.id.tv_reverse, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public FragmentLeagueFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array, one slot for each indexed view from 0 through 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentLeagueFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable fields and matches the single list registered in
        // executeBindings; each cast must match the view type mapped to that index.
        super(bindingComponent, root, 1
            , (com.norvonor.sport.ui.widget.ripple.RippleButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , bindings[4] != null ? LayoutSearchHotLeaguesSkeletonBinding.bind((android.view.View) bindings[4]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.norvonor.sport.ui.pages.searchfilter.widget.FilterQuickSideBarTipsView) bindings[14]
            , (com.norvonor.sport.ui.pages.searchfilter.widget.FilterQuickSideBarView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.drake.statelayout.StateLayout) bindings[12]
            , (com.drake.statelayout.StateLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[11]
            );
        // Clears the binding tags left on the tagged views once mapping is done, so those tags are
        // free for other use.
        this.btnConfirmation.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvLeagueSelectedCount.setTag(null);
        setRootTag(root);
        // Sets the full-rebind flag so the first pass shows an initial state, for example a
        // disabled button and a count of 0 while no view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment rather than OR: bit 0x8 alone marks everything dirty, and it
                // also replaces the all-ones starting value.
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

    /**
     * Returns false for any id other than dataManager or viewModel, so callers can tell that the
     * variable does not belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dataManager == variableId) {
            setDataManager((com.norvonor.sport.DataManager) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: executeBindings never reads it, so no dirty bit or rebind is needed.
     */
    public void setDataManager(@Nullable com.norvonor.sport.DataManager DataManager) {
        this.mDataManager = DataManager;
    }
    public void setViewModel(@Nullable com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model as changed; it falls inside the 0xd mask, so the next
            // pass recomputes both views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the leagueIdsSelected list registered by updateRegistration in
                // executeBindings.
                return onChangeViewModelLeagueIdsSelected((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLeagueIdsSelected(androidx.databinding.ObservableArrayList<java.lang.String> ViewModelLeagueIdsSelected, int fieldId) {
        // Only a BR._all notice marks the list dirty; returning true lets the base class schedule
        // a rebind, and false leaves the views as they are.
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
        // Reading and clearing under the lock means a change that arrives during binding sets new
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLeagueIdsSelectedSize = 0;
        com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterViewModel viewModel = mViewModel;
        java.lang.String viewModelLeagueIdsSelectedSizeText = null;
        androidx.databinding.ObservableArrayList<java.lang.String> viewModelLeagueIdsSelected = null;
        boolean viewModelLeagueIdsSelectedSizeGt0 = false;

        // 0xd combines 0x1, 0x4 and 0x8: a list change, a new view model or a full invalidate. Bit
        // 0x2 alone would not trigger this block.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.leagueIdsSelected
                    viewModelLeagueIdsSelected = viewModel.getLeagueIdsSelected();
                }
                // Moves the slot 0 listener to the current list; passing null when there is no
                // view model removes any earlier listener.
                updateRegistration(0, viewModelLeagueIdsSelected);

                if (viewModelLeagueIdsSelected != null) {
                    // read viewModel.leagueIdsSelected.size()
                    viewModelLeagueIdsSelectedSize = viewModelLeagueIdsSelected.size();
                }

                // read String.format(tvLeagueSelectedCount.getResources().getString(R.string.text_league_selected), viewModel.leagueIdsSelected.size())
                viewModelLeagueIdsSelectedSizeText = java.lang.String.format(tvLeagueSelectedCount.getResources().getString(R.string.text_league_selected), viewModelLeagueIdsSelectedSize);

                // read viewModel.leagueIdsSelected.size() > 0
                viewModelLeagueIdsSelectedSizeGt0 = (viewModelLeagueIdsSelectedSize) > (0);
        }
        // With two selected ids the size is 2, so the button is enabled and the text is the
        // text_league_selected string formatted with 2. With no view model or an empty list, both
        // use 0 and the button is disabled.
        if ((dirtyFlags & 0xdL) != 0) {

            this.btnConfirmation.setEnabled(viewModelLeagueIdsSelectedSizeGt0);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.tvLeagueSelectedCount, viewModelLeagueIdsSelectedSizeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
