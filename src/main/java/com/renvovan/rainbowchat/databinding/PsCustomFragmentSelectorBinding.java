/*
 * Gives typed access to the views of the ps_custom_fragment_selector layout, so callers can reach
 * them without repeated id lookups. Either inflate overload builds the view tree and passes it to
 * bind. bind can also wrap a tree that was inflated elsewhere. It finds each required child by id,
 * stops at the first one that is absent, and passes the views it found to the constructor. The
 * resulting binding's fields never change, and a missing child makes bind throw a
 * NullPointerException that names the absent id.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.widget.BottomNavBar;
import com.luck.picture.lib.widget.CompleteSelectView;
import com.luck.picture.lib.widget.MediumBoldTextView;
import com.luck.picture.lib.widget.RecyclerPreloadView;
import com.luck.picture.lib.widget.TitleBar;
import com.renvovan.rainbowchat.InputEditText;
import com.renvovan.rainbowchat.R;

/**
 * 本类由编译器自动生成，不要手动修改！
 *
 * A view binding class for the layout `ps_custom_fragment_selector.xml`.
 */
public final class PsCustomFragmentSelectorBinding implements ViewBinding {
  /**
   * Top-level view of the layout; getRoot returns it, and mainLayout holds the same object.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final BottomNavBar bottomNavBar;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final InputEditText msgEdit;

  @NonNull
  public final CompleteSelectView completeSelectView;

  @NonNull
  public final RecyclerPreloadView recyclerView;

  @NonNull
  public final LinearLayout sendMsgView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView currentDataTimeView;

  @NonNull
  public final MediumBoldTextView dataEmptyView;

  /**
   * Only stores the views it is given and checks none of them, so a caller other than bind must
   * supply views taken from a matching tree.
   */
  public PsCustomFragmentSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavBar bottomNavBar, @NonNull Button sendButton,
      @NonNull ConstraintLayout mainLayout, @NonNull InputEditText msgEdit,
      @NonNull CompleteSelectView completeSelectView, @NonNull RecyclerPreloadView recyclerView,
      @NonNull LinearLayout sendMsgView, @NonNull TitleBar titleBar,
      @NonNull TextView currentDataTimeView, @NonNull MediumBoldTextView dataEmptyView) {
    this.root = rootView;
    this.bottomNavBar = bottomNavBar;
    this.sendButton = sendButton;
    this.mainLayout = mainLayout;
    this.msgEdit = msgEdit;
    this.completeSelectView = completeSelectView;
    this.recyclerView = recyclerView;
    this.sendMsgView = sendMsgView;
    this.titleBar = titleBar;
    this.currentDataTimeView = currentDataTimeView;
    this.dataEmptyView = dataEmptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the inflater has no container to build layout parameters for the root's layout
   * attributes, and nothing is attached.
   */
  @NonNull
  public static PsCustomFragmentSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsCustomFragmentSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout parameters that suit
    // that parent, while the returned view stays the inflated root rather than the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.ps_custom_fragment_selector, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a ConstraintLayout, since it is cast to that type for both root and
   * mainLayout, and every id looked up below must be found from it.
   */
  @NonNull
  public static PsCustomFragmentSelectorBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one jumps to the error below.
    int id;
    // id always holds the last id tried, so after a break it names the absent view; for example,
    // if the first two lookups succeed and msg_edit fails, the block exits with id equal to
    // R.id.msg_edit and the later ids are never looked up.
    missingId: {
      id = R.id.bottom_nar_bar;
      BottomNavBar bottomNavBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavBar == null) {
        break missingId;
      }

      id = R.id.chatting_list_view_sendBtn;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // mainLayout is the root itself rather than a child lookup, so it has no null check and
      // cannot trigger the error path.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.msg_edit;
      InputEditText msgEdit = ViewBindings.findChildViewById(rootView, id);
      if (msgEdit == null) {
        break missingId;
      }

      id = R.id.ps_complete_select;
      CompleteSelectView completeSelectView = ViewBindings.findChildViewById(rootView, id);
      if (completeSelectView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerPreloadView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.send_msg_view;
      LinearLayout sendMsgView = ViewBindings.findChildViewById(rootView, id);
      if (sendMsgView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_current_data_time;
      TextView currentDataTimeView = ViewBindings.findChildViewById(rootView, id);
      if (currentDataTimeView == null) {
        break missingId;
      }

      id = R.id.tv_data_empty;
      MediumBoldTextView dataEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (dataEmptyView == null) {
        break missingId;
      }

      // Reached only when all nine child lookups returned views.
      return new PsCustomFragmentSelectorBinding((ConstraintLayout) rootView, bottomNavBar,
          sendButton, mainLayout, msgEdit, completeSelectView, recyclerView, sendMsgView, titleBar,
          currentDataTimeView, dataEmptyView);
    }
    // getResourceName turns the failing id into its full package:type/entry name, so the example
    // above yields a message ending in ":id/msg_edit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
