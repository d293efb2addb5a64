/*
 * Abstract data-binding holder for item_profile_picture, exposing the border frame, the avatar and
 * check image views, and one bindable UserHeaderResponse variable m. Every inflate and bind
 * overload funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id and a binding component, which defaults to DataBindingUtil.getDefaultComponent(). The
 * concrete subclass implements setM and decides how m reaches the views.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;
import com.mt.jxf.data.model.accountcenter.account.entity.response.UserHeaderResponse;

public abstract class ItemProfilePictureBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout border;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCheck;

  /**
   * Last value given to setM; getM returns it as is, and it may be null.
   */
  @Bindable
  protected UserHeaderResponse mM;

  public ItemProfilePictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout border, ImageView ivAvatar, ImageView ivCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.ivAvatar = ivAvatar;
    this.ivCheck = ivCheck;
  }

  /**
   * The implementation stores m, marks it dirty and requests a rebind; the views change later,
   * during executeBindings, not inside this call.
   */
  public abstract void setM(@Nullable UserHeaderResponse m);

  @Nullable
  public UserHeaderResponse getM() {
    return mM;
  }

  @NonNull
  public static ItemProfilePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProfilePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProfilePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding through the component; root and
    // attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ItemProfilePictureBinding>inflateInternal(inflater, R.layout.item_profile_picture, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemProfilePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProfilePictureBinding>inflateInternal(inflater, R.layout.item_profile_picture, null, false, component);
  }

  public static ItemProfilePictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfilePictureBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the static ViewDataBinding.bind keyed by the layout id; the cast is needed
    // because that method returns the base binding type.
    return (ItemProfilePictureBinding)bind(component, view, R.layout.item_profile_picture);
  }
}
