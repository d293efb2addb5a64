/*
 * Binds the coupon claim dialog layout. It resolves the same ids as the common tip dialog binding
 * plus tv_amount, which is checked between sdv and tv_left. inflate creates the tree and hands its
 * root to bind; bind checks ten children in order and builds the binding only if every one is
 * present. The first absent child ends bind with an exception naming its resource id. Fields are
 * final, so a binding stays tied to the one tree it was built from.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mt.jxf.R;
import com.mt.jxf.ui.widget.MaxHeightNestedScrollView;

public final class DialogCouponClaimBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * The view with id mxnsv must be this app scroll view class or a subclass. Otherwise the typed
   * lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final MaxHeightNestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleDraweeView drawee;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView title;

  @NonNull
  public final View midLine;

  /**
   * Arguments follow the lookup order in bind, with the root first. Values are stored without
   * checks.
   */
  public DialogCouponClaimBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull MaxHeightNestedScrollView scrollView, @NonNull RecyclerView recyclerView,
      @NonNull SimpleDraweeView drawee, @NonNull TextView amount, @NonNull TextView leftText,
      @NonNull TextView message, @NonNull TextView rightText, @NonNull TextView title,
      @NonNull View midLine) {
    this.rootView = rootView;
    this.image = image;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.drawee = drawee;
    this.amount = amount;
    this.leftText = leftText;
    this.message = message;
    this.rightText = rightText;
    this.title = title;
    this.midLine = midLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is not attached and has no container layout params.
   */
  @NonNull
  public static DialogCouponClaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params and attaching through addView means attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_coupon_claim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponClaimBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks here with id still naming it. For example, if the first four
    // lookups succeed but tv_amount is missing, the message names tv_amount, and tv_left onward
    // are never looked up.
    missingId: {
      id = R.id.iv_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mxnsv;
      MaxHeightNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sdv;
      SimpleDraweeView drawee = ViewBindings.findChildViewById(rootView, id);
      if (drawee == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      // This lookup is the only one not shared with the common tip dialog binding; the order
      // around it matches that file.
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_mid_line;
      View midLine = ViewBindings.findChildViewById(rootView, id);
      if (midLine == null) {
        break missingId;
      }

      // Reached only when all ten views were found. The cast requires the root to be a
      // LinearLayout.
      return new DialogCouponClaimBinding((LinearLayout) rootView, image, scrollView, recyclerView,
          drawee, amount, leftText, message, rightText, title, midLine);
    }
    // Looks up the name of the id held after the failed lookup, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
