/*
 * Declares the match-analysis screen binding, which only holds references to its close button,
 * container, indicator row, MagicIndicator, top line and ViewPager2. It declares no variables, so
 * there is nothing to set or rebind from data. The static inflate and bind methods resolve to the
 * fragment_match_analysis layout through ViewDataBinding, and the non-deprecated ones use the
 * default binding component.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.norvonor.sport.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentMatchAnalysisBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final LinearLayout flIndicator;
    @NonNull
    public final MagicIndicator indicator;
    @NonNull
    public final View topLine;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Each view reference is assigned once here and exposed as a public final field for the screen
     * that owns the binding.
     */
    public FragmentMatchAnalysisBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView btnClose, ConstraintLayout container,
            LinearLayout flIndicator, MagicIndicator indicator, View topLine, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.container = container;
        this.flIndicator = flIndicator;
        this.indicator = indicator;
        this.topLine = topLine;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentMatchAnalysisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMatchAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMatchAnalysisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot false the parent only supplies layout params; with true the inflated
        // root is added to the parent.
        return ViewDataBinding.<FragmentMatchAnalysisBinding>inflateInternal(inflater, R.layout.fragment_match_analysis, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentMatchAnalysisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentMatchAnalysisBinding>inflateInternal(inflater, R.layout.fragment_match_analysis, null, false, component);
    }

    public static FragmentMatchAnalysisBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMatchAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from fragment_match_analysis and casts the result to this
        // type.
        return (FragmentMatchAnalysisBinding)bind(component, view, R.layout.fragment_match_analysis);
    }
}
