/*
 * Binds the technical section of a match analysis screen: a NestedScrollView root holding a
 * RecyclerView list and a Lottie loading skeleton, fed by a TechnicalAdapter and a
 * MatchAnalysisViewModel. Setters and observer callbacks only OR bits into mDirtyFlags and request
 * a rebind. executeBindings then clears the bits and reruns only the reads and view updates whose
 * masks match: the adapter, the uimodel.dataAnalysis.technical list, the loading flag and the
 * toast event. Slot 0 watches the toast LiveData and slot 2 watches the view model.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;

public class FragmentDataAnalysisTechnicalBindingImpl extends FragmentDataAnalysisTechnicalBinding {

    /**
     * Both are null because the layout has no included layouts and no id-only views, so only the
     * three tagged views are mapped.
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

    public FragmentDataAnalysisTechnicalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Index 0 is the scroll view root, 1 the list and 2 the skeleton, matching the casts in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentDataAnalysisTechnicalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            );
        this.list.setTag(null);
        this.loadingSkeleton.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves only the 0x20 bit set, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is contained in every mask used by executeBindings, so setting only this
                // bit reruns all reads and all three view updates.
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
        // An unknown variable id leaves variableSet false, which tells the caller that this layout
        // has no such variable.
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((com.norvonor.sport.ui.pages.detail.matchAnalysis.data.TechnicalAdapter) variable);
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
    public void setAdapter(@Nullable com.norvonor.sport.ui.pages.detail.matchAnalysis.data.TechnicalAdapter Adapter) {
        // The adapter announces no property changes, so nothing is registered on it.
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x2 appears only in mask 0x22, so executeBindings reruns bindAdapterWithDivider and
            // nothing else.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel ViewModel) {
        // Moves slot 2's observer to the new view model, so its later property changes arrive
        // through onFieldChange case 2.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 matches masks 0x34, 0x25 and 0x2c, so the loading flag, toast and technical list
            // are all reread.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by observer slot. A false return means the change touched nothing this binding
        // shows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelToast((androidx.lifecycle.MutableLiveData<com.norvonor.runtime.extension.event.Event<java.lang.String>>) object, fieldId);
            case 1 :
                return onChangeAdapter((com.norvonor.sport.ui.pages.detail.matchAnalysis.data.TechnicalAdapter) object, fieldId);
            case 2 :
                return onChangeViewModel((com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelToast(androidx.lifecycle.MutableLiveData<com.norvonor.runtime.extension.event.Event<java.lang.String>> ViewModelToast, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdapter(com.norvonor.sport.ui.pages.detail.matchAnalysis.data.TechnicalAdapter Adapter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel ViewModel, int fieldId) {
        // Each property gets its own bit: uimodel (0x8) only resubmits the list via mask 0x2c, and
        // loading (0x10) only updates the skeleton via mask 0x34.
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
        // Reading and zeroing together under the lock means a callback that fires during binding
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Technical> viewModelUimodelDataAnalysisTechnical = null;
        com.norvonor.sport.ui.pages.detail.matchAnalysis.data.TechnicalAdapter adapter = mAdapter;
        com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel viewModel = mViewModel;
        com.norvonor.runtime.extension.event.Event viewModelToastGetValue = null;
        boolean viewModelIsLoading = false;
        boolean viewModelIsLoadingMainGoneViewModelIsLoading = false;
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.NanoDataSourcesUiModel viewModelUimodel = null;
        androidx.lifecycle.LiveData<com.norvonor.runtime.extension.event.Event<java.lang.String>> viewModelToast = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis viewModelUimodelDataAnalysis = null;

        // Skipped when only the adapter bit is set, because 0x3d excludes 0x2.
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x34L) != 0) {
                // A null view model leaves isLoading false, so setGoneWhen receives true. When
                // loading, it receives false.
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
                // Re-registers slot 0 on every toast pass, even with a null LiveData, so the
                // observer tracks whichever view model is current.
                updateLiveDataRegistration(0, viewModelToast);
                if (viewModelToast != null) {
                    // read viewModel.toast.getValue()
                    viewModelToastGetValue = viewModelToast.getValue();
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                // The list stays null if viewModel, uimodel or dataAnalysis is null, and
                // bindSubmitList is still called with that null.
                if (viewModel != null) {
                    // read viewModel.uimodel
                    viewModelUimodel = viewModel.getUimodel();
                }
                if (viewModelUimodel != null) {
                    // read viewModel.uimodel.dataAnalysis
                    viewModelUimodelDataAnalysis = viewModelUimodel.getDataAnalysis();
                }
                if (viewModelUimodelDataAnalysis != null) {
                    // read viewModel.uimodel.dataAnalysis.technical
                    viewModelUimodelDataAnalysisTechnical = viewModelUimodelDataAnalysis.getTechnical();
                }
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding.bindAdapterWithDivider(this.list, adapter);
        }
        // For example, a uimodel-only change (0x8) skips the adapter, skeleton and toast updates
        // and reaches just this call.
        if ((dirtyFlags & 0x2cL) != 0) {
            com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding.bindSubmitList(this.list, viewModelUimodelDataAnalysisTechnical);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setGoneWhen(this.loadingSkeleton, viewModelIsLoadingMainGoneViewModelIsLoading);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Runs for bits 0x1, 0x4 and 0x20, so replacing the view model or invalidating all
            // passes the current toast Event again.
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
