/*
 * Fills a sport title row. setM stores an EventsAndMarketsExpandItem, sets dirty bit 0x1 and
 * requests a rebind, and executeBindings writes the item's sport name into the view named
 * tvLeagueName. The icon view is mapped but never written here. mDirtyFlags is shared under the
 * instance lock by setM, the change callback, invalidateAll (bit 0x2) and executeBindings, which
 * clears it.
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
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem;

public class ItemSeachSportTitleBindingImpl extends ItemSeachSportTitleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // iv_league_icon has an id but no bound value, so mapBindings places it by id in slot 2.
    sViewsWithIds.put(R.id.iv_league_icon, 2);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

  public ItemSeachSportTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the root ConstraintLayout, 1 the tagged text view and 2 the id-only icon.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemSeachSportTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (android.widget.ImageView) bindings[2]
      , (android.widget.TextView) bindings[1]
      );
    this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.boundView0.setTag(null);
    // Only the tagged views have their tags cleared; the icon, found by id, is left alone.
    this.tvLeagueName.setTag(null);
    setRootTag(root);
    // Sets the full refresh bit so the first pass runs even before setM.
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
      setM((EventsAndMarketsExpandItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setM(@Nullable EventsAndMarketsExpandItem m) {
    // Moves listener slot 0 to the new item so its notifications reach onFieldChange with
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
        return onChangeMainModel((EventsAndMarketsExpandItem) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMainModel(EventsAndMarketsExpandItem MainModel, int fieldId) {
    // Only the whole-object notification marks the row dirty; a single property id returns false.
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
      // Copy and clear happen under one lock, so a setM during this pass sets its bit for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem mainModel = mM;
    java.lang.String mainModelSportName = null;

    // Example: after setM the flags are 0x1 and pass the 0x3 mask. A null item leaves the name
    // null, which is still passed to setText.
    if ((dirtyFlags & 0x3L) != 0) {
                if (mainModel != null) {
                  // read m.sportName
                  mainModelSportName = mainModel.getSportName();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewAdapter.setText(this.tvLeagueName, mainModelSportName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): m
      flag 1 (0x2L): null
    flag mapping end*/
}
