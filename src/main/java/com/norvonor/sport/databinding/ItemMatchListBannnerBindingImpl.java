/*
 * Binds one match's data to a list row. setM stores the model and marks it dirty, and
 * executeBindings later reads team names, logos, league, time and the score object and pushes
 * text, images and visibility flags onto the row's views. The dirty bits in mDirtyFlags are shared
 * by the setters, the change callback and executeBindings, and are read and cleared under the
 * instance lock. Within one binding pass, executeBindings also ORs extra bits into a local copy to
 * record which branch each score condition took, and later steps test those bits to decide what to
 * compute.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;

import java.util.List;

import kotlin.Pair;

public class ItemMatchListBannnerBindingImpl extends ItemMatchListBannnerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 18 to 26 of the array that mapBindings fills. These views are
        // reached only by id, and each slot number must agree with the cast at that index in the
        // private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_league, 18);
        sViewsWithIds.put(R.id.fl_home, 19);
        sViewsWithIds.put(R.id.fl_away, 20);
        sViewsWithIds.put(R.id.fl_time, 21);
        sViewsWithIds.put(R.id.ll_mid_scores, 22);
        sViewsWithIds.put(R.id.iv_corner, 23);
        sViewsWithIds.put(R.id.iv_ht, 24);
        sViewsWithIds.put(R.id.ll_score, 25);
        sViewsWithIds.put(R.id.iv_league_status, 26);
    }
    // views
    @NonNull
    private final android.widget.Space mboundView9;

    /**
     * Sizes the bindings array at 27 so that slots 0 to 26 exist for every cast below. A change to
     * the layout's view count needs this number and the id map to change together.
     */
    public ItemMatchListBannnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the mapped views to the base class in its parameter order, with one local field, the
     * model. setRootTag stores this binding on the root view, and invalidateAll at the end
     * schedules a first full bind, so the row is filled even before setM is called.
     */
    private ItemMatchListBannnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.container.setTag(null);
        this.ivAwayLogo.setTag(null);
        this.ivHomeLogo.setTag(null);
        this.llCorners.setTag(null);
        this.llHt.setTag(null);
        // The Space has no base-class field, so it is read from slot 9 here.
        this.mboundView9 = (android.widget.Space) bindings[9];
        this.mboundView9.setTag(null);
        this.tvAwayName.setTag(null);
        this.tvAwayRed.setTag(null);
        this.tvAwayScore.setTag(null);
        this.tvAwayYellow.setTag(null);
        this.tvCorner.setTag(null);
        this.tvHomeName.setTag(null);
        this.tvHomeRed.setTag(null);
        this.tvHomeScore.setTag(null);
        this.tvHomeYellow.setTag(null);
        this.tvHt.setTag(null);
        this.tvLeagueName.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x2 alone. That bit still passes the 0x3 test in
     * executeBindings, so all views are rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true for any nonzero bit, including those left by invalidateAll or setM that
     * executeBindings has not yet cleared.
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
     * Accepts only the BR.m id; any other id leaves the binding unchanged and returns false. A
     * non-null value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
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

    /**
     * Registers the model at local field 0 so that its change notifications reach onFieldChange,
     * then stores it, sets bit 0x1 and asks for a rebind. Null is allowed: the pass then binds
     * null names and the default logos, "0" for both scores and all cards, and "0-0" for
     * half-time.
     */
    @Override
    public void setM(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel M) {
        updateRegistration(0, M);
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    /**
     * Only local field 0 exists, so any other id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeM((com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel) object, fieldId);
        }
        return false;
    }
    /**
     * Marks the row dirty only for BR._all notifications; a change reported for a single property
     * id is ignored and returns false.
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
        long dirtyFlags = 0;
        // Copies and clears the shared bits inside the lock. A setM that arrives during the pass
        // then sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model into a local once, so every read in this pass uses the same object.
        EventUiModel mM = this.mM;
        int homeLogoPlaceholder = 0;
        int awayLogoPlaceholder = 0;
        String mMhomeTeamLogo = null;
        String mMawayTeamLogo = null;
        String mMhomeTeamName = null;
        String mMawayTeamName = null;
        String mMleagueName = null;
        String mMtime = null;
        EventUiModel.Score mMscore = null;
        String mMscoreCornerScoreNonNull = null;
        String mMscoreHomeTeamScore = null;
        String mMscoreAwayTeamScore = null;
        Pair<String, String> mMscoreCornerScore = null;
        List<String> mMscoreHalfScores = null;
        boolean hasHomeScore = false;
        boolean hasAwayScore = false;
        boolean hasHalfScores = false;
        boolean hasCornerScore = false;
        boolean awayRedVisible = false;
        boolean homeRedVisible = false;
        boolean awayYellowVisible = false;
        boolean homeYellowVisible = false;
        String awayRedText = null;
        String homeRedText = null;
        String awayYellowText = null;
        String homeYellowText = null;

        // Bits above 0x3 record which branch of each conditional expression is taken
        if ((dirtyFlags & 0x3L) != 0) {
            homeLogoPlaceholder = R.drawable.ic_home_team_logo_default;
            awayLogoPlaceholder = R.drawable.ic_away_team_logo_default;
            // Registers the current model again on each full pass, so change callbacks follow the
            // object being shown.
            updateRegistration(0, mM);
            if (mM != null) {
                // read m.awayTeamLogo
                mMawayTeamLogo = mM.getAwayTeamLogo();
                // read m.awayTeamName
                mMawayTeamName = mM.getAwayTeamName();
                // read m.homeTeamName
                mMhomeTeamName = mM.getHomeTeamName();
                // read m.leagueName
                mMleagueName = mM.getLeagueName();
                // read m.score
                mMscore = mM.getScore();
                // read m.time()
                mMtime = mM.time();
                // read m.homeTeamLogo
                mMhomeTeamLogo = mM.getHomeTeamLogo();
            }
            // The card counts stay 0 when the score object is missing, so the card texts become
            // "0" and every card view gets false.
            int awayRedCards = 0;
            int homeRedCards = 0;
            int awayYellowCards = 0;
            int homeYellowCards = 0;
            if (mMscore != null) {
                // getCornerScoreNonNull receives "-" as its argument, and its result goes straight
                // to tvCorner.
                mMscoreCornerScoreNonNull = mMscore.getCornerScoreNonNull("-");
                mMscoreHomeTeamScore = mMscore.getHomeTeamScore();
                awayRedCards = mMscore.getAwayTeamRedCards();
                homeRedCards = mMscore.getHomeTeamRedCards();
                mMscoreAwayTeamScore = mMscore.getAwayTeamScore();
                mMscoreHalfScores = mMscore.getHalfScores();
                mMscoreCornerScore = mMscore.getCornerScore();
                awayYellowCards = mMscore.getAwayTeamYellowCards();
                homeYellowCards = mMscore.getHomeTeamYellowCards();
            }
            // Each presence test below sets one of two branch bits: home score 0x20 or 0x10, away
            // score 0x2000 or 0x1000, half scores 0x200 or 0x100, corner score 0x8000 or 0x4000.
            hasHomeScore = mMscoreHomeTeamScore != null;
            awayRedText = String.valueOf(awayRedCards);
            awayRedVisible = awayRedCards > 0;
            homeRedVisible = homeRedCards > 0;
            homeRedText = String.valueOf(homeRedCards);
            hasAwayScore = mMscoreAwayTeamScore != null;
            hasHalfScores = mMscoreHalfScores != null;
            hasCornerScore = mMscoreCornerScore != null;
            awayYellowVisible = awayYellowCards > 0;
            awayYellowText = String.valueOf(awayYellowCards);
            homeYellowVisible = homeYellowCards > 0;
            homeYellowText = String.valueOf(homeYellowCards);
            if (hasHomeScore) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
            if (hasAwayScore) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
            if (hasHalfScores) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
            if (hasCornerScore) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }
        // A score is converted to text only when its present bit is set. Otherwise it stays null
        // here and is replaced by "0" further down, so an away score of null shows "0".
        String awayScoreText = (dirtyFlags & 0x2000L) != 0 ? String.valueOf(mMscoreAwayTeamScore) : null;
        String homeScoreText = (dirtyFlags & 0x20L) != 0 ? String.valueOf(mMscoreHomeTeamScore) : null;
        boolean showCorners = false;
        boolean hasTwoHalves = false;
        // Runs when a corner score or half scores exist. Corners need both a corner score and
        // sport id 1, and a null model counts as sport id 0. Two halves needs more than one entry:
        // a list of "1" and "0" has size 2 and gives true, while a list holding only "1" gives
        // false.
        if ((dirtyFlags & 0x8200L) != 0) {
            // corners are only shown for sport id 1
            showCorners = (dirtyFlags & 0x8000L) != 0 && (mM != null ? mM.getSportId() : 0) == 1;
            if ((dirtyFlags & 0x200L) != 0) {
                if (mM != null) {
                    mMscore = mM.getScore();
                }
                if (mMscore != null) {
                    mMscoreHalfScores = mMscore.getHalfScores();
                }
                hasTwoHalves = (mMscoreHalfScores != null ? mMscoreHalfScores.size() : 0) > 1;
            }
        }
        // Applies the fallbacks and records the two derived decisions as bits. Two halves sets
        // 0x808, where 0x8 drives the text and 0x800 the visibility; otherwise 0x404 is set.
        // Visible corners set 0x20000, otherwise 0x10000.
        if ((dirtyFlags & 0x3L) != 0) {
            if (!hasHomeScore) {
                homeScoreText = "0";
            }
            if (!hasHalfScores) {
                hasTwoHalves = false;
            }
            if (!hasAwayScore) {
                awayScoreText = "0";
            }
            if (!hasCornerScore) {
                showCorners = false;
            }
            if (hasTwoHalves) {
                    dirtyFlags |= 0x808L;
            }
            else {
                    dirtyFlags |= 0x404L;
            }
            if (showCorners) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
        }
        else {
            // Without a full rebind nothing is recomputed, so the derived values are reset and the
            // view updates at the end are skipped as well.
            showCorners = false;
            hasTwoHalves = false;
            awayScoreText = null;
            homeScoreText = null;
        }
        boolean firstHalfNotZero = false;
        String halfTimeText = null;
        boolean homeCornersNotZero = false;
        String secondHalfScore = null;
        // Runs only when there are two halves or the corners will be shown.
        if ((dirtyFlags & 0x20808L) != 0) {
            if (mM != null) {
                mMscore = mM.getScore();
            }
            if ((dirtyFlags & 0x808L) != 0) {
                if (mMscore != null) {
                    mMscoreHalfScores = mMscore.getHalfScores();
                }
                // Index 0 is read only when the 0x808 bits are set, and those bits require more
                // than one entry, so both index 0 and index 1 exist.
                String firstHalfScore = mMscoreHalfScores != null ? mMscoreHalfScores.get(0) : null;
                // The half-time text joins the two entries with a dash; entries "2" and "1" give
                // "2-1".
                String firstHalfWithDash = (dirtyFlags & 0x8L) != 0 ? firstHalfScore + "-" : null;
                if ((dirtyFlags & 0x800L) != 0) {
                    // A first half of exactly "0" sets 0x40000, which leaves the visibility
                    // decision to the second-half test below; any other value sets 0x80000.
                    firstHalfNotZero = !"0".equals(firstHalfScore);
                    if (firstHalfNotZero) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x8L) != 0) {
                    secondHalfScore = mMscoreHalfScores != null ? mMscoreHalfScores.get(1) : null;
                    halfTimeText = firstHalfWithDash + secondHalfScore;
                }
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                if (mMscore != null) {
                    mMscoreCornerScore = mMscore.getCornerScore();
                }
                // Corners follow the same pattern. A home count of "0" sets 0x40, so the away
                // count decides; any other value sets 0x80.
                homeCornersNotZero = !"0".equals(mMscoreCornerScore != null ? mMscoreCornerScore.getFirst() : null);
                if (homeCornersNotZero) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // Without two halves the half-time text falls back to "0-0".
        if ((dirtyFlags & 0x3L) != 0) {
            if (!hasTwoHalves) {
                halfTimeText = "0-0";
            }
        }
        else {
            halfTimeText = null;
        }
        boolean cornersVisible = false;
        // Reached only when the home corner count is "0", so the row shows if the away count is
        // not "0". Home "0" with away "3" shows the row, while "0" and "0" hide it.
        if ((dirtyFlags & 0x40L) != 0) {
            String awayCorners = mMscoreCornerScore != null ? mMscoreCornerScore.getSecond() : null;
            cornersVisible = !"0".equals(awayCorners);
        }
        // Half-time works the same way: with a first half of "0" the second entry decides, so "0"
        // and "0" keep it hidden.
        boolean halfTimeVisible = (dirtyFlags & 0x40000L) != 0
                && !"0".equals(mMscoreHalfScores != null ? mMscoreHalfScores.get(1) : secondHalfScore);
        // A nonzero home corner count shows the row outright. Without the 0x20000 bit the row is
        // hidden.
        if ((dirtyFlags & 0x20000L) != 0) {
            if (homeCornersNotZero) {
                cornersVisible = true;
            }
        }
        else {
            cornersVisible = false;
        }
        // A nonzero first half shows the half-time row outright; without the 0x800 bit it is
        // hidden.
        if ((dirtyFlags & 0x800L) != 0) {
            if (firstHalfNotZero) {
                halfTimeVisible = true;
            }
        }
        else {
            halfTimeVisible = false;
        }
        // Final gate: half-time needs two halves and corners need showCorners, whatever the counts
        // gave.
        if ((dirtyFlags & 0x3L) != 0) {
            if (!hasTwoHalves) {
                halfTimeVisible = false;
            }
            if (!showCorners) {
                cornersVisible = false;
            }
        }
        else {
            halfTimeVisible = false;
            cornersVisible = false;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Views are updated only on a full rebind. Each logo is passed its own side's default
            // drawable, and the other arguments are the same for both.
            ImageViewBindingAdapter.loadImage(this.ivAwayLogo, mMawayTeamLogo, awayLogoPlaceholder, 16, null, Boolean.TRUE);
            ImageViewBindingAdapter.loadImage(this.ivHomeLogo, mMhomeTeamLogo, homeLogoPlaceholder, 16, null, Boolean.TRUE);
            // The Space at slot 9 gets the same flag as the corner row, so the two always change
            // together.
            BindingsKt.setVisibleUnless(this.llCorners, cornersVisible);
            BindingsKt.setVisibleUnless(this.llHt, halfTimeVisible);
            BindingsKt.setVisibleUnless(this.mboundView9, cornersVisible);
            TextViewAdapter.bindText(this.tvAwayName, mMawayTeamName);
            BindingsKt.setVisibleUnless(this.tvAwayRed, awayRedVisible);
            // Card counts are shown as plain digits, and each visibility flag is true only for a
            // count above 0.
            TextViewAdapter.bindText(this.tvAwayRed, awayRedText);
            TextViewAdapter.bindText(this.tvAwayScore, awayScoreText);
            BindingsKt.setVisibleUnless(this.tvAwayYellow, awayYellowVisible);
            TextViewAdapter.bindText(this.tvAwayYellow, awayYellowText);
            TextViewAdapter.bindText(this.tvCorner, mMscoreCornerScoreNonNull);
            TextViewAdapter.bindText(this.tvHomeName, mMhomeTeamName);
            BindingsKt.setVisibleUnless(this.tvHomeRed, homeRedVisible);
            TextViewAdapter.bindText(this.tvHomeRed, homeRedText);
            TextViewAdapter.bindText(this.tvHomeScore, homeScoreText);
            BindingsKt.setVisibleUnless(this.tvHomeYellow, homeYellowVisible);
            TextViewAdapter.bindText(this.tvHomeYellow, homeYellowText);
            TextViewAdapter.bindText(this.tvHt, halfTimeText);
            TextViewAdapter.bindText(this.tvLeagueName, mMleagueName);
            TextViewAdapter.bindText(this.tvTime, mMtime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
