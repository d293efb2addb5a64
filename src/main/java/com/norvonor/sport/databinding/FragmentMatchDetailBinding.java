/*
 * Typed entry point for the fragment_match_detail layout. It holds six view references and two
 * bindable variables: an EventUiModel in mM and a MatchDetailViewModel in mViewModel. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with this layout id,
 * and DataBindingUtil's default component fills in when none is given. The setters are abstract,
 * so the concrete subclass can register observation, raise dirty flags and request a rebind. The
 * getters only return the stored fields.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.detail.MatchDetailViewModel;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentMatchDetailBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout actionCollapsedAll;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final MagicIndicator indicator;
    @NonNull
    public final ImageView ivMatchDetailAni;
    @NonNull
    public final RelativeLayout rlIndicator;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * In FragmentMatchDetailBindingImpl, the size of this event's markets list feeds the
     * expression bound to rlIndicator. The view model drives the animation image and a rotation.
     */
    @Bindable
    protected EventUiModel mM;
    @Bindable
    protected MatchDetailViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots to reserve.
     * FragmentMatchDetailBindingImpl passes 3, one for each of m, the rotation float and
     * viewModel.
     */
    public FragmentMatchDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout actionCollapsedAll, ConstraintLayout container, MagicIndicator indicator,
            ImageView ivMatchDetailAni, RelativeLayout rlIndicator, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionCollapsedAll = actionCollapsedAll;
        this.container = container;
        this.indicator = indicator;
        this.ivMatchDetailAni = ivMatchDetailAni;
        this.rlIndicator = rlIndicator;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentMatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the two-argument overload with root null and attachToRoot false, so the
        // caller must add the returned root view to a parent itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMatchDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passes the default component so that callers need not supply one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMatchDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_match_detail into root, attaching it only
        // when attachToRoot is true, and returns the binding for the inflated view.
        return ViewDataBinding.<FragmentMatchDetailBinding>inflateInternal(inflater, R.layout.fragment_match_detail, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentMatchDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same path as the overload above, with no parent and no attachment.
        return ViewDataBinding.<FragmentMatchDetailBinding>inflateInternal(inflater, R.layout.fragment_match_detail, null, false, component);
    }

    public static FragmentMatchDetailBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMatchDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from fragment_match_detail; another
        // layout's binding type would fail it.
        return (FragmentMatchDetailBinding)bind(component, view, R.layout.fragment_match_detail);
    }

    /**
     * Null is accepted. In FragmentMatchDetailBindingImpl, a null event makes the market count 0.
     */
    public abstract void setM(@Nullable EventUiModel m);

    @Nullable
    public EventUiModel getM() {
        return mM;
    }

    /**
     * In FragmentMatchDetailBindingImpl, this re-registers slot 2; the nested rotation float is
     * re-registered later, in executeBindings.
     */
    public abstract void setViewModel(@Nullable MatchDetailViewModel viewModel);

    @Nullable
    public MatchDetailViewModel getViewModel() {
        return mViewModel;
    }
}
