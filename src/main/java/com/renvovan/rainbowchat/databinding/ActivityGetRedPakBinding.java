/*
 * Binds the activity_get_red_pak layout to typed references: its root LinearLayout and twelve
 * child views, found by id. Both inflate methods build the view tree and then pass its root to
 * bind, and callers that already hold an inflated view can call bind directly. bind looks up each
 * child in a fixed order and calls the constructor only once all of them are found. If one is
 * missing, bind throws, naming the first id that failed. All fields are final and set once, so an
 * instance keeps the same views for its whole life.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class ActivityGetRedPakBinding implements ViewBinding {
  /**
   * The root of the inflated layout itself, returned by getRoot; bind casts it to LinearLayout
   * rather than looking it up by id.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView openRedPak;

  /**
   * Found under R.id.ll_opened_red_pak_bg, while redPakBg below comes from R.id.ll_red_pak_bg.
   */
  @NonNull
  public final LinearLayout openedRedPakBg;

  @NonNull
  public final LinearLayout redPakBg;

  @NonNull
  public final TextView lookRedPakDetail;

  @NonNull
  public final TextView redPakDesc;

  @NonNull
  public final TextView redPakDesc2;

  @NonNull
  public final TextView redPakMoney;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView whoRedPak;

  @NonNull
  public final TextView whoRedPak2;

  public ActivityGetRedPakBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView close, @NonNull ImageView openRedPak,
      @NonNull LinearLayout openedRedPakBg, @NonNull LinearLayout redPakBg,
      @NonNull TextView lookRedPakDetail, @NonNull TextView redPakDesc,
      @NonNull TextView redPakDesc2, @NonNull TextView redPakMoney, @NonNull TextView unit,
      @NonNull TextView whoRedPak, @NonNull TextView whoRedPak2) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.close = close;
    this.openRedPak = openRedPak;
    this.openedRedPakBg = openedRedPakBg;
    this.redPakBg = redPakBg;
    this.lookRedPakDetail = lookRedPakDetail;
    this.redPakDesc = redPakDesc;
    this.redPakDesc2 = redPakDesc2;
    this.redPakMoney = redPakMoney;
    this.unit = unit;
    this.whoRedPak = whoRedPak;
    this.whoRedPak2 = whoRedPak2;
  }

  /**
   * Returns the same view that bind received as its argument.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityGetRedPakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching because the inflater would otherwise return the
   * parent instead of the layout root, and bind needs the root. When attachToParent is true, the
   * root is added afterwards with addView, so parent must then be non-null. A non-null parent with
   * false still lets the inflater build layout params for the root.
   */
  @NonNull
  public static ActivityGetRedPakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_get_red_pak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the id of the most recent lookup, so after a break it still names the view
   * that was not found.
   */
  @NonNull
  public static ActivityGetRedPakBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_open_red_pak;
      ImageView openRedPak = ViewBindings.findChildViewById(rootView, id);
      if (openRedPak == null) {
        break missingId;
      }

      id = R.id.ll_opened_red_pak_bg;
      LinearLayout openedRedPakBg = ViewBindings.findChildViewById(rootView, id);
      if (openedRedPakBg == null) {
        break missingId;
      }

      id = R.id.ll_red_pak_bg;
      LinearLayout redPakBg = ViewBindings.findChildViewById(rootView, id);
      if (redPakBg == null) {
        break missingId;
      }

      id = R.id.tv_look_red_pak_detail;
      TextView lookRedPakDetail = ViewBindings.findChildViewById(rootView, id);
      if (lookRedPakDetail == null) {
        break missingId;
      }

      id = R.id.tv_red_pak_desc;
      TextView redPakDesc = ViewBindings.findChildViewById(rootView, id);
      if (redPakDesc == null) {
        break missingId;
      }

      id = R.id.tv_red_pak_desc2;
      TextView redPakDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (redPakDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_red_pak_money;
      TextView redPakMoney = ViewBindings.findChildViewById(rootView, id);
      if (redPakMoney == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.tv_who_red_pak;
      TextView whoRedPak = ViewBindings.findChildViewById(rootView, id);
      if (whoRedPak == null) {
        break missingId;
      }

      id = R.id.tv_who_red_pak2;
      TextView whoRedPak2 = ViewBindings.findChildViewById(rootView, id);
      if (whoRedPak2 == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view error.
      return new ActivityGetRedPakBinding((LinearLayout) rootView, avatar, close, openRedPak,
          openedRedPakBg, redPakBg, lookRedPakDetail, redPakDesc, redPakDesc2, redPakMoney, unit,
          whoRedPak, whoRedPak2);
    }
    // Example: if iv_avatar, iv_close and iv_open_red_pak resolve but ll_opened_red_pak_bg does
    // not, id still equals that id, and getResourceName yields its full name in package:id/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
