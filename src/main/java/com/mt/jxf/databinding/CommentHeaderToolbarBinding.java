/*
 * Binds a toolbar layout with a ConstraintLayout root holding two ImageViews and two TextViews
 * found by id. inflate builds it detached, attaches it if asked, and passes it to bind, which
 * checks each required child in order and throws naming the first one absent. The container field
 * comes from no lookup: it is the root itself, so rootView and container refer to the same object.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

public final class CommentHeaderToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView titleText;

  public CommentHeaderToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView moreButton,
      @NonNull ConstraintLayout container, @NonNull TextView rightText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.moreButton = moreButton;
    this.container = container;
    this.rightText = rightText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentHeaderToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentHeaderToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comment_header_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentHeaderToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so that breaking out reports that view; for example, if
    // action_back is found but action_more is not, the message names action_more.
    missingId: {
      id = R.id.action_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.action_more;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      // container is the root cast and cannot fail, so placing it between lookups does not change
      // which id is reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_toolbar_right;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded; the same root object is passed twice, as
      // rootView and as container.
      return new CommentHeaderToolbarBinding((ConstraintLayout) rootView, backButton, moreButton,
          container, rightText, titleText);
    }
    // Runs only after a break, when id holds the first missing view's id; its resource name is
    // appended to the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
