/*
 * Holds the five views of activity_profile_picture and gives static ways to get an instance: a
 * Button, an ImageView, a RecyclerView, the statusBar view and the included header binding. Each
 * inflate variant ends in ViewDataBinding.inflateInternal with R.layout.activity_profile_picture.
 * Each bind variant ends in the library's bind for that layout id. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;

/**
 * Views of activity_profile_picture. Every field is final and set once in the constructor.
 */
public abstract class ActivityProfilePictureBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivSelectPicture;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final View statusBar;

  /**
   * The included header is exposed as its own binding, so the toolbar's views are reached through
   * title.
   */
  @NonNull
  public final CommentHeaderToolbarBinding title;

  protected ActivityProfilePictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext,
      ImageView ivSelectPicture,
      RecyclerView list,
      View statusBar,
      CommentHeaderToolbarBinding title) {
    // The superclass must be initialised before the fields; it keeps the root view and the
    // tracking for _localFieldCount observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.ivSelectPicture = ivSelectPicture;
    this.list = list;
    this.statusBar = statusBar;
    this.title = title;
  }

  @NonNull
  public static ActivityProfilePictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfilePictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and attaches the result only when attachToRoot is true; the returned
    // binding wraps the inflated tree.
    return ViewDataBinding.<ActivityProfilePictureBinding>inflateInternal(inflater, R.layout.activity_profile_picture, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfilePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfilePictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the caller attaches the returned root view itself, for example
    // with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityProfilePictureBinding>inflateInternal(inflater, R.layout.activity_profile_picture, null, false, component);
  }

  public static ActivityProfilePictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfilePictureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_profile_picture.
    return (ActivityProfilePictureBinding)bind(component, view, R.layout.activity_profile_picture);
  }
}
