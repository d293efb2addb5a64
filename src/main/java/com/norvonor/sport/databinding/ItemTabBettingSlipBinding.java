/*
 * Binds the item_tab_betting_slip layout, whose root is a single TextView that serves as both
 * rootView and titleText. inflate creates the view detached, adds it to the parent if asked, and
 * wraps it with bind, which does no child lookups.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvonor.sport.R;

public final class ItemTabBettingSlipBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView titleText;

  public ItemTabBettingSlipBinding(@NonNull TextView rootView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabBettingSlipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabBettingSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding it afterwards returns the TextView itself;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_tab_betting_slip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabBettingSlipBinding bind(@NonNull View rootView) {
    // Needed because the cast below accepts null and no lookup would catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other view type throws ClassCastException.
    TextView titleText = (TextView) rootView;

    return new ItemTabBettingSlipBinding((TextView) rootView, titleText);
  }
}
