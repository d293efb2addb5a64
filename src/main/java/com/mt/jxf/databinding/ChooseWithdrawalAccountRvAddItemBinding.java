/*
 * Binds a layout whose root is itself a single TextView, so the rootView and content fields hold
 * the same object. Both inflate overloads create the view detached, add it to the parent only when
 * asked, and finish in bind, which looks up no children and only casts the root.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mt.jxf.R;

public final class ChooseWithdrawalAccountRvAddItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView content;

  public ChooseWithdrawalAccountRvAddItemBinding(@NonNull TextView rootView,
      @NonNull TextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseWithdrawalAccountRvAddItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseWithdrawalAccountRvAddItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated layout root, while the parent still
    // supplies layout params; attaching happens just below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.choose_withdrawal_account_rv_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseWithdrawalAccountRvAddItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the whole layout is the TextView; a root of any other type
    // fails here with ClassCastException.
    TextView content = (TextView) rootView;

    return new ChooseWithdrawalAccountRvAddItemBinding((TextView) rootView, content);
  }
}
