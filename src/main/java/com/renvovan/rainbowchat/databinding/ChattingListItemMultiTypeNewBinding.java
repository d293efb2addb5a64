/*
 * Holds typed references to the views of the chatting_list_item_multi_type_new layout: a
 * FrameLayout root with one rounded image and one LoadingView. inflate builds the tree and passes
 * its root to bind, which finds both children by id before calling the constructor.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lxj.xpopup.widget.LoadingView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renvovan.rainbowchat.R;

public final class ChattingListItemMultiTypeNewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundedImageView iv1;

  @NonNull
  public final LoadingView pBar1;

  public ChattingListItemMultiTypeNewBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView iv1, @NonNull LoadingView pBar1) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.pBar1 = pBar1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingListItemMultiTypeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingListItemMultiTypeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a given parent only supplies layout parameters;
    // attachToParent true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.chatting_list_item_multi_type_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingListItemMultiTypeNewBinding bind(@NonNull View rootView) {
    // Any missing required view leaves the block with its id for the error below.
    int id;
    // If iv1 is found but p_bar1 is not, id holds R.id.p_bar1 when the block is left and the
    // exception names p_bar1; a missing iv1 is reported first even if p_bar1 is also absent.
    missingId: {
      id = R.id.iv1;
      RoundedImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.p_bar1;
      LoadingView pBar1 = ViewBindings.findChildViewById(rootView, id);
      if (pBar1 == null) {
        break missingId;
      }

      // Both lookups succeeded here; a root that is not a FrameLayout fails this cast with
      // ClassCastException.
      return new ChattingListItemMultiTypeNewBinding((FrameLayout) rootView, iv1, pBar1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
