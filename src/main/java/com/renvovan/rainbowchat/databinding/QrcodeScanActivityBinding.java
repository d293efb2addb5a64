/*
 * Gives typed access to the views of the qrcode_scan_activity layout: the camera preview, the
 * viewfinder overlay, image views and a frame layout. The inflate overloads build the tree and
 * pass it to bind. bind looks up six children by id, casts the root to ConstraintLayout and
 * constructs the binding. The first missing child makes bind throw a NullPointerException that
 * names its id.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.zxing.ViewfinderView;
import com.renvovan.rainbowchat.R;

/**
 * A view binding class for the layout `qrcode_scan_activity.xml`.
 */
public final class QrcodeScanActivityBinding implements ViewBinding {
  /**
   * Top-level view, returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView flashlightView;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ImageView fromPhotoView;

  /**
   * Unlike the main layouts in the other bindings here, this one is a child looked up by id, so it
   * is a separate view from root and a lookup that can fail.
   */
  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final ImageView myCardView;

  @NonNull
  public final ViewfinderView viewfinderView;

  /**
   * Stores each view in parameter order, renaming the id-based parameters to shorter fields such
   * as ivFlashlight into flashlightView.
   */
  public QrcodeScanActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFlashlight, @NonNull PreviewView previewView,
      @NonNull ImageView qrcodeScanActivityFromPhotoIv, @NonNull FrameLayout qrcodeScanActivityMainLL,
      @NonNull ImageView qrcodeScanActivityMycardIv, @NonNull ViewfinderView viewfinderView) {
    this.root = rootView;
    this.flashlightView = ivFlashlight;
    this.previewView = previewView;
    this.fromPhotoView = qrcodeScanActivityFromPhotoIv;
    this.mainLayout = qrcodeScanActivityMainLL;
    this.myCardView = qrcodeScanActivityMycardIv;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static QrcodeScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrcodeScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout parameters for the root only; attachToRoot is false, so the
    // inflated root is returned.
    View root = inflater.inflate(R.layout.qrcode_scan_activity, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, and all six ids must be found from it.
   */
  @NonNull
  public static QrcodeScanActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one jumps to the error below.
    int id;
    // Lookups run in the order listed, and id keeps the last one tried; for example, without
    // previewView the block exits after the flashlight lookup with id equal to R.id.previewView.
    missingId: {
      id = R.id.ivFlashlight;
      ImageView ivFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashlight == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.qrcode_scan_activity_fromPhotoIv;
      ImageView qrcodeScanActivityFromPhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeScanActivityFromPhotoIv == null) {
        break missingId;
      }

      id = R.id.qrcode_scan_activity_MainLL;
      FrameLayout qrcodeScanActivityMainLL = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeScanActivityMainLL == null) {
        break missingId;
      }

      id = R.id.qrcode_scan_activity_mycardIv;
      ImageView qrcodeScanActivityMycardIv = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeScanActivityMycardIv == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views.
      return new QrcodeScanActivityBinding((ConstraintLayout) rootView, ivFlashlight, previewView,
          qrcodeScanActivityFromPhotoIv, qrcodeScanActivityMainLL, qrcodeScanActivityMycardIv,
          viewfinderView);
    }
    // The failing id is turned into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
