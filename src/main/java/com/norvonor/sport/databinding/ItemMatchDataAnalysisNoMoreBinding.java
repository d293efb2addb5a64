/*
 * Abstract binding for the "no more" row layout, with no variables and no exposed views. All of
 * its static inflate and bind overloads end in the base class with the one layout id, using the
 * default binding component when none is passed.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;

public abstract class ItemMatchDataAnalysisNoMoreBinding extends ViewDataBinding {

    /**
     * Passes the local observable count through unchanged; the implementation passes 0.
     */
    public ItemMatchDataAnalysisNoMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static ItemMatchDataAnalysisNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no component argument and no parent, so the inflated view is not attached
        // anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMatchDataAnalysisNoMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static ItemMatchDataAnalysisNoMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view is added to root; a null root leaves it detached.
        return ViewDataBinding.<ItemMatchDataAnalysisNoMoreBinding>inflateInternal(inflater, R.layout.item_match_data_analysis_no_more, root, attachToRoot, component);
    }


    
    @Deprecated
    @NonNull
    public static ItemMatchDataAnalysisNoMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form but always with no parent and no attachment.
        return ViewDataBinding.<ItemMatchDataAnalysisNoMoreBinding>inflateInternal(inflater, R.layout.item_match_data_analysis_no_more, null, false, component);
    }
    

    
    public static ItemMatchDataAnalysisNoMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ItemMatchDataAnalysisNoMoreBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of the no-more layout.
        return (ItemMatchDataAnalysisNoMoreBinding)bind(component, view, R.layout.item_match_data_analysis_no_more);
    }
    
}
