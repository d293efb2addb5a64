/*
 * Abstract data-binding class for the match list banner: a FrameLayout container, a Banner, and an
 * announcement row holding a MarqueeTextView. Unlike the plain view bindings, it extends
 * ViewDataBinding. Every inflate and bind overload hands R.layout.merge_match_list_banner to data
 * binding's layout-id based creation, which produces the concrete subclass. The overloads without
 * a component argument fill in DataBindingUtil.getDefaultComponent(), and the deprecated ones take
 * the component explicitly.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.runtime.widget.MarqueeTextView;
import com.norvonor.runtime.widget.banner.Banner;
import com.norvonor.sport.R;

/**
 * Holds the four view fields. Dirty tracking and rebinding live in the concrete subclass.
 */
public abstract class MergeMatchListBannerBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout clBanner;

  @NonNull
  public final LinearLayout flAnnouncement;

  @NonNull
  public final MarqueeTextView tvAnnouncement;

  /**
   * _localFieldCount sizes the superclass's slots for observable fields. The subclass passes 0
   * because it observes none.
   */
  public MergeMatchListBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, FrameLayout clBanner, LinearLayout flAnnouncement,
      MarqueeTextView tvAnnouncement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.clBanner = clBanner;
    this.flAnnouncement = flAnnouncement;
    this.tvAnnouncement = tvAnnouncement;
  }

  @NonNull
  public static MergeMatchListBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the component overload with the default component, so this and the next overload
    // differ from the deprecated ones only in where the component comes from.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MergeMatchListBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MergeMatchListBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and binds the result. The returned binding's class is
    // chosen from that layout id, not from this abstract type.
    return ViewDataBinding.<MergeMatchListBannerBinding>inflateInternal(inflater, R.layout.merge_match_list_banner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MergeMatchListBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the previous overload, but with no parent and no attaching.
    return ViewDataBinding.<MergeMatchListBannerBinding>inflateInternal(inflater, R.layout.merge_match_list_banner, null, false, component);
  }

  public static MergeMatchListBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MergeMatchListBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from merge_match_list_banner. The library picks the
    // binding class from the layout id passed here.
    return (MergeMatchListBannerBinding)bind(component, view, R.layout.merge_match_list_banner);
  }
}
