/*
 * Gives typed access to the two buttons and two text views of the common dialog layout. inflate
 * builds the tree, and bind finds four children by id, checking each one before the constructor
 * stores them with the LinearLayout root. bind can also be used on its own to wrap a view inflated
 * elsewhere.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button done;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  public DialogCommonBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull Button done, @NonNull TextView content, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.done = done;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given a container's layout
   * params.
   */
  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attaching stays separate. attachToParent true requires a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out here with id still set to that lookup. For example, if btn_cancel
    // is found but btn_done is not, the exception names btn_done.
    missingId: {
      id = R.id.btn_cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other type throws ClassCastException here.
      return new DialogCommonBinding((LinearLayout) rootView, cancel, done, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
