/*
 * Binds the hot-leagues skeleton layout, whose root LinearLayout is itself the only exposed view.
 * inflate creates the view without attaching, optionally adds it to the parent, then bind wraps
 * it.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvonor.sport.R;

public final class LayoutSearchHotLeaguesSkeletonBinding implements ViewBinding {
 @NonNull
 public final LinearLayout rootView;

 @NonNull
 public final LinearLayout skeletonLayout;

 public LayoutSearchHotLeaguesSkeletonBinding(@NonNull LinearLayout rootView,
     @NonNull LinearLayout skeletonLayout) {
   this.rootView = rootView;
   this.skeletonLayout = skeletonLayout;
 }

 @Override
 @NonNull
 public LinearLayout getRoot() {
   return rootView;
 }

 @NonNull
 public static LayoutSearchHotLeaguesSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
   return inflate(inflater, null, false);
 }

 @NonNull
 public static LayoutSearchHotLeaguesSkeletonBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   // Attaching is done by addView rather than by the inflater; attachToParent true with a null
   // parent throws NullPointerException.
   View root = inflater.inflate(R.layout.layout_search_hot_leagues_skeleton, parent, false);
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }

 @NonNull
 public static LayoutSearchHotLeaguesSkeletonBinding bind(@NonNull View rootView) {
   if (rootView == null) {
     throw new NullPointerException("rootView");
   }

   // skeletonLayout and rootView are the same object; a root that is not a LinearLayout throws
   // ClassCastException here.
   LinearLayout skeletonLayout = (LinearLayout) rootView;

   return new LayoutSearchHotLeaguesSkeletonBinding((LinearLayout) rootView, skeletonLayout);
 }
}
