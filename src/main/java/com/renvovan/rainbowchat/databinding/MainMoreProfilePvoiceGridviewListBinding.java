/*
 * Holds typed references to the views of the main_more_profile_pvoice_gridview_list layout: an
 * image, a content layout, an empty-state layout, a title bar and a text view, all under a
 * LinearLayout root. Both inflate overloads end in bind. bind looks up each required child by id,
 * then either builds the binding or throws with the resource name of the first view it could not
 * find. getRoot gives callers the top LinearLayout to put on screen.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsatec.android.widget.CustomeTitleBar;
import com.renvovan.rainbowchat.R;

public final class MainMoreProfilePvoiceGridviewListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout noAlarmsLayout;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child, so the two fields always point at one LinearLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CustomeTitleBar titleBar;

  @NonNull
  public final TextView textView;

  /**
   * Stores the views exactly as given and checks nothing; bind is the path that ensures each one
   * exists in the layout.
   */
  public MainMoreProfilePvoiceGridviewListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout noAlarmsLayout, @NonNull LinearLayout rootLayout,
      @NonNull CustomeTitleBar titleBar, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.noAlarmsLayout = noAlarmsLayout;
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMoreProfilePvoiceGridviewListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMoreProfilePvoiceGridviewListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even when attachToParent is false so the inflater can create layout params
    // that suit that container. Attaching is then done by hand, so one path covers both cases.
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.main_more_profile_pvoice_gridview_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMoreProfilePvoiceGridviewListBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Each lookup sets id before it searches, so after a break id still holds the view that was
    // absent. For example, if imageView1 is found but the contentLL view is not, the block exits
    // with id equal to the contentLL id, and the message names that view.
    missingId: {
      id = R.id.imageView1;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.main_more_profile_pvoice_gridview_list_contentLL;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.main_more_profile_pvoice_gridview_list_noAlarmsLL;
      LinearLayout noAlarmsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noAlarmsLayout == null) {
        break missingId;
      }

      // The root is reused rather than looked up. This cast and the one in the return throw
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.main_more_profile_pvoice_gridview_list_titleBar;
      CustomeTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new MainMoreProfilePvoiceGridviewListBinding((LinearLayout) rootView, imageView,
          contentLayout, noAlarmsLayout, rootLayout, titleBar, textView);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
