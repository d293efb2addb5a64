/*
 * Binds a gender list item: a LinearLayout root and one text view. inflate loads item_gender and
 * calls bind, which requires the tv_gender child and throws an exception naming the missing view
 * if it is absent.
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

public final class ItemGenderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout genderLayout;

  @NonNull
  public final TextView genderTv;

  public ItemGenderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout genderLayout,
      @NonNull TextView genderTv) {
    this.rootView = rootView;
    this.genderLayout = genderLayout;
    this.genderTv = genderTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the item root, then adds it to parent when asked.
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as genderLayout, so rootView and genderLayout are the same object. The
      // cast fails if the root is not a LinearLayout.
      LinearLayout genderLayout = (LinearLayout) rootView;

      // This is the only lookup, so it is the only view that can cause the missing-view exception
      // below.
      id = R.id.tv_gender;
      TextView genderTv = ViewBindings.findChildViewById(rootView, id);
      if (genderTv == null) {
        break missingId;
      }

      return new ItemGenderBinding((LinearLayout) rootView, genderLayout, genderTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
