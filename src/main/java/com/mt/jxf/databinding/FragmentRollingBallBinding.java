/*
 * Abstract binding for the fragment_rolling_ball layout that exposes its ViewPager2 and a bindable
 * SportViewModel. Static inflate and bind methods create or attach an instance through
 * ViewDataBinding, using either the default component or a supplied one. A concrete subclass must
 * supply setViewModel.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mt.jxf.R;
import com.mt.jxf.ui.main.SportViewModel;

public abstract class FragmentRollingBallBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager2 navItemsViewPager;

    @Bindable
    protected SportViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the concrete subclass uses; the pager
     * reference is fixed at construction.
     */
    public FragmentRollingBallBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ViewPager2 navItemsViewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navItemsViewPager = navItemsViewPager;
    }

    public abstract void setViewModel(@Nullable SportViewModel viewModel);

    /**
     * Returns whatever was last stored in mViewModel, which is null until something assigns it.
     */
    @Nullable
    public SportViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentRollingBallBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the component returned by DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRollingBallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRollingBallBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentRollingBallBinding>inflateInternal(inflater, R.layout.fragment_rolling_ball, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentRollingBallBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent and without attaching, so no parent layout params are applied
        // to the root.
        return ViewDataBinding.<FragmentRollingBallBinding>inflateInternal(inflater, R.layout.fragment_rolling_ball, null, false, component);
    }

    public static FragmentRollingBallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRollingBallBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_rolling_ball.
        return (FragmentRollingBallBinding)bind(component, view, R.layout.fragment_rolling_ball);
    }
}
