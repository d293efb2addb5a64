/*
 * Gives typed access to the views of the qrcode_scan_activity_popmenu_dialog layout: a cancel
 * button, a select-from-photo button and their container. The inflate overloads build the tree and
 * pass it to bind. bind finds these three children by id, casts the root to RelativeLayout and
 * constructs the binding. A missing child ends binding with a NullPointerException naming its id.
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
 * A view binding class for the layout `qrcode_scan_activity_popmenu_dialog.xml`.
 */
public final class QrcodeScanActivityPopmenuDialogBinding implements ViewBinding {
  /**
   * Top-level view of the dialog, returned by getRoot.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button selectFromPhotoButton;

  @NonNull
  public final LinearLayout popLayout;

  /**
   * Stores the three views under shorter field names in parameter order, without checking them.
   */
  public QrcodeScanActivityPopmenuDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button qrcodeScanActivityPopmenuDialogBtnCancel,
      @NonNull Button qrcodeScanActivityPopmenuDialogBtnSelectFromPhoto,
      @NonNull LinearLayout qrcodeScanActivityPopmenuDialogPopLayout) {
    this.root = rootView;
    this.cancelButton = qrcodeScanActivityPopmenuDialogBtnCancel;
    this.selectFromPhotoButton = qrcodeScanActivityPopmenuDialogBtnSelectFromPhoto;
    this.popLayout = qrcodeScanActivityPopmenuDialogPopLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static QrcodeScanActivityPopmenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied to any container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrcodeScanActivityPopmenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's layout parameters; attachToRoot is false so the
    // inflated root is what returns.
    View root = inflater.inflate(R.layout.qrcode_scan_activity_popmenu_dialog, parent, false);
    // attachToParent true needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout for the cast below, and all three ids must be found from it.
   */
  @NonNull
  public static QrcodeScanActivityPopmenuDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one jumps to the error below.
    int id;
    // id keeps the last lookup tried; for example, if the cancel button is missing the block
    // breaks at once with that id, and neither later view is searched.
    missingId: {
      id = R.id.qrcode_scan_activity_popmenu_dialog_btn_cancel;
      Button qrcodeScanActivityPopmenuDialogBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeScanActivityPopmenuDialogBtnCancel == null) {
        break missingId;
      }

      id = R.id.qrcode_scan_activity_popmenu_dialog_btn_selectFromPhoto;
      Button qrcodeScanActivityPopmenuDialogBtnSelectFromPhoto = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeScanActivityPopmenuDialogBtnSelectFromPhoto == null) {
        break missingId;
      }

      id = R.id.qrcode_scan_activity_popmenu_dialog_pop_layout;
      LinearLayout qrcodeScanActivityPopmenuDialogPopLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeScanActivityPopmenuDialogPopLayout == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views.
      return new QrcodeScanActivityPopmenuDialogBinding((RelativeLayout) rootView,
          qrcodeScanActivityPopmenuDialogBtnCancel, qrcodeScanActivityPopmenuDialogBtnSelectFromPhoto,
          qrcodeScanActivityPopmenuDialogPopLayout);
    }
    // getResourceName gives the package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
