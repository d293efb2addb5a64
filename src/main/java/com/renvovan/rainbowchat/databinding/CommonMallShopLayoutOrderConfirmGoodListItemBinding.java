/*
 * Turns the order-confirmation goods list item layout into one object that holds typed references
 * to its root LinearLayout and nineteen child views. Either inflate overload builds the view tree
 * from R.layout.common_mall_shop_layout_order_confirm_good_list_item and passes its root to bind.
 * bind resolves every child by id and only then calls the constructor. bind can also be used
 * directly on a tree that was inflated elsewhere. The fields are final, so the binding keeps the
 * same view instances for its whole life.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

/**
 * common_mall_shop_layout_order_confirm_good_list_item的视图绑定类．
 */
public final class CommonMallShopLayoutOrderConfirmGoodListItemBinding implements ViewBinding {
  /**
   * Root of the item layout. It is cast from the view handed to bind and returned unchanged by
   * getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * 商品项item中的删除按钮．
   */
  @NonNull
  public final Button delBtn;

  /**
   * 商品项item中商品适合性别的文本视图．
   */
  @NonNull
  public final TextView forSexView;

  /**
   * 商品项item中商品颜色规格描述文本视图．
   */
  @NonNull
  public final TextView goodColorDescView;

  /**
   * 商品项item中商品规格描述文本视图．
   */
  @NonNull
  public final TextView goodDescView;

  /**
   * 商品项item中商品名称的文本视图．
   */
  @NonNull
  public final TextView goodNameView;

  /**
   * 商品项item中商品图片视图．
   */
  @NonNull
  public final ImageView goodPicView;

  /**
   * 商品项item中商品价格货币标示的文本视图．
   */
  @NonNull
  public final TextView goodPriceCurrencyView;

  /**
   * 商品项item中商品价格的文本视图．
   */
  @NonNull
  public final TextView goodPriceView;

  /**
   * 商品项item中商品购买数量的输入框．
   */
  @NonNull
  public final EditText quantityEdit;

  /**
   * 商品项item中商品购买数量＋按钮．
   */
  @NonNull
  public final LinearLayout quantityPlusBtn;

  /**
   * 商品项item中商品购买数量－按钮．
   */
  @NonNull
  public final LinearLayout quantityReduceBtn;

  /**
   * 商品项item中价格货币标示的文本视图．
   */
  @NonNull
  public final TextView shopcarPriceCurrencyView;

  /**
   * 商品项item中价格的文本视图．
   */
  @NonNull
  public final TextView shopcarPriceView;

  /**
   * Looked up under R.id.linearLayout1; secondLayout below comes from R.id.linearLayout2.
   */
  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  /**
   * The four text fields map in order to R.id.textView1, textView3, textView5 and textView6, so
   * the field's ordinal does not match the id's numeric suffix.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * Stores each reference as given and does no null check of its own. bind reaches this
   * constructor only after all nineteen lookups have succeeded, so any other caller must make that
   * guarantee itself.
   */
  public CommonMallShopLayoutOrderConfirmGoodListItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button delBtn, @NonNull TextView forSexView, @NonNull TextView goodColorDescView,
      @NonNull TextView goodDescView, @NonNull TextView goodNameView,
      @NonNull ImageView goodPicView, @NonNull TextView goodPriceCurrencyView,
      @NonNull TextView goodPriceView, @NonNull EditText quantityEdit,
      @NonNull LinearLayout quantityPlusBtn, @NonNull LinearLayout quantityReduceBtn,
      @NonNull TextView shopcarPriceCurrencyView, @NonNull TextView shopcarPriceView,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView fourthText) {
    this.rootView = rootView;
    this.delBtn = delBtn;
    this.forSexView = forSexView;
    this.goodColorDescView = goodColorDescView;
    this.goodDescView = goodDescView;
    this.goodNameView = goodNameView;
    this.goodPicView = goodPicView;
    this.goodPriceCurrencyView = goodPriceCurrencyView;
    this.goodPriceView = goodPriceView;
    this.quantityEdit = quantityEdit;
    this.quantityPlusBtn = quantityPlusBtn;
    this.quantityReduceBtn = quantityReduceBtn;
    this.shopcarPriceCurrencyView = shopcarPriceCurrencyView;
    this.shopcarPriceView = shopcarPriceView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has no parent to build LayoutParams from and the
   * root's layout_ attributes are not applied. Use the three-argument form when the container is
   * known.
   */
  @NonNull
  public static CommonMallShopLayoutOrderConfirmGoodListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced for addView.
   */
  @NonNull
  public static CommonMallShopLayoutOrderConfirmGoodListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build LayoutParams from parent.
    // The returned root is still the item view itself rather than parent.
    View root = inflater.inflate(R.layout.common_mall_shop_layout_order_confirm_good_list_item, parent, false);
    // Attaching here instead of through inflate keeps root as the item view that bind receives.
    // With attachToParent false, the caller must add root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonMallShopLayoutOrderConfirmGoodListItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block exits early through break missingId, leaving id set to the id that just
    // failed; only the full path to the return below skips the throw. The order of checks matters:
    // if delBtn and quantityEdit are both missing, the message names the delBtn id, because that
    // check runs first.
    missingId: {
      id = R.id.common_mall_shop_layout_order_confirm_good_item_delBtn;
      // The generic result is cast to the declared local type on assignment. A view of another
      // class under this id therefore fails with ClassCastException here, not with the
      // missing-view message.
      Button delBtn = ViewBindings.findChildViewById(rootView, id);
      if (delBtn == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_order_confirm_good_item_forSexView;
      TextView forSexView = ViewBindings.findChildViewById(rootView, id);
      if (forSexView == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_order_confirm_good_item_goodColorDescView;
      TextView goodColorDescView = ViewBindings.findChildViewById(rootView, id);
      if (goodColorDescView == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_order_confirm_good_item_goodDescView;
      TextView goodDescView = ViewBindings.findChildViewById(rootView, id);
      if (goodDescView == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_order_confirm_good_item_goodNameView;
      TextView goodNameView = ViewBindings.findChildViewById(rootView, id);
      if (goodNameView == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_order_confirm_good_item_goodPicView;
      ImageView goodPicView = ViewBindings.findChildViewById(rootView, id);
      if (goodPicView == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_order_confirm_good_item_goodPriceCurrencyView;
      TextView goodPriceCurrencyView = ViewBindings.findChildViewById(rootView, id);
      if (goodPriceCurrencyView == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_order_confirm_good_item_goodPriceView;
      TextView goodPriceView = ViewBindings.findChildViewById(rootView, id);
      if (goodPriceView == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_order_confirm_good_item_quantityEdit;
      EditText quantityEdit = ViewBindings.findChildViewById(rootView, id);
      if (quantityEdit == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_order_confirm_good_item_quantityPlusBtn;
      LinearLayout quantityPlusBtn = ViewBindings.findChildViewById(rootView, id);
      if (quantityPlusBtn == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_order_confirm_good_item_quantityReduceBtn;
      LinearLayout quantityReduceBtn = ViewBindings.findChildViewById(rootView, id);
      if (quantityReduceBtn == null) {
        break missingId;
      }

      // These two ids carry the shopcar item prefix. Ids share one R namespace across layouts, but
      // each lookup searches only under rootView, so reusing them here does not clash with another
      // layout.
      id = R.id.common_mall_shop_layout_shopcar_good_item_priceCurrencyView;
      TextView shopcarPriceCurrencyView = ViewBindings.findChildViewById(rootView, id);
      if (shopcarPriceCurrencyView == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_shopcar_good_item_priceView;
      TextView shopcarPriceView = ViewBindings.findChildViewById(rootView, id);
      if (shopcarPriceView == null) {
        break missingId;
      }

      // From here on the ids are unprefixed generic names. Renaming any of them in the layout
      // without changing it here makes bind throw.
      id = R.id.linearLayout1;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every child has been found. A root of another
      // class therefore throws ClassCastException even when all ids are present.
      return new CommonMallShopLayoutOrderConfirmGoodListItemBinding((LinearLayout) rootView,
          delBtn, forSexView, goodColorDescView, goodDescView, goodNameView, goodPicView,
          goodPriceCurrencyView, goodPriceView, quantityEdit, quantityPlusBtn, quantityReduceBtn,
          shopcarPriceCurrencyView, shopcarPriceView, firstLayout, secondLayout, firstText,
          secondText, thirdText, fourthText);
    }
    // getResourceName yields the full package:type/entry name; in the delBtn case the entry is
    // common_mall_shop_layout_order_confirm_good_item_delBtn.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and nothing here catches it, so it propagates out of bind and
    // both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
