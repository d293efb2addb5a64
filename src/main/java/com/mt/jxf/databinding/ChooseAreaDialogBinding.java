/*
 * Binds choose_area_dialog: a LinearLayout root holding two TextViews used as close and finish
 * controls, plus an optionspicker LinearLayout that contains three WheelView columns. inflate
 * inflates the layout and passes the root to bind. bind resolves six children in a fixed order and
 * builds the binding only when every one is present. Callers read the views through the public
 * final fields.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.mt.jxf.R;

public final class ChooseAreaDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Assigned from a TextView lookup, so the view under choose_area_close_ib must be a TextView or
   * a subclass, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView chooseAreaCloseIb;

  @NonNull
  public final TextView chooseAreaFinishTv;

  /**
   * The three wheels are distinct fields filled from options1, options2 and options3; since they
   * share a type, only the ids in bind keep them from being swapped.
   */
  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout optionspicker;

  /**
   * Arguments are positional and several share a type, so a reordered call still compiles but
   * would put views in the wrong fields.
   */
  public ChooseAreaDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chooseAreaCloseIb, @NonNull TextView chooseAreaFinishTv,
      @NonNull WheelView options1, @NonNull WheelView options2, @NonNull WheelView options3,
      @NonNull LinearLayout optionspicker) {
    this.rootView = rootView;
    this.chooseAreaCloseIb = chooseAreaCloseIb;
    this.chooseAreaFinishTv = chooseAreaFinishTv;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseAreaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseAreaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.choose_area_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseAreaDialogBinding bind(@NonNull View rootView) {
    int id;
    // If the first four lookups succeed and options3 is missing, id is left as R.id.options3,
    // optionspicker is never searched, and the exception names options3.
    missingId: {
      id = R.id.choose_area_close_ib;
      TextView chooseAreaCloseIb = ViewBindings.findChildViewById(rootView, id);
      if (chooseAreaCloseIb == null) {
        break missingId;
      }

      id = R.id.choose_area_finish_tv;
      TextView chooseAreaFinishTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseAreaFinishTv == null) {
        break missingId;
      }

      id = R.id.options1;
      WheelView options1 = ViewBindings.findChildViewById(rootView, id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = ViewBindings.findChildViewById(rootView, id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = ViewBindings.findChildViewById(rootView, id);
      if (options3 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = ViewBindings.findChildViewById(rootView, id);
      if (optionspicker == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new ChooseAreaDialogBinding((LinearLayout) rootView, chooseAreaCloseIb,
          chooseAreaFinishTv, options1, options2, options3, optionspicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
