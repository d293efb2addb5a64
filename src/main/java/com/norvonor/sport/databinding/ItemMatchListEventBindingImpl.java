/*
 * Binds one event UI model to a match list row: team names, time, scores, card counts, corner and
 * half-time scores, serve markers, the favourite icon and the market count. Setting the model
 * registers it for change callbacks and marks it dirty, and invalidateAll marks a full rebind.
 * executeBindings takes and clears those bits under the lock, reads the model and its score once,
 * and derives texts and visibility flags. Extra local dirty bits record which branch each derived
 * value took, so later steps read only what those branches need before everything is pushed to the
 * views.
 */
package com.norvonor.sport.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.norvonor.sport.ui.pages.UiHelperObject;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;

import java.util.List;

import kotlin.Pair;

public class ItemMatchListEventBindingImpl extends ItemMatchListEventBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no bound values, placed in slots 25 to 32 of the 33-slot
        // bindings array; slots 0 to 24 hold the bound views, with slot 0 being the root
        // container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_markets_count, 25);
        sViewsWithIds.put(R.id.action_signal, 26);
        sViewsWithIds.put(R.id.ll_home_team, 27);
        sViewsWithIds.put(R.id.ll_away_team, 28);
        sViewsWithIds.put(R.id.ll_part_scores, 29);
        sViewsWithIds.put(R.id.event_item_view, 30);
        sViewsWithIds.put(R.id.space, 31);
        sViewsWithIds.put(R.id.dividerLine, 32);
    }
    // views
    @NonNull
    private final android.view.View mboundView13;
    @NonNull
    private final android.widget.HorizontalScrollView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.view.View mboundView8;
    // variables
    private long mDirtyFlags = -1L;

    public ItemMatchListEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 33-element array, one slot per view index
        // used in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ItemMatchListEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects; only the model uses it, in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[32]
            , (com.norvonor.sport.ui.pages.matches.widget.BetTypeItemView) bindings[30]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.view.View) bindings[31]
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
            , (android.widget.TextView) bindings[2]
            );
        // The layout tags only served mapBindings in locating these views, so each bound view has
        // its tag cleared once it is stored.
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
        // Links the root view to this binding instance; invalidateAll then schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind and bit 0x1 means the model changed; executeBindings
                // checks the mask 0x3 for most work. Only 0x2 also reapplies the platform check on
                // the favourite button. The -1 starting value is replaced here with 0x2 alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the 0x1 from setM before executeBindings has
            // run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is accepted; any other id returns false and changes nothing.
        if (BR.m == variableId) {
            setM((EventUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable EventUiModel M) {
        // Registering in slot 0 routes the model's change notifications to onFieldChange with
        // localFieldId 0.
        updateRegistration(0, M);
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        // Schedules executeBindings; the dirty bit set above makes it rebuild the whole row from
        // the new model.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed object, so any other slot returns false and causes
                // no rebind.
                return onChangeM((EventUiModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(EventUiModel M, int fieldId) {
        // Only a whole-object notification marks the row dirty; notifications for a single
        // property return false and leave the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a change that arrives while views are
        // being set marks the row dirty again and gets another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so the whole pass works from one object.
        EventUiModel m = mM;
        String sportName = null;
        boolean displayPartScoreListUi = false;
        EventUiModel.Score score = null;
        Drawable favouriteDrawable = null;
        boolean hasScore = false;
        boolean hasHalfScores = false;
        boolean hasCornerScore = false;
        boolean onServeHome = false;
        boolean onServeAway = false;
        String scoreBoardFirst = null;
        String scoreBoardSecond = null;
        String homeTeamName = null;
        String awayTeamName = null;
        String time = null;
        String moreBetTypeCountText = null;
        boolean hasVideo = false;
        boolean hasAnim = false;
        String teamsTotalScore = null;
        List<String> halfScores = null;
        String scoreGap = null;
        String cornerScoreNonNull = null;
        // sport name compared against the soccer string of tvHalfScores / ivHalfScores
        boolean halfScoresSoccer = false;
        boolean halfScoresIconSoccer = false;
        String awayTeamRedCardsText = null;
        String homeTeamRedCardsText = null;
        String awayTeamYellowCardsText = null;
        String homeTeamYellowCardsText = null;
        boolean awayTeamRedCardsVisible = false;
        boolean homeTeamRedCardsVisible = false;
        boolean awayTeamYellowCardsVisible = false;
        boolean homeTeamYellowCardsVisible = false;

        // Runs on a model change or a full rebind; with neither bit set, none of the values below
        // reach the views.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean favourite = false;
            String moreBetTypeCount = null;

                // With a null model every value keeps its default: null texts, false flags, no
                // score and the outlined favourite icon.
                if (m != null) {
                    // read m.favourite
                    favourite = m.isFavourite();
                    // read m.sportName
                    sportName = m.getSportName();
                    // read m.hasAnim
                    hasAnim = m.hasAnim();
                    // read m.awayTeamName
                    awayTeamName = m.getAwayTeamName();
                    // read m.homeTeamName
                    homeTeamName = m.getHomeTeamName();
                    // read m.score
                    score = m.getScore();
                    // read m.time
                    time = m.time();
                    // read m.moreBetTypeCount
                    moreBetTypeCount = m.getMoreBetTypeCount();
                    // read m.hasVideo
                    hasVideo = m.hasVideo();
                    // read m.displayPartScoreListUi
                    displayPartScoreListUi = m.displayPartScoreListUi();
                }
            dirtyFlags |= favourite ? 0x200L : 0x100L;
            // read m.favourite ? @drawable/ic_favourite : @drawable/ic_favourite_outlined
            favouriteDrawable = AppCompatResources.getDrawable(this.actionFavourite.getContext(),
                    favourite ? R.drawable.ic_favourite : R.drawable.ic_favourite_outlined);
            // A missing score leaves every score-derived value at its default in the block below.
            hasScore = score != null;
            // read String.valueOf(m.moreBetTypeCount)
            moreBetTypeCountText = String.valueOf(moreBetTypeCount);
            // With a score this sets bits 0x800000 and 0x8000000, which gate reading the home and
            // away score strings further down.
            dirtyFlags |= hasScore ? 0x8800000L : 0x4400000L;
            // The sport name must equal the soccer string resource exactly, as resolved through
            // each view's resources; a null name leaves both checks false.
            if (sportName != null) {
                Resources resources = this.ivHalfScores.getResources();
                // read m.sportName.equals(@string/text_soccer)
                halfScoresIconSoccer = sportName.equals(resources.getString(R.string.text_soccer));
                halfScoresSoccer = sportName.equals(this.tvHalfScores.getResources().getString(R.string.text_soccer));
            }
            dirtyFlags |= halfScoresIconSoccer ? 0x2000000L : 0x1000000L;
            dirtyFlags |= halfScoresSoccer ? 0x80000L : 0x40000L;

            int awayTeamRedCards = 0;
            int homeTeamRedCards = 0;
            int awayTeamYellowCards = 0;
            int homeTeamYellowCards = 0;
            int onServe = 0;
            Pair<String, String> scoreBoardPair = null;
            Pair<String, String> cornerScore = null;

                if (score != null) {
                    // read m.score.cornerScoreNonNull("-")
                    cornerScoreNonNull = score.getCornerScoreNonNull("-");
                    // read m.score.awayTeamRedCards
                    awayTeamRedCards = score.getAwayTeamRedCards();
                    // read m.score.homeTeamRedCards
                    homeTeamRedCards = score.getHomeTeamRedCards();
                    // read m.score.scoreBoardPair
                    scoreBoardPair = score.getScoreBoardPair();
                    // read m.score.teamsTotalScore
                    teamsTotalScore = score.getTeamsTotalScore();
                    // read m.score.halfScores
                    halfScores = score.getHalfScores();
                    // read m.score.scoreGap
                    scoreGap = score.getScoreGap();
                    // read m.score.cornerScore
                    cornerScore = score.getCornerScore();
                    // read m.score.onServe
                    onServe = score.getOnServe();
                    // read m.score.awayTeamYellowCards
                    awayTeamYellowCards = score.getAwayTeamYellowCards();
                    // read m.score.homeTeamYellowCards
                    homeTeamYellowCards = score.getHomeTeamYellowCards();
                }

            // Example: 2 red cards gives the text "2" and a true flag; 0 gives "0" with a false
            // flag, and the flag goes to the visibility helper.
            awayTeamRedCardsText = String.valueOf(awayTeamRedCards);
            awayTeamRedCardsVisible = awayTeamRedCards != 0;
            homeTeamRedCardsVisible = homeTeamRedCards != 0;
            homeTeamRedCardsText = String.valueOf(homeTeamRedCards);
            hasHalfScores = halfScores != null;
            hasCornerScore = cornerScore != null;
            // read m.score.onServe == 1
            onServeHome = onServe == 1;
            // read m.score.onServe == 2
            onServeAway = onServe == 2;
            awayTeamYellowCardsVisible = awayTeamYellowCards != 0;
            awayTeamYellowCardsText = String.valueOf(awayTeamYellowCards);
            homeTeamYellowCardsVisible = homeTeamYellowCards != 0;
            homeTeamYellowCardsText = String.valueOf(homeTeamYellowCards);
            // Bit 0x80 gates reading the size of the half-score list.
            dirtyFlags |= hasHalfScores ? 0x80L : 0x40L;
            // 0x28000 sets both 0x8000 and 0x20000, which gate the soccer checks for the corner
            // score text and the corner kick icon.
            dirtyFlags |= hasCornerScore ? 0x28000L : 0x14000L;

                if (scoreBoardPair != null) {
                    // read m.score.scoreBoardPair.getSecond()
                    scoreBoardSecond = scoreBoardPair.getSecond();
                    // read m.score.scoreBoardPair.getFirst()
                    scoreBoardFirst = scoreBoardPair.getFirst();
                }
        }

        String homeTeamScore = null;
        // Bit 0x800000 is set only when a score exists, so the home score is read only from a
        // non-null score.
        if ((dirtyFlags & 0x800000L) != 0 && score != null) {
            // read m.score.homeTeamScore
            homeTeamScore = score.getHomeTeamScore();
        }
        int halfScoresSize = 0;
        boolean hasTwoHalfScores = false;
        if ((dirtyFlags & 0x80L) != 0) {
            if (halfScores != null) {
                // read m.score.halfScores.size()
                halfScoresSize = halfScores.size();
            }
            // Example: a list of two entries gives true, a list of one gives false.
            hasTwoHalfScores = halfScoresSize > 1;
        }
        boolean cornerScoresSoccer = false;
        if ((dirtyFlags & 0x8000L) != 0 && sportName != null) {
            // Same exact match against the soccer string, here through the corner scores view's
            // resources.
            cornerScoresSoccer = sportName.equals(this.tvCornerScores.getResources().getString(R.string.text_soccer));
        }
        String awayTeamScore = null;
        if ((dirtyFlags & 0x8000000L) != 0 && score != null) {
            // read m.score.awayTeamScore
            awayTeamScore = score.getAwayTeamScore();
        }
        boolean cornerKickSoccer = false;
        if ((dirtyFlags & 0x20000L) != 0 && sportName != null) {
            cornerKickSoccer = sportName.equals(this.ivCornerKick.getResources().getString(R.string.text_soccer));
        }

        boolean soccerWithHalfScores = false;
        boolean soccerWithHalfScoresIcon = false;
        if ((dirtyFlags & 0x3L) != 0) {
            soccerWithHalfScores = halfScoresSoccer && hasHalfScores;
            soccerWithHalfScoresIcon = halfScoresIconSoccer && hasHalfScores;
            // Bits 0x2000 and 0x800 together form the mask 0x2800 used to decide whether the half
            // scores can be shown.
            dirtyFlags |= soccerWithHalfScores ? 0x2000L : 0x1000L;
            dirtyFlags |= soccerWithHalfScoresIcon ? 0x800L : 0x400L;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Forces the derived flags to false when their source is missing, so they cannot stay
            // set from a branch that was skipped.
            if (!hasHalfScores) {
                hasTwoHalfScores = false;
            }
            if (!hasCornerScore) {
                cornerScoresSoccer = false;
                cornerKickSoccer = false;
            }
            // scores are shown empty when there is no score
            if (!hasScore) {
                // Without a score both score views receive an empty string rather than null.
                homeTeamScore = "";
                awayTeamScore = "";
            }
            // Bit 0x8 is set only here, so the entries at index 0 and 1 are read only when the
            // list has more than one element.
            dirtyFlags |= hasTwoHalfScores ? 0x8L : 0x4L;
        } else {
            cornerKickSoccer = false;
            awayTeamScore = null;
            homeTeamScore = null;
            cornerScoresSoccer = false;
            hasTwoHalfScores = false;
        }

        String firstHalfScore = null;
        String halfScoresText = null;
        if ((dirtyFlags & 0x8L) != 0) {
            String secondHalfScore = null;
            if (halfScores != null) {
                // Example: entries "1" and "0" give the text "1-0".
                firstHalfScore = halfScores.get(0);
                secondHalfScore = halfScores.get(1);
            }
            // read halfScores[0] + "-" + halfScores[1]
            halfScoresText = firstHalfScore + "-" + secondHalfScore;
        }

        // True when either soccer check passed with half scores present and the list holds at
        // least one entry.
        boolean halfScoresVisible = (dirtyFlags & 0x2800L) != 0
                && (halfScores != null ? halfScores.size() : halfScoresSize) > 0;
        boolean halfScoresIconVisible = false;
        if ((dirtyFlags & 0x3L) != 0) {
            if (!hasTwoHalfScores) {
                // Example: a single entry "2" gives the text "0-0", since both halves are needed
                // to build the pair.
                halfScoresText = "0-0";
            }
            // The icon and the text depend on separate soccer checks, one made through each view's
            // resources.
            halfScoresIconVisible = soccerWithHalfScoresIcon && halfScoresVisible;
            if (!soccerWithHalfScores) {
                halfScoresVisible = false;
            }
            // Bits 0x20 and 0x200000 form the mask 0x200020 that gates the first-entry check
            // below.
            dirtyFlags |= halfScoresIconVisible ? 0x20L : 0x10L;
            dirtyFlags |= halfScoresVisible ? 0x200000L : 0x100000L;
        } else {
            halfScoresText = null;
            halfScoresVisible = false;
            halfScoresIconVisible = false;
        }

        boolean hasFirstHalfScore = false;
        if ((dirtyFlags & 0x200020L) != 0) {
            // get(0) is reached only when one of the visibility flags passed, which needs a list
            // of at least one entry. An empty or null first entry hides both the text and the
            // icon.
            hasFirstHalfScore = !TextUtils.isEmpty(halfScores != null ? halfScores.get(0) : firstHalfScore);
        }

        boolean tvHalfScoresVisible = false;
        boolean ivHalfScoresVisible = false;
        if ((dirtyFlags & 0x3L) != 0) {
            // Both the half-score text and its icon need a non-empty first entry as well as their
            // own soccer and half-score checks.
            tvHalfScoresVisible = halfScoresVisible && hasFirstHalfScore;
            ivHalfScoresVisible = halfScoresIconVisible && hasFirstHalfScore;

            // Every view update in this block reruns on a model change or a full rebind, whether
            // or not its own value changed.
            BindingsKt.setVisibleUnless(this.actionAnimation, hasAnim);
            ImageViewBindingAdapter.setImageDrawable(this.actionFavourite, favouriteDrawable);
            BindingsKt.setVisibleUnless(this.actionLiveStream, hasVideo);
            BindingsKt.setVisibleUnless(this.ivCornerKick, cornerKickSoccer);
            BindingsKt.setVisibleUnless(this.ivHalfScores, ivHalfScoresVisible);
            // The away serve marker uses onServeAway and the home marker at index 8 uses
            // onServeHome; both are false when onServe is neither 1 nor 2.
            BindingsKt.setVisibleUnless(this.mboundView13, onServeAway);
            // The part score scroller goes through a different helper from the other views.
            BindingsKt.setVisibleOrInvisible(this.mboundView20, displayPartScoreListUi);
            // The scoreboard pair's first value goes to this unnamed text view and its second
            // value to tvScoreSencond.
            TextViewAdapter.setText(this.mboundView21, scoreBoardFirst);
            BindingsKt.setVisibleUnless(this.mboundView8, onServeHome);
            TextViewAdapter.setText(this.tvAwayTeam, awayTeamName);
            BindingsKt.setVisibleUnless(this.tvAwayTeamRedCards, awayTeamRedCardsVisible);
            TextViewAdapter.setText(this.tvAwayTeamRedCards, awayTeamRedCardsText);
            TextViewAdapter.setText(this.tvAwayTeamScores, awayTeamScore);
            BindingsKt.setVisibleUnless(this.tvAwayTeamYellowCards, awayTeamYellowCardsVisible);
            TextViewAdapter.setText(this.tvAwayTeamYellowCards, awayTeamYellowCardsText);
            BindingsKt.setVisibleUnless(this.tvCornerScores, cornerScoresSoccer);
            TextViewAdapter.setText(this.tvCornerScores, cornerScoreNonNull);
            BindingsKt.setVisibleUnless(this.tvHalfScores, tvHalfScoresVisible);
            TextViewAdapter.setText(this.tvHalfScores, halfScoresText);
            TextViewAdapter.setText(this.tvHomeTeam, homeTeamName);
            BindingsKt.setVisibleUnless(this.tvHomeTeamRedCards, homeTeamRedCardsVisible);
            TextViewAdapter.setText(this.tvHomeTeamRedCards, homeTeamRedCardsText);
            TextViewAdapter.setText(this.tvHomeTeamScores, homeTeamScore);
            BindingsKt.setVisibleUnless(this.tvHomeTeamYellowCards, homeTeamYellowCardsVisible);
            TextViewAdapter.setText(this.tvHomeTeamYellowCards, homeTeamYellowCardsText);
            TextViewAdapter.setText(this.tvMarketsCount, moreBetTypeCountText);
            TextViewAdapter.setText(this.tvScoreScoregap, scoreGap);
            TextViewAdapter.setText(this.tvScoreSencond, scoreBoardSecond);
            TextViewAdapter.setText(this.tvScoreTeamsTotalScore, teamsTotalScore);
            TextViewAdapter.setText(this.tvTime, time);
        }
        // Only bit 0x2 from invalidateAll reaches this step, so the platform check runs on the
        // first bind and later full rebinds, not on a model change alone.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingsKt.setVisibleUnless(this.actionFavourite, UiHelperObject.INSTANCE.isSupportedPlatform());
        }
    }
}
