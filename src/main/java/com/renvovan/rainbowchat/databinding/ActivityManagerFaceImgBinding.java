/*
 * Binds the activity_manager_face_img layout to its root LinearLayout, a RecyclerView, a TextView
 * and a CustomeTitleBar. inflate creates the view tree and passes the root to bind. bind finds the
 * three children by id in order and builds the instance only if all exist, otherwise throwing an
 * exception that names the missing id.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsatec.android.widget.CustomeTitleBar;
import com.renvovan.rainbowchat.R;

public final class ActivityManagerFaceImgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView collData;

  @NonNull
  public final TextView del;

  /**
   * Found under R.id.user_info_title_bar. That id must exist in this layout for bind to succeed.
   */
  @NonNull
  public final CustomeTitleBar titleBar;

  /**
   * Only assigns the four references; no checks happen here.
   */
  public ActivityManagerFaceImgBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView collData, @NonNull TextView del, @NonNull CustomeTitleBar titleBar) {
    this.rootView = rootView;
    this.collData = collData;
    this.del = del;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerFaceImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attaching off so that bind receives the layout root instead of the parent. When
   * attachToParent is true, the root is added afterwards, and parent must then not be null.
   */
  @NonNull
  public static ActivityManagerFaceImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_manager_face_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is rv_coll_data, tv_del, then user_info_title_bar; when several are missing, only
   * the first in that order is reported.
   */
  @NonNull
  public static ActivityManagerFaceImgBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.rv_coll_data;
      RecyclerView collData = ViewBindings.findChildViewById(rootView, id);
      if (collData == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.user_info_title_bar;
      CustomeTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast only after all three children are found; a non-LinearLayout root throws
      // ClassCastException here.
      return new ActivityManagerFaceImgBinding((LinearLayout) rootView, collData, del, titleBar);
    }
    // id still holds the id of the failed lookup, so its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
