/*
 * Holds typed references to the views of the voice recording popup layout under a FrameLayout
 * root: a cancel button, recording and send layouts, a duration text, a light-effect image, a
 * volume image and a text view. Both inflate overloads end in bind. bind resolves the seven
 * children in a fixed order and either returns a filled binding or throws naming the first id it
 * could not find. getRoot returns the FrameLayout that callers show.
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

public final class MainMoreProfilePvoiceRecordingPopupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout recordingLayout;

  @NonNull
  public final LinearLayout sendLayout;

  @NonNull
  public final TextView durationView;

  @NonNull
  public final ImageView lightEffectView;

  @NonNull
  public final ImageView volumeView;

  @NonNull
  public final TextView textView;

  /**
   * Keeps the given views as they are; nothing here checks that they come from the same layout,
   * which only bind ensures.
   */
  public MainMoreProfilePvoiceRecordingPopupBinding(@NonNull FrameLayout rootView,
      @NonNull Button cancelButton, @NonNull LinearLayout recordingLayout,
      @NonNull LinearLayout sendLayout, @NonNull TextView durationView,
      @NonNull ImageView lightEffectView, @NonNull ImageView volumeView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.recordingLayout = recordingLayout;
    this.sendLayout = sendLayout;
    this.durationView = durationView;
    this.lightEffectView = lightEffectView;
    this.volumeView = volumeView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMoreProfilePvoiceRecordingPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the popup root is inflated without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMoreProfilePvoiceRecordingPopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching still lets the inflater size the root's layout params for
    // that container. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.main_more_profile_pvoice_recording_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMoreProfilePvoiceRecordingPopupBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // The labeled block sends every failed lookup to one error path. id always holds the last id
    // tried, so if the first six views are present and textView1 is absent, the exception names
    // textView1.
    missingId: {
      id = R.id.main_more_profile_pvoice_recording_popup_btnCalcel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.main_more_profile_pvoice_recording_popup_llRecording;
      LinearLayout recordingLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordingLayout == null) {
        break missingId;
      }

      id = R.id.main_more_profile_pvoice_recording_popup_llSend;
      LinearLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.main_more_profile_pvoice_recording_popup_viewDuration;
      TextView durationView = ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      id = R.id.main_more_profile_pvoice_recording_popup_viewLightEfect;
      ImageView lightEffectView = ViewBindings.findChildViewById(rootView, id);
      if (lightEffectView == null) {
        break missingId;
      }

      id = R.id.main_more_profile_pvoice_recording_popup_viewVolumn;
      ImageView volumeView = ViewBindings.findChildViewById(rootView, id);
      if (volumeView == null) {
        break missingId;
      }

      // The grid list layout uses the same textView1 id name, but the search starts from this
      // rootView, so only a view inside this popup can match.
      id = R.id.textView1;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root that is not a FrameLayout throws
      // ClassCastException here, after all the lookups have passed.
      return new MainMoreProfilePvoiceRecordingPopupBinding((FrameLayout) rootView, cancelButton,
          recordingLayout, sendLayout, durationView, lightEffectView, volumeView, textView);
    }
    // getResourceName expands the id that caused the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
