/*
 * Binds the picture_choose_dialog layout: a cancel TextView and two LinearLayout choices under a
 * LinearLayout root. inflate builds the view tree and passes it to bind, which finds the three
 * children in order and throws on the first one that is absent.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

public final class PictureChooseDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final LinearLayout chooseFromGallery;

  @NonNull
  public final LinearLayout chooseTakePhone;

  public PictureChooseDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelText,
      @NonNull LinearLayout chooseFromGallery, @NonNull LinearLayout chooseTakePhone) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.chooseFromGallery = chooseFromGallery;
    this.chooseTakePhone = chooseTakePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the parent's layout parameters
    // while letting the caller choose whether to attach; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.picture_choose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureChooseDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches the children of rootView; a miss breaks out of the block with id set to
    // the missing view's id.
    missingId: {
      id = R.id.picture_choose_cancel_tv;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.picture_choose_from_gallery_tv;
      LinearLayout chooseFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (chooseFromGallery == null) {
        break missingId;
      }

      id = R.id.picture_choose_take_phone_tv;
      LinearLayout chooseTakePhone = ViewBindings.findChildViewById(rootView, id);
      if (chooseTakePhone == null) {
        break missingId;
      }

      // rootView itself is cast to LinearLayout and becomes the binding's root; a root of another
      // type throws ClassCastException.
      return new PictureChooseDialogBinding((LinearLayout) rootView, cancelText, chooseFromGallery,
          chooseTakePhone);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
