/*
 * Wraps the quick sport type layout's LinearLayout root and its MagicIndicator, which is found by
 * id, so callers reach the indicator without a lookup. inflate inflates view_quick_sport_type
 * unattached and passes the root to bind. bind builds the binding or throws when the indicator is
 * missing.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvonor.sport.R;
import net.lucode.hackware.magicindicator.MagicIndicator;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * View binding for R.layout.view_quick_sport_type: the sport type indicator of the quick match switcher.
 */
public final class ViewQuickSportTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * MagicIndicator comes from the net.lucode.hackware magicindicator library and is kept as found.
   */
  @NonNull
  public final MagicIndicator indicatorSportType;

  private ViewQuickSportTypeBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator indicatorSportType) {
    this.rootView = rootView;
    this.indicatorSportType = indicatorSportType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuickSportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuickSportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets this layout's root and not the parent, then added to parent
    // only on request. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_quick_sport_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuickSportTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.indicator_sport_type;
      // Looks the indicator up under rootView and gets null when the id is absent, so a layout
      // without it breaks out to the throw.
      MagicIndicator indicatorSportType = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSportType == null) {
        break missingId;
      }

      // Only reached once the indicator is found, so the @NonNull field is never null. The cast
      // expects a LinearLayout root.
      return new ViewQuickSportTypeBinding((LinearLayout) rootView, indicatorSportType);
    }
    // The id is resolved to its resource name for the message, so a failure shows which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
