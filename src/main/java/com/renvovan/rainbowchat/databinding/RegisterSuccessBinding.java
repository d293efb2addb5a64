/*
 * Binds the register_success layout's LinearLayout root and its seven required child views.
 * inflate creates the layout and passes its root to bind. bind finds the go button, the email and
 * uid texts and textView1 to textView4 by id, in that order, and builds the binding only when all
 * of them are present. The first absent id ends the search with a NullPointerException that names
 * it.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

/**
 * 布局文件register_success.xml对应的binding类。
 */
public final class RegisterSuccessBinding implements ViewBinding {
    /** 布局文件根布局控件(即LinearLayout控件) */
    @NonNull
    public final LinearLayout rootLayout;
    /** 注册成功页的按钮 */
    @NonNull
    public final Button goButton;
    /** 注册邮箱文本 */
    @NonNull
    public final TextView emailText;
    /** 注册成功后的账号文本 */
    @NonNull
    public final TextView uidText;
    /**
     * Bound from R.id.textView1. textView1 to textView4 are required just like the named views, so
     * removing one of them from the layout makes bind throw.
     */
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;

    public RegisterSuccessBinding(@NonNull LinearLayout rootView, @NonNull Button registerSuccessGoBtn,
            @NonNull TextView registerSucessEmailText, @NonNull TextView registerSucessUidText,
                                   @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
                                   @NonNull TextView textView4) {
        this.rootLayout = rootView;
        this.goButton = registerSuccessGoBtn;
        this.emailText = registerSucessEmailText;
        this.uidText = registerSucessUidText;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument overload with no parent and no attaching; the caller
        // attaches getRoot() later.
        return RegisterSuccessBinding.inflate(inflater, null, false);
    }

    /**
     * parent is passed to the inflater only to give the root its layout params. The root is added
     * through addView when attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static RegisterSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent
            , boolean attachToParent) {
        View root = inflater.inflate(R.layout.register_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return RegisterSuccessBinding.bind(root);
    }

    @NonNull
    public static RegisterSuccessBinding bind(@NonNull View rootView) {
        int id;
        // On a miss, break jumps past the return with id still holding the failed lookup. For
        // example, if textView3 is missing, the five lookups before it succeed and the message
        // names R.id.textView3.
        missingId:
        {
            id = R.id.register_success_go_btn;
            Button registerSuccessGoBtn = ViewBindings.findChildViewById(rootView, id);
            if (registerSuccessGoBtn == null) {
                break missingId;
            }

            id = R.id.register_sucess_email_text;
            TextView registerSucessEmailText = ViewBindings.findChildViewById(rootView, id);
            if (registerSucessEmailText == null) {
                break missingId;
            }

            id = R.id.register_sucess_uid_text;
            TextView registerSucessUidText = ViewBindings.findChildViewById(rootView, id);
            if (registerSucessUidText == null) {
                break missingId;
            }

            id = R.id.textView1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }
            // rootView must be the LinearLayout root of register_success, otherwise the cast
            // throws ClassCastException.
            return new RegisterSuccessBinding((LinearLayout) rootView, registerSuccessGoBtn, registerSucessEmailText
                    , registerSucessUidText, textView1, textView2, textView3, textView4);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // shows the id as written in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
