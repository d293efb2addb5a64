/*
 * Holds direct references to the views of dialog_check_in_coin_transform_choose_platform: the
 * LinearLayout root and seven children, among them an EditText, a MagicIndicator, a RecyclerView
 * and a Button. inflate builds the view tree and passes its root to bind. bind looks up each child
 * by id in a fixed order and calls the constructor only after all have been found. As a result, a
 * binding object exists only when every child was present.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mt.jxf.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * View binding for dialog_check_in_coin_transform_choose_platform. Every child listed is required, so bind throws instead of leaving a
 * field null.
 */
public final class DialogCheckInCoinTransformChoosePlatformBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView allTv;

  @NonNull
  public final EditText amountEt;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final MagicIndicator platformIndicator;

  @NonNull
  public final RecyclerView platformRv;

  @NonNull
  public final Button sureBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * Stores the views as given, without checks; bind is the path that guarantees none of them is
   * null.
   */
  public DialogCheckInCoinTransformChoosePlatformBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allTv,
      @NonNull EditText amountEt,
      @NonNull TextView closeTv,
      @NonNull MagicIndicator platformIndicator,
      @NonNull RecyclerView platformRv,
      @NonNull Button sureBtn,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.allTv = allTv;
    this.amountEt = amountEt;
    this.closeTv = closeTv;
    this.platformIndicator = platformIndicator;
    this.platformRv = platformRv;
    this.sureBtn = sureBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckInCoinTransformChoosePlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckInCoinTransformChoosePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params; the view is added by addView below instead.
    View root = inflater.inflate(R.layout.dialog_check_in_coin_transform_choose_platform, parent, false);
    // When attachToParent is true, parent must be non-null; inflate(inflater) avoids this by
    // passing null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckInCoinTransformChoosePlatformBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the view that was not found.
      id = R.id.all_tv;
      // findChildViewById searches the root's children; a match of another class would fail this
      // assignment with a ClassCastException.
      TextView allTv = ViewBindings.findChildViewById(rootView, id);
      if (allTv == null) {
        break missingId;
      }

      id = R.id.amount_et;
      EditText amountEt = ViewBindings.findChildViewById(rootView, id);
      if (amountEt == null) {
        break missingId;
      }

      id = R.id.close_tv;
      TextView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.platform_indicator;
      MagicIndicator platformIndicator = ViewBindings.findChildViewById(rootView, id);
      if (platformIndicator == null) {
        break missingId;
      }

      id = R.id.platform_rv;
      RecyclerView platformRv = ViewBindings.findChildViewById(rootView, id);
      if (platformRv == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      Button sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the root itself to be a
      // LinearLayout.
      return new DialogCheckInCoinTransformChoosePlatformBinding((LinearLayout) rootView, allTv, amountEt, closeTv, platformIndicator, platformRv, sureBtn, titleTv);
    }
    // Turns the numeric id into its full resource name. For example, if all_tv is found but
    // amount_et is absent, id is R.id.amount_et and the message ends with a name of the form
    // package:id/amount_et.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that handle a bad layout must catch NullPointerException here, not a checked
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
