/*
 * Binds the bet-option item by copying model and selection values into the frame, icon, two text
 * views, corner marker and Lottie view. Setters and observable callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits and
 * refreshes just the views whose inputs changed. Bit 0x1 is the selection flag, 0x2 the model's
 * showLockedView observable, 0x4 the model and 0x8 a full invalidation; higher bits are set during
 * a pass to record which ternary branch was taken and which reads follow.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.RecommendedBetOption;

public class ViewBetOptionItemBindingImpl extends ViewBetOptionItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final FrameLayout mboundView0;

  @NonNull
  private final ImageView mboundView1;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final TextView mboundView3;

  /**
   * Starts with every bit set; the constructor then replaces it with 0x8 through invalidateAll, so
   * the first pass binds everything.
   */
  private long mDirtyFlags = -1L;

  public ViewBetOptionItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six view slots are collected from the tagged layout; with no included layouts and no id-only
    // views, every slot comes from a binding tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ViewBetOptionItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local observable fields: id 0 for the selection flag and id 1 for the model's
    // showLockedView; slots 5 and 4 are the corner marker and Lottie view handed to the base
    // class.
    super(bindingComponent, root, 2
        , (android.view.View) bindings[5]
        , (com.airbnb.lottie.LottieAnimationView) bindings[4]
        );
    // Tags were needed only to locate views during mapping, so they are cleared before the root
    // receives the binding's own tag.
    this.cornerMarker.setTag(null);
    this.lavLiveOdds.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; 0x8 alone falls inside every mask checked in executeBindings
        // (0x9, 0xc and 0xe), so it forces a full refresh.
        mDirtyFlags = 0x8L;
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
    // Returns false for ids this layout does not declare, so a caller can tell that the variable
    // was ignored.
    if (BR.isSelected == variableId) {
      setIsSelected((ObservableBoolean) variable);
    }
    else if (BR.m == variableId) {
      setM((RecommendedBetOption.BetOption) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsSelected(@Nullable ObservableBoolean IsSelected) {
    // Moves the local-id-0 listener from the previous observable to this one before storing it, so
    // later set() calls on it reach onFieldChange.
    updateRegistration(0, IsSelected);
    this.mIsSelected = IsSelected;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isSelected);
    super.requestRebind();
  }

  @Override
  public void setM(@Nullable RecommendedBetOption.BetOption M) {
    this.mM = M;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.m);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local id 0 is the selection observable registered in setIsSelected; id 1 is the
    // showLockedView observable registered during executeBindings; any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeIsSelected((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeShowLockedView((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIsSelected(ObservableBoolean IsSelected, int fieldId) {
    // Only a BR._all change marks the bit; returning true tells the base class a rebind is needed.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeShowLockedView(ObservableBoolean ShowLockedView, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and clears the flags under the lock, so a setter running during this pass marks new
      // bits for the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableBoolean isSelected = mIsSelected;
    RecommendedBetOption.BetOption mainModel = mM;
    boolean isSelectedGetValue = false;
    String isSelectedBackgroundColor = null;
    boolean mainModelIsRecommended = false;
    boolean mainModelIsLocked = false;
    String mainModelOdds = null;
    String mainModelOddsColor = null;
    boolean mainModelIsNull = false;
    ObservableBoolean mainModelShowLockedView = null;
    boolean mainModelShowLockedViewGetValue = false;
    boolean showLocked = false;
    boolean lockedViewVisible = false;
    float mainModelIsLockedViewVisibleViewAlpha = 0f;
    String mainModelSimplifiedBetOption = null;
    String bracketedSimplifiedBetOption = null;
    String betOptionText = null;

    // Runs when the selection changed or on full invalidation; a null observable reads as not
    // selected and picks the second of the two background colors.
    if ((dirtyFlags & 0x9L) != 0) {
        if (isSelected != null) {
            isSelectedGetValue = isSelected.get();
        }
        if((dirtyFlags & 0x9L) != 0) {
            if(isSelectedGetValue) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        isSelectedBackgroundColor = ((isSelectedGetValue) ? ("#C8A96F") : ("#1E2336"));
    }
    // Mask 0xe covers the showLockedView observable, the model and full invalidation; the inner
    // 0xc block reads model fields only when the model itself changed or everything was
    // invalidated.
    if ((dirtyFlags & 0xeL) != 0) {
        if ((dirtyFlags & 0xcL) != 0) {
            if (mainModel != null) {
                mainModelIsRecommended = mainModel.isRecommendedOdds();
                mainModelIsLocked = mainModel.isLocked();
                mainModelOdds = mainModel.getOdds();
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(mainModelIsRecommended) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(mainModelIsLocked) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            mainModelOddsColor = ((mainModelIsRecommended) ? ("#E1E9FF") : ("#8A90A2"));
        }
        // A present model records bit 0x400, which gates the showLockedView read below; a missing
        // one records 0x800.
        mainModelIsNull = mainModel == null;
        if((dirtyFlags & 0xeL) != 0) {
            if(mainModelIsNull) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
    }
    // Re-registers local id 1 on the current model's observable, so toggling it later sets bit 0x2
    // and reruns the lock logic.
    if ((dirtyFlags & 0x400L) != 0) {
        if (mainModel != null) {
            mainModelShowLockedView = mainModel.getShowLockedView();
        }
        updateRegistration(1, mainModelShowLockedView);

        if (mainModelShowLockedView != null) {
            mainModelShowLockedViewGetValue = mainModelShowLockedView.get();
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {
        // a missing model is shown as locked
        showLocked = ((mainModelIsNull) ? (true) : (mainModelShowLockedViewGetValue));
        if((dirtyFlags & 0xeL) != 0) {
            if(showLocked) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }
    }
    // Bit 0x4000 means showLocked is false, so isLocked is read again here; this covers passes
    // triggered only by bit 0x2, where the 0xc block above did not read it.
    if ((dirtyFlags & 0x4000L) != 0) {
        if (mainModel != null) {
            mainModelIsLocked = mainModel.isLocked();
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if(mainModelIsLocked) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {
        // Example: a model with showLockedView false and isLocked true gives lockedViewVisible
        // true, so the icon alpha becomes 1 and the odds text is hidden; with both false, alpha is
        // 0 and the odds stay visible.
        lockedViewVisible = ((showLocked) ? (true) : (mainModelIsLocked));
        if ((dirtyFlags & 0xeL) != 0) {
            if(lockedViewVisible) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        mainModelIsLockedViewVisibleViewAlpha = ((lockedViewVisible) ? (1f) : (0f));
    }
    // Bits 0x1000 and 0x2000 are the two isLocked branches, so the option text is read whenever
    // either was recorded; only the unlocked branch (0x1000) builds the bracketed form, e.g. X
    // becomes (X).
    if ((dirtyFlags & 0x3000L) != 0) {
        if(mainModel != null) {
            // read mainModel.getSimplifiedBetOption()
            mainModelSimplifiedBetOption = mainModel.getSimplifiedBetOption();
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            String openedSimplifiedBetOption = ("(") + (mainModelSimplifiedBetOption);
            bracketedSimplifiedBetOption = (openedSimplifiedBetOption) + (")");
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {
            // read mainModel.isLocked() ? mainModel.getSimplifiedBetOption() : "(" + mainModel.getSimplifiedBetOption() + ")"
            betOptionText = ((mainModelIsLocked) ? (mainModelSimplifiedBetOption) : (bracketedSimplifiedBetOption));
    }

    // Model-driven views refresh only on a model change or full invalidation; both text views
    // share the odds color, and the Lottie and odds-change helpers receive the odds string.
    if ((dirtyFlags & 0xcL) != 0) {
        BindingsKt.setVisibleUnless(this.cornerMarker, mainModelIsRecommended);
        RecyclerViewBinding.bindOddsAnimation(this.lavLiveOdds, mainModelOdds, mainModelIsLocked);
        BindingsKt.setTextColorHex(this.mboundView2, mainModelOddsColor);
        TextViewAdapter.setText(this.mboundView2, mainModelOdds);
        RecyclerViewBinding.bindOddsChange(this.mboundView2, mainModelOdds, 5000L);
        BindingsKt.setTextColorHex(this.mboundView3, mainModelOddsColor);
        TextViewAdapter.setText(this.mboundView3, betOptionText);
    }
    if ((dirtyFlags & 0x9L) != 0) {
        // The rounded background uses a 20f radius and is redrawn only for selection changes or
        // full invalidation.
        BindingsKt.setBackgroundColorWithRadius(this.mboundView0, isSelectedBackgroundColor, 20.0f);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        // setAlpha is available only from API 11, hence the build check; the alpha comes from
        // lockedViewVisible computed above.
        if(getBuildSdkInt() >= 11) {
            this.mboundView1.setAlpha(mainModelIsLockedViewVisibleViewAlpha);
        }
        BindingsKt.setInvisibleWhen(this.mboundView2, lockedViewVisible);
    }
  }
}
