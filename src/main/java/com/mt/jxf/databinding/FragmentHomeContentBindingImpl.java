/*
 * Concrete binding for fragment_home_content. It copies the inflated views into the superclass
 * fields and watches the banner adapter and the view model as observable slots 0 and 1. Setters
 * and change callbacks only OR bits into mDirtyFlags under the object's lock and then request a
 * rebind. executeBindings later takes and clears those bits in one step and updates only the views
 * whose inputs changed. The banner gets its adapter when bit 0x1 is set, and gets its item list
 * plus flBanner's visibility flag when any of bits 0x2, 0x4 or 0x8 is set.
 */
package com.mt.jxf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.databinding.LayoutMaintenanceErrorBinding;
import com.mt.jxf.BR;
import com.mt.jxf.R;

public class FragmentHomeContentBindingImpl extends FragmentHomeContentBinding  {

    /**
     * No included layouts are tracked through this table; the constructor binds the maintenance
     * include directly from its slot.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings. Slots 0 to 2 (root,
        // flBanner, banner) have no entry here; the constructor clears the tags on exactly those
        // views.
        sViewsWithIds = new SparseIntArray();
        // Slot 3 is the include's root view; the constructor wraps it in
        // LayoutMaintenanceErrorBinding rather than keeping the raw view.
        sViewsWithIds.put(R.id.maintainLayout, 3);
        sViewsWithIds.put(R.id.sv_container, 4);
        sViewsWithIds.put(R.id.llAnnouncement, 5);
        sViewsWithIds.put(R.id.textSwitcher, 6);
        sViewsWithIds.put(R.id.flCloseAnnouncement, 7);
        sViewsWithIds.put(R.id.rvBanner, 8);
        sViewsWithIds.put(R.id.shimmer_banner, 9);
        sViewsWithIds.put(R.id.roll_sport_view, 10);
        sViewsWithIds.put(R.id.league_bar, 11);
        sViewsWithIds.put(R.id.iv_league, 12);
        sViewsWithIds.put(R.id.rvLeague, 13);
        sViewsWithIds.put(R.id.live_dealer_bar, 14);
        sViewsWithIds.put(R.id.iv_live_dealer, 15);
        sViewsWithIds.put(R.id.iv_more_live, 16);
        sViewsWithIds.put(R.id.rvLiveDealer, 17);
        sViewsWithIds.put(R.id.lhj_bar, 18);
        sViewsWithIds.put(R.id.iv_lhj, 19);
        sViewsWithIds.put(R.id.iv_more_slot_machine, 20);
        sViewsWithIds.put(R.id.rvLhj, 21);
        sViewsWithIds.put(R.id.combo_float_view, 22);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrameLayout;

    public FragmentHomeContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size, covering slots 0 through 22, where 22 is the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Second constructor stage: it receives the filled array so that each slot can be cast to its
     * field type in the superclass's parameter order.
     */
    private FragmentHomeContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for the banner adapter and 1 for the view model, the same
        // numbering onFieldChange switches on.
        super(bindingComponent, root, 2
            , (com.norvonor.runtime.widget.banner.Banner) bindings[2]
            , (com.norvonor.sport.ui.widget.ComboFloatView) bindings[22]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , bindings[3] != null ? LayoutMaintenanceErrorBinding.bind((android.view.View) bindings[3]) : null
            , (com.mt.jxf.ui.sport.widget.SportSectionView) bindings[10]
            , (com.mt.jxf.ui.widget.HorizontalRecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.mt.jxf.ui.widget.VerticalScrollTextSwitcher) bindings[6]
            );
        // Clears the lookup tags now that these views are held in fields.
        this.banner.setTag(null);
        this.flBanner.setTag(null);
        // Slot 0 is the layout root; it is kept only in this private field.
        this.rootFrameLayout = (android.widget.FrameLayout) bindings[0];
        this.rootFrameLayout.setTag(null);
        // Tags the root with this binding so that a later lookup on the same view can find it.
        setRootTag(root);
        // Forces a first full pass, so the banner gets its adapter and list even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 alone is enough because both checks in
                // executeBindings include it: 0x8 & 0x9 = 0x8 and 0x8 & 0xe = 0x8, so every
                // binding runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and again after any setter or change
     * callback sets a bit.
     */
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
     * Sets a variable by its BR id; returns false for ids this layout does not declare, so the
     * caller can tell the value was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.homeBannerAdapter == variableId) {
            setHomeBannerAdapter((com.mt.jxf.ui.banner.BannerAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.mt.jxf.ui.sport.HomeContentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeBannerAdapter(@Nullable com.mt.jxf.ui.banner.BannerAdapter HomeBannerAdapter) {
        // Moves slot 0's listener from the old adapter to the new one, so that notifications from
        // it reach onFieldChange.
        updateRegistration(0, HomeBannerAdapter);
        this.mHomeBannerAdapter = HomeBannerAdapter;
        synchronized(this) {
            // Bit 0x1 re-runs only setBannerAdapter; the list and visibility are not recomputed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.homeBannerAdapter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.mt.jxf.ui.sport.HomeContentModel ViewModel) {
        // Re-registers slot 1 so that bannerList notifications from the new model reach
        // onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read bannerList from the new model and submit it
            // again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateRegistration. A true return means a dirty bit
     * was set and a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHomeBannerAdapter((com.mt.jxf.ui.banner.BannerAdapter) object, fieldId);
            case 1 :
                return onChangeViewModel((com.mt.jxf.ui.sport.HomeContentModel) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to whole-object notifications; a notification for any single adapter property
     * returns false and sets nothing.
     */
    private boolean onChangeHomeBannerAdapter(com.mt.jxf.ui.banner.BannerAdapter HomeBannerAdapter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-model change (0x2) and a bannerList change (0x4) lead to the same list work in
     * executeBindings. Any other property id returns false.
     */
    private boolean onChangeViewModel(com.mt.jxf.ui.sport.HomeContentModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.bannerList) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads and clears the flags together under the lock, so a change that arrives during this
     * pass sets fresh bits for the next pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the variables once so that every update in this pass uses the same values.
        com.mt.jxf.ui.banner.BannerAdapter homeBannerAdapter = mHomeBannerAdapter;
        com.mt.jxf.ui.sport.HomeContentModel viewModel = mViewModel;
        java.util.List<com.norvonor.runtime.components.network.data.uimodel.HomePageUiModel.BannerUiModel.Item> viewModelBannerListItems = null;
        boolean androidObservableFieldsExtensionsnullItemsnullSizeInt0 = false;
        int androidObservableFieldsExtensionsnullItemsnullSizeInt0_1 = 0;
        com.norvonor.runtime.components.network.data.uimodel.HomePageUiModel.BannerUiModel viewModelBannerList = null;

        // 0xe is 0x2 | 0x4 | 0x8, meaning a new model, a bannerList change or a full invalidate.
        if ((dirtyFlags & 0xeL) != 0) {



                // A null model or a null list leaves the items null, and that null is still
                // submitted below.
                if (viewModel != null) {
                    // read viewModel.bannerList
                    viewModelBannerList = viewModel.getBannerList();
                }
                if (viewModelBannerList != null) {
                    // read viewModel.bannerList.items
                    viewModelBannerListItems = viewModelBannerList.getItems();
                }


                // size of the banner items, 0 when there are none
                androidObservableFieldsExtensionsnullItemsnullSizeInt0_1 = viewModelBannerListItems != null ? viewModelBannerListItems.size() : 0;


                // Example: three items give size 3 and true; a null model gives size 0 and false,
                // and that value is what flBanner receives.
                androidObservableFieldsExtensionsnullItemsnullSizeInt0 = (androidObservableFieldsExtensionsnullItemsnullSizeInt0_1) > (0);
        }
        // 0x9 is 0x1 | 0x8: only a new adapter or a full invalidate sets it again, so list-only
        // changes skip this step.
        if ((dirtyFlags & 0x9L) != 0) {

            // When both are dirty, this runs before the list submission in the same pass.
            com.norvonor.runtime.widget.banner.BannerBindingAdapters.setBannerAdapter(this.banner, homeBannerAdapter);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Passes the items, which may be null, to the banner, and passes the non-empty flag to
            // the visibility helper for flBanner.
            com.norvonor.runtime.widget.banner.BannerBindingAdapters.submitBannerList(this.banner, viewModelBannerListItems);
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisibleUnless(this.flBanner, androidObservableFieldsExtensionsnullItemsnullSizeInt0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeBannerAdapter
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): bannerList
        flag 3 (0x8L): null
    flag mapping end*/
}
