/*
 * Binds one handicap statistics row by copying strings from a DataAnalysis.Handicap model into 28
 * text views of a constraint layout. The row also holds unbound views: titles, dividers and a
 * guideline. The model comes in through setM, or through setVariable by id; either path stores it,
 * sets dirty bit 0x1 and requests a rebind. executeBindings later takes and clears the dirty bits
 * under a lock. It reads the model's OverUnderHandicap and AsiaHandicap parts and hands each
 * string to TextViewAdapter.setText. invalidateAll forces the same pass with bit 0x2 and no new
 * model, and the constructor calls it so the views are filled before any model arrives.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

public class ItemDataAnalysisHandicapContentBindingImpl extends ItemDataAnalysisHandicapContentBinding {

    /**
     * The layout includes no sub-layouts, so mapBindings gets null here and has nothing to expand.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Tells mapBindings which slot in the bindings array each view with an id takes. It is filled
     * once when the class loads and only read afterwards.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The 26 views found only by id land in slots 29 to 54. Slots 0 to 28 hold the root and
        // the 28 text views, which mapBindings finds by the binding tags the layout puts on them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_left, 29);
        sViewsWithIds.put(R.id.title_match, 30);
        sViewsWithIds.put(R.id.title_win_set, 31);
        sViewsWithIds.put(R.id.title_draw, 32);
        sViewsWithIds.put(R.id.title_loss_set, 33);
        sViewsWithIds.put(R.id.title_win_rate, 34);
        sViewsWithIds.put(R.id.data_win_and_lose_in_10_l, 35);
        sViewsWithIds.put(R.id.divider_1, 36);
        sViewsWithIds.put(R.id.divider_2, 37);
        sViewsWithIds.put(R.id.divider_3, 38);
        sViewsWithIds.put(R.id.divider_4, 39);
        sViewsWithIds.put(R.id.divider_left_last, 40);
        sViewsWithIds.put(R.id.divider_vertical, 41);
        sViewsWithIds.put(R.id.divider, 42);
        sViewsWithIds.put(R.id.guide_vertical_55, 43);
        sViewsWithIds.put(R.id.cl_right, 44);
        sViewsWithIds.put(R.id.title_big_ball, 45);
        sViewsWithIds.put(R.id.title_big_ball_rate, 46);
        sViewsWithIds.put(R.id.title_small_ball, 47);
        sViewsWithIds.put(R.id.title_small_ball_rate, 48);
        sViewsWithIds.put(R.id.data_win_and_lose_in_10_r, 49);
        sViewsWithIds.put(R.id.divider_5, 50);
        sViewsWithIds.put(R.id.divider_6, 51);
        sViewsWithIds.put(R.id.divider_7, 52);
        sViewsWithIds.put(R.id.divider_8, 53);
        sViewsWithIds.put(R.id.divider_right_last, 54);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Public entry for an already inflated root. mapBindings walks the view tree into a 55-slot
     * array, indices 0 to 54, and the private constructor casts each slot into its field.
     */
    public ItemDataAnalysisHandicapContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    /**
     * Passes a local field count of 0 because no observable fields are tracked, then every view in
     * the order the superclass constructor lists its parameters. Swapping two slots would either
     * put the wrong view in a field or throw ClassCastException at the cast.
     */
    private ItemDataAnalysisHandicapContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[50]
            , (android.view.View) bindings[51]
            , (android.view.View) bindings[52]
            , (android.view.View) bindings[53]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[54]
            , (android.view.View) bindings[41]
            , (androidx.constraintlayout.widget.Guideline) bindings[43]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[31]
            );
        // These 28 text views were found through their layout tags, which mapBindings no longer
        // needs once the views are held in fields, so each tag is set to null.
        this.dataBigBall.setTag(null);
        this.dataBigBallAway.setTag(null);
        this.dataBigBallHome.setTag(null);
        this.dataBigBallRate.setTag(null);
        this.dataBigBallRateAway.setTag(null);
        this.dataBigBallRateHome.setTag(null);
        this.dataDrawAway.setTag(null);
        this.dataDrawHome.setTag(null);
        this.dataDrawRate.setTag(null);
        this.dataLossSetAway.setTag(null);
        this.dataLossSetHome.setTag(null);
        this.dataLossSetRate.setTag(null);
        this.dataMatchAway.setTag(null);
        this.dataMatchHome.setTag(null);
        this.dataMatchTotal.setTag(null);
        this.dataSmallBall.setTag(null);
        this.dataSmallBallAway.setTag(null);
        this.dataSmallBallHome.setTag(null);
        this.dataSmallBallRate.setTag(null);
        this.dataSmallBallRateAway.setTag(null);
        this.dataSmallBallRateHome.setTag(null);
        this.dataWinAndLoseLeftSide.setTag(null);
        this.dataWinRateAway.setTag(null);
        this.dataWinRateHome.setTag(null);
        this.dataWinRateRate.setTag(null);
        this.dataWinSetAway.setTag(null);
        this.dataWinSetHome.setTag(null);
        this.dataWinSetRate.setTag(null);
        // Slot 0 is the root constraint layout itself, held privately because no caller needs it
        // as a field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so the library can find the binding from the view
        // later.
        setRootTag(root);
        // Marks bit 0x2 so the first executeBindings pass writes every text view even though setM
        // has not run. With mM still null, each view receives null.
        invalidateAll();
    }

    /**
     * Assigns 0x2 instead of OR-ing it in, so a pending 0x1 from setM is overwritten. Nothing is
     * lost, because executeBindings tests both bits with the single mask 0x3 and rereads mM either
     * way.
     */
    @Override
    public void invalidateAll() {
        // The same lock as setM and executeBindings, so a flag change never interleaves with the
        // snapshot-and-clear step.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Only schedules executeBindings through the library; the views are not touched in this
        // call.
        requestRebind();
    }

    /**
     * Reports a pending pass while any dirty bit is set. The field starts at all ones, so this is
     * true from construction until the first executeBindings clears it.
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
     * Lets the library set a variable by its BR id. Only BR.m is accepted, and a non-null value of
     * another type makes the cast throw ClassCastException. Any other id returns false, which
     * tells the caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.m == variableId) {
            setM((com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Handicap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before marking bit 0x1 under the lock. If executeBindings has already taken
     * its snapshot, the new bit stays set and the requestRebind below leads to another pass with
     * the new model. A null model is accepted, and the next pass then writes null to every text
     * view.
     */
    @Override
    public void setM(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Handicap M) {
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the m property, which the abstract parent marks @Bindable, before
        // the rebind is scheduled.
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    /**
     * With a local field count of 0 no observable is ever registered, so there is no field change
     * to handle and false is returned.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs when the library performs a scheduled rebind.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the flags and zeroes them inside the lock. A setM that lands after this
        // point leaves a fresh bit for the next pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null. A null model, or a null sub-object within it, therefore
        // leaves its text views set to null rather than keeping old text.
        java.lang.String dataAnalysisHandicapOverUnderHandicapRecentMatchesAwayTeamOverRate = null;
        java.lang.String dataAnalysisHandicapAsiaHandicapDraws = null;
        java.lang.String dataAnalysisHandicapOverUnderHandicapRecentMatchesAwayTeamOver = null;
        java.lang.String dataAnalysisHandicapOverUnderHandicapRecentMatchesAwayTeamUnder = null;
        java.lang.String dataAnalysisHandicapAsiaHandicapRecentMatchesAwayTeamWinRate = null;
        java.lang.String dataAnalysisHandicapOverUnderHandicapOverRate = null;
        java.lang.String dataAnalysisHandicapOverUnderHandicapRecentMatchesAwayTeamUnderRate = null;
        // Reads mM once, so the whole pass works from one model even if setM replaces it
        // meanwhile.
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Handicap mainModel = this.mM;
        java.lang.String dataAnalysisHandicapOverUnderHandicapRecentMatchesHomeTeamUnderRate = null;
        java.lang.String dataAnalysisHandicapOverUnderHandicapUnder = null;
        java.lang.String dataAnalysisHandicapAsiaHandicapRecentMatchesHomeTeamDraw = null;
        java.lang.String dataAnalysisHandicapAsiaHandicapRecentMatchesTeamCount = null;
        java.lang.String dataAnalysisHandicapAsiaHandicapRecentMatchesHomeTeamLosses = null;
        java.lang.String dataAnalysisHandicapOverUnderHandicapRecentMatchesHomeTeamUnder = null;
        java.lang.String dataAnalysisHandicapAsiaHandicapWins = null;
        java.lang.String dataAnalysisHandicapAsiaHandicapRecentMatchesHomeTeamWins = null;
        java.lang.String dataAnalysisHandicapAsiaHandicapRecentMatchesAwayTeamCount = null;
        java.lang.String dataAnalysisHandicapAsiaHandicapRecentMatchesHomeTeamWinRate = null;
        java.lang.String dataAnalysisHandicapOverUnderHandicapUnderRate = null;
        java.lang.String dataAnalysisHandicapOverUnderHandicapOver = null;
        java.lang.String dataAnalysisHandicapAsiaHandicapLosses = null;
        java.lang.String dataAnalysisHandicapAsiaHandicapRecentMatchesAwayTeamDraws = null;
        java.lang.String dataAnalysisHandicapAsiaHandicapRecentMatchesAwayTeamWins = null;
        java.lang.String dataAnalysisHandicapOverUnderHandicapRecentMatchesHomeTeamOverRate = null;
        java.lang.String dataAnalysisHandicapAsiaHandicapWinRate = null;
        java.lang.String dataAnalysisHandicapAsiaHandicapRecentMatchesResultsCount = null;
        java.lang.String dataAnalysisHandicapAsiaHandicapRecentMatchesHomeTeamCount = null;
        java.lang.String dataAnalysisHandicapOverUnderHandicapRecentMatchesHomeTeamOver = null;
        java.lang.String dataAnalysisHandicapAsiaHandicapRecentMatchesAwayTeamLosses = null;

        // The mask 0x3 covers bit 0x1 from setM and bit 0x2 from invalidateAll. For example, flags
        // 0x1 give 0x1 & 0x3 = 1 and flags 0x2 give 2; both are nonzero, so any bit this class
        // sets leads to a full reread.
        if ((dirtyFlags & 0x3L) != 0) {

                // The two parts are null-checked separately. A model with an AsiaHandicap but no
                // OverUnderHandicap fills the 16 strings taken from AsiaHandicap and leaves the 12
                // over/under strings null.
                if (mainModel != null) {
                    com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Handicap.OverUnderHandicap dataAnalysisHandicapOverUnderHandicap = mainModel.getOverUnderHandicap();
                    com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Handicap.AsiaHandicap dataAnalysisHandicapAsiaHandicap = mainModel.getAsiaHandicap();

                    // The 12 getters below feed the six over views and six under views: three
                    // counts and three rates each.
                    if (dataAnalysisHandicapOverUnderHandicap != null) {
                        dataAnalysisHandicapOverUnderHandicapRecentMatchesAwayTeamOverRate = dataAnalysisHandicapOverUnderHandicap.getRecentMatchesAwayTeamOverRate();
                        dataAnalysisHandicapOverUnderHandicapRecentMatchesAwayTeamOver = dataAnalysisHandicapOverUnderHandicap.getRecentMatchesAwayTeamOver();
                        dataAnalysisHandicapOverUnderHandicapRecentMatchesAwayTeamUnder = dataAnalysisHandicapOverUnderHandicap.getRecentMatchesAwayTeamUnder();
                        dataAnalysisHandicapOverUnderHandicapRecentMatchesAwayTeamUnderRate = dataAnalysisHandicapOverUnderHandicap.getRecentMatchesAwayTeamUnderRate();
                        dataAnalysisHandicapOverUnderHandicapOverRate = dataAnalysisHandicapOverUnderHandicap.getOverRate();
                        dataAnalysisHandicapOverUnderHandicapRecentMatchesHomeTeamUnderRate = dataAnalysisHandicapOverUnderHandicap.getRecentMatchesHomeTeamUnderRate();
                        dataAnalysisHandicapOverUnderHandicapUnder = dataAnalysisHandicapOverUnderHandicap.getUnder();
                        dataAnalysisHandicapOverUnderHandicapUnderRate = dataAnalysisHandicapOverUnderHandicap.getUnderRate();
                        dataAnalysisHandicapOverUnderHandicapRecentMatchesHomeTeamOver = dataAnalysisHandicapOverUnderHandicap.getRecentMatchesHomeTeamOver();
                        dataAnalysisHandicapOverUnderHandicapOver = dataAnalysisHandicapOverUnderHandicap.getOver();
                        dataAnalysisHandicapOverUnderHandicapRecentMatchesHomeTeamOverRate = dataAnalysisHandicapOverUnderHandicap.getRecentMatchesHomeTeamOverRate();
                        dataAnalysisHandicapOverUnderHandicapRecentMatchesHomeTeamUnder = dataAnalysisHandicapOverUnderHandicap.getRecentMatchesHomeTeamUnder();
                    }
                    // The 16 getters below feed the match counts, the win, draw and loss rows, the
                    // win rates, and the single recent-results text.
                    if (dataAnalysisHandicapAsiaHandicap != null) {
                        dataAnalysisHandicapAsiaHandicapDraws = dataAnalysisHandicapAsiaHandicap.getDraws();
                        dataAnalysisHandicapAsiaHandicapRecentMatchesAwayTeamWinRate = dataAnalysisHandicapAsiaHandicap.getRecentMatchesAwayTeamWinRate();
                        dataAnalysisHandicapAsiaHandicapRecentMatchesHomeTeamDraw = dataAnalysisHandicapAsiaHandicap.getRecentMatchesHomeTeamDraw();
                        dataAnalysisHandicapAsiaHandicapRecentMatchesTeamCount = dataAnalysisHandicapAsiaHandicap.getRecentMatchesTeamCount();
                        dataAnalysisHandicapAsiaHandicapRecentMatchesHomeTeamLosses = dataAnalysisHandicapAsiaHandicap.getRecentMatchesHomeTeamLosses();
                        dataAnalysisHandicapAsiaHandicapWins = dataAnalysisHandicapAsiaHandicap.getWins();
                        dataAnalysisHandicapAsiaHandicapRecentMatchesHomeTeamWins = dataAnalysisHandicapAsiaHandicap.getRecentMatchesHomeTeamWins();
                        dataAnalysisHandicapAsiaHandicapRecentMatchesAwayTeamCount = dataAnalysisHandicapAsiaHandicap.getRecentMatchesAwayTeamCount();
                        dataAnalysisHandicapAsiaHandicapRecentMatchesHomeTeamCount = dataAnalysisHandicapAsiaHandicap.getRecentMatchesHomeTeamCount();
                        dataAnalysisHandicapAsiaHandicapRecentMatchesHomeTeamWinRate = dataAnalysisHandicapAsiaHandicap.getRecentMatchesHomeTeamWinRate();
                        dataAnalysisHandicapAsiaHandicapRecentMatchesAwayTeamWins = dataAnalysisHandicapAsiaHandicap.getRecentMatchesAwayTeamWins();
                        dataAnalysisHandicapAsiaHandicapWinRate = dataAnalysisHandicapAsiaHandicap.getWinRate();
                        dataAnalysisHandicapAsiaHandicapLosses = dataAnalysisHandicapAsiaHandicap.getLosses();
                        dataAnalysisHandicapAsiaHandicapRecentMatchesAwayTeamDraws = dataAnalysisHandicapAsiaHandicap.getRecentMatchesAwayTeamDraws();
                        dataAnalysisHandicapAsiaHandicapRecentMatchesResultsCount = dataAnalysisHandicapAsiaHandicap.getRecentMatchesResultsCount();
                        dataAnalysisHandicapAsiaHandicapRecentMatchesAwayTeamLosses = dataAnalysisHandicapAsiaHandicap.getRecentMatchesAwayTeamLosses();
                    }
                }
        }
        // Same mask as above. All 28 views are written in one go, each with the string gathered
        // above, whether or not that value changed since the last pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each string goes to TextViewAdapter.setText exactly as read, null included. Which
            // getter feeds which view is fixed only in these 28 lines, so changing what a view
            // shows is done here.
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.dataBigBall, dataAnalysisHandicapOverUnderHandicapOver);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.dataBigBallAway, dataAnalysisHandicapOverUnderHandicapRecentMatchesAwayTeamOver);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.dataBigBallHome, dataAnalysisHandicapOverUnderHandicapRecentMatchesHomeTeamOver);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.dataBigBallRate, dataAnalysisHandicapOverUnderHandicapOverRate);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.dataBigBallRateAway, dataAnalysisHandicapOverUnderHandicapRecentMatchesAwayTeamOverRate);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.dataBigBallRateHome, dataAnalysisHandicapOverUnderHandicapRecentMatchesHomeTeamOverRate);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.dataDrawAway, dataAnalysisHandicapAsiaHandicapRecentMatchesHomeTeamDraw);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.dataDrawHome, dataAnalysisHandicapAsiaHandicapDraws);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.dataDrawRate, dataAnalysisHandicapAsiaHandicapRecentMatchesAwayTeamDraws);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.dataLossSetAway, dataAnalysisHandicapAsiaHandicapRecentMatchesHomeTeamLosses);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.dataLossSetHome, dataAnalysisHandicapAsiaHandicapLosses);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.dataLossSetRate, dataAnalysisHandicapAsiaHandicapRecentMatchesAwayTeamLosses);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.dataMatchAway, dataAnalysisHandicapAsiaHandicapRecentMatchesAwayTeamCount);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.dataMatchHome, dataAnalysisHandicapAsiaHandicapRecentMatchesHomeTeamCount);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.dataMatchTotal, dataAnalysisHandicapAsiaHandicapRecentMatchesTeamCount);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.dataSmallBall, dataAnalysisHandicapOverUnderHandicapUnder);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.dataSmallBallAway, dataAnalysisHandicapOverUnderHandicapRecentMatchesAwayTeamUnder);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.dataSmallBallHome, dataAnalysisHandicapOverUnderHandicapRecentMatchesHomeTeamUnder);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.dataSmallBallRate, dataAnalysisHandicapOverUnderHandicapUnderRate);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.dataSmallBallRateAway, dataAnalysisHandicapOverUnderHandicapRecentMatchesAwayTeamUnderRate);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.dataSmallBallRateHome, dataAnalysisHandicapOverUnderHandicapRecentMatchesHomeTeamUnderRate);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.dataWinAndLoseLeftSide, dataAnalysisHandicapAsiaHandicapRecentMatchesResultsCount);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.dataWinRateAway, dataAnalysisHandicapAsiaHandicapRecentMatchesHomeTeamWinRate);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.dataWinRateHome, dataAnalysisHandicapAsiaHandicapWinRate);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.dataWinRateRate, dataAnalysisHandicapAsiaHandicapRecentMatchesAwayTeamWinRate);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.dataWinSetAway, dataAnalysisHandicapAsiaHandicapRecentMatchesHomeTeamWins);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.dataWinSetHome, dataAnalysisHandicapAsiaHandicapWins);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.dataWinSetRate, dataAnalysisHandicapAsiaHandicapRecentMatchesAwayTeamWins);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null internal
    flag mapping end*/
}
