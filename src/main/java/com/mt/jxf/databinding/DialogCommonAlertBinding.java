/*
 * Binds the common alert dialog layout to typed fields. inflate creates the view tree, and bind
 * collects ten views from it before the constructor stores them together with the root. Unlike the
 * other fields, container is not looked up: it is the root ConstraintLayout itself, so container
 * and rootView refer to the same object. A missing child stops bind with an exception naming that
 * child, and no partial binding is returned.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

public final class DialogCommonAlertBinding implements ViewBinding {
  /**
   * Shared with container; both come from casting the same view in bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final ConstraintLayout container;

  /**
   * A ConstraintLayout Group draws nothing itself. Instead it applies its visibility and elevation
   * to the views it references.
   */
  @NonNull
  public final Group leftBtnGroup;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView message2;

  @NonNull
  public final TextView title;

  @NonNull
  public final View verticalDivider;

  @NonNull
  public final View viewDivider;

  /**
   * Takes rootView and container separately even though bind passes the same ConstraintLayout for
   * both.
   */
  public DialogCommonAlertBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLeft,
      @NonNull TextView btnRight, @NonNull ConstraintLayout container,
      @NonNull Group leftBtnGroup, @NonNull ImageView icon, @NonNull TextView message,
      @NonNull TextView message2, @NonNull TextView title, @NonNull View verticalDivider,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.container = container;
    this.leftBtnGroup = leftBtnGroup;
    this.icon = icon;
    this.message = message;
    this.message2 = message2;
    this.title = title;
    this.verticalDivider = verticalDivider;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given a container's layout
   * params.
   */
  @NonNull
  public static DialogCommonAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-specific layout params.
    // attachToParent true therefore needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_common_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonAlertBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The break target skips the constructor, and id keeps the value of the failed lookup. If
    // btn_left and btn_right are found but groupLeftBtn is missing, the message names
    // groupLeftBtn. The container step in between never changes id.
    missingId: {
      id = R.id.btn_left;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot trigger the missing-view path. A root that is
      // not a ConstraintLayout fails here with ClassCastException, before the later lookups run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.groupLeftBtn;
      Group leftBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (leftBtnGroup == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tv_message2;
      TextView message2 = ViewBindings.findChildViewById(rootView, id);
      if (message2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vertical_divider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast again here, which yields the same object already held in container.
      return new DialogCommonAlertBinding((ConstraintLayout) rootView, btnLeft, btnRight, container,
          leftBtnGroup, icon, message, message2, title, verticalDivider, viewDivider);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
