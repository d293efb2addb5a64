/*
 * Concrete binding for the content row. At construction it maps the inflated hierarchy into a
 * six-slot array, hands the typed views to the parent and marks everything dirty. setM stores the
 * entry, sets a dirty bit and requests a rebind. executeBindings later takes and clears the dirty
 * bits under the instance lock and, if either bit is set, copies the logo, name, shirt number and
 * position string into the views through the app's image and text adapters. The lock guards only
 * mDirtyFlags; the model field is read outside it.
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
import com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.LineupAnalysis;

public class ItemLineupAnalysisPreferredContentBindingImpl extends ItemLineupAnalysisPreferredContentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // ll_position has no binding expression, so it is located by id and given slot 5; the other
    // slots are found through their binding tags.
    sViewsWithIds.put(R.id.ll_position, 5);
  }

  /**
   * Bit 0x1 marks a new model and bit 0x2 a full invalidation; starting at -1 sets every bit until
   * the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemLineupAnalysisPreferredContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  /**
   * The slot order from mapBindings decides which view lands in which field: 1 is the logo, 2 the
   * position, 3 the name, 4 the number and 5 the position container.
   */
  private ItemLineupAnalysisPreferredContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        );
    // Clears the binding tags that mapBindings read from each bound view.
    this.ivLogo.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvName.setTag(null);
    this.tvNumber.setTag(null);
    this.tvPosition.setTag(null);
    // Records this binding on the root so a later bind on the same view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites rather than ORs, so any pending model bit is replaced by the full-rebind bit;
      // both bits fall inside the 0x3 mask.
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
    // Returns true only for the m id; a non-null value that is not a Lineup throws
    // ClassCastException.
    if (BR.m == variableId) {
      setM((LineupAnalysis.Team.Lineup) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setM(@Nullable LineupAnalysis.Team.Lineup M) {
    this.mM = M;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // notifyPropertyChanged lets listeners on m react, and requestRebind then schedules
    // executeBindings instead of running it here.
    notifyPropertyChanged(BR.m);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, since the local field count is 0, so nothing here triggers
    // a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are read and zeroed together, so a setM that arrives during binding leaves its
      // own bit set for the next pass.
      mDirtyFlags = 0;
    }
    LineupAnalysis.Team.Lineup mainModel = this.mM;
    String mainModelName = null;
    int icHomeTeamLogoDefault = 0;
    String mainModelLogo = null;
    String mainModelShirtNumber = null;
    String mainModelPositionString = null;

    // Example: after setM only bit 0x1 is set, and 0x1 & 0x3 is nonzero, so the row refreshes; a
    // null model leaves all four strings null, and they are still pushed to the views.
    if ((dirtyFlags & 0x3L) != 0) {
                icHomeTeamLogoDefault = R.drawable.ic_home_team_logo_default;

                if (mainModel != null) {
                    // read m.logo
                    mainModelLogo = mainModel.getLogo();
                    // read m.positionString
                    mainModelPositionString = mainModel.getPositionString();
                    // read m.name
                    mainModelName = mainModel.getName();
                    // read m.shirtNumber
                    mainModelShirtNumber = mainModel.getShirtNumber();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
            // The logo goes through the image adapter, with the default team drawable as the
            // fallback and fixed extra arguments.
            ImageViewBindingAdapter.loadImage(this.ivLogo, mainModelLogo, icHomeTeamLogoDefault, 16, null, Boolean.TRUE);
            TextViewAdapter.setText(this.tvName, mainModelName);
            TextViewAdapter.setText(this.tvNumber, mainModelShirtNumber);
            TextViewAdapter.setText(this.tvPosition, mainModelPositionString);
    }
  }
}
