/*
 * Binds the search-result skeleton layout, whose ScrollView root is also exposed as
 * skeletonScroll. Both inflate overloads end in bind, which only checks the root for null and
 * casts it.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvonor.sport.R;

public final class LayoutSearchResultSkeletonBinding implements ViewBinding {
 @NonNull
 public final ScrollView rootView;

 @NonNull
 public final ScrollView skeletonScroll;

 public LayoutSearchResultSkeletonBinding(@NonNull ScrollView rootView,
     @NonNull ScrollView skeletonScroll) {
   this.rootView = rootView;
   this.skeletonScroll = skeletonScroll;
 }

 @Override
 @NonNull
 public ScrollView getRoot() {
   return rootView;
 }

 @NonNull
 public static LayoutSearchResultSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
   return inflate(inflater, null, false);
 }

 @NonNull
 public static LayoutSearchResultSkeletonBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   // The parent only supplies layout params here; attaching happens through addView, which needs a
   // non-null parent.
   View root = inflater.inflate(R.layout.layout_search_result_skeleton, parent, false);
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }

 @NonNull
 public static LayoutSearchResultSkeletonBinding bind(@NonNull View rootView) {
   if (rootView == null) {
     throw new NullPointerException("rootView");
   }

   // No child lookup is needed because the root is the skeleton view; a root that is not a
   // ScrollView fails this cast.
   ScrollView skeletonScroll = (ScrollView) rootView;

   return new LayoutSearchResultSkeletonBinding((ScrollView) rootView, skeletonScroll);
 }
}
