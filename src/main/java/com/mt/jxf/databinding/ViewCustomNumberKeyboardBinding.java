/*
 * Holds typed references to the twelve keys of a numeric keypad layout whose root is a
 * ConstraintLayout, so callers reach each key without their own id lookups. Both inflate overloads
 * build the view tree from the layout resource and pass its root to bind. bind looks up every
 * child by id and either returns a filled binding or throws an exception naming the first id it
 * could not find. Only key0 and key1 are typed as TextView; key2 through key9 and keyDelete are
 * FrameLayouts, so callers can use TextView methods only on the first two.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

public final class ViewCustomNumberKeyboardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView key0;

  @NonNull
  public final TextView key1;

  @NonNull
  public final FrameLayout key2;

  @NonNull
  public final FrameLayout key3;

  @NonNull
  public final FrameLayout key4;

  @NonNull
  public final FrameLayout key5;

  @NonNull
  public final FrameLayout key6;

  @NonNull
  public final FrameLayout key7;

  @NonNull
  public final FrameLayout key8;

  @NonNull
  public final FrameLayout key9;

  @NonNull
  public final FrameLayout keyDelete;

  /**
   * Typed only as View, so bind accepts any view class carrying this id as long as it is present.
   */
  @NonNull
  public final View keyEmpty;

  /**
   * Stores the views exactly as given with no checks; bind is the path that ensures each one was
   * found first.
   */
  public ViewCustomNumberKeyboardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView key0,
      @NonNull TextView key1, @NonNull FrameLayout key2, @NonNull FrameLayout key3,
      @NonNull FrameLayout key4, @NonNull FrameLayout key5, @NonNull FrameLayout key6,
      @NonNull FrameLayout key7, @NonNull FrameLayout key8, @NonNull FrameLayout key9,
      @NonNull FrameLayout keyDelete, @NonNull View keyEmpty) {
    this.rootView = rootView;
    this.key0 = key0;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.keyDelete = keyDelete;
    this.keyEmpty = keyEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomNumberKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until someone
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomNumberKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root's layout params are resolved; attaching is always false
    // here and done by addView below, so bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.view_custom_number_keyboard, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomNumberKeyboardBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.key0;
      TextView key0 = ViewBindings.findChildViewById(rootView, id);
      if (key0 == null) {
        break missingId;
      }

      id = R.id.key1;
      TextView key1 = ViewBindings.findChildViewById(rootView, id);
      if (key1 == null) {
        break missingId;
      }

      id = R.id.key2;
      FrameLayout key2 = ViewBindings.findChildViewById(rootView, id);
      if (key2 == null) {
        break missingId;
      }

      id = R.id.key3;
      FrameLayout key3 = ViewBindings.findChildViewById(rootView, id);
      if (key3 == null) {
        break missingId;
      }

      id = R.id.key4;
      FrameLayout key4 = ViewBindings.findChildViewById(rootView, id);
      if (key4 == null) {
        break missingId;
      }

      id = R.id.key5;
      FrameLayout key5 = ViewBindings.findChildViewById(rootView, id);
      if (key5 == null) {
        break missingId;
      }

      id = R.id.key6;
      FrameLayout key6 = ViewBindings.findChildViewById(rootView, id);
      if (key6 == null) {
        break missingId;
      }

      id = R.id.key7;
      FrameLayout key7 = ViewBindings.findChildViewById(rootView, id);
      if (key7 == null) {
        break missingId;
      }

      id = R.id.key8;
      FrameLayout key8 = ViewBindings.findChildViewById(rootView, id);
      if (key8 == null) {
        break missingId;
      }

      id = R.id.key9;
      FrameLayout key9 = ViewBindings.findChildViewById(rootView, id);
      if (key9 == null) {
        break missingId;
      }

      id = R.id.keyDelete;
      FrameLayout keyDelete = ViewBindings.findChildViewById(rootView, id);
      if (keyDelete == null) {
        break missingId;
      }

      id = R.id.keyEmpty;
      View keyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (keyEmpty == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException rather than the missing-id error.
      return new ViewCustomNumberKeyboardBinding((ConstraintLayout) rootView, key0, key1, key2,
          key3, key4, key5, key6, key7, key8, key9, keyDelete, keyEmpty);
    }
    // Reached only through a break, so id still holds the first failing id in field order.
    // getResourceName turns it into a package:type/name string, so a missing key5 gives a message
    // ending in id/key5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
