/*
 * Binds the listitem_feedback layout: a ConstraintLayout root with three ImageView children,
 * iv_add_img, iv_del and iv_img. inflate builds the view tree and passes it to bind. bind looks up
 * the three children in that order and throws a NullPointerException naming the first one absent,
 * so a returned binding never holds a null child.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class ListitemFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv_add_img;

  @NonNull
  public final ImageView iv_del;

  @NonNull
  public final ImageView iv_img;

  public ListitemFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv_add_img, @NonNull ImageView iv_del, @NonNull ImageView iv_img) {
    this.rootView = rootView;
    this.iv_add_img = iv_add_img;
    this.iv_del = iv_del;
    this.iv_img = iv_img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.listitem_feedback, parent, false);
    // With attachToParent true, parent must not be null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemFeedbackBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id.
    int id;
    // id is overwritten before each lookup, so a break leaves it at the missing id; e.g. it ends
    // as R.id.iv_del when iv_add_img was found but iv_del was not.
    missingId: {
      id = R.id.iv_add_img;
      ImageView iv_add_img = ViewBindings.findChildViewById(rootView, id);
      if (iv_add_img == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView iv_del = ViewBindings.findChildViewById(rootView, id);
      if (iv_del == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView iv_img = ViewBindings.findChildViewById(rootView, id);
      if (iv_img == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ListitemFeedbackBinding((ConstraintLayout) rootView, iv_add_img, iv_del, iv_img);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
