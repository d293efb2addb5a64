/*
 * Binds the main2_activity layout: a ConstraintLayout root holding six Buttons and one
 * RecyclerView. Either inflate overload builds the tree and hands it to bind. bind looks each
 * child up by id in field order. On the first missing child it throws a NullPointerException
 * carrying that id's resource name instead of returning a partly filled binding.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class Main2ActivityBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button customTransition;

  @NonNull
  public final Button fullScreen;

  @NonNull
  public final Button loadAllAtOnce;

  @NonNull
  public final Button orientation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button simplePlayVideo;

  @NonNull
  public final Button videoScaleType;

  public Main2ActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button customTransition, @NonNull Button fullScreen, @NonNull Button loadAllAtOnce,
      @NonNull Button orientation, @NonNull RecyclerView recyclerView,
      @NonNull Button simplePlayVideo, @NonNull Button videoScaleType) {
    this.rootView = rootView;
    this.customTransition = customTransition;
    this.fullScreen = fullScreen;
    this.loadAllAtOnce = loadAllAtOnce;
    this.orientation = orientation;
    this.recyclerView = recyclerView;
    this.simplePlayVideo = simplePlayVideo;
    this.videoScaleType = videoScaleType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Main2ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Main2ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; parent only lends layout
    // params.
    View root = inflater.inflate(R.layout.main2_activity, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Main2ActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id.
    int id;
    // id is set before each lookup, so a break leaves it at the missing view; e.g. if
    // R.id.orientation is absent, customTransition, fullScreen and loadAllAtOnce were found and id
    // ends as R.id.orientation.
    missingId: {
      id = R.id.customTransition;
      Button customTransition = ViewBindings.findChildViewById(rootView, id);
      if (customTransition == null) {
        break missingId;
      }

      id = R.id.fullScreen;
      Button fullScreen = ViewBindings.findChildViewById(rootView, id);
      if (fullScreen == null) {
        break missingId;
      }

      id = R.id.loadAllAtOnce;
      Button loadAllAtOnce = ViewBindings.findChildViewById(rootView, id);
      if (loadAllAtOnce == null) {
        break missingId;
      }

      id = R.id.orientation;
      Button orientation = ViewBindings.findChildViewById(rootView, id);
      if (orientation == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The result is cast to the local's type, so a view with this id that is not a RecyclerView
      // fails with ClassCastException rather than the missing-view error.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.simplePlayVideo;
      Button simplePlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (simplePlayVideo == null) {
        break missingId;
      }

      id = R.id.videoScaleType;
      Button videoScaleType = ViewBindings.findChildViewById(rootView, id);
      if (videoScaleType == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new Main2ActivityBinding((ConstraintLayout) rootView, customTransition, fullScreen,
          loadAllAtOnce, orientation, recyclerView, simplePlayVideo, videoScaleType);
    }
    // Turns the numeric id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
