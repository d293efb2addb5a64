/*
 * Binds the image preview screen: a LinearLayout root holding the zoomable PhotoDraweeView, a
 * placeholder area with progress bar, icon and text for when there is no image, rotate and save
 * buttons, an extra function button and several container layouts. inflate creates the view tree
 * and hands it to bind, which resolves sixteen required children one at a time and builds the
 * binding only when every one is found. A missing view ends the search at once and surfaces as a
 * NullPointerException naming that id. Instances only hold the references, which never change
 * after construction.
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

/**
 * View binding for R.layout.common_image_view_layout.
 * 图片预览显示界面.
 */
public final class CommonImageViewLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from R.id.common_image_view_layout_ajuster_select_ll, the first lookup in bind, so when
   * it is missing no other view is checked.
   */
  @NonNull
  public final LinearLayout ajusterSelectLayout;

  /**
   * Bound from R.id.common_image_view_layout_btnFunction1.
   */
  @NonNull
  public final Button functionButton;

  @NonNull
  public final LinearLayout functionBarLayout;

  /**
   * The noImage fields come from ids sharing the common_image_view_layout_noImage prefix; the
   * container and its bar, icon and text are each looked up separately, so every one must exist in
   * the layout even while hidden.
   */
  @NonNull
  public final LinearLayout noImageLayout;

  @NonNull
  public final ProgressBar noImageProgressBar;

  @NonNull
  public final ImageView noImageHintIcon;

  @NonNull
  public final TextView noImageHintText;

  @NonNull
  public final LinearLayout operatorLayout;

  /**
   * Shares its id, R.id.common_image_view_layout_viewImageFL, with the viewImageLayout field of
   * CommonImageViewLayout2Binding.
   */
  @NonNull
  public final FrameLayout viewImageLayout;

  /**
   * rotateNiButton and rotateShunButton come from R.id.common_image_view_rotate_btnNi and
   * R.id.common_image_view_rotate_btnShun.
   */
  @NonNull
  public final Button rotateNiButton;

  @NonNull
  public final Button rotateShunButton;

  /**
   * Bound from R.id.common_image_view_saveToGaleryBtn; the id is spelled saveToGalery, so search
   * the layout for that spelling rather than the field name.
   */
  @NonNull
  public final Button saveToGalleryButton;

  /**
   * The PhotoDraweeView from me.relex.photodraweeview, bound from
   * R.id.common_image_view_viewImage.
   */
  @NonNull
  public final PhotoDraweeView viewImage;

  /**
   * Bound from the generic id R.id.imageView1; extraTextView likewise comes from R.id.textView2.
   */
  @NonNull
  public final ImageView extraImageView;

  @NonNull
  public final TextView extraTextView;

  /**
   * Bound from R.id.video_room_userHintViewLL, the last of the sixteen lookups.
   */
  @NonNull
  public final LinearLayout videoRoomUserHintLayout;

  /**
   * Arguments follow the same order as the fields and as the lookups in bind; the constructor
   * stores them without any checks.
   */
  public CommonImageViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ajusterSelectLayout, @NonNull Button functionButton,
      @NonNull LinearLayout functionBarLayout, @NonNull LinearLayout noImageLayout,
      @NonNull ProgressBar noImageProgressBar, @NonNull ImageView noImageHintIcon,
      @NonNull TextView noImageHintText, @NonNull LinearLayout operatorLayout,
      @NonNull FrameLayout viewImageLayout, @NonNull Button rotateNiButton,
      @NonNull Button rotateShunButton, @NonNull Button saveToGalleryButton,
      @NonNull PhotoDraweeView viewImage, @NonNull ImageView extraImageView,
      @NonNull TextView extraTextView, @NonNull LinearLayout videoRoomUserHintLayout) {
    this.rootView = rootView;
    this.ajusterSelectLayout = ajusterSelectLayout;
    this.functionButton = functionButton;
    this.functionBarLayout = functionBarLayout;
    this.noImageLayout = noImageLayout;
    this.noImageProgressBar = noImageProgressBar;
    this.noImageHintIcon = noImageHintIcon;
    this.noImageHintText = noImageHintText;
    this.operatorLayout = operatorLayout;
    this.viewImageLayout = viewImageLayout;
    this.rotateNiButton = rotateNiButton;
    this.rotateShunButton = rotateShunButton;
    this.saveToGalleryButton = saveToGalleryButton;
    this.viewImage = viewImage;
    this.extraImageView = extraImageView;
    this.extraTextView = extraTextView;
    this.videoRoomUserHintLayout = videoRoomUserHintLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonImageViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonImageViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout root; attaching by hand afterwards
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_image_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonImageViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each lookup sets id before searching, so a null result breaks out with id naming that view;
    // if the save button and the image view were both missing, the message names the save button
    // because it is searched first.
    missingId: {
      id = R.id.common_image_view_layout_ajuster_select_ll;
      LinearLayout ajusterSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (ajusterSelectLayout == null) {
        break missingId;
      }

      id = R.id.common_image_view_layout_btnFunction1;
      Button functionButton = ViewBindings.findChildViewById(rootView, id);
      if (functionButton == null) {
        break missingId;
      }

      id = R.id.common_image_view_layout_function_bar_ll;
      LinearLayout functionBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (functionBarLayout == null) {
        break missingId;
      }

      id = R.id.common_image_view_layout_noImageLL;
      LinearLayout noImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (noImageLayout == null) {
        break missingId;
      }

      id = R.id.common_image_view_layout_noImage_progressBar;
      ProgressBar noImageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (noImageProgressBar == null) {
        break missingId;
      }

      id = R.id.common_image_view_layout_noImage_viewHintIco;
      ImageView noImageHintIcon = ViewBindings.findChildViewById(rootView, id);
      if (noImageHintIcon == null) {
        break missingId;
      }

      id = R.id.common_image_view_layout_noImage_viewHintText;
      TextView noImageHintText = ViewBindings.findChildViewById(rootView, id);
      if (noImageHintText == null) {
        break missingId;
      }

      id = R.id.common_image_view_layout_operator_ll;
      LinearLayout operatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (operatorLayout == null) {
        break missingId;
      }

      id = R.id.common_image_view_layout_viewImageFL;
      FrameLayout viewImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewImageLayout == null) {
        break missingId;
      }

      id = R.id.common_image_view_rotate_btnNi;
      Button rotateNiButton = ViewBindings.findChildViewById(rootView, id);
      if (rotateNiButton == null) {
        break missingId;
      }

      id = R.id.common_image_view_rotate_btnShun;
      Button rotateShunButton = ViewBindings.findChildViewById(rootView, id);
      if (rotateShunButton == null) {
        break missingId;
      }

      id = R.id.common_image_view_saveToGaleryBtn;
      Button saveToGalleryButton = ViewBindings.findChildViewById(rootView, id);
      if (saveToGalleryButton == null) {
        break missingId;
      }

      id = R.id.common_image_view_viewImage;
      PhotoDraweeView viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView extraImageView = ViewBindings.findChildViewById(rootView, id);
      if (extraImageView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView extraTextView = ViewBindings.findChildViewById(rootView, id);
      if (extraTextView == null) {
        break missingId;
      }

      id = R.id.video_room_userHintViewLL;
      LinearLayout videoRoomUserHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoRoomUserHintLayout == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new CommonImageViewLayoutBinding((LinearLayout) rootView, ajusterSelectLayout,
          functionButton, functionBarLayout, noImageLayout, noImageProgressBar, noImageHintIcon,
          noImageHintText, operatorLayout, viewImageLayout, rotateNiButton, rotateShunButton,
          saveToGalleryButton, viewImage, extraImageView, extraTextView, videoRoomUserHintLayout);
    }
    // getResourceName renders the failing id as its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
