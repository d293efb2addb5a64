/*
 * Binds common_score_layout_recharge_history_activity, exposing its LinearLayout root, a title bar
 * and a list view as final fields. The inflate overloads produce the view tree and delegate to
 * bind. bind resolves the two children by id and throws, naming the first missing id, if either is
 * absent.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsatec.android.widget.CustomeTitleBar;
import com.renvovan.rainbowchat.R;

/** ViewBinding for R.layout.common_score_layout_recharge_history_activity. */
public final class CommonScoreLayoutRechargeHistoryActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CustomeTitleBar titleBar;

  /**
   * Looked up by rechange_history_list_view, the same id name the recharge activity binding uses
   * for its list.
   */
  @NonNull
  public final ListView historyListView;

  /**
   * Stores references without checks; bind is what ensures neither view is null.
   */
  public CommonScoreLayoutRechargeHistoryActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CustomeTitleBar commonScoreLayoutRechargeHistoryTitleBar,
      @NonNull ListView rechangeHistoryListView) {
    this.root = rootView;
    this.titleBar = commonScoreLayoutRechargeHistoryTitleBar;
    this.historyListView = rechangeHistoryListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonScoreLayoutRechargeHistoryActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonScoreLayoutRechargeHistoryActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params during inflation; attaching happens through
    // addView, so the returned root is the inflated LinearLayout. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.common_score_layout_recharge_history_activity, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonScoreLayoutRechargeHistoryActivityBinding bind(@NonNull View rootView) {

    int id;
    // The title bar is looked up before the list view, so when both are missing, the title bar's
    // id is the one reported.
    missingId: {
      id = R.id.common_score_layout_recharge_history_titleBar;

      CustomeTitleBar commonScoreLayoutRechargeHistoryTitleBar = ViewBindings
          .findChildViewById(rootView, id);
      if (commonScoreLayoutRechargeHistoryTitleBar == null) {
        break missingId;
      }

      id = R.id.rechange_history_list_view;

      ListView rechangeHistoryListView = ViewBindings.findChildViewById(rootView, id);
      if (rechangeHistoryListView == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout.
      return new CommonScoreLayoutRechargeHistoryActivityBinding((LinearLayout) rootView,
          commonScoreLayoutRechargeHistoryTitleBar, rechangeHistoryListView);
    }
    // The message carries the full name, for example
    // "com.renvovan.rainbowchat:id/rechange_history_list_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
