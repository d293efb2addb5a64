/*
 * Binds a tab screen laid out under a LinearLayout root, exposing the TabHost, its TabWidget and
 * the FrameLayout for tab content. bind looks these up in the order content, host, tabs, under ids
 * from the platform's own R class rather than the app's. It throws on the first one absent, naming
 * it.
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

public final class CommonMallShopLayoutGoodDetailPortalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  /**
   * Holds the four views as given and does no lookup or checks of its own, so direct callers must
   * pass non-null views.
   */
  public CommonMallShopLayoutGoodDetailPortalBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout tabcontent, @NonNull TabHost tabhost, @NonNull TabWidget tabs) {
    this.rootView = rootView;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonMallShopLayoutGoodDetailPortalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMallShopLayoutGoodDetailPortalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is the layout's own view; with
    // attachToParent true and a null parent, addView fails.
    View root = inflater.inflate(R.layout.common_mall_shop_layout_good_detail_portal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonMallShopLayoutGoodDetailPortalBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is then reported below.
    int id;
    missingId: {
      // The tab views use the framework ids from android.R.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabhost;
      // The TabHost is looked up by id under the root LinearLayout rather than taken as the root
      // itself.
      TabHost tabhost = ViewBindings.findChildViewById(rootView, id);
      if (tabhost == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new CommonMallShopLayoutGoodDetailPortalBinding((LinearLayout) rootView, tabcontent, tabhost,
          tabs);
    }
    // Because these ids belong to the framework, the reported name is in the android package
    // rather than the app's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
