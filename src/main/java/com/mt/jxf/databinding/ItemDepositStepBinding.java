/*
 * Wraps a deposit-step row: a ConstraintLayout root with a step image, a container layout and a
 * description text. inflate builds item_deposit_step and passes the root to bind. bind resolves
 * the three children in order and builds the binding only when all are present. Otherwise it
 * throws naming the first missing id.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

public final class ItemDepositStepBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView stepImage;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView descText;

  public ItemDepositStepBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView stepImage,
      @NonNull LinearLayout containerLayout, @NonNull TextView descText) {
    this.rootView = rootView;
    this.stepImage = stepImage;
    this.containerLayout = containerLayout;
    this.descText = descText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepositStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepositStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to the parent afterwards, so bind always receives the step row's
    // own root.
    View root = inflater.inflate(R.layout.item_deposit_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepositStepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is looked up first, then the container, then the description. If several views
      // are absent, the first in this order is the one reported.
      id = R.id.imgStep;
      ImageView stepImage = ViewBindings.findChildViewById(rootView, id);
      if (stepImage == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // Unlike the bank row, the container here is a distinct child found by id, not the root
      // itself.
      return new ItemDepositStepBinding((ConstraintLayout) rootView, stepImage, containerLayout,
          descText);
    }
    // The resource name replaces the bare integer id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
