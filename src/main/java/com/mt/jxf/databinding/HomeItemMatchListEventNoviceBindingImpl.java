/*
 * Binds one EventUiModel to a match list row: team names, scores, card counts, serve markers,
 * corner and half-time scores, and the favourite, animation and live-stream icons. Setting the
 * model through setM or setVariable, or an all-fields change reported by the model, sets flag 0x1,
 * and invalidateAll sets 0x2; both then request a rebind. executeBindings takes a snapshot of
 * those flags under the object's lock and clears them. It then derives every display value from
 * the model and its Score and writes them to the views. Extra bits it ORs into its local copy of
 * the flags only choose which later values get read.
 */
package com.mt.jxf.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.pages.UiHelperObject;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;
import com.mt.jxf.BR;
import com.mt.jxf.R;

import java.util.List;

import kotlin.Pair;

/**
 * Keeps the four views that have no public field in the parent binding, plus a lock-guarded set of
 * pending-work bits; every other view reaches the superclass through the constructor.
 */
public class HomeItemMatchListEventNoviceBindingImpl extends HomeItemMatchListEventNoviceBinding {

    /**
     * No included layouts, so mapBindings resolves only this layout's own views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These views carry an id but no binding expression, and mapBindings stores them at
        // indices 25 to 30; indices 0 to 24 hold the views this class writes to.
        sViewsWithIds.put(R.id.ll_markets_count, 25);
        sViewsWithIds.put(R.id.action_signal, 26);
        sViewsWithIds.put(R.id.ll_home_team, 27);
        sViewsWithIds.put(R.id.ll_part_scores, 28);
        sViewsWithIds.put(R.id.event_item_view_novice, 29);
        sViewsWithIds.put(R.id.divider_line, 30);
    }

    // views
    @NonNull
    private final android.view.View mboundView13;
    /**
     * mboundView13 and mboundView8 are the away and home serve markers, driven by onServe 2 and 1;
     * mboundView20 is the part-score strip and mboundView21 shows the first scoreboard value.
     */
    @NonNull
    private final android.widget.HorizontalScrollView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.view.View mboundView8;

    /**
     * mapBindings collects 31 views, indices 0 to 30, from root before the private constructor
     * assigns them.
     */
    public HomeItemMatchListEventNoviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private HomeItemMatchListEventNoviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the number of observed local fields, slot 0 being the EventUiModel registered
        // in setM; each array index must match the slot mapBindings used for that view.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[26]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.view.View) bindings[30]
                , (com.mt.jxf.ui.sport.widget.HomeBetTypeItemViewVioce) bindings[29]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.LinearLayout) bindings[25]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[2]);
        // Clears the tag each bound view carried for mapBindings before the first bind.
        this.actionAnimation.setTag(null);
        this.actionFavourite.setTag(null);
        this.actionLiveStream.setTag(null);
        this.container.setTag(null);
        this.ivCornerKick.setTag(null);
        this.ivHalfScores.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView20 = (android.widget.HorizontalScrollView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.tvAwayTeam.setTag(null);
        this.tvAwayTeamRedCards.setTag(null);
        this.tvAwayTeamScores.setTag(null);
        this.tvAwayTeamYellowCards.setTag(null);
        this.tvCornerScores.setTag(null);
        this.tvHalfScores.setTag(null);
        this.tvHomeTeam.setTag(null);
        this.tvHomeTeamRedCards.setTag(null);
        this.tvHomeTeamScores.setTag(null);
        this.tvHomeTeamYellowCards.setTag(null);
        this.tvMarketsCount.setTag(null);
        this.tvScoreScoregap.setTag(null);
        this.tvScoreSencond.setTag(null);
        this.tvScoreTeamsTotalScore.setTag(null);
        this.tvTime.setTag(null);
        // Stores this binding on the root view.
        setRootTag(root);
        // Sets flag 0x2 so the first executeBindings fills every view and also sets the favourite
        // icon's visibility, which only that flag triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped; 0x2 alone still makes
            // executeBindings recompute everything the model feeds.
            mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that setM, onChangeM and executeBindings use, so a flag
            // set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the m variable is accepted; any other id returns false, telling the caller this
        // layout does not declare it.
        if (BR.m == variableId) {
            setM((com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setM(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel M) {
        // Moves the observer in local slot 0 from the previous model to the new one, so later
        // change notifications reach onFieldChange.
        updateRegistration(0, M);
        this.mM = M;
        synchronized (this) {
            // OR keeps any pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's own m property.
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observed field, so any other slot falls through to false.
                return onChangeM((com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeM(com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel M, int fieldId) {
        // Only a change to the whole model marks it dirty; a change to a single property returns
        // false and leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and reset happen in one locked step, so a setM arriving while the views
            // are written sets fresh flags for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read after the lock is released, so a model swapped in meanwhile may be
        // bound now and again on the next pass.
        EventUiModel m = this.mM;
        String sportName;
        boolean displayPartScoreListUi;
        EventUiModel.Score score;
        Drawable favouriteDrawable;
        int hasScore;
        int hasHalfScores;
        int hasCornerScore;
        boolean awayOnServe;
        String scoreBoardFirst;
        String homeTeamName;
        String time;
        String moreBetTypeCountText;
        boolean hasVideo;
        boolean hasAwayTeamRedCards;
        String homeTeamRedCardsText;
        String teamsTotalScore;
        List<String> halfScores;
        String scoreGap;
        String awayTeamYellowCardsText;
        String homeTeamYellowCardsText;
        boolean hasHomeTeamRedCards;
        boolean homeOnServe;
        boolean hasHomeTeamYellowCards;
        String scoreBoardSecond;
        String cornerScoreNonNull;
        boolean isSoccerForHalfScoresText;
        boolean hasAnim;
        boolean isSoccerForHalfScoresIcon;
        String awayTeamName;
        String awayTeamRedCardsText;
        boolean hasAwayTeamYellowCards;
        // Bit 0x1 or 0x2 means every model-derived value is recomputed; with neither set, all of
        // them keep empty defaults and the view writes below are skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean favourite;
            String moreBetTypeCount;
            // A null model yields nulls and false throughout, so the views are cleared rather than
            // left showing the previous event.
            if (m != null) {
                favourite = m.isFavourite();
                sportName = m.getSportName();
                hasAnim = m.hasAnim();
                awayTeamName = m.getAwayTeamName();
                homeTeamName = m.getHomeTeamName();
                score = m.getScore();
                time = m.time();
                moreBetTypeCount = m.getMoreBetTypeCount();
                hasVideo = m.hasVideo();
                displayPartScoreListUi = m.displayPartScoreListUi();
            } else {
                displayPartScoreListUi = false;
                score = null;
                favourite = false;
                sportName = null;
                hasAnim = false;
                awayTeamName = null;
                homeTeamName = null;
                time = null;
                moreBetTypeCount = null;
                hasVideo = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // These bits only record which branch was taken; 0x200 and 0x100 are not tested
                // later in this method.
                dirtyFlags |= favourite ? 0x200L : 0x100L;
            }
            // Resolved through AppCompatResources on the favourite button's own context, so the
            // icon follows that view's theme.
            favouriteDrawable = AppCompatResources.getDrawable(actionFavourite.getContext(),
                    favourite ? R.drawable.ic_favourite : R.drawable.ic_favourite_outlined);
            // Below, a present Score sets bits 0x800000 and 0x8000000, so the home and away scores
            // are read only when a Score exists.
            hasScore = score != null ? 1 : 0;
            // String.valueOf turns a null count into the text "null" rather than an empty string.
            moreBetTypeCountText = String.valueOf(moreBetTypeCount);
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasScore != 0 ? 0x8800000L : 0x4400000L;
            }
            if (sportName != null) {
                // Both comparisons load the text_soccer string resource, each through a different
                // view, and compare it to the model's sport name; a null sport name makes both
                // false.
                isSoccerForHalfScoresIcon = sportName.equals(ivHalfScores.getResources().getString(R.string.text_soccer));
                isSoccerForHalfScoresText = sportName.equals(tvHalfScores.getResources().getString(R.string.text_soccer));
            } else {
                isSoccerForHalfScoresText = false;
                isSoccerForHalfScoresIcon = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= isSoccerForHalfScoresIcon ? 0x2000000L : 0x1000000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= isSoccerForHalfScoresText ? 0x80000L : 0x40000L;
            }
            int awayTeamRedCards;
            int homeTeamRedCards;
            int awayTeamYellowCards;
            int homeTeamYellowCards;
            Pair<String, String> scoreBoardPair;
            int onServe;
            Pair<String, String> cornerScore;
            if (score != null) {
                // "-" is the fallback passed to getCornerScoreNonNull.
                cornerScoreNonNull = score.getCornerScoreNonNull("-");
                awayTeamRedCards = score.getAwayTeamRedCards();
                homeTeamRedCards = score.getHomeTeamRedCards();
                scoreBoardPair = score.getScoreBoardPair();
                teamsTotalScore = score.getTeamsTotalScore();
                halfScores = score.getHalfScores();
                scoreGap = score.getScoreGap();
                cornerScore = score.getCornerScore();
                onServe = score.getOnServe();
                awayTeamYellowCards = score.getAwayTeamYellowCards();
                homeTeamYellowCards = score.getHomeTeamYellowCards();
            } else {
                // Without a Score every count is 0 and every text null, so the card badges and
                // serve markers are driven by false.
                onServe = 0;
                scoreBoardPair = null;
                cornerScoreNonNull = null;
                awayTeamRedCards = 0;
                homeTeamRedCards = 0;
                teamsTotalScore = null;
                halfScores = null;
                scoreGap = null;
                cornerScore = null;
                awayTeamYellowCards = 0;
                homeTeamYellowCards = 0;
            }
            // Counts become plain decimal text; for example, 2 red cards gives "2". The matching
            // has flags are true only for nonzero counts.
            awayTeamRedCardsText = String.valueOf(awayTeamRedCards);
            hasAwayTeamRedCards = awayTeamRedCards != 0;
            hasHomeTeamRedCards = homeTeamRedCards != 0;
            homeTeamRedCardsText = String.valueOf(homeTeamRedCards);
            // An empty list still counts as present here; the size checks further down handle that
            // case.
            hasHalfScores = halfScores != null ? 1 : 0;
            hasCornerScore = cornerScore != null ? 1 : 0;
            // onServe 1 marks the home side and 2 the away side; any other value shows neither
            // marker.
            homeOnServe = onServe == 1;
            awayOnServe = onServe == 2;
            hasAwayTeamYellowCards = awayTeamYellowCards != 0;
            awayTeamYellowCardsText = String.valueOf(awayTeamYellowCards);
            hasHomeTeamYellowCards = homeTeamYellowCards != 0;
            homeTeamYellowCardsText = String.valueOf(homeTeamYellowCards);
            if ((dirtyFlags & 0x3L) != 0) {
                // 0x80 gates reading the list size below.
                dirtyFlags |= hasHalfScores != 0 ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // 0x28000 sets both 0x20000 and 0x8000, which enable the corner-kick icon and
                // corner score checks when a corner score exists.
                dirtyFlags |= hasCornerScore != 0 ? 0x28000L : 0x14000L;
            }
            // The first value goes to mboundView21 and the second to tvScoreSencond.
            if (scoreBoardPair != null) {
                scoreBoardSecond = scoreBoardPair.getSecond();
                scoreBoardFirst = scoreBoardPair.getFirst();
            } else {
                scoreBoardFirst = null;
                scoreBoardSecond = null;
            }
        } else {
            // With no model-related flag set, every value defaults so nothing below reads stale
            // data, and the view writes are skipped.
            displayPartScoreListUi = false;
            awayOnServe = false;
            scoreBoardFirst = null;
            halfScores = null;
            homeOnServe = false;
            favouriteDrawable = null;
            hasAnim = false;
            awayTeamName = null;
            hasAwayTeamYellowCards = false;
            score = null;
            awayTeamRedCardsText = null;
            hasScore = 0;
            sportName = null;
            isSoccerForHalfScoresText = false;
            isSoccerForHalfScoresIcon = false;
            scoreGap = null;
            cornerScoreNonNull = null;
            awayTeamYellowCardsText = null;
            hasCornerScore = 0;
            hasHalfScores = 0;
            homeTeamName = null;
            time = null;
            moreBetTypeCountText = null;
            hasVideo = false;
            hasAwayTeamRedCards = false;
            homeTeamRedCardsText = null;
            teamsTotalScore = null;
            homeTeamYellowCardsText = null;
            hasHomeTeamRedCards = false;
            hasHomeTeamYellowCards = false;
            scoreBoardSecond = null;
        }
        // Read only when a Score exists (bit 0x800000); otherwise it is null here and replaced by
        // "" below.
        String homeTeamScore = (dirtyFlags & 0x800000L) != 0 && score != null ? score.getHomeTeamScore() : null;
        int halfScoresSize;
        int hasTwoHalfScores;
        // Example: halfScores ["1","0"] gives size 2 and hasTwoHalfScores 1, while ["2"] gives 0.
        if ((dirtyFlags & 0x80L) != 0) {
            if (halfScores != null) {
                halfScoresSize = halfScores.size();
            } else {
                halfScoresSize = 0;
            }
            hasTwoHalfScores = halfScoresSize > 1 ? 1 : 0;
        } else {
            halfScoresSize = 0;
            hasTwoHalfScores = 0;
        }
        boolean showCornerScores;
        // The corner checks repeat the soccer comparison, but only when a corner score exists
        // (bits 0x8000 and 0x20000).
        if ((dirtyFlags & 0x8000L) != 0 && sportName != null) {
            showCornerScores = sportName.equals(tvCornerScores.getResources().getString(R.string.text_soccer));
        } else {
            showCornerScores = false;
        }
        String awayTeamScore;
        if ((dirtyFlags & 0x8000000L) != 0 && score != null) {
            awayTeamScore = score.getAwayTeamScore();
        } else {
            awayTeamScore = null;
        }
        boolean showCornerKick;
        if ((dirtyFlags & 0x20000L) != 0 && sportName != null) {
            showCornerKick = sportName.equals(ivCornerKick.getResources().getString(R.string.text_soccer));
        } else {
            showCornerKick = false;
        }
        int showHalfScoresText;
        int showHalfScoresIcon;
        // Half-score text and icon pass this gate only for soccer with a non-null list.
        if ((dirtyFlags & 0x3L) != 0) {
            showHalfScoresText = isSoccerForHalfScoresText ? hasHalfScores : 0;
            showHalfScoresIcon = isSoccerForHalfScoresIcon ? hasHalfScores : 0;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= showHalfScoresText != 0 ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= showHalfScoresIcon != 0 ? 0x800L : 0x400L;
            }
        } else {
            showHalfScoresText = 0;
            showHalfScoresIcon = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Re-applies the gates: without half scores or corner scores these stay off, and
            // without a Score the two score texts become empty strings instead of null.
            if (hasHalfScores == 0) {
                hasTwoHalfScores = 0;
            }
            if (hasCornerScore == 0) {
                showCornerScores = false;
            }
            if (hasCornerScore == 0) {
                showCornerKick = false;
            }
            if (hasScore == 0) {
                homeTeamScore = "";
            }
            if (hasScore == 0) {
                awayTeamScore = "";
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasTwoHalfScores != 0 ? 0x8L : 0x4L;
            }
        } else {
            showCornerKick = false;
            awayTeamScore = null;
            homeTeamScore = null;
            showCornerScores = false;
            hasTwoHalfScores = 0;
        }
        String halfScoresText;
        String firstHalfScore;
        // Bit 0x8 means at least two entries, so get(0) and get(1) are within bounds; for
        // ["1","0"] the text is "1-0".
        if ((dirtyFlags & 0x8L) != 0) {
            String secondHalfScore;
            if (halfScores != null) {
                firstHalfScore = halfScores.get(0);
                secondHalfScore = halfScores.get(1);
            } else {
                firstHalfScore = null;
                secondHalfScore = null;
            }
            halfScoresText = firstHalfScore + "-" + secondHalfScore;
        } else {
            halfScoresText = null;
            firstHalfScore = null;
        }
        int hasAnyHalfScore;
        // Nonzero only when the text or icon gate passed (bits 0x2000 or 0x800) and the list has
        // at least one entry.
        if ((dirtyFlags & 0x2800L) != 0 && (halfScores != null ? halfScores.size() : halfScoresSize) > 0) {
            hasAnyHalfScore = 1;
        } else {
            hasAnyHalfScore = 0;
        }
        int halfScoresIconCandidate;
        if ((dirtyFlags & 0x3L) != 0) {
            // With fewer than two entries the half-score text falls back to "0-0", so ["2"] shows
            // "0-0".
            if (hasTwoHalfScores == 0) {
                halfScoresText = "0-0";
            }
            // The icon candidate needs the icon gate plus a non-empty list; hasAnyHalfScore is
            // then narrowed to the text gate alone.
            halfScoresIconCandidate = showHalfScoresIcon != 0 ? hasAnyHalfScore : 0;
            if (showHalfScoresText == 0) {
                hasAnyHalfScore = 0;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= halfScoresIconCandidate != 0 ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasAnyHalfScore != 0 ? 0x200000L : 0x100000L;
            }
        } else {
            halfScoresText = null;
            hasAnyHalfScore = 0;
            halfScoresIconCandidate = 0;
        }
        boolean showHalfScoresTextView;
        boolean hasFirstHalfScore;
        if ((dirtyFlags & 0x200020L) != 0) {
            showHalfScoresTextView = false;
            // halfScores is non-null and non-empty whenever bit 0x20 or 0x200000 is set, since
            // both require size above zero, so get(0) is within bounds.
            hasFirstHalfScore = !TextUtils.isEmpty(halfScores != null ? halfScores.get(0) : firstHalfScore);
        } else {
            showHalfScoresTextView = false;
            hasFirstHalfScore = false;
        }
        boolean showHalfScoresIconView;
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views also need a non-empty first entry: for ["", "1"] on a soccer event, both
            // stay hidden.
            showHalfScoresIconView = halfScoresIconCandidate != 0 ? hasFirstHalfScore : false;
            if (hasAnyHalfScore != 0) {
                showHalfScoresTextView = hasFirstHalfScore;
            }
        } else {
            showHalfScoresIconView = false;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // All view writes happen only after a model change or a full invalidation; a pass with
            // neither leaves the views untouched.
            BindingsKt.setVisibleUnless(this.actionAnimation, hasAnim);
            ImageViewBindingAdapter.setImageDrawable(this.actionFavourite, favouriteDrawable);
            BindingsKt.setVisibleUnless(this.actionLiveStream, hasVideo);
            BindingsKt.setVisibleUnless(this.ivCornerKick, showCornerKick);
            BindingsKt.setVisibleUnless(this.ivHalfScores, showHalfScoresIconView);
            BindingsKt.setVisibleUnless(this.mboundView13, awayOnServe);
            // The part-score strip goes through setVisibleOrInvisible, unlike the other toggles,
            // which use setVisibleUnless.
            BindingsKt.setVisibleOrInvisible(this.mboundView20, displayPartScoreListUi);
            TextViewBindingAdapter.setText(this.mboundView21, scoreBoardFirst);
            BindingsKt.setVisibleUnless(this.mboundView8, homeOnServe);
            TextViewBindingAdapter.setText(this.tvAwayTeam, awayTeamName);
            BindingsKt.setVisibleUnless(this.tvAwayTeamRedCards, hasAwayTeamRedCards);
            TextViewBindingAdapter.setText(this.tvAwayTeamRedCards, awayTeamRedCardsText);
            TextViewBindingAdapter.setText(this.tvAwayTeamScores, awayTeamScore);
            BindingsKt.setVisibleUnless(this.tvAwayTeamYellowCards, hasAwayTeamYellowCards);
            TextViewBindingAdapter.setText(this.tvAwayTeamYellowCards, awayTeamYellowCardsText);
            BindingsKt.setVisibleUnless(this.tvCornerScores, showCornerScores);
            TextViewBindingAdapter.setText(this.tvCornerScores, cornerScoreNonNull);
            BindingsKt.setVisibleUnless(this.tvHalfScores, showHalfScoresTextView);
            TextViewBindingAdapter.setText(this.tvHalfScores, halfScoresText);
            TextViewBindingAdapter.setText(this.tvHomeTeam, homeTeamName);
            BindingsKt.setVisibleUnless(this.tvHomeTeamRedCards, hasHomeTeamRedCards);
            TextViewBindingAdapter.setText(this.tvHomeTeamRedCards, homeTeamRedCardsText);
            TextViewBindingAdapter.setText(this.tvHomeTeamScores, homeTeamScore);
            BindingsKt.setVisibleUnless(this.tvHomeTeamYellowCards, hasHomeTeamYellowCards);
            TextViewBindingAdapter.setText(this.tvHomeTeamYellowCards, homeTeamYellowCardsText);
            TextViewBindingAdapter.setText(this.tvMarketsCount, moreBetTypeCountText);
            TextViewBindingAdapter.setText(this.tvScoreScoregap, scoreGap);
            TextViewBindingAdapter.setText(this.tvScoreSencond, scoreBoardSecond);
            TextViewBindingAdapter.setText(this.tvScoreTeamsTotalScore, teamsTotalScore);
            TextViewBindingAdapter.setText(this.tvTime, time);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The favourite icon's visibility depends only on isSupportedPlatform, so it is set on
            // invalidateAll and not when the model changes.
            BindingsKt.setVisibleUnless(this.actionFavourite, UiHelperObject.INSTANCE.isSupportedPlatform());
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
