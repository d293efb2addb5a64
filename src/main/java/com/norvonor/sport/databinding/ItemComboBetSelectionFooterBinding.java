/*
 * Gives typed access to the views of the footer row below the combo bet selections (a container,
 * an expand icon and its label) and holds the dialog view model as its only bindable variable.
 * Static inflate and bind methods create or attach an instance through ViewDataBinding, using the
 * item_combo_bet_selection_footer layout id. The concrete subclass implements setViewModel and
 * updates the views.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.bet.ComboBetDialogViewModel;

public abstract class ItemComboBetSelectionFooterBinding extends ViewDataBinding {
    /**
     * The subclass reads this on each binding pass; when it is null, the label text becomes null
     * and the icon rotation 0.
     */
    @Bindable
    protected ComboBetDialogViewModel mViewModel;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView ivExpanded;

    @NonNull
    public final TextView tvExpanded;

    /**
     * _localFieldCount sizes the table of observed values; the view references are set once here
     * and never reassigned.
     */
    public ItemComboBetSelectionFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 FrameLayout container, ImageView ivExpanded, TextView tvExpanded) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivExpanded = ivExpanded;
        this.tvExpanded = tvExpanded;
    }

    public abstract void setViewModel(@Nullable ComboBetDialogViewModel viewModel);

    @Nullable
    public ComboBetDialogViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component; with attachToRoot true the inflated footer is added to
     * root.
     */
    @NonNull
    public static ItemComboBetSelectionFooterBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemComboBetSelectionFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemComboBetSelectionFooterBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable Object component) {
        return ViewDataBinding.<ItemComboBetSelectionFooterBinding>inflateInternal(inflater, R.layout.item_combo_bet_selection_footer,
                root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemComboBetSelectionFooterBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        return ViewDataBinding.<ItemComboBetSelectionFooterBinding>inflateInternal(inflater, R.layout.item_combo_bet_selection_footer, null, false,
                component);
    }

    /**
     * For a footer view that is already inflated; the view must come from
     * item_combo_bet_selection_footer, since the result is cast to this type.
     */
    public static ItemComboBetSelectionFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemComboBetSelectionFooterBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemComboBetSelectionFooterBinding)bind(component, view, R.layout.item_combo_bet_selection_footer);
    }
}
