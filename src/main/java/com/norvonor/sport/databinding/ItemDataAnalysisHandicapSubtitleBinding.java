/*
 * Declares the binding for a handicap subtitle row: a team logo ImageView, a team name TextView
 * and the Handicap model they show. Callers get an instance through the inflate or bind factories,
 * which resolve R.layout.item_data_analysis_handicap_subtitle through ViewDataBinding and cast the
 * result to this type. setM is left abstract for the subclass, which stores the model there and
 * schedules the update of the views.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;

public abstract class ItemDataAnalysisHandicapSubtitleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivTeamLogo;
    @NonNull
    public final TextView tvTeamName;
    @Bindable
    protected com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Handicap mM;

    /**
     * Receives views that the subclass has already located, and keeps them final for the binding's
     * lifetime.
     */
    public ItemDataAnalysisHandicapSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivTeamLogo
        , TextView tvTeamName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTeamLogo = ivTeamLogo;
        this.tvTeamName = tvTeamName;
    }
    public abstract void setM(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Handicap M);
    @Nullable
    public com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Handicap getM() {
        return mM;
    }

    /**
     * Overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
     * forms.
     */
    @NonNull
    public static ItemDataAnalysisHandicapSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDataAnalysisHandicapSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view itself.
     */
    @NonNull
    @Deprecated
    public static ItemDataAnalysisHandicapSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemDataAnalysisHandicapSubtitleBinding>inflateInternal(inflater, R.layout.item_data_analysis_handicap_subtitle, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ItemDataAnalysisHandicapSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDataAnalysisHandicapSubtitleBinding>inflateInternal(inflater, R.layout.item_data_analysis_handicap_subtitle, root, attachToRoot, component);
    }
    public static ItemDataAnalysisHandicapSubtitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view was inflated from this layout, since the library picks the binding
     * class from the layout id.
     */
    @Deprecated
    public static ItemDataAnalysisHandicapSubtitleBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemDataAnalysisHandicapSubtitleBinding)bind(component, view, R.layout.item_data_analysis_handicap_subtitle);
    }
}
