/*
 * Typed holder for the player's overlay controls: a ConstraintLayout root with a top bar
 * containing back and title views, a landscape title row, a bottom bar with a zoom toggle, a list
 * button and a line-switch label. inflate creates the tree from
 * R.layout.layout_video_player_functions and hands it to bind. bind checks ten child ids in a
 * fixed order and builds the binding only when all ten are present. Otherwise it throws with the
 * resource name of the first id not found.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonor.sport.R;

/**
 * Exposes two fields for the root, rootView and rootLayout. bind fills both from the same view, so
 * either can be used to change the root.
 */
public final class LayoutVideoPlayerFunctionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionBack;

  @NonNull
  public final ConstraintLayout clVideoBottom;

  @NonNull
  public final FrameLayout flControlTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOrderList;

  @NonNull
  public final ImageView ivZoomOutOrIn;

  @NonNull
  public final LinearLayout llFunctions;

  @NonNull
  public final LinearLayout titleLandscape;

  @NonNull
  public final TextView tvSwitchLine;

  @NonNull
  public final TextView tvTitle;

  /**
   * Same instance as rootView. A change made through one field, such as visibility, is visible
   * through the other.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Only assigns. It relies on bind, or the caller, to supply non-null views of the declared
   * types.
   */
  public LayoutVideoPlayerFunctionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionBack, @NonNull ConstraintLayout clVideoBottom,
      @NonNull FrameLayout flControlTop, @NonNull ImageView ivBack,
      @NonNull ImageView ivOrderList, @NonNull ImageView ivZoomOutOrIn,
      @NonNull LinearLayout llFunctions, @NonNull LinearLayout titleLandscape,
      @NonNull TextView tvSwitchLine, @NonNull TextView tvTitle,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.clVideoBottom = clVideoBottom;
    this.flControlTop = flControlTop;
    this.ivBack = ivBack;
    this.ivOrderList = ivOrderList;
    this.ivZoomOutOrIn = ivZoomOutOrIn;
    this.llFunctions = llFunctions;
    this.titleLandscape = titleLandscape;
    this.tvSwitchLine = tvSwitchLine;
    this.tvTitle = tvTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoPlayerFunctionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have no container to resolve against. They
    // apply once the caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoPlayerFunctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater. This keeps the returned view
    // as the layout root, which bind needs for its child lookups.
    View root = inflater.inflate(R.layout.layout_video_player_functions, parent, false);
    // Precondition: a true attachToParent requires a non-null parent, because addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoPlayerFunctionsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves its id in the variable and jumps past the return to the error path.
    // Changing the order of these checks changes which id is reported when several are missing.
    missingId: {
      id = R.id.action_back;
      FrameLayout actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.cl_video_bottom;
      ConstraintLayout clVideoBottom = ViewBindings.findChildViewById(rootView, id);
      if (clVideoBottom == null) {
        break missingId;
      }

      id = R.id.fl_control_top;
      FrameLayout flControlTop = ViewBindings.findChildViewById(rootView, id);
      if (flControlTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_order_list;
      ImageView ivOrderList = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderList == null) {
        break missingId;
      }

      id = R.id.iv_zoom_out_or_in;
      ImageView ivZoomOutOrIn = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomOutOrIn == null) {
        break missingId;
      }

      id = R.id.ll_functions;
      LinearLayout llFunctions = ViewBindings.findChildViewById(rootView, id);
      if (llFunctions == null) {
        break missingId;
      }

      id = R.id.titleLandscape;
      LinearLayout titleLandscape = ViewBindings.findChildViewById(rootView, id);
      if (titleLandscape == null) {
        break missingId;
      }

      id = R.id.tv_switch_line;
      TextView tvSwitchLine = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every child lookup passes. A wrong root type therefore fails
      // with ClassCastException instead of the missing-view message.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new LayoutVideoPlayerFunctionsBinding((ConstraintLayout) rootView, actionBack,
          clVideoBottom, flControlTop, ivBack, ivOrderList, ivZoomOutOrIn, llFunctions,
          titleLandscape, tvSwitchLine, tvTitle, rootLayout);
    }
    // getResourceName turns the numeric id back into its package-qualified name, so the message
    // identifies the view by the name used in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
