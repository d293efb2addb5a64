/*
 * Holds the view fields and factory methods for bindings of the item_match_detail_handicap_l1c3_ud
 * layout, together with a bindable Market.Handicap model. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout, and bind attaches to a view that was already
 * inflated. The overloads without a component pass DataBindingUtil's default component, and setM
 * is left to subclasses.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.runtime.widget.recyclerview.RoundRecyclerView;
import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public abstract class ItemMatchDetailHandicapL1c3UdBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView ivLeftLogo;
    @NonNull
    public final ImageView ivRightLogo;
    @NonNull
    public final RoundRecyclerView list;
    @NonNull
    public final ConstraintLayout llHandicapTitle;
    @NonNull
    public final LinearLayout llLeftTitle;
    @NonNull
    public final LinearLayout llMidTitle;
    @NonNull
    public final LinearLayout llRightTitle;
    @NonNull
    public final TextView tvLeftTitle;
    @NonNull
    public final TextView tvMidTitle;
    @NonNull
    public final TextView tvRightTitle;
    /**
     * Model for the row, returned by getM; it stays null until a subclass's setM stores one.
     */
    @Bindable
    protected Market.Handicap mM;

    /**
     * Receives views that the subclass has already found and cast; _localFieldCount is the number
     * of observable fields the base class tracks.
     */
    public ItemMatchDetailHandicapL1c3UdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , ImageView ivLeftLogo
        , ImageView ivRightLogo
        , RoundRecyclerView list
        , ConstraintLayout llHandicapTitle
        , LinearLayout llLeftTitle
        , LinearLayout llMidTitle
        , LinearLayout llRightTitle
        , TextView tvLeftTitle
        , TextView tvMidTitle
        , TextView tvRightTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivLeftLogo = ivLeftLogo;
        this.ivRightLogo = ivRightLogo;
        this.list = list;
        this.llHandicapTitle = llHandicapTitle;
        this.llLeftTitle = llLeftTitle;
        this.llMidTitle = llMidTitle;
        this.llRightTitle = llRightTitle;
        this.tvLeftTitle = tvLeftTitle;
        this.tvMidTitle = tvMidTitle;
        this.tvRightTitle = tvRightTitle;
    }

    public abstract void setM(@Nullable Market.Handicap m);

    @Nullable
    public Market.Handicap getM() {
        return mM;
    }
    @NonNull
    public static ItemMatchDetailHandicapL1c3UdBinding inflate(@NonNull LayoutInflater inflater) {
        // Not attached to any parent: this goes through the component overload, which passes a
        // null root and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMatchDetailHandicapL1c3UdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMatchDetailHandicapL1c3UdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies the layout parameters for the inflated view, and attachToRoot decides
        // whether the view is added to it.
        return ViewDataBinding.<ItemMatchDetailHandicapL1c3UdBinding>inflateInternal(inflater, R.layout.item_match_detail_handicap_l1c3_ud, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemMatchDetailHandicapL1c3UdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemMatchDetailHandicapL1c3UdBinding>inflateInternal(inflater, R.layout.item_match_detail_handicap_l1c3_ud, null, false, component);
    }

    public static ItemMatchDetailHandicapL1c3UdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMatchDetailHandicapL1c3UdBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout.
        return (ItemMatchDetailHandicapL1c3UdBinding)bind(component, view, R.layout.item_match_detail_handicap_l1c3_ud);
    }
}
