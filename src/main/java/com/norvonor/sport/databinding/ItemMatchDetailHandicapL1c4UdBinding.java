/*
 * Wraps the views of the handicap item layout and one bindable Market.Handicap value, giving typed
 * access to its FrameLayout and RoundRecyclerView. Callers get an instance either from an inflate
 * overload, which inflates the layout, or from bind, which wraps a view already inflated from it.
 * Every overload ends in the four-argument inflate or the two-argument bind, using the
 * process-wide default component. The concrete subclass supplies setM, and getM reads the
 * protected field that setM writes.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.runtime.widget.recyclerview.RoundRecyclerView;
import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public abstract class ItemMatchDetailHandicapL1c4UdBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RoundRecyclerView list;

  @Bindable
  protected Market.Handicap mM;

  public ItemMatchDetailHandicapL1c4UdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, RoundRecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.list = list;
  }

  public abstract void setM(@Nullable Market.Handicap m);

  @Nullable
  public Market.Handicap getM() {
    return mM;
  }

  @NonNull
  public static ItemMatchDetailHandicapL1c4UdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate(inflater, null, false), because the two-argument form passes a null
    // parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMatchDetailHandicapL1c4UdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMatchDetailHandicapL1c4UdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; when false, root only
    // supplies layout parameters, and root may be null.
    return ViewDataBinding.<ItemMatchDetailHandicapL1c4UdBinding>inflateInternal(inflater, R.layout.item_match_detail_handicap_l1c4_ud, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMatchDetailHandicapL1c4UdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMatchDetailHandicapL1c4UdBinding>inflateInternal(inflater, R.layout.item_match_detail_handicap_l1c4_ud, null, false, component);
  }

  public static ItemMatchDetailHandicapL1c4UdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchDetailHandicapL1c4UdBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library choose which binding class to create for view; the cast holds
    // because that id belongs to this class.
    return (ItemMatchDetailHandicapL1c4UdBinding)bind(component, view, R.layout.item_match_detail_handicap_l1c4_ud);
  }
}
