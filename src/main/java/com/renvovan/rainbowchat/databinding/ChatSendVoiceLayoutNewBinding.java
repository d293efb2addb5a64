/*
 * Binds chat_send_voice_layout_new, a FrameLayout root with a LinearLayout and a VoiceWaveView
 * found by ID. Both inflate overloads end in bind, so a binding exists only when both children are
 * present.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.widgt.VoiceWaveView;

public final class ChatSendVoiceLayoutNewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout llBt;

  @NonNull
  public final VoiceWaveView voiceWaveView0;

  public ChatSendVoiceLayoutNewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llBt, @NonNull VoiceWaveView voiceWaveView0) {
    this.rootView = rootView;
    this.llBt = llBt;
    this.voiceWaveView0 = voiceWaveView0;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSendVoiceLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSendVoiceLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the view is added only by addView below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.chat_send_voice_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSendVoiceLayoutNewBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its ID for the error message.
    int id;
    // llBt is checked first, so if both children are missing the error names ll_bt.
    missingId: {
      id = R.id.ll_bt;
      LinearLayout llBt = ViewBindings.findChildViewById(rootView, id);
      if (llBt == null) {
        break missingId;
      }

      id = R.id.voiceWaveView0;
      VoiceWaveView voiceWaveView0 = ViewBindings.findChildViewById(rootView, id);
      if (voiceWaveView0 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout.
      return new ChatSendVoiceLayoutNewBinding((FrameLayout) rootView, llBt, voiceWaveView0);
    }
    // getResourceName turns the int ID into its full name in package:type/entry form, for example
    // ending in id/voiceWaveView0.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
