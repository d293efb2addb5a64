/*
 * Holds typed references to the views of the item_live_platform layout: a LinearLayout root with a
 * RecyclerView of game items and a category title. inflate builds the tree, attaches it only on
 * request and passes it to bind. bind looks up both children by id and throws on the first one
 * that is missing, so a returned binding has no null fields.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

public final class ItemLivePlatformBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerGameItems;

  @NonNull
  public final TextView tvCategoryTitle;

  /**
   * Keeps the given views without checks; only bind verifies that they exist.
   */
  public ItemLivePlatformBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerGameItems, @NonNull TextView tvCategoryTitle) {
    this.rootView = rootView;
    this.recyclerGameItems = recyclerGameItems;
    this.tvCategoryTitle = tvCategoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivePlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout parameters even with attach false. A true attachToParent
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_live_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivePlatformBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The RecyclerView is looked up before the title. If both are absent, the message names only
    // recycler_game_items, because the block breaks at the first failure.
    missingId: {
      id = R.id.recycler_game_items;
      RecyclerView recyclerGameItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGameItems == null) {
        break missingId;
      }

      id = R.id.tv_category_title;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemLivePlatformBinding((LinearLayout) rootView, recyclerGameItems,
          tvCategoryTitle);
    }
    // Converts the id of the first missing child into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
