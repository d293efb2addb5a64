/*
 * Binds the group_groupmember_select_list_item layout, which is a LinearLayout root containing one
 * required image view. inflate creates the layout, optionally adds it to a parent, and hands the
 * root to bind. bind looks up the image and, if the layout lacks it, throws with the image id's
 * resource name.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class GroupGroupmemberSelectListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, because bind passes the root for both fields.
   */
  @NonNull
  public final LinearLayout groupchatGroupmemberListItemContentLL;

  @NonNull
  public final ImageView groupchatGroupmemberListItemImageView;

  public GroupGroupmemberSelectListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout groupchatGroupmemberListItemContentLL,
      @NonNull ImageView groupchatGroupmemberListItemImageView) {
    this.rootView = rootView;
    this.groupchatGroupmemberListItemContentLL = groupchatGroupmemberListItemContentLL;
    this.groupchatGroupmemberListItemImageView = groupchatGroupmemberListItemImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupGroupmemberSelectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupGroupmemberSelectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_groupmember_select_list_item, parent, false);
    // parent must be non-null when attachToParent is true. The root is added before bind looks for
    // the image.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupGroupmemberSelectListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // As in the plain member item, the root doubles as the content layout. The image is the only
      // lookup here, so its id is the only one the error path can report.
      LinearLayout groupchatGroupmemberListItemContentLL = (LinearLayout) rootView;
      id = R.id.groupchat_groupmember_list_item_imageView;
      ImageView groupchatGroupmemberListItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (groupchatGroupmemberListItemImageView == null) {
        break missingId;
      }

      // Both LinearLayout arguments are the same view, so changing properties through either field
      // changes the root.
      return new GroupGroupmemberSelectListItemBinding((LinearLayout) rootView,
          groupchatGroupmemberListItemContentLL, groupchatGroupmemberListItemImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
