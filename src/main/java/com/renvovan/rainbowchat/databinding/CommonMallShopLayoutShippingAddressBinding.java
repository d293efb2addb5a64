/*
 * Keeps final references to the views of the layout common_mall_shop_layout_shipping_address: a
 * LinearLayout root with eight EditTexts, a Spinner, a Button, a LinearLayout and a
 * CustomeTitleBar beneath it. inflate creates the tree and calls bind on its root. bind resolves
 * the twelve children by id in a fixed order and either passes them all to the constructor or
 * throws naming the first one it could not find. bind also works on a tree inflated elsewhere, and
 * getRoot returns the root that was bound.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsatec.android.widget.CustomeTitleBar;
import com.renvovan.rainbowchat.R;

public final class CommonMallShopLayoutShippingAddressBinding implements ViewBinding {
  /**
   * The view given to bind itself, cast to LinearLayout, rather than a child found by id.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The EditText fields hold the views themselves, not their text, so reading one gives whatever
   * is typed at that moment.
   */
  @NonNull
  public final EditText commonMallShopLayoutShippingAddressAddress;

  @NonNull
  public final EditText commonMallShopLayoutShippingAddressAppender;

  @NonNull
  public final EditText commonMallShopLayoutShippingAddressCity;

  @NonNull
  public final EditText commonMallShopLayoutShippingAddressCode;

  @NonNull
  public final LinearLayout commonMallShopLayoutShippingAddressConsigneeTL;

  /**
   * Typed as Spinner, so bind fails with ClassCastException if the view under this id is some
   * other class.
   */
  @NonNull
  public final Spinner commonMallShopLayoutShippingAddressCountry;

  @NonNull
  public final EditText commonMallShopLayoutShippingAddressEmail;

  @NonNull
  public final EditText commonMallShopLayoutShippingAddressName;

  @NonNull
  public final EditText commonMallShopLayoutShippingAddressPhone;

  @NonNull
  public final EditText commonMallShopLayoutShippingAddressSuname;

  @NonNull
  public final Button commonMallShopLayoutShippingAddressSureBtn;

  /**
   * Its type comes from com.selsatec.android.widget and must extend View for the lookup in bind to
   * compile.
   */
  @NonNull
  public final CustomeTitleBar commonMallShopLayoutShippingAddressTitleBar;

  /**
   * Copies each reference into its field with no checks; only bind ensures none is null, so direct
   * callers must pass views from this layout in exactly this order.
   */
  public CommonMallShopLayoutShippingAddressBinding(@NonNull LinearLayout rootView,
      @NonNull EditText commonMallShopLayoutShippingAddressAddress,
      @NonNull EditText commonMallShopLayoutShippingAddressAppender,
      @NonNull EditText commonMallShopLayoutShippingAddressCity,
      @NonNull EditText commonMallShopLayoutShippingAddressCode,
      @NonNull LinearLayout commonMallShopLayoutShippingAddressConsigneeTL,
      @NonNull Spinner commonMallShopLayoutShippingAddressCountry,
      @NonNull EditText commonMallShopLayoutShippingAddressEmail,
      @NonNull EditText commonMallShopLayoutShippingAddressName,
      @NonNull EditText commonMallShopLayoutShippingAddressPhone,
      @NonNull EditText commonMallShopLayoutShippingAddressSuname,
      @NonNull Button commonMallShopLayoutShippingAddressSureBtn,
      @NonNull CustomeTitleBar commonMallShopLayoutShippingAddressTitleBar) {
    this.rootView = rootView;
    this.commonMallShopLayoutShippingAddressAddress = commonMallShopLayoutShippingAddressAddress;
    this.commonMallShopLayoutShippingAddressAppender = commonMallShopLayoutShippingAddressAppender;
    this.commonMallShopLayoutShippingAddressCity = commonMallShopLayoutShippingAddressCity;
    this.commonMallShopLayoutShippingAddressCode = commonMallShopLayoutShippingAddressCode;
    this.commonMallShopLayoutShippingAddressConsigneeTL = commonMallShopLayoutShippingAddressConsigneeTL;
    this.commonMallShopLayoutShippingAddressCountry = commonMallShopLayoutShippingAddressCountry;
    this.commonMallShopLayoutShippingAddressEmail = commonMallShopLayoutShippingAddressEmail;
    this.commonMallShopLayoutShippingAddressName = commonMallShopLayoutShippingAddressName;
    this.commonMallShopLayoutShippingAddressPhone = commonMallShopLayoutShippingAddressPhone;
    this.commonMallShopLayoutShippingAddressSuname = commonMallShopLayoutShippingAddressSuname;
    this.commonMallShopLayoutShippingAddressSureBtn = commonMallShopLayoutShippingAddressSureBtn;
    this.commonMallShopLayoutShippingAddressTitleBar = commonMallShopLayoutShippingAddressTitleBar;
  }

  /**
   * Hands back the stored root typed as LinearLayout instead of plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Needs rootView to be a LinearLayout, since the cast at the end throws ClassCastException only
   * after all twelve lookups have passed.
   */
  @NonNull
  public static CommonMallShopLayoutShippingAddressBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported.
    int id;
    // A break from any lookup jumps past the return to the throw, with id frozen at the view that
    // failed; later lookups are never tried.
    missingId: {
      // findChildViewById searches the views below rootView and returns null when none has this
      // id, which triggers the break.
      id = R.id.common_mall_shop_layout_shipping_address_address;
      EditText commonMallShopLayoutShippingAddressAddress = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutShippingAddressAddress == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_shipping_address_appender;
      EditText commonMallShopLayoutShippingAddressAppender = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutShippingAddressAppender == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_shipping_address_city;
      EditText commonMallShopLayoutShippingAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutShippingAddressCity == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_shipping_address_code;
      EditText commonMallShopLayoutShippingAddressCode = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutShippingAddressCode == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_shipping_address_consignee_TL;
      LinearLayout commonMallShopLayoutShippingAddressConsigneeTL = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutShippingAddressConsigneeTL == null) {
        break missingId;
      }

      // If both this view and the email view were absent, the break happens here first, so the
      // message names only this id.
      id = R.id.common_mall_shop_layout_shipping_address_country;
      Spinner commonMallShopLayoutShippingAddressCountry = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutShippingAddressCountry == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_shipping_address_email;
      EditText commonMallShopLayoutShippingAddressEmail = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutShippingAddressEmail == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_shipping_address_name;
      EditText commonMallShopLayoutShippingAddressName = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutShippingAddressName == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_shipping_address_phone;
      EditText commonMallShopLayoutShippingAddressPhone = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutShippingAddressPhone == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_shipping_address_suname;
      EditText commonMallShopLayoutShippingAddressSuname = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutShippingAddressSuname == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_shipping_address_sureBtn;
      Button commonMallShopLayoutShippingAddressSureBtn = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutShippingAddressSureBtn == null) {
        break missingId;
      }

      // Last lookup: reaching the return means all twelve children were found.
      id = R.id.common_mall_shop_layout_shipping_address_titleBar;
      CustomeTitleBar commonMallShopLayoutShippingAddressTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutShippingAddressTitleBar == null) {
        break missingId;
      }

      // Eight arguments are EditTexts, so exchanging two of them compiles but binds the wrong
      // fields; the order has to match the constructor's parameters.
      return new CommonMallShopLayoutShippingAddressBinding((LinearLayout) rootView,
          commonMallShopLayoutShippingAddressAddress, commonMallShopLayoutShippingAddressAppender,
          commonMallShopLayoutShippingAddressCity, commonMallShopLayoutShippingAddressCode,
          commonMallShopLayoutShippingAddressConsigneeTL, commonMallShopLayoutShippingAddressCountry,
          commonMallShopLayoutShippingAddressEmail, commonMallShopLayoutShippingAddressName,
          commonMallShopLayoutShippingAddressPhone, commonMallShopLayoutShippingAddressSuname,
          commonMallShopLayoutShippingAddressSureBtn, commonMallShopLayoutShippingAddressTitleBar);
    }
    // getResourceName maps the failed id to its package:type/entry name, giving the
    // NullPointerException a readable view identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommonMallShopLayoutShippingAddressBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent, the root receives no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMallShopLayoutShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root, not the parent, for bind to use;
    // a non-null parent still provides layout parameters.
    View root = inflater.inflate(R.layout.common_mall_shop_layout_shipping_address, parent, false);
    // Attaching here matches what attachToRoot true would do; a null parent with attachToParent
    // true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after addView, a missing child is reported only once the root is already
    // in the parent.
    return bind(root);
  }
}
