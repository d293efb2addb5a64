/*
 * Binds the activity_send_multi_img layout to its root LinearLayout, a send Button, a close
 * ImageView, an image container LinearLayout and an InputEditText. The inflate methods create the
 * view tree and pass its root to bind. bind looks up the children by id and builds the instance
 * only if all are found, otherwise throwing with the missing id's name. layoutRoot is not looked
 * up; it is the root view itself, so it and rootView refer to the same object.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.InputEditText;
import com.renvovan.rainbowchat.R;

public final class ActivitySendMultiImgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under R.id.chatting_list_view_sendBtn.
   */
  @NonNull
  public final Button sendBtn;

  /**
   * Found under R.id.iv_close2.
   */
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout imgContent;

  /**
   * The same object as rootView, set in bind by casting the root rather than by id.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final InputEditText msgEdit;

  public ActivitySendMultiImgBinding(@NonNull LinearLayout rootView, @NonNull Button sendBtn,
      @NonNull ImageView closeImage, @NonNull LinearLayout imgContent,
      @NonNull LinearLayout layoutRoot, @NonNull InputEditText msgEdit) {
    this.rootView = rootView;
    this.sendBtn = sendBtn;
    this.closeImage = closeImage;
    this.imgContent = imgContent;
    this.layoutRoot = layoutRoot;
    this.msgEdit = msgEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendMultiImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so bind gets the layout root. With attachToParent true, the root is
   * added to parent afterwards, and parent must then be non-null.
   */
  @NonNull
  public static ActivitySendMultiImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_send_multi_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendMultiImgBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.chatting_list_view_sendBtn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.iv_close2;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.ll_img_content;
      LinearLayout imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      // The root is cast between the lookups, so a root that is not a LinearLayout throws
      // ClassCastException here, before msg_edit is checked.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.msg_edit;
      InputEditText msgEdit = ViewBindings.findChildViewById(rootView, id);
      if (msgEdit == null) {
        break missingId;
      }

      // Casting the root again cannot fail at this point, because the cast for layoutRoot already
      // succeeded.
      return new ActivitySendMultiImgBinding((LinearLayout) rootView, sendBtn, closeImage,
          imgContent, layoutRoot, msgEdit);
    }
    // Example: if msg_edit is the only missing view, id equals msg_edit when the block exits, and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
