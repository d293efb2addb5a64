/*
 * Binds the group member list layout into typed fields: a list view, an add-group panel, a title
 * bar, an image, three buttons and a nickname field. inflate builds the tree and delegates to
 * bind. bind resolves eight child ids in declaration order and returns the binding, or throws a
 * NullPointerException naming the first id it could not find. The register_form and resigter_form
 * ids are required exactly like the list ids, so the layout must contain every one of them or bind
 * fails at run time.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsatec.android.widget.CustomeTitleBar;
import com.renvovan.rainbowchat.R;

public final class GroupchatGroupmemberListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot and passed to the constructor as the cast root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView memberListView;

  @NonNull
  public final LinearLayout addGroupLayout;

  @NonNull
  public final CustomeTitleBar titleBar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button setButton1;

  @NonNull
  public final Button setButton2;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText nicknameEdit;

  public GroupchatGroupmemberListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView memberListView, @NonNull LinearLayout addGroupLayout,
      @NonNull CustomeTitleBar titleBar, @NonNull ImageView imageView, @NonNull Button setButton1,
      @NonNull Button setButton2, @NonNull Button submitButton, @NonNull EditText nicknameEdit) {
    this.rootView = rootView;
    this.memberListView = memberListView;
    this.addGroupLayout = addGroupLayout;
    this.titleBar = titleBar;
    this.imageView = imageView;
    this.setButton1 = setButton1;
    this.setButton2 = setButton2;
    this.submitButton = submitButton;
    this.nicknameEdit = nicknameEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatGroupmemberListBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatGroupmemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout parameters because attachToRoot is false; attaching
    // happens in the following step and only when attachToParent is set.
    View root = inflater.inflate(R.layout.groupchat_groupmember_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatGroupmemberListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in a fixed order and stop at the first null, so only the first missing id is
    // reported even when several are absent.
    missingId: {
      id = R.id.groupchat_groupmember_list_listView;
      ListView memberListView = ViewBindings.findChildViewById(rootView, id);
      if (memberListView == null) {
        break missingId;
      }

      id = R.id.groupchat_groupmember_list_view_addGroupLL;
      LinearLayout addGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (addGroupLayout == null) {
        break missingId;
      }

      id = R.id.groupchat_groupmember_list_view_titleBar;
      CustomeTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.register_form_set1;
      Button setButton1 = ViewBindings.findChildViewById(rootView, id);
      if (setButton1 == null) {
        break missingId;
      }

      id = R.id.register_form_set2;
      Button setButton2 = ViewBindings.findChildViewById(rootView, id);
      if (setButton2 == null) {
        break missingId;
      }

      id = R.id.register_form_submitBtn;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.resigter_form_nicknameEdit;
      EditText nicknameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nicknameEdit == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups succeed, so a root that is not a
      // LinearLayout passes every lookup and then fails with ClassCastException.
      return new GroupchatGroupmemberListBinding((LinearLayout) rootView, memberListView,
          addGroupLayout, titleBar, imageView, setButton1, setButton2, submitButton, nicknameEdit);
    }
    // id holds the id whose lookup returned null; for example, it is register_form_submitBtn when
    // both set buttons were found but the submit button was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
