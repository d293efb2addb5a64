/*
 * Abstract binding for a bet-type title row. It exposes the root ConstraintLayout, the
 * expand/collapse and set-top frames, and the set-top icon, plus the Market variable mM that
 * subclasses write through setM. The static factories inflate or bind the layout
 * item_match_detail_bettype_title, using the default binding component unless one is given.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

abstract public class ItemMatchDetailBettypeTitleBinding extends ViewDataBinding {
    /**
     * These view fields are assigned once in the constructor. The implementation fills them from
     * binding slots 0, 3, 4 and 5.
     */
    @NonNull
    public final ConstraintLayout actionBettypeTitle;
    @NonNull
    public final FrameLayout actionExpandOrCollapse;
    @NonNull
    public final FrameLayout actionSetTop;
    @NonNull
    public final ImageView ivSetTop;
    @Bindable
    protected Market mM;

    public ItemMatchDetailBettypeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout actionBettypeTitle, FrameLayout actionExpandOrCollapse, FrameLayout actionSetTop, ImageView ivSetTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBettypeTitle = actionBettypeTitle;
        this.actionExpandOrCollapse = actionExpandOrCollapse;
        this.actionSetTop = actionSetTop;
        this.ivSetTop = ivSetTop;
    }
    /**
     * The implementation stores the market, marks it dirty and schedules a rebind.
     */
    public abstract void setM(@Nullable Market M);
    @Nullable
    public Market getM() {
        return mM;
    }
    @NonNull
    public static ItemMatchDetailBettypeTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMatchDetailBettypeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static ItemMatchDetailBettypeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated row is added to root at once.
        return ViewDataBinding.<ItemMatchDetailBettypeTitleBinding>inflateInternal(inflater, R.layout.item_match_detail_bettype_title, root, attachToRoot, component);
    }


    
    @Deprecated
    @NonNull
    public static ItemMatchDetailBettypeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemMatchDetailBettypeTitleBinding>inflateInternal(inflater, R.layout.item_match_detail_bettype_title, null, false, component);
    }
    

    
    public static ItemMatchDetailBettypeTitleBinding bind(@NonNull View view) {
        // Uses the default binding component; the cast in the two-argument form assumes the view
        // is this layout's root.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ItemMatchDetailBettypeTitleBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMatchDetailBettypeTitleBinding)bind(component, view, R.layout.item_match_detail_bettype_title);
    }
    
}
