/*
 * Gives typed access to the single FlowCameraView in the activity_camera layout, whose root must
 * be a ConstraintLayout because bind casts it. inflate builds the layout and passes its root to
 * bind, which looks up the camera view and throws a NullPointerException naming the id if it is
 * absent.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbzhou.open.flowcamera.FlowCameraView;
import com.renvovan.rainbowchat.R;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FlowCameraView flowCamera;

  public ActivityCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowCameraView flowCamera) {
    this.rootView = rootView;
    this.flowCamera = flowCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, not parent; when
    // attaching is requested, addView below does it.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    int id;
    // With only one required view, this block either returns a binding or breaks with id still set
    // to R.id.flowCamera, and that id is then reported below.
    missingId: {
      id = R.id.flowCamera;
      FlowCameraView flowCamera = ViewBindings.findChildViewById(rootView, id);
      if (flowCamera == null) {
        break missingId;
      }

      return new ActivityCameraBinding((ConstraintLayout) rootView, flowCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
