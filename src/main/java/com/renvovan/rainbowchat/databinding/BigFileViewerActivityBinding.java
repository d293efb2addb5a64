/*
 * Binds the big-file viewer layout to typed final fields: a ProgressBar, an ImageView, three
 * TextViews, a Button and a CustomeTitleBar under a LinearLayout root. Callers either inflate the
 * layout here or pass an existing tree to bind, and both paths end in bind. bind resolves the
 * seven children in a fixed order and stops at the first one that is absent. Because every field
 * is final, a binding keeps pointing at the tree it was built from.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsatec.android.widget.CustomeTitleBar;
import com.renvovan.rainbowchat.R;

public final class BigFileViewerActivityBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar bigFileViewerActivityDownloadbar;

  @NonNull
  public final ImageView bigFileViewerActivityFileiconView;

  @NonNull
  public final TextView bigFileViewerActivityFilenameView;

  @NonNull
  public final TextView bigFileViewerActivityFilesizeView;

  @NonNull
  public final TextView bigFileViewerActivityHintView;

  @NonNull
  public final Button bigFileViewerActivityOprBtn;

  @NonNull
  public final CustomeTitleBar bigFileViewerActivityTitleBar;

  public BigFileViewerActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar bigFileViewerActivityDownloadbar,
      @NonNull ImageView bigFileViewerActivityFileiconView,
      @NonNull TextView bigFileViewerActivityFilenameView,
      @NonNull TextView bigFileViewerActivityFilesizeView,
      @NonNull TextView bigFileViewerActivityHintView, @NonNull Button bigFileViewerActivityOprBtn,
      @NonNull CustomeTitleBar bigFileViewerActivityTitleBar) {
    this.rootView = rootView;
    this.bigFileViewerActivityDownloadbar = bigFileViewerActivityDownloadbar;
    this.bigFileViewerActivityFileiconView = bigFileViewerActivityFileiconView;
    this.bigFileViewerActivityFilenameView = bigFileViewerActivityFilenameView;
    this.bigFileViewerActivityFilesizeView = bigFileViewerActivityFilesizeView;
    this.bigFileViewerActivityHintView = bigFileViewerActivityHintView;
    this.bigFileViewerActivityOprBtn = bigFileViewerActivityOprBtn;
    this.bigFileViewerActivityTitleBar = bigFileViewerActivityTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no parent-derived layout params and is not attached; the
   * caller must add it.
   */
  @NonNull
  public static BigFileViewerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigFileViewerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the view gets layout params from parent but
    // is added only by the addView call below.
    View root = inflater.inflate(R.layout.big_file_viewer_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every ID is looked up beneath rootView, so bind also works on a tree inflated elsewhere, as
   * long as it holds all seven IDs and its root is a LinearLayout.
   */
  @NonNull
  public static BigFileViewerActivityBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its ID for the error message.
    int id;
    // Lookups run in field order: download bar, file icon, file name, file size, hint, button,
    // title bar. Once one returns null, the rest are not tried.
    missingId: {
      id = R.id.big_file_viewer_activity_downloadbar;
      ProgressBar bigFileViewerActivityDownloadbar = ViewBindings.findChildViewById(rootView, id);
      if (bigFileViewerActivityDownloadbar == null) {
        break missingId;
      }

      id = R.id.big_file_viewer_activity_fileiconView;
      ImageView bigFileViewerActivityFileiconView = ViewBindings.findChildViewById(rootView, id);
      if (bigFileViewerActivityFileiconView == null) {
        break missingId;
      }

      id = R.id.big_file_viewer_activity_filenameView;
      TextView bigFileViewerActivityFilenameView = ViewBindings.findChildViewById(rootView, id);
      if (bigFileViewerActivityFilenameView == null) {
        break missingId;
      }

      id = R.id.big_file_viewer_activity_filesizeView;
      TextView bigFileViewerActivityFilesizeView = ViewBindings.findChildViewById(rootView, id);
      if (bigFileViewerActivityFilesizeView == null) {
        break missingId;
      }

      id = R.id.big_file_viewer_activity_hintView;
      TextView bigFileViewerActivityHintView = ViewBindings.findChildViewById(rootView, id);
      if (bigFileViewerActivityHintView == null) {
        break missingId;
      }

      id = R.id.big_file_viewer_activity_oprBtn;
      Button bigFileViewerActivityOprBtn = ViewBindings.findChildViewById(rootView, id);
      if (bigFileViewerActivityOprBtn == null) {
        break missingId;
      }

      id = R.id.big_file_viewer_activity_titleBar;
      CustomeTitleBar bigFileViewerActivityTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (bigFileViewerActivityTitleBar == null) {
        break missingId;
      }

      // Reaching this line means all seven lookups found views; the cast throws ClassCastException
      // if the root has another type.
      return new BigFileViewerActivityBinding((LinearLayout) rootView,
          bigFileViewerActivityDownloadbar, bigFileViewerActivityFileiconView,
          bigFileViewerActivityFilenameView, bigFileViewerActivityFilesizeView,
          bigFileViewerActivityHintView, bigFileViewerActivityOprBtn,
          bigFileViewerActivityTitleBar);
    }
    // Example: with the hint view missing, the first four lookups succeed and id is left at
    // R.id.big_file_viewer_activity_hintView. The message names that ID even if the button and
    // title bar are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate never receive a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
