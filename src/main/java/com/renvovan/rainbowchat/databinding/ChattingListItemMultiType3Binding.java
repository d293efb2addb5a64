/*
 * Binds the chatting_list_item_multi_type3 layout, which holds three item slots. Each slot has a
 * frame, a rounded image, a play icon and a LoadingView. inflate builds the tree and passes its
 * root to bind. bind finds twelve children by id, in a fixed order, and takes the root itself as
 * llType2. Binding ends at the first missing child with an exception naming its id. Fields are set
 * once in the constructor.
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

public final class ChattingListItemMultiType3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flItem1;

  @NonNull
  public final FrameLayout flItem2;

  /**
   * The third frame. This is what the layout adds beyond the two-slot form, along with iv3,
   * ivPlay3 and pBar3, each of which bind requires.
   */
  @NonNull
  public final FrameLayout flItem3;

  @NonNull
  public final RoundedImageView iv1;

  @NonNull
  public final RoundedImageView iv2;

  @NonNull
  public final RoundedImageView iv3;

  @NonNull
  public final ImageView ivPlay1;

  @NonNull
  public final ImageView ivPlay2;

  @NonNull
  public final ImageView ivPlay3;

  /**
   * The same object as rootView, because bind casts the root instead of searching for a child.
   */
  @NonNull
  public final LinearLayout llType2;

  @NonNull
  public final LoadingView pBar1;

  @NonNull
  public final LoadingView pBar2;

  @NonNull
  public final LoadingView pBar3;

  /**
   * Assigns all fourteen references without validation. Only bind ensures they are non-null and
   * come from one inflated tree.
   */
  public ChattingListItemMultiType3Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flItem1, @NonNull FrameLayout flItem2, @NonNull FrameLayout flItem3,
      @NonNull RoundedImageView iv1, @NonNull RoundedImageView iv2, @NonNull RoundedImageView iv3,
      @NonNull ImageView ivPlay1, @NonNull ImageView ivPlay2, @NonNull ImageView ivPlay3,
      @NonNull LinearLayout llType2, @NonNull LoadingView pBar1, @NonNull LoadingView pBar2,
      @NonNull LoadingView pBar3) {
    this.rootView = rootView;
    this.flItem1 = flItem1;
    this.flItem2 = flItem2;
    this.flItem3 = flItem3;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivPlay1 = ivPlay1;
    this.ivPlay2 = ivPlay2;
    this.ivPlay3 = ivPlay3;
    this.llType2 = llType2;
    this.pBar1 = pBar1;
    this.pBar2 = pBar2;
    this.pBar3 = pBar3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingListItemMultiType3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingListItemMultiType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachment is false here, the inflater returns the layout's root rather than the
    // parent. The parent only supplies layout params, and attaching is done by addView when
    // requested.
    View root = inflater.inflate(R.layout.chatting_list_item_multi_type3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingListItemMultiType3Binding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so a break leaves it pointing at the child that was not
    // found.
    int id;
    // Lookups go through the frames, then the images, the play icons and the bars. For example, if
    // iv_play_3 and p_bar1 are both missing, only iv_play_3 is reported.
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

      // llType2 is the root itself, so it gets no lookup or null check. The cast throws
      // ClassCastException before the p_bar lookups if the root is not a LinearLayout.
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

      // Runs only after every one of the twelve lookups returned a view.
      return new ChattingListItemMultiType3Binding((LinearLayout) rootView, flItem1, flItem2,
          flItem3, iv1, iv2, iv3, ivPlay1, ivPlay2, ivPlay3, llType2, pBar1, pBar2, pBar3);
    }
    // Looks up the full resource name of the failed id, so the message identifies the absent view
    // by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
