/*
 * Wraps the item_aglive_tab layout in typed view references. inflate builds the view tree without
 * attaching it, adds it to the parent only on request, and hands it to bind. bind finds the one
 * required child, the tab icon, and throws if it is absent. The root ConstraintLayout is exposed
 * twice, as root and as rootLayout, both pointing at the same view.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

public final class ItemAgliveTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivTabIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  public ItemAgliveTabBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivTabIcon,
      @NonNull ConstraintLayout rootLayout) {
    this.root = root;
    this.ivTabIcon = ivTabIcon;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAgliveTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the view is added by hand after
   * inflation.
   */
  @NonNull
  public static ItemAgliveTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout's own root rather
    // than the parent; bind depends on that root.
    View root = inflater.inflate(R.layout.item_aglive_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgliveTabBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id behind for the error message.
    int id;
    // A missing view breaks out of this block and skips the return, so control reaches the throw
    // below only on a failed lookup.
    missingId: {
      id = R.id.iv_tab_icon;
      ImageView ivTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTabIcon == null) {
        break missingId;
      }

      // rootLayout is the root itself cast again, so it needs no id and no null check; a root of
      // another class fails here with ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ItemAgliveTabBinding((ConstraintLayout) rootView, ivTabIcon, rootLayout);
    }
    // getResourceName turns the numeric id back into its package:type/name text, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
