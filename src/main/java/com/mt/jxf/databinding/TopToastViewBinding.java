/*
 * Inflates the top_toast_view layout, or wraps a view already inflated from it, and holds its
 * RelativeLayout root and three child views in final fields. Both inflate overloads end in bind,
 * which looks each child up by id below the root and throws naming the first one it cannot find.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

public final class TopToastViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView topToastIconIv;

  @NonNull
  public final TextView topToastMsgTv;

  @NonNull
  public final LinearLayout topToastRootLl;

  public TopToastViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView topToastIconIv,
      @NonNull TextView topToastMsgTv, @NonNull LinearLayout topToastRootLl) {
    this.rootView = rootView;
    this.topToastIconIv = topToastIconIv;
    this.topToastMsgTv = topToastMsgTv;
    this.topToastRootLl = topToastRootLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopToastViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopToastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while false makes it return
    // the layout root rather than parent; attaching is then done by hand, so attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.top_toast_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopToastViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.top_toast_icon_iv;
      ImageView topToastIconIv = ViewBindings.findChildViewById(rootView, id);
      if (topToastIconIv == null) {
        break missingId;
      }

      id = R.id.top_toast_msg_tv;
      TextView topToastMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (topToastMsgTv == null) {
        break missingId;
      }

      id = R.id.top_toast_root_ll;
      LinearLayout topToastRootLl = ViewBindings.findChildViewById(rootView, id);
      if (topToastRootLl == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a RelativeLayout
      // raises ClassCastException instead of the missing-view error.
      return new TopToastViewBinding((RelativeLayout) rootView, topToastIconIv, topToastMsgTv,
          topToastRootLl);
    }
    // If the icon and message views are both absent, id still holds R.id.top_toast_icon_iv, so
    // only that name, ending in id/top_toast_icon_iv, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
