/*
 * Copies a BetAmountInputEditText host's observable focus flag, hint and content into the amount
 * field and its container. setHost and observable callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the bits, reads each host property whose own
 * bit or the host bit is set, re-registers that observable in its slot, and applies only the
 * matching view calls. Slots 0, 1 and 2 hold the focus flag, hint and content, and onFieldChange
 * routes their changes by slot.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

public class ViewBetAmountInputEdittextBindingImpl extends ViewBetAmountInputEdittextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views needed only by id get fixed slots 2 to 4; slots 0 and 1, the root container and the
    // edit text, are placed through their layout tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_left, 2);
    sViewsWithIds.put(R.id.shimmer_frame_layout, 3);
    sViewsWithIds.put(R.id.action_clear_bet_amount, 4);
  }

  public ViewBetAmountInputEdittextBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ViewBetAmountInputEdittextBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observable slots, one per host property read in executeBindings, while the bindings
    // array holds five views.
    super(bindingComponent, root, 3
      , (android.widget.FrameLayout) bindings[4]
      , (com.norvonor.runtime.widget.LastInputEditText) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
      );
    // Clears the tags mapBindings read to place these two views in slots 0 and 1.
    this.etBetAmount.setTag(null);
    this.llContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 lies inside all three masks 0x19, 0x1a and 0x1c, so a full rebind re-reads every host
      // property.
      mDirtyFlags = 0x10L;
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.host == variableId) {
      setHost((com.norvonor.sport.ui.widget.BetAmountInputEditText) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only records the host and marks 0x8; its observables are registered later in executeBindings,
   * so listeners move to the new host on the next pass.
   */
  public void setHost(@Nullable com.norvonor.sport.ui.widget.BetAmountInputEditText Host) {
    this.mHost = Host;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.host);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHostLoseFocusWhenFocusChanged((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeHostHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeHostContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHostLoseFocusWhenFocusChanged(androidx.databinding.ObservableBoolean HostLoseFocusWhenFocusChanged, int fieldId) {
    // ObservableBoolean and ObservableField report a change of their value as BR._all; any other
    // field id is ignored and returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHostHint(androidx.databinding.ObservableField<java.lang.String> HostHint, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHostContent(androidx.databinding.ObservableField<java.lang.String> HostContent, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the flags together under the lock keeps a change made during binding
      // as fresh bits for the next pass.
      mDirtyFlags = 0;
    }
    java.lang.Boolean hostLoseFocusWhenFocusChanged = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxHostLoseFocusWhenFocusChangedGet = false;
    java.lang.String hostHintGet = null;
    com.norvonor.sport.ui.widget.BetAmountInputEditText host = mHost;
    androidx.databinding.ObservableField<java.lang.String> hostHint = null;
    androidx.databinding.ObservableField<java.lang.String> hostContent = null;
    androidx.databinding.ObservableBoolean hostLoseFocusWhenFocusChanged1 = null;
    java.lang.String hostContentGet = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxHostLoseFocusWhenFocusChangedGet1 = false;

    if ((dirtyFlags & 0x1fL) != 0) {


        if ((dirtyFlags & 0x19L) != 0) {

                if (host != null) {
                    // read host.loseFocusWhenFocusChanged
                    hostLoseFocusWhenFocusChanged1 = host.getLoseFocusWhenFocusChanged();
                }
                // Re-registering on each pass moves the listener to the current host's flag, and a
                // null host drops it.
                updateRegistration(0, hostLoseFocusWhenFocusChanged1);


                if (hostLoseFocusWhenFocusChanged1 != null) {
                    // read host.loseFocusWhenFocusChanged.get()
                    hostLoseFocusWhenFocusChanged = hostLoseFocusWhenFocusChanged1.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(host.loseFocusWhenFocusChanged.get())
                androidxDatabindingViewDataBindingSafeUnboxHostLoseFocusWhenFocusChangedGet1 = androidx.databinding.ViewDataBinding.safeUnbox(hostLoseFocusWhenFocusChanged);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(host.loseFocusWhenFocusChanged.get())
                androidxDatabindingViewDataBindingSafeUnboxHostLoseFocusWhenFocusChangedGet = !androidxDatabindingViewDataBindingSafeUnboxHostLoseFocusWhenFocusChangedGet1;
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (host != null) {
                    // read host.hint
                    hostHint = host.getHint();
                }
                updateRegistration(1, hostHint);


                if (hostHint != null) {
                    // read host.hint.get()
                    hostHintGet = hostHint.get();
                }
        }
        // Example: a content change alone sets 0x4, so only this block and the setText call below
        // run; hint and focus bindings keep their last values.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (host != null) {
                    // read host.content
                    hostContent = host.getContent();
                }
                updateRegistration(2, hostContent);


                if (hostContent != null) {
                    // read host.content.get()
                    hostContentGet = hostContent.get();
                }
        }
    }
    // Example: with the flag true both views get loseFocusWhen(true) and bindSelected receives
    // false; with no host both get false and bindSelected receives true.
    if ((dirtyFlags & 0x19L) != 0) {

        com.norvonor.sport.ui.extension.android.databinding.BindingsKt.loseFocusWhen(this.etBetAmount, androidxDatabindingViewDataBindingSafeUnboxHostLoseFocusWhenFocusChangedGet1);
        com.norvonor.sport.ui.extension.android.databinding.BindingsKt.loseFocusWhen(this.llContainer, androidxDatabindingViewDataBindingSafeUnboxHostLoseFocusWhenFocusChangedGet1);
        com.norvonor.sport.ui.extension.android.databinding.ViewBindAdapter.bindSelected(this.llContainer, androidxDatabindingViewDataBindingSafeUnboxHostLoseFocusWhenFocusChangedGet);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        // A null host or hint observable leaves hostHintGet null, which is passed to setHint
        // unchanged.
        this.etBetAmount.setHint(hostHintGet);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.etBetAmount, hostContentGet);
    }
  }
  // dirty flag bits: 0x1 host.loseFocusWhenFocusChanged, 0x2 host.hint, 0x4 host.content, 0x8 host, 0x10 full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
