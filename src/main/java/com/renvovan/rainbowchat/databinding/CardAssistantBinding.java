/*
 * Binds the assistant card layout, an avatar ImageView and a message TextView under a LinearLayout
 * root. bind looks up the two children by ID. It reuses the root itself as the card container
 * field, so llCardAssistant and rootView refer to the same object.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class CardAssistantBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Never looked up by ID: bind assigns the root here, so this field can never be the cause of a
   * missing-view error.
   */
  @NonNull
  public final LinearLayout llCardAssistant;

  @NonNull
  public final TextView tvMessage;

  public CardAssistantBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout llCardAssistant, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llCardAssistant = llCardAssistant;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards gives it parent-derived
    // layout params while adding it only when asked.
    View root = inflater.inflate(R.layout.card_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardAssistantBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The root layout itself is the card container.
      LinearLayout llCardAssistant = (LinearLayout) rootView;

      // The root is already cast above, so a root that is not a LinearLayout throws
      // ClassCastException before this lookup runs.
      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new CardAssistantBinding((LinearLayout) rootView, ivAvatar, llCardAssistant,
          tvMessage);
    }
    // For example, if the avatar is present but the text view is not, id holds R.id.tv_message and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
