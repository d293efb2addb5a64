/*
 * Declares the binding for the quick-odds two-outcome layout: top and bottom OddItemView cells, a
 * middle view, and three bindable variables (a bet-type position, an event model and a
 * QuickSelectViewModel). The setters are abstract; the implementation class stores values in the
 * protected fields that the getters return. The static inflate and bind overloads without a
 * component pass DataBindingUtil's default component on to the deprecated overloads, which inflate
 * or bind R.layout.layout_quick_odds_2x.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.detail.QuickSelectViewModel;
import com.norvonor.sport.ui.pages.matches.widget.OddItemView;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;

public abstract class LayoutQuickOdds2xBinding extends ViewDataBinding {
    @NonNull
    public final OddItemView bottom;
    @NonNull
    public final View other;
    @NonNull
    public final OddItemView top;
    /**
     * Holds the last value passed to setBetTypePosition; null until a setter runs, like the two
     * fields below.
     */
    @Bindable
    protected Integer mBetTypePosition;
    @Bindable
    protected EventUiModel mM;
    @Bindable
    protected QuickSelectViewModel mViewModel;
    /**
     * _localFieldCount is the number of observable slots the subclass registers models in.
     */
    public LayoutQuickOdds2xBinding(Object _bindingComponent, View _root, int _localFieldCount
        , OddItemView bottom, View other, OddItemView top
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottom = bottom;
        this.other = other;
        this.top = top;
    }
    public abstract void setBetTypePosition(@Nullable Integer BetTypePosition);
    @Nullable
    public Integer getBetTypePosition() {
        return mBetTypePosition;
    }
    public abstract void setM(@Nullable EventUiModel M);

    @Nullable
    public EventUiModel getM() {
        return mM;
    }
    public abstract void setViewModel(@Nullable QuickSelectViewModel ViewModel);

    @Nullable
    public QuickSelectViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LayoutQuickOdds2xBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutQuickOdds2xBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutQuickOdds2xBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutQuickOdds2xBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutQuickOdds2xBinding>inflateInternal(inflater, R.layout.layout_quick_odds_2x, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static LayoutQuickOdds2xBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutQuickOdds2xBinding>inflateInternal(inflater, R.layout.layout_quick_odds_2x, null, false, component);
    }
    @Deprecated
    public static LayoutQuickOdds2xBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must belong to the quick-odds layout.
        return (LayoutQuickOdds2xBinding)bind(component, view, R.layout.layout_quick_odds_2x);
    }
}
