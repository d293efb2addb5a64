/*
 * Drives the lock icon, the combo-selection row and the odd-change animation of a match-list odd
 * from two ObservableBoolean flags on a BetItem: showLockedView and showLottieWhenOddChanged.
 * Writers such as setM, invalidateAll and the flag observers only set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock, re-reads the
 * flags, re-registers its listeners and updates just the views whose inputs changed. The bits are
 * 0x1 for the locked flag, 0x2 for the animation flag, 0x4 for a new model and 0x10 for a full
 * refresh; larger bits exist only inside a single pass.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.pages.matches.widget.OddItemView;
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem;

public class LayoutOddItemMatchListBindingImpl extends LayoutOddItemMatchListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The id-only views tv_bet_type and tv_odd are placed at slots 4 and 5 of the six-slot array
    // that mapBindings fills.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_bet_type, 4);
    sViewsWithIds.put(R.id.tv_odd, 5);
  }

  /**
   * All bits set at first, replaced by 0x10 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutOddItemMatchListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private LayoutOddItemMatchListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 of the two observable slots tracks showLockedView and slot 1 tracks
    // showLottieWhenOddChanged, matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (LinearLayout) bindings[2]
        , (FrameLayout) bindings[0]
        , (ImageView) bindings[1]
        , (LottieAnimationView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        );
    // Removes the tags from the four expression-bound views once the fields reference them.
    this.actionComboSelected.setTag(null);
    this.container.setTag(null);
    this.ivLocked.setTag(null);
    this.lottieOddChanged.setTag(null);
    setRootTag(root);
    // Schedules the first full pass; with no item set yet, that pass shows the lock icon at alpha
    // 1 and keeps the animation gate closed.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is included in both the 0x17 and 0x15 masks, so this single bit forces every
        // branch.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Bits set by observers count as well, so a flag change not yet bound still reports
        // pending work.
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
      setM((BetItem) variable);
    }
    else if (BR.view == variableId) {
      setView((OddItemView) variable);
    }
    else {
      // Returns false for ids this layout does not use, so the caller knows the value was not
      // taken.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setM(@Nullable BetItem m) {
    this.mM = m;
    synchronized(this) {
      // 0x4 matches both masks, so a new item recomputes both the lock state and the animation.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.m);
    super.requestRebind();
  }

  @Override
  public void setView(@Nullable OddItemView view) {
    // Stores the view without marking anything dirty or requesting a rebind, since executeBindings
    // never reads it.
    this.mView = view;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeMShowLockedView((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeMShowLottieWhenOddChanged((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMShowLockedView(ObservableBoolean MShowLockedView, int fieldId) {
    // Only BR._all notifications count; returning true lets the base class schedule a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMShowLottieWhenOddChanged(ObservableBoolean MShowLottieWhenOddChanged, int fieldId) {
    // Because 0x2 is outside 0x15, this change alone refreshes the animation but leaves the lock
    // row and icon alpha untouched.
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
      // Clearing the bits inside the same lock means a flag change that arrives mid-pass sets new
      // bits and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    BetItem m = mM;
    // m.showLockedView
    ObservableBoolean mShowLockedView = null;
    // m.showLottieWhenOddChanged
    ObservableBoolean mShowLottieWhenOddChanged = null;
    // m == null
    boolean mObjectNull = false;
    // m.showLockedView.get()
    boolean mShowLockedViewGet = false;
    // !m.showLockedView.get()
    boolean notMShowLockedViewGet = false;
    // m.showLockedView.get() || m == null
    boolean lockedOrNoModel = false;
    // Opacity for ivLocked: 1.0 when the item is locked or missing, 0.0 otherwise.
    float ivLockedAlpha = 0.0f;
    // !m.showLockedView.get() && m != null
    boolean lottieAllowed = false;
    // m.showLottieWhenOddChanged.get()
    boolean mShowLottieWhenOddChangedGet = false;
    // Passed to setVisibleUnless at the end; it remains false unless the animation gate opens.
    boolean showLottie = false;

    if ((dirtyFlags & 0x17L) != 0) {
        if (m != null) {
            mShowLockedView = m.getShowLockedView();
        }
        // Re-registered every pass, so the slot-0 listener follows whichever flag object the
        // current item exposes; a null item registers null.
        updateRegistration(0, mShowLockedView);

        if (mShowLockedView != null) {
            mShowLockedViewGet = mShowLockedView.get();
        }
        // A missing item or flag reads as unlocked here; a missing item is handled separately
        // through mObjectNull.
        notMShowLockedViewGet = !mShowLockedViewGet;
        if ((dirtyFlags & 0x17L) != 0) {
            if (notMShowLockedViewGet) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            mObjectNull = (m) == (null);
            if ((dirtyFlags & 0x15L) != 0) {
                if (mObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
    }
    if ((dirtyFlags & 0x15L) != 0) {
        // Example: a null item gives true, so alpha is 1; an item with showLockedView false gives
        // false, so alpha is 0.
        lockedOrNoModel = mObjectNull || mShowLockedViewGet;
        if ((dirtyFlags & 0x15L) != 0) {
            if (lockedOrNoModel) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        ivLockedAlpha = lockedOrNoModel ? 1.0f : 0.0f;
    }
    if ((dirtyFlags & 0x17L) != 0) {
        // True only for a present, unlocked item; 0x100 was set above in exactly the unlocked
        // case.
        lottieAllowed = notMShowLockedViewGet && (dirtyFlags & 0x100L) != 0 && m != null;
        if ((dirtyFlags & 0x17L) != 0) {
            if (lottieAllowed) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
    }
    if ((dirtyFlags & 0x400L) != 0) {
            if (m != null) {
                mShowLottieWhenOddChanged = m.getShowLottieWhenOddChanged();
            }
        // Slot 1 is updated only when the gate is open, so the animation flag of a locked or
        // missing item is not read.
        updateRegistration(1, mShowLottieWhenOddChanged);

            if (mShowLottieWhenOddChanged != null) {
                mShowLottieWhenOddChangedGet = mShowLottieWhenOddChanged.get();
            }
    }
    // Example: a present, unlocked item whose animation flag is true gives showLottie true; a
    // locked item gives false.
    if ((dirtyFlags & 0x17L) != 0 && lottieAllowed) {
        showLottie = mShowLottieWhenOddChangedGet;
    }
    if ((dirtyFlags & 0x15L) != 0) {
        // Skipped when 0x2 is the only dirty bit, because neither the item nor its locked flag
        // changed.
        BindingsKt.bindLockedState(this.actionComboSelected, lockedOrNoModel);
        // setAlpha on View requires API level 11, so older levels skip it.
        if (getBuildSdkInt() >= 11) {
                this.ivLocked.setAlpha(ivLockedAlpha);
        }
    }
    if ((dirtyFlags & 0x17L) != 0) {
        // Guarded by 0x17, so changes to the lock flag, the item or the animation flag all refresh
        // this view.
        BindingsKt.setVisibleUnless(this.lottieOddChanged, showLottie);
    }
  }
}
