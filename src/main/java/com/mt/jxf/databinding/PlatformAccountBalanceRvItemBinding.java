/*
 * Binds one platform_account_balance_rv_item row: a ConstraintLayout root holding a hint button,
 * loading and refresh icons, a spacer view, and the platform name and balance texts. inflate
 * produces the view tree, and bind resolves the children by id in a fixed order. bind returns the
 * binding, or throws a NullPointerException naming the first missing id.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

public final class PlatformAccountBalanceRvItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageButton hintButton;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final ImageView refreshIcon;

  /**
   * Typed as a plain View, so a view of any class with that id satisfies bind.
   */
  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView platformBalance;

  @NonNull
  public final TextView platformName;

  public PlatformAccountBalanceRvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageButton hintButton,
      @NonNull ImageView loadingIcon, @NonNull ImageView refreshIcon, @NonNull View spaceView,
      @NonNull TextView platformBalance, @NonNull TextView platformName) {
    this.rootView = rootView;
    this.container = container;
    this.hintButton = hintButton;
    this.loadingIcon = loadingIcon;
    this.refreshIcon = refreshIcon;
    this.spaceView = spaceView;
    this.platformBalance = platformBalance;
    this.platformName = platformName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformAccountBalanceRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout parameters from a parent at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformAccountBalanceRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false here; attachToParent only controls the addView call below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.platform_account_balance_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformAccountBalanceRvItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is itself the container, so this step does no lookup and cannot reach the
      // missing-id path; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ib_platform_hint;
      // Lookups run in this order, so when several ids are missing the exception names the
      // earliest one, for example ib_platform_hint before loading_iv.
      ImageButton hintButton = ViewBindings.findChildViewById(rootView, id);
      if (hintButton == null) {
        break missingId;
      }

      id = R.id.loading_iv;
      ImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.refresh_iv;
      ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = R.id.space;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.tv_platform_balance;
      TextView platformBalance = ViewBindings.findChildViewById(rootView, id);
      if (platformBalance == null) {
        break missingId;
      }

      id = R.id.tv_platform_name;
      TextView platformName = ViewBindings.findChildViewById(rootView, id);
      if (platformName == null) {
        break missingId;
      }

      return new PlatformAccountBalanceRvItemBinding((ConstraintLayout) rootView, container,
          hintButton, loadingIcon, refreshIcon, spaceView, platformBalance, platformName);
    }
    // The message uses the resource name of whichever id was left in id when the lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
