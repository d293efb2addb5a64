/*
 * Abstract data binding for the substitute subtitle layout, exposing its three text views as final
 * fields that the generated subclass fills in. Each static inflate and bind entry point ends in
 * ViewDataBinding.inflateInternal or bind with this layout's id. They differ only in parent,
 * attach flag and component, and the overloads without a component use DataBindingUtil's default
 * component. No bindable variable is declared, so callers set the texts directly.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;

public abstract class ItemLineupAnalysisSubstituteSubtitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView tvPosition;

    /**
     * _localFieldCount is the number of observable fields the binding tracks; the subclass passes
     * 0.
     */
    public ItemLineupAnalysisSubstituteSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvName, TextView tvNumber, TextView tvPosition    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.tvNumber = tvNumber;
        this.tvPosition = tvPosition;
    }

    @NonNull
    public static ItemLineupAnalysisSubstituteSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, so this binding gets whatever component was
        // registered globally.
        return ItemLineupAnalysisSubstituteSubtitleBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLineupAnalysisSubstituteSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached and the caller must add it to a
        // hierarchy.
        return ItemLineupAnalysisSubstituteSubtitleBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLineupAnalysisSubstituteSubtitleBinding bind(@NonNull View view) {
        // The view passed in must be a root inflated from
        // item_lineup_analysis_substitute_subtitle.
        return ItemLineupAnalysisSubstituteSubtitleBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemLineupAnalysisSubstituteSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation and binding happen together; the layout id decides which generated binding
        // class is created.
        return ViewDataBinding.<ItemLineupAnalysisSubstituteSubtitleBinding>inflateInternal(inflater, R.layout.item_lineup_analysis_substitute_subtitle, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ItemLineupAnalysisSubstituteSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemLineupAnalysisSubstituteSubtitleBinding>inflateInternal(inflater, R.layout.item_lineup_analysis_substitute_subtitle, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ItemLineupAnalysisSubstituteSubtitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The library returns a general binding for the layout id; the cast relies on that id
        // mapping to this class.
        return (ItemLineupAnalysisSubstituteSubtitleBinding)bind(component, view, R.layout.item_lineup_analysis_substitute_subtitle);
    }
}
