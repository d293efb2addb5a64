/*
 * Binds the main_portal_tab_item layout: an icon image and a label text under a LinearLayout root.
 * Both inflate overloads end in bind. bind finds the two children by id and either builds the
 * binding or throws with the first missing view's resource name. getRoot returns the root
 * LinearLayout.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class MainPortalTabItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView textView;

  /**
   * mainPortalTabItemIconView is stored as iconView and mainPortalTabItemTextView as textView; no
   * checks are made here.
   */
  public MainPortalTabItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mainPortalTabItemIconView, @NonNull TextView mainPortalTabItemTextView) {
    this.rootView = rootView;
    this.iconView = mainPortalTabItemIconView;
    this.textView = mainPortalTabItemTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPortalTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPortalTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can make layout params for it even when not attaching; the
    // addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.main_portal_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPortalTabItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // The icon is checked before the text. If only the text view is missing, id holds
    // main_portal_tab_item_textView when the block exits, and that name appears in the message.
    missingId: {
      id = R.id.main_portal_tab_item_iconView;
      ImageView mainPortalTabItemIconView = ViewBindings.findChildViewById(rootView, id);
      if (mainPortalTabItemIconView == null) {
        break missingId;
      }

      id = R.id.main_portal_tab_item_textView;
      TextView mainPortalTabItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainPortalTabItemTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and throws ClassCastException if the layout's root is
      // another type.
      return new MainPortalTabItemBinding((LinearLayout) rootView, mainPortalTabItemIconView,
          mainPortalTabItemTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
