/*
 * Wraps the location-viewing screen's layout so callers reach its map, two image buttons, title
 * bar and two text views through typed final fields instead of repeated findViewById calls. Either
 * inflate overload builds the view tree and hands it to bind, which looks up all six required
 * children in a fixed order. It then constructs the binding, or throws naming the first id it
 * could not find. The root is the LinearLayout returned by getRoot, and instances hold no other
 * state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.selsatec.android.widget.CustomeTitleBar;
import com.renvovan.rainbowchat.R;

/**
 * View binding for R.layout.chatting_view_location_activity.
 */
public final class ChattingViewLocationActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to LinearLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /** 回退到我自己的位置 */
  @NonNull
  public final ImageView ivBackMyselfLocation;

  /** 导航到此地点 */
  @NonNull
  public final ImageView ivNavigationTo;

  /** 地图 */
  @NonNull
  public final MapView map;

  /**
   * Bound from R.id.chatting_view_location_activity_titleBar; like the other five child fields it
   * is filled once by bind and never reassigned.
   */
  @NonNull
  public final CustomeTitleBar titleBar;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the given views without checking them, so a binding built directly here carries
   * whatever the caller passes; bind calls it only after every lookup succeeded.
   */
  public ChattingViewLocationActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackMyselfLocation, @NonNull ImageView ivNavigationTo,
      @NonNull MapView map, @NonNull CustomeTitleBar titleBar, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBackMyselfLocation = ivBackMyselfLocation;
    this.ivNavigationTo = ivNavigationTo;
    this.map = map;
    this.titleBar = titleBar;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingViewLocationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingViewLocationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent, and bind needs the layout's own root; the parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.chatting_view_location_activity, parent, false);
    // Attaching requires a non-null parent; with null here, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingViewLocationActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to that view, so only a
    // full pass reaches the return; if both the map and tvTitle were absent, the message would
    // name the map id because it is checked first.
    missingId: {
      id = R.id.chatting_view_location_activity_iv_back_myself_location;
      ImageView ivBackMyselfLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivBackMyselfLocation == null) {
        break missingId;
      }

      id = R.id.chatting_view_location_activity_ivNavigationTo;
      ImageView ivNavigationTo = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigationTo == null) {
        break missingId;
      }

      id = R.id.chatting_view_location_activity_map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.chatting_view_location_activity_titleBar;
      CustomeTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.chatting_view_location_activity_tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.chatting_view_location_activity_tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ChattingViewLocationActivityBinding((LinearLayout) rootView, ivBackMyselfLocation,
          ivNavigationTo, map, titleBar, tvMessage, tvTitle);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
