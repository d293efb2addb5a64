/*
 * Binds an EventUiModel to the match row. setM stores the model and marks it dirty, and the
 * library later calls executeBindings, which reads every shown value from the model and its score
 * and pushes all of them into the views in one pass. The dirty flags shared by these methods
 * record what changed: bit 0x1 for the model and bit 0x2 for a full invalidation. They are read
 * and cleared under the object's lock. The model is also observed, so a notice that the whole
 * object changed marks it dirty again through onFieldChange.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;

public class ItemMatchesBottomSheetBindingImpl extends ItemMatchesBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an ID but no binding expression are mapped to fixed slots 13 to 18 of the
     * bindings array; slots 0 to 12 are filled from the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_base_line, 13);
        sViewsWithIds.put(R.id.tv_time_not_started, 14);
        sViewsWithIds.put(R.id.tv_vs, 15);
        sViewsWithIds.put(R.id.tv_score_sign, 16);
        sViewsWithIds.put(R.id.ll_functions, 17);
        sViewsWithIds.put(R.id.ll_time, 18);
    }
    // views
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final ImageView mboundView7;

    public ItemMatchesBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 19-slot array, one slot for each
        // view the binding needs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemMatchesBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-object slot, which setM and executeBindings use to register
        // the model as local field 0.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[11]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[17]
            , (ConstraintLayout) bindings[3]
            , (LinearLayout) bindings[18]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[16]
            , (TextView) bindings[8]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (View) bindings[13]
            );
        // Clears the tags the layout used to locate these views, so the views stop holding them
        // once their slots are filled.
        this.container.setTag(null);
        this.ivAwayTeamLogo.setTag(null);
        this.ivHomeTeamLogo.setTag(null);
        this.llMid.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvAwayTeam.setTag(null);
        this.tvAwayTeamScore.setTag(null);
        this.tvHomeTeam.setTag(null);
        this.tvHomeTeamScore.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to bind every view, even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone already passes the 0x3 test in
                // executeBindings, so a pending model bit adds nothing.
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
        // Only the m variable is accepted. Any other ID returns false, and a value of another type
        // fails the cast with a ClassCastException.
        if (BR.m == variableId) {
            setM((EventUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable EventUiModel Model) {
        // Re-registers observation for slot 0, dropping the listener on the previous model before
        // the new one is stored.
        updateRegistration(0, Model);
        this.mM = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that m changed; requestRebind then schedules
        // executeBindings instead of binding at once.
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((EventUiModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(EventUiModel Model, int fieldId) {
        // Only a change reported for the whole object marks the model dirty. Changes to single
        // properties return false and cause no rebind.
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
        // Snapshots and clears the flags under the lock, so a setM that lands during binding sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelLive = false;
        java.lang.String modelTime = null;
        java.lang.String awayTeamScore = null;
        boolean modelHasAnim = false;
        java.lang.String modelHomeTeamScore = null;
        EventUiModel.Score modelScore = null;
        EventUiModel model = mM;
        java.lang.String modelHomeTeamLogo = null;
        java.lang.String modelEventDateTime = null;
        java.lang.String modelAwayTeamLogo = null;
        java.lang.String modelHomeTeamName = null;
        int awayTeamLogoDefault = 0;
        int homeTeamLogoDefault = 0;
        boolean modelHasVideo = false;
        java.lang.String modelAwayTeamName = null;

        // 0x3 covers both bits, so a new model, a whole-object change and invalidateAll all lead
        // to the same full rebind.
        if ((dirtyFlags & 0x3L) != 0) {
                homeTeamLogoDefault = R.drawable.ic_home_team_logo_default;
                awayTeamLogoDefault = R.drawable.ic_away_team_logo_default;
                updateRegistration(0, model);

                // With a null model every string stays null and every flag stays false, so
                // setM(null) sets both team names, both scores and the time to null.
                if (model != null) {
                    // read model.hasVideo
                    modelHasVideo = model.hasVideo();
                    // read model.hasAnim
                    modelHasAnim = model.hasAnim();
                    // read model.awayTeamLogo
                    modelAwayTeamLogo = model.getAwayTeamLogo();
                    // read model.score
                    modelScore = model.getScore();
                    // read model.awayTeamName
                    modelAwayTeamName = model.getAwayTeamName();
                    // read model.isLive
                    modelLive = model.isLive();
                    // read model.eventDateTime
                    modelEventDateTime = model.getEventDateTime();
                    // read model.time()
                    modelTime = model.time();
                    // read model.homeTeamLogo
                    modelHomeTeamLogo = model.getHomeTeamLogo();
                    // read model.homeTeamName
                    modelHomeTeamName = model.getHomeTeamName();
                }

                // A model without a score leaves both score strings null, so the score texts are
                // cleared while names and logos still bind.
                if (modelScore != null) {
                    // read model.score.awayTeamScore
                    awayTeamScore = modelScore.getAwayTeamScore();
                    // read model.score.homeTeamScore
                    modelHomeTeamScore = modelScore.getHomeTeamScore();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.loadImage(this.ivAwayTeamLogo, modelAwayTeamLogo, awayTeamLogoDefault, 16, null, java.lang.Boolean.TRUE);
            ImageViewBindingAdapter.loadImage(this.ivHomeTeamLogo, modelHomeTeamLogo, homeTeamLogoDefault, 16, null, java.lang.Boolean.TRUE);
            // llMid and mboundView1 receive opposite values of the live flag.
            BindingsKt.setVisibleUnless(this.llMid, modelLive);
            BindingsKt.setVisibleUnless(this.mboundView1, !modelLive);
            TextViewAdapter.setText(this.mboundView2, modelEventDateTime);
            BindingsKt.setVisibleUnless(this.mboundView6, modelHasVideo);
            BindingsKt.setVisibleUnless(this.mboundView7, modelHasAnim);
            TextViewAdapter.setText(this.tvAwayTeam, modelAwayTeamName);
            TextViewAdapter.setText(this.tvAwayTeamScore, awayTeamScore);
            TextViewAdapter.setText(this.tvHomeTeam, modelHomeTeamName);
            TextViewAdapter.setText(this.tvHomeTeamScore, modelHomeTeamScore);
            TextViewAdapter.setText(this.tvTime, modelTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
