/*
 * Holds typed references to the views of the chatting_list_item_multi_type5 layout: a LinearLayout
 * root plus five numbered sets of a FrameLayout, an image view, a play ImageView and a
 * LoadingView. inflate builds the view tree from the layout and passes its root to bind. bind
 * looks up every child id in a fixed order and hands the found views to the constructor. A view
 * tree already inflated from the same layout can be passed to bind directly. The object keeps no
 * state beyond the references it receives.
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

/**
 * Every field is final and assigned once in the constructor, so each binding belongs to exactly
 * one view tree; a recycled or new item view needs its own bind call.
 */
public final class ChattingListItemMultiType5Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flItem1;

  @NonNull
  public final FrameLayout flItem2;

  @NonNull
  public final FrameLayout flItem3;

  @NonNull
  public final FrameLayout flItem4;

  @NonNull
  public final FrameLayout flItem5;

  @NonNull
  public final RoundedImageView iv1;

  @NonNull
  public final RoundedImageView iv2;

  @NonNull
  public final RoundedImageView iv3;

  /**
   * iv4 is a plain ImageView while iv1, iv2, iv3 and iv5 are RoundedImageView, so loops over all
   * five images can only use the common ImageView type.
   */
  @NonNull
  public final ImageView iv4;

  @NonNull
  public final RoundedImageView iv5;

  @NonNull
  public final ImageView ivPlay1;

  @NonNull
  public final ImageView ivPlay2;

  @NonNull
  public final ImageView ivPlay3;

  @NonNull
  public final ImageView ivPlay4;

  @NonNull
  public final ImageView ivPlay5;

  /**
   * Same object as rootView, since bind casts the root to fill this field rather than searching
   * for a child.
   */
  @NonNull
  public final LinearLayout llType2;

  @NonNull
  public final LoadingView pBar1;

  @NonNull
  public final LoadingView pBar2;

  @NonNull
  public final LoadingView pBar3;

  @NonNull
  public final LoadingView pBar4;

  @NonNull
  public final LoadingView pBar5;

  /**
   * Arguments are stored as passed with no checks; callers that skip bind are responsible for
   * supplying views from a single inflated layout in matching order.
   */
  public ChattingListItemMultiType5Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flItem1, @NonNull FrameLayout flItem2, @NonNull FrameLayout flItem3,
      @NonNull FrameLayout flItem4, @NonNull FrameLayout flItem5, @NonNull RoundedImageView iv1,
      @NonNull RoundedImageView iv2, @NonNull RoundedImageView iv3, @NonNull ImageView iv4,
      @NonNull RoundedImageView iv5, @NonNull ImageView ivPlay1, @NonNull ImageView ivPlay2,
      @NonNull ImageView ivPlay3, @NonNull ImageView ivPlay4, @NonNull ImageView ivPlay5,
      @NonNull LinearLayout llType2, @NonNull LoadingView pBar1, @NonNull LoadingView pBar2,
      @NonNull LoadingView pBar3, @NonNull LoadingView pBar4, @NonNull LoadingView pBar5) {
    this.rootView = rootView;
    this.flItem1 = flItem1;
    this.flItem2 = flItem2;
    this.flItem3 = flItem3;
    this.flItem4 = flItem4;
    this.flItem5 = flItem5;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.ivPlay1 = ivPlay1;
    this.ivPlay2 = ivPlay2;
    this.ivPlay3 = ivPlay3;
    this.ivPlay4 = ivPlay4;
    this.ivPlay5 = ivPlay5;
    this.llType2 = llType2;
    this.pBar1 = pBar1;
    this.pBar2 = pBar2;
    this.pBar3 = pBar3;
    this.pBar4 = pBar4;
    this.pBar5 = pBar5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingListItemMultiType5Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against a container and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingListItemMultiType5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so a given parent only supplies layout parameters;
    // attachToParent true needs a non-null parent, as addView is then called on it.
    View root = inflater.inflate(R.layout.chatting_list_item_multi_type5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingListItemMultiType5Binding bind(@NonNull View rootView) {
    // Any missing required view leaves the block with its id for the error below.
    int id;
    // The first miss ends the block, so when several views are absent only the earliest in this
    // order is reported: with fl_item1 to fl_item5 and iv1 to iv3 present but iv4 missing, id is
    // R.id.iv4 and the message names iv4 regardless of what follows.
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

      id = R.id.fl_item3;
      FrameLayout flItem3 = ViewBindings.findChildViewById(rootView, id);
      if (flItem3 == null) {
        break missingId;
      }

      id = R.id.fl_item4;
      FrameLayout flItem4 = ViewBindings.findChildViewById(rootView, id);
      if (flItem4 == null) {
        break missingId;
      }

      id = R.id.fl_item5;
      FrameLayout flItem5 = ViewBindings.findChildViewById(rootView, id);
      if (flItem5 == null) {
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

      id = R.id.iv3;
      RoundedImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      RoundedImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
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

      id = R.id.iv_play_3;
      ImageView ivPlay3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay3 == null) {
        break missingId;
      }

      id = R.id.iv_play_4;
      ImageView ivPlay4 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay4 == null) {
        break missingId;
      }

      id = R.id.iv_play_5;
      ImageView ivPlay5 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay5 == null) {
        break missingId;
      }

      // Neither a lookup nor a change to id; if the root is not a LinearLayout the cast throws
      // ClassCastException instead of the missing-view error.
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

      id = R.id.p_bar3;
      LoadingView pBar3 = ViewBindings.findChildViewById(rootView, id);
      if (pBar3 == null) {
        break missingId;
      }

      id = R.id.p_bar4;
      LoadingView pBar4 = ViewBindings.findChildViewById(rootView, id);
      if (pBar4 == null) {
        break missingId;
      }

      id = R.id.p_bar5;
      LoadingView pBar5 = ViewBindings.findChildViewById(rootView, id);
      if (pBar5 == null) {
        break missingId;
      }

      // Only reached after all twenty lookups have returned a view.
      return new ChattingListItemMultiType5Binding((LinearLayout) rootView, flItem1, flItem2,
          flItem3, flItem4, flItem5, iv1, iv2, iv3, iv4, iv5, ivPlay1, ivPlay2, ivPlay3, ivPlay4,
          ivPlay5, llType2, pBar1, pBar2, pBar3, pBar4, pBar5);
    }
    // getResourceName expands the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
