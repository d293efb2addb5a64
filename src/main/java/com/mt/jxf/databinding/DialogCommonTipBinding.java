/*
 * Binds the common tip dialog layout, which mixes plain widgets with a RecyclerView, a
 * SimpleDraweeView and the app's MaxHeightNestedScrollView. inflate builds the tree and calls
 * bind. bind resolves nine children in a fixed order and fails on the first absent one; otherwise
 * the constructor stores them with the LinearLayout root. Several field names differ from their
 * ids: scrollView for mxnsv, drawee for sdv, message for tv_msg and midLine for v_mid_line. This
 * matters when matching fields to the layout.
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

public final class DialogCommonTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Declared as the app's own scroll view class, so the view with id mxnsv must be that class or a
   * subclass.
   */
  @NonNull
  public final MaxHeightNestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleDraweeView drawee;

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
   * Copies each reference unchanged. Non-null is only ensured when the call comes from bind.
   */
  public DialogCommonTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull MaxHeightNestedScrollView scrollView, @NonNull RecyclerView recyclerView,
      @NonNull SimpleDraweeView drawee, @NonNull TextView leftText, @NonNull TextView message,
      @NonNull TextView rightText, @NonNull TextView title, @NonNull View midLine) {
    this.rootView = rootView;
    this.image = image;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.drawee = drawee;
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
   * Uses no parent, so the root is not attached and gets no container layout params.
   */
  @NonNull
  public static DialogCommonTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Letting parent produce layout params without attaching keeps the addView below as the only
    // attach step. A true attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.dialog_common_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonTipBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this block leaves id at the failed lookup. For example, if iv_image and
    // mxnsv are found but rv is missing, the exception names rv.
    missingId: {
      id = R.id.iv_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mxnsv;
      // The generic lookup returns the declared type. A view with this id of another class throws
      // ClassCastException at this assignment instead of reaching the null check.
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

      // Reached only after all nine lookups returned non-null. The root must be a LinearLayout for
      // the cast to succeed.
      return new DialogCommonTipBinding((LinearLayout) rootView, image, scrollView, recyclerView,
          drawee, leftText, message, rightText, title, midLine);
    }
    // Reports the failed lookup by resource name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
