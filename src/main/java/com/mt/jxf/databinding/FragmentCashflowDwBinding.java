/*
 * Wraps the fragment_cashflow_dw layout in a plain ViewBinding. The layout holds a title bar
 * LinearLayout, back and service images, deposit and withdrawal titles and a FrameLayout. inflate
 * inflates the layout unattached, attaches it to the parent if asked, and passes it to bind. bind
 * resolves each child by id beneath the root in declaration order, then either returns a fully
 * populated binding or throws naming the first id it could not find.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

/**
 * Binding for R.layout.fragment_cashflow_dw, with a LinearLayout root and 6 required child views.
 */
public final class FragmentCashflowDwBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView titleDeposit;

  @NonNull
  public final TextView titleWithdrawal;

  @NonNull
  public final ImageView imgService;

  @NonNull
  public final FrameLayout flFragment;

  public FragmentCashflowDwBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout titleBar,
      @NonNull ImageView imgBack,
      @NonNull TextView titleDeposit,
      @NonNull TextView titleWithdrawal,
      @NonNull ImageView imgService,
      @NonNull FrameLayout flFragment) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.imgBack = imgBack;
    this.titleDeposit = titleDeposit;
    this.titleWithdrawal = titleWithdrawal;
    this.imgService = imgService;
    this.flFragment = flFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashflowDwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashflowDwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout's own root for bind; when
    // attachToParent is true the view is added right after, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_cashflow_dw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashflowDwBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the labeled block knows which view
    // was missing.
    int id;
    // Each failed lookup breaks out of this block, and the block ends in a return, so reaching the
    // lines after it always means a view was missing.
    missingId: {
      id = R.id.title_bar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.titleDeposit;
      TextView titleDeposit = ViewBindings.findChildViewById(rootView, id);
      if (titleDeposit == null) {
        break missingId;
      }

      id = R.id.titleWithdrawal;
      TextView titleWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (titleWithdrawal == null) {
        break missingId;
      }

      id = R.id.imgService;
      ImageView imgService = ViewBindings.findChildViewById(rootView, id);
      if (imgService == null) {
        break missingId;
      }

      id = R.id.fl_fragment;
      FrameLayout flFragment = ViewBindings.findChildViewById(rootView, id);
      if (flFragment == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must itself be a LinearLayout.
      return new FragmentCashflowDwBinding((LinearLayout) rootView, titleBar, imgBack, titleDeposit, titleWithdrawal, imgService, flFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
