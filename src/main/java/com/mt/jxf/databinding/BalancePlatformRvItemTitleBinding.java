/*
 * Gives typed access to the views of the balance_platform_rv_item_title layout: a LinearLayout
 * root with a plain View (lineV) and a TextView. inflate creates the layout detached, adds it to
 * the parent only on request and calls bind. bind finds both children by id and throws
 * NullPointerException naming the first one missing.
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

public final class BalancePlatformRvItemTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View lineV;

  @NonNull
  public final TextView transferPlatformParentRvItemTypeTv;

  public BalancePlatformRvItemTitleBinding(@NonNull LinearLayout rootView, @NonNull View lineV,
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
  public static BalancePlatformRvItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalancePlatformRvItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false leaves the attaching to addView below; a true attachToParent with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.balance_platform_rv_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalancePlatformRvItemTitleBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      // If lineV is missing, id still holds line_v when the block exits, so the text view is never
      // searched for.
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

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new BalancePlatformRvItemTitleBinding((LinearLayout) rootView, lineV,
          transferPlatformParentRvItemTypeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
