/*
 * Binds the sns_friend_result_list2 layout: a LinearLayout root with a title bar, a RecyclerView,
 * an inner LinearLayout, an ImageView and a TextView, each held as a final field. inflate produces
 * the tree from the layout resource and hands it to bind, which resolves all five children by ID
 * and throws if any one is missing. The binding only holds references. Filling the RecyclerView,
 * or deciding which views are visible, is left to its caller.
 */
package com.renvovan.rainbowchat.databinding;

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

import com.selsatec.android.widget.CustomeTitleBar;
import com.renvovan.rainbowchat.R;

public final class SnsFriendResultList2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * No adapter or layout manager is set here; the caller must supply both before the RecyclerView
   * can show any items.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout noAlarmsLayout;

  @NonNull
  public final CustomeTitleBar titleBar;

  @NonNull
  public final TextView textView;

  public SnsFriendResultList2Binding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull RecyclerView snsFriendListFormListView,
      @NonNull LinearLayout snsFriendListFormNoAlarmsLL,
      @NonNull CustomeTitleBar snsFriendListFormTitleBar, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.listView = snsFriendListFormListView;
    this.noAlarmsLayout = snsFriendListFormNoAlarmsLL;
    this.titleBar = snsFriendListFormTitleBar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnsFriendResultList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnsFriendResultList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root; attachment is done in the next step.
    View root = inflater.inflate(R.layout.sns_friend_result_list2, parent, false);
    // Passing attachToParent as true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnsFriendResultList2Binding bind(@NonNull View rootView) {
    // A missing required child leaves the block with its ID still held in id.
    int id;
    missingId: {
      // imageView1 and textView1 are generic IDs, but each lookup searches only under rootView, so
      // the same IDs in other layouts do not match. Order matters for errors: if only the list
      // view is missing, the image lookup succeeds first and the exception names the list view's
      // ID.
      id = R.id.imageView1;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.sns_friend_list_form_listView;
      RecyclerView snsFriendListFormListView = ViewBindings.findChildViewById(rootView, id);
      if (snsFriendListFormListView == null) {
        break missingId;
      }

      id = R.id.sns_friend_list_form_noAlarmsLL;
      LinearLayout snsFriendListFormNoAlarmsLL = ViewBindings.findChildViewById(rootView, id);
      if (snsFriendListFormNoAlarmsLL == null) {
        break missingId;
      }

      id = R.id.sns_friend_list_form_titleBar;
      CustomeTitleBar snsFriendListFormTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (snsFriendListFormTitleBar == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree with a different root type throws
      // ClassCastException after all five lookups pass.
      return new SnsFriendResultList2Binding((LinearLayout) rootView, imageView,
          snsFriendListFormListView, snsFriendListFormNoAlarmsLL, snsFriendListFormTitleBar,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
