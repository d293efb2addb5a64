/*
 * Holds typed references to the views of R.layout.fragment_deposit, so callers reach them as
 * fields instead of looking each one up by ID. Both inflate overloads build the view tree from
 * that layout and pass its root to bind. bind finds each required child by ID, wraps the included
 * skeleton view in its own binding, and hands everything to the constructor. The root must be a
 * SmartRefreshLayout, and it is stored twice, as rootView and rootLayout. If any required child is
 * absent, bind throws rather than returning a binding with gaps.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.mt.jxf.R;
import com.mt.jxf.ui.widget.ClearableEditText;
import com.mt.jxf.ui.widget.VerticalScrollTextSwitcher;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDepositBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; when attaching, this is the view that
   * gets added to a parent.
   */
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final TextView bankAllTv;

  @NonNull
  public final RecyclerView bankRy;

  @NonNull
  public final AppCompatEditText bindNameEt;

  @NonNull
  public final ClearableEditText bindPhoneCet;

  @NonNull
  public final AppCompatEditText bindSmsCodeEt;

  @NonNull
  public final TextView bindSmsCodeTv;

  @NonNull
  public final ImageView bindTip;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final TextView chainErcTv;

  @NonNull
  public final TextView chainTrcTv;

  @NonNull
  public final Button confirmBindBtn;

  @NonNull
  public final ConstraintLayout ctlSelect;

  @NonNull
  public final TextView depositActualAmountTv;

  @NonNull
  public final TextView depositActualTv;

  @NonNull
  public final ClearableEditText depositAmountEt;

  @NonNull
  public final TextView depositAmountIntervalTv;

  @NonNull
  public final TextView depositAmountTv;

  @NonNull
  public final Button depositBtn;

  @NonNull
  public final ConstraintLayout depositExclusive;

  @NonNull
  public final CheckBox depositExclusiveCb;

  @NonNull
  public final TextView depositExclusiveFeeTv;

  @NonNull
  public final TextView depositNameTv;

  @NonNull
  public final TextView depositPointTv;

  @NonNull
  public final NestedScrollView depositScrollview;

  @NonNull
  public final SimpleDraweeView depositSdv;

  @NonNull
  public final TextView depositTypeRecommendTagTv;

  @NonNull
  public final TextView depositTypeTagTv;

  @NonNull
  public final TextView discountTipsTv;

  /**
   * Typed as a TextView whatever its name suggests, so only TextView members can be used on it.
   */
  @NonNull
  public final TextView flagImg;

  @NonNull
  public final VerticalScrollTextSwitcher homeAnnouncementMtv;

  @NonNull
  public final AppCompatImageView imgTopay;

  @NonNull
  public final LinearLayout llBank;

  @NonNull
  public final LinearLayout llBind;

  @NonNull
  public final LinearLayout llBindPhone;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llProtocol;

  @NonNull
  public final LinearLayout llRecommendApp;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final TextView rateTipTv;

  @NonNull
  public final TextView rateTv;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final RecyclerView ryAmount;

  /**
   * Holds the nested binding for the included skeleton layout, not the included View itself.
   */
  @NonNull
  public final LayoutDepositSkeletonBinding skeletonLayout;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final SmartRefreshLayout rootLayout;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView tvAliTip;

  @NonNull
  public final TextView tvDepositNote;

  @NonNull
  public final TextView tvDepositTypeTitle;

  @NonNull
  public final LinearLayout vAnnouncement;

  @NonNull
  public final TextView withdrawalCheckPressureTv;

  public FragmentDepositBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull TextView bankAllTv,
      @NonNull RecyclerView bankRy, @NonNull AppCompatEditText bindNameEt,
      @NonNull ClearableEditText bindPhoneCet, @NonNull AppCompatEditText bindSmsCodeEt,
      @NonNull TextView bindSmsCodeTv, @NonNull ImageView bindTip, @NonNull Button btnDownload,
      @NonNull TextView chainErcTv, @NonNull TextView chainTrcTv, @NonNull Button confirmBindBtn,
      @NonNull ConstraintLayout ctlSelect, @NonNull TextView depositActualAmountTv,
      @NonNull TextView depositActualTv, @NonNull ClearableEditText depositAmountEt,
      @NonNull TextView depositAmountIntervalTv, @NonNull TextView depositAmountTv,
      @NonNull Button depositBtn, @NonNull ConstraintLayout depositExclusive,
      @NonNull CheckBox depositExclusiveCb, @NonNull TextView depositExclusiveFeeTv,
      @NonNull TextView depositNameTv, @NonNull TextView depositPointTv,
      @NonNull NestedScrollView depositScrollview, @NonNull SimpleDraweeView depositSdv,
      @NonNull TextView depositTypeRecommendTagTv, @NonNull TextView depositTypeTagTv,
      @NonNull TextView discountTipsTv, @NonNull TextView flagImg,
      @NonNull VerticalScrollTextSwitcher homeAnnouncementMtv,
      @NonNull AppCompatImageView imgTopay, @NonNull LinearLayout llBank,
      @NonNull LinearLayout llBind, @NonNull LinearLayout llBindPhone,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llName,
      @NonNull LinearLayout llProtocol, @NonNull LinearLayout llRecommendApp,
      @NonNull AppCompatEditText nameInput, @NonNull TextView rateTipTv, @NonNull TextView rateTv,
      @NonNull RecyclerView rvRecommend, @NonNull RecyclerView ryAmount,
      @NonNull LayoutDepositSkeletonBinding skeletonLayout,
      @NonNull SmartRefreshLayout rootLayout, @NonNull TabLayout tab, @NonNull TextView tvAliTip,
      @NonNull TextView tvDepositNote, @NonNull TextView tvDepositTypeTitle,
      @NonNull LinearLayout vAnnouncement, @NonNull TextView withdrawalCheckPressureTv) {
    // Every field is final, so each is assigned exactly once here and never changes for the life
    // of the binding.
    this.rootView = rootView;
    this.bankAllTv = bankAllTv;
    this.bankRy = bankRy;
    this.bindNameEt = bindNameEt;
    this.bindPhoneCet = bindPhoneCet;
    this.bindSmsCodeEt = bindSmsCodeEt;
    this.bindSmsCodeTv = bindSmsCodeTv;
    this.bindTip = bindTip;
    this.btnDownload = btnDownload;
    this.chainErcTv = chainErcTv;
    this.chainTrcTv = chainTrcTv;
    this.confirmBindBtn = confirmBindBtn;
    this.ctlSelect = ctlSelect;
    this.depositActualAmountTv = depositActualAmountTv;
    this.depositActualTv = depositActualTv;
    this.depositAmountEt = depositAmountEt;
    this.depositAmountIntervalTv = depositAmountIntervalTv;
    this.depositAmountTv = depositAmountTv;
    this.depositBtn = depositBtn;
    this.depositExclusive = depositExclusive;
    this.depositExclusiveCb = depositExclusiveCb;
    this.depositExclusiveFeeTv = depositExclusiveFeeTv;
    this.depositNameTv = depositNameTv;
    this.depositPointTv = depositPointTv;
    this.depositScrollview = depositScrollview;
    this.depositSdv = depositSdv;
    this.depositTypeRecommendTagTv = depositTypeRecommendTagTv;
    this.depositTypeTagTv = depositTypeTagTv;
    this.discountTipsTv = discountTipsTv;
    this.flagImg = flagImg;
    this.homeAnnouncementMtv = homeAnnouncementMtv;
    this.imgTopay = imgTopay;
    this.llBank = llBank;
    this.llBind = llBind;
    this.llBindPhone = llBindPhone;
    this.llContent = llContent;
    this.llName = llName;
    this.llProtocol = llProtocol;
    this.llRecommendApp = llRecommendApp;
    this.nameInput = nameInput;
    this.rateTipTv = rateTipTv;
    this.rateTv = rateTv;
    this.rvRecommend = rvRecommend;
    this.ryAmount = ryAmount;
    this.skeletonLayout = skeletonLayout;
    this.rootLayout = rootLayout;
    this.tab = tab;
    this.tvAliTip = tvAliTip;
    this.tvDepositNote = tvDepositNote;
    this.tvDepositTypeTitle = tvDepositTypeTitle;
    this.vAnnouncement = vAnnouncement;
    this.withdrawalCheckPressureTv = withdrawalCheckPressureTv;
  }

  /**
   * Meets the ViewBinding contract with a covariant SmartRefreshLayout return type, so callers get
   * the refresh-layout API without a cast.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The inflater then has no parent to derive layout
   * params from, and the caller must place the returned root in a hierarchy itself.
   */
  @NonNull
  public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested. With true,
    // LayoutInflater.inflate returns the parent instead of the new root, and bind would then
    // search from the wrong view. The parent is still passed so that the root gets layout params
    // suited to it.
    View root = inflater.inflate(R.layout.fragment_deposit, parent, false);
    // Passing attachToParent as true with a null parent reaches parent.addView and throws
    // NullPointerException, so parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been attached. If a required child is missing, the exception
    // propagates while the inflated root is already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains all the required IDs, including one the caller inflated
   * some other way. The root must also be a SmartRefreshLayout, or the cast further down fails.
   */
  @NonNull
  public static FragmentDepositBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error path. id is assigned before each lookup, so after a break it still holds the ID that
    // was not found. For example, if bank_ry is absent, id was last set to R.id.bank_ry, the break
    // fires, and the message names bank_ry.
    missingId: {
      id = R.id.bank_all_tv;
      // findChildViewById searches the root's descendants and returns null when none has the ID. A
      // view that has the ID but a different type fails with ClassCastException at this
      // assignment, not through the null check.
      TextView bankAllTv = ViewBindings.findChildViewById(rootView, id);
      if (bankAllTv == null) {
        break missingId;
      }

      id = R.id.bank_ry;
      RecyclerView bankRy = ViewBindings.findChildViewById(rootView, id);
      if (bankRy == null) {
        break missingId;
      }

      id = R.id.bind_name_et;
      AppCompatEditText bindNameEt = ViewBindings.findChildViewById(rootView, id);
      if (bindNameEt == null) {
        break missingId;
      }

      id = R.id.bind_phone_cet;
      ClearableEditText bindPhoneCet = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneCet == null) {
        break missingId;
      }

      id = R.id.bind_sms_code_et;
      AppCompatEditText bindSmsCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (bindSmsCodeEt == null) {
        break missingId;
      }

      id = R.id.bind_sms_code_tv;
      TextView bindSmsCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (bindSmsCodeTv == null) {
        break missingId;
      }

      id = R.id.bind_tip;
      ImageView bindTip = ViewBindings.findChildViewById(rootView, id);
      if (bindTip == null) {
        break missingId;
      }

      id = R.id.btn_download;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.chain_erc_tv;
      TextView chainErcTv = ViewBindings.findChildViewById(rootView, id);
      if (chainErcTv == null) {
        break missingId;
      }

      id = R.id.chain_trc_tv;
      TextView chainTrcTv = ViewBindings.findChildViewById(rootView, id);
      if (chainTrcTv == null) {
        break missingId;
      }

      id = R.id.confirm_bind_btn;
      Button confirmBindBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBindBtn == null) {
        break missingId;
      }

      id = R.id.ctl_select;
      ConstraintLayout ctlSelect = ViewBindings.findChildViewById(rootView, id);
      if (ctlSelect == null) {
        break missingId;
      }

      id = R.id.deposit_actual_amount_tv;
      TextView depositActualAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (depositActualAmountTv == null) {
        break missingId;
      }

      id = R.id.deposit_actual_tv;
      TextView depositActualTv = ViewBindings.findChildViewById(rootView, id);
      if (depositActualTv == null) {
        break missingId;
      }

      // Typed as ClearableEditText, so the layout must declare that widget class under this ID; a
      // plain EditText would fail the implicit cast.
      id = R.id.deposit_amount_et;
      ClearableEditText depositAmountEt = ViewBindings.findChildViewById(rootView, id);
      if (depositAmountEt == null) {
        break missingId;
      }

      id = R.id.deposit_amount_interval_tv;
      TextView depositAmountIntervalTv = ViewBindings.findChildViewById(rootView, id);
      if (depositAmountIntervalTv == null) {
        break missingId;
      }

      id = R.id.deposit_amount_tv;
      TextView depositAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (depositAmountTv == null) {
        break missingId;
      }

      id = R.id.deposit_btn;
      Button depositBtn = ViewBindings.findChildViewById(rootView, id);
      if (depositBtn == null) {
        break missingId;
      }

      id = R.id.deposit_exclusive;
      ConstraintLayout depositExclusive = ViewBindings.findChildViewById(rootView, id);
      if (depositExclusive == null) {
        break missingId;
      }

      id = R.id.deposit_exclusive_cb;
      CheckBox depositExclusiveCb = ViewBindings.findChildViewById(rootView, id);
      if (depositExclusiveCb == null) {
        break missingId;
      }

      id = R.id.deposit_exclusive_fee_tv;
      TextView depositExclusiveFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (depositExclusiveFeeTv == null) {
        break missingId;
      }

      id = R.id.deposit_name_tv;
      TextView depositNameTv = ViewBindings.findChildViewById(rootView, id);
      if (depositNameTv == null) {
        break missingId;
      }

      id = R.id.deposit_point_tv;
      TextView depositPointTv = ViewBindings.findChildViewById(rootView, id);
      if (depositPointTv == null) {
        break missingId;
      }

      id = R.id.deposit_scrollview;
      NestedScrollView depositScrollview = ViewBindings.findChildViewById(rootView, id);
      if (depositScrollview == null) {
        break missingId;
      }

      // A SimpleDraweeView must be present under this ID as well; it is required like every other
      // child here.
      id = R.id.deposit_sdv;
      SimpleDraweeView depositSdv = ViewBindings.findChildViewById(rootView, id);
      if (depositSdv == null) {
        break missingId;
      }

      id = R.id.deposit_type_recommend_tag_tv;
      TextView depositTypeRecommendTagTv = ViewBindings.findChildViewById(rootView, id);
      if (depositTypeRecommendTagTv == null) {
        break missingId;
      }

      id = R.id.deposit_type_tag_tv;
      TextView depositTypeTagTv = ViewBindings.findChildViewById(rootView, id);
      if (depositTypeTagTv == null) {
        break missingId;
      }

      id = R.id.discount_tips_tv;
      TextView discountTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTipsTv == null) {
        break missingId;
      }

      id = R.id.flag_img;
      TextView flagImg = ViewBindings.findChildViewById(rootView, id);
      if (flagImg == null) {
        break missingId;
      }

      id = R.id.home_announcement_mtv;
      VerticalScrollTextSwitcher homeAnnouncementMtv = ViewBindings.findChildViewById(rootView, id);
      if (homeAnnouncementMtv == null) {
        break missingId;
      }

      id = R.id.img_topay;
      AppCompatImageView imgTopay = ViewBindings.findChildViewById(rootView, id);
      if (imgTopay == null) {
        break missingId;
      }

      id = R.id.ll_bank;
      LinearLayout llBank = ViewBindings.findChildViewById(rootView, id);
      if (llBank == null) {
        break missingId;
      }

      id = R.id.ll_bind;
      LinearLayout llBind = ViewBindings.findChildViewById(rootView, id);
      if (llBind == null) {
        break missingId;
      }

      id = R.id.ll_bind_phone;
      LinearLayout llBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (llBindPhone == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_protocol;
      LinearLayout llProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llProtocol == null) {
        break missingId;
      }

      id = R.id.ll_recommend_app;
      LinearLayout llRecommendApp = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendApp == null) {
        break missingId;
      }

      id = R.id.name_input;
      AppCompatEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.rate_tip_tv;
      TextView rateTipTv = ViewBindings.findChildViewById(rootView, id);
      if (rateTipTv == null) {
        break missingId;
      }

      id = R.id.rate_tv;
      TextView rateTv = ViewBindings.findChildViewById(rootView, id);
      if (rateTv == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.ry_amount;
      RecyclerView ryAmount = ViewBindings.findChildViewById(rootView, id);
      if (ryAmount == null) {
        break missingId;
      }

      id = R.id.skeleton_layout;
      // Fetched as a plain View, because the skeleton's own binding class does the typed lookups
      // of its children.
      View skeletonLayout = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout == null) {
        break missingId;
      }
      // The included view becomes the root of LayoutDepositSkeletonBinding.bind; only the
      // resulting nested binding is kept.
      LayoutDepositSkeletonBinding binding_skeletonLayout = LayoutDepositSkeletonBinding.bind(skeletonLayout);

      // The root is cast instead of being looked up, so id is left unchanged here. A root of
      // another type throws ClassCastException, never the missing-ID error.
      SmartRefreshLayout rootLayout = (SmartRefreshLayout) rootView;

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tv_ali_tip;
      TextView tvAliTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAliTip == null) {
        break missingId;
      }

      id = R.id.tv_deposit_note;
      TextView tvDepositNote = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositNote == null) {
        break missingId;
      }

      // Unlike the snake_case IDs around it, this ID is R.id.tvDepositTypeTitle, so a rename in
      // the layout has to match this exact spelling.
      id = R.id.tvDepositTypeTitle;
      TextView tvDepositTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositTypeTitle == null) {
        break missingId;
      }

      id = R.id.v_announcement;
      LinearLayout vAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (vAnnouncement == null) {
        break missingId;
      }

      // Last required lookup; reaching the constructor call below means every lookup above
      // returned a view.
      id = R.id.withdrawal_check_pressure_tv;
      TextView withdrawalCheckPressureTv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalCheckPressureTv == null) {
        break missingId;
      }

      // rootLayout is passed as both the first and the rootLayout argument, which is why the two
      // root fields are the same object.
      return new FragmentDepositBinding(rootLayout,
          bankAllTv, bankRy, bindNameEt, bindPhoneCet, bindSmsCodeEt, bindSmsCodeTv, bindTip,
          btnDownload, chainErcTv, chainTrcTv, confirmBindBtn, ctlSelect, depositActualAmountTv,
          depositActualTv, depositAmountEt, depositAmountIntervalTv, depositAmountTv, depositBtn,
          depositExclusive, depositExclusiveCb, depositExclusiveFeeTv, depositNameTv, depositPointTv,
          depositScrollview, depositSdv, depositTypeRecommendTagTv, depositTypeTagTv,
          discountTipsTv, flagImg, homeAnnouncementMtv, imgTopay, llBank, llBind, llBindPhone,
          llContent, llName, llProtocol, llRecommendApp, nameInput, rateTipTv, rateTv, rvRecommend,
          ryAmount, binding_skeletonLayout, rootLayout, tab, tvAliTip, tvDepositNote,
          tvDepositTypeTitle, vAnnouncement, withdrawalCheckPressureTv);
    }
    // Reached only through a break, so id always names a lookup that returned null.
    // getResourceName turns the integer into the readable package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a return value, so callers can never hold a binding with a null
    // field; it signals that the layout and this class disagree on the required views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
