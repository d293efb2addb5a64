/*
 * Holds typed references to the views of activity_verify_phone_email together with the view model
 * field, and offers static inflate and bind entry points. All of them resolve to that one layout
 * resource, and the concrete subclass fills the fields and implements setViewModel. The overloads
 * without a component pass DataBindingUtil's default component on to the deprecated overloads that
 * take one.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;
import com.mt.jxf.ui.login.VerifyPhoneAndEmailViewModel;
import com.mt.jxf.ui.widget.LoginItemLayout;

public abstract class ActivityVerifyPhoneEmailBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected VerifyPhoneAndEmailViewModel mViewModel;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final LoginItemLayout llAccount;
    @NonNull
    public final LinearLayout llContactService;
    @NonNull
    public final LoginItemLayout llPhoneEmail;
    @NonNull
    public final LoginItemLayout llVerifyCode;
    @NonNull
    public final View statusBar;
    @NonNull
    public final CommentHeaderToolbarBinding title;

    /**
     * The subclass passes in views it has already mapped out of the layout, along with the count
     * of observed local fields it uses; this constructor only stores them.
     */
    public ActivityVerifyPhoneEmailBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnNext, LoginItemLayout llAccount,
        LinearLayout llContactService, LoginItemLayout llPhoneEmail, LoginItemLayout llVerifyCode, View statusBar,
        CommentHeaderToolbarBinding title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.llAccount = llAccount;
        this.llContactService = llContactService;
        this.llPhoneEmail = llPhoneEmail;
        this.llVerifyCode = llVerifyCode;
        this.statusBar = statusBar;
        this.title = title;
    }

    /**
     * Implementations must register the model for change callbacks and schedule a rebind, not just
     * assign mViewModel.
     */
    public abstract void setViewModel(@Nullable VerifyPhoneAndEmailViewModel ViewModel);
    @Nullable
    public VerifyPhoneAndEmailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityVerifyPhoneEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityVerifyPhoneEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates this layout and returns its binding; whether it is attached follows
        // attachToRoot.
        return ViewDataBinding.<ActivityVerifyPhoneEmailBinding>inflateInternal(inflater, R.layout.activity_verify_phone_email, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityVerifyPhoneEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityVerifyPhoneEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<ActivityVerifyPhoneEmailBinding>inflateInternal(inflater, R.layout.activity_verify_phone_email, null, false, bindingComponent);
    }
    public static ActivityVerifyPhoneEmailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityVerifyPhoneEmailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from activity_verify_phone_email, so that its
        // binding is of this type.
        return (ActivityVerifyPhoneEmailBinding)bind(bindingComponent, view, R.layout.activity_verify_phone_email);
    }
}
