/*
 * Binds a match-detail view model to a layout of team names, logos, scores, card counts, half and
 * corner scores, match time and navigation actions, using the androidx data binding runtime. The
 * view model is the only variable. Its eventUiModel field, the model held in that field, hasVideo,
 * time and hasAnim are observed through updateRegistration. Each change reported through
 * onFieldChange sets one bit in mDirtyFlags. executeBindings later takes a snapshot of those bits,
 * re-reads only the groups of values whose bits are set, derives text and visibility, and passes
 * them to the views through the project's binding helpers.
 */
package com.norvonor.sport.databinding;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.BindingAdaptersKt;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.norvonor.sport.ui.pages.detail.MatchDetailViewModel;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;

import java.util.List;

import kotlin.Pair;

/**
 * The dirty bits are 0x1 for the eventUiModel field, 0x2 for hasVideo, 0x4 for time, 0x8 for
 * hasAnim, 0x10 for the view model, 0x20 for the EventUiModel held in the field and 0x40 for full
 * invalidation. Every mask tested in executeBindings is a union of these; for example 0x71 is
 * 0x40, 0x20, 0x10 and 0x1 together.
 */
public class LayoutMatchDetailMatchInfoBindingImpl extends com.norvonor.sport.databinding.LayoutMatchDetailMatchInfoBinding  {

    /**
     * Null because this layout includes no other bound layouts, so mapBindings has no includes to
     * resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to fixed slots 25 to 34 of the
     * bindings array, so the base class still receives them as typed fields; slots 0 to 24 are
     * filled from the layout's binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_home_team_logo, 25);
        sViewsWithIds.put(R.id.ll_home_team_cards, 26);
        sViewsWithIds.put(R.id.fl_away_team_logo, 27);
        sViewsWithIds.put(R.id.ll_away_team_cards, 28);
        sViewsWithIds.put(R.id.list, 29);
        sViewsWithIds.put(R.id.tv_time_not_started, 30);
        sViewsWithIds.put(R.id.tv_vs, 31);
        sViewsWithIds.put(R.id.iv_n, 32);
        sViewsWithIds.put(R.id.show_disclaimer_popup, 33);
        sViewsWithIds.put(R.id.ll_functions, 34);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x40, which
     * every mask includes, so the first pass binds every view.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.TextView mboundView20;
    /**
     * Together with mboundView20 above, the views in slots 20, 22 and 24 are not passed to the
     * base constructor, so this class keeps them itself.
     */
    @NonNull
    private final android.view.View mboundView22;
    @NonNull
    private final android.widget.TextView mboundView24;

    /**
     * mapBindings walks the view tree under root and fills a 35-slot array, which the private
     * constructor then casts into typed fields.
     */
    public LayoutMatchDetailMatchInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private LayoutMatchDetailMatchInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable slots, matching localFieldIds 0 to 5 used by
        // updateRegistration and onFieldChange. Each cast must match the view type at that slot in
        // the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            );
        // Clears the binding tags the layout used so mapBindings could find these views;
        // setRootTag below then links the root view to this binding.
        this.actionNavAnimPage.setTag(null);
        this.actionNavLivePage.setTag(null);
        this.container.setTag(null);
        this.flList.setTag(null);
        this.ivAwayTeamLogo.setTag(null);
        this.ivCornerKick.setTag(null);
        this.ivHalfScores.setTag(null);
        this.ivHomeTeamLogo.setTag(null);
        this.llNotStarted.setTag(null);
        this.llTeamScores.setTag(null);
        this.matchProgressBar.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.view.View) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.tvAwayTeam.setTag(null);
        this.tvAwayTeamRedCards.setTag(null);
        this.tvAwayTeamScore.setTag(null);
        this.tvAwayTeamYellowCards.setTag(null);
        this.tvCornerScores.setTag(null);
        this.tvHalfScores.setTag(null);
        this.tvHomeTeam.setTag(null);
        this.tvHomeTeamRedCards.setTag(null);
        this.tvHomeTeamScore.setTag(null);
        this.tvHomeTeamYellowCards.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Schedules a full bind, so the views are filled even if no view model is ever set; with a
        // null view model every derived value keeps its default.
        invalidateAll();
    }

    /**
     * Assigns 0x40 rather than ORing it in. Dropping other pending bits does no harm, because
     * every mask in executeBindings contains 0x40, so all groups are recomputed anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while a change has been recorded but not yet applied; executeBindings clears the flags
     * at its start.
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
     * Only the viewModel id is handled. Any other id leaves all state untouched and returns false,
     * so the caller can tell the variable was not set here.
     */
    @Override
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

    @Override
    public void setViewModel(@Nullable com.norvonor.sport.ui.pages.detail.MatchDetailViewModel ViewModel) {
        // Moves observation slot 4 from the old view model to this one, or removes it when the new
        // value is null. Whole-object change notifications from the new view model then reach
        // onChangeViewModel.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every mask, so replacing the view model recomputes every view on the
            // rebind requested below.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Dispatches on the slot number that executeBindings passed to updateRegistration: 0 is the
     * eventUiModel field, 1 hasVideo, 2 time, 3 hasAnim, 4 the view model and 5 the current
     * EventUiModel. A true result tells the runtime to schedule a rebind, and an unknown slot
     * returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEventUiModel((androidx.databinding.ObservableField<com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel>) object, fieldId);
            case 1 :
                return onChangeViewModelHasVideo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelHasAnim((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModel((com.norvonor.sport.ui.pages.detail.MatchDetailViewModel) object, fieldId);
            case 5 :
                return onChangeViewModelEventUiModelGet((com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler follows the same rule. Only a BR._all notification sets its bit and returns
     * true; a notification for a single property id is ignored, and nothing is rebound for it.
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
    private boolean onChangeViewModelHasVideo(androidx.databinding.ObservableBoolean ViewModelHasVideo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(androidx.databinding.ObservableField<java.lang.String> ViewModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasAnim(androidx.databinding.ObservableBoolean ViewModelHasAnim, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.norvonor.sport.ui.pages.detail.MatchDetailViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 covers changes inside the EventUiModel itself, while 0x1 covers the field being
     * given a different model. Both trigger the same 0x71 recomputation.
     */
    private boolean onChangeViewModelEventUiModelGet(com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel ViewModelEventUiModelGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags inside the lock means a change that arrives while views
        // are being set records a new bit and triggers another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MatchDetailViewModel viewModel = mViewModel;
        // Every local starts as null, false or 0. A group whose bit is clear keeps these defaults,
        // which is why each view write below is guarded by the same mask that computed its inputs.
        ObservableField<EventUiModel> viewModelEventUiModel = null;
        EventUiModel viewModelEventUiModelGet = null;
        EventUiModel.Score score = null;
        ObservableBoolean viewModelHasVideo = null;
        ObservableField<String> viewModelTime = null;
        ObservableBoolean viewModelHasAnim = null;
        boolean viewModelEventUiModelIsLive = false;
        boolean viewModelHasVideoGet = false;
        boolean viewModelHasAnimGet = false;
        String viewModelTimeGet = null;
        boolean hasEventUiModel = false;
        int sportId = 0;
        String sportName = null;
        String homeTeamLogo = null;
        String awayTeamLogo = null;
        String homeTeamName = null;
        String awayTeamName = null;
        String displayTime = null;
        String cornerScoreText = null;
        String homeTeamScore = null;
        String awayTeamScore = null;
        List<String> halfScores = null;
        Pair<String, String> cornerScore = null;
        int homeTeamYellowCards = 0;
        int homeTeamRedCards = 0;
        int awayTeamYellowCards = 0;
        int awayTeamRedCards = 0;
        String homeTeamYellowCardsText = null;
        String homeTeamRedCardsText = null;
        String awayTeamYellowCardsText = null;
        String awayTeamRedCardsText = null;
        int homeTeamYellowCardsVisibility = 0;
        int homeTeamRedCardsVisibility = 0;
        int awayTeamYellowCardsVisibility = 0;
        int awayTeamRedCardsVisibility = 0;
        boolean isSoccerForHalfScoresIcon = false;
        boolean isSoccerForHalfScoresText = false;
        int homeTeamLogoDefault = 0;
        int awayTeamLogoDefault = 0;

        // Default drawables passed with each logo to loadImage; they are needed only when the logo
        // views are rebound under 0x71.
        if ((dirtyFlags & 0x71L) != 0) {
            homeTeamLogoDefault = R.drawable.ic_home_team_logo_default;
            awayTeamLogoDefault = R.drawable.ic_away_team_logo_default;
        }

        // Mask 0x75 adds the time bit to 0x71 because timeVisible below needs isLive even when
        // only time changed. In that case the field and the model are re-read, but the inner 0x71
        // block is skipped.
        if ((dirtyFlags & 0x75L) != 0) {
            if (viewModel != null) {
                // read viewModel.eventUiModel
                viewModelEventUiModel = viewModel.getEventUiModel();
            }
            // Registering a null value also matters: it removes the listener from the previous
            // field, so a field from an old view model stops triggering rebinds.
            updateRegistration(0, viewModelEventUiModel);

            if (viewModelEventUiModel != null) {
                // read viewModel.eventUiModel.get()
                viewModelEventUiModelGet = viewModelEventUiModel.get();
            }
            // Slot 5 watches the model itself, so property changes inside the current EventUiModel
            // also mark the views dirty. Registering a new model replaces the previous
            // registration.
            updateRegistration(5, viewModelEventUiModelGet);

            if (viewModelEventUiModelGet != null) {
                // read viewModel.eventUiModel.get().isLive
                viewModelEventUiModelIsLive = viewModelEventUiModelGet.isLive();
            }

            // The model's display values are read only under 0x71. With a null model they all stay
            // null or 0, hasEventUiModel is false, and the card counters end up as "0" and GONE.
            if ((dirtyFlags & 0x71L) != 0) {
                hasEventUiModel = viewModelEventUiModelGet != null;
                if (viewModelEventUiModelGet != null) {
                    awayTeamLogo = viewModelEventUiModelGet.getAwayTeamLogo();
                    sportId = viewModelEventUiModelGet.getSportId();
                    homeTeamLogo = viewModelEventUiModelGet.getHomeTeamLogo();
                    sportName = viewModelEventUiModelGet.getSportName();
                    homeTeamName = viewModelEventUiModelGet.getHomeTeamName();
                    displayTime = viewModelEventUiModelGet.getDisplayTime();
                    awayTeamName = viewModelEventUiModelGet.getAwayTeamName();
                    score = viewModelEventUiModelGet.getScore();
                }

                // Half scores are treated as soccer only when sportName equals the text_soccer
                // string resource for the current configuration. Both flags read the same
                // resource, once through each view's Resources.
                if (sportName != null) {
                    Resources resources = ivHalfScores.getResources();
                    int textSoccer = R.string.text_soccer;
                    isSoccerForHalfScoresIcon = sportName.equals(resources.getString(textSoccer));
                    isSoccerForHalfScoresText = sportName.equals(tvHalfScores.getResources().getString(textSoccer));
                }

                // With a null score, the team scores stay null and are later shown as "0". Card
                // counts stay 0, and halfScores and cornerScore stay null.
                if (score != null) {
                    // "-" is passed to getCornerScoreNonNull as the fallback for the corner text.
                    cornerScoreText = score.getCornerScoreNonNull("-");
                    homeTeamScore = score.getHomeTeamScore();
                    awayTeamScore = score.getAwayTeamScore();
                    homeTeamYellowCards = score.getHomeTeamYellowCards();
                    homeTeamRedCards = score.getHomeTeamRedCards();
                    awayTeamYellowCards = score.getAwayTeamYellowCards();
                    halfScores = score.getHalfScores();
                    cornerScore = score.getCornerScore();
                    awayTeamRedCards = score.getAwayTeamRedCards();
                }

                // Example: 2 yellow cards give the text "2" and a VISIBLE counter; 0 gives the
                // text "0" but a GONE counter.
                homeTeamYellowCardsText = String.valueOf(homeTeamYellowCards);
                homeTeamRedCardsText = String.valueOf(homeTeamRedCards);
                awayTeamYellowCardsText = String.valueOf(awayTeamYellowCards);
                awayTeamRedCardsText = String.valueOf(awayTeamRedCards);

                // card counters are hidden while they are zero
                homeTeamYellowCardsVisibility = homeTeamYellowCards == 0 ? View.GONE : View.VISIBLE;
                homeTeamRedCardsVisibility = homeTeamRedCards == 0 ? View.GONE : View.VISIBLE;
                awayTeamYellowCardsVisibility = awayTeamYellowCards == 0 ? View.GONE : View.VISIBLE;
                awayTeamRedCardsVisibility = awayTeamRedCards == 0 ? View.GONE : View.VISIBLE;
            }
        }
        // Mask 0x52 limits this read to full invalidation, a new view model or a hasVideo change;
        // the value drives actionNavLivePage.
        if ((dirtyFlags & 0x52L) != 0) {
            if (viewModel != null) {
                // read viewModel.hasVideo
                viewModelHasVideo = viewModel.getHasVideo();
            }
            updateRegistration(1, viewModelHasVideo);

            if (viewModelHasVideo != null) {
                // read viewModel.hasVideo.get()
                viewModelHasVideoGet = viewModelHasVideo.get();
            }
        }
        // The time text read here is bound to tvTime only when a bit in 0x54 is set.
        if ((dirtyFlags & 0x54L) != 0) {
            if (viewModel != null) {
                // read viewModel.time
                viewModelTime = viewModel.getTime();
            }
            updateRegistration(2, viewModelTime);

            if (viewModelTime != null) {
                // read viewModel.time.get()
                viewModelTimeGet = viewModelTime.get();
            }
        }
        // Mask 0x5a also includes the hasVideo bit, because animOrVideo and animAndVideo below
        // combine both flags.
        if ((dirtyFlags & 0x5aL) != 0) {
            if (viewModel != null) {
                // read viewModel.hasAnim
                viewModelHasAnim = viewModel.getHasAnim();
            }
            updateRegistration(3, viewModelHasAnim);

            if (viewModelHasAnim != null) {
                // read viewModel.hasAnim.get()
                viewModelHasAnimGet = viewModelHasAnim.get();
            }
        }

        boolean progressBarVisible = false;
        boolean listVisible = false;
        boolean notStartedVisible = false;
        boolean cornerKickVisible = false;
        boolean cornerScoresVisible = false;
        boolean halfScoresIconVisible = false;
        boolean halfScoresTextVisible = false;
        String halfScoresText = null;
        if ((dirtyFlags & 0x71L) != 0) {
            // Example: sportId 1 while live gives progressBarVisible true and listVisible false.
            // Any other sportId while live gives the reverse, and when the match is not live both
            // are false.
            progressBarVisible = sportId == 1 && viewModelEventUiModelIsLive;
            // An empty or missing score is shown as "0", so a model without a score reads 0 to 0.
            if (TextUtils.isEmpty(awayTeamScore)) {
                awayTeamScore = "0";
            }
            if (TextUtils.isEmpty(homeTeamScore)) {
                homeTeamScore = "0";
            }
            listVisible = viewModelEventUiModelIsLive && sportId != 1;
            // notStartedVisible requires a model to exist, so with no model loaded both
            // llNotStarted and llTeamScores receive false.
            notStartedVisible = hasEventUiModel && !viewModelEventUiModelIsLive;
            // The corner icon and corner text are considered only when a cornerScore pair exists.
            // The text itself comes from cornerScoreText, which has its own "-" fallback.
            if (cornerScore != null && sportName != null) {
                cornerKickVisible = sportName.equals(ivCornerKick.getResources().getString(R.string.text_soccer));
                cornerScoresVisible = sportName.equals(tvCornerScores.getResources().getString(R.string.text_soccer));
            }

            // Guarding the size here keeps get(0) below from running on an empty list.
            int halfScoresSize = halfScores != null ? halfScores.size() : 0;
            boolean halfScoresForText = isSoccerForHalfScoresText && halfScores != null && halfScoresSize > 0;
            boolean halfScoresForIcon = isSoccerForHalfScoresIcon && halfScores != null && halfScoresSize > 0;
            boolean firstHalfScorePresent = false;
            // get(0) cannot fail here, because each flag already requires a non-null list with at
            // least one entry.
            if (halfScoresForText || halfScoresForIcon) {
                firstHalfScorePresent = !TextUtils.isEmpty(halfScores.get(0));
            }
            halfScoresTextVisible = halfScoresForText && firstHalfScorePresent;
            halfScoresIconVisible = halfScoresForIcon && firstHalfScorePresent;

            // "first-second" once both half scores are known
            if (halfScores != null && halfScoresSize > 1) {
                // Example: ["1", "0"] gives "1-0". ["2"] gives "0-0", although
                // halfScoresTextVisible can still be true because the first entry is non-empty. A
                // null list also gives "0-0".
                halfScoresText = halfScores.get(0) + "-" + halfScores.get(1);
            } else {
                halfScoresText = "0-0";
            }
        }

        // the combined anim/video state also depends on hasVideo
        if ((dirtyFlags & 0x5aL) != 0) {
            // hasVideo is read again under 0x5a. When only hasAnim changed (0x8), the 0x52 block
            // was skipped, so viewModelHasVideoGet would still hold false and the combined flags
            // below would ignore the current hasVideo value.
            if (viewModel != null) {
                viewModelHasVideo = viewModel.getHasVideo();
            }
            updateRegistration(1, viewModelHasVideo);
            if (viewModelHasVideo != null) {
                viewModelHasVideoGet = viewModelHasVideo.get();
            }
        }

        // a live match shows its time only when there is one
        boolean timeVisible = false;
        // time is read again under the event bits, because a change only to the event model skips
        // the 0x54 block and leaves viewModelTimeGet null. When the match is not live, timeVisible
        // stays false.
        if ((dirtyFlags & 0x75L) != 0 && viewModelEventUiModelIsLive) {
            if (viewModel != null) {
                viewModelTime = viewModel.getTime();
            }
            updateRegistration(2, viewModelTime);
            if (viewModelTime != null) {
                viewModelTimeGet = viewModelTime.get();
            }
            timeVisible = !TextUtils.isEmpty(viewModelTimeGet);
        }

        boolean animOrVideo = false;
        boolean animAndVideo = false;
        if ((dirtyFlags & 0x5aL) != 0) {
            // Example: hasAnim true and hasVideo false give animOrVideo true and animAndVideo
            // false; when both are true, both results are true.
            animOrVideo = viewModelHasAnimGet || viewModelHasVideoGet;
            animAndVideo = viewModelHasAnimGet && viewModelHasVideoGet;
        }

        // Each write below is guarded by the mask of the bits its value depends on; for example,
        // 0x58 leaves out hasVideo and time, so changes to those leave actionNavAnimPage
        // untouched.
        if ((dirtyFlags & 0x58L) != 0) {
            BindingsKt.setVisibleUnless(this.actionNavAnimPage, viewModelHasAnimGet);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            BindingsKt.setVisibleUnless(this.actionNavLivePage, viewModelHasVideoGet);
        }
        if ((dirtyFlags & 0x71L) != 0) {
            BindingsKt.setVisibleUnless(this.flList, listVisible);
            // Each logo gets its URL, its default drawable and the fixed arguments 16, null and
            // TRUE as passed to ImageViewBindingAdapter.loadImage.
            ImageViewBindingAdapter.loadImage(this.ivAwayTeamLogo, awayTeamLogo, awayTeamLogoDefault, 16, null, Boolean.TRUE);
            BindingsKt.setVisibleUnless(this.ivCornerKick, cornerKickVisible);
            BindingsKt.setVisibleUnless(this.ivHalfScores, halfScoresIconVisible);
            ImageViewBindingAdapter.loadImage(this.ivHomeTeamLogo, homeTeamLogo, homeTeamLogoDefault, 16, null, Boolean.TRUE);
            BindingsKt.setVisibleOrInvisible(this.llNotStarted, notStartedVisible);
            BindingsKt.setVisibleOrInvisible(this.llTeamScores, viewModelEventUiModelIsLive);
            BindingsKt.setVisibleUnless(this.matchProgressBar, progressBarVisible);
            // The progress bar receives the same displayTime string that mboundView20 shows as
            // text.
            BindingAdaptersKt.setMatchTimeProgress(this.matchProgressBar, displayTime);
            TextViewAdapter.bindText(this.mboundView20, displayTime);
            TextViewAdapter.bindText(this.tvAwayTeam, awayTeamName);
            TextViewAdapter.bindText(this.tvAwayTeamRedCards, awayTeamRedCardsText);
            // The card counters set visibility directly on the view, using the GONE or VISIBLE
            // value computed above, rather than going through a binding helper.
            this.tvAwayTeamRedCards.setVisibility(awayTeamRedCardsVisibility);
            TextViewAdapter.bindText(this.tvAwayTeamScore, awayTeamScore);
            TextViewAdapter.bindText(this.tvAwayTeamYellowCards, awayTeamYellowCardsText);
            this.tvAwayTeamYellowCards.setVisibility(awayTeamYellowCardsVisibility);
            BindingsKt.setVisibleUnless(this.tvCornerScores, cornerScoresVisible);
            TextViewAdapter.bindText(this.tvCornerScores, cornerScoreText);
            BindingsKt.setVisibleUnless(this.tvHalfScores, halfScoresTextVisible);
            TextViewAdapter.bindText(this.tvHalfScores, halfScoresText);
            TextViewAdapter.bindText(this.tvHomeTeam, homeTeamName);
            TextViewAdapter.bindText(this.tvHomeTeamRedCards, homeTeamRedCardsText);
            this.tvHomeTeamRedCards.setVisibility(homeTeamRedCardsVisibility);
            TextViewAdapter.bindText(this.tvHomeTeamScore, homeTeamScore);
            TextViewAdapter.bindText(this.tvHomeTeamYellowCards, homeTeamYellowCardsText);
            this.tvHomeTeamYellowCards.setVisibility(homeTeamYellowCardsVisibility);
        }
        if ((dirtyFlags & 0x5aL) != 0) {
            // mboundView22 and mboundView24 depend on both hasAnim and hasVideo, hence the 0x5a
            // mask.
            BindingsKt.setVisibleUnless(this.mboundView22, animAndVideo);
            BindingsKt.bindEnabled(this.mboundView24, animOrVideo);
        }
        if ((dirtyFlags & 0x75L) != 0) {
            // tvTime visibility follows the event bits plus time (0x75), while its text follows
            // only time and full or view-model changes (0x54), so a time change updates both.
            BindingsKt.setVisibleOrInvisible(this.tvTime, timeVisible);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            TextViewAdapter.bindText(this.tvTime, viewModelTimeGet);
        }
    }
}
