/*
 * Binds the popup_image_view_options layout, a LinearLayout root holding three text views used as
 * the cancel, copy-link and save-image entries. Both inflate overloads lead to bind. bind resolves
 * the three views by id in a fixed order and throws naming the first missing one. getRoot returns
 * the root LinearLayout.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class PopupImageViewOptionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView copyLinkView;

  @NonNull
  public final TextView saveImageView;

  /**
   * tvCancel, tvCopyLink and tvSaveImage are stored as cancelView, copyLinkView and saveImageView.
   * Their order matches the order bind passes them in.
   */
  public PopupImageViewOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvCopyLink, @NonNull TextView tvSaveImage) {
    this.rootView = rootView;
    this.cancelView = tvCancel;
    this.copyLinkView = tvCopyLink;
    this.saveImageView = tvSaveImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupImageViewOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupImageViewOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even when not attaching. If attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.popup_image_view_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupImageViewOptionsBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // The lookups run cancel, then copy link, then save image. If both tv_copy_link and
    // tv_save_image are absent, the message names tv_copy_link, since the block exits at the first
    // null.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_copy_link;
      TextView tvCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyLink == null) {
        break missingId;
      }

      id = R.id.tv_save_image;
      TextView tvSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveImage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and throws ClassCastException if the layout's root is
      // another type.
      return new PopupImageViewOptionsBinding((LinearLayout) rootView, tvCancel, tvCopyLink,
          tvSaveImage);
    }
    // Only a break reaches this line. getResourceName turns the saved id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
