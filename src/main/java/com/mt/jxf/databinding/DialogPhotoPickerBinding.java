/*
 * Gives the dialog_photo_picker layout typed handles to three controls: a cancel TextView and two
 * LinearLayout rows, pictureChooseFromGalleryTv and pictureChooseTakePhoneTv. The static factories
 * route through ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_photo_picker. They substitute DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;

public abstract class DialogPhotoPickerBinding extends ViewDataBinding {
  @NonNull
  public final TextView pictureChooseCancelTv;

  /**
   * Despite the Tv suffix, this field and the next one are LinearLayouts. Callers get a container,
   * not a TextView, and cannot call setText on them.
   */
  @NonNull
  public final LinearLayout pictureChooseFromGalleryTv;

  @NonNull
  public final LinearLayout pictureChooseTakePhoneTv;

  /**
   * A subclass must pass the gallery row before the take-phone row. Both are LinearLayouts, so
   * swapping them compiles without error.
   */
  public DialogPhotoPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView pictureChooseCancelTv, LinearLayout pictureChooseFromGalleryTv,
      LinearLayout pictureChooseTakePhoneTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pictureChooseCancelTv = pictureChooseCancelTv;
    this.pictureChooseFromGalleryTv = pictureChooseFromGalleryTv;
    this.pictureChooseTakePhoneTv = pictureChooseTakePhoneTv;
  }

  @NonNull
  public static DialogPhotoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPhotoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPhotoPickerBinding>inflateInternal(inflater, R.layout.dialog_photo_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPhotoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPhotoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not added to any view group.
    return ViewDataBinding.<DialogPhotoPickerBinding>inflateInternal(inflater, R.layout.dialog_photo_picker, null, false, component);
  }

  public static DialogPhotoPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPhotoPickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPhotoPickerBinding)bind(component, view, R.layout.dialog_photo_picker);
  }
}
