/*
 * Typed holder for the video player layout's views: a RelativeLayout root with a seek bar, time
 * and clarity labels, a loading spinner, retry and start controls, a surface container and a
 * thumbnail. Both inflate overloads build the tree from R.layout.layout_video_player and pass its
 * root to bind. bind resolves each required child by id and then builds the binding. If any lookup
 * fails, bind throws instead of returning a partly filled object. The fields are final and are set
 * once, so a binding keeps pointing at the views found when bind ran.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonor.sport.R;

/**
 * When bind returns normally, every field holds a view found in the tree. The public constructor
 * only assigns and checks nothing, so code that calls it directly must keep that guarantee itself.
 */
public final class LayoutVideoPlayerBinding implements ViewBinding {
  /**
   * This is the object bind received, cast to RelativeLayout after all child lookups succeed. A
   * tree with any other root type passes the lookups and then fails the cast with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SeekBar bottomSeekProgress;

  @NonNull
  public final TextView clarity;

  @NonNull
  public final TextView current;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView replayText;

  @NonNull
  public final TextView retryButton;

  @NonNull
  public final LinearLayout retryLayout;

  @NonNull
  public final ImageView startButton;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final RelativeLayout surfaceControlUi;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView total;

  /**
   * The arguments are stored in the same order as the fields. Views of the same type, such as the
   * six TextViews, are told apart only by their position, so swapping two of them compiles but
   * binds the wrong widgets.
   */
  public LayoutVideoPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull SeekBar bottomSeekProgress, @NonNull TextView clarity, @NonNull TextView current,
      @NonNull LinearLayout layoutBottom, @NonNull ProgressBar loading,
      @NonNull TextView replayText, @NonNull TextView retryButton,
      @NonNull LinearLayout retryLayout, @NonNull ImageView startButton,
      @NonNull LinearLayout startLayout, @NonNull FrameLayout surfaceContainer,
      @NonNull RelativeLayout surfaceControlUi, @NonNull ImageView thumb,
      @NonNull TextView total) {
    this.rootView = rootView;
    this.bottomSeekProgress = bottomSeekProgress;
    this.clarity = clarity;
    this.current = current;
    this.layoutBottom = layoutBottom;
    this.loading = loading;
    this.replayText = replayText;
    this.retryButton = retryButton;
    this.retryLayout = retryLayout;
    this.startButton = startButton;
    this.startLayout = startLayout;
    this.surfaceContainer = surfaceContainer;
    this.surfaceControlUi = surfaceControlUi;
    this.thumb = thumb;
    this.total = total;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root instance passed to bind, not a lookup, so it is the view to add to a
    // window or container.
    return rootView;
  }

  @NonNull
  public static LayoutVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the inflater has no container from which to build layout parameters,
    // and the layout_ attributes on the XML root are not applied until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. This makes the inflater return the layout root itself rather
    // than the parent, while a non-null parent still supplies matching layout parameters.
    View root = inflater.inflate(R.layout.layout_video_player, parent, false);
    // Precondition: attachToParent may be true only with a non-null parent, because the view is
    // added with a direct addView call on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, and a miss breaks out of the labeled block to the
    // error path below. Reaching the return inside the block means all fourteen children were
    // found.
    missingId: {
      id = R.id.bottom_seek_progress;
      // Lookups run in a fixed order. When several ids are absent, the exception names the first
      // missing one in this sequence, for example bottom_seek_progress before clarity.
      SeekBar bottomSeekProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeekProgress == null) {
        break missingId;
      }

      id = R.id.clarity;
      TextView clarity = ViewBindings.findChildViewById(rootView, id);
      if (clarity == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.replay_text;
      TextView replayText = ViewBindings.findChildViewById(rootView, id);
      if (replayText == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      TextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.retry_layout;
      LinearLayout retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.start_layout;
      LinearLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.surfaceControlUi;
      RelativeLayout surfaceControlUi = ViewBindings.findChildViewById(rootView, id);
      if (surfaceControlUi == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      return new LayoutVideoPlayerBinding((RelativeLayout) rootView, bottomSeekProgress, clarity,
          current, layoutBottom, loading, replayText, retryButton, retryLayout, startButton,
          startLayout, surfaceContainer, surfaceControlUi, thumb, total);
    }
    // id still holds the failed lookup, so the message names that view, for example "Missing
    // required view with ID: com.norvonor.sport:id/clarity".
    String missingId = rootView.getResources().getResourceName(id);
    // The message reports a missing view through NullPointerException, which is thrown at bind
    // time rather than later on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
