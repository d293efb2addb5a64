/*
 * Gives typed access to the four required child views of the sport_category_view layout, whose
 * root must be a FrameLayout. inflate always inflates detached, then adds the root to the parent
 * itself when asked. Both paths end in bind, which looks each child up by id in a fixed order and
 * throws on the first one that is absent.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

public final class SportCategoryViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout containerWithPadding;

  /**
   * Same object as rootView: bind casts the root again rather than looking up a child.
   */
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView sportIcon;

  @NonNull
  public final TextView sportName;

  @NonNull
  public final View indicatorBg;

  public SportCategoryViewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout containerWithPadding, @NonNull FrameLayout frameContainer,
      @NonNull ImageView sportIcon, @NonNull TextView sportName, @NonNull View indicatorBg) {
    this.rootView = rootView;
    this.containerWithPadding = containerWithPadding;
    this.frameContainer = frameContainer;
    this.sportIcon = sportIcon;
    this.sportName = sportName;
    this.indicatorBg = indicatorBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportCategoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent for layout params; attaching happens
    // below, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.sport_category_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportCategoryViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when a break leaves this block, id still names
    // the view that was missing.
    missingId: {
      id = R.id.container_with_padding;
      // findChildViewById searches the root's children and their descendants, never the root
      // itself.
      ConstraintLayout containerWithPadding = ViewBindings.findChildViewById(rootView, id);
      if (containerWithPadding == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a FrameLayout fails with
      // ClassCastException instead of the missing-view exception.
      FrameLayout frameContainer = (FrameLayout) rootView;

      id = R.id.iv_sport_icon;
      ImageView sportIcon = ViewBindings.findChildViewById(rootView, id);
      if (sportIcon == null) {
        break missingId;
      }

      id = R.id.tv_sport_name;
      TextView sportName = ViewBindings.findChildViewById(rootView, id);
      if (sportName == null) {
        break missingId;
      }

      id = R.id.view_indicator_bg;
      View indicatorBg = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBg == null) {
        break missingId;
      }

      return new SportCategoryViewBinding((FrameLayout) rootView, containerWithPadding,
          frameContainer, sportIcon, sportName, indicatorBg);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
