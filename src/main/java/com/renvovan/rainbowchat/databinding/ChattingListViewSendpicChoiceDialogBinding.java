/*
 * Binds the dialog layout for sending a picture. It exposes three buttons and the popLayout
 * container under a RelativeLayout root. inflate creates the tree, and bind finds the four
 * children in a fixed order. bind stops at the first absent child and throws with its resource
 * name; otherwise it passes all four to the constructor together with the root.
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
 * 发送图片时选择图片或拍摄图片的对话框。
 */
public final class ChattingListViewSendpicChoiceDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPickPhoto;

  @NonNull
  public final Button btnTakePhoto;

  @NonNull
  public final LinearLayout popLayout;

  /**
   * Parameter names carry the full layout ids, while the fields use short names. Each parameter is
   * stored in the matching field with no checks.
   */
  public ChattingListViewSendpicChoiceDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button chattingListViewSendpicChoiceDialogBtnCancel,
      @NonNull Button chattingListViewSendpicChoiceDialogBtnPickPhoto,
      @NonNull Button chattingListViewSendpicChoiceDialogBtnTakePhoto,
      @NonNull LinearLayout chattingListViewSendpicChoiceDialogPopLayout) {
    this.rootView = rootView;
    this.btnCancel = chattingListViewSendpicChoiceDialogBtnCancel;
    this.btnPickPhoto = chattingListViewSendpicChoiceDialogBtnPickPhoto;
    this.btnTakePhoto = chattingListViewSendpicChoiceDialogBtnTakePhoto;
    this.popLayout = chattingListViewSendpicChoiceDialogPopLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingListViewSendpicChoiceDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingListViewSendpicChoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached even when attachToParent is true. The parent only supplies
    // layout params, and the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.chatting_list_view_sendpic_choice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingListViewSendpicChoiceDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are absent. With both btn_cancel
      // and pop_layout absent, the message names btn_cancel, because it is checked first.
      id = R.id.chatting_list_view_sendpic_choice_dialog_btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.chatting_list_view_sendpic_choice_dialog_btn_pick_photo;
      Button btnPickPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPickPhoto == null) {
        break missingId;
      }

      id = R.id.chatting_list_view_sendpic_choice_dialog_btn_take_photo;
      Button btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.chatting_list_view_sendpic_choice_dialog_pop_layout;
      LinearLayout popLayout = ViewBindings.findChildViewById(rootView, id);
      if (popLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout; otherwise
      // ClassCastException is thrown here, after all four lookups succeeded.
      return new ChattingListViewSendpicChoiceDialogBinding((RelativeLayout) rootView, btnCancel,
          btnPickPhoto, btnTakePhoto, popLayout);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the layout
    // id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
