/*
 * Holds typed references to the guide_lastloading layout's RelativeLayout root, an ImageView and a
 * Button. inflate inflates the layout and passes its root to bind, which finds both children by ID
 * in order or throws NullPointerException naming the first one it cannot find.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class GuideLastloadingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final Button ivStartWeibo;

  public GuideLastloadingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBg,
      @NonNull Button ivStartWeibo) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.ivStartWeibo = ivStartWeibo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideLastloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideLastloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params for parent while keeping it detached
    // until the explicit addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.guide_lastloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideLastloadingBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    // img_bg is looked up first, so if it and iv_start_weibo are both absent, only img_bg is
    // reported.
    missingId: {
      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.iv_start_weibo;
      Button ivStartWeibo = ViewBindings.findChildViewById(rootView, id);
      if (ivStartWeibo == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException instead of
      // the missing-view error.
      return new GuideLastloadingBinding((RelativeLayout) rootView, imgBg, ivStartWeibo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
