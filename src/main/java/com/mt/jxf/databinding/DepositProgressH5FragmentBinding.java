/*
 * Gives typed access to the views of deposit_progress_h5_fragment, whose root is a LinearLayout.
 * inflate creates the layout detached and may add it to a parent, then bind fetches each child by
 * ID in constructor order and builds the binding. The first ID that cannot be found aborts bind
 * with a NullPointerException naming it.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

/**
 * Binding for R.layout.deposit_progress_h5_fragment, with a LinearLayout root and 11 required child views.
 */
public final class DepositProgressH5FragmentBinding implements ViewBinding {
  /**
   * The layout root that bind receives, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final ImageButton withdrawalDetailCustomerServiceIb;

  /**
   * Typed as plain View, so a view of any class with ID tipTopView satisfies bind; tipBottomView
   * is the same.
   */
  @NonNull
  public final View tipTopView;

  /**
   * Found by R.id.amount_tv; the other TextViews come from IDs spelled like their field names.
   */
  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView actualAmountTv;

  @NonNull
  public final TextView pointTv;

  @NonNull
  public final TextView methodTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final View tipBottomView;

  /**
   * Found by R.id.btn_again.
   */
  @NonNull
  public final Button btnAgain;

  /**
   * Found by R.id.btn_confirm, the same ID the app deposit binding requires.
   */
  @NonNull
  public final Button btnConfirm;

  /**
   * Stores the views unchecked and by position; five TextViews in a row could be swapped without a
   * compile error.
   */
  public DepositProgressH5FragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBack,
      @NonNull ImageButton withdrawalDetailCustomerServiceIb,
      @NonNull View tipTopView,
      @NonNull TextView amountTv,
      @NonNull TextView actualAmountTv,
      @NonNull TextView pointTv,
      @NonNull TextView methodTv,
      @NonNull TextView timeTv,
      @NonNull View tipBottomView,
      @NonNull Button btnAgain,
      @NonNull Button btnConfirm) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.withdrawalDetailCustomerServiceIb = withdrawalDetailCustomerServiceIb;
    this.tipTopView = tipTopView;
    this.amountTv = amountTv;
    this.actualAmountTv = actualAmountTv;
    this.pointTv = pointTv;
    this.methodTv = methodTv;
    this.timeTv = timeTv;
    this.tipBottomView = tipBottomView;
    this.btnAgain = btnAgain;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepositProgressH5FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepositProgressH5FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, not parent, which is what
    // bind needs; parent only supplies layout params.
    View root = inflater.inflate(R.layout.deposit_progress_h5_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepositProgressH5FragmentBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it holds the first ID not found.
    int id;
    // break missingId skips the return and falls through to the exception below.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.withdrawalDetailCustomerServiceIb;
      ImageButton withdrawalDetailCustomerServiceIb = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalDetailCustomerServiceIb == null) {
        break missingId;
      }

      id = R.id.tipTopView;
      View tipTopView = ViewBindings.findChildViewById(rootView, id);
      if (tipTopView == null) {
        break missingId;
      }

      id = R.id.amount_tv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.actualAmountTv;
      TextView actualAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (actualAmountTv == null) {
        break missingId;
      }

      id = R.id.pointTv;
      TextView pointTv = ViewBindings.findChildViewById(rootView, id);
      if (pointTv == null) {
        break missingId;
      }

      id = R.id.methodTv;
      TextView methodTv = ViewBindings.findChildViewById(rootView, id);
      if (methodTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tipBottomView;
      View tipBottomView = ViewBindings.findChildViewById(rootView, id);
      if (tipBottomView == null) {
        break missingId;
      }

      // If only btn_again is missing, the nine earlier checks pass, id holds R.id.btn_again and
      // btn_confirm is never looked up.
      id = R.id.btn_again;
      Button btnAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnAgain == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the view passed to bind is not a
      // LinearLayout.
      return new DepositProgressH5FragmentBinding((LinearLayout) rootView, btnBack, withdrawalDetailCustomerServiceIb, tipTopView, amountTv, actualAmountTv, pointTv, methodTv, timeTv, tipBottomView, btnAgain, btnConfirm);
    }
    // Only reached through break missingId; the int ID becomes its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
