/*
 * Binds the views of the item_look_video_play layout, rooted at a FrameLayout, to typed final
 * fields so callers need no findViewById lookups of their own. Either inflate overload creates the
 * view tree and hands it to bind, which looks up ten descendants by id, casts each to its widget
 * type and passes them all to the constructor. bind can also be called directly on a tree inflated
 * elsewhere. Lookup stops at the first absent id and throws a NullPointerException naming that
 * id's resource, so a returned binding has every field set.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class ItemLookVideoPlayBinding implements ViewBinding {
  /**
   * Top of the inflated layout; bind casts the view it is given to FrameLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Each view field below holds the descendant whose id is the field name with the prefix
   * common_short_video_player_ac_ added, e.g. continuePlayImageView comes from
   * R.id.common_short_video_player_ac_continuePlayImageView.
   */
  @NonNull
  public final ImageView continuePlayImageView;

  @NonNull
  public final TextView currentPlayTimeView;

  @NonNull
  public final LinearLayout noVideoLL;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SeekBar progressView;

  @NonNull
  public final TextView videoDurationView;

  @NonNull
  public final SurfaceView videoView;

  @NonNull
  public final ImageView viewHintIco;

  @NonNull
  public final TextView viewHintText;

  @NonNull
  public final FrameLayout viewVideoFL;

  /**
   * Stores the given views as they are; the parameter names keep the full id prefix while the
   * fields drop it. Reaching this through bind ensures that none of the arguments is null.
   */
  public ItemLookVideoPlayBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView commonShortVideoPlayerAcContinuePlayImageView,
      @NonNull TextView commonShortVideoPlayerAcCurrentPlayTimeView,
      @NonNull LinearLayout commonShortVideoPlayerAcNoVideoLL,
      @NonNull ProgressBar commonShortVideoPlayerAcProgressBar,
      @NonNull SeekBar commonShortVideoPlayerAcProgressView,
      @NonNull TextView commonShortVideoPlayerAcVideoDurationView,
      @NonNull SurfaceView commonShortVideoPlayerAcVideoView,
      @NonNull ImageView commonShortVideoPlayerAcViewHintIco,
      @NonNull TextView commonShortVideoPlayerAcViewHintText,
      @NonNull FrameLayout commonShortVideoPlayerAcViewVideoFL) {
    this.rootView = rootView;
    this.continuePlayImageView = commonShortVideoPlayerAcContinuePlayImageView;
    this.currentPlayTimeView = commonShortVideoPlayerAcCurrentPlayTimeView;
    this.noVideoLL = commonShortVideoPlayerAcNoVideoLL;
    this.progressBar = commonShortVideoPlayerAcProgressBar;
    this.progressView = commonShortVideoPlayerAcProgressView;
    this.videoDurationView = commonShortVideoPlayerAcVideoDurationView;
    this.videoView = commonShortVideoPlayerAcVideoView;
    this.viewHintIco = commonShortVideoPlayerAcViewHintIco;
    this.viewHintText = commonShortVideoPlayerAcViewHintText;
    this.viewVideoFL = commonShortVideoPlayerAcViewVideoFL;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLookVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_ attributes into layout params,
    // so the root gets none until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLookVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and attaches by hand below: a non-null parent still lets the inflater
    // build layout params for the root, and the returned view stays the layout's own root rather
    // than parent.
    View root = inflater.inflate(R.layout.item_look_video_play, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLookVideoPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Ids are checked in this fixed order, so when several views are absent the error names the
      // earliest in the sequence; e.g. if both progressBar and videoView are missing, progressBar
      // is reported.
      id = R.id.common_short_video_player_ac_continuePlayImageView;
      ImageView continuePlayImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (continuePlayImageView == null) {
        break missingId;
      }

      id = R.id.common_short_video_player_ac_currentPlayTimeView;
      TextView currentPlayTimeView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentPlayTimeView == null) {
        break missingId;
      }

      id = R.id.common_short_video_player_ac_noVideoLL;
      LinearLayout noVideoLL = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noVideoLL == null) {
        break missingId;
      }

      id = R.id.common_short_video_player_ac_progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.common_short_video_player_ac_progressView;
      SeekBar progressView = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.common_short_video_player_ac_videoDurationView;
      TextView videoDurationView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoDurationView == null) {
        break missingId;
      }

      id = R.id.common_short_video_player_ac_videoView;
      SurfaceView videoView = (SurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.common_short_video_player_ac_viewHintIco;
      ImageView viewHintIco = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewHintIco == null) {
        break missingId;
      }

      id = R.id.common_short_video_player_ac_viewHintText;
      TextView viewHintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewHintText == null) {
        break missingId;
      }

      id = R.id.common_short_video_player_ac_viewVideoFL;
      FrameLayout viewVideoFL = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewVideoFL == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root is cast to FrameLayout only at this
      // point, so a wrong root type shows up as ClassCastException and not as a missing-view
      // error.
      return new ItemLookVideoPlayBinding((FrameLayout) rootView, continuePlayImageView,
          currentPlayTimeView, noVideoLL, progressBar, progressView, videoDurationView, videoView,
          viewHintIco, viewHintText, viewVideoFL);
    }
    // id still holds the value assigned just before the failing lookup; getResourceName expands it
    // to the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
