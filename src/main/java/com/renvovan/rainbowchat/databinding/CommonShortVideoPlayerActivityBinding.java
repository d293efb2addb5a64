/*
 * Binds the layout of a short video player screen to typed references for its close button, its
 * toolbar container and its VerticalViewPager, all under a FrameLayout root. Both inflate
 * overloads lead into bind, which resolves the three children by id in order. If one of them is
 * missing, bind throws a NullPointerException that names the first id it could not find.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.widgt.VerticalViewPager;

public final class CommonShortVideoPlayerActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button commonShortVideoPlayerAcCloseBtn;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final VerticalViewPager vp;

  public CommonShortVideoPlayerActivityBinding(@NonNull FrameLayout rootView,
      @NonNull Button commonShortVideoPlayerAcCloseBtn, @NonNull FrameLayout toolbar,
      @NonNull VerticalViewPager vp) {
    this.rootView = rootView;
    this.commonShortVideoPlayerAcCloseBtn = commonShortVideoPlayerAcCloseBtn;
    this.toolbar = toolbar;
    this.vp = vp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonShortVideoPlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonShortVideoPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated FrameLayout as the returned view, so bind receives the
    // layout root; attaching to the parent happens separately below.
    View root = inflater.inflate(R.layout.common_short_video_player_activity, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, because the constructor call casts it.
   */
  @NonNull
  public static CommonShortVideoPlayerActivityBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      // The close button is checked first: if it is missing, the toolbar and pager are never
      // looked up and the error names the close button id.
      id = R.id.common_short_video_player_ac_closeBtn;
      Button commonShortVideoPlayerAcCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (commonShortVideoPlayerAcCloseBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vp;
      VerticalViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // This return is reached only after all three lookups have returned non-null views.
      return new CommonShortVideoPlayerActivityBinding((FrameLayout) rootView,
          commonShortVideoPlayerAcCloseBtn, toolbar, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
