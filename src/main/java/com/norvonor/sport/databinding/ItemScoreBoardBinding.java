/*
 * Declares the binding for the item_score_board layout: two text views, tvScore and tvTitle, plus
 * a bindable ScoreBoard held in mM. The static inflate overloads create the layout, and bind wraps
 * a view already inflated from it. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the overload that takes one.
 * ItemScoreBoardBindingImpl implements setM and writes the score, title and score color to the
 * views.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.norvonor.sport.data.ScoreBoard;

public abstract class ItemScoreBoardBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTitle;

  /**
   * The last ScoreBoard passed to setM; getM hands it back unchanged, and it is null until set.
   */
  @Bindable
  protected ScoreBoard mM;

  /**
   * Views are stored in the given order, and the subclass passes tvScore from bindings index 2 and
   * tvTitle from index 1, so the argument order matters.
   */
  public ItemScoreBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvScore, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
  }

  public abstract void setM(@Nullable ScoreBoard scoreBoard);

  @Nullable
  public ScoreBoard getM() {
    return mM;
  }

  @NonNull
  public static ItemScoreBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemScoreBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScoreBoardBinding>inflateInternal(inflater, R.layout.item_score_board, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScoreBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemScoreBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and no attachment, so the caller places the root view.
    return ViewDataBinding.<ItemScoreBoardBinding>inflateInternal(inflater, R.layout.item_score_board, null, false, component);
  }

  public static ItemScoreBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScoreBoardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemScoreBoardBinding)bind(component, view, R.layout.item_score_board);
  }
}
