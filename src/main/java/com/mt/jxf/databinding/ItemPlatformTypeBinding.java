/*
 * Wraps the item_platform_type layout in a typed holder: the inflate overloads build the view
 * tree, then bind looks up the two required text views under the root and returns a binding whose
 * root also serves as frame. Callers read the public fields directly once bind succeeds. A layout
 * lacking either child id fails at once with a NullPointerException naming that id.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

public final class ItemPlatformTypeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView gameAccountTv;

  @NonNull
  public final TextView gameTypeTv;

  /**
   * Same object as rootView: bind casts the root to FrameLayout and passes it for both parameters.
   */
  @NonNull
  public final FrameLayout frame;

  public ItemPlatformTypeBinding(@NonNull FrameLayout rootView, @NonNull TextView gameAccountTv,
      @NonNull TextView gameTypeTv, @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.gameAccountTv = gameAccountTv;
    this.gameTypeTv = gameTypeTv;
    this.frame = frame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatformTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root takes its layout params from parent, then adds
    // it separately; attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_platform_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding the first
    // child that was not found, and the code after the block names exactly that one.
    missingId: {
      id = R.id.game_account_tv;
      TextView gameAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (gameAccountTv == null) {
        break missingId;
      }

      id = R.id.game_type_tv;
      TextView gameTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (gameTypeTv == null) {
        break missingId;
      }

      FrameLayout frame = (FrameLayout) rootView;

      return new ItemPlatformTypeBinding((FrameLayout) rootView, gameAccountTv, gameTypeTv,
          frame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
