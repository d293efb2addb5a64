/*
 * Feeds the match-analysis view model and an adapter into the event-status list, the loading
 * skeleton and the toast display. Setters and change callbacks only set bits in mDirtyFlags under
 * the instance lock and request a rebind. executeBindings then takes and clears the bits, reads
 * the view model chain once, and updates each view only when its mask matches. The view model is
 * observed in slot 0 and the toast LiveData in slot 2, and each stub layout, once inflated, is
 * rebound at the end of every pass.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

/**
 * Binds R.layout.fragment_event_status_analysis: the adapter and the statistics of
 * viewModel.uimodel.eventStatusAnalysis go to the list, the skeleton shows while the view model is
 * loading, and its toast events are shown. Dirty bits: 0x1 adapter, 0x2 viewModel, 0x4
 * viewModel.uimodel, 0x8 viewModel.loading, 0x10 viewModel.toast, 0x20 full rebind.
 */
public class FragmentEventStatusAnalysisBindingImpl extends FragmentEventStatusAnalysisBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 1 to 6 of the bindings array; slot 0 is the root, which is why
        // mapBindings gets 7.
        sViewsWithIds.put(R.id.clViewStub, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.list, 3);
        sViewsWithIds.put(R.id.loadingSkeleton, 4);
        sViewsWithIds.put(R.id.viewStubBasketball, 5);
        sViewsWithIds.put(R.id.viewStubSoccer, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentEventStatusAnalysisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentEventStatusAnalysisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observer slots are reserved; the two ViewStubs are wrapped in proxies so their
        // layouts can be inflated later.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[6])
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links each proxy to this binding, so a layout inflated from the stub can be rebound from
        // executeBindings.
        this.viewStubBasketball.setContainingBinding(this);
        this.viewStubSoccer.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 stands for a full rebind and is part of every mask checked in
                // executeBindings, so the first pass sets every view.
                mDirtyFlags = 0x20L;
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
        if (BR.adapter == variableId) {
            setAdapter((com.norvonor.sport.ui.pages.detail.matchAnalysis.status.EventStatusAnalysisAdapter) variable);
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
    public void setAdapter(@Nullable com.norvonor.sport.ui.pages.detail.matchAnalysis.status.EventStatusAnalysisAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel ViewModel) {
        // Moves the slot-0 observer from the old view model to the new one, so its uimodel and
        // loading notifications reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(fieldId);
            // Slot 2 is the toast LiveData registered in executeBindings; only a whole-object
            // change marks 0x10.
            case 2 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    /**
     * Turns a view model notification into bits: a whole-object change marks 0x2, which every view
     * mask includes, while uimodel or loading marks only 0x4 or 0x8. Any other field id is ignored
     * and returns false.
     */
    private boolean onChangeViewModel(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.uimodel) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.loading) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are taken and cleared under the lock, so a change arriving during the pass sets
            // fresh bits and gets its own later pass.
            mDirtyFlags = 0;
        }
        com.norvonor.sport.ui.pages.detail.matchAnalysis.status.EventStatusAnalysisAdapter adapter = mAdapter;
        com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel viewModel = mViewModel;
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.NanoDataSourcesUiModel viewModelUimodel = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.EventStatusAnalysis viewModelUimodelEventStatusAnalysis = null;
        java.util.List viewModelUimodelEventStatusAnalysisOtherDataStatistics = null;
        boolean viewModelNotLoading = false;
        androidx.lifecycle.LiveData viewModelToast = null;
        com.norvonor.runtime.extension.event.Event viewModelToastGetValue = null;

        // 0x26 covers viewModel, uimodel and full rebind. The chain stops at the first null,
        // leaving the statistics list null, and that null is still submitted below.
        if ((dirtyFlags & 0x26L) != 0) {
                if (viewModel != null) {
                    viewModelUimodel = viewModel.getUimodel();
                }
                if (viewModelUimodel != null) {
                    viewModelUimodelEventStatusAnalysis = viewModelUimodel.getEventStatusAnalysis();
                }
                if (viewModelUimodelEventStatusAnalysis != null) {
                    viewModelUimodelEventStatusAnalysisOtherDataStatistics = viewModelUimodelEventStatusAnalysis.getOtherDataStatistics();
                }
        }
        if ((dirtyFlags & 0x2aL) != 0) {
                // A null view model counts as not loading, so the skeleton is hidden until a
                // loading view model arrives.
                viewModelNotLoading = viewModel == null || !viewModel.isLoading();
        }
        if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    viewModelToast = viewModel.getToast();
                }
                // Re-registered on each pass that matches 0x32, even with null, so slot 2 follows
                // the LiveData of the current view model and drops the old one.
                updateLiveDataRegistration(2, viewModelToast);
                if (viewModelToast != null) {
                    viewModelToastGetValue = (com.norvonor.runtime.extension.event.Event) viewModelToast.getValue();
                }
        }
        // The adapter is set only when one is present; a null adapter leaves the list's current
        // adapter in place. Example: setAdapter alone gives 0x1, which matches 0x21 but none of
        // 0x26, 0x2a or 0x32, so only this view update runs.
        if ((dirtyFlags & 0x21L) != 0 && adapter != null) {
            com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding.bindAdapter(this.list, adapter);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding.bindSubmitList(this.list, viewModelUimodelEventStatusAnalysisOtherDataStatistics);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // Example: a loading change marks 0x8; 0x8 & 0x2a is nonzero but 0x8 & 0x26 is zero,
            // so the skeleton visibility updates without resubmitting the list.
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setGoneWhen(this.loadingSkeleton, viewModelNotLoading);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The toast event is passed with the skeleton view as its target; it is null when the
            // view model or LiveData is absent or holds no value.
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.showToastEvent(this.loadingSkeleton, viewModelToastGetValue);
        }
        // A stub not yet inflated has no binding and is skipped; an inflated one runs its pending
        // bindings within this pass.
        if (this.viewStubBasketball.getBinding() != null) {
            executeBindingsOn(this.viewStubBasketball.getBinding());
        }
        if (this.viewStubSoccer.getBinding() != null) {
            executeBindingsOn(this.viewStubSoccer.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
