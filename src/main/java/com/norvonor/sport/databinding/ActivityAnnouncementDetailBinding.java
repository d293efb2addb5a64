/*
 * Gives typed access to the views of the announcement detail layout and holds one bindable
 * announcement model, while a concrete subclass supplies setM and the rebinding logic. Each static
 * inflate or bind helper ends in a ViewDataBinding call that uses
 * R.layout.activity_announcement_detail, so every instance handed out is tied to that layout. The
 * view fields are assigned once in the constructor, and the model is read back through getM.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.AnnouncementUiModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityAnnouncementDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected AnnouncementUiModel mM;

  /**
   * Called by the subclass with views taken from its binding array; the view fields never change
   * after this.
   */
  public ActivityAnnouncementDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, MagicIndicator indicator, LayoutToolbarBinding layoutToolbar,
      LottieAnimationView lottieLoading, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.indicator = indicator;
    this.layoutToolbar = layoutToolbar;
    this.lottieLoading = lottieLoading;
    this.viewPager = viewPager;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted.
   */
  public abstract void setM(@Nullable AnnouncementUiModel announcement);

  @Nullable
  public AnnouncementUiModel getM() {
    return mM;
  }

  /**
   * Passes the default binding component to the two-argument overload, which inflates with no
   * parent and without attaching.
   */
  @NonNull
  public static ActivityAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The new root is added to parent only when attachToParent is true; parent may be null when not
   * attaching.
   */
  @Deprecated
  @NonNull
  public static ActivityAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityAnnouncementDetailBinding>inflateInternal(inflater, R.layout.activity_announcement_detail, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAnnouncementDetailBinding>inflateInternal(inflater, R.layout.activity_announcement_detail, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_announcement_detail layout, since the result
   * is cast to this type.
   */
  public static ActivityAnnouncementDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnnouncementDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAnnouncementDetailBinding)bind(component, view, R.layout.activity_announcement_detail);
  }
}
