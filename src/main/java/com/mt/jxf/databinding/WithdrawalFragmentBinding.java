/*
 * Binds the withdrawal_fragment layout: a NestedScrollView root, a ViewStub for the bind-phone
 * section, and an included content layout. The included layout gets its own nested binding.
 * Callers inflate through either inflate method or pass an existing root to bind. bind casts the
 * root, finds the stub and the content root by id, and then delegates the content's views to
 * LayoutWithdrawalContentBinding.bind.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

public final class WithdrawalFragmentBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final ViewStub bindPhoneStub;

  @NonNull
  public final LayoutWithdrawalContentBinding withdrawContentBinding;

  public WithdrawalFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView rootScrollView, @NonNull ViewStub bindPhoneStub,
      @NonNull LayoutWithdrawalContentBinding withdrawContentBinding) {
    this.rootView = rootView;
    this.rootScrollView = rootScrollView;
    this.bindPhoneStub = bindPhoneStub;
    this.withdrawContentBinding = withdrawContentBinding;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.withdrawal_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawalFragmentBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws a ClassCastException
      // before any missing-id check; rootScrollView and rootView refer to the same object.
      NestedScrollView rootScrollView = (NestedScrollView) rootView;

      id = R.id.vsBindPhone;
      // The stub itself is stored, and bind does not inflate it.
      ViewStub bindPhoneStub = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneStub == null) {
        break missingId;
      }

      id = R.id.withdrawContent;
      View withdrawContent = ViewBindings.findChildViewById(rootView, id);
      if (withdrawContent == null) {
        break missingId;
      }
      // The included views are checked by LayoutWithdrawalContentBinding.bind. Any exception it
      // throws leaves this method directly and skips the missing-id message below.
      LayoutWithdrawalContentBinding withdrawContentBinding = LayoutWithdrawalContentBinding.bind(withdrawContent);

      return new WithdrawalFragmentBinding((NestedScrollView) rootView, rootScrollView,
          bindPhoneStub, withdrawContentBinding);
    }
    // Only the stub or the content root can be named here, because the cast comes first and nested
    // failures are not caught.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
