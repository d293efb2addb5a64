/*
 * Typed entry point for the fragment_match_detail_handicap layout. It exposes the RecyclerView
 * list and the StateLayout state and declares no bindable variables. Each inflate and bind
 * overload resolves to ViewDataBinding.inflateInternal or bind with this layout id.
 * DataBindingUtil's default component is used when none is passed.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.sport.R;
import com.drake.statelayout.StateLayout;

public abstract class FragmentMatchDetailHandicapBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final StateLayout state;

    /**
     * The local field count is passed straight to the base class;
     * FragmentMatchDetailHandicapBindingImpl passes 0, since nothing is observed.
     */
    public FragmentMatchDetailHandicapBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView list, StateLayout state) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.state = state;
    }

    @NonNull
    public static FragmentMatchDetailHandicapBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in inflateInternal with a null parent and attachToRoot false; the caller attaches
        // the root view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMatchDetailHandicapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMatchDetailHandicapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root.
        return ViewDataBinding.<FragmentMatchDetailHandicapBinding>inflateInternal(inflater, R.layout.fragment_match_detail_handicap, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentMatchDetailHandicapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMatchDetailHandicapBinding>inflateInternal(inflater, R.layout.fragment_match_detail_handicap, null, false, component);
    }

    public static FragmentMatchDetailHandicapBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMatchDetailHandicapBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the view was inflated from fragment_match_detail_handicap.
        return (FragmentMatchDetailHandicapBinding)bind(component, view, R.layout.fragment_match_detail_handicap);
    }
}
