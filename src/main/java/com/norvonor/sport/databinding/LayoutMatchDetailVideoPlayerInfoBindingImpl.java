/*
 * Concrete binding that pushes match data from a MatchDetailViewModel into the video-player info
 * header: team logos, team names, home and away scores, the vs image and the score row. Setters
 * and observable callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later snapshots and clears those bits under the lock, re-reads only the model paths the bits
 * cover, and calls the shared binding adapters. Four observable slots are re-registered during
 * each pass so that later changes to eventUiModel, its current value, the view model and the name
 * length limit come back through onFieldChange.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.norvonor.sport.ui.pages.detail.MatchDetailViewModel;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;

public class LayoutMatchDetailVideoPlayerInfoBindingImpl extends LayoutMatchDetailVideoPlayerInfoBinding {

    /**
     * Both are null: no included layouts are mapped and no views are looked up by id alone, so
     * mapBindings collects only the nine views tagged for binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView8;

    /**
     * mapBindings walks the root view tree and returns an array of nine slots indexed by each
     * view's binding tag.
     */
    public LayoutMatchDetailVideoPlayerInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Array positions follow the layout's tag order: 0 container, 1 score row, 2 and 3 score
     * texts, 4 vs image, 5 home logo, 6 home name, 7 away logo, 8 away name; the 4 passed up is
     * the number of observable slots.
     */
    private LayoutMatchDetailVideoPlayerInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[7]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[1]
            );
        // Clearing the tags removes the binding markers mapBindings read, so the views' tags are
        // free for other use.
        this.container.setTag(null);
        this.ivAwayTeamLogo.setTag(null);
        this.ivHomeTeamLogo.setTag(null);
        this.ivVs.setTag(null);
        this.llScore.setTag(null);
        // The unnamed TextViews split by role: 2 and 3 receive the home and away scores, 6 and 8
        // the home and away team names.
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        // setRootTag links the root back to this binding, and invalidateAll queues the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x10 stands for a full refresh and is in both masks used in executeBindings, so every
     * value is recomputed. Assigning rather than OR-ing drops other pending bits, which 0x10
     * already covers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10l;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit counts as pending, including the initial all-ones value until the first pass
     * clears it.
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
     * Only BR.viewModel is recognised; any other id returns false so the caller knows the variable
     * was not set, and a value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MatchDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Slot 2 is re-pointed to the new model first, so its property changes arrive as
     * onFieldChange(2). Bit 0x4 then marks both the event and length branches dirty, because it is
     * in both 0x1d and 0x16.
     */
    @Override
    public void setViewModel(@Nullable MatchDetailViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Maps each registration slot to its dirty bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8.
     * Returning true tells the base class to schedule a rebind, and unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEventUiModel((ObservableField<EventUiModel>) object, fieldId);
            case 1 :
                return onChangeViewModelTeamNameAboutVideoMatchInfoLimitLength((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModel((MatchDetailViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelEventUiModelGet((EventUiModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, the whole-object notification that ObservableField and
     * ObservableInt send on set; notifications for a single property id are ignored.
     */
    private boolean onChangeViewModelEventUiModel(ObservableField<EventUiModel> ViewModelEventUiModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTeamNameAboutVideoMatchInfoLimitLength(ObservableInt ViewModelTeamNameAboutVideoMatchInfoLimitLength, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(MatchDetailViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEventUiModelGet(EventUiModel ViewModelEventUiModelGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the dirty bits under the lock, so a change arriving during the pass sets
     * fresh bits and triggers another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MatchDetailViewModel viewModel = mViewModel;
        String viewModelEventUiModelHomeTeamName = null;
        String viewModelEventUiModelAwayTeamName = null;
        String viewModelEventUiModelHomeTeamLogo = null;
        String viewModelEventUiModelAwayTeamLogo = null;
        String viewModelEventUiModelHomeTeamScore = null;
        String viewModelEventUiModelAwayTeamScore = null;
        boolean viewModelEventUiModelNotLive = false;
        int viewModelTeamNameAboutVideoMatchInfoLimitLengthGet = 0;

        // 0x1f is the union of all five bits. 0x1d (0x1, 0x4, 0x8, 0x10) covers the event data,
        // and 0x16 (0x2, 0x4, 0x10) covers the length limit. Example: only the limit ObservableInt
        // changes, so dirtyFlags is 0x2; 0x2 & 0x1d is 0, so logos and texts are left alone and
        // only setLimitLength runs.
        if ((dirtyFlags & 0x1fl) != 0) {
            if ((dirtyFlags & 0x1dl) != 0) {
                ObservableField<EventUiModel> viewModelEventUiModel = null;
                EventUiModel viewModelEventUiModelGet = null;
                EventUiModel.Score viewModelEventUiModelScore = null;
                boolean viewModelEventUiModelIsLive = false;

                if (viewModel != null) {
                    // read viewModel.eventUiModel
                    viewModelEventUiModel = viewModel.getEventUiModel();
                }
                // The registration is refreshed even when the value is null, which detaches slot 0
                // from any field observed before.
                updateRegistration(0, viewModelEventUiModel);

                if (viewModelEventUiModel != null) {
                    // read viewModel.eventUiModel.get()
                    viewModelEventUiModelGet = viewModelEventUiModel.get();
                }
                // Observing the current EventUiModel itself means a whole-object notification from
                // it sets bit 0x8 and re-reads every event field.
                updateRegistration(3, viewModelEventUiModelGet);

                if (viewModelEventUiModelGet != null) {
                    // read viewModel.eventUiModel.get().homeTeamName
                    viewModelEventUiModelHomeTeamName = viewModelEventUiModelGet.getHomeTeamName();
                    // read viewModel.eventUiModel.get().isLive
                    viewModelEventUiModelIsLive = viewModelEventUiModelGet.isLive();
                    // read viewModel.eventUiModel.get().awayTeamName
                    viewModelEventUiModelAwayTeamName = viewModelEventUiModelGet.getAwayTeamName();
                    // read viewModel.eventUiModel.get().awayTeamLogo
                    viewModelEventUiModelAwayTeamLogo = viewModelEventUiModelGet.getAwayTeamLogo();
                    // read viewModel.eventUiModel.get().homeTeamLogo
                    viewModelEventUiModelHomeTeamLogo = viewModelEventUiModelGet.getHomeTeamLogo();
                    // read viewModel.eventUiModel.get().score
                    viewModelEventUiModelScore = viewModelEventUiModelGet.getScore();
                }

                // read !viewModel.eventUiModel.get().isLive
                viewModelEventUiModelNotLive = !viewModelEventUiModelIsLive;

                // With no view model, no event or no score, the scores stay null and isLive keeps
                // its false default, so NotLive becomes true for the vs and score-row adapters.
                if (viewModelEventUiModelScore != null) {
                    // read viewModel.eventUiModel.get().score.homeTeamScore
                    viewModelEventUiModelHomeTeamScore = viewModelEventUiModelScore.getHomeTeamScore();
                    // read viewModel.eventUiModel.get().score.awayTeamScore
                    viewModelEventUiModelAwayTeamScore = viewModelEventUiModelScore.getAwayTeamScore();
                }
            }
            if ((dirtyFlags & 0x16l) != 0) {
                ObservableInt viewModelTeamNameAboutVideoMatchInfoLimitLength = null;

                if (viewModel != null) {
                    // read viewModel.teamNameAboutVideoMatchInfoLimitLength
                    viewModelTeamNameAboutVideoMatchInfoLimitLength = viewModel.getTeamNameAboutVideoMatchInfoLimitLength();
                }
                // Slot 1 follows whichever ObservableInt the model currently returns; a null model
                // or null field leaves the limit at 0.
                updateRegistration(1, viewModelTeamNameAboutVideoMatchInfoLimitLength);

                if (viewModelTeamNameAboutVideoMatchInfoLimitLength != null) {
                    // read viewModel.teamNameAboutVideoMatchInfoLimitLength.get()
                    viewModelTeamNameAboutVideoMatchInfoLimitLengthGet = viewModelTeamNameAboutVideoMatchInfoLimitLength.get();
                }
            }
        }
        if ((dirtyFlags & 0x1dl) != 0) {
            // Runs for event data, a new model or a full refresh; the same NotLive flag drives
            // both the vs image and the score row, so they switch together.
            ImageViewBindingAdapter.loadImage(this.ivAwayTeamLogo, viewModelEventUiModelAwayTeamLogo, null, (Integer) 16, null, Boolean.TRUE);
            ImageViewBindingAdapter.loadImage(this.ivHomeTeamLogo, viewModelEventUiModelHomeTeamLogo, null, (Integer) 16, null, Boolean.TRUE);
            BindingsKt.setVisibleUnless(this.ivVs, viewModelEventUiModelNotLive);
            BindingsKt.setGoneWhen(this.llScore, viewModelEventUiModelNotLive);
            TextViewAdapter.setText(this.mboundView2, viewModelEventUiModelHomeTeamScore);
            TextViewAdapter.setText(this.mboundView3, viewModelEventUiModelAwayTeamScore);
            TextViewAdapter.setText(this.mboundView6, viewModelEventUiModelHomeTeamName);
            TextViewAdapter.setText(this.mboundView8, viewModelEventUiModelAwayTeamName);
        }
        if ((dirtyFlags & 0x16l) != 0) {
            // Both name views share one limit; on an event-only change this block is skipped and
            // the limit set earlier stays in place.
            TextViewAdapter.setLimitLength(this.mboundView6, viewModelTeamNameAboutVideoMatchInfoLimitLengthGet);
            TextViewAdapter.setLimitLength(this.mboundView8, viewModelTeamNameAboutVideoMatchInfoLimitLengthGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffl;
}
