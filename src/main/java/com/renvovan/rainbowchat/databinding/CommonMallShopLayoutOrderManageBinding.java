/*
 * Keeps final references to the views of the layout common_mall_shop_layout_order_manage: its
 * LinearLayout root and ten children found by id. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up every child, throws when one is missing, and otherwise
 * hands them all to the constructor. bind can also be called on its own for a tree inflated
 * elsewhere, and a binding that exists therefore has every field set.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class CommonMallShopLayoutOrderManageBinding implements ViewBinding {
  /**
   * The very view passed to bind, cast to LinearLayout, rather than a child located by id; getRoot
   * returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout commonMallShopLayoutOrderManageGoodBackBtn;

  @NonNull
  public final ListView commonMallShopLayoutOrderManageGoodListView;

  @NonNull
  public final LinearLayout commonMallShopLayoutOrderManageGoodListViewNoOrdersLL;

  @NonNull
  public final Button commonMallShopLayoutOrderManageGoodShopcar;

  @NonNull
  public final TextView commonMallShopLayoutOrderManageGoodShopcarCount;

  @NonNull
  public final TextView commonMallShopLayoutOrderManageGoodTitle;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final FrameLayout widgetTitleBar;

  @NonNull
  public final LinearLayout widgetTitleBottomShadowLineLl;

  /**
   * Stores the views exactly as passed and checks nothing; only bind guarantees they are non-null
   * and belong to this layout, so code calling the constructor directly carries that duty itself.
   */
  public CommonMallShopLayoutOrderManageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonMallShopLayoutOrderManageGoodBackBtn,
      @NonNull ListView commonMallShopLayoutOrderManageGoodListView,
      @NonNull LinearLayout commonMallShopLayoutOrderManageGoodListViewNoOrdersLL,
      @NonNull Button commonMallShopLayoutOrderManageGoodShopcar,
      @NonNull TextView commonMallShopLayoutOrderManageGoodShopcarCount,
      @NonNull TextView commonMallShopLayoutOrderManageGoodTitle, @NonNull ImageView imageView1,
      @NonNull TextView textView11, @NonNull FrameLayout widgetTitleBar,
      @NonNull LinearLayout widgetTitleBottomShadowLineLl) {
    this.rootView = rootView;
    this.commonMallShopLayoutOrderManageGoodBackBtn = commonMallShopLayoutOrderManageGoodBackBtn;
    this.commonMallShopLayoutOrderManageGoodListView = commonMallShopLayoutOrderManageGoodListView;
    this.commonMallShopLayoutOrderManageGoodListViewNoOrdersLL = commonMallShopLayoutOrderManageGoodListViewNoOrdersLL;
    this.commonMallShopLayoutOrderManageGoodShopcar = commonMallShopLayoutOrderManageGoodShopcar;
    this.commonMallShopLayoutOrderManageGoodShopcarCount = commonMallShopLayoutOrderManageGoodShopcarCount;
    this.commonMallShopLayoutOrderManageGoodTitle = commonMallShopLayoutOrderManageGoodTitle;
    this.imageView1 = imageView1;
    this.textView11 = textView11;
    this.widgetTitleBar = widgetTitleBar;
    this.widgetTitleBottomShadowLineLl = widgetTitleBottomShadowLineLl;
  }

  /**
   * Narrows ViewBinding's View-typed getRoot to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be a LinearLayout. The cast happens only after all ten lookups succeed,
   * so a wrong root type surfaces as ClassCastException rather than as the missing-view error.
   */
  @NonNull
  public static CommonMallShopLayoutOrderManageBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported.
    int id;
    // A failed lookup breaks out of this labelled block and skips the return, leaving id at the
    // first missing view. For example, if both the list view and the title are absent, the break
    // occurs at the list view, so only its name is reported.
    missingId: {
      // findChildViewById searches the views under rootView and returns null when none has this
      // id. A view found under the id but of another class fails this assignment with
      // ClassCastException instead.
      id = R.id.common_mall_shop_layout_order_manage_good_backBtn;
      LinearLayout commonMallShopLayoutOrderManageGoodBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutOrderManageGoodBackBtn == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_order_manage_good_listView;
      ListView commonMallShopLayoutOrderManageGoodListView = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutOrderManageGoodListView == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_order_manage_good_listView_noOrdersLL;
      LinearLayout commonMallShopLayoutOrderManageGoodListViewNoOrdersLL = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutOrderManageGoodListViewNoOrdersLL == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_order_manage_good_shopcar;
      Button commonMallShopLayoutOrderManageGoodShopcar = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutOrderManageGoodShopcar == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_order_manage_good_shopcar_count;
      TextView commonMallShopLayoutOrderManageGoodShopcarCount = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutOrderManageGoodShopcarCount == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_order_manage_good_title;
      TextView commonMallShopLayoutOrderManageGoodTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutOrderManageGoodTitle == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.widget_title_bar;
      FrameLayout widgetTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitleBar == null) {
        break missingId;
      }

      id = R.id.widget_title_bottomShadowLine_ll;
      LinearLayout widgetTitleBottomShadowLineLl = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitleBottomShadowLineLl == null) {
        break missingId;
      }

      // Reached only when all ten lookups found views. Three arguments are LinearLayouts and three
      // are TextViews, so swapping two of them would still compile; the order must match the
      // constructor's parameters.
      return new CommonMallShopLayoutOrderManageBinding((LinearLayout) rootView,
          commonMallShopLayoutOrderManageGoodBackBtn, commonMallShopLayoutOrderManageGoodListView,
          commonMallShopLayoutOrderManageGoodListViewNoOrdersLL, commonMallShopLayoutOrderManageGoodShopcar,
          commonMallShopLayoutOrderManageGoodShopcarCount, commonMallShopLayoutOrderManageGoodTitle, imageView1,
          textView11, widgetTitleBar, widgetTitleBottomShadowLineLl);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommonMallShopLayoutOrderManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMallShopLayoutOrderManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because true would make inflate return the parent instead of the
    // new root, which bind needs; a non-null parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.common_mall_shop_layout_order_manage, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a child is missing, the root has already been
    // added to the parent when the exception is thrown.
    return bind(root);
  }
}
