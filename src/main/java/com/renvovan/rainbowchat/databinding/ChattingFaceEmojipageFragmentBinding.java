/*
 * Wraps the inflated chatting_face_emojipage_fragment layout, whose root must be a LinearLayout,
 * and exposes its eight required child views as final fields. Callers either inflate the layout
 * through one of the two inflate methods or pass an existing root to bind. Both routes end in
 * bind, which looks up every child by ID and throws an exception naming the first one that is
 * absent. The constructor sets the fields once, so each binding stays tied to the view tree it was
 * built from.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.renvovan.rainbowchat.R;

public final class ChattingFaceEmojipageFragmentBinding implements ViewBinding {
  /**
   * This is the top of the inflated tree and is what getRoot returns. bind casts the passed root
   * to LinearLayout, so a root of any other type throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager fragPagerFace;

  @NonNull
  public final RadioGroup fragPoint;

  @NonNull
  public final ImageView ivFaceSetting;

  @NonNull
  public final LinearLayout llColFaceEmoji;

  @NonNull
  public final LinearLayout llEmojiSetting;

  @NonNull
  public final LinearLayout llFaceEmoji;

  @NonNull
  public final RecyclerView rvCollData;

  @NonNull
  public final RecyclerView rvEmoji;

  public ChattingFaceEmojipageFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager fragPagerFace, @NonNull RadioGroup fragPoint,
      @NonNull ImageView ivFaceSetting, @NonNull LinearLayout llColFaceEmoji,
      @NonNull LinearLayout llEmojiSetting, @NonNull LinearLayout llFaceEmoji,
      @NonNull RecyclerView rvCollData, @NonNull RecyclerView rvEmoji) {
    this.rootView = rootView;
    this.fragPagerFace = fragPagerFace;
    this.fragPoint = fragPoint;
    this.ivFaceSetting = ivFaceSetting;
    this.llColFaceEmoji = llColFaceEmoji;
    this.llEmojiSetting = llEmojiSetting;
    this.llFaceEmoji = llFaceEmoji;
    this.rvCollData = rvCollData;
    this.rvEmoji = rvEmoji;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingFaceEmojipageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingFaceEmojipageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This passes false even when the caller asks to attach, because with true LayoutInflater
    // returns the parent instead of the layout root, and bind needs the root. The attaching is
    // done by addView just after. If attachToParent is true and parent is null, addView fails.
    View root = inflater.inflate(R.layout.chatting_face_emojipage_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingFaceEmojipageFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so breaking out of this block leaves it on the first view
    // not found. For example, if frag_pager_face and frag_point exist but iv_face_setting is
    // absent, the third check breaks and the throw runs with id = R.id.iv_face_setting.
    missingId: {
      id = R.id.frag_pager_face;
      ViewPager fragPagerFace = ViewBindings.findChildViewById(rootView, id);
      if (fragPagerFace == null) {
        break missingId;
      }

      id = R.id.frag_point;
      RadioGroup fragPoint = ViewBindings.findChildViewById(rootView, id);
      if (fragPoint == null) {
        break missingId;
      }

      id = R.id.iv_face_setting;
      ImageView ivFaceSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivFaceSetting == null) {
        break missingId;
      }

      id = R.id.ll_col_face_emoji;
      LinearLayout llColFaceEmoji = ViewBindings.findChildViewById(rootView, id);
      if (llColFaceEmoji == null) {
        break missingId;
      }

      id = R.id.ll_emoji_setting;
      LinearLayout llEmojiSetting = ViewBindings.findChildViewById(rootView, id);
      if (llEmojiSetting == null) {
        break missingId;
      }

      id = R.id.ll_face_emoji;
      LinearLayout llFaceEmoji = ViewBindings.findChildViewById(rootView, id);
      if (llFaceEmoji == null) {
        break missingId;
      }

      id = R.id.rv_coll_data;
      RecyclerView rvCollData = ViewBindings.findChildViewById(rootView, id);
      if (rvCollData == null) {
        break missingId;
      }

      id = R.id.rv_emoji;
      RecyclerView rvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (rvEmoji == null) {
        break missingId;
      }

      // This is reached only when all eight lookups returned non-null.
      return new ChattingFaceEmojipageFragmentBinding((LinearLayout) rootView, fragPagerFace,
          fragPoint, ivFaceSetting, llColFaceEmoji, llEmojiSetting, llFaceEmoji, rvCollData,
          rvEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
