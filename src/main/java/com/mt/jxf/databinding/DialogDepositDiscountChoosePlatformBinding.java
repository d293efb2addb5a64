/*
 * Holds direct references to the platform-choice dialog's root LinearLayout and its five child
 * views, each found once by id. inflate inflates dialog_deposit_discount_choose_platform and
 * optionally attaches it to a parent. It then hands the root to bind, which looks up each child in
 * a fixed order and either builds the binding or throws an exception naming the first id it could
 * not find.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogDepositDiscountChoosePlatformBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final RecyclerView platformRv;

  @NonNull
  public final Button sureBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final MagicIndicator platformIndicator;

  /**
   * Takes views that have already been found and does no lookups or null checks itself, so any
   * caller other than bind must supply a matching set.
   */
  public DialogDepositDiscountChoosePlatformBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closeTv, @NonNull RecyclerView platformRv, @NonNull Button sureBtn,
      @NonNull TextView titleTv, @NonNull MagicIndicator platformIndicator) {
    this.rootView = rootView;
    this.closeTv = closeTv;
    this.platformRv = platformRv;
    this.sureBtn = sureBtn;
    this.titleTv = titleTv;
    this.platformIndicator = platformIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDepositDiscountChoosePlatformBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup from which to create layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDepositDiscountChoosePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and attaches by hand afterwards, so the returned binding's root is the
    // inflated view itself. Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_deposit_discount_choose_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDepositDiscountChoosePlatformBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so after a break it still holds the id that was not
    // found.
    int id;
    missingId: {
      id = R.id.choose_platform_close_tv;
      TextView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.choose_platform_rv;
      RecyclerView platformRv = ViewBindings.findChildViewById(rootView, id);
      if (platformRv == null) {
        break missingId;
      }

      id = R.id.choose_platform_sure_btn;
      Button sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.choose_platform_title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.platform_mi;
      MagicIndicator platformIndicator = ViewBindings.findChildViewById(rootView, id);
      if (platformIndicator == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new DialogDepositDiscountChoosePlatformBinding((LinearLayout) rootView, closeTv,
          platformRv, sureBtn, titleTv, platformIndicator);
    }
    // For example, if choose_platform_close_tv and choose_platform_rv resolve but
    // choose_platform_sure_btn does not, id holds that third id and the message ends with its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
