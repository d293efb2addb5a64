/*
 * Binds a layout made of a custom title bar and a list view under a LinearLayout root, resolving
 * both once. inflate creates the view and delegates to bind. bind looks up the list first and the
 * title bar second, and either returns the holder or throws naming the first one absent.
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

public final class ChattingGiftHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView chattingGiftHistoryListView;

  @NonNull
  public final CustomeTitleBar chattingGiftHistoryTitleBar;

  public ChattingGiftHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ListView chattingGiftHistoryListView,
      @NonNull CustomeTitleBar chattingGiftHistoryTitleBar) {
    this.rootView = rootView;
    this.chattingGiftHistoryListView = chattingGiftHistoryListView;
    this.chattingGiftHistoryTitleBar = chattingGiftHistoryTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingGiftHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingGiftHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null. The parent is passed here only for
    // layout params.
    View root = inflater.inflate(R.layout.chatting_gift_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingGiftHistoryBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a miss reports the missing view.
    int id;
    // If the list view is missing, id keeps the list id and the title bar is never searched.
    missingId: {
      id = R.id.chatting_gift_history_list_view;
      ListView chattingGiftHistoryListView = ViewBindings.findChildViewById(rootView, id);
      if (chattingGiftHistoryListView == null) {
        break missingId;
      }

      id = R.id.chatting_gift_history_titleBar;
      // findChildViewById is generic, so the result is cast to CustomeTitleBar at this assignment.
      // A view with this id but of another type throws ClassCastException here instead of
      // breaking.
      CustomeTitleBar chattingGiftHistoryTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (chattingGiftHistoryTitleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ChattingGiftHistoryBinding((LinearLayout) rootView, chattingGiftHistoryListView,
          chattingGiftHistoryTitleBar);
    }
    // This line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
