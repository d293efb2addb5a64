/*
 * Binds the handicap section of a match analysis screen: a NestedScrollView root holding a
 * RecyclerView list and a Lottie loading skeleton, driven by an adapter and a
 * MatchAnalysisViewModel. Setters and change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes those bits, reads the view model's loading flag, its toast
 * LiveData and its uimodel.dataAnalysis.handicap list, and updates each view only when a bit in
 * that view's mask is set. Observer slot 0 tracks the toast LiveData and slot 2 tracks the view
 * model, so their change callbacks feed back into the same bits.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;

public class FragmentDataAnalysisHandicapBindingImpl extends FragmentDataAnalysisHandicapBinding {

    /**
     * Both are null because the layout has no included layouts and no views that have only an id,
     * so mapBindings fills the array from the tagged views alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentDataAnalysisHandicapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views: index 0 is the NestedScrollView root, 1 is the list and 2
        // is the loading skeleton, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentDataAnalysisHandicapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            );
        this.list.setTag(null);
        this.loadingSkeleton.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ends with every binding pending, so the first executeBindings fills all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; 0x20 is part of every mask in executeBindings
                // (0x3d, 0x22, 0x2c, 0x34, 0x25), so this one bit reruns every read and every view
                // update.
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
        // Returns false for ids this layout does not declare, so the caller can tell that the
        // variable was not applied.
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((com.norvonor.sport.ui.pages.detail.matchAnalysis.data.DataAnalysisHandicapAdapter) variable);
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
    public void setAdapter(@Nullable com.norvonor.sport.ui.pages.detail.matchAnalysis.data.DataAnalysisHandicapAdapter Adapter) {
        // Slot 1 watches the adapter. A later change sets only 0x2, which reruns just the adapter
        // binding (mask 0x22).
        // The adapter announces no property changes, so nothing is registered on it.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel ViewModel) {
        // Slot 2 now observes the new view model in place of the old one, so its property changes
        // reach onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in masks 0x34, 0x25 and 0x2c, so a new view model rereads loading, toast
            // and the handicap list but leaves the adapter binding alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids are the ones passed to updateRegistration and updateLiveDataRegistration. The
        // return value says whether the change dirtied a binding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelToast((androidx.lifecycle.MutableLiveData<com.norvonor.runtime.extension.event.Event<java.lang.String>>) object, fieldId);
            case 1 :
                return onChangeAdapter((com.norvonor.sport.ui.pages.detail.matchAnalysis.data.DataAnalysisHandicapAdapter) object, fieldId);
            case 2 :
                return onChangeViewModel((com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelToast(androidx.lifecycle.MutableLiveData<com.norvonor.runtime.extension.event.Event<java.lang.String>> ViewModelToast, int fieldId) {
        // Only _all is reported for the LiveData. Its 0x1 bit is in mask 0x25, so a new toast
        // value reruns just the toast read and showToastEvent.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdapter(com.norvonor.sport.ui.pages.detail.matchAnalysis.data.DataAnalysisHandicapAdapter Adapter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel ViewModel, int fieldId) {
        // BR._all means every property may have changed, so the whole view model bit is set.
        // uimodel sets 0x8, which only the list mask 0x2c holds, and loading sets 0x10, which only
        // the skeleton mask 0x34 holds. Any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.uimodel) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.loading) {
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
        // Takes and clears the flags under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Handicap> viewModelUimodelDataAnalysisHandicap = null;
        // Fields are copied to locals once, so every read below uses the same adapter and view
        // model instances.
        com.norvonor.sport.ui.pages.detail.matchAnalysis.data.DataAnalysisHandicapAdapter adapter = mAdapter;
        com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel viewModel = mViewModel;
        com.norvonor.runtime.extension.event.Event viewModelToastGetValue = null;
        boolean viewModelIsLoading = false;
        boolean viewModelIsLoadingMainGoneViewModelIsLoading = false;
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.NanoDataSourcesUiModel viewModelUimodel = null;
        androidx.lifecycle.LiveData<com.norvonor.runtime.extension.event.Event<java.lang.String>> viewModelToast = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis viewModelUimodelDataAnalysis = null;

        // 0x3d is every bit except the adapter's, so an adapter-only change skips all view model
        // reads.
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x34L) != 0) {
                // With a null view model isLoading stays false, so the negated value passed to the
                // skeleton is true. isLoading true passes false.
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // read !viewModel.isLoading
                viewModelIsLoadingMainGoneViewModelIsLoading = !(viewModelIsLoading);
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (viewModel != null) {
                    // read viewModel.toast
                    viewModelToast = viewModel.getToast();
                }
                // This is called even when viewModelToast is null, so slot 0 follows the current
                // view model's LiveData. The value read is the Event itself and may be null.
                updateLiveDataRegistration(0, viewModelToast);
                if (viewModelToast != null) {
                    // read viewModel.toast.getValue()
                    viewModelToastGetValue = viewModelToast.getValue();
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                // A null at any link (viewModel, uimodel, dataAnalysis) leaves the handicap list
                // null, and that null is still submitted below.
                if (viewModel != null) {
                    // read viewModel.uimodel
                    viewModelUimodel = viewModel.getUimodel();
                }
                if (viewModelUimodel != null) {
                    // read viewModel.uimodel.dataAnalysis
                    viewModelUimodelDataAnalysis = viewModelUimodel.getDataAnalysis();
                }
                if (viewModelUimodelDataAnalysis != null) {
                    // read viewModel.uimodel.dataAnalysis.handicap
                    viewModelUimodelDataAnalysisHandicap = viewModelUimodelDataAnalysis.getHandicap();
                }
            }
        }
        // View updates run after all reads, and each checks its own mask. For example, flags of
        // 0x8 alone match only 0x2c, so only the list is resubmitted.
        if ((dirtyFlags & 0x22L) != 0) {
            com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding.bindAdapterWithDivider(this.list, adapter);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding.bindSubmitList(this.list, viewModelUimodelDataAnalysisHandicap);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setGoneWhen(this.loadingSkeleton, viewModelIsLoadingMainGoneViewModelIsLoading);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // The toast is raised through the skeleton view. It runs on any 0x1, 0x4 or 0x20 bit,
            // so a new view model or a full rebind passes the current Event again.
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.showToastEvent(this.loadingSkeleton, viewModelToastGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.toast
        flag 1 (0x2L): adapter
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.uimodel
        flag 4 (0x10L): viewModel.loading
        flag 5 (0x20L): null
    flag mapping end*/
}
