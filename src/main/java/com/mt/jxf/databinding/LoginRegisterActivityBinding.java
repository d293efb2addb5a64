/*
 * Declares what callers use of the login/register activity binding: the container frame and the
 * network check text as final fields, the bindable LoginRegisterViewModel, and static factories
 * that inflate or bind R.layout.login_register_activity through ViewDataBinding. Subclasses supply
 * setViewModel and the rebind logic. The constructor only stores the two views after passing the
 * observable slot count to the base class.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;

public abstract class LoginRegisterActivityBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout loginRegisterContainerFl;
    @NonNull
    public final android.widget.TextView loginRegisterNetworkCheckTv;
    // variables
    @Bindable
    protected com.mt.jxf.ui.login.LoginRegisterViewModel mViewModel;

    public LoginRegisterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout loginRegisterContainerFl, android.widget.TextView loginRegisterNetworkCheckTv) {
        // _localFieldCount tells the base class how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.loginRegisterContainerFl = loginRegisterContainerFl;
        this.loginRegisterNetworkCheckTv = loginRegisterNetworkCheckTv;
    }

    public abstract void setViewModel(@Nullable com.mt.jxf.ui.login.LoginRegisterViewModel viewModel);

    @Nullable
    public com.mt.jxf.ui.login.LoginRegisterViewModel getViewModel() {
        // Returns the last model stored by a subclass's setViewModel, or null before any was set.
        return mViewModel;
    }

    @NonNull
    public static LoginRegisterActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil.getDefaultComponent() and
        // forward to the deprecated forms that take one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginRegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LoginRegisterActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no container supplies layout params
        // for the root.
        return (LoginRegisterActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_register_activity, null, false, component);
    }

    @Deprecated
    @NonNull
    public static LoginRegisterActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LoginRegisterActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_register_activity, root, attachToRoot, component);
    }
    public static LoginRegisterActivityBinding bind(@NonNull View view) {
        // Ties an already inflated view of R.layout.login_register_activity to a binding, using
        // the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LoginRegisterActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (LoginRegisterActivityBinding) ViewDataBinding.bind(component, view, R.layout.login_register_activity);
    }
}
