/*
 * Keeps final references to the views of the layout
 * common_mall_shop_layout_order_manage_good_list_item: a LinearLayout root, two Buttons and ten
 * TextViews. inflate builds that tree from the layout resource and calls bind on its root. bind
 * resolves the twelve children by id, one after another, and either constructs the binding or
 * throws naming the first id it could not find. Callers holding an already inflated tree can call
 * bind directly.
 */
package com.renvovan.rainbowchat.databinding;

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

import com.renvovan.rainbowchat.R;

public final class CommonMallShopLayoutOrderManageGoodListItemBinding implements ViewBinding {
  /**
   * The exact view handed to bind, cast to LinearLayout; unlike the children, it is never looked
   * up by id.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Set once by bind from the view with the matching R.id; being final, it cannot be repointed to
   * another view later.
   */
  @NonNull
  public final Button commonMallShopLayoutOrderManageGoodItemGoCommentBtn;

  @NonNull
  public final Button commonMallShopLayoutOrderManageGoodItemGoPayBtn;

  @NonNull
  public final TextView commonMallShopLayoutOrderManageGoodItemGoodPrice;

  @NonNull
  public final TextView commonMallShopLayoutOrderManageGoodItemGoodPriceCurrency;

  @NonNull
  public final TextView commonMallShopLayoutOrderManageGoodItemOrderDate;

  @NonNull
  public final TextView commonMallShopLayoutOrderManageGoodItemOrderId;

  @NonNull
  public final TextView commonMallShopLayoutOrderManageGoodItemOrderNo;

  @NonNull
  public final TextView commonMallShopLayoutOrderManageGoodItemStatus;

  /**
   * The textView2, textView4, textView6 and textView7 fields are filled the same way, from ids of
   * the same names.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  /**
   * Assigns each argument to its field without validation. A caller skipping bind must itself
   * supply non-null views from this layout, in this parameter order.
   */
  public CommonMallShopLayoutOrderManageGoodListItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button commonMallShopLayoutOrderManageGoodItemGoCommentBtn,
      @NonNull Button commonMallShopLayoutOrderManageGoodItemGoPayBtn,
      @NonNull TextView commonMallShopLayoutOrderManageGoodItemGoodPrice,
      @NonNull TextView commonMallShopLayoutOrderManageGoodItemGoodPriceCurrency,
      @NonNull TextView commonMallShopLayoutOrderManageGoodItemOrderDate,
      @NonNull TextView commonMallShopLayoutOrderManageGoodItemOrderId,
      @NonNull TextView commonMallShopLayoutOrderManageGoodItemOrderNo,
      @NonNull TextView commonMallShopLayoutOrderManageGoodItemStatus,
      @NonNull TextView textView2, @NonNull TextView textView4, @NonNull TextView textView6,
      @NonNull TextView textView7) {
    this.rootView = rootView;
    this.commonMallShopLayoutOrderManageGoodItemGoCommentBtn = commonMallShopLayoutOrderManageGoodItemGoCommentBtn;
    this.commonMallShopLayoutOrderManageGoodItemGoPayBtn = commonMallShopLayoutOrderManageGoodItemGoPayBtn;
    this.commonMallShopLayoutOrderManageGoodItemGoodPrice = commonMallShopLayoutOrderManageGoodItemGoodPrice;
    this.commonMallShopLayoutOrderManageGoodItemGoodPriceCurrency = commonMallShopLayoutOrderManageGoodItemGoodPriceCurrency;
    this.commonMallShopLayoutOrderManageGoodItemOrderDate = commonMallShopLayoutOrderManageGoodItemOrderDate;
    this.commonMallShopLayoutOrderManageGoodItemOrderId = commonMallShopLayoutOrderManageGoodItemOrderId;
    this.commonMallShopLayoutOrderManageGoodItemOrderNo = commonMallShopLayoutOrderManageGoodItemOrderNo;
    this.commonMallShopLayoutOrderManageGoodItemStatus = commonMallShopLayoutOrderManageGoodItemStatus;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  /**
   * Returns the same LinearLayout stored at construction, typed more narrowly than ViewBinding
   * requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Does twelve lookups in a fixed order and stops at the first failure, so a tree with several
   * absent views still yields one message. rootView must also be a LinearLayout for the final
   * cast.
   */
  @NonNull
  public static CommonMallShopLayoutOrderManageGoodListItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported.
    int id;
    // Leaving this block by break is the only way to reach the throw below; the return inside it
    // ends the method on success.
    missingId: {
      // The result lands in a Button variable, so a view found under this id that is not a Button
      // fails with ClassCastException. An absent view yields null and the break.
      id = R.id.common_mall_shop_layout_order_manage_good_item_goCommentBtn;
      Button commonMallShopLayoutOrderManageGoodItemGoCommentBtn = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutOrderManageGoodItemGoCommentBtn == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_order_manage_good_item_goPayBtn;
      Button commonMallShopLayoutOrderManageGoodItemGoPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutOrderManageGoodItemGoPayBtn == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_order_manage_good_item_goodPrice;
      TextView commonMallShopLayoutOrderManageGoodItemGoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutOrderManageGoodItemGoodPrice == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_order_manage_good_item_goodPriceCurrency;
      TextView commonMallShopLayoutOrderManageGoodItemGoodPriceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutOrderManageGoodItemGoodPriceCurrency == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_order_manage_good_item_order_date;
      TextView commonMallShopLayoutOrderManageGoodItemOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutOrderManageGoodItemOrderDate == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_order_manage_good_item_order_id;
      TextView commonMallShopLayoutOrderManageGoodItemOrderId = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutOrderManageGoodItemOrderId == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_order_manage_good_item_order_no;
      TextView commonMallShopLayoutOrderManageGoodItemOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutOrderManageGoodItemOrderNo == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_order_manage_good_item_status;
      TextView commonMallShopLayoutOrderManageGoodItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutOrderManageGoodItemStatus == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // When both textView4 and textView7 are absent, the break happens here first, so the message
      // names textView4 and never textView7.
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

      // Reached only after all twelve lookups succeed. Ten arguments are TextViews and two are
      // Buttons, so a swapped pair would still compile; keep this order equal to the
      // constructor's.
      return new CommonMallShopLayoutOrderManageGoodListItemBinding((LinearLayout) rootView,
          commonMallShopLayoutOrderManageGoodItemGoCommentBtn, commonMallShopLayoutOrderManageGoodItemGoPayBtn,
          commonMallShopLayoutOrderManageGoodItemGoodPrice, commonMallShopLayoutOrderManageGoodItemGoodPriceCurrency,
          commonMallShopLayoutOrderManageGoodItemOrderDate, commonMallShopLayoutOrderManageGoodItemOrderId,
          commonMallShopLayoutOrderManageGoodItemOrderNo, commonMallShopLayoutOrderManageGoodItemStatus, textView2,
          textView4, textView6, textView7);
    }
    // id still holds the failed lookup's value here; getResourceName converts it to a
    // package:type/entry string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommonMallShopLayoutOrderManageGoodListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root comes back detached and without layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMallShopLayoutOrderManageGoodListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than the parent, which bind
    // requires; a given parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.common_mall_shop_layout_order_manage_good_list_item, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so a failed lookup leaves the root already
    // inside the parent.
    return bind(root);
  }
}
