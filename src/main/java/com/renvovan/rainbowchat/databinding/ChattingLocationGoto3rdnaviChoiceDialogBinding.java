/*
 * Binds the dialog for choosing a third-party map app. It holds the RelativeLayout root, the
 * popLayout container, a cancel button and three provider buttons. inflate builds the tree and
 * hands its root to bind. bind checks the five children in a fixed order and either builds the
 * binding or throws NullPointerException naming the first absent id.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

/**
 * 打开腾讯、百度、高德第三方地图APP时的弹出对话框。
 *
 */
public final class ChattingLocationGoto3rdnaviChoiceDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Ids come with two prefixes: choice_dialog for btnTencent and popLayout, and plain dialog for
   * the other three buttons. bind must use the exact id for each field.
   */
  @NonNull
  public final Button btnTencent;

  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPickBaidu;

  @NonNull
  public final Button btnPickGaode;

  /**
   * Each parameter is stored under a field name with the long layout prefix removed. No null
   * checks happen here, so direct callers must pass views from one inflated tree.
   */
  public ChattingLocationGoto3rdnaviChoiceDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button chattingLocationGoto3rdnaviChoiceDialogBtnTencent,
      @NonNull LinearLayout chattingLocationGoto3rdnaviChoiceDialogPopLayout,
      @NonNull Button chattingLocationGoto3rdnaviDialogBtnCancel,
      @NonNull Button chattingLocationGoto3rdnaviDialogBtnPickBaidu,
      @NonNull Button chattingLocationGoto3rdnaviDialogBtnPickGaode) {
    this.rootView = rootView;
    this.btnTencent = chattingLocationGoto3rdnaviChoiceDialogBtnTencent;
    this.popLayout = chattingLocationGoto3rdnaviChoiceDialogPopLayout;
    this.btnCancel = chattingLocationGoto3rdnaviDialogBtnCancel;
    this.btnPickBaidu = chattingLocationGoto3rdnaviDialogBtnPickBaidu;
    this.btnPickGaode = chattingLocationGoto3rdnaviDialogBtnPickGaode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingLocationGoto3rdnaviChoiceDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached tree; getRoot() has to be added to a container before it can be
    // displayed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingLocationGoto3rdnaviChoiceDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.chatting_location_goto_3rdnavi_choice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingLocationGoto3rdnaviChoiceDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Example: if btn_tencent exists but pop_layout does not, control leaves the block with id =
      // R.id.chatting_location_goto_3rdnavi_choice_dialog_pop_layout, and the three button lookups
      // after it are skipped.
      id = R.id.chatting_location_goto_3rdnavi_choice_dialog_btn_tencent;
      Button btnTencent = ViewBindings.findChildViewById(rootView, id);
      if (btnTencent == null) {
        break missingId;
      }

      id = R.id.chatting_location_goto_3rdnavi_choice_dialog_pop_layout;
      LinearLayout popLayout = ViewBindings.findChildViewById(rootView, id);
      if (popLayout == null) {
        break missingId;
      }

      id = R.id.chatting_location_goto_3rdnavi_dialog_btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.chatting_location_goto_3rdnavi_dialog_btn_pick_baidu;
      Button btnPickBaidu = ViewBindings.findChildViewById(rootView, id);
      if (btnPickBaidu == null) {
        break missingId;
      }

      id = R.id.chatting_location_goto_3rdnavi_dialog_btn_pick_gaode;
      Button btnPickGaode = ViewBindings.findChildViewById(rootView, id);
      if (btnPickGaode == null) {
        break missingId;
      }

      // Runs only when all five lookups succeeded. Casting the root to RelativeLayout throws
      // ClassCastException if the layout's top view is another type.
      return new ChattingLocationGoto3rdnaviChoiceDialogBinding((RelativeLayout) rootView,
          btnTencent, popLayout, btnCancel, btnPickBaidu, btnPickGaode);
    }
    // getResourceName turns the failing int id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
