/*
 * Gives typed access to the views of the sns_chat_info_activity layout, so callers don't need
 * repeated findViewById calls. Control enters through inflate, which builds the layout and hands
 * its root to bind. bind looks up each required child by id in a fixed order and constructs the
 * binding only after all fifteen are found. The first absent view ends the search and raises
 * NullPointerException carrying that id's resource name. Every field is final and assigned once in
 * the constructor, so a binding never changes after it is made.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsatec.android.widget.CustomeTitleBar;
import com.renvovan.rainbowchat.R;

/**
 * Implementing ViewBinding lets generic code reach the root view through getRoot; instances come
 * from the public constructor or from the static inflate and bind factories.
 */
public final class SnsChatInfoActivityBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts the view it receives to LinearLayout, so the layout's
   * root element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout llCreateGroup;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final ImageView snsChatInfoActivityAdavarImageView;

  @NonNull
  public final Button snsChatInfoActivityClearMsgHistoryBtn;

  @NonNull
  public final ImageView snsChatInfoActivityCreateGroupImageView;

  @NonNull
  public final TextView snsChatInfoActivityGuestFlagView;

  @NonNull
  public final TextView snsChatInfoActivityGuestFlagView2;

  @NonNull
  public final Button snsChatInfoActivityMsgNoPromtBtn;

  @NonNull
  public final CheckBox snsChatInfoActivityMsgNoPromtSwitch;

  @NonNull
  public final TextView snsChatInfoActivityNickNameView;

  @NonNull
  public final Button snsChatInfoActivitySearhMsgHistoryBtn;

  @NonNull
  public final CustomeTitleBar snsChatInfoActivityTitleBar;

  @NonNull
  public final Button snsChatInfoActivityTopBtn;

  @NonNull
  public final CheckBox snsChatInfoActivityTopSwitch;

  public SnsChatInfoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout llCreateGroup,
      @NonNull ScrollView scrollView1, @NonNull ImageView snsChatInfoActivityAdavarImageView,
      @NonNull Button snsChatInfoActivityClearMsgHistoryBtn,
      @NonNull ImageView snsChatInfoActivityCreateGroupImageView,
      @NonNull TextView snsChatInfoActivityGuestFlagView,
      @NonNull TextView snsChatInfoActivityGuestFlagView2,
      @NonNull Button snsChatInfoActivityMsgNoPromtBtn,
      @NonNull CheckBox snsChatInfoActivityMsgNoPromtSwitch,
      @NonNull TextView snsChatInfoActivityNickNameView,
      @NonNull Button snsChatInfoActivitySearhMsgHistoryBtn,
      @NonNull CustomeTitleBar snsChatInfoActivityTitleBar, @NonNull Button snsChatInfoActivityTopBtn,
      @NonNull CheckBox snsChatInfoActivityTopSwitch) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.llCreateGroup = llCreateGroup;
    this.scrollView1 = scrollView1;
    this.snsChatInfoActivityAdavarImageView = snsChatInfoActivityAdavarImageView;
    this.snsChatInfoActivityClearMsgHistoryBtn = snsChatInfoActivityClearMsgHistoryBtn;
    this.snsChatInfoActivityCreateGroupImageView = snsChatInfoActivityCreateGroupImageView;
    this.snsChatInfoActivityGuestFlagView = snsChatInfoActivityGuestFlagView;
    this.snsChatInfoActivityGuestFlagView2 = snsChatInfoActivityGuestFlagView2;
    this.snsChatInfoActivityMsgNoPromtBtn = snsChatInfoActivityMsgNoPromtBtn;
    this.snsChatInfoActivityMsgNoPromtSwitch = snsChatInfoActivityMsgNoPromtSwitch;
    this.snsChatInfoActivityNickNameView = snsChatInfoActivityNickNameView;
    this.snsChatInfoActivitySearhMsgHistoryBtn = snsChatInfoActivitySearhMsgHistoryBtn;
    this.snsChatInfoActivityTitleBar = snsChatInfoActivityTitleBar;
    this.snsChatInfoActivityTopBtn = snsChatInfoActivityTopBtn;
    this.snsChatInfoActivityTopSwitch = snsChatInfoActivityTopSwitch;
  }

  /**
   * Returns the same object that was handed to bind, which is the view a caller attaches to a
   * window or parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent, LayoutInflater does not turn the
   * root element's layout_ attributes into layout parameters.
   */
  @NonNull
  public static SnsChatInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnsChatInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout root rather than the parent,
    // so bind always receives the inflated root; the parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.sns_chat_info_activity, parent, false);
    // Attaching is done by hand after inflation; attachToParent true with a null parent makes this
    // addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a view tree built elsewhere; rootView must be a LinearLayout holding all fifteen ids
   * among its descendants.
   */
  @NonNull
  public static SnsChatInfoActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the last id assigned survives the break and names the
    // view that was not found.
    int id;
    // The labeled block is the single exit for every failed lookup: each null check breaks out,
    // skipping the constructor call, and falls through to the error code after the block.
    missingId: {
      // id is set before each lookup, so at a break it still equals the id being searched; e.g. if
      // layoutContent is found but ll_create_group is not, id holds R.id.ll_create_group and that
      // name goes into the message.
      id = R.id.layoutContent;
      // findChildViewById searches the root's children and their subtrees and returns null if none
      // matches or the root is not a ViewGroup; the type check happens at this assignment, so a
      // view of another class under this id throws ClassCastException instead of yielding null.
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are absent only the first one in
      // the sequence is reported.
      id = R.id.ll_create_group;
      LinearLayout llCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (llCreateGroup == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.sns_chat_info_activity_adavarImageView;
      ImageView snsChatInfoActivityAdavarImageView = ViewBindings.findChildViewById(rootView, id);
      if (snsChatInfoActivityAdavarImageView == null) {
        break missingId;
      }

      id = R.id.sns_chat_info_activity_clearMsgHistoryBtn;
      Button snsChatInfoActivityClearMsgHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (snsChatInfoActivityClearMsgHistoryBtn == null) {
        break missingId;
      }

      id = R.id.sns_chat_info_activity_createGroupImageView;
      ImageView snsChatInfoActivityCreateGroupImageView = ViewBindings.findChildViewById(rootView, id);
      if (snsChatInfoActivityCreateGroupImageView == null) {
        break missingId;
      }

      id = R.id.sns_chat_info_activity_guestFlagView;
      TextView snsChatInfoActivityGuestFlagView = ViewBindings.findChildViewById(rootView, id);
      if (snsChatInfoActivityGuestFlagView == null) {
        break missingId;
      }

      id = R.id.sns_chat_info_activity_guestFlagView2;
      TextView snsChatInfoActivityGuestFlagView2 = ViewBindings.findChildViewById(rootView, id);
      if (snsChatInfoActivityGuestFlagView2 == null) {
        break missingId;
      }

      id = R.id.sns_chat_info_activity_msgNoPromtBtn;
      Button snsChatInfoActivityMsgNoPromtBtn = ViewBindings.findChildViewById(rootView, id);
      if (snsChatInfoActivityMsgNoPromtBtn == null) {
        break missingId;
      }

      id = R.id.sns_chat_info_activity_msgNoPromt_switch;
      CheckBox snsChatInfoActivityMsgNoPromtSwitch = ViewBindings.findChildViewById(rootView, id);
      if (snsChatInfoActivityMsgNoPromtSwitch == null) {
        break missingId;
      }

      id = R.id.sns_chat_info_activity_nickNameView;
      TextView snsChatInfoActivityNickNameView = ViewBindings.findChildViewById(rootView, id);
      if (snsChatInfoActivityNickNameView == null) {
        break missingId;
      }

      id = R.id.sns_chat_info_activity_searhMsgHistoryBtn;
      Button snsChatInfoActivitySearhMsgHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (snsChatInfoActivitySearhMsgHistoryBtn == null) {
        break missingId;
      }

      // CustomeTitleBar is looked up the same way as the platform widgets; it only has to be a
      // View subclass for findChildViewById to return it.
      id = R.id.sns_chat_info_activity_titleBar;
      CustomeTitleBar snsChatInfoActivityTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (snsChatInfoActivityTitleBar == null) {
        break missingId;
      }

      id = R.id.sns_chat_info_activity_topBtn;
      Button snsChatInfoActivityTopBtn = ViewBindings.findChildViewById(rootView, id);
      if (snsChatInfoActivityTopBtn == null) {
        break missingId;
      }

      id = R.id.sns_chat_info_activity_top_switch;
      CheckBox snsChatInfoActivityTopSwitch = ViewBindings.findChildViewById(rootView, id);
      if (snsChatInfoActivityTopSwitch == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout, even though all children were found.
      return new SnsChatInfoActivityBinding((LinearLayout) rootView, layoutContent, llCreateGroup,
          scrollView1, snsChatInfoActivityAdavarImageView, snsChatInfoActivityClearMsgHistoryBtn,
          snsChatInfoActivityCreateGroupImageView, snsChatInfoActivityGuestFlagView,
          snsChatInfoActivityGuestFlagView2, snsChatInfoActivityMsgNoPromtBtn,
          snsChatInfoActivityMsgNoPromtSwitch, snsChatInfoActivityNickNameView,
          snsChatInfoActivitySearhMsgHistoryBtn, snsChatInfoActivityTitleBar,
          snsChatInfoActivityTopBtn, snsChatInfoActivityTopSwitch);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals that a required view was null, and no binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
