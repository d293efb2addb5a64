/*
 * Gives typed access to the views of the main_more_change_avatar_dialog layout, whose root is a
 * RelativeLayout: three Buttons and a LinearLayout. inflate builds the tree, optionally attaches
 * it to a parent, and hands it to bind. bind looks up the four IDs in order, builds the binding
 * only if all are present, and otherwise throws a NullPointerException naming the first missing
 * ID.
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
 * Every field is final and non-null, because bind calls the constructor only after each lookup has
 * succeeded.
 */
public final class MainMoreChangeAvatarDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button mainMoreChangeAvatarDialogBtnCancel;

  @NonNull
  public final Button mainMoreChangeAvatarDialogBtnPickPhoto;

  @NonNull
  public final Button mainMoreChangeAvatarDialogBtnTakePhoto;

  @NonNull
  public final LinearLayout mainMoreChangeAvatarDialogPopLayout;

  public MainMoreChangeAvatarDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button mainMoreChangeAvatarDialogBtnCancel,
      @NonNull Button mainMoreChangeAvatarDialogBtnPickPhoto,
      @NonNull Button mainMoreChangeAvatarDialogBtnTakePhoto,
      @NonNull LinearLayout mainMoreChangeAvatarDialogPopLayout) {
    this.rootView = rootView;
    this.mainMoreChangeAvatarDialogBtnCancel = mainMoreChangeAvatarDialogBtnCancel;
    this.mainMoreChangeAvatarDialogBtnPickPhoto = mainMoreChangeAvatarDialogBtnPickPhoto;
    this.mainMoreChangeAvatarDialogBtnTakePhoto = mainMoreChangeAvatarDialogBtnTakePhoto;
    this.mainMoreChangeAvatarDialogPopLayout = mainMoreChangeAvatarDialogPopLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMoreChangeAvatarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMoreChangeAvatarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching is a separate step below, and it
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_more_change_avatar_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMoreChangeAvatarDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it names the first missing view. Example: if
    // the pick-photo button were absent, the take-photo button and pop layout would not be
    // searched, and the message would name main_more_change_avatar_dialog_btn_pick_photo.
    missingId: {
      id = R.id.main_more_change_avatar_dialog_btn_cancel;
      Button mainMoreChangeAvatarDialogBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (mainMoreChangeAvatarDialogBtnCancel == null) {
        break missingId;
      }

      id = R.id.main_more_change_avatar_dialog_btn_pick_photo;
      Button mainMoreChangeAvatarDialogBtnPickPhoto = ViewBindings.findChildViewById(rootView, id);
      if (mainMoreChangeAvatarDialogBtnPickPhoto == null) {
        break missingId;
      }

      id = R.id.main_more_change_avatar_dialog_btn_take_photo;
      Button mainMoreChangeAvatarDialogBtnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (mainMoreChangeAvatarDialogBtnTakePhoto == null) {
        break missingId;
      }

      id = R.id.main_more_change_avatar_dialog_pop_layout;
      LinearLayout mainMoreChangeAvatarDialogPopLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainMoreChangeAvatarDialogPopLayout == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a RelativeLayout, independent of whether the four
      // children were found.
      return new MainMoreChangeAvatarDialogBinding((RelativeLayout) rootView,
          mainMoreChangeAvatarDialogBtnCancel, mainMoreChangeAvatarDialogBtnPickPhoto,
          mainMoreChangeAvatarDialogBtnTakePhoto, mainMoreChangeAvatarDialogPopLayout);
    }
    // Reached only through a break. getResourceName gives the package:type/name form of the
    // failing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
