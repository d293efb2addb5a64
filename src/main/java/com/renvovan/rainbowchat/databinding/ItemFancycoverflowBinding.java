/*
 * Holds typed references to the item_fancycoverflow layout, whose CardView root doubles as the
 * cardView field, plus the profile_image ImageView below it. inflate inflates the layout and
 * passes its root to bind, which resolves the one child ID or throws naming it.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class ItemFancycoverflowBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView profileImage;

  public ItemFancycoverflowBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView profileImage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFancycoverflowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFancycoverflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fancycoverflow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFancycoverflowBinding bind(@NonNull View rootView) {
    // cardView is the root itself, cast before the labelled block, so a root that is not a
    // CardView throws ClassCastException before any lookup.
    CardView cardView = (CardView) rootView;

    // On a missing view, break out with its ID for the error message.
    int id;
    // profile_image is the only looked-up child, so a failed lookup always reports that ID.
    missingId: {
      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // rootView and cardView are the same object, so both fields refer to one view.
      return new ItemFancycoverflowBinding((CardView) rootView, cardView, profileImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
