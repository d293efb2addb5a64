/*
 * Binds the voice recording popup layout. It holds a FrameLayout root, a cancel button, the
 * llRecording and llSend sections, a duration TextView, the viewLightEfect and viewVolumn images,
 * and textView1. inflate builds the tree, and bind resolves the seven children by id in order.
 * bind throws NullPointerException with the first absent id's resource name; otherwise it passes
 * every view to the constructor. The class only holds references and sets no visibility or content
 * itself.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class ChattingListViewVoiceRecordingPopupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Resolved in bind from the id spelled chatting_list_view_record_frame_btnCalcel. Renaming
   * either the field or that id means updating the pair together in bind.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final LinearLayout llRecording;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final TextView viewDuration;

  @NonNull
  public final ImageView viewLightEfect;

  @NonNull
  public final ImageView viewVolumn;

  @NonNull
  public final TextView textView1;

  /**
   * Parameters are stored in fields whose names drop the chattingListViewRecordFrame prefix.
   * textView1 keeps its name because its id has no such prefix.
   */
  public ChattingListViewVoiceRecordingPopupBinding(@NonNull FrameLayout rootView,
      @NonNull Button chattingListViewRecordFrameBtnCalcel,
      @NonNull LinearLayout chattingListViewRecordFrameLlRecording,
      @NonNull LinearLayout chattingListViewRecordFrameLlSend,
      @NonNull TextView chattingListViewRecordFrameViewDuration,
      @NonNull ImageView chattingListViewRecordFrameViewLightEfect,
      @NonNull ImageView chattingListViewRecordFrameViewVolumn, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.btnCancel = chattingListViewRecordFrameBtnCalcel;
    this.llRecording = chattingListViewRecordFrameLlRecording;
    this.llSend = chattingListViewRecordFrameLlSend;
    this.viewDuration = chattingListViewRecordFrameViewDuration;
    this.viewLightEfect = chattingListViewRecordFrameViewLightEfect;
    this.viewVolumn = chattingListViewRecordFrameViewVolumn;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingListViewVoiceRecordingPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container. The caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingListViewVoiceRecordingPopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; the parent only supplies layout params. A true attachToParent with
    // a null parent throws at addView below.
    View root = inflater.inflate(R.layout.chatting_list_view_voice_recording_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingListViewVoiceRecordingPopupBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // If this first lookup fails, control breaks with id =
      // R.id.chatting_list_view_record_frame_btnCalcel, and none of the other six lookups run.
      id = R.id.chatting_list_view_record_frame_btnCalcel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.chatting_list_view_record_frame_llRecording;
      LinearLayout llRecording = ViewBindings.findChildViewById(rootView, id);
      if (llRecording == null) {
        break missingId;
      }

      id = R.id.chatting_list_view_record_frame_llSend;
      LinearLayout llSend = ViewBindings.findChildViewById(rootView, id);
      if (llSend == null) {
        break missingId;
      }

      id = R.id.chatting_list_view_record_frame_viewDuration;
      TextView viewDuration = ViewBindings.findChildViewById(rootView, id);
      if (viewDuration == null) {
        break missingId;
      }

      id = R.id.chatting_list_view_record_frame_viewLightEfect;
      ImageView viewLightEfect = ViewBindings.findChildViewById(rootView, id);
      if (viewLightEfect == null) {
        break missingId;
      }

      id = R.id.chatting_list_view_record_frame_viewVolumn;
      ImageView viewVolumn = ViewBindings.findChildViewById(rootView, id);
      if (viewVolumn == null) {
        break missingId;
      }

      // Looked up by the plain textView1 id rather than one with the record_frame prefix.
      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root. It runs only after all seven children were found, so a
      // wrong root type shows up as ClassCastException, not as a missing id.
      return new ChattingListViewVoiceRecordingPopupBinding((FrameLayout) rootView, btnCancel,
          llRecording, llSend, viewDuration, viewLightEfect, viewVolumn, textView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
