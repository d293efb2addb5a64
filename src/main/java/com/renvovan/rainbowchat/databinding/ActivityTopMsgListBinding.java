/*
 * Binds the top-message list layout, a ListView and a CustomeTitleBar under a LinearLayout root,
 * to typed final fields. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each child by ID and either returns a filled binding or throws, naming the first ID it
 * could not find.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsatec.android.widget.CustomeTitleBar;
import com.renvovan.rainbowchat.R;

public final class ActivityTopMsgListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView multiChattingListViewListView;

  @NonNull
  public final CustomeTitleBar userInfoTitleBar;

  public ActivityTopMsgListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView multiChattingListViewListView,
      @NonNull CustomeTitleBar userInfoTitleBar) {
    this.rootView = rootView;
    this.multiChattingListViewListView = multiChattingListViewListView;
    this.userInfoTitleBar = userInfoTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityTopMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, so the view is added at most once, by the step below.
    View root = inflater.inflate(R.layout.activity_top_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopMsgListBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.multi_chatting_list_view_listView;
      ListView multiChattingListViewListView = ViewBindings.findChildViewById(rootView, id);
      if (multiChattingListViewListView == null) {
        break missingId;
      }

      id = R.id.user_info_title_bar;
      CustomeTitleBar userInfoTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTitleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityTopMsgListBinding((LinearLayout) rootView,
          multiChattingListViewListView, userInfoTitleBar);
    }
    // For example, if the list view is found but the title bar is not, id still holds
    // R.id.user_info_title_bar, so the message ends in id/user_info_title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
