/*
 * Binds choose_deposit_rv_title_item, whose root is a single TextView, so rootView and title refer
 * to the same object. bind performs no id lookup; it only casts the root it is given.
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

public final class ChooseDepositRvTitleItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView title;

  public ChooseDepositRvTitleItemBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseDepositRvTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseDepositRvTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent at once, which requires a non-null parent.
    View root = inflater.inflate(R.layout.choose_deposit_rv_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseDepositRvTitleItemBinding bind(@NonNull View rootView) {
    // This check turns a null root into a NullPointerException labelled "rootView" before any cast
    // is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the title text view.
    TextView title = (TextView) rootView;

    // A root that is not a TextView throws ClassCastException on this cast.
    return new ChooseDepositRvTitleItemBinding((TextView) rootView, title);
  }
}
