/*
 * Wraps the views of the sns_friend_result_list_item2 layout so callers reach each one through a
 * typed final field instead of repeated lookups. Either inflate method builds the view tree from
 * that layout and hands it to bind, which finds all eleven child views by id and passes them with
 * the root to the constructor. bind can also be called directly on a view tree inflated elsewhere.
 * Construction is all-or-nothing: if any required id is absent, no binding is returned and a
 * NullPointerException names the missing id.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class SnsFriendResultListItem2Binding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it is given to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the view with id common_mall_main_layout_entrance_gridview_item_detail; the field name
   * does not follow that id, so search the layout for the id, not for the field name.
   */
  @NonNull
  public final ImageView detailImage;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final FrameLayout mainAlarmsListItemIconfl;

  @NonNull
  public final TextView snsFriendListFormItemNickname;

  @NonNull
  public final ImageView snsFriendListFormItemNicknameImageView;

  @NonNull
  public final TextView snsFriendListFormItemSexManFlagView;

  @NonNull
  public final TextView snsFriendListFormItemSexWomanFlagView;

  @NonNull
  public final TextView snsFriendListFormItemStatusOfflineFlagView;

  @NonNull
  public final TextView snsFriendListFormItemStatusOnlineFlagView;

  @NonNull
  public final TextView snsFriendListFormItemUid;

  @NonNull
  public final TextView snsFriendListFormItemUidLabel;

  /**
   * Only stores the references it is given and does no lookups or checks; bind is the path that
   * ensures every argument was actually found in the tree.
   */
  public SnsFriendResultListItem2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView commonMallMainLayoutEntranceGridviewItemDetail, @NonNull LinearLayout linearLayout2,
      @NonNull FrameLayout mainAlarmsListItemIconfl, @NonNull TextView snsFriendListFormItemNickname,
      @NonNull ImageView snsFriendListFormItemNicknameImageView,
      @NonNull TextView snsFriendListFormItemSexManFlagView,
      @NonNull TextView snsFriendListFormItemSexWomanFlagView,
      @NonNull TextView snsFriendListFormItemStatusOfflineFlagView,
      @NonNull TextView snsFriendListFormItemStatusOnlineFlagView,
      @NonNull TextView snsFriendListFormItemUid, @NonNull TextView snsFriendListFormItemUidLabel) {
    this.rootView = rootView;
    this.detailImage = commonMallMainLayoutEntranceGridviewItemDetail;
    this.linearLayout2 = linearLayout2;
    this.mainAlarmsListItemIconfl = mainAlarmsListItemIconfl;
    this.snsFriendListFormItemNickname = snsFriendListFormItemNickname;
    this.snsFriendListFormItemNicknameImageView = snsFriendListFormItemNicknameImageView;
    this.snsFriendListFormItemSexManFlagView = snsFriendListFormItemSexManFlagView;
    this.snsFriendListFormItemSexWomanFlagView = snsFriendListFormItemSexWomanFlagView;
    this.snsFriendListFormItemStatusOfflineFlagView = snsFriendListFormItemStatusOfflineFlagView;
    this.snsFriendListFormItemStatusOnlineFlagView = snsFriendListFormItemStatusOnlineFlagView;
    this.snsFriendListFormItemUid = snsFriendListFormItemUid;
    this.snsFriendListFormItemUidLabel = snsFriendListFormItemUidLabel;
  }

  /**
   * Returns the root passed to the constructor, so code that only knows the ViewBinding interface
   * still gets the whole item tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters from the layout
   * file are not resolved against any container.
   */
  @NonNull
  public static SnsFriendResultListItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnsFriendResultListItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout's own root rather than the
    // parent, while a non-null parent still supplies layout parameters; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.sns_friend_result_list_item2, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnsFriendResultListItem2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be reported by name.
    int id;
    // Each lookup sets id first and breaks out of this block on the first null, so the code after
    // the block runs only when a view is missing and id names that view; the order here decides
    // which id is reported when several are absent.
    missingId: {
      id = R.id.common_mall_main_layout_entrance_gridview_item_detail;
      ImageView detailImage = ViewBindings.findChildViewById(rootView, id);
      if (detailImage == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.main_alarms_list_item_iconfl;
      FrameLayout mainAlarmsListItemIconfl = ViewBindings.findChildViewById(rootView, id);
      if (mainAlarmsListItemIconfl == null) {
        break missingId;
      }

      // Example: if the nickname text view is missing but the three lookups before it succeed, id
      // ends as R.id.sns_friend_list_form_item_nickname and that is the name reported.
      id = R.id.sns_friend_list_form_item_nickname;
      TextView snsFriendListFormItemNickname = ViewBindings.findChildViewById(rootView, id);
      if (snsFriendListFormItemNickname == null) {
        break missingId;
      }

      id = R.id.sns_friend_list_form_item_nickname_imageView;
      ImageView snsFriendListFormItemNicknameImageView = ViewBindings.findChildViewById(rootView, id);
      if (snsFriendListFormItemNicknameImageView == null) {
        break missingId;
      }

      id = R.id.sns_friend_list_form_item_sexManFlagView;
      TextView snsFriendListFormItemSexManFlagView = ViewBindings.findChildViewById(rootView, id);
      if (snsFriendListFormItemSexManFlagView == null) {
        break missingId;
      }

      id = R.id.sns_friend_list_form_item_sexWomanFlagView;
      TextView snsFriendListFormItemSexWomanFlagView = ViewBindings.findChildViewById(rootView, id);
      if (snsFriendListFormItemSexWomanFlagView == null) {
        break missingId;
      }

      id = R.id.sns_friend_list_form_item_statusOfflineFlagView;
      TextView snsFriendListFormItemStatusOfflineFlagView = ViewBindings.findChildViewById(rootView, id);
      if (snsFriendListFormItemStatusOfflineFlagView == null) {
        break missingId;
      }

      id = R.id.sns_friend_list_form_item_statusOnlineFlagView;
      TextView snsFriendListFormItemStatusOnlineFlagView = ViewBindings.findChildViewById(rootView, id);
      if (snsFriendListFormItemStatusOnlineFlagView == null) {
        break missingId;
      }

      id = R.id.sns_friend_list_form_item_uid;
      TextView snsFriendListFormItemUid = ViewBindings.findChildViewById(rootView, id);
      if (snsFriendListFormItemUid == null) {
        break missingId;
      }

      id = R.id.sns_friend_list_form_item_uidLabel;
      TextView snsFriendListFormItemUidLabel = ViewBindings.findChildViewById(rootView, id);
      if (snsFriendListFormItemUidLabel == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new SnsFriendResultListItem2Binding((LinearLayout) rootView, detailImage,
          linearLayout2, mainAlarmsListItemIconfl, snsFriendListFormItemNickname,
          snsFriendListFormItemNicknameImageView, snsFriendListFormItemSexManFlagView,
          snsFriendListFormItemSexWomanFlagView, snsFriendListFormItemStatusOfflineFlagView,
          snsFriendListFormItemStatusOnlineFlagView, snsFriendListFormItemUid,
          snsFriendListFormItemUidLabel);
    }
    // getResourceName gives the full package:type/entry form, e.g.
    // com.renvovan.rainbowchat:id/linearLayout2 when the linearLayout2 lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
