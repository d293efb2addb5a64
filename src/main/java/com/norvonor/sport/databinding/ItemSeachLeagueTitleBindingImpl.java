/*
 * Fills the league title row from a LeagueUiModel. setM stores the model, sets dirty bit 0x1 and
 * requests a rebind, and executeBindings later passes the league name to TextViewAdapter.setText
 * for tvLeagueName. mDirtyFlags is shared under the instance lock by setM, onChangeMainModel,
 * invalidateAll (bit 0x2) and executeBindings, which clears it.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel;

public class ItemSeachLeagueTitleBindingImpl extends ItemSeachLeagueTitleBinding {

  /**
   * Both tables are null because the layout has no included layouts and no views found by id
   * alone, so each bound view is located through its binding tag.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

  public ItemSeachLeagueTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: index 0 is the root ConstraintLayout and index 1 the league name text view; the
    // one local field given to super is model slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemSeachLeagueTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (android.widget.TextView) bindings[1]
      );
    this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.boundView0.setTag(null);
    this.tvLeagueName.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass fills the text view even if setM is never called.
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
    if (BR.m == variableId) {
      setM((LeagueUiModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setM(@Nullable LeagueUiModel m) {
    // Moves listener slot 0 to the new model, so its notifications reach onFieldChange with
    // localFieldId 0.
    updateRegistration(0, m);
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
      case 0 :
        return onChangeMainModel((LeagueUiModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMainModel(LeagueUiModel MainModel, int fieldId) {
    // Only the whole-object notification marks the model dirty; a change reported for one property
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
    synchronized(this) {
      // Reading and clearing in one locked step means a setM racing with this pass sets its bit
      // again for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel mainModel = mM;
    java.lang.String mainModelLeagueName = null;

    // Example: after the constructor the flags are 0x2, after setM 0x1; either passes the 0x3
    // mask. With a null model the name stays null, and null is still passed to setText.
    if ((dirtyFlags & 0x3L) != 0) {
                if (mainModel != null) {
                  // read m.leagueName
                  mainModelLeagueName = mainModel.getLeagueName();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewAdapter.setText(this.tvLeagueName, mainModelLeagueName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): m
      flag 1 (0x2L): null
    flag mapping end*/
}
