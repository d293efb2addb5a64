/*
 * Binds the groupchat_chatting_at_list_view layout, a FrameLayout root whose one required child is
 * a RecyclerView reached as rvAtList. bind looks up that child and either returns a binding
 * holding both views or throws naming the missing id. inflate creates the layout first and then
 * calls bind.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class GroupchatChattingAtListViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvAtList;

  public GroupchatChattingAtListViewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvAtList) {
    this.rootView = rootView;
    this.rvAtList = rvAtList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatChattingAtListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatChattingAtListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root suitable layout parameters while
    // bind still receives the FrameLayout itself.
    View root = inflater.inflate(R.layout.groupchat_chatting_at_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatChattingAtListViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_at_list;
      RecyclerView rvAtList = ViewBindings.findChildViewById(rootView, id);
      if (rvAtList == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the RecyclerView is found. A missing list is
      // therefore reported before a wrong root type would be.
      return new GroupchatChattingAtListViewBinding((FrameLayout) rootView, rvAtList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
