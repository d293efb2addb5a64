/*
 * Binds an image-viewing layout that combines a MyViewPager, a RecyclerView, an input area and
 * four text views for content and counts, all under a LinearLayout root. inflate builds the tree
 * and passes it to bind, which finds the eight required children in a fixed order and either
 * builds the binding or throws naming the first missing id. Field names differ from the layout
 * ids, so the id each field comes from is visible only in bind.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.MyViewPager;
import com.renvovan.rainbowchat.R;

/**
 * View binding for R.layout.common_image_view_layout2.
 */
public final class CommonImageViewLayout2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Comes from R.id.common_image_view_layout_viewImageFL, the same id CommonImageViewLayoutBinding
   * uses for its own viewImageLayout field.
   */
  @NonNull
  public final FrameLayout viewImageLayout;

  @NonNull
  public final LinearLayout inputLayout;

  /**
   * Looked up under R.id.rv_data; the search covers only views beneath the root given to bind, so
   * the same short id used in other layouts does not interfere.
   */
  @NonNull
  public final RecyclerView dataRecyclerView;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView goodCount;

  @NonNull
  public final TextView toComment;

  /**
   * Bound from R.id.vp, the last lookup in bind, so it is named in the error only when the other
   * seven views were all found.
   */
  @NonNull
  public final MyViewPager viewPager;

  public CommonImageViewLayout2Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout viewImageLayout, @NonNull LinearLayout inputLayout,
      @NonNull RecyclerView dataRecyclerView, @NonNull TextView commentCount,
      @NonNull TextView contentText, @NonNull TextView goodCount, @NonNull TextView toComment,
      @NonNull MyViewPager viewPager) {
    this.rootView = rootView;
    this.viewImageLayout = viewImageLayout;
    this.inputLayout = inputLayout;
    this.dataRecyclerView = dataRecyclerView;
    this.commentCount = commentCount;
    this.contentText = contentText;
    this.goodCount = goodCount;
    this.toComment = toComment;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonImageViewLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonImageViewLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so LayoutInflater returns the layout's root rather than the parent; the parent
    // only lends layout params, and attaching is done by hand below with a parent that must then
    // be non-null.
    View root = inflater.inflate(R.layout.common_image_view_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonImageViewLayout2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The lookups run in field order and the first failure breaks out with id still set, so the
    // thrown message names that view, for example R.id.ll_input when the FrameLayout was found but
    // the input row was not.
    missingId: {
      id = R.id.common_image_view_layout_viewImageFL;
      FrameLayout viewImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewImageLayout == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView dataRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dataRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.tv_content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_good_count;
      TextView goodCount = ViewBindings.findChildViewById(rootView, id);
      if (goodCount == null) {
        break missingId;
      }

      id = R.id.tv_to_comment;
      TextView toComment = ViewBindings.findChildViewById(rootView, id);
      if (toComment == null) {
        break missingId;
      }

      id = R.id.vp;
      MyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new CommonImageViewLayout2Binding((LinearLayout) rootView, viewImageLayout,
          inputLayout, dataRecyclerView, commentCount, contentText, goodCount, toComment,
          viewPager);
    }
    // Reached only through a break, so id always holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
