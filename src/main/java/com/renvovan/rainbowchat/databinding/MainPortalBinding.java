/*
 * Binds the main_portal layout, finding the tab host, its tab widget and its tab content frame by
 * the platform's android.R.id values instead of app ids. inflate builds the tree and passes it to
 * bind. bind checks the three views in order and throws naming the first that is absent. getRoot
 * returns the outer LinearLayout, which contains the TabHost rather than being it.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class MainPortalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout tabContent;

  @NonNull
  public final TabHost tabHost;

  @NonNull
  public final TabWidget tabWidget;

  /**
   * The parameters tabcontent, tabhost and tabs are stored as tabContent, tabHost and tabWidget.
   */
  public MainPortalBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout tabcontent,
      @NonNull TabHost tabhost, @NonNull TabWidget tabs) {
    this.rootView = rootView;
    this.tabContent = tabcontent;
    this.tabHost = tabhost;
    this.tabWidget = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPortalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPortalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params; attaching happens below only when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.main_portal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPortalBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // TabHost.setup finds its tab widget and content frame by these framework ids, so the layout
      // has to use them and bind searches for them too.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      // The tab host is found as a child of the LinearLayout root, so the root wraps it. tabs and
      // tabcontent are also searched from the root, so they match wherever they sit below it.
      id = android.R.id.tabhost;
      TabHost tabhost = ViewBindings.findChildViewById(rootView, id);
      if (tabhost == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout's root is
      // another type.
      return new MainPortalBinding((LinearLayout) rootView, tabcontent, tabhost, tabs);
    }
    // If tabs is missing, for example, this gives the framework's resource name for that id in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
