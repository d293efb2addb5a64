/*
 * Holds references to the share screen layout: a RelativeLayout root with a check box, a cancel
 * text view, three LinearLayouts, a FrameLayout and an ImageView. inflate creates the view tree
 * and passes its root to bind, which looks up seven ids one after another. bind either returns a
 * binding holding every view or throws an exception naming the first id it could not find. Callers
 * then use the public final fields and getRoot directly.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

/**
 * A view binding class for the layout file `fragment_share_app.xml`.
 */
public final class FragmentShareAppBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox autoSaveCb;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final LinearLayout copyLinkLl;

  @NonNull
  public final LinearLayout moreLl;

  @NonNull
  public final FrameLayout picsContainerFl;

  @NonNull
  public final ImageView qrCodeIv;

  @NonNull
  public final LinearLayout savePictureLl;

  public FragmentShareAppBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox autoSaveCb,
      @NonNull TextView cancelTv, @NonNull LinearLayout copyLinkLl, @NonNull LinearLayout moreLl,
      @NonNull FrameLayout picsContainerFl, @NonNull ImageView qrCodeIv,
      @NonNull LinearLayout savePictureLl) {
    this.rootView = rootView;
    this.autoSaveCb = autoSaveCb;
    this.cancelTv = cancelTv;
    this.copyLinkLl = copyLinkLl;
    this.moreLl = moreLl;
    this.picsContainerFl = picsContainerFl;
    this.qrCodeIv = qrCodeIv;
    this.savePictureLl = savePictureLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root rather than the
    // parent, so bind receives the RelativeLayout; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_share_app, parent, false);
    if (attachToParent) {
      // Passing true for attachToParent requires a non-null parent, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareAppBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the exception below always names the first view that
    // failed; e.g. if share_app_more_ll is missing, the four lookups before it have succeeded and
    // the three after it never run.
    missingId: {
      id = R.id.share_app_auto_save_cb;
      CheckBox autoSaveCb = ViewBindings.findChildViewById(rootView, id);
      if (autoSaveCb == null) {
        break missingId;
      }

      id = R.id.share_app_cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.share_app_copy_link_ll;
      LinearLayout copyLinkLl = ViewBindings.findChildViewById(rootView, id);
      if (copyLinkLl == null) {
        break missingId;
      }

      id = R.id.share_app_more_ll;
      LinearLayout moreLl = ViewBindings.findChildViewById(rootView, id);
      if (moreLl == null) {
        break missingId;
      }

      id = R.id.share_app_pics_container_fl;
      FrameLayout picsContainerFl = ViewBindings.findChildViewById(rootView, id);
      if (picsContainerFl == null) {
        break missingId;
      }

      id = R.id.share_app_qr_code_iv;
      ImageView qrCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeIv == null) {
        break missingId;
      }

      id = R.id.share_app_save_picture_ll;
      LinearLayout savePictureLl = ViewBindings.findChildViewById(rootView, id);
      if (savePictureLl == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentShareAppBinding((RelativeLayout) rootView, autoSaveCb, cancelTv,
          copyLinkLl, moreLl, picsContainerFl, qrCodeIv, savePictureLl);
    }
    // getResourceName maps the numeric id back to its readable resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
