/*
 * Declares the view handles for the play-rules layout and the static factories that inflate it or
 * bind an existing view to it. Each overload without a component passes DataBindingUtil's default
 * component to the matching overload, which names R.layout.activity_play_rules. A subclass fills
 * the four public fields through the constructor.
 */
package com.mt.jxf.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;

public abstract class ActivityPlayRulesBinding extends ViewDataBinding {
    @NonNull
    public final TextView ivCs;
    @NonNull
    public final TextView ivCs2;
    @NonNull
    public final View statusBar;
    @NonNull
    public final com.mt.jxf.databinding.CommentHeaderToolbarBinding title;

    /**
     * Subclasses pass their observed local-field count along with the views they found; the base
     * class keeps root and component.
     */
    public ActivityPlayRulesBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ivCs
        , TextView ivCs2
        , View statusBar
        , com.mt.jxf.databinding.CommentHeaderToolbarBinding title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCs = ivCs;
        this.ivCs2 = ivCs2;
        this.statusBar = statusBar;
        this.title = title;
    }

    @NonNull
    public static ActivityPlayRulesBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPlayRulesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPlayRulesBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPlayRulesBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // Inflates activity_play_rules under root, attaching it only when attachToRoot is true,
        // and returns the binding created for it.
        return androidx.databinding.ViewDataBinding.<ActivityPlayRulesBinding>inflateInternal(inflater, R.layout.activity_play_rules, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityPlayRulesBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Same as above but with no parent, so the returned root is not attached anywhere.
        return androidx.databinding.ViewDataBinding.<ActivityPlayRulesBinding>inflateInternal(inflater, R.layout.activity_play_rules, null, false, component);
    }
    @Deprecated
    public static ActivityPlayRulesBinding bind(@NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
        // The cast relies on view having been inflated from activity_play_rules, since bind
        // resolves the binding class by that layout id.
        return (ActivityPlayRulesBinding)bind(component, view, R.layout.activity_play_rules);
    }
}
