/*
 * Wraps the common_payment_view layout so callers get its root LinearLayout, two buttons and a
 * title bar as typed final fields instead of repeated view lookups. Either inflate overload builds
 * the view tree and hands its root to bind, which finds each child by id and either returns a
 * filled binding or throws. Callers that already hold an inflated view can call bind directly.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsatec.android.widget.CustomeTitleBar;
import com.renvovan.rainbowchat.R;

/** ViewBinding for R.layout.common_payment_view. */
public final class CommonPaymentViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button expressCheckout;

  @NonNull
  public final Button paypalSdk;

  @NonNull
  public final CustomeTitleBar titleBar;

  /**
   * Only stores the references and checks nothing, so bind is the path that guarantees every field
   * holds a view that was actually found.
   */
  public CommonPaymentViewBinding(@NonNull LinearLayout rootView, @NonNull Button commonPaymentExpressCheckout,
      @NonNull Button commonPaymentPaypalSdk, @NonNull CustomeTitleBar commonPaymentTitleBar) {
    this.root = rootView;
    this.expressCheckout = commonPaymentExpressCheckout;
    this.paypalSdk = commonPaymentPaypalSdk;
    this.titleBar = commonPaymentTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonPaymentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPaymentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attaching is done
    // separately so the returned root is always the inflated LinearLayout, never the parent. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.common_payment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPaymentViewBinding bind(@NonNull View rootView) {

    int id;
    // id is set before each lookup, so a break leaves it holding the first id not found; the order
    // is express checkout, paypal_sdk, title bar.
    missingId: {
      id = R.id.common_payment_express_checkout;

      Button commonPaymentExpressCheckout = ViewBindings.findChildViewById(rootView, id);
      if (commonPaymentExpressCheckout == null) {
        break missingId;
      }

      id = R.id.common_payment_paypal_sdk;

      Button commonPaymentPaypalSdk = ViewBindings.findChildViewById(rootView, id);
      if (commonPaymentPaypalSdk == null) {
        break missingId;
      }

      id = R.id.common_payment_titleBar;

      CustomeTitleBar commonPaymentTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonPaymentTitleBar == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new CommonPaymentViewBinding((LinearLayout) rootView, commonPaymentExpressCheckout,
          commonPaymentPaypalSdk, commonPaymentTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
