/*
 * Binds the large_img_listitem layout, rooted at a FrameLayout, to seventeen typed fields: plain
 * widgets plus a PhotoDraweeView from the me.relex.photodraweeview library. inflate builds the
 * tree and calls bind, which fetches sixteen descendants by id in a fixed order. bind stops at the
 * first absent view and throws a NullPointerException naming it; otherwise it hands every view to
 * the constructor. Because every lookup must succeed, a returned binding has no null field.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

import me.relex.photodraweeview.PhotoDraweeView;

public final class LargeImgListitemBinding implements ViewBinding {
  /**
   * The only field that bind does not look up by id; it casts the given view to FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * The fields from here through viewImageFL come from ids prefixed common_image_view_layout_, and
   * those from rotateBtnNi through viewImage come from ids prefixed common_image_view_; each field
   * name drops the prefix.
   */
  @NonNull
  public final LinearLayout ajusterSelectLl;

  @NonNull
  public final Button btnFunction1;

  @NonNull
  public final LinearLayout functionBarLl;

  @NonNull
  public final LinearLayout noImageLL;

  @NonNull
  public final ProgressBar noImageProgressBar;

  @NonNull
  public final ImageView noImageViewHintIco;

  @NonNull
  public final TextView noImageViewHintText;

  @NonNull
  public final LinearLayout operatorLl;

  @NonNull
  public final FrameLayout viewImageFL;

  @NonNull
  public final Button rotateBtnNi;

  @NonNull
  public final Button rotateBtnShun;

  @NonNull
  public final Button saveToGaleryBtn;

  /**
   * The one widget here that is not from the Android framework; its cast requires that the layout
   * declares this class or a subclass at that id.
   */
  @NonNull
  public final PhotoDraweeView viewImage;

  /**
   * Bound to R.id.imageView1; the field name does not follow the id.
   */
  @NonNull
  public final ImageView extraImage;

  /**
   * Bound to R.id.textView2.
   */
  @NonNull
  public final TextView extraText;

  /**
   * Bound to R.id.video_room_userHintViewLL, which, like imageView1 and textView2, carries no
   * common_image_view prefix.
   */
  @NonNull
  public final LinearLayout videoRoomUserHintViewLL;

  /**
   * Arguments are positional, and several share a type (five LinearLayouts and four Buttons), so
   * swapping two of the same type would still compile but bind the wrong views.
   */
  public LargeImgListitemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout commonImageViewLayoutAjusterSelectLl,
      @NonNull Button commonImageViewLayoutBtnFunction1,
      @NonNull LinearLayout commonImageViewLayoutFunctionBarLl,
      @NonNull LinearLayout commonImageViewLayoutNoImageLL,
      @NonNull ProgressBar commonImageViewLayoutNoImageProgressBar,
      @NonNull ImageView commonImageViewLayoutNoImageViewHintIco,
      @NonNull TextView commonImageViewLayoutNoImageViewHintText,
      @NonNull LinearLayout commonImageViewLayoutOperatorLl,
      @NonNull FrameLayout commonImageViewLayoutViewImageFL,
      @NonNull Button commonImageViewRotateBtnNi, @NonNull Button commonImageViewRotateBtnShun,
      @NonNull Button commonImageViewSaveToGaleryBtn,
      @NonNull PhotoDraweeView commonImageViewViewImage, @NonNull ImageView imageView1,
      @NonNull TextView textView2, @NonNull LinearLayout videoRoomUserHintViewLL) {
    this.rootView = rootView;
    this.ajusterSelectLl = commonImageViewLayoutAjusterSelectLl;
    this.btnFunction1 = commonImageViewLayoutBtnFunction1;
    this.functionBarLl = commonImageViewLayoutFunctionBarLl;
    this.noImageLL = commonImageViewLayoutNoImageLL;
    this.noImageProgressBar = commonImageViewLayoutNoImageProgressBar;
    this.noImageViewHintIco = commonImageViewLayoutNoImageViewHintIco;
    this.noImageViewHintText = commonImageViewLayoutNoImageViewHintText;
    this.operatorLl = commonImageViewLayoutOperatorLl;
    this.viewImageFL = commonImageViewLayoutViewImageFL;
    this.rotateBtnNi = commonImageViewRotateBtnNi;
    this.rotateBtnShun = commonImageViewRotateBtnShun;
    this.saveToGaleryBtn = commonImageViewSaveToGaleryBtn;
    this.viewImage = commonImageViewViewImage;
    this.extraImage = imageView1;
    this.extraText = textView2;
    this.videoRoomUserHintViewLL = videoRoomUserHintViewLL;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LargeImgListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LargeImgListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand when asked; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.large_img_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LargeImgListitemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order; with, say, both operator_ll and
      // textView2 absent, the error names common_image_view_layout_operator_ll, the earlier of the
      // two.
      id = R.id.common_image_view_layout_ajuster_select_ll;
      LinearLayout ajusterSelectLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ajusterSelectLl == null) {
        break missingId;
      }

      id = R.id.common_image_view_layout_btnFunction1;
      Button btnFunction1 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnFunction1 == null) {
        break missingId;
      }

      id = R.id.common_image_view_layout_function_bar_ll;
      LinearLayout functionBarLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (functionBarLl == null) {
        break missingId;
      }

      id = R.id.common_image_view_layout_noImageLL;
      LinearLayout noImageLL = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noImageLL == null) {
        break missingId;
      }

      id = R.id.common_image_view_layout_noImage_progressBar;
      ProgressBar noImageProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (noImageProgressBar == null) {
        break missingId;
      }

      id = R.id.common_image_view_layout_noImage_viewHintIco;
      ImageView noImageViewHintIco = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (noImageViewHintIco == null) {
        break missingId;
      }

      id = R.id.common_image_view_layout_noImage_viewHintText;
      TextView noImageViewHintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noImageViewHintText == null) {
        break missingId;
      }

      id = R.id.common_image_view_layout_operator_ll;
      LinearLayout operatorLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (operatorLl == null) {
        break missingId;
      }

      id = R.id.common_image_view_layout_viewImageFL;
      FrameLayout viewImageFL = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewImageFL == null) {
        break missingId;
      }

      id = R.id.common_image_view_rotate_btnNi;
      Button rotateBtnNi = (Button) ViewBindings.findChildViewById(rootView, id);
      if (rotateBtnNi == null) {
        break missingId;
      }

      id = R.id.common_image_view_rotate_btnShun;
      Button rotateBtnShun = (Button) ViewBindings.findChildViewById(rootView, id);
      if (rotateBtnShun == null) {
        break missingId;
      }

      id = R.id.common_image_view_saveToGaleryBtn;
      Button saveToGaleryBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (saveToGaleryBtn == null) {
        break missingId;
      }

      id = R.id.common_image_view_viewImage;
      PhotoDraweeView viewImage = (PhotoDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView extraImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (extraImage == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView extraText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      // The last check; passing it means all sixteen lookups found a view.
      id = R.id.video_room_userHintViewLL;
      LinearLayout videoRoomUserHintViewLL =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoRoomUserHintViewLL == null) {
        break missingId;
      }

      // The FrameLayout cast happens only here, after every id is found, so a wrong root type
      // surfaces as ClassCastException rather than a missing-view error.
      return new LargeImgListitemBinding((FrameLayout) rootView, ajusterSelectLl, btnFunction1,
          functionBarLl, noImageLL, noImageProgressBar, noImageViewHintIco, noImageViewHintText,
          operatorLl, viewImageFL, rotateBtnNi, rotateBtnShun, saveToGaleryBtn, viewImage, extraImage,
          extraText, videoRoomUserHintViewLL);
    }
    // id still holds the failing view's id; getResourceName expands it to the package:type/name
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
