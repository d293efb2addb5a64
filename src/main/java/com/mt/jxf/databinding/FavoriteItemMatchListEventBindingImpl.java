/*
 * Binds one favourite-list match row to an EventUiModel. It shows team names, time, scores, card
 * counts, corner and half-time scores, serve markers and a favourite icon. setM stores the model,
 * raises bit 0x1 in mDirtyFlags and requests a rebind; invalidateAll raises bit 0x2 instead.
 * executeBindings takes a snapshot of those bits, reads the model once and derives every display
 * value. While doing so it ORs branch bits into a local copy of the flags, and later steps test
 * those bits to decide which values to compute. It then pushes text and visibility to the views in
 * a single pass. All reads and writes of mDirtyFlags hold the instance lock, so a change made
 * during binding is kept for the next pass.
 */
package com.mt.jxf.databinding;

import android.content.Context;
import android.content.res.Resources;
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

/**
 * Fills the view fields declared by FavoriteItemMatchListEventBinding and adds four views that
 * have no layout id. Only one variable is bound: the EventUiModel held in mM.
 */
public class FavoriteItemMatchListEventBindingImpl extends FavoriteItemMatchListEventBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 25 to 31 of the bindings array. Those views are only handed to
        // the superclass and get no bound values in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_markets_count, 25);
        sViewsWithIds.put(R.id.action_signal, 26);
        sViewsWithIds.put(R.id.ll_home_team, 27);
        sViewsWithIds.put(R.id.ll_away_team, 28);
        sViewsWithIds.put(R.id.ll_part_scores, 29);
        sViewsWithIds.put(R.id.event_item_view, 30);
        sViewsWithIds.put(R.id.space, 31);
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
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FavoriteItemMatchListEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the length of the bindings array, so slots 0 to 31 are valid. Slot 0 is the root
        // container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FavoriteItemMatchListEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields. It matches the single slot 0 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mt.jxf.ui.favorite.FavoriteBetTypeItemView) bindings[30]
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
        // Clears the layout tags that mapBindings used to locate each view, so the tags do not
        // linger on the views.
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
        // Attaches this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Ensures the first executeBindings runs with bit 0x2 set, so every view gets a value
        // before any model is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing is enough here, because bit 0x2 alone makes
                // executeBindings recompute and apply everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including ones set by a change that happened during binding,
            // means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is recognised. Any other id returns false, so the caller knows
        // the value was not applied.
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
        // If M is an Observable, this subscribes to it at slot 0, so its change events reach
        // onFieldChange with localFieldId 0. A null M only drops the previous subscription.
        updateRegistration(0, M);
        this.mM = M;
        synchronized(this) {
            // Setting bit 0x1 makes executeBindings re-read the model even if the same instance is
            // passed again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeM((com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the row dirty. Notifications for single
     * properties return false and trigger no rebind.
     */
    private boolean onChangeM(com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel M, int fieldId) {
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
        long dirtyFlags;
        synchronized(this) {
            // Copying and then clearing under the lock means a change arriving while views are
            // being updated sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EventUiModel m = this.mM;
        // Nonzero when either the model changed (0x1) or everything was invalidated (0x2). Every
        // later 0x3 test asks the same question.
        long modelChanged = dirtyFlags & 0x3L;
        String sportName;
        boolean displayPartScoreListUi;
        EventUiModel.Score score;
        Drawable favouriteDrawable;
        boolean hasScore;
        boolean hasHalfScores;
        boolean hasCornerScore;
        boolean serveAway;
        String scoreBoardFirst;
        String homeTeamName;
        String time;
        String marketsCountText;
        boolean hasVideo;
        String homeTeamRedCardsText;
        String teamsTotalScore;
        List<String> halfScores;
        String scoreGap;
        String awayTeamYellowCardsText;
        boolean homeTeamRedCardsVisible;
        boolean serveHome;
        String scoreBoardSecond;
        String cornerScoreNonNull;
        boolean soccerForHalfScoresText;
        boolean hasAnim;
        boolean soccerForHalfScoresIcon;
        String awayTeamName;
        boolean awayTeamYellowCardsVisible;
        boolean awayTeamRedCardsVisible;
        String awayTeamRedCardsText;
        boolean homeTeamYellowCardsVisible;
        String homeTeamYellowCardsText;
        if (modelChanged != 0L) {
            boolean favourite;
            String moreBetTypeCount;
            // A null model falls back to null texts and false flags, so the row binds as empty
            // rather than throwing.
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
            if (modelChanged != 0L) {
                dirtyFlags |= favourite ? 0x200L : 0x100L;
            }
            Context context;
            int favouriteIconId;
            if (favourite) {
                context = actionFavourite.getContext();
                favouriteIconId = R.drawable.ic_favourite;
            } else {
                context = actionFavourite.getContext();
                favouriteIconId = R.drawable.ic_favourite_outlined;
            }
            // Chooses the filled icon for favourites and the outlined icon otherwise. The drawable
            // is resolved through AppCompatResources using the context of actionFavourite.
            favouriteDrawable = AppCompatResources.getDrawable(context, favouriteIconId);
            hasScore = score != null;
            marketsCountText = String.valueOf(moreBetTypeCount);
            if ((dirtyFlags & 0x3L) != 0L) {
                // With a score present, this sets both 0x800000 and 0x8000000. Those bits gate
                // reading the home score and the away score further down.
                dirtyFlags |= hasScore ? 0x8800000L : 0x4400000L;
            }
            // The row is treated as soccer when sportName equals the text_soccer string resource.
            // The comparison therefore uses whatever text that resource has for the current
            // configuration.
            if (sportName != null) {
                Resources resources = ivHalfScores.getResources();
                int textSoccerId = R.string.text_soccer;
                soccerForHalfScoresIcon = sportName.equals(resources.getString(textSoccerId));
                soccerForHalfScoresText = sportName.equals(tvHalfScores.getResources().getString(textSoccerId));
            } else {
                soccerForHalfScoresText = false;
                soccerForHalfScoresIcon = false;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= soccerForHalfScoresIcon ? 0x2000000L : 0x1000000L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= soccerForHalfScoresText ? 0x80000L : 0x40000L;
            }
            int awayTeamRedCards;
            int homeTeamRedCards;
            int awayTeamYellowCards;
            int homeTeamYellowCards;
            Pair<String, String> scoreBoardPair;
            int onServe;
            Pair<String, String> cornerScore;
            if (score != null) {
                // Passes "-" to the score's corner-text getter, and the result goes straight to
                // tvCornerScores.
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
            // A count becomes both the label and its visibility flag. For example, 2 red cards
            // gives the text "2" with a true flag, while 0 gives "0" with a false flag.
            awayTeamRedCardsText = String.valueOf(awayTeamRedCards);
            awayTeamRedCardsVisible = awayTeamRedCards != 0;
            homeTeamRedCardsVisible = homeTeamRedCards != 0;
            homeTeamRedCardsText = String.valueOf(homeTeamRedCards);
            hasHalfScores = halfScores != null;
            hasCornerScore = cornerScore != null;
            // 1 = home team serves, 2 = away team serves
            serveHome = onServe == 1;
            serveAway = onServe == 2;
            awayTeamYellowCardsVisible = awayTeamYellowCards != 0;
            awayTeamYellowCardsText = String.valueOf(awayTeamYellowCards);
            homeTeamYellowCardsVisible = homeTeamYellowCards != 0;
            homeTeamYellowCardsText = String.valueOf(homeTeamYellowCards);
            if ((dirtyFlags & 0x3L) != 0L) {
                // Bit 0x80 gates the size read of halfScores further down, so the size is only
                // taken when the list exists.
                if (hasHalfScores) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                // 0x28000 is 0x8000 plus 0x20000. These two bits gate the soccer checks for the
                // corner text and the corner icon.
                dirtyFlags |= hasCornerScore ? 0x28000L : 0x14000L;
            }
            if (scoreBoardPair != null) {
                scoreBoardSecond = scoreBoardPair.getSecond();
                scoreBoardFirst = scoreBoardPair.getFirst();
            } else {
                scoreBoardFirst = null;
                scoreBoardSecond = null;
            }
        } else {
            // With neither bit 0x1 nor bit 0x2 set, every value stays empty. No view is touched,
            // because the apply step is guarded by the same test.
            displayPartScoreListUi = false;
            serveAway = false;
            scoreBoardFirst = null;
            halfScores = null;
            serveHome = false;
            favouriteDrawable = null;
            hasAnim = false;
            awayTeamName = null;
            awayTeamYellowCardsVisible = false;
            homeTeamYellowCardsVisible = false;
            homeTeamYellowCardsText = null;
            score = null;
            awayTeamRedCardsText = null;
            hasScore = false;
            sportName = null;
            soccerForHalfScoresText = false;
            soccerForHalfScoresIcon = false;
            scoreGap = null;
            cornerScoreNonNull = null;
            awayTeamYellowCardsText = null;
            hasCornerScore = false;
            hasHalfScores = false;
            homeTeamName = null;
            time = null;
            marketsCountText = null;
            hasVideo = false;
            awayTeamRedCardsVisible = false;
            homeTeamRedCardsText = null;
            teamsTotalScore = null;
            homeTeamRedCardsVisible = false;
            scoreBoardSecond = null;
        }
        // Read only when a score exists. Without a score, the text is replaced by "" further down.
        String homeTeamScore = (dirtyFlags & 0x800000L) != 0L && score != null ? score.getHomeTeamScore() : null;
        int halfScoresSize;
        boolean hasTwoHalfScores;
        if ((dirtyFlags & 0x80L) != 0L) {
            if (halfScores != null) {
                halfScoresSize = halfScores.size();
            } else {
                halfScoresSize = 0;
            }
            // hasTwoHalfScores needs at least two entries, because the half-time text later reads
            // indexes 0 and 1.
            hasTwoHalfScores = halfScoresSize > 1;
        } else {
            halfScoresSize = 0;
            hasTwoHalfScores = false;
        }
        boolean cornerScoresVisible;
        // Corner text is shown only for soccer. The hasCornerScore check below also requires a
        // non-null corner score.
        if ((dirtyFlags & 0x8000L) != 0L && sportName != null) {
            cornerScoresVisible = sportName.equals(tvCornerScores.getResources().getString(R.string.text_soccer));
        } else {
            cornerScoresVisible = false;
        }
        String awayTeamScore;
        if ((dirtyFlags & 0x8000000L) != 0L && score != null) {
            awayTeamScore = score.getAwayTeamScore();
        } else {
            awayTeamScore = null;
        }
        boolean cornerKickVisible;
        if ((dirtyFlags & 0x20000L) != 0L && sportName != null) {
            cornerKickVisible = sportName.equals(ivCornerKick.getResources().getString(R.string.text_soccer));
        } else {
            cornerKickVisible = false;
        }
        long soccerChanged = dirtyFlags & 0x3L;
        boolean soccerHalfScoresText;
        boolean soccerHalfScoresIcon;
        // Each soccer flag survives only when halfScores is non-null. The result sets 0x2000 for
        // the text and 0x800 for the icon, and both bits are read by the hasAnyHalfScore test.
        if (soccerChanged != 0L) {
            if (soccerForHalfScoresText) {
                soccerHalfScoresText = hasHalfScores;
            } else {
                soccerHalfScoresText = false;
            }
            if (soccerForHalfScoresIcon) {
                soccerHalfScoresIcon = hasHalfScores;
            } else {
                soccerHalfScoresIcon = false;
            }
            if (soccerChanged != 0L) {
                dirtyFlags |= soccerHalfScoresText ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= soccerHalfScoresIcon ? 0x800L : 0x400L;
            }
        } else {
            soccerHalfScoresText = false;
            soccerHalfScoresIcon = false;
        }
        long scoreChanged = dirtyFlags & 0x3L;
        if (scoreChanged != 0L) {
            if (!hasHalfScores) {
                hasTwoHalfScores = false;
            }
            if (!hasCornerScore) {
                cornerScoresVisible = false;
            }
            if (!hasCornerScore) {
                cornerKickVisible = false;
            }
            // With no score, both score views get an empty string rather than null.
            if (!hasScore) {
                homeTeamScore = "";
            }
            if (!hasScore) {
                awayTeamScore = "";
            }
            if (scoreChanged != 0L) {
                // Bit 0x8 selects building the joined half-time text. Without it, the text falls
                // back to "0-0".
                if (hasTwoHalfScores) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        } else {
            cornerKickVisible = false;
            awayTeamScore = null;
            homeTeamScore = null;
            cornerScoresVisible = false;
            hasTwoHalfScores = false;
        }
        String halfScoresText;
        String firstHalfScore;
        if ((dirtyFlags & 0x8L) != 0L) {
            String secondHalfScore;
            if (halfScores != null) {
                // Safe to read index 1 here, because bit 0x8 is only set when the list size is
                // greater than 1.
                firstHalfScore = halfScores.get(0);
                secondHalfScore = halfScores.get(1);
            } else {
                firstHalfScore = null;
                secondHalfScore = null;
            }
            // For example, halfScores ["1", "0"] gives "1-0". A list of one entry never reaches
            // this line and ends up as "0-0".
            halfScoresText = firstHalfScore + "-" + secondHalfScore;
        } else {
            halfScoresText = null;
            firstHalfScore = null;
        }
        boolean hasAnyHalfScore;
        // True when a soccer half-score flag holds and the list has at least one entry. For
        // example, ["2"] passes, but an empty list does not.
        if ((dirtyFlags & 0x2800L) != 0L && (halfScores != null ? halfScores.size() : halfScoresSize) > 0) {
            hasAnyHalfScore = true;
        } else {
            hasAnyHalfScore = false;
        }
        long halfScoresChanged = dirtyFlags & 0x3L;
        boolean halfScoresIconCandidate;
        if (halfScoresChanged != 0L) {
            if (!hasTwoHalfScores) {
                halfScoresText = "0-0";
            }
            // The icon candidate requires the icon-side soccer flag. hasAnyHalfScore is then
            // narrowed to the text-side flag, so the icon and the text each keep their own
            // condition.
            if (soccerHalfScoresIcon) {
                halfScoresIconCandidate = hasAnyHalfScore;
            } else {
                halfScoresIconCandidate = false;
            }
            if (!soccerHalfScoresText) {
                hasAnyHalfScore = false;
            }
            if (halfScoresChanged != 0L) {
                dirtyFlags |= halfScoresIconCandidate ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= hasAnyHalfScore ? 0x200000L : 0x100000L;
            }
        } else {
            halfScoresText = null;
            hasAnyHalfScore = false;
            halfScoresIconCandidate = false;
        }
        boolean halfScoresTextVisible;
        boolean firstHalfScoreNotEmpty;
        // The first entry is read only when the icon candidate (0x20) or the text case (0x200000)
        // holds. Both imply a non-empty list, so get(0) has an element.
        if ((dirtyFlags & 0x200020L) != 0L) {
            halfScoresTextVisible = false;
            firstHalfScoreNotEmpty = !TextUtils.isEmpty(halfScores != null ? (String) halfScores.get(0) : firstHalfScore);
        } else {
            halfScoresTextVisible = false;
            firstHalfScoreNotEmpty = false;
        }
        long visibilityChanged = dirtyFlags & 0x3L;
        boolean halfScoresIconVisible;
        if (visibilityChanged != 0L) {
            // Both the half-time icon and the half-time text additionally need a non-empty first
            // half score. For example, [""] hides both.
            halfScoresIconVisible = halfScoresIconCandidate ? firstHalfScoreNotEmpty : false;
            if (hasAnyHalfScore) {
                halfScoresTextVisible = firstHalfScoreNotEmpty;
            }
        } else {
            halfScoresIconVisible = false;
        }
        if (visibilityChanged != 0L) {
            // All model-driven views are written together, only when bit 0x1 or 0x2 was set. This
            // keeps text and visibility in step for each view.
            BindingsKt.setVisibleUnless(actionAnimation, hasAnim);
            ImageViewBindingAdapter.setImageDrawable(actionFavourite, favouriteDrawable);
            BindingsKt.setVisibleUnless(actionLiveStream, hasVideo);
            BindingsKt.setVisibleUnless(ivCornerKick, cornerKickVisible);
            BindingsKt.setVisibleUnless(ivHalfScores, halfScoresIconVisible);
            // The away serve marker uses serveAway, and mboundView8 below uses serveHome. When
            // onServe is 0, both get false.
            BindingsKt.setVisibleUnless(mboundView13, serveAway);
            BindingsKt.setVisibleOrInvisible(mboundView20, displayPartScoreListUi);
            TextViewBindingAdapter.setText(mboundView21, scoreBoardFirst);
            BindingsKt.setVisibleUnless(mboundView8, serveHome);
            TextViewBindingAdapter.setText(tvAwayTeam, awayTeamName);
            BindingsKt.setVisibleUnless(tvAwayTeamRedCards, awayTeamRedCardsVisible);
            TextViewBindingAdapter.setText(tvAwayTeamRedCards, awayTeamRedCardsText);
            TextViewBindingAdapter.setText(tvAwayTeamScores, awayTeamScore);
            BindingsKt.setVisibleUnless(tvAwayTeamYellowCards, awayTeamYellowCardsVisible);
            TextViewBindingAdapter.setText(tvAwayTeamYellowCards, awayTeamYellowCardsText);
            BindingsKt.setVisibleUnless(tvCornerScores, cornerScoresVisible);
            TextViewBindingAdapter.setText(tvCornerScores, cornerScoreNonNull);
            BindingsKt.setVisibleUnless(tvHalfScores, halfScoresTextVisible);
            TextViewBindingAdapter.setText(tvHalfScores, halfScoresText);
            TextViewBindingAdapter.setText(tvHomeTeam, homeTeamName);
            BindingsKt.setVisibleUnless(tvHomeTeamRedCards, homeTeamRedCardsVisible);
            TextViewBindingAdapter.setText(tvHomeTeamRedCards, homeTeamRedCardsText);
            TextViewBindingAdapter.setText(tvHomeTeamScores, homeTeamScore);
            BindingsKt.setVisibleUnless(tvHomeTeamYellowCards, homeTeamYellowCardsVisible);
            TextViewBindingAdapter.setText(tvHomeTeamYellowCards, homeTeamYellowCardsText);
            TextViewBindingAdapter.setText(tvMarketsCount, marketsCountText);
            TextViewBindingAdapter.setText(tvScoreScoregap, scoreGap);
            TextViewBindingAdapter.setText(tvScoreSencond, scoreBoardSecond);
            TextViewBindingAdapter.setText(tvScoreTeamsTotalScore, teamsTotalScore);
            TextViewBindingAdapter.setText(tvTime, time);
        }
        // Runs only on a full invalidation, not on a model change. The value comes from
        // UiHelperObject and does not depend on the model.
        if ((dirtyFlags & 0x2L) != 0L) {
            BindingsKt.setVisibleUnless(actionFavourite, UiHelperObject.INSTANCE.isSupportedPlatform());
        }
    }
}
