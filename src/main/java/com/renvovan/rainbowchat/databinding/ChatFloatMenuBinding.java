/*
 * Binds the chat float menu layout, four FrameLayouts and a GridView under a LinearLayout root, to
 * typed final fields. inflate produces the tree and passes it to bind. bind resolves the five
 * children in declaration order and throws for the first one missing. Otherwise it wraps them in a
 * binding whose getRoot returns the root layout.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class ChatFloatMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The four FrameLayout fields share a type, so constructor arguments are told apart only by
   * position; passing them in another order compiles and silently swaps them.
   */
  @NonNull
  public final FrameLayout chatBubbleBl;

  @NonNull
  public final FrameLayout chatBubbleBr;

  @NonNull
  public final FrameLayout chatBubbleTl;

  @NonNull
  public final FrameLayout chatBubbleTr;

  @NonNull
  public final GridView chatFloatGv;

  /**
   * Arguments are stored as given, without checks; the null checks happen in bind, before this
   * constructor is called.
   */
  public ChatFloatMenuBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout chatBubbleBl,
      @NonNull FrameLayout chatBubbleBr, @NonNull FrameLayout chatBubbleTl,
      @NonNull FrameLayout chatBubbleTr, @NonNull GridView chatFloatGv) {
    this.rootView = rootView;
    this.chatBubbleBl = chatBubbleBl;
    this.chatBubbleBr = chatBubbleBr;
    this.chatBubbleTl = chatBubbleTl;
    this.chatBubbleTr = chatBubbleTr;
    this.chatFloatGv = chatFloatGv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFloatMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFloatMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView separately means the view is attached
    // only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.chat_float_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFloatMenuBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its ID for the error message.
    int id;
    // Order matters only for reporting: if both chat_bubble_br and chat_float_gv are absent, the
    // error names chat_bubble_br, since it is checked first.
    missingId: {
      id = R.id.chat_bubble_bl;
      FrameLayout chatBubbleBl = ViewBindings.findChildViewById(rootView, id);
      if (chatBubbleBl == null) {
        break missingId;
      }

      id = R.id.chat_bubble_br;
      FrameLayout chatBubbleBr = ViewBindings.findChildViewById(rootView, id);
      if (chatBubbleBr == null) {
        break missingId;
      }

      id = R.id.chat_bubble_tl;
      FrameLayout chatBubbleTl = ViewBindings.findChildViewById(rootView, id);
      if (chatBubbleTl == null) {
        break missingId;
      }

      id = R.id.chat_bubble_tr;
      FrameLayout chatBubbleTr = ViewBindings.findChildViewById(rootView, id);
      if (chatBubbleTr == null) {
        break missingId;
      }

      id = R.id.chat_float_gv;
      GridView chatFloatGv = ViewBindings.findChildViewById(rootView, id);
      if (chatFloatGv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ChatFloatMenuBinding((LinearLayout) rootView, chatBubbleBl, chatBubbleBr,
          chatBubbleTl, chatBubbleTr, chatFloatGv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
