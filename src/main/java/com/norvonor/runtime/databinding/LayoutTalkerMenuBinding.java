/*
 * Binds the layout_talker_menu layout, a LinearLayout root with three LinearLayout children and
 * one ImageView child, all looked up by id. inflate builds the view tree, optionally attaches it,
 * and then calls bind. bind checks the children in a fixed order and returns a binding only when
 * all four exist. Otherwise it throws with the name of the first missing id.
 */
package com.norvonor.runtime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonor.runtime.R;

public final class LayoutTalkerMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * actionCopy, actionReverse and actionShare are typed LinearLayout, so these fields give callers
   * container views, not text or button widgets.
   */
  @NonNull
  public final LinearLayout actionCopy;

  @NonNull
  public final LinearLayout actionReverse;

  @NonNull
  public final LinearLayout actionShare;

  @NonNull
  public final ImageView btnCloseMenu;

  /**
   * Private. bind is the only caller, and it passes references it has already checked for null.
   */
  private LayoutTalkerMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actionCopy,
      @NonNull LinearLayout actionReverse, @NonNull LinearLayout actionShare,
      @NonNull ImageView btnCloseMenu) {
    this.rootView = rootView;
    this.actionCopy = actionCopy;
    this.actionReverse = actionReverse;
    this.actionShare = actionShare;
    this.btnCloseMenu = btnCloseMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTalkerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTalkerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. When attachToParent is true it must be non-null,
    // or addView throws.
    View root = inflater.inflate(R.layout.layout_talker_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTalkerMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in field order. With action_copy present but action_reverse missing, the second
    // check breaks with id = R.id.action_reverse, and action_share and btn_close_menu are never
    // searched.
    missingId: {
      id = R.id.action_copy;
      LinearLayout actionCopy = ViewBindings.findChildViewById(rootView, id);
      if (actionCopy == null) {
        break missingId;
      }

      id = R.id.action_reverse;
      LinearLayout actionReverse = ViewBindings.findChildViewById(rootView, id);
      if (actionReverse == null) {
        break missingId;
      }

      id = R.id.action_share;
      LinearLayout actionShare = ViewBindings.findChildViewById(rootView, id);
      if (actionShare == null) {
        break missingId;
      }

      id = R.id.btn_close_menu;
      ImageView btnCloseMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseMenu == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found, and it throws
      // ClassCastException for any other root type.
      return new LayoutTalkerMenuBinding((LinearLayout) rootView, actionCopy, actionReverse,
          actionShare, btnCloseMenu);
    }
    // Reached only through a break. The message carries the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
