/*
 * Holds direct references to the views of the item_choose_platform layout, whose root is a
 * LinearLayout containing a TextView. Both inflate overloads build the view tree and hand the root
 * to bind. bind looks up the TextView by ID and either returns a new binding or throws with the
 * resource name of the ID it could not find.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

public final class ItemChoosePlatformBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView choosePlatformNameTv;

  /**
   * Always the same object as rootView, because bind casts the root view to fill both fields.
   */
  @NonNull
  public final LinearLayout container;

  public ItemChoosePlatformBinding(@NonNull LinearLayout rootView,
      @NonNull TextView choosePlatformNameTv, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.choosePlatformNameTv = choosePlatformNameTv;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoosePlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoosePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params and the returned
    // view is the layout root itself. When attachToParent is true, parent must be non-null,
    // because the view is then added to parent by hand.
    View root = inflater.inflate(R.layout.item_choose_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoosePlatformBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out with id still holding the ID that failed,
    // so the code after the block can name it in the exception.
    missingId: {
      id = R.id.choose_platform_name_tv;
      TextView choosePlatformNameTv = ViewBindings.findChildViewById(rootView, id);
      if (choosePlatformNameTv == null) {
        break missingId;
      }

      // Needs the root of the layout to be a LinearLayout, otherwise this cast throws
      // ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      return new ItemChoosePlatformBinding((LinearLayout) rootView, choosePlatformNameTv,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
