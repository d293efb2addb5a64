/*
 * Binds the bet-result item from a single bet-option model. The recommended flag decides the
 * corner marker's visibility and the option text color, and the option text fills the label. Bit
 * 0x1 in mDirtyFlags marks a model change and 0x2 a full invalidation. Fixed rounded backgrounds
 * on the option frame and overlay mask are drawn only on full invalidation, which the constructor
 * triggers.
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
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.RecommendedBetOption;

public class ViewBetResultItemBindingImpl extends ViewBetResultItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivMatchResult, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView2;

  private long mDirtyFlags = -1L;

  public ViewBetResultItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ViewBetResultItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No local observables are registered, so onFieldChange has nothing to handle; slots 4, 1, 5
    // and 3 feed the base-class views.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[4]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.view.View) bindings[3]
        );
    // ivMatchResult is left out of the tag clearing because it was located by id, not by a binding
    // tag.
    this.cornerMarker.setTag(null);
    this.flBetOption.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.overlayMask.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 lies in both masks used by executeBindings (0x3 and 0x2), so the first pass binds
        // text, colors and the constant backgrounds.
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
      setM((RecommendedBetOption.BetOption) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setM(@Nullable RecommendedBetOption.BetOption M) {
    // Sets only bit 0x1, so a later model swap refreshes the marker, color and text but leaves the
    // constant backgrounds alone.
    this.mM = M;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.m);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false in every case because this binding registers no observable fields.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RecommendedBetOption.BetOption mainModel = mM;
    boolean mainModelIsRecommended = false;
    String mainModelIsRecommendedOddsVisibleViewColorNormal = null;
    java.lang.String mainModelSimplifiedBetOption = null;

    // With a null model the flag stays false, so the marker follows the not-recommended case, the
    // text gets the second color and the label text is set to null.
    if ((dirtyFlags & 0x3L) != 0) {



        if (mainModel != null) {
            // read mainModel.isRecommendedOdds()
            mainModelIsRecommended = mainModel.isRecommendedOdds();
            // read mainModel.isRecommendedOdds()
            mainModelIsRecommended = mainModel.isRecommendedOdds();
            // read mainModel.getSimplifiedBetOption()
            mainModelSimplifiedBetOption = mainModel.getSimplifiedBetOption();
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(mainModelIsRecommended) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


        mainModelIsRecommendedOddsVisibleViewColorNormal = ((mainModelIsRecommended) ? ("#E1E9FF") : ("#8A90A2"));
    }

    if ((dirtyFlags & 0x3L) != 0) {
        BindingsKt.setVisibleUnless(this.cornerMarker, mainModelIsRecommended);
        BindingsKt.setTextColorHex(this.mboundView2, mainModelIsRecommendedOddsVisibleViewColorNormal);
        TextViewAdapter.setText(this.mboundView2, mainModelSimplifiedBetOption);
    }
    if ((dirtyFlags & 0x2L) != 0) {
        // The colors are constant, with a 20 radius; they do not depend on the model, so setM
        // never triggers a redraw of them.
        BindingsKt.setBackgroundColorWithRadius(this.flBetOption, "#1E2334", (float)20);
        BindingsKt.setBackgroundColorWithRadius(this.overlayMask, "#000000", (float)20);
    }
  }
}
