/*
 * Holds typed references to the item_look_video_play2 layout's FrameLayout root and the
 * ExoVideoView with ID player inside it. inflate inflates the layout and passes its root to bind,
 * which either builds the binding or throws NullPointerException naming the player ID.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.widgt.ExoVideoView;

public final class ItemLookVideoPlay2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ExoVideoView player;

  public ItemLookVideoPlay2Binding(@NonNull FrameLayout rootView, @NonNull ExoVideoView player) {
    this.rootView = rootView;
    this.player = player;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLookVideoPlay2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLookVideoPlay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root, which bind expects, while parent still
    // supplies layout params. Attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_look_video_play2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLookVideoPlay2Binding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    // player is the only required child, so any failure here reports its ID.
    missingId: {
      id = R.id.player;
      ExoVideoView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException at this cast.
      return new ItemLookVideoPlay2Binding((FrameLayout) rootView, player);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
