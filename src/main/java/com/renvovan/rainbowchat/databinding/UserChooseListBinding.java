/*
 * Keeps direct references to the views of the user_choose_list layout so callers can reach them
 * without their own lookups. Both inflate overloads build the view tree from
 * R.layout.user_choose_list and pass its root to bind. bind finds four required descendants by id,
 * casts the root to LinearLayout and hands all five to the constructor. If a required child is
 * absent, binding stops with a NullPointerException that names the first id not found.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsatec.android.widget.CustomeTitleBar;
import com.renvovan.rainbowchat.R;

public final class UserChooseListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView userChooseListListView;

  @NonNull
  public final LinearLayout userChooseListViewAddGroupLL;

  @NonNull
  public final CustomeTitleBar userChooseListViewTitleBar;

  public UserChooseListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull RecyclerView userChooseListListView, @NonNull LinearLayout userChooseListViewAddGroupLL,
      @NonNull CustomeTitleBar userChooseListViewTitleBar) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.userChooseListListView = userChooseListListView;
    this.userChooseListViewAddGroupLL = userChooseListViewAddGroupLL;
    this.userChooseListViewTitleBar = userChooseListViewTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserChooseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a tree that has no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserChooseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params for the root,
    // while attaching happens separately below; attachToParent true therefore needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.user_choose_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserChooseListBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so when a break leaves this labeled block,
    // id still holds the one view that was not found; lookups run in the order shown, and only the
    // first miss is reported.
    missingId: {
      id = R.id.imageView1;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.user_choose_list_listView;
      RecyclerView userChooseListListView = ViewBindings.findChildViewById(rootView, id);
      if (userChooseListListView == null) {
        break missingId;
      }

      id = R.id.user_choose_list_view_addGroupLL;
      LinearLayout userChooseListViewAddGroupLL = ViewBindings.findChildViewById(rootView, id);
      if (userChooseListViewAddGroupLL == null) {
        break missingId;
      }

      id = R.id.user_choose_list_view_titleBar;
      CustomeTitleBar userChooseListViewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (userChooseListViewTitleBar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a LinearLayout, but only
      // after all four children have been found.
      return new UserChooseListBinding((LinearLayout) rootView, imageView, userChooseListListView,
          userChooseListViewAddGroupLL, userChooseListViewTitleBar);
    }
    // getResourceName turns the int id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
