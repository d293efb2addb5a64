/*
 * Inflates the transfer_platform_rv_item_title layout, or wraps a view already inflated from it,
 * and holds its LinearLayout root, a plain View and a TextView. Both inflate overloads pass their
 * new view to bind, which finds the two children by id or throws naming the first missing one.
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

public final class TransferPlatformRvItemTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as plain View, so whatever widget class carries line_v is accepted without a cast
   * failure.
   */
  @NonNull
  public final View lineV;

  @NonNull
  public final TextView transferPlatformParentRvItemTypeTv;

  public TransferPlatformRvItemTitleBinding(@NonNull LinearLayout rootView, @NonNull View lineV,
      @NonNull TextView transferPlatformParentRvItemTypeTv) {
    this.rootView = rootView;
    this.lineV = lineV;
    this.transferPlatformParentRvItemTypeTv = transferPlatformParentRvItemTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferPlatformRvItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferPlatformRvItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added by hand afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.transfer_platform_rv_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferPlatformRvItemTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.line_v;
      View lineV = ViewBindings.findChildViewById(rootView, id);
      if (lineV == null) {
        break missingId;
      }

      id = R.id.transfer_platform_parent_rv_item_type_tv;
      TextView transferPlatformParentRvItemTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (transferPlatformParentRvItemTypeTv == null) {
        break missingId;
      }

      return new TransferPlatformRvItemTitleBinding((LinearLayout) rootView, lineV,
          transferPlatformParentRvItemTypeTv);
    }
    // getResourceName turns the int id back into its full name; with line_v absent the text ends
    // in id/line_v and the type view is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
