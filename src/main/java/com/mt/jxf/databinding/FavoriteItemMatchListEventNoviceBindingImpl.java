/*
 * Binds an EventUiModel to a favourite-list match row, filling team names, scores, cards, corner
 * and half-time scores, time, market count and icon visibility. The constructor collects the
 * layout's views, clears their tags and calls invalidateAll. setM stores the model, registers it
 * as observed field 0 and requests a rebind. All of these share the mDirtyFlags bit set: setM and
 * onChangeM mark bit 0x1 and invalidateAll marks 0x2. executeBindings reads and clears that set
 * under the lock, derives every view value, and writes to the views only when 0x1 or 0x2 was set.
 */
package com.mt.jxf.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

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
 * Besides the model held in mM, the only mutable state is mDirtyFlags, and every read or write of
 * it happens while synchronized on this binding.
 */
public class FavoriteItemMatchListEventNoviceBindingImpl extends FavoriteItemMatchListEventNoviceBinding {

    /**
     * With no included layouts, mapBindings is given null here and resolves only plain views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Gives the views with ids but no bound values the fixed slots 25 to 30 in the bindings
        // array, so the constructor can hand them to the superclass at those indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_markets_count, 25);
        sViewsWithIds.put(R.id.action_signal, 26);
        sViewsWithIds.put(R.id.ll_home_team, 27);
        sViewsWithIds.put(R.id.ll_part_scores, 28);
        sViewsWithIds.put(R.id.event_item_view_novice, 29);
        sViewsWithIds.put(R.id.divider_line, 30);
    }

    // views
    @NonNull
    private final View mboundView13;
    @NonNull
    private final HorizontalScrollView mboundView20;
    @NonNull
    private final TextView mboundView21;
    @NonNull
    private final View mboundView8;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the set to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FavoriteItemMatchListEventNoviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root into a 31-slot array, and the private
        // constructor reads that array by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private FavoriteItemMatchListEventNoviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only one observable, the model registered as field 0 in
        // setM, is tracked. The array slots passed here must line up with the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 1, (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[26], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.view.View) bindings[30], (com.mt.jxf.ui.favorite.FavoriteBetTypeItemViewVioce) bindings[29]
                , (android.widget.ImageView) bindings[18], (android.widget.ImageView) bindings[16], (android.widget.LinearLayout) bindings[27]
                , (android.widget.LinearLayout) bindings[25], (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
                , (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[22], (android.widget.TextView) bindings[24], (android.widget.TextView) bindings[2]);
        // Clearing the tags after mapping leaves each view without the layout's binding tag, so
        // only the root tag links the tree to this binding.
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
        // Tags the root with this binding so that a later bind on the same view can find it
        // instead of mapping again.
        setRootTag(root);
        // Schedules the first full pass, which also runs the favourite-button platform check that
        // is gated on bit 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are replaced by 0x2. Because 0x2 lies
            // inside the 0x3 mask, the whole model block still runs on the next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only bits 0x1 and 0x2 are ever written to this field. The higher bits are set on
            // executeBindings' local copy.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.m is accepted. Any other id returns false, so callers can tell that the variable
        // does not belong to this layout.
        if (BR.m == variableId) {
            setM((com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setM(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel M) {
        // Registering before assigning moves change listening from the previous model to the new
        // one under local field id 0, which onFieldChange routes back to onChangeM.
        updateRegistration(0, M);
        this.mM = M;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        // requestRebind schedules executeBindings, so several setM calls before the next frame
        // collapse into one pass over the views.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Field 0 is the only local field. Any other id falls through and returns false,
                // so no rebind is triggered.
                return onChangeM((com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeM(com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel EventUiModel, int fieldId) {
        // Only a whole-object change, BR._all, marks the model dirty. Notifications for a single
        // property return false and leave the views as they are.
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
        long dirtyFlags;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits, and requestRebind then schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EventUiModel model = mM;
        // Nonzero when either setM or a model change (0x1) or invalidateAll (0x2) is pending.
        long modelDirty = dirtyFlags & 0x3L;
        String sportName;
        boolean displayPartScoreListUi;
        EventUiModel.Score score;
        Drawable favouriteDrawable;
        boolean hasScore;
        boolean hasHalfScores;
        boolean hasCornerScore;
        boolean onServeAway;
        String scoreFirst;
        String homeTeamName;
        String time;
        String moreBetTypeCountText;
        boolean hasVideo;
        String homeTeamRedCardsText;
        String teamsTotalScore;
        List<String> halfScores;
        String scoreGap;
        String awayTeamYellowCardsText;
        boolean hasHomeTeamRedCards;
        boolean onServeHome;
        String scoreSecond;
        String cornerScoreText;
        boolean tvHalfScoresSoccer;
        boolean hasAnim;
        boolean ivHalfScoresSoccer;
        String awayTeamName;
        boolean hasAwayTeamYellowCards;
        boolean hasAwayTeamRedCards;
        String awayTeamRedCardsText;
        boolean hasHomeTeamYellowCards;
        String homeTeamYellowCardsText;
        if (modelDirty != 0L) {
            boolean favourite;
            String moreBetTypeCount;
            if (model != null) {
                favourite = model.isFavourite();
                sportName = model.getSportName();
                hasAnim = model.hasAnim();
                awayTeamName = model.getAwayTeamName();
                homeTeamName = model.getHomeTeamName();
                score = model.getScore();
                time = model.time();
                moreBetTypeCount = model.getMoreBetTypeCount();
                hasVideo = model.hasVideo();
                displayPartScoreListUi = model.displayPartScoreListUi();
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
            if (modelDirty != 0L) {
                dirtyFlags |= favourite ? 0x200L : 0x100L;
            }
            // The favourite state picks between the filled and outlined icon, resolved with
            // actionFavourite's context so the theme applies.
            favouriteDrawable = AppCompatResources.getDrawable(actionFavourite.getContext(),
                    favourite ? R.drawable.ic_favourite : R.drawable.ic_favourite_outlined);
            hasScore = score != null;
            moreBetTypeCountText = String.valueOf(moreBetTypeCount);
            if ((dirtyFlags & 0x3L) != 0L) {
                // Bits above 0x3 exist only in the local copy and choose which later lookups run.
                // With a score present, 0x8800000 sets both 0x800000 and 0x8000000, so the home
                // and away scores are read. Without one, both end up as empty strings.
                dirtyFlags |= hasScore ? 0x8800000L : 0x4400000L;
            }
            if (sportName != null) {
                // Compares against the localized text_soccer string with case-sensitive equals, so
                // a null or any other sport name gives false.
                ivHalfScoresSoccer = sportName.equals(ivHalfScores.getResources().getString(R.string.text_soccer));
                tvHalfScoresSoccer = sportName.equals(tvHalfScores.getResources().getString(R.string.text_soccer));
            } else {
                tvHalfScoresSoccer = false;
                ivHalfScoresSoccer = false;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= ivHalfScoresSoccer ? 0x2000000L : 0x1000000L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= tvHalfScoresSoccer ? 0x80000L : 0x40000L;
            }
            int awayTeamRedCards;
            int homeTeamRedCards;
            int awayTeamYellowCards;
            int homeTeamYellowCards;
            Pair<String, String> scoreBoardPair;
            int onServe;
            Pair<String, String> cornerScore;
            if (score != null) {
                cornerScoreText = score.getCornerScoreNonNull("-");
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
                // Without a score, the four card counts become 0 and all score texts and pairs
                // become null, so every card flag below is false.
                onServe = 0;
                scoreBoardPair = null;
                cornerScoreText = null;
                awayTeamRedCards = 0;
                homeTeamRedCards = 0;
                teamsTotalScore = null;
                halfScores = null;
                scoreGap = null;
                cornerScore = null;
                awayTeamYellowCards = 0;
                homeTeamYellowCards = 0;
            }
            // Each count is shown as its decimal text, for example 2 becomes "2". A count of 0
            // clears its visibility flag.
            awayTeamRedCardsText = String.valueOf(awayTeamRedCards);
            hasAwayTeamRedCards = awayTeamRedCards != 0;
            hasHomeTeamRedCards = homeTeamRedCards != 0;
            homeTeamRedCardsText = String.valueOf(homeTeamRedCards);
            hasHalfScores = halfScores != null;
            hasCornerScore = cornerScore != null;
            // An onServe value of 1 marks home, 2 marks away, and any other value, including the 0
            // used when there is no score, marks neither.
            onServeHome = onServe == 1;
            onServeAway = onServe == 2;
            hasAwayTeamYellowCards = awayTeamYellowCards != 0;
            awayTeamYellowCardsText = String.valueOf(awayTeamYellowCards);
            hasHomeTeamYellowCards = homeTeamYellowCards != 0;
            homeTeamYellowCardsText = String.valueOf(homeTeamYellowCards);
            if ((dirtyFlags & 0x3L) != 0L) {
                if (hasHalfScores) {
                    // Bit 0x80 allows the half-score list size to be read further down.
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                // 0x28000 carries 0x20000 and 0x8000, which let the corner-kick icon and
                // corner-score soccer checks run. Without a corner score, both checks stay false.
                dirtyFlags |= hasCornerScore ? 0x28000L : 0x14000L;
            }
            if (scoreBoardPair != null) {
                scoreSecond = scoreBoardPair.getSecond();
                scoreFirst = scoreBoardPair.getFirst();
            } else {
                scoreFirst = null;
                scoreSecond = null;
            }
        } else {
            displayPartScoreListUi = false;
            onServeAway = false;
            scoreFirst = null;
            halfScores = null;
            onServeHome = false;
            favouriteDrawable = null;
            hasAnim = false;
            awayTeamName = null;
            hasAwayTeamYellowCards = false;
            hasHomeTeamYellowCards = false;
            homeTeamYellowCardsText = null;
            score = null;
            awayTeamRedCardsText = null;
            hasScore = false;
            sportName = null;
            tvHalfScoresSoccer = false;
            ivHalfScoresSoccer = false;
            scoreGap = null;
            cornerScoreText = null;
            awayTeamYellowCardsText = null;
            hasCornerScore = false;
            hasHalfScores = false;
            homeTeamName = null;
            time = null;
            moreBetTypeCountText = null;
            hasVideo = false;
            hasAwayTeamRedCards = false;
            homeTeamRedCardsText = null;
            teamsTotalScore = null;
            hasHomeTeamRedCards = false;
            scoreSecond = null;
        }
        String homeTeamScore = (dirtyFlags & 0x800000L) != 0L && score != null ? score.getHomeTeamScore() : null;
        int halfScoresSize;
        boolean hasSecondHalfScore;
        if ((dirtyFlags & 0x80L) != 0L) {
            if (halfScores != null) {
                halfScoresSize = halfScores.size();
            } else {
                halfScoresSize = 0;
            }
            // At least two entries are needed. For example ["1-0","2-1"] has size 2 and gives
            // true, while ["1-0"] gives false.
            hasSecondHalfScore = halfScoresSize > 1;
        } else {
            halfScoresSize = 0;
            hasSecondHalfScore = false;
        }
        boolean tvCornerScoresSoccer;
        if ((dirtyFlags & 0x8000L) != 0L && sportName != null) {
            tvCornerScoresSoccer = sportName.equals(tvCornerScores.getResources().getString(R.string.text_soccer));
        } else {
            tvCornerScoresSoccer = false;
        }
        String awayTeamScore;
        if ((dirtyFlags & 0x8000000L) != 0L && score != null) {
            awayTeamScore = score.getAwayTeamScore();
        } else {
            awayTeamScore = null;
        }
        boolean ivCornerKickSoccer;
        if ((dirtyFlags & 0x20000L) != 0L && sportName != null) {
            ivCornerKickSoccer = sportName.equals(ivCornerKick.getResources().getString(R.string.text_soccer));
        } else {
            ivCornerKickSoccer = false;
        }
        long halfScoresDirty = dirtyFlags & 0x3L;
        boolean tvHalfScoresHasData;
        boolean ivHalfScoresHasData;
        if (halfScoresDirty != 0L) {
            // Each half-score view requires both the soccer check and a non-null half-score list.
            tvHalfScoresHasData = tvHalfScoresSoccer && hasHalfScores;
            ivHalfScoresHasData = ivHalfScoresSoccer && hasHalfScores;
            if (halfScoresDirty != 0L) {
                dirtyFlags |= tvHalfScoresHasData ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= ivHalfScoresHasData ? 0x800L : 0x400L;
            }
        } else {
            tvHalfScoresHasData = false;
            ivHalfScoresHasData = false;
        }
        long scoreDirty = dirtyFlags & 0x3L;
        if (scoreDirty != 0L) {
            if (!hasHalfScores) {
                hasSecondHalfScore = false;
            }
            if (!hasCornerScore) {
                tvCornerScoresSoccer = false;
            }
            if (!hasCornerScore) {
                ivCornerKickSoccer = false;
            }
            // With no score, both score views get empty strings rather than null.
            if (!hasScore) {
                homeTeamScore = "";
            }
            if (!hasScore) {
                awayTeamScore = "";
            }
            if (scoreDirty != 0L) {
                if (hasSecondHalfScore) {
                    // Bit 0x8 is set only when the list has more than one entry, which keeps the
                    // get(1) call below in range.
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        } else {
            ivCornerKickSoccer = false;
            awayTeamScore = null;
            homeTeamScore = null;
            tvCornerScoresSoccer = false;
            hasSecondHalfScore = false;
        }
        String halfScoresText;
        String firstHalfScore;
        if ((dirtyFlags & 0x8L) != 0L) {
            String secondHalfScore;
            if (halfScores != null) {
                firstHalfScore = halfScores.get(0);
                secondHalfScore = halfScores.get(1);
            } else {
                firstHalfScore = null;
                secondHalfScore = null;
            }
            // Joins the first two entries with "-". For example "1" and "2" give "1-2".
            String firstWithSeparator = firstHalfScore + "-";
            halfScoresText = firstWithSeparator + secondHalfScore;
        } else {
            halfScoresText = null;
            firstHalfScore = null;
        }
        boolean hasHalfScoreEntries;
        // 0x2800 covers the text-view data bit 0x2000 and the icon data bit 0x800. The result is
        // true only if either view qualifies and the list is non-empty.
        if ((dirtyFlags & 0x2800L) != 0L && (halfScores != null ? halfScores.size() : halfScoresSize) > 0) {
            hasHalfScoreEntries = true;
        } else {
            hasHalfScoreEntries = false;
        }
        long halfScoresTextDirty = dirtyFlags & 0x3L;
        boolean showIvHalfScores;
        if (halfScoresTextDirty != 0L) {
            if (!hasSecondHalfScore) {
                // With fewer than two half scores, the text falls back to "0-0". For example, a
                // single entry ["2-1"] still shows "0-0".
                halfScoresText = "0-0";
            }
            if (ivHalfScoresHasData) {
                // The half-score icon is eligible only for soccer with a non-empty list.
                showIvHalfScores = hasHalfScoreEntries;
            } else {
                showIvHalfScores = false;
            }
            // The text view reuses the same entry flag but also needs its own soccer check.
            if (!tvHalfScoresHasData) {
                hasHalfScoreEntries = false;
            }
            if (halfScoresTextDirty != 0L) {
                dirtyFlags |= showIvHalfScores ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= hasHalfScoreEntries ? 0x200000L : 0x100000L;
            }
        } else {
            halfScoresText = null;
            hasHalfScoreEntries = false;
            showIvHalfScores = false;
        }
        boolean tvHalfScoresVisible;
        boolean firstHalfScoreNotEmpty;
        // 0x200000 (text view eligible) and 0x20 (icon eligible) are set only after a non-empty
        // list was seen, so reading entry 0 here stays in range.
        if ((dirtyFlags & 0x200020L) != 0L) {
            tvHalfScoresVisible = false;
            firstHalfScoreNotEmpty = !TextUtils.isEmpty(halfScores != null ? halfScores.get(0) : firstHalfScore);
        } else {
            tvHalfScoresVisible = false;
            firstHalfScoreNotEmpty = false;
        }
        long bindDirty = dirtyFlags & 0x3L;
        boolean ivHalfScoresVisible;
        if (bindDirty != 0L) {
            // Both half-score views additionally need a non-empty first entry. For soccer with
            // ["2-1"], the icon and text view become eligible and the text view shows "0-0".
            ivHalfScoresVisible = showIvHalfScores ? firstHalfScoreNotEmpty : false;
            if (hasHalfScoreEntries) {
                tvHalfScoresVisible = firstHalfScoreNotEmpty;
            }
        } else {
            ivHalfScoresVisible = false;
        }
        if (bindDirty != 0L) {
            // All model-derived values are written in one pass, and only when bit 0x1 or 0x2 was
            // pending.
            BindingsKt.setVisibleUnless(this.actionAnimation, hasAnim);
            ImageViewBindingAdapter.setImageDrawable(this.actionFavourite, favouriteDrawable);
            BindingsKt.setVisibleUnless(this.actionLiveStream, hasVideo);
            BindingsKt.setVisibleUnless(this.ivCornerKick, ivCornerKickSoccer);
            BindingsKt.setVisibleUnless(this.ivHalfScores, ivHalfScoresVisible);
            BindingsKt.setVisibleUnless(this.mboundView13, onServeAway);
            // The part-score strip goes through setVisibleOrInvisible, unlike the other views,
            // which use setVisibleUnless.
            BindingsKt.setVisibleOrInvisible(this.mboundView20, displayPartScoreListUi);
            // The first value of the score-board pair goes to mboundView21 and the second to
            // tvScoreSencond.
            TextViewBindingAdapter.setText(this.mboundView21, scoreFirst);
            BindingsKt.setVisibleUnless(this.mboundView8, onServeHome);
            TextViewBindingAdapter.setText(this.tvAwayTeam, awayTeamName);
            BindingsKt.setVisibleUnless(this.tvAwayTeamRedCards, hasAwayTeamRedCards);
            TextViewBindingAdapter.setText(this.tvAwayTeamRedCards, awayTeamRedCardsText);
            TextViewBindingAdapter.setText(this.tvAwayTeamScores, awayTeamScore);
            BindingsKt.setVisibleUnless(this.tvAwayTeamYellowCards, hasAwayTeamYellowCards);
            TextViewBindingAdapter.setText(this.tvAwayTeamYellowCards, awayTeamYellowCardsText);
            BindingsKt.setVisibleUnless(this.tvCornerScores, tvCornerScoresSoccer);
            TextViewBindingAdapter.setText(this.tvCornerScores, cornerScoreText);
            BindingsKt.setVisibleUnless(this.tvHalfScores, tvHalfScoresVisible);
            TextViewBindingAdapter.setText(this.tvHalfScores, halfScoresText);
            TextViewBindingAdapter.setText(this.tvHomeTeam, homeTeamName);
            BindingsKt.setVisibleUnless(this.tvHomeTeamRedCards, hasHomeTeamRedCards);
            TextViewBindingAdapter.setText(this.tvHomeTeamRedCards, homeTeamRedCardsText);
            TextViewBindingAdapter.setText(this.tvHomeTeamScores, homeTeamScore);
            BindingsKt.setVisibleUnless(this.tvHomeTeamYellowCards, hasHomeTeamYellowCards);
            TextViewBindingAdapter.setText(this.tvHomeTeamYellowCards, homeTeamYellowCardsText);
            TextViewBindingAdapter.setText(this.tvMarketsCount, moreBetTypeCountText);
            TextViewBindingAdapter.setText(this.tvScoreScoregap, scoreGap);
            TextViewBindingAdapter.setText(this.tvScoreSencond, scoreSecond);
            TextViewBindingAdapter.setText(this.tvScoreTeamsTotalScore, teamsTotalScore);
            TextViewBindingAdapter.setText(this.tvTime, time);
        }
        // Runs only after invalidateAll (bit 0x2), not after setM, so the platform check is
        // re-evaluated only on full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingsKt.setVisibleUnless(this.actionFavourite, UiHelperObject.INSTANCE.isSupportedPlatform());
        }
    }
}
