/*
 * Holds direct references to the views of the self-deposit discount layout: a NestedScrollView
 * root with two text views, an amount input, a result text view and a button. inflate creates the
 * view tree and passes its root to bind, which looks each required view up by id in a fixed order.
 * bind either returns a binding holding all five views or throws naming the first id it could not
 * find. Callers then reach the views through the public final fields and getRoot.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

/**
 * A view binding class for the layout file
 * `fragment_self_deposit_discount.xml`.
 */
public final class FragmentSelfDepositDiscountBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView chooseDiscountTv;

  @NonNull
  public final TextView choosePlatformTv;

  @NonNull
  public final EditText transferAmountEt;

  @NonNull
  public final TextView transferResultTv;

  @NonNull
  public final Button useDiscountBtn;

  public FragmentSelfDepositDiscountBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView chooseDiscountTv, @NonNull TextView choosePlatformTv,
      @NonNull EditText transferAmountEt, @NonNull TextView transferResultTv,
      @NonNull Button useDiscountBtn) {
    this.rootView = rootView;
    this.chooseDiscountTv = chooseDiscountTv;
    this.choosePlatformTv = choosePlatformTv;
    this.transferAmountEt = transferAmountEt;
    this.transferResultTv = transferResultTv;
    this.useDiscountBtn = useDiscountBtn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfDepositDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfDepositDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent, so bind always receives the NestedScrollView; the parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_self_deposit_discount, parent, false);
    if (attachToParent) {
      // When attachToParent is true the caller has to pass a non-null parent, since it is used
      // directly here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfDepositDiscountBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being checked, so breaking out of this labeled block leaves
    // it naming the first missing view; for example, if the platform text view is absent, the
    // message names self_help_deposit_discount_choose_platform_tv and the three later lookups
    // never run.
    missingId: {
      id = R.id.self_help_deposit_discount_choose_discount_tv;
      TextView chooseDiscountTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseDiscountTv == null) {
        break missingId;
      }

      id = R.id.self_help_deposit_discount_choose_platform_tv;
      TextView choosePlatformTv = ViewBindings.findChildViewById(rootView, id);
      if (choosePlatformTv == null) {
        break missingId;
      }

      id = R.id.self_help_deposit_discount_transfer_amount_et;
      EditText transferAmountEt = ViewBindings.findChildViewById(rootView, id);
      if (transferAmountEt == null) {
        break missingId;
      }

      id = R.id.self_help_deposit_discount_transfer_result_tv;
      TextView transferResultTv = ViewBindings.findChildViewById(rootView, id);
      if (transferResultTv == null) {
        break missingId;
      }

      id = R.id.self_help_deposit_discount_use_discount_btn;
      Button useDiscountBtn = ViewBindings.findChildViewById(rootView, id);
      if (useDiscountBtn == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; a view of another type throws
      // ClassCastException here.
      return new FragmentSelfDepositDiscountBinding((NestedScrollView) rootView, chooseDiscountTv,
          choosePlatformTv, transferAmountEt, transferResultTv, useDiscountBtn);
    }
    // getResourceName turns the numeric id into its readable package, type and name form so the
    // exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
