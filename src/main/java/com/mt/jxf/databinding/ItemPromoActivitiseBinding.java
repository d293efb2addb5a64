/*
 * Binds item_promo_activitise, a constraint-layout row with a rounded promo image and three text
 * views for title, description and claim. inflate builds the tree and hands its root to bind,
 * which finds each child by id in a fixed order and constructs the binding only when all four
 * exist. Otherwise bind throws a NullPointerException naming the first missing id. The fields are
 * final and set once, so a binding stays tied to the view tree it was made from.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;
import com.norvonor.sport.ui.widget.RoundImageView;

public final class ItemPromoActivitiseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivPromo;

  @NonNull
  public final TextView tvPromoActivitiesClaim;

  @NonNull
  public final TextView tvPromoDesc;

  @NonNull
  public final TextView tvPromoTitle;

  public ItemPromoActivitiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivPromo, @NonNull TextView tvPromoActivitiesClaim,
      @NonNull TextView tvPromoDesc, @NonNull TextView tvPromoTitle) {
    this.rootView = rootView;
    this.ivPromo = ivPromo;
    this.tvPromoActivitiesClaim = tvPromoActivitiesClaim;
    this.tvPromoDesc = tvPromoDesc;
    this.tvPromoTitle = tvPromoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoActivitiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoActivitiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the returned view the item root itself; parent only lends layout
    // params, and attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_promo_activitise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoActivitiseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup, so when a later lookup breaks out, id names that
      // child; for example, a missing tv_promo_desc is reported as tv_promo_desc even though the
      // two before it were found.
      id = R.id.iv_promo;
      RoundImageView ivPromo = ViewBindings.findChildViewById(rootView, id);
      if (ivPromo == null) {
        break missingId;
      }

      id = R.id.tv_promo_activities_claim;
      TextView tvPromoActivitiesClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoActivitiesClaim == null) {
        break missingId;
      }

      id = R.id.tv_promo_desc;
      TextView tvPromoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoDesc == null) {
        break missingId;
      }

      id = R.id.tv_promo_title;
      TextView tvPromoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new ItemPromoActivitiseBinding((ConstraintLayout) rootView, ivPromo,
          tvPromoActivitiesClaim, tvPromoDesc, tvPromoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
