/*
 * Holds direct references to the views of the fragment_birthday_bonus_receive_success layout,
 * whose root must be a LinearLayout: two buttons and four text views. inflate creates the layout
 * and passes its root to bind. bind looks up the six children by id in a fixed order and builds
 * the holder only when all are found; otherwise it throws and names the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

/**
 * Fragment 显示生日礼金领取成功UI
 */
public final class FragmentBirthdayBonusReceiveSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button goBackVipCenterButton;

  @NonNull
  public final Button goPlayButton;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTransferAccount;

  @NonNull
  public final TextView tvTransferAmount;

  @NonNull
  public final TextView tvTransferTime;

  public FragmentBirthdayBonusReceiveSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button goBackVipCenterButton, @NonNull Button goPlayButton,
      @NonNull TextView tvContent, @NonNull TextView tvTransferAccount,
      @NonNull TextView tvTransferAmount, @NonNull TextView tvTransferTime) {
    this.rootView = rootView;
    this.goBackVipCenterButton = goBackVipCenterButton;
    this.goPlayButton = goPlayButton;
    this.tvContent = tvContent;
    this.tvTransferAccount = tvTransferAccount;
    this.tvTransferAmount = tvTransferAmount;
    this.tvTransferTime = tvTransferTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBirthdayBonusReceiveSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBirthdayBonusReceiveSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind, while a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_birthday_bonus_receive_success, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBirthdayBonusReceiveSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it names the first view not found, and later
    // views are skipped.
    missingId: {
      id = R.id.go_back_vip_center_btn;
      Button goBackVipCenterButton = ViewBindings.findChildViewById(rootView, id);
      if (goBackVipCenterButton == null) {
        break missingId;
      }

      id = R.id.go_play_btn;
      Button goPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (goPlayButton == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_transfer_account;
      TextView tvTransferAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferAccount == null) {
        break missingId;
      }

      id = R.id.tv_transfer_amount;
      TextView tvTransferAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferAmount == null) {
        break missingId;
      }

      id = R.id.tv_transfer_time;
      TextView tvTransferTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferTime == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException is thrown.
      return new FragmentBirthdayBonusReceiveSuccessBinding((LinearLayout) rootView,
          goBackVipCenterButton, goPlayButton, tvContent, tvTransferAccount, tvTransferAmount,
          tvTransferTime);
    }
    // Converts the numeric id to its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
