/*
 * Binds the activity_feed_back layout: a ConstraintLayout root and nine required child views. The
 * inflate overloads create the view tree and delegate to bind, which resolves each child by id in
 * a fixed order. bind returns a binding only when all nine exist, and the first absent view aborts
 * with a NullPointerException that carries its resource name. The fields are public and final and
 * are fixed at construction.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsatec.android.widget.CustomeTitleBar;
import com.renvovan.rainbowchat.R;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final RecyclerView rvImgData;

  @NonNull
  public final TextView tvFbContent;

  @NonNull
  public final TextView tvInputLength;

  @NonNull
  public final TextView tvVUImg;

  @NonNull
  public final CustomeTitleBar userInfoTitleBar;

  /**
   * Accepts views that are already resolved and performs no checks, so the non-null promise of the
   * fields depends on callers such as bind.
   */
  public ActivityFeedBackBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull Button btnSubmit, @NonNull ConstraintLayout clContent, @NonNull EditText etInput,
      @NonNull RecyclerView rvImgData, @NonNull TextView tvFbContent,
      @NonNull TextView tvInputLength, @NonNull TextView tvVUImg,
      @NonNull CustomeTitleBar userInfoTitleBar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnSubmit = btnSubmit;
    this.clContent = clContent;
    this.etInput = etInput;
    this.rvImgData = rvImgData;
    this.tvFbContent = tvFbContent;
    this.tvInputLength = tvInputLength;
    this.tvVUImg = tvVUImg;
    this.userInfoTitleBar = userInfoTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is neither attached nor given layout params derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout's own root, which
    // bind needs; attaching is done separately through addView when requested.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id in "id".
    int id;
    missingId: {
      // Lookups run in this fixed order. For example, with et_input missing, btn_save, btn_submit
      // and cl_content succeed, id ends as R.id.et_input, and the remaining five views are never
      // looked up.
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.rv_img_data;
      RecyclerView rvImgData = ViewBindings.findChildViewById(rootView, id);
      if (rvImgData == null) {
        break missingId;
      }

      id = R.id.tv_fb_content;
      TextView tvFbContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFbContent == null) {
        break missingId;
      }

      id = R.id.tv_input_length;
      TextView tvInputLength = ViewBindings.findChildViewById(rootView, id);
      if (tvInputLength == null) {
        break missingId;
      }

      id = R.id.tv_v_u_img;
      TextView tvVUImg = ViewBindings.findChildViewById(rootView, id);
      if (tvVUImg == null) {
        break missingId;
      }

      id = R.id.user_info_title_bar;
      CustomeTitleBar userInfoTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTitleBar == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout. clContent, by contrast,
      // was looked up by its own id among the root's descendants.
      return new ActivityFeedBackBinding((ConstraintLayout) rootView, btnSave, btnSubmit,
          clContent, etInput, rvImgData, tvFbContent, tvInputLength, tvVUImg, userInfoTitleBar);
    }
    // Reached only after a break. The error names the missing view in package:id/name form rather
    // than as a raw integer, so a layout that lacks an expected id can be identified from the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
