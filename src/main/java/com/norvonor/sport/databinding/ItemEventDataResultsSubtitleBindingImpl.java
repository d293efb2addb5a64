/*
 * Fills a team-result row from a RecentTeamResults model, showing the team logo, team name and
 * battles-result text from its team info. setM stores the model, raises bit 0x1 and requests a
 * rebind, and invalidateAll raises 0x2 the same way. executeBindings then takes and clears the
 * flags under the instance lock and writes the model's values through the app's image and text
 * adapters. mDirtyFlags is the state that the setters and the binding pass share.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis;

public class ItemEventDataResultsSubtitleBindingImpl extends ItemEventDataResultsSubtitleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_date, 4);
    sViewsWithIds.put(R.id.tv_league, 5);
    sViewsWithIds.put(R.id.tv_scores, 6);
    sViewsWithIds.put(R.id.tv_results, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView3;

  // bit 0 (0x1L): m changed; bit 1 (0x2L): full rebind
  private long mDirtyFlags = -1L;

  public ItemEventDataResultsSubtitleBindingImpl(@Nullable DataBindingComponent bindingComponent, 
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemEventDataResultsSubtitleBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order: slot 7 goes to tvResults and
    // slot 6 to tvScores, so swapping them would swap those fields.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        );
    this.ivTeamLogo.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.tvTeamName.setTag(null);
    setRootTag(root);
    // Sets 0x2 so the first executeBindings fills the views even if setM is never called, with
    // null text and the default logo drawable.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than BR.m returns false without touching the model; a non-null value of another
    // type makes the cast throw ClassCastException.
    if (BR.m == variableId) {
      setM((DataAnalysis.Fundamentals.RecentTeamResults) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setM(@Nullable DataAnalysis.Fundamentals.RecentTeamResults m) {
    this.mM = m;
    synchronized(this) {
      // mM is written before the flag is raised, so the pass that clears this bit reads the new
      // model.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.m);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags under one lock means a setM arriving mid-pass raises a
      // fresh bit for the next pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String mainModelTeamInfoBattlesResult = null;
    java.lang.String mainModelTeamInfoTeamLogo = null;
    java.lang.String mainModelTeamInfoTeamName = null;
    com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Fundamentals.RecentTeamResults mainModel = this.mM;
    int mainModelTeamInfoTeamLogoIntImageRes = 0;

    // Mask 0x3 sends a new model and a full rebind down the same path. With a null model, or a
    // null result from getTeamInfo, the three strings stay null.
    if ((dirtyFlags & 0x3L) != 0) {



            if (mainModel != null) {
                // read m.teamInfo
                com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Fundamentals.RecentTeamResults.TeamInfo mainModelTeamInfo = mainModel.getTeamInfo();


                if (mainModelTeamInfo != null) {
                    // read m.teamInfo.battlesResult
                    mainModelTeamInfoBattlesResult = mainModelTeamInfo.battlesResult();
                    // read m.teamInfo.teamLogo
                    mainModelTeamInfoTeamLogo = mainModelTeamInfo.getTeamLogo();
                    // read m.teamInfo.teamName
                    mainModelTeamInfoTeamName = mainModelTeamInfo.getTeamName();
                }
            }
        mainModelTeamInfoTeamLogoIntImageRes = R.drawable.ic_home_team_logo_default;
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The arguments 16, null and true are the same for every row; only the logo string and the
      // drawable vary.
      com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter.loadImage(this.ivTeamLogo, mainModelTeamInfoTeamLogo, mainModelTeamInfoTeamLogoIntImageRes, 16, null, Boolean.valueOf(true));
      com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.mboundView3, mainModelTeamInfoBattlesResult);
      com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.tvTeamName, mainModelTeamInfoTeamName);
    }
  }
}
