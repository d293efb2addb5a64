/*
 * Exposes three views of layout jxf_view_sport_type as a data-binding object: the root
 * LinearLayout, a MagicIndicator and an ImageView. The static inflate and bind methods pass the
 * layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The overloads without a
 * component use DataBindingUtil.getDefaultComponent(), and the deprecated ones let the caller pass
 * a component.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class JxfViewSportTypeBinding extends ViewDataBinding {
  /**
   * The root of the layout; the subclass passes the root view itself here.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Nothing in this binding configures the indicator; callers must set it up after inflation.
   */
  @NonNull
  public final MagicIndicator indicatorSportType;

  /**
   * Found by id while the view tree is mapped; this binding attaches no listener or image to it.
   */
  @NonNull
  public final ImageView ivFavorite;

  /**
   * Each view argument is stored unchanged, and the constructor does not check any of them for
   * null.
   */
  public JxfViewSportTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, MagicIndicator indicatorSportType, ImageView ivFavorite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.indicatorSportType = indicatorSportType;
    this.ivFavorite = ivFavorite;
  }

  @NonNull
  public static JxfViewSportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static JxfViewSportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JxfViewSportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<JxfViewSportTypeBinding>inflateInternal(inflater, R.layout.jxf_view_sport_type, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static JxfViewSportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout params are not applied until the view is added to
    // a parent.
    return ViewDataBinding.<JxfViewSportTypeBinding>inflateInternal(inflater, R.layout.jxf_view_sport_type, null, false, component);
  }

  public static JxfViewSportTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JxfViewSportTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from jxf_view_sport_type, because the binding is looked up
    // by that layout id.
    return (JxfViewSportTypeBinding)bind(component, view, R.layout.jxf_view_sport_type);
  }
}
