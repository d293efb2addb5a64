/*
 * Holds typed references to the views of the activity_atselect layout, so callers need no per-view
 * lookups. Either inflate overload builds the layout and hands its root to bind. bind looks up
 * seven child views by id in a fixed order and constructs the binding only when every one is
 * found. A missing view ends in a NullPointerException that names its resource. The root must be a
 * LinearLayout because bind casts it, and all fields are final and set once by the constructor.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsatec.android.widget.SearchInputView;
import com.renvovan.rainbowchat.R;

public final class ActivityAtselectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBottomSelect;

  @NonNull
  public final RecyclerView rvGroupP;

  @NonNull
  public final RecyclerView rvSelectPAvatar;

  @NonNull
  public final SearchInputView searchInputToolbarSearchInputView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHasSelectP;

  /**
   * Stores the given views as they are and checks nothing, so the non-null promise of the fields
   * depends on callers such as bind.
   */
  public ActivityAtselectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llBottomSelect, @NonNull RecyclerView rvGroupP,
      @NonNull RecyclerView rvSelectPAvatar, @NonNull SearchInputView searchInputToolbarSearchInputView,
      @NonNull TextView tvConfirm, @NonNull TextView tvHasSelectP) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llBottomSelect = llBottomSelect;
    this.rvGroupP = rvGroupP;
    this.rvSelectPAvatar = rvSelectPAvatar;
    this.searchInputToolbarSearchInputView = searchInputToolbarSearchInputView;
    this.tvConfirm = tvConfirm;
    this.tvHasSelectP = tvHasSelectP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAtselectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root is left detached and gets no layout params derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate would otherwise return parent
    // instead of the layout root; parent is used only for layout params, and the addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.activity_atselect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAtselectBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id in "id".
    int id;
    missingId: {
      // Views are checked in this order and the first null stops the search; for example, if
      // tv_confirm is absent, id keeps R.id.tv_confirm and tv_has_select_p is never looked up.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_bottom_select;
      LinearLayout llBottomSelect = ViewBindings.findChildViewById(rootView, id);
      if (llBottomSelect == null) {
        break missingId;
      }

      id = R.id.rv_group_p;
      RecyclerView rvGroupP = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupP == null) {
        break missingId;
      }

      id = R.id.rv_select_p_avatar;
      RecyclerView rvSelectPAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectPAvatar == null) {
        break missingId;
      }

      id = R.id.search_input_toolbar_search_input_view;
      SearchInputView searchInputToolbarSearchInputView = ViewBindings.findChildViewById(rootView, id);
      if (searchInputToolbarSearchInputView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_has_select_p;
      TextView tvHasSelectP = ViewBindings.findChildViewById(rootView, id);
      if (tvHasSelectP == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout; any other root throws
      // ClassCastException, even when all seven children exist.
      return new ActivityAtselectBinding((LinearLayout) rootView, ivClose, llBottomSelect,
          rvGroupP, rvSelectPAvatar, searchInputToolbarSearchInputView, tvConfirm, tvHasSelectP);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // form, so the message reads like "...:id/iv_close" rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
