/*
 * Gives typed access to the eight id-carrying views of the order comment layout, whose root is a
 * LinearLayout. inflate inflates the layout, attaches it to the parent only when asked, then calls
 * bind. bind looks up each id in turn and throws a NullPointerException naming the first one it
 * cannot find. The constructor only stores what bind found, so the fields stay fixed for the life
 * of the instance.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsatec.android.widget.CustomeTitleBar;
import com.renvovan.rainbowchat.R;

/**
 * Follows the same lookup pattern as the confirmation binding, but getRoot and the cast in bind
 * use LinearLayout, so the layout's root element must be a LinearLayout.
 */
public final class CommonMallShopLayoutOrderConfirmCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView commonMallOrderManageGoodImg;

  @NonNull
  public final CustomeTitleBar commonMallShopLayoutOrderConfirmCommentTitleBar;

  @NonNull
  public final TextView commonMallShopOrderCommentCount;

  @NonNull
  public final TextView commonMallShopOrderCommentProductName;

  @NonNull
  public final RatingBar commonMallShopOrderCommentRating;

  /**
   * Holds the live view in the tree, so reading its text later reflects what the user has
   * currently typed.
   */
  @NonNull
  public final EditText commonMallShopOrderConfirmCommentReviewContent;

  @NonNull
  public final Button commonMallShopOrderConfirmCommentSubmitBtn;

  /**
   * Bound through R.id.textView4, the same id name the confirmation layout uses. Each bind
   * searches only beneath its own root, so the shared name does not mix the two screens.
   */
  @NonNull
  public final TextView textView4;

  /**
   * Stores the views without any checks; only bind confirms that each one exists before calling
   * this.
   */
  public CommonMallShopLayoutOrderConfirmCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commonMallOrderManageGoodImg,
      @NonNull CustomeTitleBar commonMallShopLayoutOrderConfirmCommentTitleBar,
      @NonNull TextView commonMallShopOrderCommentCount,
      @NonNull TextView commonMallShopOrderCommentProductName,
      @NonNull RatingBar commonMallShopOrderCommentRating,
      @NonNull EditText commonMallShopOrderConfirmCommentReviewContent,
      @NonNull Button commonMallShopOrderConfirmCommentSubmitBtn, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.commonMallOrderManageGoodImg = commonMallOrderManageGoodImg;
    this.commonMallShopLayoutOrderConfirmCommentTitleBar = commonMallShopLayoutOrderConfirmCommentTitleBar;
    this.commonMallShopOrderCommentCount = commonMallShopOrderCommentCount;
    this.commonMallShopOrderCommentProductName = commonMallShopOrderCommentProductName;
    this.commonMallShopOrderCommentRating = commonMallShopOrderCommentRating;
    this.commonMallShopOrderConfirmCommentReviewContent = commonMallShopOrderConfirmCommentReviewContent;
    this.commonMallShopOrderConfirmCommentSubmitBtn = commonMallShopOrderConfirmCommentSubmitBtn;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout parameters from a parent and is not attached.
   */
  @NonNull
  public static CommonMallShopLayoutOrderConfirmCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMallShopLayoutOrderConfirmCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root itself is returned, while a non-null parent
    // still supplies the layout parameters.
    View root = inflater.inflate(R.layout.common_mall_shop_layout_order_confirm_comment, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ids in a fixed order, assigning each result to its declared type. A view of the wrong
   * class under a matching id throws ClassCastException.
   */
  @NonNull
  public static CommonMallShopLayoutOrderConfirmCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still set to the id that failed, which the
    // code after the block reports.
    missingId: {
      id = R.id.common_mall_order_manage_good_img;
      ImageView commonMallOrderManageGoodImg = ViewBindings.findChildViewById(rootView, id);
      if (commonMallOrderManageGoodImg == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_order_confirm_comment_titleBar;
      CustomeTitleBar commonMallShopLayoutOrderConfirmCommentTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutOrderConfirmCommentTitleBar == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_order_comment_count;
      TextView commonMallShopOrderCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopOrderCommentCount == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_order_comment_product_name;
      TextView commonMallShopOrderCommentProductName = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopOrderCommentProductName == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_order_comment_rating;
      RatingBar commonMallShopOrderCommentRating = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopOrderCommentRating == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_order_confirm_comment_review_content;
      EditText commonMallShopOrderConfirmCommentReviewContent = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopOrderConfirmCommentReviewContent == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_order_confirm_comment_submitBtn;
      Button commonMallShopOrderConfirmCommentSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopOrderConfirmCommentSubmitBtn == null) {
        break missingId;
      }

      // Last of the eight lookups; passing it means every required view is present.
      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups have succeeded. Argument
      // order must match the constructor's parameters.
      return new CommonMallShopLayoutOrderConfirmCommentBinding((LinearLayout) rootView,
          commonMallOrderManageGoodImg, commonMallShopLayoutOrderConfirmCommentTitleBar,
          commonMallShopOrderCommentCount, commonMallShopOrderCommentProductName,
          commonMallShopOrderCommentRating, commonMallShopOrderConfirmCommentReviewContent,
          commonMallShopOrderConfirmCommentSubmitBtn, textView4);
    }
    // Turns the numeric id into a readable name, such as one ending in
    // ":id/common_mall_shop_order_comment_rating" if the rating bar is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of inflate or bind are not made to catch it. The message joins the
    // fixed prefix with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
