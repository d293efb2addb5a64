/*
 * Holds typed references to the views of one message row, built from R.layout.message_item with a
 * LinearLayout root. bind looks up each required child by id in turn and builds the holder only
 * when all six are found. Otherwise it throws a NullPointerException naming the resource of the
 * first id that is missing. Both inflate overloads end in bind.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;
import com.mt.jxf.ui.widget.RedDotView;

public final class MessageItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final TextView messageItemContentTv;

  @NonNull
  public final TextView messageItemDateTv;

  @NonNull
  public final CheckBox messageItemSelectMessageCb;

  @NonNull
  public final TextView messageItemTitleTv;

  @NonNull
  public final RedDotView messageItemUnreadRdv;

  public MessageItemBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout llContent,
      @NonNull TextView messageItemContentTv, @NonNull TextView messageItemDateTv,
      @NonNull CheckBox messageItemSelectMessageCb, @NonNull TextView messageItemTitleTv,
      @NonNull RedDotView messageItemUnreadRdv) {
    // root is the row view itself, and getRoot returns it.
    this.root = rootView;
    this.llContent = llContent;
    this.messageItemContentTv = messageItemContentTv;
    this.messageItemDateTv = messageItemDateTv;
    this.messageItemSelectMessageCb = messageItemSelectMessageCb;
    this.messageItemTitleTv = messageItemTitleTv;
    this.messageItemUnreadRdv = messageItemUnreadRdv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater apply the parent's layout params without
    // attaching; attaching, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.message_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still
    // holding the id searched last.
    missingId: {
      id = R.id.ll_content;
      // findChildViewById searches the views below rootView; a null result for any id ends the
      // chain.
      ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.message_item_content_tv;
      TextView messageItemContentTv = ViewBindings.findChildViewById(rootView, id);
      if (messageItemContentTv == null) {
        break missingId;
      }

      id = R.id.message_item_date_tv;
      TextView messageItemDateTv = ViewBindings.findChildViewById(rootView, id);
      if (messageItemDateTv == null) {
        break missingId;
      }

      id = R.id.message_item_select_message_cb;
      CheckBox messageItemSelectMessageCb = ViewBindings.findChildViewById(rootView, id);
      if (messageItemSelectMessageCb == null) {
        break missingId;
      }

      id = R.id.message_item_title_tv;
      TextView messageItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (messageItemTitleTv == null) {
        break missingId;
      }

      id = R.id.message_item_unread_rdv;
      RedDotView messageItemUnreadRdv = ViewBindings.findChildViewById(rootView, id);
      if (messageItemUnreadRdv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new MessageItemBinding((LinearLayout) rootView, llContent, messageItemContentTv,
          messageItemDateTv, messageItemSelectMessageCb, messageItemTitleTv, messageItemUnreadRdv);
    }
    // For example, if message_item_date_tv is absent, id holds R.id.message_item_date_tv and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
