/*
 * Binds the matches bottom sheet: a CoordinatorLayout root holding a sheet container with a drag
 * handle, a league name label and a RoundRecyclerView list. inflate builds the tree from
 * R.layout.matches_bottom_sheet_content and passes its root to bind. bind looks up four child ids
 * in order and creates the binding only if all four resolve. The first missing id is reported
 * through an exception instead.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonor.runtime.widget.recyclerview.RoundRecyclerView;
import com.norvonor.sport.R;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

/**
 * All fields are final and non-null once bind returns. Code that configures the list or label can
 * use them without null checks.
 */
public final class MatchesBottomSheetContentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  @NonNull
  public final RoundRecyclerView list;

  /**
   * This is the LinearLayout that holds the sheet content. It is separate from the
   * CoordinatorLayout root returned by getRoot.
   */
  @NonNull
  public final LinearLayout standardBottomSheet;

  @NonNull
  public final TextView tvLeagueName;

  public MatchesBottomSheetContentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomSheetDragHandleView dragHandle, @NonNull RoundRecyclerView list,
      @NonNull LinearLayout standardBottomSheet, @NonNull TextView tvLeagueName) {
    this.rootView = rootView;
    this.dragHandle = dragHandle;
    this.list = list;
    this.standardBottomSheet = standardBottomSheet;
    this.tvLeagueName = tvLeagueName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchesBottomSheetContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied until the view is placed
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchesBottomSheetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the manual addView below does it. The returned root is
    // therefore the CoordinatorLayout, not the parent.
    View root = inflater.inflate(R.layout.matches_bottom_sheet_content, parent, false);
    // Precondition: attachToParent must be false when parent is null, because addView is called on
    // parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchesBottomSheetContentBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup. A miss breaks out with that id still set, and finding
    // all four falls through to the return.
    missingId: {
      // The drag handle is checked first. If it and the list are both absent, the error names
      // drag_handle.
      id = R.id.drag_handle;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.list;
      RoundRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.standard_bottom_sheet;
      LinearLayout standardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (standardBottomSheet == null) {
        break missingId;
      }

      id = R.id.tv_league_name;
      TextView tvLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueName == null) {
        break missingId;
      }

      // The root is cast after the lookups, so a non-CoordinatorLayout root gives
      // ClassCastException rather than the missing-view message.
      return new MatchesBottomSheetContentBinding((CoordinatorLayout) rootView, dragHandle, list,
          standardBottomSheet, tvLeagueName);
    }
    // getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
