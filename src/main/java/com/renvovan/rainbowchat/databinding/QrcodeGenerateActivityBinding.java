/*
 * Gives typed access to the views of the qrcode_generate_activity layout. Both inflate overloads
 * build the view tree and hand it to bind, which finds ten required children by id. bind takes the
 * root, cast to LinearLayout, both as root and as the main layout, then passes everything to the
 * constructor. The fields are final, so a binding always points at the views of the tree it was
 * bound to. The first child that cannot be found ends binding with a NullPointerException naming
 * its id.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsatec.android.widget.CustomeTitleBar;
import com.renvovan.rainbowchat.R;

/**
 * A view binding class for the layout `qrcode_generate_activity.xml`.
 */
public final class QrcodeGenerateActivityBinding implements ViewBinding {
  /**
   * Top-level view; getRoot returns it, and mainLinearLayout refers to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView adavarImage;

  @NonNull
  public final ImageView avatarLogoImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView descView;

  @NonNull
  public final LinearLayout mainLinearLayout;

  @NonNull
  public final TextView nickNameView;

  @NonNull
  public final TextView qrBottomDescView;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final FrameLayout qrLogoLayout;

  @NonNull
  public final ImageView sexView;

  @NonNull
  public final CustomeTitleBar titleBar;

  /**
   * Parameters keep the id-based names used in bind and are stored in order under shorter field
   * names, for example qrcodeGenerateActivityAdavarIv into adavarImage and
   * qrcodeGenerateActivityMainLL into mainLinearLayout; reordering them would put views in the
   * wrong fields without any error.
   */
  public QrcodeGenerateActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView qrcodeGenerateActivityAdavarIv,
      @NonNull ImageView qrcodeGenerateActivityAvartarLogoIv,
      @NonNull LinearLayout qrcodeGenerateActivityContentLayout,
      @NonNull TextView qrcodeGenerateActivityDescView,
      @NonNull LinearLayout qrcodeGenerateActivityMainLL,
      @NonNull TextView qrcodeGenerateActivityNickNameView,
      @NonNull TextView qrcodeGenerateActivityQrBottomDescTv,
      @NonNull ImageView qrcodeGenerateActivityQrIv,
      @NonNull FrameLayout qrcodeGenerateActivityQrLogoLayout,
      @NonNull ImageView qrcodeGenerateActivitySexView,
      @NonNull CustomeTitleBar qrcodeGenerateActivityTitleBar) {
    this.root = rootView;
    this.adavarImage = qrcodeGenerateActivityAdavarIv;
    this.avatarLogoImage = qrcodeGenerateActivityAvartarLogoIv;
    this.contentLayout = qrcodeGenerateActivityContentLayout;
    this.descView = qrcodeGenerateActivityDescView;
    this.mainLinearLayout = qrcodeGenerateActivityMainLL;
    this.nickNameView = qrcodeGenerateActivityNickNameView;
    this.qrBottomDescView = qrcodeGenerateActivityQrBottomDescTv;
    this.qrImage = qrcodeGenerateActivityQrIv;
    this.qrLogoLayout = qrcodeGenerateActivityQrLogoLayout;
    this.sexView = qrcodeGenerateActivitySexView;
    this.titleBar = qrcodeGenerateActivityTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static QrcodeGenerateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root's layout attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrcodeGenerateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's layout parameters; attachToRoot
    // stays false so the inflater returns the inflated root itself.
    View root = inflater.inflate(R.layout.qrcode_generate_activity, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because it is cast to that type twice, and all ten ids must
   * be found from it.
   */
  @NonNull
  public static QrcodeGenerateActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one jumps to the error below.
    int id;
    // Each lookup first stores its id, so a break leaves id set to the view that failed; for
    // example, a layout without qrcode_generate_activity_descView exits here after three
    // successful lookups, with id equal to that view's id.
    missingId: {
      id = R.id.qrcode_generate_activity_adavarIv;
      ImageView qrcodeGenerateActivityAdavarIv = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeGenerateActivityAdavarIv == null) {
        break missingId;
      }

      id = R.id.qrcode_generate_activity_avartarLogoIv;
      ImageView qrcodeGenerateActivityAvartarLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeGenerateActivityAvartarLogoIv == null) {
        break missingId;
      }

      id = R.id.qrcode_generate_activity_contentLayout;
      LinearLayout qrcodeGenerateActivityContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeGenerateActivityContentLayout == null) {
        break missingId;
      }

      id = R.id.qrcode_generate_activity_descView;
      TextView qrcodeGenerateActivityDescView = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeGenerateActivityDescView == null) {
        break missingId;
      }

      // The main layout is the root view itself and not a looked-up child, so this step has no
      // null check and never reaches the error.
      LinearLayout qrcodeGenerateActivityMainLL = (LinearLayout) rootView;

      id = R.id.qrcode_generate_activity_nickNameView;
      TextView qrcodeGenerateActivityNickNameView = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeGenerateActivityNickNameView == null) {
        break missingId;
      }

      id = R.id.qrcode_generate_activity_qrBottomDescTv;
      TextView qrcodeGenerateActivityQrBottomDescTv = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeGenerateActivityQrBottomDescTv == null) {
        break missingId;
      }

      id = R.id.qrcode_generate_activity_qrIv;
      ImageView qrcodeGenerateActivityQrIv = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeGenerateActivityQrIv == null) {
        break missingId;
      }

      id = R.id.qrcode_generate_activity_qrLogoLayout;
      FrameLayout qrcodeGenerateActivityQrLogoLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeGenerateActivityQrLogoLayout == null) {
        break missingId;
      }

      id = R.id.qrcode_generate_activity_sexView;
      ImageView qrcodeGenerateActivitySexView = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeGenerateActivitySexView == null) {
        break missingId;
      }

      id = R.id.qrcode_generate_activity_titleBar;
      CustomeTitleBar qrcodeGenerateActivityTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeGenerateActivityTitleBar == null) {
        break missingId;
      }

      // Reached only after all ten child lookups returned views; the root is passed both as root
      // and as the main layout argument.
      return new QrcodeGenerateActivityBinding((LinearLayout) rootView,
          qrcodeGenerateActivityAdavarIv, qrcodeGenerateActivityAvartarLogoIv,
          qrcodeGenerateActivityContentLayout, qrcodeGenerateActivityDescView,
          qrcodeGenerateActivityMainLL, qrcodeGenerateActivityNickNameView,
          qrcodeGenerateActivityQrBottomDescTv, qrcodeGenerateActivityQrIv,
          qrcodeGenerateActivityQrLogoLayout, qrcodeGenerateActivitySexView,
          qrcodeGenerateActivityTitleBar);
    }
    // getResourceName gives the full package:type/entry name of the failing id, so the message
    // ends in a name such as ":id/qrcode_generate_activity_descView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
