/*
 * Wraps the toolbar layout: back and more image views and a title text view inside a
 * ConstraintLayout root, which is also exposed as toolbarLayout. inflate builds the view and
 * passes it to bind, which looks up the three children by id in a fixed order. A missing child
 * makes bind throw NullPointerException with the resource name of the first one not found.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonor.sport.R;

public final class LayoutToolbarBinding implements ViewBinding {
 @NonNull
 public final ConstraintLayout rootView;

 @NonNull
 public final ImageView actionBack;

 @NonNull
 public final ImageView actionMore;

 @NonNull
 public final ConstraintLayout toolbarLayout;

 @NonNull
 public final TextView tvToolbarTitle;

 public LayoutToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actionBack,
     @NonNull ImageView actionMore, @NonNull ConstraintLayout toolbarLayout,
     @NonNull TextView tvToolbarTitle) {
   this.rootView = rootView;
   this.actionBack = actionBack;
   this.actionMore = actionMore;
   this.toolbarLayout = toolbarLayout;
   this.tvToolbarTitle = tvToolbarTitle;
 }

 @Override
 @NonNull
 public ConstraintLayout getRoot() {
   return rootView;
 }

 @NonNull
 public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
   return inflate(inflater, null, false);
 }

 @NonNull
 public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   // Inflates unattached and adds to the parent afterwards; attachToParent true with a null parent
   // throws NullPointerException.
   View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }

 @NonNull
 public static LayoutToolbarBinding bind(@NonNull View rootView) {
   // id holds the last looked-up view id so a missing view can be reported by name.
   int id;
   missingId: {
     id = R.id.action_back;
     ImageView actionBack = ViewBindings.findChildViewById(rootView, id);
     if (actionBack == null) {
       break missingId;
     }

     id = R.id.action_more;
     ImageView actionMore = ViewBindings.findChildViewById(rootView, id);
     if (actionMore == null) {
       break missingId;
     }

     // toolbarLayout is the root itself, so no lookup happens and id is not updated; a root of
     // another type throws ClassCastException here.
     ConstraintLayout toolbarLayout = (ConstraintLayout) rootView;

     id = R.id.tv_toolbar_title;
     TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
     if (tvToolbarTitle == null) {
       break missingId;
     }

     // rootView and toolbarLayout are passed as the same view.
     return new LayoutToolbarBinding((ConstraintLayout) rootView, actionBack, actionMore,
         toolbarLayout, tvToolbarTitle);
   }
   // Reached only through a break, so id is the id of the lookup that returned null.
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
