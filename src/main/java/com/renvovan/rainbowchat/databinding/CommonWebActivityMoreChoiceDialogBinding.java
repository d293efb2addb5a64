/*
 * Binds the layout of a pop-up choice dialog for a web screen: four action Buttons (reload, copy,
 * open with, close), a cancel Button and a LinearLayout pop panel, all under a RelativeLayout
 * root. inflate creates the view tree, optionally attaches it to a parent, then passes it to bind.
 * bind can also wrap a tree inflated elsewhere. bind resolves six ids in a fixed order and returns
 * a holder only when all are present. Otherwise it throws a NullPointerException whose message
 * carries the resource name of the first missing id.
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

public final class CommonWebActivityMoreChoiceDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button commonWebActivityMoreChoiceDialogBtnReload;

  @NonNull
  public final LinearLayout commonWebActivityMoreChoiceDialogPopLayout;

  @NonNull
  public final Button commonWebActivityMoreDialogBtnCancel;

  @NonNull
  public final Button commonWebActivityMoreDialogBtnClose;

  @NonNull
  public final Button commonWebActivityMoreDialogBtnPickCopy;

  @NonNull
  public final Button commonWebActivityMoreDialogBtnPickOpenwith;

  /**
   * The constructor assigns the views as given, so it is bind that guarantees none of them is
   * null.
   */
  public CommonWebActivityMoreChoiceDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button commonWebActivityMoreChoiceDialogBtnReload,
      @NonNull LinearLayout commonWebActivityMoreChoiceDialogPopLayout,
      @NonNull Button commonWebActivityMoreDialogBtnCancel,
      @NonNull Button commonWebActivityMoreDialogBtnClose,
      @NonNull Button commonWebActivityMoreDialogBtnPickCopy,
      @NonNull Button commonWebActivityMoreDialogBtnPickOpenwith) {
    this.rootView = rootView;
    this.commonWebActivityMoreChoiceDialogBtnReload = commonWebActivityMoreChoiceDialogBtnReload;
    this.commonWebActivityMoreChoiceDialogPopLayout = commonWebActivityMoreChoiceDialogPopLayout;
    this.commonWebActivityMoreDialogBtnCancel = commonWebActivityMoreDialogBtnCancel;
    this.commonWebActivityMoreDialogBtnClose = commonWebActivityMoreDialogBtnClose;
    this.commonWebActivityMoreDialogBtnPickCopy = commonWebActivityMoreDialogBtnPickCopy;
    this.commonWebActivityMoreDialogBtnPickOpenwith = commonWebActivityMoreDialogBtnPickOpenwith;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonWebActivityMoreChoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout attributes get no container to become LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonWebActivityMoreChoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the RelativeLayout as the returned view; when a parent is given, it is still
    // used to work out the root's layout params.
    View root = inflater.inflate(R.layout.common_web_activity_more_choice_dialog, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, since the final constructor call casts it.
   */
  @NonNull
  public static CommonWebActivityMoreChoiceDialogBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Each break missingId jumps past the return to the error path, with id left at the lookup
    // that failed.
    missingId: {
      id = R.id.common_web_activity_more_choice_dialog_btn_reload;
      Button commonWebActivityMoreChoiceDialogBtnReload = ViewBindings.findChildViewById(rootView, id);
      if (commonWebActivityMoreChoiceDialogBtnReload == null) {
        break missingId;
      }

      // The pop panel is looked up second. For example, if the reload button is found but this
      // panel is missing, id stays at the pop_layout id and the message names it.
      id = R.id.common_web_activity_more_choice_dialog_pop_layout;
      LinearLayout commonWebActivityMoreChoiceDialogPopLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonWebActivityMoreChoiceDialogPopLayout == null) {
        break missingId;
      }

      id = R.id.common_web_activity_more_dialog_btn_cancel;
      Button commonWebActivityMoreDialogBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (commonWebActivityMoreDialogBtnCancel == null) {
        break missingId;
      }

      id = R.id.common_web_activity_more_dialog_btn_close;
      Button commonWebActivityMoreDialogBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (commonWebActivityMoreDialogBtnClose == null) {
        break missingId;
      }

      id = R.id.common_web_activity_more_dialog_btn_pick_copy;
      Button commonWebActivityMoreDialogBtnPickCopy = ViewBindings.findChildViewById(rootView, id);
      if (commonWebActivityMoreDialogBtnPickCopy == null) {
        break missingId;
      }

      // The open-with button is checked last, so it is reported only when the other five views
      // exist.
      id = R.id.common_web_activity_more_dialog_btn_pick_openwith;
      Button commonWebActivityMoreDialogBtnPickOpenwith = ViewBindings.findChildViewById(rootView, id);
      if (commonWebActivityMoreDialogBtnPickOpenwith == null) {
        break missingId;
      }

      return new CommonWebActivityMoreChoiceDialogBinding((RelativeLayout) rootView,
          commonWebActivityMoreChoiceDialogBtnReload, commonWebActivityMoreChoiceDialogPopLayout,
          commonWebActivityMoreDialogBtnCancel, commonWebActivityMoreDialogBtnClose,
          commonWebActivityMoreDialogBtnPickCopy, commonWebActivityMoreDialogBtnPickOpenwith);
    }
    // getResourceName turns the failing id into its package:type/entry name; an id unknown to the
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
