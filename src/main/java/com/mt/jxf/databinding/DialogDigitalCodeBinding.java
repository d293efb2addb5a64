/*
 * Holds references to the digital-code dialog's RelativeLayout root, an edit field, an image and a
 * cancel TextView. inflate builds dialog_digital_code and passes it to bind. bind checks the ids
 * et_code, iv_code and tv_cancel in that order and throws with the first missing one's resource
 * name, rather than returning a binding with null fields.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

public final class DialogDigitalCodeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The field's type is AppCompatEditText, so et_code in the layout must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatEditText codeEdit;

  @NonNull
  public final ImageView codeImage;

  @NonNull
  public final TextView cancelTv;

  public DialogDigitalCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText codeEdit, @NonNull ImageView codeImage, @NonNull TextView cancelTv) {
    this.rootView = rootView;
    this.codeEdit = codeEdit;
    this.codeImage = codeImage;
    this.cancelTv = cancelTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDigitalCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDigitalCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_digital_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDigitalCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_code;
      AppCompatEditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView codeImage = ViewBindings.findChildViewById(rootView, id);
      if (codeImage == null) {
        break missingId;
      }

      // tv_cancel is also used in the custom-tab and gender-picker layouts; the search here covers
      // only this root's children.
      id = R.id.tv_cancel;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      return new DialogDigitalCodeBinding((RelativeLayout) rootView, codeEdit, codeImage, cancelTv);
    }
    // Reached only through a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
