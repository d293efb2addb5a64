/*
 * View binding for the item_app_navigator layout. It holds the root, which doubles as the
 * container, plus a background view, a content layout and a name label. inflate always inflates
 * without attaching, adds the root to the parent itself when asked, and then passes the root to
 * bind. bind looks up each required child by id and throws a NullPointerException naming the first
 * one that is missing.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonor.sport.R;

@SuppressWarnings("unchecked")
public final class ItemAppNavigatorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView nameText;

  public ItemAppNavigatorBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull ConstraintLayout container, @NonNull LinearLayout contentLayout,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.background = background;
    this.container = container;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppNavigatorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's XML layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppNavigatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than the parent, which is what
    // bind needs. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_app_navigator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppNavigatorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its id and breaks out, so the id in the exception is the first
    // one missing, checked in the order background, contentLayout, tvName.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // The container is the root itself, so rootView and container refer to the same object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemAppNavigatorBinding((ConstraintLayout) rootView, background, container,
          contentLayout, nameText);
    }
    // Converts the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
