/*
 * Binds chat_send_voice_layout, whose FrameLayout root holds an ImageView, a LinearLayout, two
 * TextViews, a plain View and a WaveView, to typed final fields. inflate builds the tree and calls
 * bind, which resolves all six children in declaration order. bind stops at the first absent child
 * and throws with its resource name. Otherwise it returns a binding whose getRoot yields the
 * FrameLayout.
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
import com.renvovan.rainbowchat.widgt.WaveView;

public final class ChatSendVoiceLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvLeftSlideDel;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as plain View, so widget-specific methods are not available without a cast.
   */
  @NonNull
  public final View vRedPoint;

  @NonNull
  public final WaveView wv;

  /**
   * tvLeftSlideDel and tvTime are both TextView, so swapping them in a call compiles and binds the
   * wrong views.
   */
  public ChatSendVoiceLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDel,
      @NonNull LinearLayout llTime, @NonNull TextView tvLeftSlideDel, @NonNull TextView tvTime,
      @NonNull View vRedPoint, @NonNull WaveView wv) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.llTime = llTime;
    this.tvLeftSlideDel = tvLeftSlideDel;
    this.tvTime = tvTime;
    this.vRedPoint = vRedPoint;
    this.wv = wv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSendVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSendVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the view is added only by the step below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.chat_send_voice_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSendVoiceLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its ID for the error message.
    int id;
    // For example, when only v_red_point is absent, the first four lookups succeed, id ends as
    // R.id.v_red_point, wv is never looked up, and the message names v_red_point.
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_left_slide_del;
      TextView tvLeftSlideDel = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftSlideDel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_red_point;
      View vRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (vRedPoint == null) {
        break missingId;
      }

      id = R.id.wv;
      WaveView wv = ViewBindings.findChildViewById(rootView, id);
      if (wv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, which is the type
      // getRoot returns.
      return new ChatSendVoiceLayoutBinding((FrameLayout) rootView, ivDel, llTime, tvLeftSlideDel,
          tvTime, vRedPoint, wv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
