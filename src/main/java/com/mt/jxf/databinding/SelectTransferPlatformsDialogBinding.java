/*
 * Holds direct references to the views of the select_transfer_platforms_dialog layout, with no
 * observable variables and no rebinding. Both inflate overloads end in bind. bind looks up every
 * required child by id and builds the binding only if all of them are present. The first missing
 * id aborts with an exception that names it. Once built, the fields never change, and getRoot
 * returns the ConstraintLayout the lookups started from.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class SelectTransferPlatformsDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button confirmSelectedBtn;

  @NonNull
  public final FrameLayout flDialogHeader;

  @NonNull
  public final LinearLayout llAccountSelection;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvPlatform;

  @NonNull
  public final MagicIndicator selectDialogPlatMi;

  @NonNull
  public final TextView selectFromAccountTv;

  @NonNull
  public final TextView selectToAccountTv;

  @NonNull
  public final ImageButton switchAccountIb;

  @NonNull
  public final ImageView transferArrow;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvReset;

  /**
   * The parameters follow bind's lookup order, which differs from the field order (flDialogHeader
   * comes before confirmSelectedBtn). A caller must therefore follow this signature rather than
   * the field list.
   */
  public SelectTransferPlatformsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flDialogHeader, @NonNull Button confirmSelectedBtn,
      @NonNull MagicIndicator selectDialogPlatMi, @NonNull ImageView transferArrow,
      @NonNull LinearLayout llAccountSelection, @NonNull LinearLayout llContent,
      @NonNull RecyclerView rvPlatform, @NonNull TextView selectFromAccountTv,
      @NonNull TextView selectToAccountTv, @NonNull ImageButton switchAccountIb,
      @NonNull TextView tvCancel, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.confirmSelectedBtn = confirmSelectedBtn;
    this.flDialogHeader = flDialogHeader;
    this.llAccountSelection = llAccountSelection;
    this.llContent = llContent;
    this.rvPlatform = rvPlatform;
    this.selectDialogPlatMi = selectDialogPlatMi;
    this.selectFromAccountTv = selectFromAccountTv;
    this.selectToAccountTv = selectToAccountTv;
    this.switchAccountIb = switchAccountIb;
    this.transferArrow = transferArrow;
    this.tvCancel = tvCancel;
    this.tvDialogTitle = tvDialogTitle;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTransferPlatformsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTransferPlatformsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so that its layout params apply, but always passes false for
    // attaching. Attaching is done separately by addView, so bind receives the inflated view
    // itself rather than the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.select_transfer_platforms_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTransferPlatformsDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a failed lookup it still identifies the view
    // that was missing.
    int id;
    // A labelled block: any failed lookup breaks out of it to the error path below, and reaching
    // its end returns the finished binding.
    missingId: {
      // Field names do not always follow the ids: flDialogHeader is looked up as FlDialogHeader,
      // selectDialogPlatMi as dialogPlatMi, and transferArrow as iv_transfer_arrow.
      id = R.id.FlDialogHeader;
      // A null result means no view with this id exists under rootView, and the lookup stops at
      // the first such id.
      FrameLayout flDialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (flDialogHeader == null) {
        break missingId;
      }

      id = R.id.confirm_selected_btn;
      Button confirmSelectedBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmSelectedBtn == null) {
        break missingId;
      }

      id = R.id.dialogPlatMi;
      MagicIndicator selectDialogPlatMi = ViewBindings.findChildViewById(rootView, id);
      if (selectDialogPlatMi == null) {
        break missingId;
      }

      id = R.id.iv_transfer_arrow;
      ImageView transferArrow = ViewBindings.findChildViewById(rootView, id);
      if (transferArrow == null) {
        break missingId;
      }

      id = R.id.ll_account_selection;
      LinearLayout llAccountSelection = ViewBindings.findChildViewById(rootView, id);
      if (llAccountSelection == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rv_platform;
      RecyclerView rvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (rvPlatform == null) {
        break missingId;
      }

      id = R.id.select_from_account_tv;
      TextView selectFromAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (selectFromAccountTv == null) {
        break missingId;
      }

      id = R.id.select_to_account_tv;
      TextView selectToAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (selectToAccountTv == null) {
        break missingId;
      }

      id = R.id.switch_account_ib;
      ImageButton switchAccountIb = ViewBindings.findChildViewById(rootView, id);
      if (switchAccountIb == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // The cast expects the layout's top view to be a ConstraintLayout. Any other root type fails
      // here with ClassCastException.
      return new SelectTransferPlatformsDialogBinding((ConstraintLayout) rootView,
          flDialogHeader, confirmSelectedBtn, selectDialogPlatMi, transferArrow, llAccountSelection,
          llContent, rvPlatform, selectFromAccountTv, selectToAccountTv, switchAccountIb,
          tvCancel, tvDialogTitle, tvReset);
    }
    // Reached only after a break. getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
