/*
 * Holds typed references to the views of the chatting_list_item_multi_type layout: a FrameLayout
 * root holding one rounded image, a play ImageView and a LoadingView. inflate builds the tree from
 * the layout and passes its root to bind. bind finds each child by id and gives the views to the
 * constructor, or throws naming the first missing id.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lxj.xpopup.widget.LoadingView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renvovan.rainbowchat.R;

public final class ChattingListItemMultiTypeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundedImageView iv1;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final LoadingView pBar1;

  public ChattingListItemMultiTypeBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView iv1, @NonNull ImageView ivPlayVideo, @NonNull LoadingView pBar1) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.ivPlayVideo = ivPlayVideo;
    this.pBar1 = pBar1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingListItemMultiTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingListItemMultiTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so a given parent only provides layout parameters; with
    // attachToParent true the parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.chatting_list_item_multi_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingListItemMultiTypeBinding bind(@NonNull View rootView) {
    // Any missing required view leaves the block with its id for the error below.
    int id;
    // Order matters for the error: if iv1 is found but iv_play_video is missing, id holds
    // R.id.iv_play_video when the block is left, and the exception names that id even when p_bar1
    // is absent too.
    missingId: {
      id = R.id.iv1;
      RoundedImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_play_video;
      ImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.p_bar1;
      LoadingView pBar1 = ViewBindings.findChildViewById(rootView, id);
      if (pBar1 == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a FrameLayout or this cast
      // throws ClassCastException.
      return new ChattingListItemMultiTypeBinding((FrameLayout) rootView, iv1, ivPlayVideo, pBar1);
    }
    // getResourceName yields the id's full package:type/entry name, or throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
