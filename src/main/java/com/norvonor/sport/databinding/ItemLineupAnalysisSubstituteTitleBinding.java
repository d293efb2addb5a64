/*
 * Abstract data binding for the substitute title layout. It holds a lineup model in the bindable
 * field mM, exposes it through getM and leaves setM to the generated subclass. It has no view
 * fields apart from the root. Its static inflate and bind overloads match those of the other
 * bindings: each ends in inflateInternal or bind with this layout's id, and the overloads without
 * a component fill in DataBindingUtil's default.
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

public abstract class ItemLineupAnalysisSubstituteTitleBinding extends ViewDataBinding {
    /**
     * Bindable makes m a binding variable, which gives it the BR.m id used by setVariable in the
     * subclass.
     */
    @Bindable
    protected com.welvarix.sport.sdk.core.network.entities.uiModels.nano.LineupAnalysis.Team.Lineup mM;

    /**
     * Only the root is passed up, because the layout exposes no child views.
     */
    public ItemLineupAnalysisSubstituteTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Abstract, so the subclass decides whether storing a model also schedules a rebind.
     */
    public abstract void setM(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.nano.LineupAnalysis.Team.Lineup M);

    @Nullable
    public com.welvarix.sport.sdk.core.network.entities.uiModels.nano.LineupAnalysis.Team.Lineup getM() {
        // Returns the last value passed to setM, or null if setM has not been called.
        return mM;
    }
    @NonNull
    public static ItemLineupAnalysisSubstituteTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered for the app.
        return ItemLineupAnalysisSubstituteTitleBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLineupAnalysisSubstituteTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the caller attaches the root.
        return ItemLineupAnalysisSubstituteTitleBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLineupAnalysisSubstituteTitleBinding bind(@NonNull View view) {
        // The view must be a root inflated from item_lineup_analysis_substitute_title.
        return ItemLineupAnalysisSubstituteTitleBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemLineupAnalysisSubstituteTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id determines which generated binding is created and returned.
        return ViewDataBinding.<ItemLineupAnalysisSubstituteTitleBinding>inflateInternal(inflater, R.layout.item_lineup_analysis_substitute_title, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ItemLineupAnalysisSubstituteTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemLineupAnalysisSubstituteTitleBinding>inflateInternal(inflater, R.layout.item_lineup_analysis_substitute_title, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ItemLineupAnalysisSubstituteTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id mapping to this binding type.
        return (ItemLineupAnalysisSubstituteTitleBinding)bind(component, view, R.layout.item_lineup_analysis_substitute_title);
    }
}
