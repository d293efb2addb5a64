/*
 * Binds the activity_my_applet_list layout to its root FrameLayout, a RecyclerView, a
 * CustomeTitleBar and a WebviewFloatMenuLayout. The inflate methods build the view tree and pass
 * its root to bind. bind resolves each of the three children by id in a fixed order and constructs
 * the instance only once all are found. Otherwise it throws an exception naming the first id it
 * could not find.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsatec.android.widget.CustomeTitleBar;
import com.selsatec.android.widget.WebviewFloatMenuLayout;
import com.renvovan.rainbowchat.R;

public final class ActivityMyAppletListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView appletData;

  @NonNull
  public final CustomeTitleBar titleBar;

  /**
   * Found under R.id.webview_float_menu; held as a WebviewFloatMenuLayout, so a view of another
   * type under that id fails with ClassCastException.
   */
  @NonNull
  public final WebviewFloatMenuLayout webviewFloatMenu;

  /**
   * Stores the references as given without checking them.
   */
  public ActivityMyAppletListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView appletData, @NonNull CustomeTitleBar titleBar,
      @NonNull WebviewFloatMenuLayout webviewFloatMenu) {
    this.rootView = rootView;
    this.appletData = appletData;
    this.titleBar = titleBar;
    this.webviewFloatMenu = webviewFloatMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAppletListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly because bind needs the layout root, not the parent. If
   * attachToParent is true, the root is added to parent afterwards with addView, so parent must be
   * non-null then.
   */
  @NonNull
  public static ActivityMyAppletListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_applet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are resolved in the order rv_applet_data, title_bar, webview_float_menu, and the
   * first one missing stops the lookups.
   */
  @NonNull
  public static ActivityMyAppletListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.rv_applet_data;
      RecyclerView appletData = ViewBindings.findChildViewById(rootView, id);
      if (appletData == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomeTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.webview_float_menu;
      WebviewFloatMenuLayout webviewFloatMenu = ViewBindings.findChildViewById(rootView, id);
      if (webviewFloatMenu == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new ActivityMyAppletListBinding((FrameLayout) rootView, appletData, titleBar,
          webviewFloatMenu);
    }
    // For example, a missing title_bar leaves id at title_bar, and its full resource name becomes
    // part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
