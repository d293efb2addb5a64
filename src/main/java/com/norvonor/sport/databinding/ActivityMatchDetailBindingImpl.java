/*
 * Connects the match detail screen layout to a MatchDetailViewModel. The constructor maps 29 views
 * and four included layout bindings into fixed slots, and executeBindings later pushes view-model
 * values into them. Changes arrive through setViewModel or through observable callbacks routed by
 * onFieldChange, and each one ORs a single bit into mDirtyFlags under the object lock.
 * executeBindings takes and clears those bits, re-reads only the view-model fields whose bits are
 * set, updates the two nav icons and the app bar background, hands the view model to the included
 * bindings, and then runs their bindings. invalidateAll sets the catch-all bit so the next pass
 * refreshes everything.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;

public class ActivityMatchDetailBindingImpl extends ActivityMatchDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Records where included layouts sit in the 29-slot bindings array. The view in slot 1
        // holds the match info include at slot 10, slot 3 holds the video player and score board
        // includes at slots 7 and 8, and slot 4 holds the toolbar include at slot 9. The size must
        // equal the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(1, 
            new String[] {"layout_match_detail_match_info"},
            new int[] {10},
            new int[] {com.norvonor.sport.R.layout.layout_match_detail_match_info});
        sIncludes.setIncludes(3, 
            new String[] {"layout_match_detail_video_player_info", "layout_match_detail_score_board"},
            new int[] {7, 8},
            new int[] {com.norvonor.sport.R.layout.layout_match_detail_video_player_info,
                com.norvonor.sport.R.layout.layout_match_detail_score_board});
        sIncludes.setIncludes(4, 
            new String[] {"layout_match_detail_toolbar"},
            new int[] {9},
            new int[] {com.norvonor.sport.R.layout.layout_match_detail_toolbar});
        // Views found by id rather than by binding tag get slots 11 to 28. With the tagged views
        // in slots 0 to 6 and the includes in 7 to 10, every one of the 29 entries is accounted
        // for.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norvonor.sport.R.id.collapsing_toolbar_layout, 11);
        sViewsWithIds.put(com.norvonor.sport.R.id.top_fragment_container, 12);
        sViewsWithIds.put(com.norvonor.sport.R.id.toolbar, 13);
        sViewsWithIds.put(com.norvonor.sport.R.id.view_pager, 14);
        sViewsWithIds.put(com.norvonor.sport.R.id.contentLayout, 15);
        sViewsWithIds.put(com.norvonor.sport.R.id.view_bg, 16);
        sViewsWithIds.put(com.norvonor.sport.R.id.fl_indicator, 17);
        sViewsWithIds.put(com.norvonor.sport.R.id.action_result_query, 18);
        sViewsWithIds.put(com.norvonor.sport.R.id.action_analysis, 19);
        sViewsWithIds.put(com.norvonor.sport.R.id.action_analysis_placeholder, 20);
        sViewsWithIds.put(com.norvonor.sport.R.id.barrier_action_analysis, 21);
        sViewsWithIds.put(com.norvonor.sport.R.id.fl_container, 22);
        sViewsWithIds.put(com.norvonor.sport.R.id.indicator, 23);
        sViewsWithIds.put(com.norvonor.sport.R.id.vp_content_fragment_container, 24);
        sViewsWithIds.put(com.norvonor.sport.R.id.combo_float_view, 25);
        sViewsWithIds.put(com.norvonor.sport.R.id.fab_back_to_top, 26);
        sViewsWithIds.put(com.norvonor.sport.R.id.bottom_sheet_analysis, 27);
        sViewsWithIds.put(com.norvonor.sport.R.id.fl_sidebar_container, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    public ActivityMatchDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 29 entries indexed as the
        // two static tables describe; the private constructor then casts each slot to its field
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityMatchDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots this binding can register, matching local field
        // ids 0 to 7 handled in onFieldChange. Each slot index here must match the layout's
        // mapping, or the casts below fail or assign the wrong view.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[19]
            , (android.view.View) bindings[20]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[21]
            , (android.widget.FrameLayout) bindings[27]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[11]
            , (com.norvonor.sport.ui.widget.ComboFloatView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[26]
            , (android.widget.FrameLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[28]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[23]
            , (android.widget.FrameLayout) bindings[3]
            , (com.norvonor.sport.databinding.LayoutMatchDetailMatchInfoBinding) bindings[10]
            , (com.norvonor.sport.databinding.LayoutMatchDetailScoreBoardBinding) bindings[8]
            , (com.norvonor.sport.databinding.LayoutMatchDetailVideoPlayerInfoBinding) bindings[7]
            , (com.norvonor.sport.databinding.LayoutMatchDetailToolbarBinding) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (android.view.View) bindings[16]
            , (androidx.viewpager2.widget.ViewPager2) bindings[14]
            , (androidx.viewpager2.widget.ViewPager2) bindings[24]
            );
        // Views that were located through their binding tags have those tags cleared once they
        // have been mapped.
        this.actionNavAnimPage.setTag(null);
        this.actionNavLivePage.setTag(null);
        this.appbar.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.drawerLayout.setTag(null);
        this.layoutAnchor.setTag(null);
        // Registers each included binding as a child of this one, so a rebind requested by a child
        // is forwarded to this binding.
        setContainedBinding(this.layoutBehavior);
        setContainedBinding(this.layoutMatchDetailScoreBoard);
        setContainedBinding(this.layoutMatchDetailVideoPlayerInfo);
        setContainedBinding(this.layoutToolbar);
        // The LinearLayout in slot 4 is held privately here, and it hosts the toolbar include; the
        // only work done on it is clearing its tag.
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        // setRootTag attaches this binding to the root view. invalidateAll then replaces the
        // all-ones initial flag value with the catch-all bit 0x100 and schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the catch-all bit. Every mask tested in executeBindings (0x1f0, 0x190,
                // 0x1a0, 0x1c0, 0x180) includes it, so the next pass re-reads and re-applies
                // everything.
                mDirtyFlags = 0x100L;
        }
        // The children are invalidated too, so their own full refresh happens when executeBindings
        // runs them.
        layoutMatchDetailVideoPlayerInfo.invalidateAll();
        layoutMatchDetailScoreBoard.invalidateAll();
        layoutToolbar.invalidateAll();
        layoutBehavior.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first under the lock. The children are then
            // asked in the order below, stopping at the first one that has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutMatchDetailVideoPlayerInfo.hasPendingBindings()) {
            return true;
        }
        if (layoutMatchDetailScoreBoard.hasPendingBindings()) {
            return true;
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        if (layoutBehavior.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and changes nothing. A
        // non-null value of another type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.norvonor.sport.ui.pages.detail.MatchDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvonor.sport.ui.pages.detail.MatchDetailViewModel ViewModel) {
        // Slot 7 listens to the view model itself, so a whole-object change on it later lands in
        // onChangeViewModel. Registering null clears that slot.
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 alone triggers the reads of hasAnim, appBarBackground and hasVideo, since
            // all three masks include it. It also triggers the hand-off to the included bindings
            // under mask 0x180.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to all four included bindings so they observe with the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        layoutMatchDetailVideoPlayerInfo.setLifecycleOwner(lifecycleOwner);
        layoutMatchDetailScoreBoard.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
        layoutBehavior.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Slots 0 to 3 are the
        // included bindings, 4 to 6 are the observable fields read from the view model, and 7 is
        // the view model itself, matching the flag mapping at the end of the class.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBehavior((com.norvonor.sport.databinding.LayoutMatchDetailMatchInfoBinding) object, fieldId);
            case 1 :
                return onChangeLayoutMatchDetailScoreBoard((com.norvonor.sport.databinding.LayoutMatchDetailScoreBoardBinding) object, fieldId);
            case 2 :
                return onChangeLayoutToolbar((com.norvonor.sport.databinding.LayoutMatchDetailToolbarBinding) object, fieldId);
            case 3 :
                return onChangeLayoutMatchDetailVideoPlayerInfo((com.norvonor.sport.databinding.LayoutMatchDetailVideoPlayerInfoBinding) object, fieldId);
            case 4 :
                return onChangeViewModelHasAnim((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelAppBarBackground((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelHasVideo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModel((com.norvonor.sport.ui.pages.detail.MatchDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutBehavior(com.norvonor.sport.databinding.LayoutMatchDetailMatchInfoBinding LayoutBehavior, int fieldId) {
        // Only a change of the whole object sets the bit. Any single property id returns false,
        // and a false result schedules no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutMatchDetailScoreBoard(com.norvonor.sport.databinding.LayoutMatchDetailScoreBoardBinding LayoutMatchDetailScoreBoard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(com.norvonor.sport.databinding.LayoutMatchDetailToolbarBinding LayoutToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutMatchDetailVideoPlayerInfo(com.norvonor.sport.databinding.LayoutMatchDetailVideoPlayerInfoBinding LayoutMatchDetailVideoPlayerInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 marks only hasAnim as stale, so the next pass re-reads just that value and updates
     * actionNavAnimPage.
     */
    private boolean onChangeViewModelHasAnim(androidx.databinding.ObservableBoolean ViewModelHasAnim, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 makes the next pass re-read appBarBackground and reset the app bar background, and
     * nothing else.
     */
    private boolean onChangeViewModelAppBarBackground(androidx.databinding.ObservableInt ViewModelAppBarBackground, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 makes the next pass re-read hasVideo and update actionNavLivePage only.
     */
    private boolean onChangeViewModelHasVideo(androidx.databinding.ObservableBoolean ViewModelHasVideo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 here has the same reach as setViewModel: all three fields are re-read and the view
     * model is handed to the included bindings again.
     */
    private boolean onChangeViewModel(com.norvonor.sport.ui.pages.detail.MatchDetailViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a bit that an observer sets while this pass runs
        // stays in mDirtyFlags for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals default to null, false and 0. If mViewModel is null or a getter returns null,
        // those defaults are what reach the views.
        androidx.databinding.ObservableBoolean viewModelHasAnim = null;
        androidx.databinding.ObservableBoolean viewModelHasVideo = null;
        boolean viewModelHasAnimGet = false;
        boolean viewModelHasVideoGet = false;
        com.norvonor.sport.ui.pages.detail.MatchDetailViewModel viewModel = mViewModel;
        int viewModelAppBarBackgroundGet = 0;
        androidx.databinding.ObservableInt viewModelAppBarBackground = null;

        // 0x1f0 covers bits 4 to 8. Bits 0 to 3 (child binding changes) skip all view-model reads
        // and only reach the child executions at the end.
        if ((dirtyFlags & 0x1f0L) != 0) {


            // 0x190 combines hasAnim, viewModel and the catch-all bit. For example, after
            // setViewModel the flags are 0x80; 0x80 & 0x190 is nonzero, so hasAnim is fetched
            // again.
            if ((dirtyFlags & 0x190L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasAnim
                    viewModelHasAnim = viewModel.getHasAnim();
                }
                // Re-registering slot 4 with whatever getHasAnim returned moves the listener to
                // the current ObservableBoolean, so a new view model's field is watched rather
                // than the old one's.
                updateRegistration(4, viewModelHasAnim);


                if (viewModelHasAnim != null) {
                    // read viewModel.hasAnim.get()
                    viewModelHasAnimGet = viewModelHasAnim.get();
                }
            }
            // 0x1a0 combines appBarBackground, viewModel and the catch-all bit; slot 5 is
            // re-registered the same way.
            if ((dirtyFlags & 0x1a0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.appBarBackground
                    viewModelAppBarBackground = viewModel.getAppBarBackground();
                }
                updateRegistration(5, viewModelAppBarBackground);


                if (viewModelAppBarBackground != null) {
                    // read viewModel.appBarBackground.get()
                    viewModelAppBarBackgroundGet = viewModelAppBarBackground.get();
                }
            }
            // 0x1c0 combines hasVideo, viewModel and the catch-all bit; slot 6 follows the same
            // pattern.
            if ((dirtyFlags & 0x1c0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasVideo
                    viewModelHasVideo = viewModel.getHasVideo();
                }
                updateRegistration(6, viewModelHasVideo);


                if (viewModelHasVideo != null) {
                    // read viewModel.hasVideo.get()
                    viewModelHasVideoGet = viewModelHasVideo.get();
                }
            }
        }
        // Views are written only under the same masks used for the reads, so each write uses a
        // freshly read value rather than a default. For example, flags of 0x20 skip both icons and
        // only reset the app bar.
        if ((dirtyFlags & 0x190L) != 0) {

            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisibleUnless(this.actionNavAnimPage, viewModelHasAnimGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisibleUnless(this.actionNavLivePage, viewModelHasVideoGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // With no view model the value stays 0, which setBackgroundResource treats as removing
            // the background.
            this.appbar.setBackgroundResource(viewModelAppBarBackgroundGet);
        }
        // 0x180 means the view model or the catch-all bit changed. The included bindings get the
        // view model only when it is replaced or everything is invalidated, not when one of its
        // fields changes.
        if ((dirtyFlags & 0x180L) != 0) {

            this.layoutBehavior.setViewModel(viewModel);
            this.layoutMatchDetailScoreBoard.setViewModel(viewModel);
            this.layoutMatchDetailVideoPlayerInfo.setViewModel(viewModel);
            this.layoutToolbar.setViewModel(viewModel);
        }
        // The children run after the view model has been passed to them above, so they bind
        // against the current one.
        executeBindingsOn(layoutMatchDetailVideoPlayerInfo);
        executeBindingsOn(layoutMatchDetailScoreBoard);
        executeBindingsOn(layoutToolbar);
        executeBindingsOn(layoutBehavior);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutBehavior
        flag 1 (0x2L): layoutMatchDetailScoreBoard
        flag 2 (0x4L): layoutToolbar
        flag 3 (0x8L): layoutMatchDetailVideoPlayerInfo
        flag 4 (0x10L): viewModel.hasAnim
        flag 5 (0x20L): viewModel.appBarBackground
        flag 6 (0x40L): viewModel.hasVideo
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
