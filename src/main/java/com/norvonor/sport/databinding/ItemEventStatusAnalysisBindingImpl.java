/*
 * Shows one OtherDataStatistics model as a pair of bars, with the title, the home and away values
 * as text, and both HorizontalProgressBar views scaled to the model's maxValue. setM stores the
 * model, raises bit 0x1 of mDirtyFlags and requests a rebind, and invalidateAll raises 0x2.
 * executeBindings takes and clears the flags under the instance lock and reads the four model
 * values. It then turns the two counts into strings and writes bars and labels.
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
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.EventStatusAnalysis;

public class ItemEventStatusAnalysisBindingImpl extends ItemEventStatusAnalysisBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the Guideline is found by id, at slot 6; slots 0 to 5 are the root and the five views
    // this class writes, hence the 7 passed to mapBindings.
    sViewsWithIds.put(R.id.guide_vertical, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // bit 0 (0x1L): m changed; bit 1 (0x2L): full rebind
  private long mDirtyFlags = -1L;

  public ItemEventStatusAnalysisBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemEventStatusAnalysisBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order: slot 5 is pbAway and slot 3
    // pbHome, slot 4 is the away label and slot 2 the home label.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (com.norvonor.sport.ui.pages.matches.widget.HorizontalProgressBar) bindings[5]
        , (com.norvonor.sport.ui.pages.matches.widget.HorizontalProgressBar) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.pbAway.setTag(null);
    this.pbHome.setTag(null);
    this.tvAwayProgressPercent.setTag(null);
    this.tvHomeProgressPercent.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Sets 0x2 so the first pass runs even with no model, showing 0 for both values and a null
    // title.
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
    // Any other id returns false and leaves mM alone; a non-null value of another type fails the
    // cast with ClassCastException.
    if (BR.m == variableId) {
      setM((EventStatusAnalysis.OtherDataStatistics) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setM(@Nullable EventStatusAnalysis.OtherDataStatistics m) {
    this.mM = m;
    synchronized(this) {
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
      // Copying and clearing under one lock means a setM during this pass raises a new bit for a
      // later pass instead of being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String mainModelTitle = null;
    int mainModelAwayTeamValue = 0;
    java.lang.String tvAwayProgressPercentJavaLangStringMainModelAwayTeamValue = null;
    java.lang.String tvHomeProgressPercentJavaLangStringMainModelHomeTeamValue = null;
    int mainModelMaxValue = 0;
    int mainModelHomeTeamValue = 0;
    com.welvarix.sport.sdk.core.network.entities.uiModels.nano.EventStatusAnalysis.OtherDataStatistics mainModel = this.mM;

    // Both bits share one path. With a null model every number stays 0, so both labels read "0"
    // and the title is null.
    if ((dirtyFlags & 0x3L) != 0) {



            // For example, awayTeamValue 7, homeTeamValue 3 and maxValue 10 give labels "7" and
            // "3", and bars animated to 7 and 3 against the same maximum of 10.
            if (mainModel != null) {
                // read m.awayTeamValue
                mainModelAwayTeamValue = mainModel.getAwayTeamValue();
                // read m.homeTeamValue
                mainModelHomeTeamValue = mainModel.getHomeTeamValue();
                // read m.title
                mainModelTitle = mainModel.getTitle();
                // read m.maxValue
                mainModelMaxValue = mainModel.getMaxValue();
            }


            // read String.valueOf(m.awayTeamValue)
            tvAwayProgressPercentJavaLangStringMainModelAwayTeamValue = java.lang.String.valueOf(mainModelAwayTeamValue);
            // read String.valueOf(m.homeTeamValue)
            tvHomeProgressPercentJavaLangStringMainModelHomeTeamValue = java.lang.String.valueOf(mainModelHomeTeamValue);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Both bars take the same maxValue, and each bar's maximum is set before its progress is
      // animated.
      this.pbAway.setMax(mainModelMaxValue);
      this.pbAway.animateProgress(mainModelAwayTeamValue);
      this.pbHome.setMax(mainModelMaxValue);
      this.pbHome.animateProgress(mainModelHomeTeamValue);
      // The labels show the raw counts from String.valueOf; this pass does no percent conversion.
      com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.tvAwayProgressPercent, tvAwayProgressPercentJavaLangStringMainModelAwayTeamValue);
      com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.tvHomeProgressPercent, tvHomeProgressPercentJavaLangStringMainModelHomeTeamValue);
      com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.tvTitle, mainModelTitle);
    }
  }
}
