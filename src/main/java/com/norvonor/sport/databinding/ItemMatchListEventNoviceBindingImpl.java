/*
 * Binds one EventUiModel to a match-list row: team names, scores, cards, serve markers, half-time
 * and corner scores, favourite icon and market count. setM (or setVariable with BR.m) stores the
 * model, observes it as local field 0 and sets dirty bit 0x1; invalidateAll sets bit 0x2; both
 * then request a rebind. executeBindings copies and clears mDirtyFlags under the object lock,
 * derives every display value from the model, and writes them to the views through BindingsKt and
 * TextViewAdapter. Bits above 0x2 are set only on that local copy, to record which branch each
 * condition took and to gate the lookups that depend on it.
 */
package com.norvonor.sport.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.norvonor.sport.ui.pages.UiHelperObject;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;

import java.util.List;

import kotlin.Pair;

public class ItemMatchListEventNoviceBindingImpl extends ItemMatchListEventNoviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 25 to 30 hold views that mapBindings finds by id alone; they sit beside the
        // tag-located views in slots 0 to 24 of the same array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_markets_count, 25);
        sViewsWithIds.put(R.id.action_signal, 26);
        sViewsWithIds.put(R.id.ll_home_team, 27);
        sViewsWithIds.put(R.id.ll_part_scores, 28);
        sViewsWithIds.put(R.id.event_item_view_novice, 29);
        sViewsWithIds.put(R.id.divider_line, 30);
    }
    /**
     * Views bound by this layout that reach no field of the base class, so they are kept here:
     * mboundView8 and mboundView13 take the serve flags for onServe 1 and 2, mboundView20 takes
     * displayPartScoreListUi and mboundView21 the first scoreboard value.
     */
    @NonNull
    private final View mboundView13;
    @NonNull
    private final HorizontalScrollView mboundView20;
    @NonNull
    private final TextView mboundView21;
    @NonNull
    private final View mboundView8;

    public ItemMatchListEventNoviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the size of the bindings array, covering slots 0 through 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ItemMatchListEventNoviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only the model is observed; the casts must follow the
        // order of the base constructor's parameters, so changing the layout means changing this
        // list too.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[30]
            , (com.norvonor.sport.ui.pages.matches.widget.BetTypeItemNoviceView) bindings[29]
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
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings used to locate each view, now that the views are held in
        // fields.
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
        // setRootTag links this binding to its root view, and invalidateAll schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x2 marks a full rebind and also passes the 0x3 test
                // in executeBindings, so a pending 0x1 needs no separate bit.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.m is accepted; returning false tells the caller the id names no variable of this
        // layout.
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
        // Moves the observation of local field 0 to the new model, so its later notifications
        // reach onFieldChange.
        updateRegistration(0, M);
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that m changed, then schedules executeBindings.
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the model registered in setM; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeM((com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel M, int fieldId) {
        // Only a BR._all notification marks the row dirty; a change reported for a single property
        // id returns false and causes no rebind.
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
        // Copying and clearing under the lock means a setM that arrives during the bind sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventUiModel mMain = mM;
        String mEventSportName = null;
        boolean displayPartScoreListUi = false;
        EventUiModel.Score score = null;
        Drawable favouriteDrawable = null;
        boolean hasScore = false;
        boolean hasHalfScores = false;
        boolean hasCornerScore = false;
        boolean onServeIsTwo = false;
        String scoreBoardFirst = null;
        String homeTeamName = null;
        String time = null;
        String moreBetTypeCountText = null;
        boolean mEventHasVideo = false;
        boolean awayTeamHasRedCards = false;
        String homeTeamRedCardsText = null;
        String teamsTotalScore = null;
        List<String> halfScores = null;
        String scoreGap = null;
        String awayTeamYellowCardsText = null;
        String homeTeamYellowCardsText = null;
        boolean homeTeamHasRedCards = false;
        boolean onServeIsOne = false;
        boolean homeTeamHasYellowCards = false;
        String scoreBoardSecond = null;
        String cornerScoreText = null;
        boolean tvHalfScoresSoccer = false;
        boolean mEventHasAnim = false;
        boolean ivHalfScoresSoccer = false;
        String awayTeamName = null;
        String awayTeamRedCardsText = null;
        boolean awayTeamHasYellowCards = false;

        // Runs on a model change or a full rebind. With a null model every value keeps its
        // default: null texts, false flags and the outlined favourite icon.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean mMIsFavourite = false;
            String mMMoreBetTypeCount = null;
            if (mMain != null) {
                mMIsFavourite = mMain.isFavourite();
                mEventSportName = mMain.getSportName();
                mEventHasAnim = mMain.hasAnim();
                awayTeamName = mMain.getAwayTeamName();
                homeTeamName = mMain.getHomeTeamName();
                score = mMain.getScore();
                time = mMain.time();
                mMMoreBetTypeCount = mMain.getMoreBetTypeCount();
                mEventHasVideo = mMain.hasVideo();
                displayPartScoreListUi = mMain.displayPartScoreListUi();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(mMIsFavourite) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // The drawable is looked up again on every rebind, from the filled or outlined
            // resource picked by isFavourite.
            favouriteDrawable = AppCompatResources.getDrawable(actionFavourite.getContext(), mMIsFavourite ? R.drawable.ic_favourite : R.drawable.ic_favourite_outlined);

            hasScore = score != null;

            moreBetTypeCountText = String.valueOf(mMMoreBetTypeCount);

            // Bits 0x800000 and 0x8000000 record the hasScore branch and gate the home and away
            // score reads further down.
            if((dirtyFlags & 0x3L) != 0) {
                if(hasScore) {
                        dirtyFlags |= 0x8800000L;
                }
                else {
                        dirtyFlags |= 0x4400000L;
                }
            }

            // Matches the sport name against the localized soccer string; a null name leaves both
            // half-score soccer flags false.
            if(mEventSportName != null) {
                Resources resources = ivHalfScores.getResources();
                ivHalfScoresSoccer = mEventSportName.equals(resources.getString(R.string.text_soccer));
                tvHalfScoresSoccer = mEventSportName.equals(tvHalfScores.getResources().getString(R.string.text_soccer));
            }

            if((dirtyFlags & 0x3L) != 0) {
                if(ivHalfScoresSoccer) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(tvHalfScoresSoccer) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

            int awayTeamRedCards = 0;
            int homeTeamRedCards = 0;
            int awayTeamYellowCards = 0;
            int homeTeamYellowCards = 0;
            Pair<String, String> scoreBoardPair = null;
            int onServe = 0;
            Pair<String, String> cornerScore = null;
            // With no score every count stays 0, so the card texts become "0" and the card flags
            // false.
            if(score != null) {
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
            }

            // Each card count gives a text and a flag, e.g. 2 red cards give "2" and true, 0 gives
            // "0" and false.
            awayTeamRedCardsText = String.valueOf(awayTeamRedCards);
            awayTeamHasRedCards = awayTeamRedCards != 0;
            homeTeamHasRedCards = homeTeamRedCards != 0;
            homeTeamRedCardsText = String.valueOf(homeTeamRedCards);
            hasHalfScores = halfScores != null;
            hasCornerScore = cornerScore != null;
            // onServe 1 sets the flag for mboundView8 and 2 the flag for mboundView13; any other
            // value leaves both false.
            onServeIsOne = onServe == 1;
            onServeIsTwo = onServe == 2;
            awayTeamHasYellowCards = awayTeamYellowCards != 0;
            awayTeamYellowCardsText = String.valueOf(awayTeamYellowCards);
            homeTeamHasYellowCards = homeTeamYellowCards != 0;
            homeTeamYellowCardsText = String.valueOf(homeTeamYellowCards);

            // Bit 0x80 gates the halfScores size read below.
            if((dirtyFlags & 0x3L) != 0) {
                if(hasHalfScores) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Bits 0x8000 and 0x20000 gate the soccer checks for tvCornerScores and ivCornerKick,
            // so a missing corner score skips both.
            if((dirtyFlags & 0x3L) != 0) {
                if(hasCornerScore) {
                        dirtyFlags |= 0x28000L;
                }
                else {
                        dirtyFlags |= 0x14000L;
                }
            }

            // A null pair leaves both scoreboard texts null.
            if(scoreBoardPair != null) {
                scoreBoardSecond = scoreBoardPair.getSecond();
                scoreBoardFirst = scoreBoardPair.getFirst();
            }
        }

        // The home score is read only in the hasScore branch; otherwise it stays null until set to
        // "" further down.
        String homeTeamScore = (dirtyFlags & 0x800000L) != 0 && score != null ? score.getHomeTeamScore() : null;

        int halfScoresSize = 0;
        boolean hasTwoHalfScores = false;
        if ((dirtyFlags & 0x80L) != 0) {
            if(halfScores != null) {
                halfScoresSize = halfScores.size();
            }
            // A list of two entries, e.g. ["2","1"], gives true; one entry or none gives false.
            hasTwoHalfScores = halfScoresSize > 1;
        }

        boolean tvCornerScoresSoccer = false;
        if ((dirtyFlags & 0x8000L) != 0 && mEventSportName != null) {
            tvCornerScoresSoccer = mEventSportName.equals(tvCornerScores.getResources().getString(R.string.text_soccer));
        }

        String awayTeamScore = null;
        if ((dirtyFlags & 0x8000000L) != 0 && score != null) {
            awayTeamScore = score.getAwayTeamScore();
        }

        boolean ivCornerKickSoccer = false;
        if ((dirtyFlags & 0x20000L) != 0 && mEventSportName != null) {
            ivCornerKickSoccer = mEventSportName.equals(ivCornerKick.getResources().getString(R.string.text_soccer));
        }

        boolean tvHalfScoresShown = false;
        boolean ivHalfScoresShown = false;
        // A half-score view counts as shown only for soccer with a non-null list; bits 0x2000 and
        // 0x800 record the two results and together (0x2800) gate the emptiness check below.
        if ((dirtyFlags & 0x3L) != 0) {
            tvHalfScoresShown = tvHalfScoresSoccer ? hasHalfScores : false;
            ivHalfScoresShown = ivHalfScoresSoccer ? hasHalfScores : false;
            if((dirtyFlags & 0x3L) != 0) {
                if(tvHalfScoresShown) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(ivHalfScoresShown) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }

        // Replaces values of branches not taken: no half-score list means no pair, no corner score
        // clears both corner flags, and no score sets both score texts to "" rather than null.
        if ((dirtyFlags & 0x3L) != 0) {
            if(!hasHalfScores) {
                hasTwoHalfScores = false;
            }
            if(!hasCornerScore) {
                tvCornerScoresSoccer = false;
            }
            if(!hasCornerScore) {
                ivCornerKickSoccer = false;
            }
            if(!hasScore) {
                homeTeamScore = "";
            }
            if(!hasScore) {
                awayTeamScore = "";
            }
            // Bit 0x8 gates the get(0) and get(1) calls below, which hasTwoHalfScores guards by
            // requiring a size above 1.
            if((dirtyFlags & 0x3L) != 0) {
                if(hasTwoHalfScores) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        else {
            ivCornerKickSoccer = false;
            awayTeamScore = null;
            homeTeamScore = null;
            tvCornerScoresSoccer = false;
            hasTwoHalfScores = false;
        }

        String halfScoreText = null;
        String firstHalfScore = null;
        if ((dirtyFlags & 0x8L) != 0) {
            String secondHalfScore = null;
            if(halfScores != null) {
                firstHalfScore = halfScores.get(0);
                secondHalfScore = halfScores.get(1);
            }
            // E.g. ["2","1"] gives "2-1".
            halfScoreText = firstHalfScore + "-" + secondHalfScore;
        }

        // Checks the size only when one of the half-score views is in its shown branch.
        boolean halfScoresNotEmpty = (dirtyFlags & 0x2800L) != 0
                && (halfScores != null ? halfScores.size() : halfScoresSize) > 0;

        boolean ivHalfScoresHasItems = false;
        if ((dirtyFlags & 0x3L) != 0) {
            if(!hasTwoHalfScores) {
                // Fewer than two entries fall back to "0-0", e.g. ["2"] still shows "0-0".
                halfScoreText = "0-0";
            }
            // Computed before the next step clears halfScoresNotEmpty for the text view, so the
            // icon keeps its own result.
            ivHalfScoresHasItems = ivHalfScoresShown ? halfScoresNotEmpty : false;
            if(!tvHalfScoresShown) {
                halfScoresNotEmpty = false;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(ivHalfScoresHasItems) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(halfScoresNotEmpty) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        else {
            halfScoreText = null;
            halfScoresNotEmpty = false;
            ivHalfScoresHasItems = false;
        }

        boolean tvHalfScoresVisible = false;
        boolean firstHalfScoreNotEmpty = false;
        // Reads the first entry only when bit 0x200000 (text branch) or 0x20 (icon branch) is set.
        if ((dirtyFlags & 0x200020L) != 0) {
            firstHalfScoreNotEmpty = !TextUtils.isEmpty(halfScores != null ? halfScores.get(0) : firstHalfScore);
        }

        boolean ivHalfScoresVisible = false;
        if ((dirtyFlags & 0x3L) != 0) {
            // Both flags need a non-empty first entry: for soccer ["2","1"] sets both true,
            // ["","1"] sets both false.
            tvHalfScoresVisible = halfScoresNotEmpty ? firstHalfScoreNotEmpty : false;
            ivHalfScoresVisible = ivHalfScoresHasItems ? firstHalfScoreNotEmpty : false;
        }

        // All view writes run only on a model change or a full rebind.
        if((dirtyFlags & 0x3L) != 0) {
            BindingsKt.setVisibleUnless(this.actionAnimation, mEventHasAnim);
            ImageViewBindingAdapter.setImageDrawable(this.actionFavourite, favouriteDrawable);
            BindingsKt.setVisibleUnless(this.actionLiveStream, mEventHasVideo);
            BindingsKt.setVisibleUnless(this.ivCornerKick, ivCornerKickSoccer);
            BindingsKt.setVisibleUnless(this.ivHalfScores, ivHalfScoresVisible);
            BindingsKt.setVisibleUnless(this.mboundView13, onServeIsTwo);
            BindingsKt.setVisibleOrInvisible(this.mboundView20, displayPartScoreListUi);
            TextViewAdapter.setTextValue(this.mboundView21, scoreBoardFirst);
            BindingsKt.setVisibleUnless(this.mboundView8, onServeIsOne);
            TextViewAdapter.setTextValue(this.tvAwayTeam, awayTeamName);
            BindingsKt.setVisibleUnless(this.tvAwayTeamRedCards, awayTeamHasRedCards);
            TextViewAdapter.setTextValue(this.tvAwayTeamRedCards, awayTeamRedCardsText);
            TextViewAdapter.setTextValue(this.tvAwayTeamScores, awayTeamScore);
            BindingsKt.setVisibleUnless(this.tvAwayTeamYellowCards, awayTeamHasYellowCards);
            TextViewAdapter.setTextValue(this.tvAwayTeamYellowCards, awayTeamYellowCardsText);
            BindingsKt.setVisibleUnless(this.tvCornerScores, tvCornerScoresSoccer);
            TextViewAdapter.setTextValue(this.tvCornerScores, cornerScoreText);
            BindingsKt.setVisibleUnless(this.tvHalfScores, tvHalfScoresVisible);
            TextViewAdapter.setTextValue(this.tvHalfScores, halfScoreText);
            TextViewAdapter.setTextValue(this.tvHomeTeam, homeTeamName);
            BindingsKt.setVisibleUnless(this.tvHomeTeamRedCards, homeTeamHasRedCards);
            TextViewAdapter.setTextValue(this.tvHomeTeamRedCards, homeTeamRedCardsText);
            TextViewAdapter.setTextValue(this.tvHomeTeamScores, homeTeamScore);
            BindingsKt.setVisibleUnless(this.tvHomeTeamYellowCards, homeTeamHasYellowCards);
            TextViewAdapter.setTextValue(this.tvHomeTeamYellowCards, homeTeamYellowCardsText);
            TextViewAdapter.setTextValue(this.tvMarketsCount, moreBetTypeCountText);
            TextViewAdapter.setTextValue(this.tvScoreScoregap, scoreGap);
            TextViewAdapter.setTextValue(this.tvScoreSencond, scoreBoardSecond);
            TextViewAdapter.setTextValue(this.tvScoreTeamsTotalScore, teamsTotalScore);
            TextViewAdapter.setTextValue(this.tvTime, time);
        }
        // Runs only on a full rebind (0x2), so setM alone does not check isSupportedPlatform
        // again.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingsKt.setVisibleUnless(this.actionFavourite, UiHelperObject.INSTANCE.isSupportedPlatform());
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2. Reads and
     * writes hold the lock on this.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
