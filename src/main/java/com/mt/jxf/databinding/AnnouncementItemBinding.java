/*
 * Gives typed access to the views of the announcement_item layout: a LinearLayout root holding
 * three TextViews (title, date and content), an arrow image, a ConstraintLayout container, a
 * CheckBox and a RedDotView. inflate creates the layout without attaching it, adds it to the
 * parent only when asked, and hands the root to bind. bind looks up each of the seven children by
 * id and either returns a binding holding all of them or throws NullPointerException naming the
 * first one it could not find.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;
import com.mt.jxf.ui.widget.RedDotView;

public final class AnnouncementItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView announcementDetailContentTv;

  @NonNull
  public final TextView announcementItemDateTv;

  @NonNull
  public final TextView announcementItemTitleTv;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final CheckBox messageItemSelectMessageCb;

  @NonNull
  public final RedDotView messageItemUnreadRdv;

  public AnnouncementItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView announcementDetailContentTv, @NonNull TextView announcementItemDateTv,
      @NonNull TextView announcementItemTitleTv, @NonNull ImageView ivRightArrow,
      @NonNull ConstraintLayout llContent, @NonNull CheckBox messageItemSelectMessageCb,
      @NonNull RedDotView messageItemUnreadRdv) {
    this.rootView = rootView;
    this.announcementDetailContentTv = announcementDetailContentTv;
    this.announcementItemDateTv = announcementItemDateTv;
    this.announcementItemTitleTv = announcementItemTitleTv;
    this.ivRightArrow = ivRightArrow;
    this.llContent = llContent;
    this.messageItemSelectMessageCb = messageItemSelectMessageCb;
    this.messageItemUnreadRdv = messageItemUnreadRdv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the item comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent shape the layout parameters while addView
    // below does the attaching; when attachToParent is true, parent must not be null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.announcement_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // id is set before each lookup, so after a break it still names the failing child. For
    // example, if the date text is missing, the block exits with id equal to
    // announcement_item_date_tv, and the later children are never searched.
    missingId: {
      id = R.id.announcement_detail_content_tv;
      TextView announcementDetailContentTv = ViewBindings.findChildViewById(rootView, id);
      if (announcementDetailContentTv == null) {
        break missingId;
      }

      id = R.id.announcement_item_date_tv;
      TextView announcementItemDateTv = ViewBindings.findChildViewById(rootView, id);
      if (announcementItemDateTv == null) {
        break missingId;
      }

      id = R.id.announcement_item_title_tv;
      TextView announcementItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (announcementItemTitleTv == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.ll_content;
      ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.message_item_select_message_cb;
      CheckBox messageItemSelectMessageCb = ViewBindings.findChildViewById(rootView, id);
      if (messageItemSelectMessageCb == null) {
        break missingId;
      }

      id = R.id.message_item_unread_rdv;
      RedDotView messageItemUnreadRdv = ViewBindings.findChildViewById(rootView, id);
      if (messageItemUnreadRdv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AnnouncementItemBinding((LinearLayout) rootView, announcementDetailContentTv,
          announcementItemDateTv, announcementItemTitleTv, ivRightArrow, llContent,
          messageItemSelectMessageCb, messageItemUnreadRdv);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
