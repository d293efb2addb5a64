/*
 * Binds the login item layout: a LinearLayout root with a CheckBox, a ClearableEditText, a
 * FrameLayout, a ConstraintLayout and three TextViews. inflate creates the view tree and passes
 * its root to bind. bind resolves the seven children in a fixed order and either returns a fully
 * populated binding or throws, naming the first ID it could not find. The fields are final and set
 * once in the constructor, so the references stay tied to the tree they were found in.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;
import com.mt.jxf.ui.widget.ClearableEditText;

public final class LayoutItemLoginViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPwd;

  @NonNull
  public final ClearableEditText etCenter;

  @NonNull
  public final FrameLayout ffRight;

  @NonNull
  public final ConstraintLayout llTopContainer;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvTip;

  /**
   * The constructor accepts the views as given, with no checks; bind is the path that finds them
   * beneath rootView.
   */
  public LayoutItemLoginViewBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbPwd,
      @NonNull ClearableEditText etCenter, @NonNull FrameLayout ffRight,
      @NonNull ConstraintLayout llTopContainer, @NonNull TextView tvGetCode,
      @NonNull TextView tvLeft, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.cbPwd = cbPwd;
    this.etCenter = etCenter;
    this.ffRight = ffRight;
    this.llTopContainer = llTopContainer;
    this.tvGetCode = tvGetCode;
    this.tvLeft = tvLeft;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemLoginViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemLoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than parent. Attachment
    // happens afterwards only when asked for, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_item_login_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemLoginViewBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its ID.
    int id;
    missingId: {
      id = R.id.cb_pwd;
      // Lookups run in the order cb_pwd, et_center, ff_right, ll_top_container, tv_get_code,
      // tv_left, tv_tip. If ff_right and tv_tip are both absent, the error names ff_right because
      // it is reached first.
      CheckBox cbPwd = ViewBindings.findChildViewById(rootView, id);
      if (cbPwd == null) {
        break missingId;
      }

      id = R.id.et_center;
      // The result is cast to ClearableEditText through the generic return type, so the view with
      // this ID must be that widget or the assignment throws ClassCastException.
      ClearableEditText etCenter = ViewBindings.findChildViewById(rootView, id);
      if (etCenter == null) {
        break missingId;
      }

      id = R.id.ff_right;
      FrameLayout ffRight = ViewBindings.findChildViewById(rootView, id);
      if (ffRight == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      ConstraintLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // This is reached only when all seven lookups succeed. The cast requires the root to be a
      // LinearLayout.
      return new LayoutItemLoginViewBinding((LinearLayout) rootView, cbPwd, etCenter, ffRight,
          llTopContainer, tvGetCode, tvLeft, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
