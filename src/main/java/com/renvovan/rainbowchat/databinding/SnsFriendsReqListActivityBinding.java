/*
 * Holds typed references to the sns_friends_req_list_activity layout's LinearLayout root and its
 * five named child views: an image, an info label, a ListView, a LinearLayout and a
 * CustomeTitleBar. inflate builds the tree from that layout and passes it to bind, which looks
 * each view up by id and only then calls the constructor. A missing id ends in a
 * NullPointerException naming it.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsatec.android.widget.CustomeTitleBar;
import com.renvovan.rainbowchat.R;

public final class SnsFriendsReqListActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the view with id imageView1; the field name differs from that id.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView lblInfo;

  @NonNull
  public final ListView mainVerificationRemindersListListView;

  @NonNull
  public final LinearLayout mainVerificationRemindersListNoAlarmsLL;

  @NonNull
  public final CustomeTitleBar mainVerificationRemindersListTitleBar;

  public SnsFriendsReqListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView1, @NonNull TextView lblInfo,
      @NonNull ListView mainVerificationRemindersListListView,
      @NonNull LinearLayout mainVerificationRemindersListNoAlarmsLL,
      @NonNull CustomeTitleBar mainVerificationRemindersListTitleBar) {
    this.rootView = rootView;
    this.image = imageView1;
    this.lblInfo = lblInfo;
    this.mainVerificationRemindersListListView = mainVerificationRemindersListListView;
    this.mainVerificationRemindersListNoAlarmsLL = mainVerificationRemindersListNoAlarmsLL;
    this.mainVerificationRemindersListTitleBar = mainVerificationRemindersListTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnsFriendsReqListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnsFriendsReqListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters; attachToRoot stays false so bind receives the
    // layout's own root, and addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sns_friends_req_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnsFriendsReqListActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks here with id still set to that view's id, skipping the
    // constructor call; lookups run in the order written, so with several ids missing the earliest
    // one is reported.
    missingId: {
      id = R.id.imageView1;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lblInfo;
      TextView lblInfo = ViewBindings.findChildViewById(rootView, id);
      if (lblInfo == null) {
        break missingId;
      }

      id = R.id.main_verification_reminders_list_listView;
      ListView mainVerificationRemindersListListView = ViewBindings.findChildViewById(rootView, id);
      if (mainVerificationRemindersListListView == null) {
        break missingId;
      }

      id = R.id.main_verification_reminders_list_noAlarmsLL;
      LinearLayout mainVerificationRemindersListNoAlarmsLL = ViewBindings.findChildViewById(rootView, id);
      if (mainVerificationRemindersListNoAlarmsLL == null) {
        break missingId;
      }

      id = R.id.main_verification_reminders_list_titleBar;
      // The result is assigned to a CustomeTitleBar local, so a view of another type under this id
      // fails here with ClassCastException rather than reaching the missing-view path.
      CustomeTitleBar mainVerificationRemindersListTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mainVerificationRemindersListTitleBar == null) {
        break missingId;
      }

      return new SnsFriendsReqListActivityBinding((LinearLayout) rootView, image, lblInfo,
          mainVerificationRemindersListListView, mainVerificationRemindersListNoAlarmsLL,
          mainVerificationRemindersListTitleBar);
    }
    // Turns the failing id into its resource name, e.g. com.renvovan.rainbowchat:id/lblInfo, so
    // the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
