/*
 * Gives typed access to the views of the qrcode_generate_activity_popmenu_dialog layout: three
 * buttons and the layout that holds them. The inflate overloads build the tree and pass it to
 * bind. bind looks up the four children by id and casts the root to RelativeLayout before building
 * the binding. If any child is absent, bind throws a NullPointerException naming that id instead
 * of returning a partial binding.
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
 * A view binding class for the layout `qrcode_generate_activity_popmenu_dialog.xml`.
 */
public final class QrcodeGenerateActivityPopmenuDialogBinding implements ViewBinding {
  /**
   * Top-level view of the dialog layout, returned by getRoot.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button scanButton;

  @NonNull
  public final LinearLayout popLayout;

  /**
   * Stores the four views under short field names in parameter order and checks none of them; bind
   * is what guarantees they exist.
   */
  public QrcodeGenerateActivityPopmenuDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button qrcodeGeneratorActivityPopmenuDialogBtnCancel,
      @NonNull Button qrcodeGeneratorActivityPopmenuDialogBtnSave,
      @NonNull Button qrcodeGeneratorActivityPopmenuDialogBtnScan,
      @NonNull LinearLayout qrcodeGeneratorActivityPopmenuDialogPopLayout) {
    this.root = rootView;
    this.cancelButton = qrcodeGeneratorActivityPopmenuDialogBtnCancel;
    this.saveButton = qrcodeGeneratorActivityPopmenuDialogBtnSave;
    this.scanButton = qrcodeGeneratorActivityPopmenuDialogBtnScan;
    this.popLayout = qrcodeGeneratorActivityPopmenuDialogPopLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static QrcodeGenerateActivityPopmenuDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout attributes have no container
    // to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrcodeGenerateActivityPopmenuDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout parameters, because attachToRoot is false and
    // the inflated root is what comes back.
    View root = inflater.inflate(R.layout.qrcode_generate_activity_popmenu_dialog, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout for the cast below to succeed.
   */
  @NonNull
  public static QrcodeGenerateActivityPopmenuDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one jumps to the error below.
    int id;
    // id records the last lookup attempted; for example, if the cancel button resolves and the
    // save button does not, the block breaks with id set to the save button's id, and the scan
    // button and pop layout are not searched.
    missingId: {
      id = R.id.qrcode_generator_activity_popmenu_dialog_btn_cancel;
      Button qrcodeGeneratorActivityPopmenuDialogBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeGeneratorActivityPopmenuDialogBtnCancel == null) {
        break missingId;
      }

      id = R.id.qrcode_generator_activity_popmenu_dialog_btn_save;
      Button qrcodeGeneratorActivityPopmenuDialogBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeGeneratorActivityPopmenuDialogBtnSave == null) {
        break missingId;
      }

      id = R.id.qrcode_generator_activity_popmenu_dialog_btn_scan;
      Button qrcodeGeneratorActivityPopmenuDialogBtnScan = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeGeneratorActivityPopmenuDialogBtnScan == null) {
        break missingId;
      }

      id = R.id.qrcode_generator_activity_popmenu_dialog_pop_layout;
      LinearLayout qrcodeGeneratorActivityPopmenuDialogPopLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeGeneratorActivityPopmenuDialogPopLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views.
      return new QrcodeGenerateActivityPopmenuDialogBinding((RelativeLayout) rootView,
          qrcodeGeneratorActivityPopmenuDialogBtnCancel, qrcodeGeneratorActivityPopmenuDialogBtnSave,
          qrcodeGeneratorActivityPopmenuDialogBtnScan, qrcodeGeneratorActivityPopmenuDialogPopLayout);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
