/*
 * Binds the match-list fragment layout to a MatchListViewModel and passes that model on to two
 * included layouts, a search bar and a functions row. Setters and onFieldChange record what
 * changed as bits in mDirtyFlags under the object's lock. requestRebind later leads to
 * executeBindings, which takes and clears those bits and updates only the views whose bits are
 * set. The included bindings get the same lifecycle owner and are invalidated, checked for pending
 * work and executed together with this one, so their state stays in step with the parent.
 */
package com.norvonor.sport.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.BindingAdapters;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.pages.matches.widget.JXFMarketTypeView;
import com.norvonor.sport.ui.pages.matches.widget.LeagueTypeView;
import com.norvonor.sport.ui.pages.matches.widget.SportTypeView;
import com.norvonor.sport.ui.widget.ComboFloatView;
import com.drake.brv.PageRefreshLayout;
import com.drake.statelayout.StateLayout;

public class FragmentMatchListBindingImpl extends FragmentMatchListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots cover the mapped views: slot 0 is the root, slots 1 and 2 are tagged
        // views, slots 3 and 4 hold the included bindings, and slots 5 to 18 are views found by
        // id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        // The root at slot 0 holds the view_functions include, stored in slot 4, and the view at
        // slot 1 holds the search bar include, stored in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"view_functions"},
            new int[] {4},
            new int[] {R.layout.view_functions});
        sIncludes.setIncludes(1, 
            new String[] {"view_sport_search_bar"},
            new int[] {3},
            new int[] {R.layout.view_sport_search_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabs_market_type, 5);
        sViewsWithIds.put(R.id.ivGolden, 6);
        sViewsWithIds.put(R.id.tabs_sport_type, 7);
        sViewsWithIds.put(R.id.clBetRecord, 8);
        sViewsWithIds.put(R.id.ivBetRecord, 9);
        sViewsWithIds.put(R.id.tv_bet, 10);
        sViewsWithIds.put(R.id.red_number_view, 11);
        sViewsWithIds.put(R.id.tabs_league_type, 12);
        sViewsWithIds.put(R.id.league_type_line, 13);
        sViewsWithIds.put(R.id.tabs_date_type, 14);
        sViewsWithIds.put(R.id.page, 15);
        sViewsWithIds.put(R.id.state, 16);
        sViewsWithIds.put(R.id.list, 17);
        sViewsWithIds.put(R.id.combo_float_view, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMatchListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 19-slot array, which the private
        // constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentMatchListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: 0 for the functions include, 1 for the
        // search bar include and 2 for the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[8]
            , (ComboFloatView) bindings[18]
            , (ImageView) bindings[9]
            , (ImageView) bindings[6]
            , (ImageView) bindings[2]
            , (View) bindings[13]
            , (RecyclerView) bindings[17]
            , (LinearLayout) bindings[1]
            , (PageRefreshLayout) bindings[15]
            , (TextView) bindings[11]
            , (StateLayout) bindings[16]
            , (RecyclerView) bindings[14]
            , (LeagueTypeView) bindings[12]
            , (JXFMarketTypeView) bindings[5]
            , (SportTypeView) bindings[7]
            , (TextView) bindings[10]
            , (ViewSportSearchBarBinding) bindings[3]
            , (ViewFunctionsBinding) bindings[4]
            );
        // Tags used to locate these views during mapping are cleared once the views are stored.
        this.llMenue.setTag(null);
        // Links each include to this binding as its container, so a rebind that an include
        // requests goes through this parent.
        setContainedBinding(this.viewFilterFunction);
        setContainedBinding(this.viewFunctions);
        this.ivMatchListAni.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the initial-bind bit, so the first executeBindings pass loads the animation and
        // pushes the model into both includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing leaves only 0x20. That bit alone selects every
                // branch in executeBindings, because the masks 0x34 and 0x24 both contain it.
                mDirtyFlags = 0x20L;
        }
        viewFilterFunction.invalidateAll();
        viewFunctions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is reported if this binding or either include has changes not yet applied;
        // this binding's own flags are read under the same lock the writers use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewFilterFunction.hasPendingBindings()) {
            return true;
        }
        if (viewFunctions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the dm and viewModel ids are accepted; any other id returns false, which tells the
        // caller the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.dm == variableId) {
            setDm((com.norvonor.sport.DataManager) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.norvonor.sport.ui.pages.matches.MatchListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDm(@Nullable com.norvonor.sport.DataManager Dm) {
        // Only stores the reference: no dirty bit is set, no rebind is requested, and
        // executeBindings does not read it.
        this.mDm = Dm;
    }
    @Override
    public void setViewModel(@Nullable com.norvonor.sport.ui.pages.matches.MatchListViewModel ViewModel) {
        // Moves the observer on local field 2 to the new model, so later property changes from it
        // arrive in onFieldChange; a null model just drops the observer.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass read loading again and hand the model to both includes.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both includes receive the same owner, so any LiveData they observe follows this
        // binding's lifecycle as well.
        super.setLifecycleOwner(lifecycleOwner);
        viewFilterFunction.setLifecycleOwner(lifecycleOwner);
        viewFunctions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts the source to the type registered under that id; an unknown id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewFunctions((ViewFunctionsBinding) object, fieldId);
            case 1 :
                return onChangeViewFilterFunction((ViewSportSearchBarBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((com.norvonor.sport.ui.pages.matches.MatchListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewFunctions(ViewFunctionsBinding ViewFunctions, int fieldId) {
        // Only a whole-object change marks this include; a change to a single property of it is
        // ignored here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewFilterFunction(ViewSportSearchBarBinding ViewFilterFunction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.norvonor.sport.ui.pages.matches.MatchListViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.loading) {
            // A change to loading alone sets 0x10, which updates visibility again without
            // rebinding the includes.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a change that arrives while
        // bindings run sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvonor.sport.ui.pages.matches.MatchListViewModel viewModel = mViewModel;
        boolean viewModelLoadingNot = false;

        if ((0x34L & dirtyFlags) != 0) {
            // read viewModel.loading
            boolean viewModelLoading = false;
            // With a null model, loading counts as false, so the negated value passed on is true.
            if (viewModel != null) {
                viewModelLoading = viewModel.isLoading();
            }
            // read !viewModel.loading
            viewModelLoadingNot = !viewModelLoading;
        }

        // The placeholder animation is loaded only on the initial bind, not on later model or
        // loading changes.
        if ((0x20L & dirtyFlags) != 0) {
                BindingAdapters.loadWebpAnimation(ivMatchListAni,
                com.norvonor.sport.R.drawable.img_match_list_placeholder);
        }
        // Example: if only loading changed, dirtyFlags is 0x10. 0x34 & 0x10 is nonzero, so this
        // runs, while 0x24 & 0x10 and 0x20 & 0x10 are zero, so the includes and the animation are
        // left alone.
        if ((0x34L & dirtyFlags) != 0) {
                BindingsKt.setGoneWhen(ivMatchListAni, viewModelLoadingNot);
        }
        if ((0x24L & dirtyFlags) != 0) {
                viewFilterFunction.setViewModel(viewModel);
                viewFunctions.setViewModel(viewModel);
        }
        // The includes run their own pending bindings on every pass, even when none of this
        // binding's bits were set.
        executeBindingsOn(viewFilterFunction);
        executeBindingsOn(viewFunctions);
    }
    // dirty flag: 0x1 viewFunctions, 0x2 viewFilterFunction, 0x4 viewModel,
    // 0x10 viewModel.loading, 0x20 initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
