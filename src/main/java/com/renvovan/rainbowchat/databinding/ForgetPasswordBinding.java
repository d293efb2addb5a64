/*
 * Binds the forget-password layout, a LinearLayout root with twelve required child views: edit
 * texts, a Spinner, a button, image, layout and text views. inflate builds the tree from
 * R.layout.forget_password, attaches it to a parent if asked, and hands it to bind. bind looks up
 * each id in a fixed order. It either returns a binding that holds all twelve views or throws on
 * the first one it cannot find. The views are exposed as public final fields, fixed once the
 * constructor returns.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

/**
 * 忘记密码页面。
 */
public final class ForgetPasswordBinding implements ViewBinding {
    /**
     * The same object that bind received, returned by getRoot; its type is checked only by the
     * final cast in bind.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText forgetPasswordEditText;

    @NonNull
    public final Button forgetPasswordNextBtn;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llPhone;

    @NonNull
    public final LinearLayout llPwd;

    @NonNull
    public final EditText registerFormConformPswEdit;

    @NonNull
    public final Spinner registerFormCountry;

    @NonNull
    public final EditText registerFormEmailEdit;

    @NonNull
    public final EditText registerFormPasswordEdit;

    @NonNull
    public final TextView registerFormViewCmsCodeSend;

    @NonNull
    public final TextView tvText1;

    @NonNull
    public final TextView tvText2;

    /**
     * Stores the references without checking them; bind is the path that ensures every argument
     * was actually found.
     */
    public ForgetPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText forgetPasswordEditText,
            @NonNull Button forgetPasswordNextBtn, @NonNull ImageView ivBack, @NonNull LinearLayout llPhone,
            @NonNull LinearLayout llPwd, @NonNull EditText registerFormConformPswEdit,
            @NonNull Spinner registerFormCountry, @NonNull EditText registerFormEmailEdit,
            @NonNull EditText registerFormPasswordEdit, @NonNull TextView registerFormViewCmsCodeSend,
            @NonNull TextView tvText1, @NonNull TextView tvText2) {
        this.rootView = rootView;
        this.forgetPasswordEditText = forgetPasswordEditText;
        this.forgetPasswordNextBtn = forgetPasswordNextBtn;
        this.ivBack = ivBack;
        this.llPhone = llPhone;
        this.llPwd = llPwd;
        this.registerFormConformPswEdit = registerFormConformPswEdit;
        this.registerFormCountry = registerFormCountry;
        this.registerFormEmailEdit = registerFormEmailEdit;
        this.registerFormPasswordEdit = registerFormPasswordEdit;
        this.registerFormViewCmsCodeSend = registerFormViewCmsCodeSend;
        this.tvText1 = tvText1;
        this.tvText2 = tvText2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attach, so the root is not added to any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the returned View is the layout root that bind
        // expects. Attaching happens afterwards through addView, and on that path parent must be
        // non-null.
        View root = inflater.inflate(R.layout.forget_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForgetPasswordBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id that was
        // being searched.
        int id;
        missingId: {
            // Each step writes id before searching, so a break leaves id set to the first missing
            // view in this order. For example, if forget_password_edit_text is found and
            // forget_password_next_btn is not, the error names forget_password_next_btn and later
            // ids are never checked.
            id = R.id.forget_password_edit_text;
            EditText forgetPasswordEditText = ViewBindings.findChildViewById(rootView, id);
            if (forgetPasswordEditText == null) {
                break missingId;
            }

            id = R.id.forget_password_next_btn;
            Button forgetPasswordNextBtn = ViewBindings.findChildViewById(rootView, id);
            if (forgetPasswordNextBtn == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_phone;
            LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
            if (llPhone == null) {
                break missingId;
            }

            id = R.id.ll_pwd;
            LinearLayout llPwd = ViewBindings.findChildViewById(rootView, id);
            if (llPwd == null) {
                break missingId;
            }

            id = R.id.register_form_conformPswEdit;
            EditText registerFormConformPswEdit = ViewBindings.findChildViewById(rootView, id);
            if (registerFormConformPswEdit == null) {
                break missingId;
            }

            id = R.id.register_form_country;
            // The generic lookup result is cast to Spinner at this assignment, so a view with this
            // id of another class raises ClassCastException rather than a missing-view error.
            Spinner registerFormCountry = ViewBindings.findChildViewById(rootView, id);
            if (registerFormCountry == null) {
                break missingId;
            }

            id = R.id.register_form_emailEdit;
            EditText registerFormEmailEdit = ViewBindings.findChildViewById(rootView, id);
            if (registerFormEmailEdit == null) {
                break missingId;
            }

            id = R.id.register_form_passwordEdit;
            EditText registerFormPasswordEdit = ViewBindings.findChildViewById(rootView, id);
            if (registerFormPasswordEdit == null) {
                break missingId;
            }

            id = R.id.register_form_view_cms_code_send;
            TextView registerFormViewCmsCodeSend = ViewBindings.findChildViewById(rootView, id);
            if (registerFormViewCmsCodeSend == null) {
                break missingId;
            }

            id = R.id.tv_text1;
            TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
            if (tvText1 == null) {
                break missingId;
            }

            id = R.id.tv_text2;
            TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
            if (tvText2 == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed; the root is cast to LinearLayout here,
            // so a root of another type throws ClassCastException.
            return new ForgetPasswordBinding((LinearLayout) rootView, forgetPasswordEditText, forgetPasswordNextBtn,
                    ivBack, llPhone, llPwd, registerFormConformPswEdit, registerFormCountry, registerFormEmailEdit,
                    registerFormPasswordEdit, registerFormViewCmsCodeSend, tvText1, tvText2);
        }
        // Reached only through a break; getResourceName turns the numeric id into a name of the
        // form package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
