/*
 * Binds one cell of the pvoice grid: a LinearLayout root with twelve child views reached by id.
 * These include a progress bar, a play-status image, a duration text, a delete view inside its own
 * layout, and a clickable FrameLayout. inflate builds main_more_profile_pvoice_gridview_item and
 * passes the root to bind. bind resolves all twelve children in order and either returns a binding
 * in which none is null or throws a NullPointerException naming the first missing id. bind can
 * also be called on a cell view that was already inflated.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class MainMoreProfilePvoiceGridviewItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentMainLayout;

  @NonNull
  public final ImageView deleteView;

  /**
   * Bound as a LinearLayout from the deleteView_RL id, so the view with that id must be a
   * LinearLayout or a subclass of one, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout deleteViewLayout;

  @NonNull
  public final TextView downloadCountView;

  @NonNull
  public final ProgressBar downloadProgressBar;

  /**
   * Resolved from R.id.main_more_profile_pvoice_gridview_item_duationView, whose name differs from
   * this field's, so searching the layout for the field name will not find the id.
   */
  @NonNull
  public final TextView durationView;

  @NonNull
  public final TextView fileSizeHumanView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView playStatusView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final FrameLayout voiceClickableLayout;

  /**
   * Typed ImageView and bound from the R.id.textView1 id, as in the photo grid item. The list
   * screen uses the same id for a TextView, which works because each lookup searches only below
   * its own root.
   */
  @NonNull
  public final ImageView textView1;

  public MainMoreProfilePvoiceGridviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentMainLayout, @NonNull ImageView deleteView,
      @NonNull LinearLayout deleteViewLayout, @NonNull TextView downloadCountView,
      @NonNull ProgressBar downloadProgressBar, @NonNull TextView durationView,
      @NonNull TextView fileSizeHumanView, @NonNull ImageView imageView,
      @NonNull ImageView playStatusView, @NonNull TextView textView,
      @NonNull FrameLayout voiceClickableLayout, @NonNull ImageView textView1) {
    this.rootView = rootView;
    this.contentMainLayout = contentMainLayout;
    this.deleteView = deleteView;
    this.deleteViewLayout = deleteViewLayout;
    this.downloadCountView = downloadCountView;
    this.downloadProgressBar = downloadProgressBar;
    this.durationView = durationView;
    this.fileSizeHumanView = fileSizeHumanView;
    this.imageView = imageView;
    this.playStatusView = playStatusView;
    this.textView = textView;
    this.voiceClickableLayout = voiceClickableLayout;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMoreProfilePvoiceGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMoreProfilePvoiceGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent only supplies layout params, and addView below
    // attaches the cell when attachToParent is true.
    View root = inflater.inflate(R.layout.main_more_profile_pvoice_gridview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMoreProfilePvoiceGridviewItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Twelve lookups run in field order, each storing its id before searching and breaking out of
    // this labelled block on null. For example, if durationView and textView were both absent, the
    // break happens at the sixth lookup, so id holds the duationView id when the block exits and
    // the later lookups never run.
    missingId: {
      id = R.id.main_more_profile_pvoice_gridview_item_contentMainLL;
      FrameLayout contentMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentMainLayout == null) {
        break missingId;
      }

      id = R.id.main_more_profile_pvoice_gridview_item_deleteView;
      ImageView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.main_more_profile_pvoice_gridview_item_deleteView_RL;
      LinearLayout deleteViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteViewLayout == null) {
        break missingId;
      }

      id = R.id.main_more_profile_pvoice_gridview_item_downloadCountView;
      TextView downloadCountView = ViewBindings.findChildViewById(rootView, id);
      if (downloadCountView == null) {
        break missingId;
      }

      id = R.id.main_more_profile_pvoice_gridview_item_downloadProgress_for_voice;
      ProgressBar downloadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressBar == null) {
        break missingId;
      }

      id = R.id.main_more_profile_pvoice_gridview_item_duationView;
      TextView durationView = ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      id = R.id.main_more_profile_pvoice_gridview_item_fileSizeHumanView;
      TextView fileSizeHumanView = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeHumanView == null) {
        break missingId;
      }

      id = R.id.main_more_profile_pvoice_gridview_item_imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.main_more_profile_pvoice_gridview_item_playStatus_for_voice;
      ImageView playStatusView = ViewBindings.findChildViewById(rootView, id);
      if (playStatusView == null) {
        break missingId;
      }

      id = R.id.main_more_profile_pvoice_gridview_item_textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.main_more_profile_pvoice_gridview_item_voiceClickableMainFL;
      FrameLayout voiceClickableLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceClickableLayout == null) {
        break missingId;
      }

      id = R.id.textView1;
      ImageView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new MainMoreProfilePvoiceGridviewItemBinding((LinearLayout) rootView, contentMainLayout,
          deleteView, deleteViewLayout, downloadCountView, downloadProgressBar, durationView,
          fileSizeHumanView, imageView, playStatusView, textView, voiceClickableLayout, textView1);
    }
    // getResourceName gives the package-qualified name for the id, so the exception message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
