/*
 * Holds the views of the fragment_transfer layout, whose root is a MarsSwipeRefreshLayout. bind
 * looks up each required child by id inside one labeled block: the first lookup that returns null
 * breaks out, and the id it was looking for becomes the message of a NullPointerException. inflate
 * creates the layout without attaching it, adds it to the parent itself when asked, and then hands
 * the root to bind. Several field names differ from their layout ids, for example
 * handleTransferLayout is found by elHandleTransfer, so a field's name does not tell you which id
 * it is looked up by.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.commonlibrary.widget.MarsSwipeRefreshLayout;
import com.kyleduo.switchbutton.SwitchButton;
import com.mt.jxf.R;
import com.mt.jxf.ui.utils.expandablelayout.ExpandableLayout;
import com.mt.jxf.ui.widget.ClearableEditText;

/**
 * Plain view binding: no variables and no rebind cycle, just references to views fixed when the
 * object is built.
 */
public final class FragmentTransferBinding implements ViewBinding {
  /**
   * The same object as refreshLayout, since bind passes the cast root view for both.
   */
  @NonNull
  public final MarsSwipeRefreshLayout rootLayout;

  @NonNull
  public final Button btnTransfer;

  /**
   * Not looked up by id: bind casts the root view itself, so this and rootLayout refer to one
   * view.
   */
  @NonNull
  public final MarsSwipeRefreshLayout refreshLayout;

  /**
   * Found by the id elHandleTransfer.
   */
  @NonNull
  public final ExpandableLayout handleTransferLayout;

  /**
   * Found by the id etTransferAmount.
   */
  @NonNull
  public final ClearableEditText transferAmountEditText;

  @NonNull
  public final View fromAccountUnderline;

  /**
   * Found by the id ivExchangeTag.
   */
  @NonNull
  public final ImageView exchangeTagImage;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Found by the id swAutoTransfer.
   */
  @NonNull
  public final SwitchButton autoTransferSwitch;

  /**
   * Found by the id transfer_automatic_function_area_ll.
   */
  @NonNull
  public final LinearLayout autoTransferAreaLayout;

  /**
   * Found by the id transfer_automatic_function_desc_tv.
   */
  @NonNull
  public final TextView autoTransferDescText;

  @NonNull
  public final TextView tvAll;

  /**
   * Found by the id tv_auto_transfer.
   */
  @NonNull
  public final TextView tvAutoTransfer;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final TextView tvFreezeBalance;

  @NonNull
  public final TextView tvFreezeBalanceTitle;

  @NonNull
  public final TextView tvFromAccount;

  @NonNull
  public final TextView tvFromTitle;

  @NonNull
  public final TextView tvHandleTransferTip;

  @NonNull
  public final TextView tvMainAccountBalance;

  @NonNull
  public final TextView tvMainAccountBalanceTitle;

  @NonNull
  public final TextView tvReturnToMain;

  @NonNull
  public final TextView tvToAccount;

  @NonNull
  public final TextView tvToTitle;

  @NonNull
  public final TextView tvValidBalance;

  @NonNull
  public final TextView tvValidBalanceTitle;

  /**
   * Only stores the views; bind is what guarantees each argument is non-null.
   */
  public FragmentTransferBinding(@NonNull MarsSwipeRefreshLayout rootView,
      @NonNull Button btnTransfer, @NonNull MarsSwipeRefreshLayout refreshLayout,
      @NonNull ExpandableLayout handleTransferLayout,
      @NonNull ClearableEditText transferAmountEditText, @NonNull View fromAccountUnderline,
      @NonNull ImageView exchangeTagImage, @NonNull NestedScrollView scrollView,
      @NonNull SwitchButton autoTransferSwitch, @NonNull LinearLayout autoTransferAreaLayout,
      @NonNull TextView autoTransferDescText, @NonNull TextView tvAll,
      @NonNull TextView tvAutoTransfer, @NonNull TextView tvErrorTip,
      @NonNull TextView tvFreezeBalance, @NonNull TextView tvFreezeBalanceTitle,
      @NonNull TextView tvFromAccount, @NonNull TextView tvFromTitle,
      @NonNull TextView tvHandleTransferTip, @NonNull TextView tvMainAccountBalance,
      @NonNull TextView tvMainAccountBalanceTitle, @NonNull TextView tvReturnToMain,
      @NonNull TextView tvToAccount, @NonNull TextView tvToTitle, @NonNull TextView tvValidBalance,
      @NonNull TextView tvValidBalanceTitle) {
    this.rootLayout = rootView;
    this.btnTransfer = btnTransfer;
    this.refreshLayout = refreshLayout;
    this.handleTransferLayout = handleTransferLayout;
    this.transferAmountEditText = transferAmountEditText;
    this.fromAccountUnderline = fromAccountUnderline;
    this.exchangeTagImage = exchangeTagImage;
    this.scrollView = scrollView;
    this.autoTransferSwitch = autoTransferSwitch;
    this.autoTransferAreaLayout = autoTransferAreaLayout;
    this.autoTransferDescText = autoTransferDescText;
    this.tvAll = tvAll;
    this.tvAutoTransfer = tvAutoTransfer;
    this.tvErrorTip = tvErrorTip;
    this.tvFreezeBalance = tvFreezeBalance;
    this.tvFreezeBalanceTitle = tvFreezeBalanceTitle;
    this.tvFromAccount = tvFromAccount;
    this.tvFromTitle = tvFromTitle;
    this.tvHandleTransferTip = tvHandleTransferTip;
    this.tvMainAccountBalance = tvMainAccountBalance;
    this.tvMainAccountBalanceTitle = tvMainAccountBalanceTitle;
    this.tvReturnToMain = tvReturnToMain;
    this.tvToAccount = tvToAccount;
    this.tvToTitle = tvToTitle;
    this.tvValidBalance = tvValidBalance;
    this.tvValidBalanceTitle = tvValidBalanceTitle;
  }

  @Override
  @NonNull
  public MarsSwipeRefreshLayout getRoot() {
    // Returns the root as its concrete type, so callers can use refresh calls on it without a
    // cast.
    return rootLayout;
  }

  @NonNull
  public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root has no layout params from a container and must be added by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the root itself rather than the parent, which
    // bind needs; the view is then added by hand, so a null parent with attachToParent true throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferBinding bind(@NonNull View rootView) {
    // Holds the id being searched for, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block to the throw below; only when every lookup
    // succeeds is the binding returned inside it.
    missingId: {
      id = R.id.btnTransfer;
      // findChildViewById searches only below rootView, so the root itself never matches any of
      // these ids.
      Button btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a MarsSwipeRefreshLayout,
      // before any later lookup runs.
      MarsSwipeRefreshLayout refreshLayout = (MarsSwipeRefreshLayout) rootView;

      // Lookups run in this fixed order, so when several views are missing only the first one in
      // this order is reported.
      id = R.id.elHandleTransfer;
      ExpandableLayout handleTransferLayout = ViewBindings.findChildViewById(rootView, id);
      if (handleTransferLayout == null) {
        break missingId;
      }

      id = R.id.etTransferAmount;
      ClearableEditText transferAmountEditText = ViewBindings.findChildViewById(rootView, id);
      if (transferAmountEditText == null) {
        break missingId;
      }

      id = R.id.fromAccountUnderline;
      View fromAccountUnderline = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountUnderline == null) {
        break missingId;
      }

      id = R.id.ivExchangeTag;
      ImageView exchangeTagImage = ViewBindings.findChildViewById(rootView, id);
      if (exchangeTagImage == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swAutoTransfer;
      SwitchButton autoTransferSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoTransferSwitch == null) {
        break missingId;
      }

      id = R.id.transfer_automatic_function_area_ll;
      LinearLayout autoTransferAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoTransferAreaLayout == null) {
        break missingId;
      }

      id = R.id.transfer_automatic_function_desc_tv;
      TextView autoTransferDescText = ViewBindings.findChildViewById(rootView, id);
      if (autoTransferDescText == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_auto_transfer;
      TextView tvAutoTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoTransfer == null) {
        break missingId;
      }

      id = R.id.tvErrorTip;
      TextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = R.id.tvFreezeBalance;
      TextView tvFreezeBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezeBalance == null) {
        break missingId;
      }

      id = R.id.tvFreezeBalanceTitle;
      TextView tvFreezeBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezeBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tvFromAccount;
      TextView tvFromAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAccount == null) {
        break missingId;
      }

      id = R.id.tvFromTitle;
      TextView tvFromTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFromTitle == null) {
        break missingId;
      }

      id = R.id.tvHandleTransferTip;
      TextView tvHandleTransferTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHandleTransferTip == null) {
        break missingId;
      }

      id = R.id.tvMainAccountBalance;
      TextView tvMainAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvMainAccountBalance == null) {
        break missingId;
      }

      id = R.id.tvMainAccountBalanceTitle;
      TextView tvMainAccountBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainAccountBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tvReturnToMain;
      TextView tvReturnToMain = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnToMain == null) {
        break missingId;
      }

      id = R.id.tvToAccount;
      TextView tvToAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvToAccount == null) {
        break missingId;
      }

      id = R.id.tvToTitle;
      TextView tvToTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToTitle == null) {
        break missingId;
      }

      id = R.id.tvValidBalance;
      TextView tvValidBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvValidBalance == null) {
        break missingId;
      }

      id = R.id.tvValidBalanceTitle;
      TextView tvValidBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvValidBalanceTitle == null) {
        break missingId;
      }

      // rootView is passed twice in effect, once cast here as rootLayout and once as refreshLayout
      // from above.
      return new FragmentTransferBinding((MarsSwipeRefreshLayout) rootView, btnTransfer,
          refreshLayout, handleTransferLayout, transferAmountEditText, fromAccountUnderline,
          exchangeTagImage, scrollView, autoTransferSwitch, autoTransferAreaLayout,
          autoTransferDescText, tvAll, tvAutoTransfer, tvErrorTip, tvFreezeBalance,
          tvFreezeBalanceTitle, tvFromAccount, tvFromTitle, tvHandleTransferTip, tvMainAccountBalance,
          tvMainAccountBalanceTitle, tvReturnToMain, tvToAccount, tvToTitle, tvValidBalance,
          tvValidBalanceTitle);
    }
    // Turns the numeric id into its resource name, in the form package:id/name; for example a
    // missing tvAll gives a message ending in id/tvAll.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a layout that lacks any of these views fails at bind
    // time instead of at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
