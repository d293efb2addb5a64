/*
 * Wraps the filter-options popup layout: a ConstraintLayout root holding a container, a
 * SwitchButton and three text views. inflate parses the layout, optionally adds it to the parent
 * and hands the root to bind. bind looks up each child by id and builds the binding, or throws
 * NullPointerException naming the first id it could not find.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonor.sport.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class LayoutPopFilterOptionsBinding implements ViewBinding {
 @NonNull
 public final ConstraintLayout rootView;

 @NonNull
 public final LinearLayout llNewModel;

 @NonNull
 public final SwitchButton switchBeginnerModel;

 @NonNull
 public final TextView tvSort;

 @NonNull
 public final TextView tvSortCompetition;

 @NonNull
 public final TextView tvSortTime;

 public LayoutPopFilterOptionsBinding(@NonNull ConstraintLayout rootView,
     @NonNull LinearLayout llNewModel, @NonNull SwitchButton switchBeginnerModel,
     @NonNull TextView tvSort, @NonNull TextView tvSortCompetition,
     @NonNull TextView tvSortTime) {
   this.rootView = rootView;
   this.llNewModel = llNewModel;
   this.switchBeginnerModel = switchBeginnerModel;
   this.tvSort = tvSort;
   this.tvSortCompetition = tvSortCompetition;
   this.tvSortTime = tvSortTime;
 }

 @Override
 @NonNull
 public ConstraintLayout getRoot() {
   return rootView;
 }

 @NonNull
 public static LayoutPopFilterOptionsBinding inflate(@NonNull LayoutInflater inflater) {
   // Inflates with no parent, so the root gets no layout params from a container and is not
   // attached.
   return inflate(inflater, null, false);
 }

 @NonNull
 public static LayoutPopFilterOptionsBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   // The inflater never attaches here; the parent only supplies layout params and addView below
   // does the attaching, so attachToParent true with a null parent throws NullPointerException.
   View root = inflater.inflate(R.layout.layout_pop_filter_options, parent, false);
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }

 @NonNull
 public static LayoutPopFilterOptionsBinding bind(@NonNull View rootView) {
   // id holds the last looked-up view id so a missing view can be reported by name.
   int id;
   // Each failed lookup breaks out of this labelled block to the error path; lookups run in this
   // order, so with several views missing only the first is named.
   missingId: {
     id = R.id.ll_new_model;
     LinearLayout llNewModel = ViewBindings.findChildViewById(rootView, id);
     if (llNewModel == null) {
       break missingId;
     }

     id = R.id.switch_beginner_model;
     SwitchButton switchBeginnerModel = ViewBindings.findChildViewById(rootView, id);
     if (switchBeginnerModel == null) {
       break missingId;
     }

     id = R.id.tv_sort;
     TextView tvSort = ViewBindings.findChildViewById(rootView, id);
     if (tvSort == null) {
       break missingId;
     }

     id = R.id.tv_sort_competition;
     TextView tvSortCompetition = ViewBindings.findChildViewById(rootView, id);
     if (tvSortCompetition == null) {
       break missingId;
     }

     id = R.id.tv_sort_time;
     TextView tvSortTime = ViewBindings.findChildViewById(rootView, id);
     if (tvSortTime == null) {
       break missingId;
     }

     // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
     return new LayoutPopFilterOptionsBinding((ConstraintLayout) rootView, llNewModel,
         switchBeginnerModel, tvSort, tvSortCompetition, tvSortTime);
   }
   // Reached only through a break, so id is the one whose lookup returned null; getResourceName
   // turns it into its full resource name for the message.
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
