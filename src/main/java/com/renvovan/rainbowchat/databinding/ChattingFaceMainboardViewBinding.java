/*
 * Binds the chatting_face_mainboard_view layout, a LinearLayout root holding one required
 * LinearLayout child. inflate creates the tree and hands it to bind, which looks up the child and
 * builds the binding.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class ChattingFaceMainboardViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout toolboxLayout;

  public ChattingFaceMainboardViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout toolboxLayout) {
    this.rootView = rootView;
    this.toolboxLayout = toolboxLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingFaceMainboardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingFaceMainboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the returned view is the layout root rather than the parent.
    // addView attaches it afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.chatting_face_mainboard_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingFaceMainboardViewBinding bind(@NonNull View rootView) {
    // The toolboxLayout field comes from R.id.toolbox_layout_face. If no child under the root has
    // that ID, the error message names it. A root that is not a LinearLayout fails at the cast
    // below.
    int id = R.id.toolbox_layout_face;
    LinearLayout toolboxLayout = ViewBindings.findChildViewById(rootView, id);
    if (toolboxLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ChattingFaceMainboardViewBinding((LinearLayout) rootView, toolboxLayout);
  }
}
