/*
 * Implements the subtitle binding: it keeps the root constraint layout, the logo ImageView and the
 * name TextView, and fills them from the Handicap model's team name and team logo. setM stores the
 * model, sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits under a lock. When either bit is set, it loads the
 * logo with a default drawable and sets the name text.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

public class ItemDataAnalysisHandicapSubtitleBindingImpl extends ItemDataAnalysisHandicapSubtitleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are located by id. All three slots come from the layout's binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemDataAnalysisHandicapSubtitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array: slot 0 is the root, slot 1 the logo and slot 2 the
        // name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDataAnalysisHandicapSubtitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tags on these views served only to locate them, and are cleared once the views are
        // held in fields.
        this.ivTeamLogo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTeamName.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first pass run before any model is set, so the name receives null and
        // the logo request carries the default drawable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.m is accepted; any other id returns false.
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
     * Marks bit 0x1 under the same lock executeBindings uses. A model set during a pass therefore
     * leaves the bit in place, and the rebind requested below picks it up.
     */
    @Override
    public void setM(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Handicap M) {
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable ever reports a change.
        return false;
    }

    /**
     * Zeroes the flags inside the lock before reading mM, so a later setM is never lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ivTeamLogoAndroidDrawableIcHomeTeamLogoDefault = 0;
        java.lang.String dataAnalysisHandicapTeamName = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Handicap mainModel = this.mM;
        java.lang.String dataAnalysisHandicapTeamLogo = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // The placeholder id is assigned whenever either bit is set. A null model or null logo
            // still passes a real drawable id to loadImage.
            ivTeamLogoAndroidDrawableIcHomeTeamLogoDefault = R.drawable.ic_home_team_logo_default;

                // A null model leaves both strings null.
                if (mainModel != null) {
                    dataAnalysisHandicapTeamName = mainModel.getTeamName();
                    dataAnalysisHandicapTeamLogo = mainModel.getTeamLogo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The values 16, null and Boolean.TRUE are passed to ImageViewBindingAdapter.loadImage
            // unchanged on every pass, and only the logo value varies.
            com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter.loadImage(this.ivTeamLogo, dataAnalysisHandicapTeamLogo, ivTeamLogoAndroidDrawableIcHomeTeamLogoDefault, 16, null, java.lang.Boolean.TRUE);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.tvTeamName, dataAnalysisHandicapTeamName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null internal
    flag mapping end*/
}
