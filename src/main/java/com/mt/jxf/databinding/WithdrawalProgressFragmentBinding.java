/*
 * Wraps the inflated withdrawal_progress_fragment layout so callers reach each of its views
 * through a typed final field instead of repeated findViewById calls. The inflate overloads build
 * the view tree and hand it to bind, which looks up every required child by id in a fixed order
 * and stops at the first one that is absent, throwing with that id's resource name. When all are
 * found, bind casts the root to NestedScrollView and passes the root and every child to the
 * constructor, which stores them unchanged. getRoot then returns that root.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mt.jxf.R;
import com.mt.jxf.ui.widget.CountTimerView;

/**
 * Implements ViewBinding, so getRoot is the view a host attaches or returns as its content; every
 * other field is a descendant of that root, located once in bind.
 */
public final class WithdrawalProgressFragmentBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind gets it by casting the view it was given, so that view must
   * itself be a NestedScrollView.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnServiceOnline;

  @NonNull
  public final Button btnWait;

  @NonNull
  public final CountTimerView countTimerView;

  @NonNull
  public final ImageView detailDivider;

  @NonNull
  public final RelativeLayout detailStatus;

  @NonNull
  public final LinearLayout llAlipayDetail;

  @NonNull
  public final LinearLayout llBankDetail;

  @NonNull
  public final LinearLayout llDuoPi;

  @NonNull
  public final LinearLayout llHeadRight;

  @NonNull
  public final RecyclerView rlFenBi;

  @NonNull
  public final RelativeLayout rlHeadStatus;

  @NonNull
  public final RelativeLayout rlTikuanJine;

  @NonNull
  public final SimpleDraweeView sdvQRCode;

  @NonNull
  public final TextView tvAlipayName;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBankcardName;

  @NonNull
  public final TextView tvBankcardNo;

  @NonNull
  public final TextView tvChaiFenTitle;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCreateId;

  @NonNull
  public final TextView tvCreateIdName;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreateTimeName;

  @NonNull
  public final TextView tvFenPiTitle;

  @NonNull
  public final TextView tvHeadDes;

  @NonNull
  public final TextView tvHeadDesEnsure;

  @NonNull
  public final TextView tvHeadStatus;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMidCopy;

  @NonNull
  public final TextView tvMidTitle;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPart3Title;

  @NonNull
  public final TextView tvTitle1;

  /**
   * Typed as plain View, so bind accepts any widget class that carries the v_top id.
   */
  @NonNull
  public final View vTop;

  @NonNull
  public final RelativeLayout withdrawalId;

  @NonNull
  public final RelativeLayout withdrawalTime;

  /**
   * Only stores its arguments and checks none of them, so the non-null promise on each field comes
   * from bind, which calls this only after every lookup has succeeded.
   */
  public WithdrawalProgressFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnConfirm, @NonNull Button btnServiceOnline, @NonNull Button btnWait,
      @NonNull CountTimerView countTimerView, @NonNull ImageView detailDivider,
      @NonNull RelativeLayout detailStatus, @NonNull LinearLayout llAlipayDetail,
      @NonNull LinearLayout llBankDetail, @NonNull LinearLayout llDuoPi,
      @NonNull LinearLayout llHeadRight, @NonNull RecyclerView rlFenBi,
      @NonNull RelativeLayout rlHeadStatus, @NonNull RelativeLayout rlTikuanJine,
      @NonNull SimpleDraweeView sdvQRCode, @NonNull TextView tvAlipayName,
      @NonNull TextView tvAmount, @NonNull TextView tvBankName, @NonNull TextView tvBankcardName,
      @NonNull TextView tvBankcardNo, @NonNull TextView tvChaiFenTitle, @NonNull TextView tvCopy,
      @NonNull TextView tvCreateId, @NonNull TextView tvCreateIdName,
      @NonNull TextView tvCreateTime, @NonNull TextView tvCreateTimeName,
      @NonNull TextView tvFenPiTitle, @NonNull TextView tvHeadDes, @NonNull TextView tvHeadDesEnsure,
      @NonNull TextView tvHeadStatus, @NonNull TextView tvLabel, @NonNull TextView tvMidCopy,
      @NonNull TextView tvMidTitle, @NonNull TextView tvMoney, @NonNull TextView tvPart3Title,
      @NonNull TextView tvTitle1, @NonNull View vTop, @NonNull RelativeLayout withdrawalId,
      @NonNull RelativeLayout withdrawalTime) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnServiceOnline = btnServiceOnline;
    this.btnWait = btnWait;
    this.countTimerView = countTimerView;
    this.detailDivider = detailDivider;
    this.detailStatus = detailStatus;
    this.llAlipayDetail = llAlipayDetail;
    this.llBankDetail = llBankDetail;
    this.llDuoPi = llDuoPi;
    this.llHeadRight = llHeadRight;
    this.rlFenBi = rlFenBi;
    this.rlHeadStatus = rlHeadStatus;
    this.rlTikuanJine = rlTikuanJine;
    this.sdvQRCode = sdvQRCode;
    this.tvAlipayName = tvAlipayName;
    this.tvAmount = tvAmount;
    this.tvBankName = tvBankName;
    this.tvBankcardName = tvBankcardName;
    this.tvBankcardNo = tvBankcardNo;
    this.tvChaiFenTitle = tvChaiFenTitle;
    this.tvCopy = tvCopy;
    this.tvCreateId = tvCreateId;
    this.tvCreateIdName = tvCreateIdName;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateTimeName = tvCreateTimeName;
    this.tvFenPiTitle = tvFenPiTitle;
    this.tvHeadDes = tvHeadDes;
    this.tvHeadDesEnsure = tvHeadDesEnsure;
    this.tvHeadStatus = tvHeadStatus;
    this.tvLabel = tvLabel;
    this.tvMidCopy = tvMidCopy;
    this.tvMidTitle = tvMidTitle;
    this.tvMoney = tvMoney;
    this.tvPart3Title = tvPart3Title;
    this.tvTitle1 = tvTitle1;
    this.vTop = vTop;
    this.withdrawalId = withdrawalId;
    this.withdrawalTime = withdrawalTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same instance on every call; nothing here reinflates or replaces it.
    return rootView;
  }

  @NonNull
  public static WithdrawalProgressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and LayoutInflater drops any layout
    // params on the layout's top-level element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawalProgressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the returned view is the
    // layout's own top view rather than the parent; a non-null parent still supplies layout params
    // for it.
    View root = inflater.inflate(R.layout.withdrawal_progress_fragment, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly;
    // attaching here instead of in inflate keeps root as the view that gets bound.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups search only within root, so attaching it first does not widen the search to the
    // parent's other children.
    return bind(root);
  }

  @NonNull
  public static WithdrawalProgressFragmentBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // The labeled block replaces a chain of nested ifs: each failed lookup breaks out to the throw
    // after the block, while the success path returns from inside it, so control reaches the throw
    // only when a view is missing.
    missingId: {
      // id is written before each lookup and left in place on break, so after the block it holds
      // exactly the id that failed; each assignment must stay ahead of its findChildViewById call.
      id = R.id.btn_confirm;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants but
      // not rootView itself, and returns null when rootView is not a ViewGroup or when nothing
      // there carries the id.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_service_online;
      Button btnServiceOnline = ViewBindings.findChildViewById(rootView, id);
      if (btnServiceOnline == null) {
        break missingId;
      }

      id = R.id.btn_wait;
      Button btnWait = ViewBindings.findChildViewById(rootView, id);
      if (btnWait == null) {
        break missingId;
      }

      // Lookups run in the same order as the constructor's parameters; if several views are
      // missing, only the first one in this order is named in the exception.
      id = R.id.countTimerView;
      CountTimerView countTimerView = ViewBindings.findChildViewById(rootView, id);
      if (countTimerView == null) {
        break missingId;
      }

      id = R.id.detail_divider;
      ImageView detailDivider = ViewBindings.findChildViewById(rootView, id);
      if (detailDivider == null) {
        break missingId;
      }

      id = R.id.detail_status;
      RelativeLayout detailStatus = ViewBindings.findChildViewById(rootView, id);
      if (detailStatus == null) {
        break missingId;
      }

      id = R.id.ll_alipay_detail;
      LinearLayout llAlipayDetail = ViewBindings.findChildViewById(rootView, id);
      if (llAlipayDetail == null) {
        break missingId;
      }

      id = R.id.ll_bank_detail;
      LinearLayout llBankDetail = ViewBindings.findChildViewById(rootView, id);
      if (llBankDetail == null) {
        break missingId;
      }

      id = R.id.ll_duo_pi;
      LinearLayout llDuoPi = ViewBindings.findChildViewById(rootView, id);
      if (llDuoPi == null) {
        break missingId;
      }

      id = R.id.ll_head_right;
      LinearLayout llHeadRight = ViewBindings.findChildViewById(rootView, id);
      if (llHeadRight == null) {
        break missingId;
      }

      id = R.id.rl_fen_bi;
      RecyclerView rlFenBi = ViewBindings.findChildViewById(rootView, id);
      if (rlFenBi == null) {
        break missingId;
      }

      id = R.id.rl_head_status;
      RelativeLayout rlHeadStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlHeadStatus == null) {
        break missingId;
      }

      id = R.id.rl_tikuan_jine;
      RelativeLayout rlTikuanJine = ViewBindings.findChildViewById(rootView, id);
      if (rlTikuanJine == null) {
        break missingId;
      }

      id = R.id.sdvQRCode;
      // The generic result is cast to the declared type on assignment, so a view found under
      // sdvQRCode with some other class throws ClassCastException instead of taking the
      // missing-view path.
      SimpleDraweeView sdvQRCode = ViewBindings.findChildViewById(rootView, id);
      if (sdvQRCode == null) {
        break missingId;
      }

      id = R.id.tv_alipay_name;
      TextView tvAlipayName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipayName == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_bankcard_name;
      TextView tvBankcardName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankcardName == null) {
        break missingId;
      }

      id = R.id.tv_bankcard_no;
      TextView tvBankcardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBankcardNo == null) {
        break missingId;
      }

      id = R.id.tv_chai_fen_title;
      TextView tvChaiFenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChaiFenTitle == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_create_id;
      TextView tvCreateId = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateId == null) {
        break missingId;
      }

      id = R.id.tv_create_id_name;
      TextView tvCreateIdName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateIdName == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_create_time_name;
      TextView tvCreateTimeName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTimeName == null) {
        break missingId;
      }

      id = R.id.tv_fen_pi_title;
      TextView tvFenPiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFenPiTitle == null) {
        break missingId;
      }

      id = R.id.tv_head_des;
      TextView tvHeadDes = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadDes == null) {
        break missingId;
      }

      id = R.id.tv_head_des_ensure;
      TextView tvHeadDesEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadDesEnsure == null) {
        break missingId;
      }

      id = R.id.tv_head_status;
      TextView tvHeadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadStatus == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_mid_copy;
      TextView tvMidCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvMidCopy == null) {
        break missingId;
      }

      id = R.id.tv_mid_title;
      TextView tvMidTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMidTitle == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_part_3_title;
      TextView tvPart3Title = ViewBindings.findChildViewById(rootView, id);
      if (tvPart3Title == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.withdrawal_id;
      RelativeLayout withdrawalId = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalId == null) {
        break missingId;
      }

      id = R.id.withdrawal_time;
      RelativeLayout withdrawalTime = ViewBindings.findChildViewById(rootView, id);
      // This is the last check; getting past it means every required view was found.
      if (withdrawalTime == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a NestedScrollView. Calling bind on any other view
      // type fails here with ClassCastException, even after every child was found.
      return new WithdrawalProgressFragmentBinding((NestedScrollView) rootView, btnConfirm,
          btnServiceOnline, btnWait, countTimerView, detailDivider, detailStatus, llAlipayDetail,
          llBankDetail, llDuoPi, llHeadRight, rlFenBi, rlHeadStatus, rlTikuanJine, sdvQRCode,
          tvAlipayName, tvAmount, tvBankName, tvBankcardName, tvBankcardNo, tvChaiFenTitle, tvCopy,
          tvCreateId, tvCreateIdName, tvCreateTime, tvCreateTimeName, tvFenPiTitle, tvHeadDes,
          tvHeadDesEnsure, tvHeadStatus, tvLabel, tvMidCopy, tvMidTitle, tvMoney, tvPart3Title,
          tvTitle1, vTop, withdrawalId, withdrawalTime);
    }
    // getResourceName returns the full package:type/entry name, so if btn_wait is missing the
    // message ends in id/btn_wait.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as an unchecked NullPointerException, so bind never returns null and
    // declares no checked exception; a missing view crashes the caller unless the caller catches
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
