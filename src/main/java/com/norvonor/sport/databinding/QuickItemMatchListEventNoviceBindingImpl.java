/*
 * Turns one EventUiModel into the texts, drawables and visibility flags of a match-list row and
 * writes them into the row's views. The constructor maps the inflated view tree into slots, clears
 * the view tags and schedules a first full bind. After that, setM or a whole-object change notice
 * from the model marks the row dirty and asks for a rebind. executeBindings takes and clears the
 * dirty bits under the lock and reads the model and its score once. It then works out the
 * half-score, corner, card and serve flags in stages, where later steps test branch bits recorded
 * by earlier ones, and writes every view in one block. The favourite button's platform check runs
 * only on a full invalidate.
 */
package com.norvonor.sport.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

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

/**
 * Binds one novice match-list event row (QuickItemMatchListEventBindingImpl with the novice
 * bet-type view and a divider line) to an EventUiModel. Bit 0x1 of mDirtyFlags marks a model change
 * and bit 0x2 a full invalidate. The higher bits are set only inside executeBindings, to record
 * which branch each condition took.
 */
public class QuickItemMatchListEventNoviceBindingImpl extends QuickItemMatchListEventNoviceBinding  {

    /**
     * With no included layouts, mapBindings fills slots only from views that belong to this layout
     * itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that carry ids but no expressions sit at slots 25 to 30. This is why mapBindings
        // is asked for 31 slots, covering indices 0 through 30.
        sViewsWithIds.put(R.id.ll_markets_count, 25);
        sViewsWithIds.put(R.id.action_signal, 26);
        sViewsWithIds.put(R.id.ll_home_team, 27);
        sViewsWithIds.put(R.id.ll_part_scores, 28);
        sViewsWithIds.put(R.id.event_item_view_novice, 29);
        sViewsWithIds.put(R.id.divider_line, 30);
    }
    /**
     * The views at slots 8, 13, 20 and 21 carry expressions but no id, so this class holds them.
     * Slots 8 and 13 follow the serve side, 20 follows the part-score list flag and 21 shows the
     * first score-board value.
     */
    @NonNull
    private final android.view.View mboundView13;
    @NonNull
    private final android.widget.HorizontalScrollView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.view.View mboundView8;

    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public QuickItemMatchListEventNoviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the root view and fills a 31-slot array. Expression views are placed
        // by their layout tags and id-only views by the sViewsWithIds table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private QuickItemMatchListEventNoviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the number of observable local fields; only the model uses one, in slot 0. Each
        // cast picks a slot, and the order must match the base constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[30]
            , (com.norvonor.sport.ui.pages.matches.widget.QuickBetTypeItemNoviceView) bindings[29]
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
        // Clears the layout tags that mapBindings read to find each expression view, now that the
        // views are held in fields.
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
        // Stores this binding on the root view so it can be looked up from the view.
        setRootTag(root);
        // Schedules the first full bind, so the row is filled even if setM is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses nothing, because every model step tests the
                // mask 0x3. Bit 0x2 alone covers any pending model bit and also turns on the
                // favourite platform check.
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
        // Only the model variable is accepted; any other id leaves the binding untouched and
        // returns false.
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
        // Moves the observer in local slot 0 to the new model, so that model's change notices
        // reach onFieldChange with id 0.
        updateRegistration(0, M);
        this.mM = M;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 invalidate, so a full rebind already queued is not
            // narrowed.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that m changed, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeM((com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel M, int fieldId) {
        // Only a whole-object notice (BR._all) dirties the row. A notice for a single property
        // returns false and causes no rebind.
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
        // The snapshot is taken and the field cleared under the lock. A change that arrives during
        // this pass sets fresh bits and queues another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps the whole pass on a single model reference.
        EventUiModel mainModel = mM;
        // Every derived value starts as null, false or 0, and that is what the views receive when
        // the model or its score is null.
        String mainModelSportName = null;
        boolean mainModelDisplayPartScoreListUi = false;
        EventUiModel.Score mainModelScore = null;
        Drawable favouriteDrawable = null;
        boolean hasScore = false;
        boolean hasHalfScores = false;
        boolean hasCornerScore = false;
        boolean onServeIsTwo = false;
        String scoreBoardFirst = null;
        String mainModelHomeTeamName = null;
        String mainModelTime = null;
        String moreBetTypeCountText = null;
        boolean mainModelHasVideo = false;
        String homeTeamRedCardsText = null;
        String teamsTotalScore = null;
        List<String> halfScores = null;
        String scoreGap = null;
        String awayTeamYellowCardsText = null;
        boolean hasHomeTeamRedCards = false;
        boolean onServeIsOne = false;
        String scoreBoardSecond = null;
        String cornerScoreText = null;
        boolean isSoccerForHalfScoresText = false;
        boolean mainModelHasAnim = false;
        boolean isSoccerForHalfScoresIcon = false;
        String mainModelAwayTeamName = null;
        boolean hasAwayTeamYellowCards = false;
        boolean hasHomeTeamYellowCards = false;
        String homeTeamYellowCardsText = null;
        boolean hasAwayTeamRedCards = false;
        String awayTeamRedCardsText = null;

        // Either bit, a model change (0x1) or a full invalidate (0x2), recomputes everything. No
        // bit is tracked per property.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean mainModelFavourite = false;
            String mainModelMoreBetTypeCount = null;
            // With a null model every getter is skipped, so favourite, video and animation stay
            // false and the names, time and count stay null.
            if (mainModel != null) {
                mainModelFavourite = mainModel.isFavourite();
                mainModelSportName = mainModel.getSportName();
                mainModelHasAnim = mainModel.hasAnim();
                mainModelAwayTeamName = mainModel.getAwayTeamName();
                mainModelHomeTeamName = mainModel.getHomeTeamName();
                mainModelScore = mainModel.getScore();
                mainModelTime = mainModel.time();
                mainModelMoreBetTypeCount = mainModel.getMoreBetTypeCount();
                mainModelHasVideo = mainModel.hasVideo();
                mainModelDisplayPartScoreListUi = mainModel.displayPartScoreListUi();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(mainModelFavourite) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // The drawable is resolved from actionFavourite's context on each pass. A null model
            // gets the outlined icon.
            favouriteDrawable = AppCompatResources.getDrawable(actionFavourite.getContext(), mainModelFavourite ? R.drawable.ic_favourite : R.drawable.ic_favourite_outlined);
            hasScore = mainModelScore != null;
            moreBetTypeCountText = String.valueOf(mainModelMoreBetTypeCount);
            if((dirtyFlags & 0x3L) != 0) {
                // 0x8800000 sets both 0x800000 and 0x8000000, the bits that let the home and away
                // scores be fetched below. 0x4400000 sets their false-side bits.
                if(hasScore) {
                        dirtyFlags |= 0x8800000L;
                }
                else {
                        dirtyFlags |= 0x4400000L;
                }
            }

            // Sport detection compares the model's sport name with the localized
            // R.string.text_soccer text, so the result depends on the current resources. A null
            // name leaves both flags false.
            if(mainModelSportName != null) {
                Resources resources = ivHalfScores.getResources();
                isSoccerForHalfScoresIcon = mainModelSportName.equals(resources.getString(R.string.text_soccer));
                isSoccerForHalfScoresText = mainModelSportName.equals(tvHalfScores.getResources().getString(R.string.text_soccer));
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isSoccerForHalfScoresIcon) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isSoccerForHalfScoresText) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

            // Without a score, the card counts and onServe stay 0 and both pairs stay null. The
            // card texts then become "0" and every card flag is false.
            int awayTeamRedCards = 0;
            int homeTeamRedCards = 0;
            int awayTeamYellowCards = 0;
            int homeTeamYellowCards = 0;
            Pair<String, String> scoreBoardPair = null;
            int onServe = 0;
            Pair<String, String> cornerScore = null;
            if (mainModelScore != null) {
                cornerScoreText = mainModelScore.getCornerScoreNonNull("-");
                awayTeamRedCards = mainModelScore.getAwayTeamRedCards();
                homeTeamRedCards = mainModelScore.getHomeTeamRedCards();
                scoreBoardPair = mainModelScore.getScoreBoardPair();
                teamsTotalScore = mainModelScore.getTeamsTotalScore();
                halfScores = mainModelScore.getHalfScores();
                scoreGap = mainModelScore.getScoreGap();
                cornerScore = mainModelScore.getCornerScore();
                onServe = mainModelScore.getOnServe();
                awayTeamYellowCards = mainModelScore.getAwayTeamYellowCards();
                homeTeamYellowCards = mainModelScore.getHomeTeamYellowCards();
            }
            // Example: 2 away red cards give the text "2" and the flag true; 0 gives "0" and
            // false.
            awayTeamRedCardsText = String.valueOf(awayTeamRedCards);
            hasAwayTeamRedCards = awayTeamRedCards != 0;
            hasHomeTeamRedCards = homeTeamRedCards != 0;
            homeTeamRedCardsText = String.valueOf(homeTeamRedCards);
            hasHalfScores = halfScores != null;
            hasCornerScore = cornerScore != null;
            // onServe 1 drives mboundView8 and 2 drives mboundView13. Any other value, including 0
            // when there is no score, leaves both flags false.
            onServeIsOne = onServe == 1;
            onServeIsTwo = onServe == 2;
            hasAwayTeamYellowCards = awayTeamYellowCards != 0;
            awayTeamYellowCardsText = String.valueOf(awayTeamYellowCards);
            hasHomeTeamYellowCards = homeTeamYellowCards != 0;
            homeTeamYellowCardsText = String.valueOf(homeTeamYellowCards);
            if((dirtyFlags & 0x3L) != 0) {
                // 0x80 lets the half-score list size be read further down.
                if(hasHalfScores) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // 0x28000 sets 0x8000 and 0x20000, which enable the soccer checks for the
                // corner-score text and the corner-kick icon. 0x14000 sets their false-side bits.
                if(hasCornerScore) {
                        dirtyFlags |= 0x28000L;
                }
                else {
                        dirtyFlags |= 0x14000L;
                }
            }
            // The pair's first value goes to mboundView21 and its second to tvScoreSencond. A null
            // pair leaves both null.
            if (scoreBoardPair != null) {
                scoreBoardSecond = scoreBoardPair.getSecond();
                scoreBoardFirst = scoreBoardPair.getFirst();
            }
        }

        // The home score is read only when the has-score bit 0x800000 was recorded. Otherwise it
        // is replaced by "" below.
        String homeTeamScore = (dirtyFlags & 0x800000L) != 0 && mainModelScore != null ? mainModelScore.getHomeTeamScore() : null;
        int halfScoresSize = 0;
        boolean hasTwoHalfScores = false;
        // Example: a list ["1","0"] has size 2, so hasTwoHalfScores is true; ["1"] gives false.
        if((dirtyFlags & 0x80L) != 0) {
            if (halfScores != null) {
                halfScoresSize = halfScores.size();
            }
            hasTwoHalfScores = halfScoresSize > 1;
        }
        boolean isSoccerForCornerScores = false;
        // The corner soccer check runs only when a corner score exists, and it reads the string
        // from tvCornerScores' resources.
        if((dirtyFlags & 0x8000L) != 0 && mainModelSportName != null) {
            isSoccerForCornerScores = mainModelSportName.equals(tvCornerScores.getResources().getString(R.string.text_soccer));
        }
        String awayTeamScore = null;
        if((dirtyFlags & 0x8000000L) != 0 && mainModelScore != null) {
            awayTeamScore = mainModelScore.getAwayTeamScore();
        }
        boolean isSoccerForCornerKick = false;
        if((dirtyFlags & 0x20000L) != 0 && mainModelSportName != null) {
            isSoccerForCornerKick = mainModelSportName.equals(ivCornerKick.getResources().getString(R.string.text_soccer));
        }

        boolean soccerHalfScoresText = false;
        boolean soccerHalfScoresIcon = false;
        if ((dirtyFlags & 0x3L) != 0) {
            // A half-score item counts only for soccer with a non-null half-score list. Bits
            // 0x2000 (text) and 0x800 (icon) record the outcomes for the non-empty test below.
            soccerHalfScoresText = isSoccerForHalfScoresText ? hasHalfScores : false;
            soccerHalfScoresIcon = isSoccerForHalfScoresIcon ? hasHalfScores : false;
            if((dirtyFlags & 0x3L) != 0) {
                if(soccerHalfScoresText) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(soccerHalfScoresIcon) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The guarded reads above were skipped when their gate was false, so the dependent
            // values are forced false here. When there is no score, both score texts become "".
            if (!hasHalfScores) {
                hasTwoHalfScores = false;
            }
            if (!hasCornerScore) {
                isSoccerForCornerScores = false;
            }
            if (!hasCornerScore) {
                isSoccerForCornerKick = false;
            }
            if (!hasScore) {
                homeTeamScore = "";
            }
            if (!hasScore) {
                awayTeamScore = "";
            }
            if((dirtyFlags & 0x3L) != 0) {
                // 0x8 lets the "first-second" half-score text be built.
                if(hasTwoHalfScores) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        else {
            // With neither bit set, no view is written, so these resets only keep the locals
            // defined.
            isSoccerForCornerKick = false;
            awayTeamScore = null;
            homeTeamScore = null;
            isSoccerForCornerScores = false;
            hasTwoHalfScores = false;
        }

        String halfScoresText = null;
        String firstHalfScore = null;
        // 0x8 is set only when the list holds more than one entry, so indexes 0 and 1 are in
        // range. Example: ["2","1"] gives "2-1".
        if ((dirtyFlags & 0x8L) != 0) {
            String secondHalfScore = null;
            if (halfScores != null) {
                firstHalfScore = halfScores.get(0);
                secondHalfScore = halfScores.get(1);
            }
            halfScoresText = firstHalfScore + "-" + secondHalfScore;
        }

        // The non-empty test runs only when soccer text (0x2000) or soccer icon (0x800) was
        // recorded, and it reuses the size read earlier.
        boolean halfScoresTextCandidate = (dirtyFlags & 0x2800L) != 0 && (halfScores != null ? halfScores.size() : halfScoresSize) > 0;
        boolean halfScoresIconCandidate = false;
        if ((dirtyFlags & 0x3L) != 0) {
            if (!hasTwoHalfScores) {
                // Fewer than two halves gives "0-0", for example a null list or ["1"]. Whether the
                // text is shown is decided separately.
                halfScoresText = "0-0";
            }
            // The icon candidate needs the soccer icon check and a non-empty list. The text
            // candidate is cleared unless the soccer text check passed.
            halfScoresIconCandidate = soccerHalfScoresIcon ? halfScoresTextCandidate : false;
            if (!soccerHalfScoresText) {
                halfScoresTextCandidate = false;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(halfScoresIconCandidate) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(halfScoresTextCandidate) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        else {
            halfScoresText = null;
            halfScoresTextCandidate = false;
            halfScoresIconCandidate = false;
        }

        boolean hasFirstHalfScore = false;
        // 0x200020 joins the text-candidate bit (0x200000) and the icon-candidate bit (0x20). Both
        // are set only for a non-empty list, so index 0 exists.
        if ((dirtyFlags & 0x200020L) != 0) {
            hasFirstHalfScore = !TextUtils.isEmpty(halfScores != null ? halfScores.get(0) : firstHalfScore);
        }
        boolean showHalfScoresText = false;
        boolean showHalfScoresIcon = false;
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: ["","1"] gives the text "-1", but the empty first entry makes both show
            // flags false.
            showHalfScoresText = halfScoresTextCandidate ? hasFirstHalfScore : false;
            showHalfScoresIcon = halfScoresIconCandidate ? hasFirstHalfScore : false;
        }

        // All views are written in one block, so a null model pushes null texts and false flags
        // into each of them.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingsKt.setVisibleUnless(this.actionAnimation, mainModelHasAnim);
            ImageViewBindingAdapter.setImageDrawable(this.actionFavourite, favouriteDrawable);
            BindingsKt.setVisibleUnless(this.actionLiveStream, mainModelHasVideo);
            BindingsKt.setVisibleUnless(this.ivCornerKick, isSoccerForCornerKick);
            BindingsKt.setVisibleUnless(this.ivHalfScores, showHalfScoresIcon);
            BindingsKt.setVisibleUnless(this.mboundView13, onServeIsTwo);
            // The part-score strip is the only view passed to setVisibleOrInvisible. Every other
            // flag goes to setVisibleUnless.
            BindingsKt.setVisibleOrInvisible(this.mboundView20, mainModelDisplayPartScoreListUi);
            TextViewAdapter.setTextValue(this.mboundView21, scoreBoardFirst);
            BindingsKt.setVisibleUnless(this.mboundView8, onServeIsOne);
            TextViewAdapter.setTextValue(this.tvAwayTeam, mainModelAwayTeamName);
            BindingsKt.setVisibleUnless(this.tvAwayTeamRedCards, hasAwayTeamRedCards);
            TextViewAdapter.setTextValue(this.tvAwayTeamRedCards, awayTeamRedCardsText);
            TextViewAdapter.setTextValue(this.tvAwayTeamScores, awayTeamScore);
            BindingsKt.setVisibleUnless(this.tvAwayTeamYellowCards, hasAwayTeamYellowCards);
            TextViewAdapter.setTextValue(this.tvAwayTeamYellowCards, awayTeamYellowCardsText);
            BindingsKt.setVisibleUnless(this.tvCornerScores, isSoccerForCornerScores);
            TextViewAdapter.setTextValue(this.tvCornerScores, cornerScoreText);
            BindingsKt.setVisibleUnless(this.tvHalfScores, showHalfScoresText);
            TextViewAdapter.setTextValue(this.tvHalfScores, halfScoresText);
            TextViewAdapter.setTextValue(this.tvHomeTeam, mainModelHomeTeamName);
            BindingsKt.setVisibleUnless(this.tvHomeTeamRedCards, hasHomeTeamRedCards);
            TextViewAdapter.setTextValue(this.tvHomeTeamRedCards, homeTeamRedCardsText);
            TextViewAdapter.setTextValue(this.tvHomeTeamScores, homeTeamScore);
            BindingsKt.setVisibleUnless(this.tvHomeTeamYellowCards, hasHomeTeamYellowCards);
            TextViewAdapter.setTextValue(this.tvHomeTeamYellowCards, homeTeamYellowCardsText);
            TextViewAdapter.setTextValue(this.tvMarketsCount, moreBetTypeCountText);
            TextViewAdapter.setTextValue(this.tvScoreScoregap, scoreGap);
            TextViewAdapter.setTextValue(this.tvScoreSencond, scoreBoardSecond);
            TextViewAdapter.setTextValue(this.tvScoreTeamsTotalScore, teamsTotalScore);
            TextViewAdapter.setTextValue(this.tvTime, mainModelTime);
        }
        // The platform check does not depend on the model, so it runs only on a full invalidate
        // and setM alone never re-evaluates it.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingsKt.setVisibleUnless(this.actionFavourite, UiHelperObject.INSTANCE.isSupportedPlatform());
        }
    }
}
