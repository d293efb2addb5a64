/*
 * Holds typed references to the views of the listitem_comment_list layout: a ConstraintLayout root
 * holding an avatar image, a nested RecyclerView and five text views. Callers either inflate the
 * layout through one of the inflate overloads, which both end in bind, or pass an already inflated
 * view straight to bind. bind resolves every child by resource id and stops at the name of the
 * first id it cannot find, so a constructed instance always has all eight references set.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renvovan.rainbowchat.R;

public final class ListitemCommentListBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView riv_avatar;

  @NonNull
  public final RecyclerView rv_second_data;

  @NonNull
  public final TextView tv_content;

  @NonNull
  public final TextView tv_good;

  @NonNull
  public final TextView tv_nick_name;

  @NonNull
  public final TextView tv_reply_extend;

  @NonNull
  public final TextView tv_time;

  public ListitemCommentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView riv_avatar, @NonNull RecyclerView rv_second_data,
      @NonNull TextView tv_content, @NonNull TextView tv_good, @NonNull TextView tv_nick_name,
      @NonNull TextView tv_reply_extend, @NonNull TextView tv_time) {
    this.rootView = rootView;
    this.riv_avatar = riv_avatar;
    this.rv_second_data = rv_second_data;
    this.tv_content = tv_content;
    this.tv_good = tv_good;
    this.tv_nick_name = tv_nick_name;
    this.tv_reply_extend = tv_reply_extend;
    this.tv_time = tv_time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root's XML layout params are not resolved against
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout's own root rather
    // than parent; parent is passed only so the root gets layout params from it.
    View root = inflater.inflate(R.layout.listitem_comment_list, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemCommentListBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id.
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the missing view; e.g.
    // if tv_good is absent, the first three lookups pass and id ends as R.id.tv_good.
    missingId: {
      id = R.id.riv_avatar;
      // findChildViewById searches rootView's descendants by id and returns null, not an
      // exception, when nothing matches.
      RoundedImageView riv_avatar = ViewBindings.findChildViewById(rootView, id);
      if (riv_avatar == null) {
        break missingId;
      }

      id = R.id.rv_second_data;
      RecyclerView rv_second_data = ViewBindings.findChildViewById(rootView, id);
      if (rv_second_data == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tv_content = ViewBindings.findChildViewById(rootView, id);
      if (tv_content == null) {
        break missingId;
      }

      id = R.id.tv_good;
      TextView tv_good = ViewBindings.findChildViewById(rootView, id);
      if (tv_good == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tv_nick_name = ViewBindings.findChildViewById(rootView, id);
      if (tv_nick_name == null) {
        break missingId;
      }

      id = R.id.tv_reply_extend;
      TextView tv_reply_extend = ViewBindings.findChildViewById(rootView, id);
      if (tv_reply_extend == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tv_time = ViewBindings.findChildViewById(rootView, id);
      if (tv_time == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ListitemCommentListBinding((ConstraintLayout) rootView, riv_avatar,
          rv_second_data, tv_content, tv_good, tv_nick_name, tv_reply_extend, tv_time);
    }
    // getResourceName turns the numeric id into its full resource name so the error message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
