/*
 * Declares the binding for the item_result_combo_bet_matches layout. It exposes the root
 * ConstraintLayout and seven child views, six TextViews and a MarqueeTextView, as public final
 * fields, and holds an IBet in mM. Instances come from the inflate overloads, which create the
 * layout, or from bind, which wraps a view already inflated from it. Overloads without a component
 * forward with DataBindingUtil.getDefaultComponent(). ItemResultComboBetMatchesBindingImpl maps
 * its bindings array onto the constructor arguments and implements setM to refresh the views from
 * the bet.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.runtime.widget.MarqueeTextView;
import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet;

public abstract class ItemResultComboBetMatchesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAt;

  @NonNull
  public final TextView tvBetOn;

  /**
   * A MarqueeTextView rather than a plain TextView; the subclass writes the market type and bet
   * type name into it together.
   */
  @NonNull
  public final MarqueeTextView tvBetTypeName;

  @NonNull
  public final TextView tvLeagueName;

  @NonNull
  public final TextView tvMatchInfo;

  @NonNull
  public final TextView tvMatchInfoScore2;

  @NonNull
  public final TextView tvOdd;

  /**
   * The bet last passed to setM; getM returns it unchanged and it is null until set.
   */
  @Bindable
  protected IBet mM;

  /**
   * Arguments are stored in the order received, and the subclass fills them from fixed indices of
   * its mapped views, so both lists must stay in step when views are added or removed.
   */
  public ItemResultComboBetMatchesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootView, TextView tvAt, TextView tvBetOn,
      MarqueeTextView tvBetTypeName, TextView tvLeagueName, TextView tvMatchInfo,
      TextView tvMatchInfoScore2, TextView tvOdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.tvAt = tvAt;
    this.tvBetOn = tvBetOn;
    this.tvBetTypeName = tvBetTypeName;
    this.tvLeagueName = tvLeagueName;
    this.tvMatchInfo = tvMatchInfo;
    this.tvMatchInfoScore2 = tvMatchInfoScore2;
    this.tvOdd = tvOdd;
  }

  /**
   * Implementations store the bet and schedule a rebind; null is accepted and clears the bound
   * values.
   */
  public abstract void setM(@Nullable IBet bet);

  @Nullable
  public IBet getM() {
    return mM;
  }

  @NonNull
  public static ItemResultComboBetMatchesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
      ) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemResultComboBetMatchesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal attaches the inflated layout to root only when attachToRoot is true and
    // returns the binding for its root view.
    return ViewDataBinding.<ItemResultComboBetMatchesBinding>inflateInternal(inflater, R.layout.item_result_combo_bet_matches, root, attachToRoot, component);
  }

  @NonNull
  public static ItemResultComboBetMatchesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemResultComboBetMatchesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller decides where the root view goes.
    return ViewDataBinding.<ItemResultComboBetMatchesBinding>inflateInternal(inflater, R.layout.item_result_combo_bet_matches, null, false, component);
  }

  public static ItemResultComboBetMatchesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemResultComboBetMatchesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the view is bound against this class's own layout id.
    return (ItemResultComboBetMatchesBinding)bind(component, view, R.layout.item_result_combo_bet_matches);
  }
}
