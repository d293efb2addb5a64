/*
 * Keeps typed references to the views of the user_info layout: buttons, text views, image views, a
 * photo frame, a title bar and the root LinearLayout. inflate builds the tree from
 * R.layout.user_info and hands the root to bind. bind looks up every child by id, in alphabetical
 * order of the field names, and stops at the first one it cannot find by throwing a
 * NullPointerException with that id's resource name. The root is stored twice, as rootView and as
 * userInfoMainLL. Nothing here sets text, images or listeners; the fields are plain references
 * that callers fill and wire up.
 */
package com.renvovan.rainbowchat.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsatec.android.widget.CustomeTitleBar;
import com.renvovan.rainbowchat.R;

public final class UserInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up by id fl_update_pwd and stored as a Button; this is a different view from
   * userInfoUpdatePswBtn, which has its own id.
   */
  @NonNull
  public final Button flUpdatePwd;

  /**
   * Holds the view with id imageView1; the field name does not match the id.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout layoutPhotoFrame;

  @NonNull
  public final ImageView mainMoreSettingsAvatarView;

  /**
   * Holds the view with id textView1, not an id named textView.
   */
  @NonNull
  public final TextView textView;

  /**
   * Typed as LinearLayout, so the view with id user_info_avatarRL must be a LinearLayout or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout userInfoAvatarRL;

  @NonNull
  public final TextView userInfoEmailText;

  /**
   * Same object as rootView; bind casts the root for this field instead of searching by id.
   */
  @NonNull
  public final LinearLayout userInfoMainLL;

  @NonNull
  public final TextView userInfoNameText;

  @NonNull
  public final Button userInfoNickNameBtn;

  @NonNull
  public final Button userInfoOtherCaptionBtn;

  @NonNull
  public final Button userInfoOtherQrcodeBtn;

  @NonNull
  public final Button userInfoPhotosBtn;

  /**
   * The count views and the NewFlag image views are only referenced here; their content is set
   * elsewhere.
   */
  @NonNull
  public final TextView userInfoPhotosCount;

  @NonNull
  public final ImageView userInfoPhotosViewNewFlag;

  @NonNull
  public final Button userInfoProfilevoicesBtn;

  @NonNull
  public final Button userInfoSexBtn;

  @NonNull
  public final TextView userInfoSexText;

  /**
   * A CustomeTitleBar from the selsatec widget package; the layout must use that exact class under
   * this id for the cast in bind to succeed.
   */
  @NonNull
  public final CustomeTitleBar userInfoTitleBar;

  @NonNull
  public final TextView userInfoUidText;

  @NonNull
  public final TextView userInfoUpdateOthercaptionText;

  @NonNull
  public final Button userInfoUpdatePswBtn;

  @NonNull
  public final TextView userInfoUpdateWhatsupText;

  @NonNull
  public final TextView userInfoVoicesCount;

  @NonNull
  public final ImageView userInfoVoicesViewNewFlag;

  @NonNull
  public final Button userInfoWhatSUpBtn;

  public UserInfoBinding(@NonNull LinearLayout rootView, @NonNull Button flUpdatePwd,
      @NonNull ImageView imageView, @NonNull RelativeLayout layoutPhotoFrame,
      @NonNull ImageView mainMoreSettingsAvatarView, @NonNull TextView textView,
      @NonNull LinearLayout userInfoAvatarRL, @NonNull TextView userInfoEmailText,
      @NonNull LinearLayout userInfoMainLL, @NonNull TextView userInfoNameText,
      @NonNull Button userInfoNickNameBtn, @NonNull Button userInfoOtherCaptionBtn,
      @NonNull Button userInfoOtherQrcodeBtn, @NonNull Button userInfoPhotosBtn,
      @NonNull TextView userInfoPhotosCount, @NonNull ImageView userInfoPhotosViewNewFlag,
      @NonNull Button userInfoProfilevoicesBtn, @NonNull Button userInfoSexBtn,
      @NonNull TextView userInfoSexText, @NonNull CustomeTitleBar userInfoTitleBar,
      @NonNull TextView userInfoUidText, @NonNull TextView userInfoUpdateOthercaptionText,
      @NonNull Button userInfoUpdatePswBtn, @NonNull TextView userInfoUpdateWhatsupText,
      @NonNull TextView userInfoVoicesCount, @NonNull ImageView userInfoVoicesViewNewFlag,
      @NonNull Button userInfoWhatSUpBtn) {
    this.rootView = rootView;
    this.flUpdatePwd = flUpdatePwd;
    this.imageView = imageView;
    this.layoutPhotoFrame = layoutPhotoFrame;
    this.mainMoreSettingsAvatarView = mainMoreSettingsAvatarView;
    this.textView = textView;
    this.userInfoAvatarRL = userInfoAvatarRL;
    this.userInfoEmailText = userInfoEmailText;
    this.userInfoMainLL = userInfoMainLL;
    this.userInfoNameText = userInfoNameText;
    this.userInfoNickNameBtn = userInfoNickNameBtn;
    this.userInfoOtherCaptionBtn = userInfoOtherCaptionBtn;
    this.userInfoOtherQrcodeBtn = userInfoOtherQrcodeBtn;
    this.userInfoPhotosBtn = userInfoPhotosBtn;
    this.userInfoPhotosCount = userInfoPhotosCount;
    this.userInfoPhotosViewNewFlag = userInfoPhotosViewNewFlag;
    this.userInfoProfilevoicesBtn = userInfoProfilevoicesBtn;
    this.userInfoSexBtn = userInfoSexBtn;
    this.userInfoSexText = userInfoSexText;
    this.userInfoTitleBar = userInfoTitleBar;
    this.userInfoUidText = userInfoUidText;
    this.userInfoUpdateOthercaptionText = userInfoUpdateOthercaptionText;
    this.userInfoUpdatePswBtn = userInfoUpdatePswBtn;
    this.userInfoUpdateWhatsupText = userInfoUpdateWhatsupText;
    this.userInfoVoicesCount = userInfoVoicesCount;
    this.userInfoVoicesViewNewFlag = userInfoVoicesViewNewFlag;
    this.userInfoWhatSUpBtn = userInfoWhatSUpBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree, whose root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only for layout params, and attaching happens below through addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Before each search the current id is stored, so a break out of this labeled block leaves id
    // on the view that was missing, and the code after the block can name it.
    missingId: {
      id = R.id.fl_update_pwd;
      // findChildViewById is generic, so if the view with this id is of another class than the
      // variable, Java's inserted cast throws ClassCastException here instead of yielding null.
      Button flUpdatePwd = ViewBindings.findChildViewById(rootView, id);
      if (flUpdatePwd == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layoutPhotoFrame;
      RelativeLayout layoutPhotoFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoFrame == null) {
        break missingId;
      }

      id = R.id.main_more_settings_avatarView;
      ImageView mainMoreSettingsAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (mainMoreSettingsAvatarView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.user_info_avatarRL;
      LinearLayout userInfoAvatarRL = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAvatarRL == null) {
        break missingId;
      }

      id = R.id.user_info_email_text;
      TextView userInfoEmailText = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEmailText == null) {
        break missingId;
      }

      // Needs no lookup because it is the root; if the root is not a LinearLayout, this cast fails
      // before the remaining ids are checked, so a later missing id is then never reported.
      LinearLayout userInfoMainLL = (LinearLayout) rootView;

      id = R.id.user_info_name_text;
      TextView userInfoNameText = ViewBindings.findChildViewById(rootView, id);
      if (userInfoNameText == null) {
        break missingId;
      }

      id = R.id.user_info_nick_nameBtn;
      Button userInfoNickNameBtn = ViewBindings.findChildViewById(rootView, id);
      if (userInfoNickNameBtn == null) {
        break missingId;
      }

      id = R.id.user_info_other_captionBtn;
      Button userInfoOtherCaptionBtn = ViewBindings.findChildViewById(rootView, id);
      if (userInfoOtherCaptionBtn == null) {
        break missingId;
      }

      id = R.id.user_info_other_qrcodeBtn;
      Button userInfoOtherQrcodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (userInfoOtherQrcodeBtn == null) {
        break missingId;
      }

      id = R.id.user_info_photosBtn;
      Button userInfoPhotosBtn = ViewBindings.findChildViewById(rootView, id);
      if (userInfoPhotosBtn == null) {
        break missingId;
      }

      id = R.id.user_info_photos_count;
      TextView userInfoPhotosCount = ViewBindings.findChildViewById(rootView, id);
      if (userInfoPhotosCount == null) {
        break missingId;
      }

      id = R.id.user_info_photos_viewNewFlag;
      ImageView userInfoPhotosViewNewFlag = ViewBindings.findChildViewById(rootView, id);
      if (userInfoPhotosViewNewFlag == null) {
        break missingId;
      }

      id = R.id.user_info_profilevoicesBtn;
      Button userInfoProfilevoicesBtn = ViewBindings.findChildViewById(rootView, id);
      if (userInfoProfilevoicesBtn == null) {
        break missingId;
      }

      id = R.id.user_info_sexBtn;
      Button userInfoSexBtn = ViewBindings.findChildViewById(rootView, id);
      if (userInfoSexBtn == null) {
        break missingId;
      }

      id = R.id.user_info_sex_text;
      TextView userInfoSexText = ViewBindings.findChildViewById(rootView, id);
      if (userInfoSexText == null) {
        break missingId;
      }

      id = R.id.user_info_title_bar;
      CustomeTitleBar userInfoTitleBar = ViewBindings.findChildViewById(rootView, id);
      // If this lookup fails, every view before it in this order was found and the exception names
      // user_info_title_bar.
      if (userInfoTitleBar == null) {
        break missingId;
      }

      id = R.id.user_info_uid_text;
      TextView userInfoUidText = ViewBindings.findChildViewById(rootView, id);
      if (userInfoUidText == null) {
        break missingId;
      }

      id = R.id.user_info_update_othercaption_text;
      TextView userInfoUpdateOthercaptionText = ViewBindings.findChildViewById(rootView, id);
      if (userInfoUpdateOthercaptionText == null) {
        break missingId;
      }

      id = R.id.user_info_update_psw_btn;
      Button userInfoUpdatePswBtn = ViewBindings.findChildViewById(rootView, id);
      if (userInfoUpdatePswBtn == null) {
        break missingId;
      }

      id = R.id.user_info_update_whatsup_text;
      TextView userInfoUpdateWhatsupText = ViewBindings.findChildViewById(rootView, id);
      if (userInfoUpdateWhatsupText == null) {
        break missingId;
      }

      id = R.id.user_info_voices_count;
      TextView userInfoVoicesCount = ViewBindings.findChildViewById(rootView, id);
      if (userInfoVoicesCount == null) {
        break missingId;
      }

      id = R.id.user_info_voices_viewNewFlag;
      ImageView userInfoVoicesViewNewFlag = ViewBindings.findChildViewById(rootView, id);
      if (userInfoVoicesViewNewFlag == null) {
        break missingId;
      }

      // Last lookup; once it passes, all required children exist and construction cannot fail
      // except through the root cast below.
      id = R.id.user_info_what_s_up_btn;
      Button userInfoWhatSUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (userInfoWhatSUpBtn == null) {
        break missingId;
      }

      // The root is cast again for rootView; it is the same object already cast for
      // userInfoMainLL, so both fields hold one view.
      return new UserInfoBinding((LinearLayout) rootView, flUpdatePwd, imageView, layoutPhotoFrame,
          mainMoreSettingsAvatarView, textView, userInfoAvatarRL, userInfoEmailText, userInfoMainLL,
          userInfoNameText, userInfoNickNameBtn, userInfoOtherCaptionBtn, userInfoOtherQrcodeBtn,
          userInfoPhotosBtn, userInfoPhotosCount, userInfoPhotosViewNewFlag,
          userInfoProfilevoicesBtn, userInfoSexBtn, userInfoSexText, userInfoTitleBar,
          userInfoUidText, userInfoUpdateOthercaptionText, userInfoUpdatePswBtn,
          userInfoUpdateWhatsupText, userInfoVoicesCount, userInfoVoicesViewNewFlag,
          userInfoWhatSUpBtn);
    }
    // Only reached by a break, with id holding the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
