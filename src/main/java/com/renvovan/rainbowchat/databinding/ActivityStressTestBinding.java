/*
 * Binds the activity_stress_test layout to its root ConstraintLayout and its one AnnouncementView
 * child. inflate creates the views and then bind finds the child by id, throwing an exception that
 * names the id when the child is absent.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.view.AnnouncementView;

public final class ActivityStressTestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.announcementView, the only child this binding looks up.
   */
  @NonNull
  public final AnnouncementView announcementView;

  public ActivityStressTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnnouncementView announcementView) {
    this.rootView = rootView;
    this.announcementView = announcementView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStressTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly, so bind receives the layout root. With attachToParent true,
   * the root is added to parent afterwards, and parent must not be null.
   */
  @NonNull
  public static ActivityStressTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_stress_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStressTestBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    missingId: {
      id = R.id.announcementView;
      AnnouncementView announcementView = ViewBindings.findChildViewById(rootView, id);
      if (announcementView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException after
      // the child was found.
      return new ActivityStressTestBinding((ConstraintLayout) rootView, announcementView);
    }
    // Only one lookup exists, so a failure here always names announcementView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
