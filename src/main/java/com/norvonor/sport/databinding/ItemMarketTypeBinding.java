/*
 * View binding for the item_market_type layout, holding its root, divider and two text views.
 * inflate inflates the layout without attaching it, adds it to the parent only when asked, then
 * calls bind. bind looks up each required child by id and builds the holder. If any required child
 * is absent, bind throws a NullPointerException that names the first missing id.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonor.sport.R;

public final class ItemMarketTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because the layout's root is the ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View divide;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLabel;

  public ItemMarketTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull View divide,
      @NonNull TextView tvCount, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.divide = divide;
    this.tvCount = tvCount;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and then adds the view manually, so bind always receives
    // the inflated root itself; attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_market_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketTypeBinding bind(@NonNull View rootView) {
    // The root itself is cast, so a root that is not a ConstraintLayout throws ClassCastException.
    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

    int id;
    // id is set before each lookup, so breaking out of the labeled block leaves the failing id
    // behind; for example, if tv_count is absent, the message names tv_count and tv_label is never
    // searched.
    missingId: {
      id = R.id.divide;
      View divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed.
      return new ItemMarketTypeBinding((ConstraintLayout) rootView, constraintLayout, divide,
          tvCount, tvLabel);
    }
    // Turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
