/*
 * Declares the typed handle for the item_filter_letter layout, a row made of a single TextView,
 * tvLetterTitle, together with a bindable FilterLetterItem. Every static inflate and bind method
 * ends in ViewDataBinding with R.layout.item_filter_letter. Callers then pass the item to setM,
 * and the subclass writes the item's letter into the TextView on the next binding pass.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.searchfilter.filter.FilterLetterItem;

public abstract class ItemFilterLetterBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLetterTitle;

  @Bindable
  protected FilterLetterItem mM;

  public ItemFilterLetterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLetterTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLetterTitle = tvLetterTitle;
  }

  /**
   * Implemented by the subclass; a null item binds a null letter to tvLetterTitle.
   */
  public abstract void setM(@Nullable FilterLetterItem m);

  @Nullable
  public FilterLetterItem getM() {
    return mM;
  }

  @NonNull
  public static ItemFilterLetterBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes to the overload taking an Object component, which inflates with no parent and does not
    // attach the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFilterLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemFilterLetterBinding>inflateInternal(inflater, R.layout.item_filter_letter, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemFilterLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemFilterLetterBinding>inflateInternal(inflater, R.layout.item_filter_letter, null, false, bindingComponent);
  }

  /**
   * Expects the root view of an item_filter_letter layout.
   */
  public static ItemFilterLetterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterLetterBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemFilterLetterBinding)bind(bindingComponent, view, R.layout.item_filter_letter);
  }
}
