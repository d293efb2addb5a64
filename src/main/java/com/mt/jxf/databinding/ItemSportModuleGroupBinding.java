/*
 * Declares the typed holder for a row of three sport tiles plus a vertical guideline. Each tile is
 * made of a container, a rounded image, a name text, an online-count icon and a count text.
 * Alongside the views it holds one bindable SportModuleGroup item: the subclass decides how
 * setItem stores it, and getItem returns whatever was last stored. Every inflate and bind overload
 * passes item_sport_module_group to the data binding library, which builds the concrete subclass.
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

public abstract class ItemSportModuleGroupBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSport1;

  @NonNull
  public final ConstraintLayout clSport2;

  @NonNull
  public final ConstraintLayout clSport3;

  /**
   * A Guideline is a zero-size positioning aid for the constraint layout and draws nothing.
   */
  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final ImageView ivOnlineCount;

  @NonNull
  public final ImageView ivOnlineCount2;

  @NonNull
  public final ImageView ivOnlineCount3;

  @NonNull
  public final RoundImageView ivSport1;

  @NonNull
  public final RoundImageView ivSport2;

  @NonNull
  public final RoundImageView ivSport3;

  @NonNull
  public final TextView tvCountSport1;

  @NonNull
  public final TextView tvCountSport2;

  @NonNull
  public final TextView tvCountSport3;

  @NonNull
  public final TextView tvNameSport1;

  @NonNull
  public final TextView tvNameSport2;

  @NonNull
  public final TextView tvNameSport3;

  @Bindable
  protected GameHallItem.SportModuleGroup mItem;

  public ItemSportModuleGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSport1, ConstraintLayout clSport2, ConstraintLayout clSport3,
      Guideline guidelineVertical, ImageView ivOnlineCount, ImageView ivOnlineCount2,
      ImageView ivOnlineCount3, RoundImageView ivSport1, RoundImageView ivSport2,
      RoundImageView ivSport3, TextView tvCountSport1, TextView tvCountSport2,
      TextView tvCountSport3, TextView tvNameSport1, TextView tvNameSport2,
      TextView tvNameSport3) {
    // The view arguments arrive already cast by the subclass in exactly this parameter order, so
    // adding or reordering a view means changing both sides together.
    super(_bindingComponent, _root, _localFieldCount);
    this.clSport1 = clSport1;
    this.clSport2 = clSport2;
    this.clSport3 = clSport3;
    this.guidelineVertical = guidelineVertical;
    this.ivOnlineCount = ivOnlineCount;
    this.ivOnlineCount2 = ivOnlineCount2;
    this.ivOnlineCount3 = ivOnlineCount3;
    this.ivSport1 = ivSport1;
    this.ivSport2 = ivSport2;
    this.ivSport3 = ivSport3;
    this.tvCountSport1 = tvCountSport1;
    this.tvCountSport2 = tvCountSport2;
    this.tvCountSport3 = tvCountSport3;
    this.tvNameSport1 = tvNameSport1;
    this.tvNameSport2 = tvNameSport2;
    this.tvNameSport3 = tvNameSport3;
  }

  /**
   * Implemented by the subclass; whether storing an item also refreshes any view depends on that
   * implementation.
   */
  public abstract void setItem(@Nullable GameHallItem.SportModuleGroup item);

  @Nullable
  public GameHallItem.SportModuleGroup getItem() {
    // Returns the stored reference as is, so the result is null until an item is set.
    return mItem;
  }

  @NonNull
  public static ItemSportModuleGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSportModuleGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSportModuleGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates item_sport_module_group and binds the result to the binding class
    // the library registers for that layout id.
    return ViewDataBinding.<ItemSportModuleGroupBinding>inflateInternal(inflater, R.layout.item_sport_module_group, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemSportModuleGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSportModuleGroupBinding>inflateInternal(inflater, R.layout.item_sport_module_group, null, false, component);
  }

  public static ItemSportModuleGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSportModuleGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from item_sport_module_group.
    return (ItemSportModuleGroupBinding)bind(component, view, R.layout.item_sport_module_group);
  }
}
