/*
 * View binding for dialog_choose_platform, holding a LinearLayout root, a title TextView, a
 * RecyclerView and the tvCancel and tvConfirm texts. inflate builds the tree unattached,
 * optionally adds it to the parent and passes it to bind. bind resolves tv_title, rv_platform,
 * tv_cancel and tv_confirm in that order. It constructs the binding only after all four are found;
 * otherwise it throws naming the first one missing.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

/**
 * View binding for dialog_choose_platform (written by hand in the form of the committed bindings: no class was
 * committed for this layout).
 */
public final class DialogChoosePlatformBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView rvPlatform;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  public DialogChoosePlatformBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle,
      @NonNull RecyclerView rvPlatform,
      @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.rvPlatform = rvPlatform;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoosePlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoosePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflation only borrows the parent's layout params; the attach
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoosePlatformBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is stored before searching; a null result jumps out of the labeled block with id
      // still pointing at tv_title.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.rv_platform;
      RecyclerView rvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (rvPlatform == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // This is the last lookup: if only tv_confirm is absent, the first three have already
      // succeeded and the message names tv_confirm.
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // All four views were found at this point; the cast still requires rootView to be a
      // LinearLayout.
      return new DialogChoosePlatformBinding((LinearLayout) rootView, tvTitle, rvPlatform, tvCancel, tvConfirm);
    }
    // getResourceName expands the numeric id into a name of the form package:id/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
