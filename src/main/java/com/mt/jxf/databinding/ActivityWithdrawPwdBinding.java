/*
 * Holds typed references to the views of activity_withdraw_pwd and the bound model, and offers
 * static inflate and bind entry points that all resolve to that one layout. The variable is
 * spelled viewmodel here, so the accessor pair is setViewmodel and getViewmodel, unlike the
 * bindings named setViewModel. The overloads without a component pass DataBindingUtil's default
 * component on to the deprecated overloads that take one.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;
import com.mt.jxf.ui.mine.personal.withdraw.WithdrawPasswordViewModel;
import com.mt.jxf.ui.widget.DigitInputView;
import com.mt.jxf.ui.widget.PasswordDigitView;

public abstract class ActivityWithdrawPwdBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected WithdrawPasswordViewModel mViewmodel;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final DigitInputView divWithdrawPwd;
    @NonNull
    public final View statusBar;
    @NonNull
    public final CommentHeaderToolbarBinding title;
    @NonNull
    public final TextView tvJxfTip;
    @NonNull
    public final TextView tvUnmatchTip;
    @NonNull
    public final TextView tvWithdrawTip;
    @NonNull
    public final PasswordDigitView withdrawPasswordLayout;

    /**
     * The subclass supplies the views it has already mapped from the layout and its count of
     * observed fields; this constructor only stores them.
     */
    public ActivityWithdrawPwdBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnNext, DigitInputView divWithdrawPwd,
        View statusBar, CommentHeaderToolbarBinding title, TextView tvJxfTip, TextView tvUnmatchTip,
        TextView tvWithdrawTip, PasswordDigitView withdrawPasswordLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.divWithdrawPwd = divWithdrawPwd;
        this.statusBar = statusBar;
        this.title = title;
        this.tvJxfTip = tvJxfTip;
        this.tvUnmatchTip = tvUnmatchTip;
        this.tvWithdrawTip = tvWithdrawTip;
        this.withdrawPasswordLayout = withdrawPasswordLayout;
    }

    /**
     * Implementations are expected to store the model in mViewmodel, since getViewmodel only
     * returns that field.
     */
    public abstract void setViewmodel(@Nullable WithdrawPasswordViewModel Viewmodel);
    @Nullable
    public WithdrawPasswordViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivityWithdrawPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityWithdrawPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates activity_withdraw_pwd under the given parent, attaching only when attachToRoot
        // is true.
        return ViewDataBinding.<ActivityWithdrawPwdBinding>inflateInternal(inflater, R.layout.activity_withdraw_pwd, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWithdrawPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityWithdrawPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return ViewDataBinding.<ActivityWithdrawPwdBinding>inflateInternal(inflater, R.layout.activity_withdraw_pwd, null, false, bindingComponent);
    }
    public static ActivityWithdrawPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWithdrawPwdBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view came from activity_withdraw_pwd, so that its binding is of
        // this type.
        return (ActivityWithdrawPwdBinding)bind(bindingComponent, view, R.layout.activity_withdraw_pwd);
    }
}
