/*
 * Abstract data binding for the item_fish_module_group layout. It holds four parallel sets of
 * views numbered 1 to 4, each with a ConstraintLayout, a RoundImageView, an ImageView and two
 * TextViews, plus a vertical Guideline and one bindable GameHallItem.FishModuleGroup named item.
 * The static inflate and bind helpers create instances through ViewDataBinding, which uses the
 * layout id to pick the concrete binding; that subclass implements setItem. Callers inflate or
 * bind first, then set the item.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;
import com.mt.jxf.ui.entertainment.more.GameHallItem;
import com.norvonor.sport.ui.widget.RoundImageView;

public abstract class ItemFishModuleGroupBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFish1;

  @NonNull
  public final ConstraintLayout clFish2;

  @NonNull
  public final ConstraintLayout clFish3;

  @NonNull
  public final ConstraintLayout clFish4;

  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final RoundImageView ivFish1;

  @NonNull
  public final RoundImageView ivFish2;

  @NonNull
  public final RoundImageView ivFish3;

  @NonNull
  public final RoundImageView ivFish4;

  @NonNull
  public final ImageView ivOnlineCount;

  @NonNull
  public final ImageView ivOnlineCount2;

  @NonNull
  public final ImageView ivOnlineCount3;

  @NonNull
  public final ImageView ivOnlineCount4;

  @NonNull
  public final TextView tvCountFish1;

  @NonNull
  public final TextView tvCountFish2;

  @NonNull
  public final TextView tvCountFish3;

  @NonNull
  public final TextView tvCountFish4;

  @NonNull
  public final TextView tvNameFish1;

  @NonNull
  public final TextView tvNameFish2;

  @NonNull
  public final TextView tvNameFish3;

  @NonNull
  public final TextView tvNameFish4;

  /**
   * Stores the value from setItem; getItem returns it and is null until an item is set.
   */
  @Bindable
  protected GameHallItem.FishModuleGroup mItem;

  /**
   * Stores the views that the subclass pulled from its mapped bindings array. _localFieldCount is
   * the number of observable fields the subclass tracks, which is 0 in
   * ItemFishModuleGroupBindingImpl.
   */
  public ItemFishModuleGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFish1, ConstraintLayout clFish2, ConstraintLayout clFish3,
      ConstraintLayout clFish4, Guideline guidelineVertical, RoundImageView ivFish1,
      RoundImageView ivFish2, RoundImageView ivFish3, RoundImageView ivFish4, ImageView ivOnlineCount,
      ImageView ivOnlineCount2, ImageView ivOnlineCount3, ImageView ivOnlineCount4,
      TextView tvCountFish1, TextView tvCountFish2, TextView tvCountFish3, TextView tvCountFish4,
      TextView tvNameFish1, TextView tvNameFish2, TextView tvNameFish3, TextView tvNameFish4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFish1 = clFish1;
    this.clFish2 = clFish2;
    this.clFish3 = clFish3;
    this.clFish4 = clFish4;
    this.guidelineVertical = guidelineVertical;
    this.ivFish1 = ivFish1;
    this.ivFish2 = ivFish2;
    this.ivFish3 = ivFish3;
    this.ivFish4 = ivFish4;
    this.ivOnlineCount = ivOnlineCount;
    this.ivOnlineCount2 = ivOnlineCount2;
    this.ivOnlineCount3 = ivOnlineCount3;
    this.ivOnlineCount4 = ivOnlineCount4;
    this.tvCountFish1 = tvCountFish1;
    this.tvCountFish2 = tvCountFish2;
    this.tvCountFish3 = tvCountFish3;
    this.tvCountFish4 = tvCountFish4;
    this.tvNameFish1 = tvNameFish1;
    this.tvNameFish2 = tvNameFish2;
    this.tvNameFish3 = tvNameFish3;
    this.tvNameFish4 = tvNameFish4;
  }

  /**
   * Left to the subclass, which decides what happens to the views when the item changes.
   */
  public abstract void setItem(@Nullable GameHallItem.FishModuleGroup item);

  @Nullable
  public GameHallItem.FishModuleGroup getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFishModuleGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent and goes on with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFishModuleGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFishModuleGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_fish_module_group and returns the binding created for
    // it, with the given component passed through.
    return ViewDataBinding.<ItemFishModuleGroupBinding>inflateInternal(inflater, R.layout.item_fish_module_group, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFishModuleGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the returned root view has no parent layout parameters applied.
    return ViewDataBinding.<ItemFishModuleGroupBinding>inflateInternal(inflater, R.layout.item_fish_module_group, null, false, component);
  }

  public static ItemFishModuleGroupBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFishModuleGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by this layout id and casts it, so the view must come from
    // item_fish_module_group.
    return (ItemFishModuleGroupBinding)bind(component, view, R.layout.item_fish_module_group);
  }
}
