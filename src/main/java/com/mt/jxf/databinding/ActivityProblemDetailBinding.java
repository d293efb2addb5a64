/*
 * Base binding for the problem-detail layout, holding final handles to the scroll container, the
 * status bar, the included toolbar binding and the question, answer and contact-service text
 * views, plus a @Bindable CustomerServiceViewModel. Subclasses receive the views through the
 * constructor and implement setViewModel. getViewModel returns whatever is in mViewModel, which is
 * null until it is set. The inflate and bind overloads without a component supply
 * DataBindingUtil's default and forward to the variants that name
 * R.layout.activity_problem_detail.
 */
package com.mt.jxf.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;
import com.mt.jxf.ui.customerservice.CustomerServiceViewModel;

public abstract class ActivityProblemDetailBinding extends ViewDataBinding {
    @NonNull
    public final NestedScrollView llContainer;
    @NonNull
    public final View statusBar;
    @NonNull
    public final CommentHeaderToolbarBinding title;
    @NonNull
    public final TextView tvAnswer;
    @NonNull
    public final TextView tvContactService;
    @NonNull
    public final TextView tvQuestion;
    @Bindable
    protected CustomerServiceViewModel mViewModel;

    public ActivityProblemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, NestedScrollView llContainer
        , View statusBar
        , CommentHeaderToolbarBinding title
        , TextView tvAnswer
        , TextView tvContactService
        , TextView tvQuestion
        ) {
        // The base class keeps the root, the component and the number of observed local fields
        // that the subclass declares.
        super(_bindingComponent, _root, _localFieldCount);
        this.llContainer = llContainer;
        this.statusBar = statusBar;
        this.title = title;
        this.tvAnswer = tvAnswer;
        this.tvContactService = tvContactService;
        this.tvQuestion = tvQuestion;
    }
    public abstract void setViewModel(@Nullable CustomerServiceViewModel viewModel);
    @Nullable
    public CustomerServiceViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityProblemDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProblemDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProblemDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityProblemDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // Inflates activity_problem_detail under root, attaching it only when attachToRoot is
        // true, and returns its binding.
        return androidx.databinding.ViewDataBinding.<ActivityProblemDetailBinding>inflateInternal(inflater, R.layout.activity_problem_detail, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityProblemDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned root is not attached
        // anywhere.
        return androidx.databinding.ViewDataBinding.<ActivityProblemDetailBinding>inflateInternal(inflater, R.layout.activity_problem_detail, null, false, component);
    }
    @Deprecated
    public static ActivityProblemDetailBinding bind(@NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
        // The cast relies on view having been inflated from activity_problem_detail, since bind
        // resolves the binding class by that layout id.
        return (ActivityProblemDetailBinding)bind(component, view, R.layout.activity_problem_detail);
    }
}
