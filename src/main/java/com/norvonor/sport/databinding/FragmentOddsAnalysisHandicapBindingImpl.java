/*
 * Binds an odds-analysis screen: one list of odds rows, the list's adapter, a loading animation
 * and a toast event, all driven by a view model, a string type and an adapter. Setters and
 * observer callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits, reads the view model and pushes the results into the views. The
 * type string picks which list of the view model's odds analysis is submitted: "eu", "asia" and
 * "bs" select the eu, asia and over-under lists, and any other value submits null. Bit 0x40 marks
 * a full refresh and is part of every mask, so invalidateAll re-runs every binding.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;

/**
 * Dirty bits are 0x1 toast value, 0x2 adapter, 0x4 view model, 0x8 type, 0x10 uimodel, 0x20
 * loading and 0x40 full refresh. Bits 0x80 through 0x1000 appear only in the local copy inside
 * executeBindings, where they record which branch of each type comparison was taken.
 */
public class FragmentOddsAnalysisHandicapBindingImpl extends FragmentOddsAnalysisHandicapBinding {

    /**
     * Nothing is included and no views are mapped by id, so mapBindings fills the view array only
     * from the tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * mapBindings returns an array of three views: index 0 is the scroll root, 1 the list and 2
     * the loading animation, matching the casts in the private constructor.
     */
    public FragmentOddsAnalysisHandicapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentOddsAnalysisHandicapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 3 is the number of observation slots used by the registration calls: slot 0 for the
        // toast LiveData, 1 for the adapter and 2 for the view model.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            );
        // The views' binding tags are cleared once the views have been captured, and setRootTag
        // attaches this binding to the root. invalidateAll then schedules the first full bind, so
        // the views show no bound values until executeBindings runs.
        this.list.setTag(null);
        this.loadingSkeleton.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs the flags, because 0x40 alone already matches
                // every mask in executeBindings and makes any other pending bit redundant.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending bind, including the all-ones starting value of the
            // field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes the value by its BR id and returns false for an id this layout does not declare,
        // so the caller can tell the variable was ignored.
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((com.norvonor.sport.ui.pages.detail.matchAnalysis.odds.OddsAnalysisAdapter) variable);
        }
        else if (BR.type == variableId) {
            setType((java.lang.String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.norvonor.sport.ui.pages.detail.matchAnalysis.odds.OddsAnalysisAdapter Adapter) {
        // Moves the field-1 observation to the new adapter before storing it.
        // The adapter announces no property changes, so nothing is registered on it.
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x2 is tested only by mask 0x42, so a new adapter is reattached to the list but
            // the list data is not resubmitted.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable java.lang.String Type) {
        // Bit 0x8 is part of mask 0x5c, so a new type re-runs the list selection and resubmits the
        // chosen list.
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel ViewModel) {
        // Moves observation slot 2 to the new view model, so that its uimodel and loading
        // notifications reach onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration. Returning true tells the base class a
        // rebind is needed; returning false leaves the views as they are.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelToast((androidx.lifecycle.MutableLiveData<com.norvonor.runtime.extension.event.Event<java.lang.String>>) object, fieldId);
            case 1 :
                return onChangeAdapter((com.norvonor.sport.ui.pages.detail.matchAnalysis.odds.OddsAnalysisAdapter) object, fieldId);
            case 2 :
                return onChangeViewModel((com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelToast(androidx.lifecycle.MutableLiveData<com.norvonor.runtime.extension.event.Event<java.lang.String>> ViewModelToast, int fieldId) {
        // A change to the watched toast LiveData sets bit 0x1. That bit feeds only mask 0x45, so
        // it only re-reads and shows the toast.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdapter(com.norvonor.sport.ui.pages.detail.matchAnalysis.odds.OddsAnalysisAdapter Adapter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel ViewModel, int fieldId) {
        // A whole-object change sets 0x4. A uimodel change sets 0x10, which resubmits the list. A
        // loading change sets 0x20, which only redraws the skeleton's visibility. Any other
        // property returns false and triggers nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.uimodel) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.loading) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock, so a change that arrives mid-bind sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied once, so every step below sees the same adapter, type and view
        // model even if a setter runs meanwhile.
        com.norvonor.sport.ui.pages.detail.matchAnalysis.odds.OddsAnalysisAdapter adapter = mAdapter;
        java.lang.String type = mType;
        com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel viewModel = mViewModel;
        java.util.List viewModelUimodelOddsAnalysisEu = null;
        boolean viewModelIsLoading = false;
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.OddsAnalysis viewModelUimodelOddsAnalysis = null;
        androidx.lifecycle.LiveData<com.norvonor.runtime.extension.event.Event<java.lang.String>> viewModelToast = null;
        com.norvonor.runtime.extension.event.Event<java.lang.String> viewModelToastGetValue = null;
        java.util.List viewModelUimodelOddsAnalysisAsia = null;
        java.util.List<com.welvarix.sport.sdk.core.network.entities.uiModels.nano.OddsAnalysis.Handicap> viewModelUimodelOddsAnalysisOverUnder = null;
        boolean typeJavaLangStringBs = false;
        boolean typeJavaLangStringAsia = false;
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.NanoDataSourcesUiModel viewModelUimodel = null;
        boolean typeJavaLangStringEu = false;
        boolean viewModelIsLoadingNot = false;
        java.util.List<com.welvarix.sport.sdk.core.network.entities.uiModels.nano.OddsAnalysis.Handicap> viewModelUimodelOddsAnalysisOverUnderGetOverUnder = null;
        java.util.List viewModelUimodelOddsAnalysisAsiaGetAsia = null;
        java.util.List viewModelUimodelOddsAnalysisEuGetEu = null;

        // The type comparisons form a chain: each false result sets the bit that enables the next
        // comparison, and each true result sets the bit that enables reading its list. For
        // example, with type "asia" the eu test fails and sets 0x200, the asia test passes and
        // sets 0x1000, the asia list is read, and the bs test never runs.
        if ((dirtyFlags & 0x5cL) != 0) {
            // read type == "eu"
            typeJavaLangStringEu = ("eu").equals(type);
            if((dirtyFlags & 0x5cL) != 0) {
                if(typeJavaLangStringEu) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // The outer mask 0x65 also admits a toast-only change (bit 0x1). The inner 0x64 test then
        // skips the loading read, so loading keeps its default in that case.
        if ((dirtyFlags & 0x65L) != 0) {


            if (((dirtyFlags & 0x64L) != 0)) {
                    // With no view model, loading stays false, which makes the negation true and
                    // hides the skeleton.
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                // read !viewModel.loading
                viewModelIsLoadingNot = (!viewModelIsLoading);
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // read type == "asia"
            typeJavaLangStringAsia = ("asia").equals(type);
            if((dirtyFlags & 0x200L) != 0) {
                if(typeJavaLangStringAsia) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // updateLiveDataRegistration moves slot 0 to the current toast LiveData, so a later value
        // change calls onChangeViewModelToast. The value read here may be null and is passed on as
        // it is.
        if ((dirtyFlags & 0x45L) != 0) {
            // read viewModel.toast
            viewModelToast = viewModel != null ? viewModel.getToast() : null;
            updateLiveDataRegistration(0, viewModelToast);
            // read viewModel.toast.value
            viewModelToastGetValue = viewModelToast != null ? viewModelToast.getValue() : null;
        }
        // If the view model, its uimodel or its oddsAnalysis is null, the chain stops and the list
        // stays null, which is then submitted as it is.
        if ((dirtyFlags & 0x400L) != 0) {
            if (viewModel != null) {
                // read viewModel.uimodel
                viewModelUimodel = viewModel.getUimodel();
            }
            if (viewModelUimodel != null) {
                // read viewModel.uimodel.oddsAnalysis
                viewModelUimodelOddsAnalysis = viewModelUimodel.getOddsAnalysis();
            }
            if (viewModelUimodelOddsAnalysis != null) {
                // read viewModel.uimodel.oddsAnalysis.eu
                viewModelUimodelOddsAnalysisEu = viewModelUimodelOddsAnalysis.getEu();
            }
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // read type == "bs"
            typeJavaLangStringBs = ("bs").equals(type);
            if((dirtyFlags & 0x800L) != 0) {
                if(typeJavaLangStringBs) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            if (viewModel != null) {
                // read viewModel.uimodel
                viewModelUimodel = viewModel.getUimodel();
            }
            if (viewModelUimodel != null) {
                // read viewModel.uimodel.oddsAnalysis
                viewModelUimodelOddsAnalysis = viewModelUimodel.getOddsAnalysis();
            }
            if (viewModelUimodelOddsAnalysis != null) {
                // read viewModel.uimodel.oddsAnalysis.asia
                viewModelUimodelOddsAnalysisAsia = viewModelUimodelOddsAnalysis.getAsia();
            }
        }
        // This branch is reached only when type equals "bs", and it reads the over-under list
        // through the same null-guarded chain.
        if ((dirtyFlags & 0x100L) != 0) {
            if (viewModel != null) {
                // read viewModel.uimodel
                viewModelUimodel = viewModel.getUimodel();
            }
            if (viewModelUimodel != null) {
                // read viewModel.uimodel.oddsAnalysis
                viewModelUimodelOddsAnalysis = viewModelUimodel.getOddsAnalysis();
            }
            if (viewModelUimodelOddsAnalysis != null) {
                // read viewModel.uimodel.oddsAnalysis.overUnder
                viewModelUimodelOddsAnalysisOverUnder = viewModelUimodelOddsAnalysis.getOverUnder();
            }
        }

        // The ternaries fold the selection back up from the innermost test. With type "bs", the
        // over-under list survives to the outermost step. With type null or "x", every test is
        // false and null is submitted.
        if ((dirtyFlags & 0x800L) != 0) {
            // read type == "bs" ? viewModel.uimodel.oddsAnalysis.overUnder : null
            viewModelUimodelOddsAnalysisOverUnderGetOverUnder = (typeJavaLangStringBs) ? viewModelUimodelOddsAnalysisOverUnder : null;
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // read type == "asia" ? viewModel.uimodel.oddsAnalysis.asia : (type == "bs" ? viewModel.uimodel.oddsAnalysis.overUnder : null)
            viewModelUimodelOddsAnalysisAsiaGetAsia = (typeJavaLangStringAsia) ? viewModelUimodelOddsAnalysisAsia : viewModelUimodelOddsAnalysisOverUnderGetOverUnder;
        }
        if ((dirtyFlags & 0x5cL) != 0) {
            // read type == "eu" ? viewModel.uimodel.oddsAnalysis.eu : (the asia / over-under choice)
            viewModelUimodelOddsAnalysisEuGetEu = (typeJavaLangStringEu) ? viewModelUimodelOddsAnalysisEu : viewModelUimodelOddsAnalysisAsiaGetAsia;
        }
        // The adapter is attached with a divider only when it changes or on a full refresh; the
        // list contents are submitted separately below.
        if ((dirtyFlags & 0x42L) != 0) {
            com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding.bindAdapterWithDivider(this.list, adapter);
        }
        if ((dirtyFlags & 0x5cL) != 0) {
            com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding.bindSubmitList(this.list, viewModelUimodelOddsAnalysisEuGetEu);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setGoneWhen(this.loadingSkeleton, viewModelIsLoadingNot);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // The toast event is delivered through the loading skeleton view, the same view whose
            // visibility is bound just above.
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.showToastEvent(this.loadingSkeleton, viewModelToastGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
