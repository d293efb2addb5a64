/*
 * Binds the popup_switch_line layout, a LinearLayout root with seven id'd children: two
 * LinearLayouts, two ImageViews, two TextViews and a plain View. The inflate overloads expand the
 * layout without attaching it, add it to the parent only when asked, and hand the root to bind.
 * bind resolves the children in a fixed order and stops at the first one it cannot find. Callers
 * therefore get either a binding whose fields are all non-null or a NullPointerException naming
 * the missing id, never a partial binding.
 */
package com.norvonor.sport.databinding;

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

import com.norvonor.sport.R;

public final class PopupSwitchLineBinding implements ViewBinding {
  /**
   * This is the exact view passed to bind, and getRoot returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView ivLine1Select;

  @NonNull
  public final ImageView ivLine2Select;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvLine2;

  public PopupSwitchLineBinding(@NonNull LinearLayout rootView, @NonNull View dividerLine,
      @NonNull ImageView ivLine1Select, @NonNull ImageView ivLine2Select,
      @NonNull LinearLayout line1, @NonNull LinearLayout line2, @NonNull TextView tvLine1,
      @NonNull TextView tvLine2) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.ivLine1Select = ivLine1Select;
    this.ivLine2Select = ivLine2Select;
    this.line1 = line1;
    this.line2 = line2;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSwitchLineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSwitchLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, then added manually, so bind always sees the layout root.
    // attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.popup_switch_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSwitchLineBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing child view.
    int id;
    // Each step writes id before its lookup, so after a break id is exactly the one that failed.
    // For example, if ivLine2Select is absent, the first two lookups succeed and the error names
    // ivLine2Select. Reordering the steps changes which missing view is reported first.
    missingId: {
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.ivLine1Select;
      ImageView ivLine1Select = ViewBindings.findChildViewById(rootView, id);
      if (ivLine1Select == null) {
        break missingId;
      }

      id = R.id.ivLine2Select;
      ImageView ivLine2Select = ViewBindings.findChildViewById(rootView, id);
      if (ivLine2Select == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tvLine1;
      TextView tvLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tvLine2;
      TextView tvLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2 == null) {
        break missingId;
      }

      // This is reached only when all seven lookups returned non-null. The cast requires the
      // inflated root to be a LinearLayout.
      return new PopupSwitchLineBinding((LinearLayout) rootView, dividerLine, ivLine1Select,
          ivLine2Select, line1, line2, tvLine1, tvLine2);
    }
    // Converts the failing numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
