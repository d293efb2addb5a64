/*
 * Binds the layout of a short video recording screen, holding a SurfaceView, a Chronometer, a
 * max-time TextView, two ImageViews, a close Button and a toolbar FrameLayout under a FrameLayout
 * root. inflate inflates the layout without attaching it, adds it to a parent if asked, then
 * passes it to bind. bind can also be used alone on a view tree inflated elsewhere. Lookups run
 * over seven ids in a fixed order, and the first missing one ends binding with a
 * NullPointerException carrying that id's resource name, so a holder is never built with a null
 * field.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class CommonShortVideoRecordActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView commonShortVideoRecordAcRecordAnim;

  @NonNull
  public final Button commonShortVideoRecordAcRecordCloseBtn;

  @NonNull
  public final ImageView commonShortVideoRecordAcRecordControl;

  @NonNull
  public final TextView commonShortVideoRecordAcRecordMaxtime;

  @NonNull
  public final SurfaceView commonShortVideoRecordAcRecordSurfaceView;

  @NonNull
  public final Chronometer commonShortVideoRecordAcRecordTime;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Stores the given views without checking them; only bind guarantees that every one was found in
   * the layout.
   */
  public CommonShortVideoRecordActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView commonShortVideoRecordAcRecordAnim,
      @NonNull Button commonShortVideoRecordAcRecordCloseBtn,
      @NonNull ImageView commonShortVideoRecordAcRecordControl,
      @NonNull TextView commonShortVideoRecordAcRecordMaxtime,
      @NonNull SurfaceView commonShortVideoRecordAcRecordSurfaceView,
      @NonNull Chronometer commonShortVideoRecordAcRecordTime,
      @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.commonShortVideoRecordAcRecordAnim = commonShortVideoRecordAcRecordAnim;
    this.commonShortVideoRecordAcRecordCloseBtn = commonShortVideoRecordAcRecordCloseBtn;
    this.commonShortVideoRecordAcRecordControl = commonShortVideoRecordAcRecordControl;
    this.commonShortVideoRecordAcRecordMaxtime = commonShortVideoRecordAcRecordMaxtime;
    this.commonShortVideoRecordAcRecordSurfaceView = commonShortVideoRecordAcRecordSurfaceView;
    this.commonShortVideoRecordAcRecordTime = commonShortVideoRecordAcRecordTime;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonShortVideoRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflate(inflater, null, false): with no parent, the root's layout
    // attributes from the XML are not turned into a container's LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonShortVideoRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own FrameLayout, which bind
    // needs as its root.
    View root = inflater.inflate(R.layout.common_short_video_record_activity, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is the FrameLayout root of this layout, because the final constructor
   * call casts it.
   */
  @NonNull
  public static CommonShortVideoRecordActivityBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Any break missingId leaves this block with id set to the view that was not found, which
    // skips the return.
    missingId: {
      id = R.id.common_short_video_record_ac_record_anim;
      ImageView commonShortVideoRecordAcRecordAnim = ViewBindings.findChildViewById(rootView, id);
      if (commonShortVideoRecordAcRecordAnim == null) {
        break missingId;
      }

      id = R.id.common_short_video_record_ac_record_closeBtn;
      Button commonShortVideoRecordAcRecordCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (commonShortVideoRecordAcRecordCloseBtn == null) {
        break missingId;
      }

      id = R.id.common_short_video_record_ac_record_control;
      ImageView commonShortVideoRecordAcRecordControl = ViewBindings.findChildViewById(rootView, id);
      if (commonShortVideoRecordAcRecordControl == null) {
        break missingId;
      }

      id = R.id.common_short_video_record_ac_record_maxtime;
      TextView commonShortVideoRecordAcRecordMaxtime = ViewBindings.findChildViewById(rootView, id);
      if (commonShortVideoRecordAcRecordMaxtime == null) {
        break missingId;
      }

      // A layout without the surface view fails here, after the four earlier ids were found, and
      // the message then names this surfaceView id.
      id = R.id.common_short_video_record_ac_record_surfaceView;
      SurfaceView commonShortVideoRecordAcRecordSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (commonShortVideoRecordAcRecordSurfaceView == null) {
        break missingId;
      }

      id = R.id.common_short_video_record_ac_record_time;
      Chronometer commonShortVideoRecordAcRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (commonShortVideoRecordAcRecordTime == null) {
        break missingId;
      }

      // The toolbar id is checked last, so it is reported only when every other view is present.
      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This point is reached only when all seven lookups have returned non-null views.
      return new CommonShortVideoRecordActivityBinding((FrameLayout) rootView,
          commonShortVideoRecordAcRecordAnim, commonShortVideoRecordAcRecordCloseBtn,
          commonShortVideoRecordAcRecordControl, commonShortVideoRecordAcRecordMaxtime,
          commonShortVideoRecordAcRecordSurfaceView, commonShortVideoRecordAcRecordTime, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
