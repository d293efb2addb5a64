/*
 * View binding for fragment_promo_detail with one required child, a CommonWebView. inflate
 * inflates without attaching, optionally adds the root to the parent, and then passes it to bind.
 * bind looks up the web view by id and throws NullPointerException naming that id if it is absent.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;
import com.mt.jxf.ui.widget.CommonWebView;

public final class FragmentPromoDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonWebView wvPromoDetailContent;

  public FragmentPromoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CommonWebView wvPromoDetailContent) {
    this.rootView = rootView;
    this.wvPromoDetailContent = wvPromoDetailContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it supply layout params; attachToParent true with
    // a null parent makes addView throw NullPointerException.
    View root =inflater.inflate(R.layout.fragment_promo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoDetailBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early only when the lookup fails, leaving id set for the message below;
    // success returns from inside.
    missingId: {
      id = R.id.wv_promo_detail_content;
      CommonWebView wvPromoDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (wvPromoDetailContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentPromoDetailBinding((LinearLayout) rootView, wvPromoDetailContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
