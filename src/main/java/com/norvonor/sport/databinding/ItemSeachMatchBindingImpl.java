/*
 * Fills a match row from an EventUiModel. setM stores the model, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then reads six string properties, hands the logos to
 * ImageViewBindingAdapter.loadImage and the texts to TextViewAdapter.setText. mDirtyFlags is
 * shared under the instance lock by the setter, the change callback, invalidateAll (bit 0x2) and
 * executeBindings, which clears it. tvVs and dividerLine are mapped here but never written.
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
import com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;

public class ItemSeachMatchBindingImpl extends ItemSeachMatchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // tv_vs and divider_line carry ids but no bound values, so mapBindings places them by id into
    // slots 7 and 8 rather than by binding tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_vs, 7);
    sViewsWithIds.put(R.id.divider_line, 8);
  }

  public ItemSeachMatchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: 0 is the root container, 1 to 6 are the tagged views with bound values, and 7
    // and 8 are the id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ItemSeachMatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts pick slots in the base constructor's parameter order, for example slot 2 for
    // tvDate and slot 1 for tvLeagueName.
    super(bindingComponent, root, 1
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.view.View) bindings[8]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[7]
      );
    // Only views found by tag have their tags cleared; tvVs and dividerLine are found by id and
    // left as they are.
    this.actionNavMatchDetail.setTag(null);
    this.imgAwayLogo.setTag(null);
    this.imgHomeLogo.setTag(null);
    this.tvAwayName.setTag(null);
    this.tvDate.setTag(null);
    this.tvHomeName.setTag(null);
    this.tvLeagueName.setTag(null);
    setRootTag(root);
    // Sets the full refresh bit so the first pass loads both placeholders even before setM.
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
      setM((EventUiModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setM(@Nullable EventUiModel m) {
    // Moves listener slot 0 to the new model so its notifications reach onFieldChange with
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
        return onChangeMainModel((EventUiModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMainModel(EventUiModel MainModel, int fieldId) {
    // Only the whole-object notification marks the row dirty; a single property id returns false
    // and leaves the views as they are.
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
      // Reading and clearing in one locked step lets a concurrent setM set its bit again for the
      // next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String mainModelHomeTeamName = null;
    java.lang.String mainModelAwayTeamName = null;
    java.lang.String mainModelAwayTeamLogo = null;
    com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel mainModel = mM;
    int homeLogoPlaceholder = 0;
    int awayLogoPlaceholder = 0;
    java.lang.String mainModelEventDateTime = null;
    java.lang.String mainModelHomeTeamLogo = null;
    java.lang.String mainModelLeagueName = null;

    if ((dirtyFlags & 0x3L) != 0) {
                // The placeholders are chosen whenever a bit is set, even with a null model, so
                // both logos are still loaded with a null URL and their placeholder.
                homeLogoPlaceholder = R.drawable.placeholder_blue;
                awayLogoPlaceholder = R.drawable.placeholder_red;
                // Registers slot 0 again with the model read at bind time, which is the one setM
                // registered unless mM changed since.
                updateRegistration(0, mainModel);
                if (mainModel != null) {
                  mainModelEventDateTime = mainModel.getEventDateTime();
                  mainModelLeagueName = mainModel.getLeagueName();
                  mainModelHomeTeamLogo = mainModel.getHomeTeamLogo();
                  mainModelAwayTeamLogo = mainModel.getAwayTeamLogo();
                  mainModelHomeTeamName = mainModel.getHomeTeamName();
                  mainModelAwayTeamName = mainModel.getAwayTeamName();
                }
    }
    // Example: setM gives flags 0x1, which passes the 0x3 mask, so all four texts and both images
    // are written together; no single property is updated alone.
    if ((dirtyFlags & 0x3L) != 0) {
      ImageViewBindingAdapter.loadImage(this.imgAwayLogo, mainModelAwayTeamLogo, awayLogoPlaceholder, null, null, null);
      ImageViewBindingAdapter.loadImage(this.imgHomeLogo, mainModelHomeTeamLogo, homeLogoPlaceholder, null, null, null);
      TextViewAdapter.setText(this.tvAwayName, mainModelAwayTeamName);
      TextViewAdapter.setText(this.tvDate, mainModelEventDateTime);
      TextViewAdapter.setText(this.tvHomeName, mainModelHomeTeamName);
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
