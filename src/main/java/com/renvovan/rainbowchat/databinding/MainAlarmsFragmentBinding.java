/*
 * Gives typed access to the views of the main_alarms_fragment layout, whose root is a
 * LinearLayout, so callers use fields instead of looking views up by ID. A caller either calls
 * inflate, which builds the view tree and passes it to bind, or calls bind directly on a tree that
 * is already inflated. bind looks up each of the twenty-seven required child IDs in a fixed order
 * and calls the constructor only after every lookup has succeeded. If an ID is absent, bind throws
 * a NullPointerException that names the first missing ID. The field references never change after
 * construction.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

/**
 * Every view field is non-null and final, because bind reaches the constructor only after each
 * lookup has returned a view. Code that holds a binding can therefore read these fields without
 * null checks.
 */
public final class MainAlarmsFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView listBalloon;

  @NonNull
  public final ImageView listBalloon2;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final RelativeLayout mainAlarmsBbsClickHintRL;

  @NonNull
  public final LinearLayout mainAlarmsBbsLayout;

  @NonNull
  public final TextView mainAlarmsBbsMessageAlarmDateView;

  @NonNull
  public final TextView mainAlarmsBbsMessageAlarmFlagNumView;

  @NonNull
  public final ImageView mainAlarmsBbsMessageAlarmHeadIconView;

  @NonNull
  public final TextView mainAlarmsBbsMessageAlarmMsgView;

  @NonNull
  public final RelativeLayout mainAlarmsBbsMessageAlarmRL;

  @NonNull
  public final TextView mainAlarmsBbsMessageAlarmTitleView;

  @NonNull
  public final ImageView mainAlarmsBbsSilenceImageView;

  @NonNull
  public final ImageView mainAlarmsListItemIconView;

  @NonNull
  public final TextView mainAlarmsListItemMsgView;

  @NonNull
  public final TextView mainAlarmsListItemTitleView;

  @NonNull
  public final RecyclerView mainAlarmsListListView;

  @NonNull
  public final LinearLayout mainAlarmsListNetFaildRL;

  @NonNull
  public final LinearLayout mainAlarmsListNoAlarmsLL;

  @NonNull
  public final RelativeLayout rlMyApplet;

  @NonNull
  public final RecyclerView rvMyApplet;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvAllApplet;

  @NonNull
  public final TextView tvMyApplet;

  @NonNull
  public final TextView tvStatus;

  public MainAlarmsFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView1,
      @NonNull ImageView imageView3, @NonNull ImageView listBalloon, @NonNull ImageView listBalloon2,
      @NonNull LinearLayout llStatus, @NonNull RelativeLayout mainAlarmsBbsClickHintRL,
      @NonNull LinearLayout mainAlarmsBbsLayout,
      @NonNull TextView mainAlarmsBbsMessageAlarmDateView,
      @NonNull TextView mainAlarmsBbsMessageAlarmFlagNumView,
      @NonNull ImageView mainAlarmsBbsMessageAlarmHeadIconView,
      @NonNull TextView mainAlarmsBbsMessageAlarmMsgView,
      @NonNull RelativeLayout mainAlarmsBbsMessageAlarmRL,
      @NonNull TextView mainAlarmsBbsMessageAlarmTitleView,
      @NonNull ImageView mainAlarmsBbsSilenceImageView, @NonNull ImageView mainAlarmsListItemIconView,
      @NonNull TextView mainAlarmsListItemMsgView, @NonNull TextView mainAlarmsListItemTitleView,
      @NonNull RecyclerView mainAlarmsListListView,
      @NonNull LinearLayout mainAlarmsListNetFaildRL,
      @NonNull LinearLayout mainAlarmsListNoAlarmsLL, @NonNull RelativeLayout rlMyApplet,
      @NonNull RecyclerView rvMyApplet, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView tvAllApplet, @NonNull TextView tvMyApplet, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView3 = imageView3;
    this.listBalloon = listBalloon;
    this.listBalloon2 = listBalloon2;
    this.llStatus = llStatus;
    this.mainAlarmsBbsClickHintRL = mainAlarmsBbsClickHintRL;
    this.mainAlarmsBbsLayout = mainAlarmsBbsLayout;
    this.mainAlarmsBbsMessageAlarmDateView = mainAlarmsBbsMessageAlarmDateView;
    this.mainAlarmsBbsMessageAlarmFlagNumView = mainAlarmsBbsMessageAlarmFlagNumView;
    this.mainAlarmsBbsMessageAlarmHeadIconView = mainAlarmsBbsMessageAlarmHeadIconView;
    this.mainAlarmsBbsMessageAlarmMsgView = mainAlarmsBbsMessageAlarmMsgView;
    this.mainAlarmsBbsMessageAlarmRL = mainAlarmsBbsMessageAlarmRL;
    this.mainAlarmsBbsMessageAlarmTitleView = mainAlarmsBbsMessageAlarmTitleView;
    this.mainAlarmsBbsSilenceImageView = mainAlarmsBbsSilenceImageView;
    this.mainAlarmsListItemIconView = mainAlarmsListItemIconView;
    this.mainAlarmsListItemMsgView = mainAlarmsListItemMsgView;
    this.mainAlarmsListItemTitleView = mainAlarmsListItemTitleView;
    this.mainAlarmsListListView = mainAlarmsListListView;
    this.mainAlarmsListNetFaildRL = mainAlarmsListNetFaildRL;
    this.mainAlarmsListNoAlarmsLL = mainAlarmsListNoAlarmsLL;
    this.rlMyApplet = rlMyApplet;
    this.rvMyApplet = rvMyApplet;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.tvAllApplet = tvAllApplet;
    this.tvMyApplet = tvMyApplet;
    this.tvStatus = tvStatus;
  }

  /**
   * Meets the ViewBinding contract and narrows the return type to LinearLayout, so callers get the
   * concrete root type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Use this overload when there is no parent. The layout is inflated with no parent-derived
   * layout params and is never attached.
   */
  @NonNull
  public static MainAlarmsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainAlarmsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets LayoutInflater build the root's
    // layout params from that parent. Attaching is then done below as a separate step, so both
    // paths end in the same bind call.
    View root = inflater.inflate(R.layout.main_alarms_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains these IDs, including one inflated elsewhere. Because of
   * the cast made when the binding is built, the root must be a LinearLayout.
   */
  @NonNull
  public static MainAlarmsFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Each step sets id, searches for the view, and breaks out of the block on a null result. The
    // first missing view therefore stops all later lookups. Example: if list_balloon were absent,
    // the block would exit with id equal to R.id.list_balloon, and ll_status and the IDs after it
    // would never be searched.
    missingId: {
      id = R.id.imageView1;
      // findChildViewById searches the views beneath rootView and returns null when none has this
      // ID; it does not throw. The result type is inferred from the declared type of the local
      // variable, so a view of a different class under this ID fails with a ClassCastException
      // here.
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.list_balloon;
      ImageView listBalloon = ViewBindings.findChildViewById(rootView, id);
      if (listBalloon == null) {
        break missingId;
      }

      id = R.id.list_balloon2;
      ImageView listBalloon2 = ViewBindings.findChildViewById(rootView, id);
      if (listBalloon2 == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.main_alarms_bbs_click_hintRL;
      RelativeLayout mainAlarmsBbsClickHintRL = ViewBindings.findChildViewById(rootView, id);
      if (mainAlarmsBbsClickHintRL == null) {
        break missingId;
      }

      id = R.id.main_alarms_bbs_layout;
      LinearLayout mainAlarmsBbsLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainAlarmsBbsLayout == null) {
        break missingId;
      }

      id = R.id.main_alarms_bbs_message_alarm_dateView;
      TextView mainAlarmsBbsMessageAlarmDateView = ViewBindings.findChildViewById(rootView, id);
      if (mainAlarmsBbsMessageAlarmDateView == null) {
        break missingId;
      }

      id = R.id.main_alarms_bbs_message_alarm_flagNumView;
      TextView mainAlarmsBbsMessageAlarmFlagNumView = ViewBindings.findChildViewById(rootView, id);
      if (mainAlarmsBbsMessageAlarmFlagNumView == null) {
        break missingId;
      }

      id = R.id.main_alarms_bbs_message_alarm_headIconView;
      ImageView mainAlarmsBbsMessageAlarmHeadIconView = ViewBindings.findChildViewById(rootView, id);
      if (mainAlarmsBbsMessageAlarmHeadIconView == null) {
        break missingId;
      }

      id = R.id.main_alarms_bbs_message_alarm_msgView;
      TextView mainAlarmsBbsMessageAlarmMsgView = ViewBindings.findChildViewById(rootView, id);
      if (mainAlarmsBbsMessageAlarmMsgView == null) {
        break missingId;
      }

      id = R.id.main_alarms_bbs_message_alarmRL;
      RelativeLayout mainAlarmsBbsMessageAlarmRL = ViewBindings.findChildViewById(rootView, id);
      if (mainAlarmsBbsMessageAlarmRL == null) {
        break missingId;
      }

      id = R.id.main_alarms_bbs_message_alarm_titleView;
      TextView mainAlarmsBbsMessageAlarmTitleView = ViewBindings.findChildViewById(rootView, id);
      if (mainAlarmsBbsMessageAlarmTitleView == null) {
        break missingId;
      }

      id = R.id.main_alarms_bbs_silenceImageView;
      ImageView mainAlarmsBbsSilenceImageView = ViewBindings.findChildViewById(rootView, id);
      if (mainAlarmsBbsSilenceImageView == null) {
        break missingId;
      }

      id = R.id.main_alarms_list_item_iconView;
      ImageView mainAlarmsListItemIconView = ViewBindings.findChildViewById(rootView, id);
      if (mainAlarmsListItemIconView == null) {
        break missingId;
      }

      id = R.id.main_alarms_list_item_msgView;
      TextView mainAlarmsListItemMsgView = ViewBindings.findChildViewById(rootView, id);
      if (mainAlarmsListItemMsgView == null) {
        break missingId;
      }

      id = R.id.main_alarms_list_item_titleView;
      TextView mainAlarmsListItemTitleView = ViewBindings.findChildViewById(rootView, id);
      if (mainAlarmsListItemTitleView == null) {
        break missingId;
      }

      id = R.id.main_alarms_list_listView;
      // Found like the other views. bind sets nothing on the RecyclerView, so its adapter and
      // layout manager must be set by the caller.
      RecyclerView mainAlarmsListListView = ViewBindings.findChildViewById(rootView, id);
      if (mainAlarmsListListView == null) {
        break missingId;
      }

      id = R.id.main_alarms_list_netFaildRL;
      LinearLayout mainAlarmsListNetFaildRL = ViewBindings.findChildViewById(rootView, id);
      if (mainAlarmsListNetFaildRL == null) {
        break missingId;
      }

      id = R.id.main_alarms_list_noAlarmsLL;
      LinearLayout mainAlarmsListNoAlarmsLL = ViewBindings.findChildViewById(rootView, id);
      if (mainAlarmsListNoAlarmsLL == null) {
        break missingId;
      }

      id = R.id.rl_my_applet;
      RelativeLayout rlMyApplet = ViewBindings.findChildViewById(rootView, id);
      if (rlMyApplet == null) {
        break missingId;
      }

      id = R.id.rv_my_applet;
      RecyclerView rvMyApplet = ViewBindings.findChildViewById(rootView, id);
      if (rvMyApplet == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_all_applet;
      TextView tvAllApplet = ViewBindings.findChildViewById(rootView, id);
      if (tvAllApplet == null) {
        break missingId;
      }

      id = R.id.tv_my_applet;
      TextView tvMyApplet = ViewBindings.findChildViewById(rootView, id);
      if (tvMyApplet == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups have succeeded. The cast throws
      // ClassCastException if the tree's root is not a LinearLayout, even when every child was
      // found.
      return new MainAlarmsFragmentBinding((LinearLayout) rootView, imageView1, imageView3,
          listBalloon, listBalloon2, llStatus, mainAlarmsBbsClickHintRL, mainAlarmsBbsLayout,
          mainAlarmsBbsMessageAlarmDateView, mainAlarmsBbsMessageAlarmFlagNumView,
          mainAlarmsBbsMessageAlarmHeadIconView, mainAlarmsBbsMessageAlarmMsgView,
          mainAlarmsBbsMessageAlarmRL, mainAlarmsBbsMessageAlarmTitleView,
          mainAlarmsBbsSilenceImageView, mainAlarmsListItemIconView, mainAlarmsListItemMsgView,
          mainAlarmsListItemTitleView, mainAlarmsListListView, mainAlarmsListNetFaildRL,
          mainAlarmsListNoAlarmsLL, rlMyApplet, rvMyApplet, textView1, textView2, tvAllApplet,
          tvMyApplet, tvStatus);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form, so the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view when bind is called, so a mismatch between this class and the
    // layout shows up at once rather than as a null dereference later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
