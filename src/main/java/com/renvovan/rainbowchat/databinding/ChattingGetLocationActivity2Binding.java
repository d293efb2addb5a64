/*
 * Binds the chatting_get_location_activity2 layout: a LinearLayout root with a MapView, a
 * RecyclerView, three ImageViews, a TextView, a LinearLayout and a CustomeTitleBar, all required.
 * Both inflate overloads end in bind. bind resolves each child by its
 * chatting_get_location_activity_* ID in a fixed order and builds the binding only when every
 * lookup succeeds. Otherwise it throws, naming the first absent ID.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.selsatec.android.widget.CustomeTitleBar;
import com.renvovan.rainbowchat.R;

public final class ChattingGetLocationActivity2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView dataRecyclerview;

  @NonNull
  public final ImageView ivBackMyselfLocation;

  @NonNull
  public final ImageView ivCenterPin;

  /**
   * The typed lookup in bind casts whatever view carries the map ID to MapView, so a view of
   * another class under that ID throws ClassCastException.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final TextView nodataHintView;

  @NonNull
  public final LinearLayout nodataLL;

  @NonNull
  public final ImageView progressView;

  @NonNull
  public final CustomeTitleBar titleBar;

  public ChattingGetLocationActivity2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dataRecyclerview, @NonNull ImageView ivBackMyselfLocation,
      @NonNull ImageView ivCenterPin, @NonNull MapView map, @NonNull TextView nodataHintView,
      @NonNull LinearLayout nodataLL, @NonNull ImageView progressView,
      @NonNull CustomeTitleBar titleBar) {
    this.rootView = rootView;
    this.dataRecyclerview = dataRecyclerview;
    this.ivBackMyselfLocation = ivBackMyselfLocation;
    this.ivCenterPin = ivCenterPin;
    this.map = map;
    this.nodataHintView = nodataHintView;
    this.nodataLL = nodataLL;
    this.progressView = progressView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingGetLocationActivity2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingGetLocationActivity2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, which bind needs. The addView below does
    // any attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.chatting_get_location_activity2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingGetLocationActivity2Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id on the missing view.
    // For example, if the RecyclerView and both images are present but the map is absent, id is
    // R.id.chatting_get_location_activity_map when the throw runs.
    missingId: {
      id = R.id.chatting_get_location_activity_data_recyclerview;
      RecyclerView dataRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (dataRecyclerview == null) {
        break missingId;
      }

      id = R.id.chatting_get_location_activity_iv_back_myself_location;
      ImageView ivBackMyselfLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivBackMyselfLocation == null) {
        break missingId;
      }

      id = R.id.chatting_get_location_activity_iv_center_pin;
      ImageView ivCenterPin = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterPin == null) {
        break missingId;
      }

      id = R.id.chatting_get_location_activity_map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.chatting_get_location_activity_nodata_hintView;
      TextView nodataHintView = ViewBindings.findChildViewById(rootView, id);
      if (nodataHintView == null) {
        break missingId;
      }

      id = R.id.chatting_get_location_activity_nodata_LL;
      LinearLayout nodataLL = ViewBindings.findChildViewById(rootView, id);
      if (nodataLL == null) {
        break missingId;
      }

      id = R.id.chatting_get_location_activity_progress_view;
      ImageView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.chatting_get_location_activity_titleBar;
      CustomeTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ChattingGetLocationActivity2Binding((LinearLayout) rootView, dataRecyclerview,
          ivBackMyselfLocation, ivCenterPin, map, nodataHintView, nodataLL, progressView, titleBar);
    }
    // getResourceName turns the numeric ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
