/*
 * Binds one EventUiModel to a match-list row: the team names, time, market count, scores, cards,
 * serve markers, half-time and corner scores, the favourite icon and the part-score strip. The
 * layout's views are collected into an index array and handed to the superclass, and the few views
 * without a field there are kept locally. A shared dirty bitmask, read and written under
 * synchronized(this), records what must be redrawn: setM and changes to the observed model set bit
 * 0x1, invalidateAll sets 0x2, and either schedules a rebind. executeBindings takes and clears the
 * mask, reads the model once and derives every text and visibility value. It then writes all of
 * them to the views whenever 0x1 or 0x2 was set.
 */
package com.mt.jxf.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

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

public class HomeItemMatchListEventBindingImpl extends HomeItemMatchListEventBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots for views found by id rather than by binding tag; those
     * seven views land in slots 25 to 31.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_markets_count, 25);
        sViewsWithIds.put(R.id.action_signal, 26);
        sViewsWithIds.put(R.id.ll_home_team, 27);
        sViewsWithIds.put(R.id.ll_away_team, 28);
        sViewsWithIds.put(R.id.ll_part_scores, 29);
        sViewsWithIds.put(R.id.event_item_view, 30);
        sViewsWithIds.put(R.id.space, 31);
    }
    /**
     * Away-team serve marker (slot 13), bound to awayOnServe.
     */
    @NonNull
    private final android.view.View mboundView13;
    /**
     * Part-score strip (slot 20), shown or hidden via displayPartScoreListUi.
     */
    @NonNull
    private final android.widget.HorizontalScrollView mboundView20;
    /**
     * Shows the first value of the score board pair.
     */
    @NonNull
    private final android.widget.TextView mboundView21;
    /**
     * Home-team serve marker (slot 8), bound to homeOnServe.
     */
    @NonNull
    private final android.view.View mboundView8;

    /**
     * Collects the root's bound views into a 32-slot array (indices 0 to 31) and delegates to the
     * private constructor.
     */
    public HomeItemMatchListEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private HomeItemMatchListEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the model, watched as local field id
        // 0 by setM and onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mt.jxf.ui.sport.widget.HomeBetTypeItemView) bindings[30]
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
        // Clearing the tags drops the markers used to find views during mapping, so the tag slots
        // are free for other use.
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
        // Links the binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Sets bit 0x2 and requests a rebind, so the first executeBindings fills every view even
        // before setM is called.
        invalidateAll();
    }

    /**
     * Marks a full refresh with 0x2; this replaces any other pending bits, which is fine because
     * 0x2 alone makes executeBindings redo every 0x3-guarded write plus the favourite visibility.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set, read under the same lock the writers
     * use.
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
     * Accepts only the BR.m id and returns false for any other id so the caller knows the variable
     * was not consumed; a wrong object type for BR.m fails in the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.m == variableId) {
            setM((com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel M) {
        // Registers the new model for change callbacks at local field id 0, which routes its
        // notifications into onFieldChange.
        updateRegistration(0, M);
        this.mM = M;
        synchronized(this) {
            // Bit 0x1 means the model changed; it is enough to rerun every view write in
            // executeBindings, but not the platform check tied to 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        // Schedules executeBindings rather than running it now, so several quick setM calls
        // collapse into one rebind.
        super.requestRebind();
    }

    /**
     * Local field id 0 is the model registered by setM; any other id is not observed and is
     * ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeM((com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel M, int fieldId) {
        // Only a whole-object change (BR._all) marks the row dirty; notifications for single
        // properties return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Derives all view values from mM and writes them. Bits above 0x3 are set only inside this
     * pass to record which branch each condition took, so that values such as the away score or
     * corner-text check are computed only when the branch that needs them is live.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask together means a change arriving during the pass sets fresh
        // bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventUiModel m = mM;
        boolean mFavourite = false;
        String mSportName = null;
        boolean mHasAnim = false;
        String mAwayTeamName = null;
        String mHomeTeamName = null;
        EventUiModel.Score mScore = null;
        String mTime = null;
        String mMoreBetTypeCount = null;
        boolean mHasVideo = false;
        boolean mDisplayPartScoreListUi = false;
        Drawable favouriteDrawable = null;
        boolean hasScore = false;
        String marketsCountText = null;
        boolean isSoccerForHalfIcon = false;
        boolean isSoccerForHalfText = false;
        String cornerScoreText = null;
        int awayTeamRedCards = 0;
        int homeTeamRedCards = 0;
        Pair<String, String> scoreBoardPair = null;
        String teamsTotalScore = null;
        List<String> halfScores = null;
        String scoreGap = null;
        Pair<String, String> cornerScore = null;
        int onServe = 0;
        int awayTeamYellowCards = 0;
        int homeTeamYellowCards = 0;
        String awayRedCardsText = null;
        boolean awayRedCardsVisible = false;
        boolean homeRedCardsVisible = false;
        String homeRedCardsText = null;
        boolean hasHalfScores = false;
        boolean hasCornerScore = false;
        boolean homeOnServe = false;
        boolean awayOnServe = false;
        boolean yellowCardsVisible = false;
        String awayYellowCardsText = null;
        String homeYellowCardsText = null;
        String scoreBoardFirst = null;
        String scoreBoardSecond = null;
        String homeTeamScore = null;
        String awayTeamScore = null;
        int halfScoresSize = 0;
        boolean hasTwoHalfScores = false;
        boolean isSoccerForCornerText = false;
        boolean isSoccerForCornerIcon = false;
        boolean halfTextCandidate = false;
        boolean halfIconCandidate = false;
        String firstHalfScore = null;
        String secondHalfScore = null;
        String halfScoreText = null;
        boolean halfScoresNotEmpty = false;
        boolean halfIconCheck = false;
        boolean halfTextCheck = false;
        boolean firstHalfScoreNotEmpty = false;
        boolean ivHalfScoresVisible = false;
        boolean tvHalfScoresVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model every value keeps its default (null text, false, 0), so the views
            // are cleared rather than left with the previous event.
            if (m != null) {
                mFavourite = m.isFavourite();
                mSportName = m.getSportName();
                mHasAnim = m.hasAnim();
                mAwayTeamName = m.getAwayTeamName();
                mHomeTeamName = m.getHomeTeamName();
                mScore = m.getScore();
                mTime = m.time();
                mMoreBetTypeCount = m.getMoreBetTypeCount();
                mHasVideo = m.hasVideo();
                mDisplayPartScoreListUi = m.displayPartScoreListUi();
            }
            // 0x200 and 0x100 record the favourite branch; no later step reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(mFavourite) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // filled or outlined star depending on m.favourite
            favouriteDrawable = AppCompatResources.getDrawable(actionFavourite.getContext(), mFavourite ? R.drawable.ic_favourite : R.drawable.ic_favourite_outlined);
            // hasScore gates the two team score lookups: 0x800000 enables the home score and
            // 0x8000000 the away score.
            hasScore = mScore != null;
            marketsCountText = String.valueOf(mMoreBetTypeCount);
            if((dirtyFlags & 0x3L) != 0) {
                if(hasScore) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x4000000L;
                }
            }
            // The sport name is compared with the localized R.string.text_soccer text; for
            // example, if that text resolves to "Soccer", a sport name of "Soccer" makes both
            // half-score checks true.
            if (mSportName != null) {
                isSoccerForHalfIcon = mSportName.equals(ivHalfScores.getResources().getString(R.string.text_soccer));
                isSoccerForHalfText = mSportName.equals(tvHalfScores.getResources().getString(R.string.text_soccer));
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(isSoccerForHalfIcon) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(isSoccerForHalfText) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            // Without a score object the card counts and onServe stay 0 and the pair, list and
            // texts stay null.
            if (mScore != null) {
                cornerScoreText = mScore.getCornerScoreNonNull("-");
                awayTeamRedCards = mScore.getAwayTeamRedCards();
                homeTeamRedCards = mScore.getHomeTeamRedCards();
                scoreBoardPair = mScore.getScoreBoardPair();
                teamsTotalScore = mScore.getTeamsTotalScore();
                halfScores = mScore.getHalfScores();
                scoreGap = mScore.getScoreGap();
                cornerScore = mScore.getCornerScore();
                onServe = mScore.getOnServe();
                awayTeamYellowCards = mScore.getAwayTeamYellowCards();
                homeTeamYellowCards = mScore.getHomeTeamYellowCards();
            }
            // Card texts are always set, even "0"; the matching visible flags are true only for
            // non-zero counts, for example 2 red cards gives text "2" and true.
            awayRedCardsText = String.valueOf(awayTeamRedCards);
            awayRedCardsVisible = awayTeamRedCards != 0;
            homeRedCardsVisible = homeTeamRedCards != 0;
            homeRedCardsText = String.valueOf(homeTeamRedCards);
            hasHalfScores = halfScores != null;
            hasCornerScore = cornerScore != null;
            // 1 = home team serves, 2 = away team serves
            homeOnServe = onServe == 1;
            awayOnServe = onServe == 2;
            // The away yellow-card view follows only the away count; the home one is checked
            // directly when its view is written.
            yellowCardsVisible = awayTeamYellowCards != 0;
            awayYellowCardsText = String.valueOf(awayTeamYellowCards);
            homeYellowCardsText = String.valueOf(homeTeamYellowCards);
            // 0x80 enables the half-score size lookup; without a list the size stays 0.
            if((dirtyFlags & 0x3L) != 0) {
                if(hasHalfScores) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // With a corner score present, 0x20000 and 0x8000 enable the soccer checks for the
            // corner icon and the corner text.
            if ((dirtyFlags & 0x3L) != 0) {
                if(hasCornerScore) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x4000L;
                }
            }
            // A null pair leaves both score board texts null.
            if (scoreBoardPair != null) {
                scoreBoardSecond = scoreBoardPair.getSecond();
                scoreBoardFirst = scoreBoardPair.getFirst();
            }
        }
        // Only when a score exists is the home score fetched; otherwise it is set to an empty
        // string further down.
        if ((dirtyFlags & 0x800000L) != 0) {
            if (mScore != null) {
                homeTeamScore = mScore.getHomeTeamScore();
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            if (halfScores != null) {
                halfScoresSize = halfScores.size();
            }
            // For example, a list of ["1","0"] has size 2, so hasTwoHalfScores is true.
            hasTwoHalfScores = halfScoresSize > 1;
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            if (mSportName != null) {
                isSoccerForCornerText = mSportName.equals(tvCornerScores.getResources().getString(R.string.text_soccer));
            }
        }
        if ((dirtyFlags & 0x8000000L) != 0) {
            if (mScore != null) {
                awayTeamScore = mScore.getAwayTeamScore();
            }
        }
        if ((dirtyFlags & 0x20000L) != 0) {
            if (mSportName != null) {
                isSoccerForCornerIcon = mSportName.equals(ivCornerKick.getResources().getString(R.string.text_soccer));
            }
        }
        // A half-score view can only show for soccer with a half-score list present; 0x2000 and
        // 0x800 then enable the size check for the text and the icon.
        if ((dirtyFlags & 0x3L) != 0) {
            halfTextCandidate = isSoccerForHalfText ? hasHalfScores : false;
            halfIconCandidate = isSoccerForHalfIcon ? hasHalfScores : false;
            if ((dirtyFlags & 0x3L) != 0) {
                if(halfTextCandidate) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(halfIconCandidate) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // Each value computed only under a branch bit is forced to its fallback when that branch
        // was off, so nothing stale from an unused branch reaches the views.
        if ((dirtyFlags & 0x3L) != 0) {
            hasTwoHalfScores = hasHalfScores ? hasTwoHalfScores : false;
            isSoccerForCornerText = hasCornerScore ? isSoccerForCornerText : false;
            isSoccerForCornerIcon = hasCornerScore ? isSoccerForCornerIcon : false;
            // Without a score object both score views get an empty string rather than null.
            homeTeamScore = hasScore ? homeTeamScore : "";
            awayTeamScore = hasScore ? awayTeamScore : "";
            if ((dirtyFlags & 0x3L) != 0) {
                if(hasTwoHalfScores) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Reached only when the list has at least two items, so get(0) and get(1) stay in range;
        // ["1","0"] gives "1-0".
        if ((dirtyFlags & 0x8L) != 0) {
            if (halfScores != null) {
                firstHalfScore = halfScores.get(0);
                secondHalfScore = halfScores.get(1);
            }
            halfScoreText = firstHalfScore + "-" + secondHalfScore;
        }
        // 0x2800 is either half candidate bit, so the size is read only when the text or icon
        // could show.
        if ((dirtyFlags & 0x2800L) != 0) {
            if (halfScores != null) {
                halfScoresSize = halfScores.size();
            }
            halfScoresNotEmpty = halfScoresSize > 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // fewer than two half scores fall back to "0-0"
            halfScoreText = hasTwoHalfScores ? halfScoreText : "0-0";
            // Both checks also need a non-empty list; for example soccer with an empty list gives
            // false for both.
            halfIconCheck = halfIconCandidate ? halfScoresNotEmpty : false;
            halfTextCheck = halfTextCandidate ? halfScoresNotEmpty : false;
            if ((dirtyFlags & 0x3L) != 0) {
                if(halfIconCheck) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(halfTextCheck) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        // 0x200020 is either check bit; get(0) is safe here because each check already needs a
        // size of at least 1.
        if ((dirtyFlags & 0x200020L) != 0) {
            if (halfScores != null) {
                firstHalfScore = halfScores.get(0);
            }
            firstHalfScoreNotEmpty = !TextUtils.isEmpty(firstHalfScore);
        }
        // Final half-score visibility also needs a non-empty first entry, so a list of ["", "1"]
        // keeps both the icon and the text off.
        if ((dirtyFlags & 0x3L) != 0) {
            ivHalfScoresVisible = halfIconCheck ? firstHalfScoreNotEmpty : false;
            tvHalfScoresVisible = halfTextCheck ? firstHalfScoreNotEmpty : false;
        }
        // Runs for both model changes and full invalidation; every row view gets its value here,
        // null or default when there is no model.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingsKt.setVisibleUnless(this.actionAnimation, mHasAnim);
            ImageViewBindingAdapter.setImageDrawable(this.actionFavourite, favouriteDrawable);
            BindingsKt.setVisibleUnless(this.actionLiveStream, mHasVideo);
            BindingsKt.setVisibleUnless(this.ivCornerKick, isSoccerForCornerIcon);
            BindingsKt.setVisibleUnless(this.ivHalfScores, ivHalfScoresVisible);
            BindingsKt.setVisibleUnless(this.mboundView13, awayOnServe);
            // Uses a different helper from the other toggles, keyed on displayPartScoreListUi.
            BindingsKt.setVisibleOrInvisible(this.mboundView20, mDisplayPartScoreListUi);
            TextViewBindingAdapter.setText(this.mboundView21, scoreBoardFirst);
            BindingsKt.setVisibleUnless(this.mboundView8, homeOnServe);
            TextViewBindingAdapter.setText(this.tvAwayTeam, mAwayTeamName);
            BindingsKt.setVisibleUnless(this.tvAwayTeamRedCards, awayRedCardsVisible);
            TextViewBindingAdapter.setText(this.tvAwayTeamRedCards, awayRedCardsText);
            TextViewBindingAdapter.setText(this.tvAwayTeamScores, awayTeamScore);
            BindingsKt.setVisibleUnless(this.tvAwayTeamYellowCards, yellowCardsVisible);
            TextViewBindingAdapter.setText(this.tvAwayTeamYellowCards, awayYellowCardsText);
            BindingsKt.setVisibleUnless(this.tvCornerScores, isSoccerForCornerText);
            TextViewBindingAdapter.setText(this.tvCornerScores, cornerScoreText);
            BindingsKt.setVisibleUnless(this.tvHalfScores, tvHalfScoresVisible);
            TextViewBindingAdapter.setText(this.tvHalfScores, halfScoreText);
            TextViewBindingAdapter.setText(this.tvHomeTeam, mHomeTeamName);
            BindingsKt.setVisibleUnless(this.tvHomeTeamRedCards, homeRedCardsVisible);
            TextViewBindingAdapter.setText(this.tvHomeTeamRedCards, homeRedCardsText);
            TextViewBindingAdapter.setText(this.tvHomeTeamScores, homeTeamScore);
            BindingsKt.setVisibleUnless(this.tvHomeTeamYellowCards, homeTeamYellowCards != 0);
            TextViewBindingAdapter.setText(this.tvHomeTeamYellowCards, homeYellowCardsText);
            TextViewBindingAdapter.setText(this.tvMarketsCount, marketsCountText);
            TextViewBindingAdapter.setText(this.tvScoreScoregap, scoreGap);
            TextViewBindingAdapter.setText(this.tvScoreSencond, scoreBoardSecond);
            TextViewBindingAdapter.setText(this.tvScoreTeamsTotalScore, teamsTotalScore);
            TextViewBindingAdapter.setText(this.tvTime, mTime);
        }
        // Only a full invalidate (0x2) re-evaluates the platform check; setM alone leaves this
        // visibility unchanged.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingsKt.setVisibleUnless(this.actionFavourite, UiHelperObject.INSTANCE.isSupportedPlatform());
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2 before any
     * binding runs, and all later reads and writes take the lock on this.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
