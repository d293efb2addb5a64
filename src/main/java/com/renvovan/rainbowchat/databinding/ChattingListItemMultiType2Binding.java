/*
 * Binds the chatting_list_item_multi_type2 layout, which holds two item slots. Each slot has a
 * frame, a rounded image, a play icon and a LoadingView. inflate creates the tree and passes its
 * root to bind. bind finds the eight children by id and uses the root itself as llType2. Any
 * missing child ends binding with an exception that names its id.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lxj.xpopup.widget.LoadingView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renvovan.rainbowchat.R;

public final class ChattingListItemMultiType2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flItem1;

  @NonNull
  public final FrameLayout flItem2;

  @NonNull
  public final RoundedImageView iv1;

  @NonNull
  public final RoundedImageView iv2;

  @NonNull
  public final ImageView ivPlay1;

  @NonNull
  public final ImageView ivPlay2;

  /**
   * Refers to the same view as rootView, since bind takes it from the root instead of looking it
   * up.
   */
  @NonNull
  public final LinearLayout llType2;

  @NonNull
  public final LoadingView pBar1;

  @NonNull
  public final LoadingView pBar2;

  /**
   * Stores the views unchecked. Nothing here ties llType2 to rootView, and only bind guarantees
   * they are the same object.
   */
  public ChattingListItemMultiType2Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flItem1, @NonNull FrameLayout flItem2, @NonNull RoundedImageView iv1,
      @NonNull RoundedImageView iv2, @NonNull ImageView ivPlay1, @NonNull ImageView ivPlay2,
      @NonNull LinearLayout llType2, @NonNull LoadingView pBar1, @NonNull LoadingView pBar2) {
    this.rootView = rootView;
    this.flItem1 = flItem1;
    this.flItem2 = flItem2;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivPlay1 = ivPlay1;
    this.ivPlay2 = ivPlay2;
    this.llType2 = llType2;
    this.pBar1 = pBar1;
    this.pBar2 = pBar2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingListItemMultiType2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingListItemMultiType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so inflate returns the layout root and bind always
    // receives that root.
    View root = inflater.inflate(R.layout.chatting_list_item_multi_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingListItemMultiType2Binding bind(@NonNull View rootView) {
    // Keeps the id being searched, so the failure path can name it.
    int id;
    // The first null lookup breaks out of the block, and the remaining ids are not checked.
    missingId: {
      id = R.id.fl_item1;
      FrameLayout flItem1 = ViewBindings.findChildViewById(rootView, id);
      if (flItem1 == null) {
        break missingId;
      }

      id = R.id.fl_item2;
      FrameLayout flItem2 = ViewBindings.findChildViewById(rootView, id);
      if (flItem2 == null) {
        break missingId;
      }

      id = R.id.iv1;
      RoundedImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      RoundedImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_play_1;
      ImageView ivPlay1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay1 == null) {
        break missingId;
      }

      id = R.id.iv_play_2;
      ImageView ivPlay2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay2 == null) {
        break missingId;
      }

      // No lookup or null check is made for llType2, because it is the root itself. The cast
      // throws ClassCastException here, before the p_bar lookups, if the root is not a
      // LinearLayout.
      LinearLayout llType2 = (LinearLayout) rootView;

      id = R.id.p_bar1;
      LoadingView pBar1 = ViewBindings.findChildViewById(rootView, id);
      if (pBar1 == null) {
        break missingId;
      }

      id = R.id.p_bar2;
      LoadingView pBar2 = ViewBindings.findChildViewById(rootView, id);
      if (pBar2 == null) {
        break missingId;
      }

      return new ChattingListItemMultiType2Binding((LinearLayout) rootView, flItem1, flItem2, iv1,
          iv2, ivPlay1, ivPlay2, llType2, pBar1, pBar2);
    }
    // The full resource name of the first missing id becomes part of the message. For example, a
    // missing p_bar2 is reported only if everything before it was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
