/*
 * Inflates the game_webview_title layout or binds an existing view of it, and looks up five child
 * views by id. The root view must itself be an ExpandableLayout, and it fills both the root and
 * the expandableLayout fields. A missing child makes bind throw a NullPointerException that
 * carries the resource name of the first missing id.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;
import com.mt.jxf.ui.utils.expandablelayout.ExpandableLayout;

public final class GameWebviewTitleBinding implements ViewBinding {
  @NonNull
  public final ExpandableLayout root;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton fullScreenButton;

  @NonNull
  public final ImageButton refreshButton;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageButton transferButton;

  public GameWebviewTitleBinding(@NonNull ExpandableLayout root,
      @NonNull ImageButton backButton, @NonNull ImageButton fullScreenButton,
      @NonNull ImageButton refreshButton, @NonNull ExpandableLayout expandableLayout,
      @NonNull TextView titleText, @NonNull ImageButton transferButton) {
    this.root = root;
    this.backButton = backButton;
    this.fullScreenButton = fullScreenButton;
    this.refreshButton = refreshButton;
    this.expandableLayout = expandableLayout;
    this.titleText = titleText;
    this.transferButton = transferButton;
  }

  @Override
  @NonNull
  public ExpandableLayout getRoot() {
    return root;
  }

  @NonNull
  public static GameWebviewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameWebviewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, then added by hand when attachToParent is
    // set. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.game_webview_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameWebviewTitleBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.game_webview_back_ib;
      // Lookups run in a fixed order, and the first null breaks out of the labelled block.
      ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.game_webview_full_screen_ib;
      ImageButton fullScreenButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (fullScreenButton == null) {
        break missingId;
      }

      id = R.id.game_webview_refresh_ib;
      ImageButton refreshButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      // No id lookup is needed here. If the root is not an ExpandableLayout, this cast throws a
      // ClassCastException rather than the missing-view error.
      ExpandableLayout expandableLayout = (ExpandableLayout) rootView;

      id = R.id.game_webview_title_tv;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.game_webview_transfer_ib;
      ImageButton transferButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (transferButton == null) {
        break missingId;
      }

      // The same root object is passed for both root and expandableLayout.
      return new GameWebviewTitleBinding(expandableLayout, backButton, fullScreenButton,
          refreshButton, expandableLayout, titleText, transferButton);
    }
    // Reached only after a break, when id still holds the id that failed, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
