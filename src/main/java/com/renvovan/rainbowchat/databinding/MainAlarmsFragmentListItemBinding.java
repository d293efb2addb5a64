/*
 * Gives typed access to the views of the main_alarms_fragment_list_item layout, whose root is a
 * FrameLayout. The two inflate overloads build the tree and delegate to bind, and bind can also be
 * called on a tree inflated elsewhere. bind looks up seventeen required child IDs in order and
 * builds the binding only if all of them are present. Otherwise it throws a NullPointerException
 * that names the first missing ID. Each view reference is fixed at construction.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

/**
 * No field can be null: the constructor is reached from bind only after every lookup has returned
 * a view.
 */
public final class MainAlarmsFragmentListItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout listBalloonId;

  @NonNull
  public final ImageView mainAlarmsListItemAlwayTopIconView;

  @NonNull
  public final TextView mainAlarmsListItemDateView;

  @NonNull
  public final TextView mainAlarmsListItemFlagDotView;

  @NonNull
  public final TextView mainAlarmsListItemFlagNumView;

  @NonNull
  public final ImageView mainAlarmsListItemIconView;

  @NonNull
  public final FrameLayout mainAlarmsListItemIconfl;

  @NonNull
  public final TextView mainAlarmsListItemMsgPrefixView;

  @NonNull
  public final TextView mainAlarmsListItemMsgView;

  @NonNull
  public final ImageView mainAlarmsListItemSilentIconView;

  @NonNull
  public final TextView mainAlarmsListItemTitleLeftFlagView;

  @NonNull
  public final TextView mainAlarmsListItemTitleView;

  @NonNull
  public final LinearLayout onlineBox;

  @NonNull
  public final TextView tvAt;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvOnline;

  /**
   * Typed as plain View, so any view class in the layout under this ID is accepted.
   */
  @NonNull
  public final View viewHighlight;

  public MainAlarmsFragmentListItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout listBalloonId,
      @NonNull ImageView mainAlarmsListItemAlwayTopIconView,
      @NonNull TextView mainAlarmsListItemDateView,
      @NonNull TextView mainAlarmsListItemFlagDotView,
      @NonNull TextView mainAlarmsListItemFlagNumView, @NonNull ImageView mainAlarmsListItemIconView,
      @NonNull FrameLayout mainAlarmsListItemIconfl,
      @NonNull TextView mainAlarmsListItemMsgPrefixView,
      @NonNull TextView mainAlarmsListItemMsgView,
      @NonNull ImageView mainAlarmsListItemSilentIconView,
      @NonNull TextView mainAlarmsListItemTitleLeftFlagView,
      @NonNull TextView mainAlarmsListItemTitleView, @NonNull LinearLayout onlineBox,
      @NonNull TextView tvAt, @NonNull TextView tvOffline, @NonNull TextView tvOnline,
      @NonNull View viewHighlight) {
    this.rootView = rootView;
    this.listBalloonId = listBalloonId;
    this.mainAlarmsListItemAlwayTopIconView = mainAlarmsListItemAlwayTopIconView;
    this.mainAlarmsListItemDateView = mainAlarmsListItemDateView;
    this.mainAlarmsListItemFlagDotView = mainAlarmsListItemFlagDotView;
    this.mainAlarmsListItemFlagNumView = mainAlarmsListItemFlagNumView;
    this.mainAlarmsListItemIconView = mainAlarmsListItemIconView;
    this.mainAlarmsListItemIconfl = mainAlarmsListItemIconfl;
    this.mainAlarmsListItemMsgPrefixView = mainAlarmsListItemMsgPrefixView;
    this.mainAlarmsListItemMsgView = mainAlarmsListItemMsgView;
    this.mainAlarmsListItemSilentIconView = mainAlarmsListItemSilentIconView;
    this.mainAlarmsListItemTitleLeftFlagView = mainAlarmsListItemTitleLeftFlagView;
    this.mainAlarmsListItemTitleView = mainAlarmsListItemTitleView;
    this.onlineBox = onlineBox;
    this.tvAt = tvAt;
    this.tvOffline = tvOffline;
    this.tvOnline = tvOnline;
    this.viewHighlight = viewHighlight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAlarmsFragmentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainAlarmsFragmentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach set to false lets LayoutInflater derive the root's layout
    // params from it. Attaching happens separately so that the returned view is always the layout
    // root, which bind needs.
    View root = inflater.inflate(R.layout.main_alarms_fragment_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainAlarmsFragmentListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out on null, so when the block is left, id names the
    // first view in this order that was not found. Example: if tv_at were absent, id would be
    // R.id.tv_at and tv_offline, tv_online and view_highlight would not be searched.
    missingId: {
      id = R.id.list_balloon_id;
      // findChildViewById returns null rather than throwing when no view beneath rootView has the
      // ID. The inferred result type makes a view of the wrong class fail with ClassCastException
      // at this assignment.
      LinearLayout listBalloonId = ViewBindings.findChildViewById(rootView, id);
      if (listBalloonId == null) {
        break missingId;
      }

      id = R.id.main_alarms_list_item_alwayTopIconView;
      ImageView mainAlarmsListItemAlwayTopIconView = ViewBindings.findChildViewById(rootView, id);
      if (mainAlarmsListItemAlwayTopIconView == null) {
        break missingId;
      }

      id = R.id.main_alarms_list_item_dateView;
      TextView mainAlarmsListItemDateView = ViewBindings.findChildViewById(rootView, id);
      if (mainAlarmsListItemDateView == null) {
        break missingId;
      }

      id = R.id.main_alarms_list_item_flagDotView;
      TextView mainAlarmsListItemFlagDotView = ViewBindings.findChildViewById(rootView, id);
      if (mainAlarmsListItemFlagDotView == null) {
        break missingId;
      }

      id = R.id.main_alarms_list_item_flagNumView;
      TextView mainAlarmsListItemFlagNumView = ViewBindings.findChildViewById(rootView, id);
      if (mainAlarmsListItemFlagNumView == null) {
        break missingId;
      }

      id = R.id.main_alarms_list_item_iconView;
      ImageView mainAlarmsListItemIconView = ViewBindings.findChildViewById(rootView, id);
      if (mainAlarmsListItemIconView == null) {
        break missingId;
      }

      id = R.id.main_alarms_list_item_iconfl;
      FrameLayout mainAlarmsListItemIconfl = ViewBindings.findChildViewById(rootView, id);
      if (mainAlarmsListItemIconfl == null) {
        break missingId;
      }

      id = R.id.main_alarms_list_item_msgPrefixView;
      TextView mainAlarmsListItemMsgPrefixView = ViewBindings.findChildViewById(rootView, id);
      if (mainAlarmsListItemMsgPrefixView == null) {
        break missingId;
      }

      id = R.id.main_alarms_list_item_msgView;
      TextView mainAlarmsListItemMsgView = ViewBindings.findChildViewById(rootView, id);
      if (mainAlarmsListItemMsgView == null) {
        break missingId;
      }

      id = R.id.main_alarms_list_item_silentIconView;
      ImageView mainAlarmsListItemSilentIconView = ViewBindings.findChildViewById(rootView, id);
      if (mainAlarmsListItemSilentIconView == null) {
        break missingId;
      }

      id = R.id.main_alarms_list_item_titleLeftFlagView;
      TextView mainAlarmsListItemTitleLeftFlagView = ViewBindings.findChildViewById(rootView, id);
      if (mainAlarmsListItemTitleLeftFlagView == null) {
        break missingId;
      }

      id = R.id.main_alarms_list_item_titleView;
      TextView mainAlarmsListItemTitleView = ViewBindings.findChildViewById(rootView, id);
      if (mainAlarmsListItemTitleView == null) {
        break missingId;
      }

      id = R.id.online_box;
      LinearLayout onlineBox = ViewBindings.findChildViewById(rootView, id);
      if (onlineBox == null) {
        break missingId;
      }

      id = R.id.tv_at;
      TextView tvAt = ViewBindings.findChildViewById(rootView, id);
      if (tvAt == null) {
        break missingId;
      }

      id = R.id.tv_offline;
      TextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.view_highlight;
      View viewHighlight = ViewBindings.findChildViewById(rootView, id);
      if (viewHighlight == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The cast requires the root itself to be
      // a FrameLayout.
      return new MainAlarmsFragmentListItemBinding((FrameLayout) rootView, listBalloonId,
          mainAlarmsListItemAlwayTopIconView, mainAlarmsListItemDateView,
          mainAlarmsListItemFlagDotView, mainAlarmsListItemFlagNumView, mainAlarmsListItemIconView,
          mainAlarmsListItemIconfl, mainAlarmsListItemMsgPrefixView, mainAlarmsListItemMsgView,
          mainAlarmsListItemSilentIconView, mainAlarmsListItemTitleLeftFlagView,
          mainAlarmsListItemTitleView, onlineBox, tvAt, tvOffline, tvOnline, viewHighlight);
    }
    // Runs only after a break. The resource name of the failing ID, in package:type/name form,
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks one of these IDs fails immediately at bind time, not later when a field
    // is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
