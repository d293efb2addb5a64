/*
 * Concrete binding for the match detail layout. setM, setViewModel and the observable callbacks
 * set bits in mDirtyFlags under the object lock and request a rebind. executeBindings then takes a
 * snapshot of the bits, clears them, and recomputes only the expressions whose bits are set. Three
 * observable slots are used: the event (0), the view model's allItemExpandedRotate float (1) and
 * the view model (2). Slot 1 is re-registered on each pass that reads the view model, so it
 * follows the current view model. The results reach the views as a WebP animation and its loading
 * state, a rotation on an unnamed image, and the visibility input for rlIndicator.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

public class FragmentMatchDetailBindingImpl extends FragmentMatchDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes 4 to 6 are views without expressions and are found by id. Indexes 1 to 3
        // (rlIndicator, mboundView2, ivMatchDetailAni) are not listed; the constructor clears the
        // tags on them after mapping.
        sViewsWithIds.put(R.id.action_collapsed_all, 4);
        sViewsWithIds.put(R.id.indicator, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
    }
    /**
     * Image with no id that only receives the rotation read from viewModel.allItemExpandedRotate.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;

    public FragmentMatchDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 7 covers indexes 0 to 6: the container, three tagged views and three
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMatchDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the slot count; it must match the highest slot used by updateRegistration and
        // onFieldChange, plus one.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        this.container.setTag(null);
        this.ivMatchDetailAni.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.rlIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the constant bit 0x10 is set here. Every mask that executeBindings tests
                // (0x10, 0x11, 0x16, 0x1c, 0x1e) includes 0x10, so this single bit still
                // recomputes every expression.
                mDirtyFlags = 0x10L;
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
        // BR ids for m and viewModel are routed to the typed setters. Any other id returns false,
        // which reports that this layout has no such variable.
        if (BR.m == variableId) {
            setM((com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.norvonor.sport.ui.pages.detail.MatchDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel M) {
        // Moves slot 0's listener to the new event so that later changes reach onChangeM, then
        // raises bit 0x1.
        updateRegistration(0, M);
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.norvonor.sport.ui.pages.detail.MatchDetailViewModel ViewModel) {
        // Only slot 2 is re-registered here. Slot 1 follows in executeBindings, once the new
        // model's rotation float has been read.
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
        // localFieldId is the slot given to updateRegistration. Returning true makes the base
        // class schedule a rebind, and false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeM((com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel) object, fieldId);
            case 1 :
                return onChangeViewModelAllItemExpandedRotate((androidx.databinding.ObservableFloat) object, fieldId);
            case 2 :
                return onChangeViewModel((com.norvonor.sport.ui.pages.detail.MatchDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel M, int fieldId) {
        // Only a whole-object change dirties m. A notification for any single property of the
        // event returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAllItemExpandedRotate(androidx.databinding.ObservableFloat ViewModelAllItemExpandedRotate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.norvonor.sport.ui.pages.detail.MatchDetailViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a flag raised while the views are being
            // updated lands in the fresh mask and leads to another pass, instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel m = mM;
        com.norvonor.sport.ui.pages.detail.MatchDetailViewModel viewModel = mViewModel;
        float viewModelAllItemExpandedRotateRotation = 0.0f;
        int mboundView2AndroidDrawableImgMatchDetailPlaceholder = 0;
        boolean mViewModelIsLoadingViewGoneGone = false;
        com.welvarix.sport.sdk.core.network.entities.constraints.IMarkets mMarkets = null;
        java.util.List<com.welvarix.sport.sdk.core.network.entities.uiModels.MarketUiModel> mMMarketsAllMarketsList = null;
        int mMMarketsAllMarketsListSize = 0;
        boolean mMMarketsAllMarketsListSizeVisibleUnlessInt0Boolean = false;
        androidx.databinding.ObservableFloat viewModelAllItemExpandedRotate = null;
        boolean viewModelIsLoadingViewGoneGone = false;

        // The placeholder drawable is resolved only on a constant pass; other passes leave it 0
        // and skip its adapter.
        if ((dirtyFlags & 0x10L) != 0) {

                // read com.norvonor.sport.R.drawable.img_match_detail_placeholder
                mboundView2AndroidDrawableImgMatchDetailPlaceholder = com.norvonor.sport.R.drawable.img_match_detail_placeholder;
        }
        // Mask 0x11 covers m or the constant bit. The null-checked chain yields size 0 when the
        // event, its markets or the list is null, so the value is false. For example, three
        // markets give 3, which is not 0, so the value is true.
        if ((dirtyFlags & 0x11L) != 0) {

                    if (m != null) {
                        // read mMarkets
                        mMarkets = m.getMarkets();
                    }


                    if (mMarkets != null) {
                        // read mMarkets.allMarketsList
                        mMMarketsAllMarketsList = mMarkets.getAllMarketsList();
                    }


                    if (mMMarketsAllMarketsList != null) {
                        // read mMarkets.allMarketsList.size()
                        mMMarketsAllMarketsListSize = mMMarketsAllMarketsList.size();
                    }


                    // read mMMarketsAllMarketsList.size() != 0
                    mMMarketsAllMarketsListSizeVisibleUnlessInt0Boolean = mMMarketsAllMarketsListSize != 0;
        }
        // 0x1e groups both view-model branches, so a pass triggered only by m skips them.
        if ((dirtyFlags & 0x1eL) != 0) {
            if ((dirtyFlags & 0x16L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.allItemExpandedRotate
                        viewModelAllItemExpandedRotate = viewModel.getAllItemExpandedRotate();
                    }
                // Registering here moves slot 1 onto the current model's float. A null view model
                // registers null, so no rotation notifications arrive until a model is set.
                updateRegistration(1, viewModelAllItemExpandedRotate);


                // With a null view model or a null float, the rotation passed to the view is 0.0.
                if (viewModelAllItemExpandedRotate != null) {
                    // read viewModel.allItemExpandedRotate.get()
                    viewModelAllItemExpandedRotateRotation = viewModelAllItemExpandedRotate.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // A null view model leaves false, which the negation turns into true.
                    // isLoading() true gives false.
                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoadingViewGoneGone = viewModel.isLoading();
                    }


                    // read !viewModel.isLoading
                    viewModelIsLoadingViewGoneGone = !viewModelIsLoadingViewGoneGone;
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on the constant pass, so the animation resource is handed over once per
            // invalidateAll rather than on every change.
            com.norvonor.sport.ui.extension.android.databinding.BindingAdapters.loadWebpAnimation(this.ivMatchDetailAni, mboundView2AndroidDrawableImgMatchDetailPlaceholder);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setGoneWhen(this.ivMatchDetailAni, viewModelIsLoadingViewGoneGone);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // View.setRotation exists from API 11, so older builds skip this call.
            if (getBuildSdkInt() >= 11) {
                this.mboundView2.setRotation(viewModelAllItemExpandedRotateRotation);
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Receives true only when the market list is non-empty.
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisibleUnless(this.rlIndicator, mMMarketsAllMarketsListSizeVisibleUnlessInt0Boolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): viewModel.allItemExpandedRotate
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.loading
        flag 4 (0x10L): constant bindings, set by invalidateAll
    flag mapping end*/
}
