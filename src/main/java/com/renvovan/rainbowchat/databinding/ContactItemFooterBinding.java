/*
 * Wraps the contact_item_footer layout, whose root is a single TextView exposed twice, as rootView
 * and as countTextView. inflate builds the layout, and bind wraps its root without searching any
 * children.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvovan.rainbowchat.R;

public final class ContactItemFooterBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView countTextView;

  public ContactItemFooterBinding(@NonNull TextView rootView,
      @NonNull TextView countTextView) {
    this.rootView = rootView;
    this.countTextView = countTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the TextView root itself is returned. If attachment is asked for, it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.contact_item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactItemFooterBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what stops a null root from reaching
    // the two @NonNull fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // countTextView and rootView end up as the same TextView object, so setting text through one
    // changes the other.
    TextView countTextView = (TextView) rootView;

    return new ContactItemFooterBinding((TextView) rootView, countTextView);
  }
}
