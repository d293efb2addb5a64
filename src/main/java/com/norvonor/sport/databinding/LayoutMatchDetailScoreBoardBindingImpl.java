/*
 * Keeps the score-board views in step with MatchDetailViewModel. setViewModel and the change
 * callbacks only set bits in mDirtyFlags and request a rebind; executeBindings later copies the
 * current values into the views. Four sources are observed by local id: 0 the eventUiModel field,
 * 1 the time field, 2 the view model and 3 the event object inside eventUiModel. onFieldChange
 * turns a change on any of them into its bit. executeBindings rereads the chain from the view
 * model, re-registering each link, and touches only the views whose bits are dirty, so a time
 * change leaves logos, names and scores alone.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

public class LayoutMatchDetailScoreBoardBindingImpl extends LayoutMatchDetailScoreBoardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_data_analysis, 8);
        sViewsWithIds.put(R.id.clickFullDataAnyalsView, 9);
        sViewsWithIds.put(R.id.ll_score, 10);
        sViewsWithIds.put(R.id.nav_score_board_page, 11);
    }
    /**
     * Views with no id, kept privately: 2 and 3 show the home and away scores, 4 and 6 the home
     * and away team names.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * mapBindings walks root once and fills a 12-slot array, one slot per view; slot 0 is the root
     * container.
     */
    public LayoutMatchDetailScoreBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 passed up is the number of observed sources, matching local ids 0 to 3 in
     * updateRegistration and onFieldChange.
     */
    private LayoutMatchDetailScoreBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views; setRootTag then stores this
        // binding on root so a later bind call can return it.
        this.container.setTag(null);
        this.ivAwayTeamLogo.setTag(null);
        this.ivHomeTeamLogo.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit and is part of both masks checked in
                // executeBindings (0x16 and 0x1d), so it alone redraws every view; assignment
                // replaces older bits because a full pass covers them.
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

    /**
     * Sets the view model through a generic variable id; any other id is ignored and reported as
     * false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.norvonor.sport.ui.pages.detail.MatchDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(2, ...) moves the listener from the previous model to the new one before
     * the field is stored. Bit 0x4 then makes the next pass reread both time and eventUiModel; a
     * null model sends null to every bound view's adapter.
     */
    public void setViewModel(@Nullable com.norvonor.sport.ui.pages.detail.MatchDetailViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Dispatches on the local id the source was registered under; true asks the base class to
     * schedule a rebind, and false ignores the notification.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEventUiModel((androidx.databinding.ObservableField<com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel>) object, fieldId);
            case 1 :
                return onChangeViewModelTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.norvonor.sport.ui.pages.detail.MatchDetailViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelEventUiModelGet((com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to the all-properties notification id; a change to a single named
     * property returns false and leaves the views as they are.
     */
    private boolean onChangeViewModelEventUiModel(androidx.databinding.ObservableField<com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel> ViewModelEventUiModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(androidx.databinding.ObservableField<java.lang.String> ViewModelTime, int fieldId) {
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
        return false;
    }
    /**
     * 0x8 marks a change inside the current event object; it falls under mask 0x1d, so names,
     * logos and scores are reread but the time is not.
     */
    private boolean onChangeViewModelEventUiModelGet(com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel ViewModelEventUiModelGet, int fieldId) {
        if (fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a change arriving while views are
            // updated sets a fresh bit and gets its own pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEventUiModelHomeTeamName = null;
        java.lang.String viewModelEventUiModelAwayTeamName = null;
        java.lang.String viewModelEventUiModelAwayTeamLogo = null;
        java.lang.String viewModelTimeGet = null;
        java.lang.String viewModelEventUiModelHomeTeamLogo = null;
        java.lang.String viewModelEventUiModelScoreHomeTeamScore = null;
        java.lang.String viewModelEventUiModelScoreAwayTeamScore = null;
        com.norvonor.sport.ui.pages.detail.MatchDetailViewModel viewModel = mViewModel;
        // Locals start null, so any null link among viewModel, a field or the event leaves its
        // view values null.
        if ((dirtyFlags & 0x1fL) != 0) {

                // read viewModelEventUiModelGet
                com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel viewModelEventUiModelGet = null;
                // read viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // read viewModel.time
                androidx.databinding.ObservableField<java.lang.String> viewModelTime = null;
                // read viewModel.eventUiModel != null
                boolean viewModelEventUiModelJavaLangObjectNull = false;
                // read viewModel.eventUiModel
                androidx.databinding.ObservableField<com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel> viewModelEventUiModel = null;
                // read viewModelEventUiModelGet.score
                com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel.Score viewModelEventUiModelScore = null;

                // read viewModel != null before retrieving final variable
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // 0x16 is time (0x2), view model (0x4) and full refresh (0x10). Example: only the
                // time field changes, so dirty is 0x2; 0x2 & 0x16 is nonzero and time is reread,
                // while 0x2 & 0x1d is 0, so the event block is skipped.
                if ((dirtyFlags & 0x16L) != 0) {

                        if (viewModelJavaLangObjectNull) {
                            // read viewModel.time
                            viewModelTime = viewModel.getTime();
                        }
                        // Registers even when viewModelTime is null, which drops the listener on
                        // any earlier time field.
                        updateRegistration(1, viewModelTime);

                        // read viewModel.time != null
                        boolean viewModelTimeJavaLangObjectNull = (viewModelTime) != (null);
                        if (viewModelTimeJavaLangObjectNull) {
                            // read viewModel.time.get()
                            viewModelTimeGet = viewModelTime.get();
                        }
                }
                if ((dirtyFlags & 0x1dL) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.eventUiModel
                        viewModelEventUiModel = viewModel.getEventUiModel();
                    }
                    updateRegistration(0, viewModelEventUiModel);

                    // read viewModel.eventUiModel != null
                    viewModelEventUiModelJavaLangObjectNull = (viewModelEventUiModel) != (null);
                    if (viewModelEventUiModelJavaLangObjectNull) {
                        // read viewModel.eventUiModel.get()
                        viewModelEventUiModelGet = viewModelEventUiModel.get();
                    }
                    // Observing the event object itself lets a whole-object change inside it
                    // arrive as local id 3.
                    updateRegistration(3, viewModelEventUiModelGet);

                    // read viewModelEventUiModelGet != null
                    boolean viewModelEventUiModelGetJavaLangObjectNull = false;

                    viewModelEventUiModelGetJavaLangObjectNull = (viewModelEventUiModelGet) != (null);
                    if (viewModelEventUiModelGetJavaLangObjectNull) {
                        viewModelEventUiModelHomeTeamName = viewModelEventUiModelGet.getHomeTeamName();
                        viewModelEventUiModelAwayTeamName = viewModelEventUiModelGet.getAwayTeamName();
                        viewModelEventUiModelAwayTeamLogo = viewModelEventUiModelGet.getAwayTeamLogo();
                        viewModelEventUiModelHomeTeamLogo = viewModelEventUiModelGet.getHomeTeamLogo();
                        viewModelEventUiModelScore = viewModelEventUiModelGet.getScore();
                    }

                    // read viewModelEventUiModelScore != null
                    if (viewModelEventUiModelScore != null) {
                        viewModelEventUiModelScoreHomeTeamScore = viewModelEventUiModelScore.getHomeTeamScore();
                        viewModelEventUiModelScoreAwayTeamScore = viewModelEventUiModelScore.getAwayTeamScore();
                    }
                }
        }
        // Uses the same mask as the read block, so the values pushed here were just computed; the
        // logo strings go to the image adapter, and the score and name strings go to the text
        // adapter.
        if ((dirtyFlags & 0x1dL) != 0) {
            com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter.loadImage(this.ivAwayTeamLogo, viewModelEventUiModelAwayTeamLogo, null, 16, null, true);
            com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter.loadImage(this.ivHomeTeamLogo, viewModelEventUiModelHomeTeamLogo, null, 16, null, true);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.mboundView2, viewModelEventUiModelScoreHomeTeamScore);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.mboundView3, viewModelEventUiModelScoreAwayTeamScore);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.mboundView4, viewModelEventUiModelHomeTeamName);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.mboundView6, viewModelEventUiModelAwayTeamName);
        }
        // tvTime is the only view that depends on time.
        if ((dirtyFlags & 0x16L) != 0) {
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.tvTime, viewModelTimeGet);
        }
    }
    /**
     * All bits start set; the constructor's invalidateAll overwrites them with 0x10 before any
     * binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.eventUiModel
        flag 1 (0x2L): viewModel.time
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.eventUiModel.get()
        flag 4 (0x10L): null
    flag mapping end*/
}
