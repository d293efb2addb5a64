/*
 * Abstract binding for a handicap row layout. It exposes the root LinearLayout container and a
 * RoundRecyclerView list, plus a Market.Handicap variable mM written by the subclass's setM. The
 * static factories inflate or bind item_match_detail_handicap_l1c1, using the default binding
 * component when none is passed.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.runtime.widget.recyclerview.RoundRecyclerView;
import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

abstract public class ItemMatchDetailHandicapL1c1Binding extends ViewDataBinding {
    /**
     * Both view fields are set once in the constructor. The implementation takes container from
     * slot 0 and list from slot 1.
     */
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RoundRecyclerView list;
    @Bindable
    protected Market.Handicap mM;

    public ItemMatchDetailHandicapL1c1Binding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, RoundRecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.list = list;
    }
    /**
     * The implementation only stores the value.
     */
    public abstract void setM(@Nullable Market.Handicap M);
    @Nullable
    public Market.Handicap getM() {
        return mM;
    }
    @NonNull
    public static ItemMatchDetailHandicapL1c1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMatchDetailHandicapL1c1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the parent and attach choice through with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static ItemMatchDetailHandicapL1c1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated row is added to root; a null root leaves it
        // detached.
        return ViewDataBinding.<ItemMatchDetailHandicapL1c1Binding>inflateInternal(inflater, R.layout.item_match_detail_handicap_l1c1, root, attachToRoot, component);
    }


    
    @Deprecated
    @NonNull
    public static ItemMatchDetailHandicapL1c1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemMatchDetailHandicapL1c1Binding>inflateInternal(inflater, R.layout.item_match_detail_handicap_l1c1, null, false, component);
    }
    

    
    public static ItemMatchDetailHandicapL1c1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ItemMatchDetailHandicapL1c1Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of the handicap layout.
        return (ItemMatchDetailHandicapL1c1Binding)bind(component, view, R.layout.item_match_detail_handicap_l1c1);
    }
    
}
