/*
 * Binds one hot-league row from a LeagueUiModel, turning its logo URL, league name, event count
 * and position into the logo image, two texts and a numbered, coloured rank label. setM and
 * invalidateAll only record dirty bits under the object lock and request a rebind. executeBindings
 * later swaps those bits out, recomputes every value from the current model and pushes them
 * through ImageViewBindingAdapter and TextViewAdapter. Bit 0x1 marks a model change and 0x2 a full
 * invalidation; 0x4 and 0x8 live only inside one pass and pick the rank colour.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel;

public class ItemHotLeaguesBindingImpl extends ItemHotLeaguesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The checkbox is found by its id rather than by a binding tag and lands in slot 5 of the
    // bindings array. It is exposed, but executeBindings never writes to it.
    sViewsWithIds.put(R.id.cb_league_selected, 5);
  }
  /**
   * Event-count text view at slot 4, kept private because the abstract parent has no field for it.
   */
  @NonNull
  private final TextView mboundView4;

  public ItemHotLeaguesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 to 4 come from tagged views, and 5 comes from the id map above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemHotLeaguesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, slot 0, is reserved so the model can be observed.
    super(bindingComponent, root, 1
        , (AppCompatCheckBox) bindings[5]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        );
    // The binding tags were needed only to place each view in its slot, so they are reset to null
    // once the views are collected.
    this.container.setTag(null);
    this.imgLogo.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.tvName.setTag(null);
    this.tvNumber.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first rebind fills the views even if setM is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment, not OR: 0x2 on its own already passes the 0x3 mask in executeBindings,
        // so any earlier model bit adds nothing.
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
    // Only BR.m is accepted; any other id returns false and changes nothing. A value that is not a
    // LeagueUiModel makes the cast throw.
    if (BR.m == variableId) {
      setM((LeagueUiModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setM(@Nullable LeagueUiModel MainModel) {
    // Registers the new model in local slot 0 so its change callbacks reach onFieldChange. Passing
    // null drops the previous registration.
    updateRegistration(0, MainModel);
    this.mM = MainModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding hear that m changed. requestRebind then schedules executeBindings
    // instead of running it here.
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
    // Only an all-properties notice (BR._all) marks the row dirty. A change to one named property
    // returns false and triggers no rebind.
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
      // Flags are copied and cleared under the lock, so a setM that arrives during the pass sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LeagueUiModel mainModel = this.mM;
    String mainModelLeagueLogo = null;
    String tvNumberText = null;
    boolean mainModelItemGroupPositionAbove2 = false;
    int mainModelItemGroupPosition = 0;
    int mainModelEventCount = 0;
    String mainModelLeagueName = null;
    String eventCountText = null;
    int mainModelItemGroupPositionInt1 = 0;
    int logoPlaceholder = 0;

    // Either a model change (0x1) or a full invalidation (0x2) recomputes every value; the mask
    // 0x3 covers both.
    if ((dirtyFlags & 0x3L) != 0) {
        logoPlaceholder = R.mipmap.ic_teamlogo_default;
        // Registering again at bind time keeps the observation pointed at whichever model is
        // current now.
        updateRegistration(0, mainModel);

        // With a null model the defaults stay: null name and logo, zero events and position 0.
        // That gives the label "1. " and the highlight colour.
        if (mainModel != null) {
          mainModelLeagueName = mainModel.getLeagueName();
          mainModelLeagueLogo = mainModel.getLeagueLogo();
          mainModelEventCount = mainModel.getEventCount();
          mainModelItemGroupPosition = mainModel.getItemGroupPosition();
        }

        // The count is formatted into the text_league_all_events string, so that resource must
        // take one integer argument.
        eventCountText = String.format(mboundView4.getResources().getString(R.string.text_league_all_events), mainModelEventCount);
        // positions past the third are shown in the muted color
        mainModelItemGroupPositionAbove2 = mainModelItemGroupPosition > 2;
        // Position is zero-based, so the label adds one. For example, position 0 shows "1. " and
        // position 4 shows "5. ".
        mainModelItemGroupPositionInt1 = (mainModelItemGroupPosition) + (1);
        // Bit 0x8 or 0x4 is added only to the local copy, to record which colour branch applies
        // below; the stored flags are untouched.
        if((dirtyFlags & 0x3L) != 0) {
          if(mainModelItemGroupPositionAbove2) {
                dirtyFlags |= 0x8L;
          }
          else {
                dirtyFlags |= 0x4L;
          }
        }

        // read (mainModel.itemGroupPosition + 1) + (". ")
        tvNumberText = (mainModelItemGroupPositionInt1) + (". ");
    }
    // Each colour resolves only when its branch bit is set and is 0 otherwise. For example,
    // position 3 sets 0x8 and gets the muted colour, while position 2 sets 0x4 and gets the
    // highlight colour.
    int tvNumberMutedColor = ((dirtyFlags & 0x8L) != 0) ? com.norvonor.runtime.R.color.color_666666 : 0;
    int tvNumberHighlightColor = ((dirtyFlags & 0x4L) != 0) ? com.norvonor.runtime.R.color.color_4fafaa : 0;
    // When neither 0x1 nor 0x2 was dirty the colour stays 0, but in that case nothing is applied
    // to the views anyway.
    int tvNumberColor = ((dirtyFlags & 0x3L) != 0) ? (mainModelItemGroupPositionAbove2 ? tvNumberMutedColor : tvNumberHighlightColor) : 0;

    if ((dirtyFlags & 0x3L) != 0) {
        // Loads the logo URL into imgLogo with the default team logo resource as its third
        // argument; the remaining three arguments are passed as null.
        ImageViewBindingAdapter.loadImage(this.imgLogo, mainModelLeagueLogo, logoPlaceholder, null, null, null);
        TextViewAdapter.setText(this.mboundView4, eventCountText);
        TextViewAdapter.setText(this.tvName, mainModelLeagueName);
        TextViewAdapter.setText(this.tvNumber, tvNumberText);
        TextViewAdapter.setTextColorRes(this.tvNumber, tvNumberColor);
    }
  }
  /**
   * Starts with all bits set. The constructor's invalidateAll replaces this with 0x2, so
   * hasPendingBindings stays true until the first executeBindings.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
