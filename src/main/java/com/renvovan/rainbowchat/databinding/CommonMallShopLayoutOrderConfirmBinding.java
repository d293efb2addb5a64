/*
 * Holds typed references to every id-carrying view of the order confirmation layout, so callers
 * need no repeated findViewById lookups. A caller gets an instance through inflate, which inflates
 * the layout resource, may attach it to a parent and then hands the new tree to bind. A caller can
 * also call bind directly on a tree inflated elsewhere. bind resolves each id beneath the root in
 * a fixed order and builds the object only when every one is present; the first absent id stops
 * the search and is reported in a NullPointerException. All fields are final and set once by the
 * constructor, so an instance stays tied to the single view tree it was built from.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsatec.android.widget.CustomeTitleBar;
import com.renvovan.rainbowchat.R;

/**
 * Meets the ViewBinding getRoot contract by returning the RelativeLayout at the top of the tree.
 * Each field type must match the view class used in the layout, or the assignments in bind throw
 * ClassCastException.
 */
public final class CommonMallShopLayoutOrderConfirmBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the given root to RelativeLayout only after all child
   * lookups succeed, so a root of another view type fails at that final step.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView commonMallShopLayoutOrderConfirmAmountGoodsAmountCurrencyView;

  @NonNull
  public final TextView commonMallShopLayoutOrderConfirmAmountGoodsAmountView;

  @NonNull
  public final TextView commonMallShopLayoutOrderConfirmAmountTotalAmountCurrencyView;

  @NonNull
  public final TextView commonMallShopLayoutOrderConfirmAmountTotalAmountView;

  @NonNull
  public final TextView commonMallShopLayoutOrderConfirmAmountTransferFareCurrencyView;

  @NonNull
  public final TextView commonMallShopLayoutOrderConfirmAmountTransferFareView;

  @NonNull
  public final TextView commonMallShopLayoutOrderConfirmConsigneeAddrView;

  @NonNull
  public final Button commonMallShopLayoutOrderConfirmConsigneeBtn;

  @NonNull
  public final TextView commonMallShopLayoutOrderConfirmConsigneeCountryAndCityView;

  @NonNull
  public final RelativeLayout commonMallShopLayoutOrderConfirmConsigneeLL;

  @NonNull
  public final TextView commonMallShopLayoutOrderConfirmConsigneeNameView;

  @NonNull
  public final Button commonMallShopLayoutOrderConfirmGenSOBtn;

  /**
   * Goods rows appear through this ListView; the binding only holds the reference, and any adapter
   * must be set by the caller.
   */
  @NonNull
  public final ListView commonMallShopLayoutOrderConfirmGoodsListView;

  @NonNull
  public final TextView commonMallShopLayoutOrderConfirmShippingInfoNull;

  @NonNull
  public final CustomeTitleBar commonMallShopLayoutOrderConfirmTitleBar;

  @NonNull
  public final TextView commonMallShopLayoutOrderConfirmTransferFareAmountCurrencyView;

  @NonNull
  public final TextView commonMallShopLayoutOrderConfirmTransferFareAmountView;

  @NonNull
  public final TextView commonMallShopLayoutOrderConfirmTransferNameView;

  @NonNull
  public final LinearLayout commonMallShopLayoutShopCarGoodsLL;

  /**
   * linearLayout1 and linearlayout1 are separate fields bound to two different ids that differ
   * only in the case of one letter. Renaming or merging either id in the layout breaks its lookup
   * in bind.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearlayout1;

  @NonNull
  public final LinearLayout linearlayout2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  public CommonMallShopLayoutOrderConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commonMallShopLayoutOrderConfirmAmountGoodsAmountCurrencyView,
      @NonNull TextView commonMallShopLayoutOrderConfirmAmountGoodsAmountView,
      @NonNull TextView commonMallShopLayoutOrderConfirmAmountTotalAmountCurrencyView,
      @NonNull TextView commonMallShopLayoutOrderConfirmAmountTotalAmountView,
      @NonNull TextView commonMallShopLayoutOrderConfirmAmountTransferFareCurrencyView,
      @NonNull TextView commonMallShopLayoutOrderConfirmAmountTransferFareView,
      @NonNull TextView commonMallShopLayoutOrderConfirmConsigneeAddrView,
      @NonNull Button commonMallShopLayoutOrderConfirmConsigneeBtn,
      @NonNull TextView commonMallShopLayoutOrderConfirmConsigneeCountryAndCityView,
      @NonNull RelativeLayout commonMallShopLayoutOrderConfirmConsigneeLL,
      @NonNull TextView commonMallShopLayoutOrderConfirmConsigneeNameView,
      @NonNull Button commonMallShopLayoutOrderConfirmGenSOBtn,
      @NonNull ListView commonMallShopLayoutOrderConfirmGoodsListView,
      @NonNull TextView commonMallShopLayoutOrderConfirmShippingInfoNull,
      @NonNull CustomeTitleBar commonMallShopLayoutOrderConfirmTitleBar,
      @NonNull TextView commonMallShopLayoutOrderConfirmTransferFareAmountCurrencyView,
      @NonNull TextView commonMallShopLayoutOrderConfirmTransferFareAmountView,
      @NonNull TextView commonMallShopLayoutOrderConfirmTransferNameView,
      @NonNull LinearLayout commonMallShopLayoutShopCarGoodsLL,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearlayout1,
      @NonNull LinearLayout linearlayout2, @NonNull TextView textView2,
      @NonNull TextView textView4, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView8) {
    this.rootView = rootView;
    this.commonMallShopLayoutOrderConfirmAmountGoodsAmountCurrencyView = commonMallShopLayoutOrderConfirmAmountGoodsAmountCurrencyView;
    this.commonMallShopLayoutOrderConfirmAmountGoodsAmountView = commonMallShopLayoutOrderConfirmAmountGoodsAmountView;
    this.commonMallShopLayoutOrderConfirmAmountTotalAmountCurrencyView = commonMallShopLayoutOrderConfirmAmountTotalAmountCurrencyView;
    this.commonMallShopLayoutOrderConfirmAmountTotalAmountView = commonMallShopLayoutOrderConfirmAmountTotalAmountView;
    this.commonMallShopLayoutOrderConfirmAmountTransferFareCurrencyView = commonMallShopLayoutOrderConfirmAmountTransferFareCurrencyView;
    this.commonMallShopLayoutOrderConfirmAmountTransferFareView = commonMallShopLayoutOrderConfirmAmountTransferFareView;
    this.commonMallShopLayoutOrderConfirmConsigneeAddrView = commonMallShopLayoutOrderConfirmConsigneeAddrView;
    this.commonMallShopLayoutOrderConfirmConsigneeBtn = commonMallShopLayoutOrderConfirmConsigneeBtn;
    this.commonMallShopLayoutOrderConfirmConsigneeCountryAndCityView = commonMallShopLayoutOrderConfirmConsigneeCountryAndCityView;
    this.commonMallShopLayoutOrderConfirmConsigneeLL = commonMallShopLayoutOrderConfirmConsigneeLL;
    this.commonMallShopLayoutOrderConfirmConsigneeNameView = commonMallShopLayoutOrderConfirmConsigneeNameView;
    this.commonMallShopLayoutOrderConfirmGenSOBtn = commonMallShopLayoutOrderConfirmGenSOBtn;
    this.commonMallShopLayoutOrderConfirmGoodsListView = commonMallShopLayoutOrderConfirmGoodsListView;
    this.commonMallShopLayoutOrderConfirmShippingInfoNull = commonMallShopLayoutOrderConfirmShippingInfoNull;
    this.commonMallShopLayoutOrderConfirmTitleBar = commonMallShopLayoutOrderConfirmTitleBar;
    this.commonMallShopLayoutOrderConfirmTransferFareAmountCurrencyView = commonMallShopLayoutOrderConfirmTransferFareAmountCurrencyView;
    this.commonMallShopLayoutOrderConfirmTransferFareAmountView = commonMallShopLayoutOrderConfirmTransferFareAmountView;
    this.commonMallShopLayoutOrderConfirmTransferNameView = commonMallShopLayoutOrderConfirmTransferNameView;
    this.commonMallShopLayoutShopCarGoodsLL = commonMallShopLayoutShopCarGoodsLL;
    this.linearLayout1 = linearLayout1;
    this.linearlayout1 = linearlayout1;
    this.linearlayout2 = linearlayout2;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout so callers need no cast; it is the same
   * object held in rootView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the view is neither attached nor given layout parameters from a parent, so
   * LayoutInflater ignores the layout_ attributes on the root element.
   */
  @NonNull
  public static CommonMallShopLayoutOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMallShopLayoutOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root itself and not the
    // parent. The parent is still passed so LayoutInflater can build matching layout parameters
    // for the root.
    View root = inflater.inflate(R.layout.common_mall_shop_layout_order_confirm, parent, false);
    // Attaching is done here rather than by the inflater. With attachToParent true and a null
    // parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id still throws even though the view has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Each lookup result is assigned to its declared view type. A view of a different class under a
   * matching id therefore throws ClassCastException; it is not skipped.
   */
  @NonNull
  public static CommonMallShopLayoutOrderConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return, while id still
    // holds the id just tried, so the code after the block names exactly that view.
    missingId: {
      // This order decides which id is reported when several are absent: only the first missing
      // one in the sequence reaches the message. For example, if the first five views exist and
      // the transfer fare view does not, id stops at that sixth entry.
      id = R.id.common_mall_shop_layout_order_confirm_amount_goodsAmountCurrencyView;
      TextView commonMallShopLayoutOrderConfirmAmountGoodsAmountCurrencyView = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutOrderConfirmAmountGoodsAmountCurrencyView == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_order_confirm_amount_goodsAmountView;
      TextView commonMallShopLayoutOrderConfirmAmountGoodsAmountView = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutOrderConfirmAmountGoodsAmountView == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_order_confirm_amount_totalAmountCurrencyView;
      TextView commonMallShopLayoutOrderConfirmAmountTotalAmountCurrencyView = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutOrderConfirmAmountTotalAmountCurrencyView == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_order_confirm_amount_totalAmountView;
      TextView commonMallShopLayoutOrderConfirmAmountTotalAmountView = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutOrderConfirmAmountTotalAmountView == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_order_confirm_amount_transferFareCurrencyView;
      TextView commonMallShopLayoutOrderConfirmAmountTransferFareCurrencyView = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutOrderConfirmAmountTransferFareCurrencyView == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_order_confirm_amount_transferFareView;
      TextView commonMallShopLayoutOrderConfirmAmountTransferFareView = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutOrderConfirmAmountTransferFareView == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_order_confirm_consignee_addrView;
      TextView commonMallShopLayoutOrderConfirmConsigneeAddrView = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutOrderConfirmConsigneeAddrView == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_order_confirm_consignee_btn;
      Button commonMallShopLayoutOrderConfirmConsigneeBtn = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutOrderConfirmConsigneeBtn == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_order_confirm_consignee_countryAndCityView;
      TextView commonMallShopLayoutOrderConfirmConsigneeCountryAndCityView = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutOrderConfirmConsigneeCountryAndCityView == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_order_confirm_consignee_LL;
      RelativeLayout commonMallShopLayoutOrderConfirmConsigneeLL = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutOrderConfirmConsigneeLL == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_order_confirm_consignee_nameView;
      TextView commonMallShopLayoutOrderConfirmConsigneeNameView = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutOrderConfirmConsigneeNameView == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_order_confirm_genSOBtn;
      Button commonMallShopLayoutOrderConfirmGenSOBtn = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutOrderConfirmGenSOBtn == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_order_confirm_goods_listView;
      ListView commonMallShopLayoutOrderConfirmGoodsListView = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutOrderConfirmGoodsListView == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_order_confirm_shipping_info_null;
      TextView commonMallShopLayoutOrderConfirmShippingInfoNull = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutOrderConfirmShippingInfoNull == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_order_confirm_titleBar;
      CustomeTitleBar commonMallShopLayoutOrderConfirmTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutOrderConfirmTitleBar == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_order_confirm_transfer_fareAmountCurrencyView;
      TextView commonMallShopLayoutOrderConfirmTransferFareAmountCurrencyView = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutOrderConfirmTransferFareAmountCurrencyView == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_order_confirm_transfer_fareAmountView;
      TextView commonMallShopLayoutOrderConfirmTransferFareAmountView = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutOrderConfirmTransferFareAmountView == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_order_confirm_transfer_nameView;
      TextView commonMallShopLayoutOrderConfirmTransferNameView = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutOrderConfirmTransferNameView == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_shop_car_goodsLL;
      LinearLayout commonMallShopLayoutShopCarGoodsLL = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutShopCarGoodsLL == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearlayout1;
      LinearLayout linearlayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearlayout1 == null) {
        break missingId;
      }

      id = R.id.linearlayout2;
      LinearLayout linearlayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearlayout2 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // Last of the twenty-seven lookups; reaching the return below means every child id was
      // found.
      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many of them share the
      // type TextView, so swapping two would still compile but would bind the wrong views.
      return new CommonMallShopLayoutOrderConfirmBinding((RelativeLayout) rootView,
          commonMallShopLayoutOrderConfirmAmountGoodsAmountCurrencyView,
          commonMallShopLayoutOrderConfirmAmountGoodsAmountView,
          commonMallShopLayoutOrderConfirmAmountTotalAmountCurrencyView,
          commonMallShopLayoutOrderConfirmAmountTotalAmountView,
          commonMallShopLayoutOrderConfirmAmountTransferFareCurrencyView,
          commonMallShopLayoutOrderConfirmAmountTransferFareView,
          commonMallShopLayoutOrderConfirmConsigneeAddrView,
          commonMallShopLayoutOrderConfirmConsigneeBtn,
          commonMallShopLayoutOrderConfirmConsigneeCountryAndCityView,
          commonMallShopLayoutOrderConfirmConsigneeLL,
          commonMallShopLayoutOrderConfirmConsigneeNameView,
          commonMallShopLayoutOrderConfirmGenSOBtn, commonMallShopLayoutOrderConfirmGoodsListView,
          commonMallShopLayoutOrderConfirmShippingInfoNull,
          commonMallShopLayoutOrderConfirmTitleBar,
          commonMallShopLayoutOrderConfirmTransferFareAmountCurrencyView,
          commonMallShopLayoutOrderConfirmTransferFareAmountView,
          commonMallShopLayoutOrderConfirmTransferNameView, commonMallShopLayoutShopCarGoodsLL,
          linearLayout1, linearlayout1, linearlayout2, textView2, textView4, textView6, textView7,
          textView8);
    }
    // getResourceName gives the fully qualified name, for example a string ending in
    // ":id/common_mall_shop_layout_order_confirm_amount_totalAmountView" when that view is the
    // first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is unchecked, so nothing forces callers of inflate or bind to handle it. The
    // message is the fixed prefix joined with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
