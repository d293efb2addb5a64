/*
 * Wraps the withdrawal_account_divider_item layout, whose root is the only view the binding keeps,
 * so there are no child lookups.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mt.jxf.R;

public final class WithdrawalAccountDividerItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public WithdrawalAccountDividerItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawalAccountDividerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawalAccountDividerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and then added by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.withdrawal_account_divider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawalAccountDividerItemBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message "rootView" instead of producing
    // an empty binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WithdrawalAccountDividerItemBinding(rootView);
  }
}
