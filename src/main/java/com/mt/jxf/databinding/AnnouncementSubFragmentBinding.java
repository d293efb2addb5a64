/*
 * Gives typed access to the views of the announcement_sub_fragment layout, whose root is a
 * MarsSwipeRefreshLayout holding a RecyclerView, a LinearLayout and three TextViews. inflate
 * creates the layout detached, attaches it to the parent only when asked, and passes the root to
 * bind. bind finds the five children by id in a fixed order and throws NullPointerException naming
 * the first missing one. It hands the root out twice, as rootView and as refreshLayout.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.commonlibrary.widget.MarsSwipeRefreshLayout;
import com.mt.jxf.R;

public final class AnnouncementSubFragmentBinding implements ViewBinding {
  @NonNull
  public final MarsSwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView commonPagingRv;

  /**
   * The same object as rootView, exposed under a second name.
   */
  @NonNull
  public final MarsSwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView messagesSubDeleteTv;

  @NonNull
  public final LinearLayout messagesSubManageMessagesLl;

  @NonNull
  public final TextView messagesSubMarkReadTv;

  @NonNull
  public final TextView messagesSubSelectAllMessagesTv;

  public AnnouncementSubFragmentBinding(@NonNull MarsSwipeRefreshLayout rootView,
      @NonNull RecyclerView commonPagingRv, @NonNull MarsSwipeRefreshLayout refreshLayout,
      @NonNull TextView messagesSubDeleteTv, @NonNull LinearLayout messagesSubManageMessagesLl,
      @NonNull TextView messagesSubMarkReadTv, @NonNull TextView messagesSubSelectAllMessagesTv) {
    this.rootView = rootView;
    this.commonPagingRv = commonPagingRv;
    this.refreshLayout = refreshLayout;
    this.messagesSubDeleteTv = messagesSubDeleteTv;
    this.messagesSubManageMessagesLl = messagesSubManageMessagesLl;
    this.messagesSubMarkReadTv = messagesSubMarkReadTv;
    this.messagesSubSelectAllMessagesTv = messagesSubSelectAllMessagesTv;
  }

  @Override
  @NonNull
  public MarsSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementSubFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncementSubFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent shape the layout parameters while addView does the
    // attaching; with attachToParent true, a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.announcement_sub_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementSubFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      // The list is checked first; if it is found but the root is not a MarsSwipeRefreshLayout,
      // the cast below throws ClassCastException before any text view is looked up.
      id = R.id.common_paging_rv;
      RecyclerView commonPagingRv = ViewBindings.findChildViewById(rootView, id);
      if (commonPagingRv == null) {
        break missingId;
      }

      // The root itself is the refresh layout.
      MarsSwipeRefreshLayout refreshLayout = (MarsSwipeRefreshLayout) rootView;

      // id is updated before each search, so a break leaves it naming the child that was missing,
      // and the later ones are skipped.
      id = R.id.messages_sub_delete_tv;
      TextView messagesSubDeleteTv = ViewBindings.findChildViewById(rootView, id);
      if (messagesSubDeleteTv == null) {
        break missingId;
      }

      id = R.id.messages_sub_manage_messages_ll;
      LinearLayout messagesSubManageMessagesLl = ViewBindings.findChildViewById(rootView, id);
      if (messagesSubManageMessagesLl == null) {
        break missingId;
      }

      id = R.id.messages_sub_mark_read_tv;
      TextView messagesSubMarkReadTv = ViewBindings.findChildViewById(rootView, id);
      if (messagesSubMarkReadTv == null) {
        break missingId;
      }

      id = R.id.messages_sub_select_all_messages_tv;
      TextView messagesSubSelectAllMessagesTv = ViewBindings.findChildViewById(rootView, id);
      if (messagesSubSelectAllMessagesTv == null) {
        break missingId;
      }

      return new AnnouncementSubFragmentBinding((MarsSwipeRefreshLayout) rootView, commonPagingRv,
          refreshLayout, messagesSubDeleteTv, messagesSubManageMessagesLl, messagesSubMarkReadTv,
          messagesSubSelectAllMessagesTv);
    }
    // The numeric id is turned into its resource name so the exception message says which child is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
