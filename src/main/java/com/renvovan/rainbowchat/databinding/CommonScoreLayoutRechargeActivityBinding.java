/*
 * Binds common_score_layout_recharge_activity, exposing its LinearLayout root and eleven child
 * views: three buttons, four text views, an edit text, a list view, an empty-hint layout and a
 * title bar. The inflate overloads create the view tree and pass its root to bind. bind checks
 * every child in a fixed order and throws on the first id it cannot find, so a binding is never
 * built with a missing view. Field names differ from the layout ids they are read from, and the
 * constructor parameter names follow those ids.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsatec.android.widget.CustomeTitleBar;
import com.renvovan.rainbowchat.R;

/** ViewBinding for R.layout.common_score_layout_recharge_activity. */
public final class CommonScoreLayoutRechargeActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Read from common_mall_main_layout_entrance_jifen_refreshBtn, not an id matching this field
   * name.
   */
  @NonNull
  public final Button jifenRefreshButton;

  /**
   * Read from common_mall_main_layout_entrance_score_goToChongZhiHistoryBtn.
   */
  @NonNull
  public final Button goToChongZhiHistoryButton;

  @NonNull
  public final TextView scoreAmountView;

  @NonNull
  public final CustomeTitleBar titleBar;

  /**
   * Read from rechange_history_list_view, the same id name the recharge history binding looks up
   * for its list.
   */
  @NonNull
  public final ListView historyListView;

  /**
   * Read from rechange_history_list_view_notDataHintLL.
   */
  @NonNull
  public final LinearLayout historyEmptyHintLayout;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final EditText scoreCountEditText;

  @NonNull
  public final TextView payAmountText;

  @NonNull
  public final TextView payAmountCurrencyText;

  /**
   * Bound from the id textView2.
   */
  @NonNull
  public final TextView payHintText;

  /**
   * bind passes the views in the order it looks them up, which is sorted by id name. Several
   * parameters share a type (three Buttons, four TextViews), so any direct call must keep this
   * positional order: swapping two of them compiles but binds each field to the wrong view.
   */
  public CommonScoreLayoutRechargeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button commonMallMainLayoutEntranceJifenRefreshBtn,
      @NonNull Button commonMallMainLayoutEntranceScoreGoToChongZhiHistoryBtn,
      @NonNull TextView commonMallMainLayoutEntranceScoreScoreAmountView,
      @NonNull CustomeTitleBar commonScoreLayoutRechangeTitleBar,
      @NonNull ListView rechangeHistoryListView,
      @NonNull LinearLayout rechangeHistoryListViewNotDataHintLL, @NonNull Button rechargeBuyBtn,
      @NonNull EditText rechargeScoreCountText, @NonNull TextView rechargeScorePayAmount,
      @NonNull TextView rechargeScorePayAmountCurrency, @NonNull TextView textView2) {
    this.root = rootView;
    this.jifenRefreshButton = commonMallMainLayoutEntranceJifenRefreshBtn;
    this.goToChongZhiHistoryButton = commonMallMainLayoutEntranceScoreGoToChongZhiHistoryBtn;
    this.scoreAmountView = commonMallMainLayoutEntranceScoreScoreAmountView;
    this.titleBar = commonScoreLayoutRechangeTitleBar;
    this.historyListView = rechangeHistoryListView;
    this.historyEmptyHintLayout = rechangeHistoryListViewNotDataHintLL;
    this.buyButton = rechargeBuyBtn;
    this.scoreCountEditText = rechargeScoreCountText;
    this.payAmountText = rechargeScorePayAmount;
    this.payAmountCurrencyText = rechargeScorePayAmountCurrency;
    this.payHintText = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonScoreLayoutRechargeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonScoreLayoutRechargeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the inflated root layout params derived from it, while attaching
    // through addView keeps the return value the inflated LinearLayout rather than the parent. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.common_score_layout_recharge_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonScoreLayoutRechargeActivityBinding bind(@NonNull View rootView) {

    int id;
    // id is reassigned before each of the eleven lookups, so on a break it names the first missing
    // view. For example, if the title bar is missing, id holds
    // common_score_layout_rechange_titleBar, and the list view and every lookup after it are
    // skipped.
    missingId: {
      id = R.id.common_mall_main_layout_entrance_jifen_refreshBtn;

      Button commonMallMainLayoutEntranceJifenRefreshBtn = ViewBindings
          .findChildViewById(rootView, id);
      if (commonMallMainLayoutEntranceJifenRefreshBtn == null) {
        break missingId;
      }

      id = R.id.common_mall_main_layout_entrance_score_goToChongZhiHistoryBtn;

      Button commonMallMainLayoutEntranceScoreGoToChongZhiHistoryBtn = ViewBindings
          .findChildViewById(rootView, id);
      if (commonMallMainLayoutEntranceScoreGoToChongZhiHistoryBtn == null) {
        break missingId;
      }

      id = R.id.common_mall_main_layout_entrance_score_scoreAmountView;

      TextView commonMallMainLayoutEntranceScoreScoreAmountView = ViewBindings
          .findChildViewById(rootView, id);
      if (commonMallMainLayoutEntranceScoreScoreAmountView == null) {
        break missingId;
      }

      id = R.id.common_score_layout_rechange_titleBar;

      CustomeTitleBar commonScoreLayoutRechangeTitleBar = ViewBindings
          .findChildViewById(rootView, id);
      if (commonScoreLayoutRechangeTitleBar == null) {
        break missingId;
      }

      id = R.id.rechange_history_list_view;

      ListView rechangeHistoryListView = ViewBindings.findChildViewById(rootView, id);
      if (rechangeHistoryListView == null) {
        break missingId;
      }

      id = R.id.rechange_history_list_view_notDataHintLL;

      LinearLayout rechangeHistoryListViewNotDataHintLL = ViewBindings.findChildViewById(rootView,
          id);
      if (rechangeHistoryListViewNotDataHintLL == null) {
        break missingId;
      }

      id = R.id.recharge_buy_btn;

      Button rechargeBuyBtn = ViewBindings.findChildViewById(rootView, id);
      if (rechargeBuyBtn == null) {
        break missingId;
      }

      id = R.id.recharge_score_count_text;

      EditText rechargeScoreCountText = ViewBindings.findChildViewById(rootView, id);
      if (rechargeScoreCountText == null) {
        break missingId;
      }

      id = R.id.recharge_score_pay_amount;

      TextView rechargeScorePayAmount = ViewBindings.findChildViewById(rootView, id);
      if (rechargeScorePayAmount == null) {
        break missingId;
      }

      id = R.id.recharge_score_pay_amount_currency;

      TextView rechargeScorePayAmountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (rechargeScorePayAmountCurrency == null) {
        break missingId;
      }

      id = R.id.textView2;

      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type throws
      // ClassCastException before a binding exists.
      return new CommonScoreLayoutRechargeActivityBinding((LinearLayout) rootView,
          commonMallMainLayoutEntranceJifenRefreshBtn,
          commonMallMainLayoutEntranceScoreGoToChongZhiHistoryBtn,
          commonMallMainLayoutEntranceScoreScoreAmountView, commonScoreLayoutRechangeTitleBar,
          rechangeHistoryListView, rechangeHistoryListViewNotDataHintLL, rechargeBuyBtn,
          rechargeScoreCountText, rechargeScorePayAmount, rechargeScorePayAmountCurrency, textView2);
    }
    // For example, a missing buy button gives "Missing required view with ID:
    // com.renvovan.rainbowchat:id/recharge_buy_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
