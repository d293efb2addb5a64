/*
 * Gives typed access to the views of the combo bet selection row layout and holds its two bindable
 * variables: a dialog view model and one bet selection. Static inflate and bind methods create or
 * attach an instance through ViewDataBinding, passing the item_combo_bet_selection layout id. The
 * concrete subclass supplies the setters and decides which view updates follow each variable
 * change.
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

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.bet.ComboBetDialogViewModel;
import com.norvonor.sport.ui.widget.BetAmountInputEditText;
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet;

public abstract class ItemComboBetSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final BetAmountInputEditText inputEditText;

  @NonNull
  public final TextView tvSingleBetTitle;

  @Bindable
  protected ComboBetDialogViewModel mViewModel;

  @Bindable
  protected IBet.BetSelection mM;

  /**
   * The three view references are resolved once by the subclass and never reassigned;
   * _localFieldCount sizes the table of observed values the binding listens to.
   */
  public ItemComboBetSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, BetAmountInputEditText inputEditText, TextView tvSingleBetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.inputEditText = inputEditText;
    this.tvSingleBetTitle = tvSingleBetTitle;
  }

  /**
   * The getters return the stored field directly; whether a set call redraws any view is left to
   * the subclass.
   */
  public abstract void setViewModel(@Nullable ComboBetDialogViewModel viewModel);

  @Nullable
  public ComboBetDialogViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setM(@Nullable IBet.BetSelection m);

  @Nullable
  public IBet.BetSelection getM() {
    return mM;
  }

  /**
   * Shortcut that uses the app-wide default binding component; with attachToRoot true the inflated
   * row is added to root.
   */
  @NonNull
  public static ItemComboBetSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemComboBetSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemComboBetSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemComboBetSelectionBinding>inflateInternal(inflater, R.layout.item_combo_bet_selection, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemComboBetSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemComboBetSelectionBinding>inflateInternal(inflater, R.layout.item_combo_bet_selection, null, false, component);
  }

  /**
   * Attaches to a row view that is already inflated instead of inflating a new one; the view must
   * come from item_combo_bet_selection, since the result is cast to this type.
   */
  public static ItemComboBetSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemComboBetSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemComboBetSelectionBinding)bind(component, view, R.layout.item_combo_bet_selection);
  }
}
