/*
 * Binds the activity_look_img_comment layout, whose root is a FrameLayout, to typed references for
 * a button, a text input, a close image, an inner LinearLayout, a RecyclerView and two TextViews.
 * Both inflate methods hand the new root to bind. bind resolves the children by id in order and
 * builds the instance only when all are present, otherwise throwing with the missing id's resource
 * name. frameRoot is not found by id; it is the root view itself, so rootView and frameRoot refer
 * to the same object.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class ActivityLookImgCommentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button release;

  @NonNull
  public final EditText input;

  /**
   * The same object as rootView. bind sets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final FrameLayout frameRoot;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout linearRoot;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final TextView noComment;

  @NonNull
  public final TextView title;

  /**
   * Stores the references without checking them; bind is the path that guarantees none is null.
   */
  public ActivityLookImgCommentBinding(@NonNull FrameLayout rootView, @NonNull Button release,
      @NonNull EditText input, @NonNull FrameLayout frameRoot, @NonNull ImageView close,
      @NonNull LinearLayout linearRoot, @NonNull RecyclerView commentList,
      @NonNull TextView noComment, @NonNull TextView title) {
    this.rootView = rootView;
    this.release = release;
    this.input = input;
    this.frameRoot = frameRoot;
    this.close = close;
    this.linearRoot = linearRoot;
    this.commentList = commentList;
    this.noComment = noComment;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookImgCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so bind receives the layout root. With attachToParent true, the
   * root is added to parent afterwards, which then must be non-null.
   */
  @NonNull
  public static ActivityLookImgCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_look_img_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookImgCommentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_release;
      Button release = ViewBindings.findChildViewById(rootView, id);
      if (release == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookups, so a root that is not a FrameLayout throws
      // ClassCastException here. That happens before a missing iv_close, ll_root, rv_comment_list,
      // tv_no_comment or tv_title could be reported.
      FrameLayout frameRoot = (FrameLayout) rootView;

      id = R.id.iv_close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout linearRoot = ViewBindings.findChildViewById(rootView, id);
      if (linearRoot == null) {
        break missingId;
      }

      id = R.id.rv_comment_list;
      RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.tv_no_comment;
      TextView noComment = ViewBindings.findChildViewById(rootView, id);
      if (noComment == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the same root again cannot fail at this point, because the cast for frameRoot
      // already succeeded.
      return new ActivityLookImgCommentBinding((FrameLayout) rootView, release, input, frameRoot,
          close, linearRoot, commentList, noComment, title);
    }
    // Example: if btn_release and et_input are found but iv_close is not, id is still iv_close,
    // and the exception message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
