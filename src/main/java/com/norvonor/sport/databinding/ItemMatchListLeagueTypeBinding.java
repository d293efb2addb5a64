/*
 * Holds direct references to the views of the league type list item and builds them either by
 * inflating the layout or by binding an existing root. Both inflate overloads end in bind, which
 * looks up each required child by id and throws as soon as one is absent. The constructor only
 * stores what bind found.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonor.sport.R;

/**
 * This is a plain view binding with no variables or observers, so nothing here updates the views
 * after construction.
 */
public final class ItemMatchListLeagueTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivSportLogo;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvSportName;

  public ItemMatchListLeagueTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivSportLogo,
      @NonNull LinearLayout llContent, @NonNull TextView tvSportName) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivSportLogo = ivSportLogo;
    this.llContent = llContent;
    this.tvSportName = tvSportName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchListLeagueTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchListLeagueTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout parameters; the
    // view is then added by hand only when attachToParent is set.
    View root = inflater.inflate(R.layout.item_match_list_league_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchListLeagueTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, which the code after the block reports.
    missingId: {
      // The root itself serves as contentLayout, so rootView and contentLayout are the same
      // object.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.iv_sport_logo;
      ImageView ivSportLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSportLogo == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_sport_name;
      TextView tvSportName = ViewBindings.findChildViewById(rootView, id);
      if (tvSportName == null) {
        break missingId;
      }

      return new ItemMatchListLeagueTypeBinding((ConstraintLayout) rootView, contentLayout,
          ivSportLogo, llContent, tvSportName);
    }
    // The resource name of the missing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
