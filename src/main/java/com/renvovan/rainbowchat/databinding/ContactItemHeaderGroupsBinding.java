/*
 * Wraps the contact_item_header_groups layout: a LinearLayout root holding an ImageView ivGroup
 * and a LinearLayout llGroup. inflate builds the layout and passes the root to bind. bind finds
 * both children in that order or throws NullPointerException naming the first missing ID.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class ContactItemHeaderGroupsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivGroup;

  /**
   * Looked up by the llGroup ID, which the add-friend header binding also uses. The lookup is
   * limited to this binding's own root.
   */
  @NonNull
  public final LinearLayout llGroup;

  public ContactItemHeaderGroupsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGroup, @NonNull LinearLayout llGroup) {
    this.rootView = rootView;
    this.ivGroup = ivGroup;
    this.llGroup = llGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactItemHeaderGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactItemHeaderGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the header root. Attaching below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.contact_item_header_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactItemHeaderGroupsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivGroup is searched first, so when both views are absent the message names ivGroup only.
      id = R.id.ivGroup;
      ImageView ivGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivGroup == null) {
        break missingId;
      }

      id = R.id.llGroup;
      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      // The root cast happens after both lookups and throws ClassCastException if the layout root
      // is not a LinearLayout.
      return new ContactItemHeaderGroupsBinding((LinearLayout) rootView, ivGroup, llGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
