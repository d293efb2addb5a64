/*
 * Gives typed access to the views of the register_form layout through final fields. Either inflate
 * overload creates the layout and passes its root to bind. bind looks up each of the sixteen
 * required child views by id, in a fixed order, and hands them all to the constructor. getRoot
 * then returns the LinearLayout root. If any id is absent, bind stops at the first miss and throws
 * a NullPointerException naming that id, so a binding that bind returns has no null fields.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

/**
 * 布局文件register_form.xml对应的binding类。
 *
 */
public final class RegisterFormBinding implements ViewBinding {
    /** 布局文件根布局控件(即LinearLayout控件) */
    @NonNull
    public final LinearLayout rootLayout;
    /** 顶部返回图标 */
    @NonNull
    public final ImageView backImage;
    /** logo图标 */
    @NonNull
    public final ImageView logoImage;
    /**
     * Bound from R.id.radioGroup1. Like every field here, it is set once in the constructor and
     * never reassigned.
     */
    @NonNull
    public final RadioGroup radioGroup;
    /** 同意协议复选框 */
    @NonNull
    public final CheckBox agreeLicenseCb;
    /** 验证码输入控件 */
    @NonNull
    public final EditText cmdCodeEdit;
    /** 确认密码输入控件 */
    @NonNull
    public final EditText confirmPasswordEdit;
    /** 国家选择下拉列表控件 */
    @NonNull
    public final Spinner countrySpinner;
    /** 邮箱地址控件 */
    @NonNull
    public final EditText emailEdit;
    /** 性别选择男单选按钮 */
    @NonNull
    public final RadioButton manRadio;
    /** 密码输入框控件 */
    @NonNull
    public final EditText passwordEdit;
    /** 注册提交按钮 */
    @NonNull
    public final Button submitButton;
    /** 转用户注册协议按钮 */
    @NonNull
    public final Button clauseButton;
    /** 验证码发送按钮 */
    @NonNull
    public final TextView sendCodeText;
    /** 性别选择女单选按钮 */
    @NonNull
    public final RadioButton womanRadio;
    /** 昵称输入框控件 */
    @NonNull
    public final EditText nicknameEdit;
    /** 顶部标题栏容器布局 */
    @NonNull
    public final RelativeLayout titleLayout;

    /**
     * Only stores the given views and does no lookup or checking, so bind is what guarantees each
     * argument was found. The argument order must match the call in bind, because several
     * parameters share a type (five EditTexts, two ImageViews, two RadioButtons, two Buttons) and
     * a swap would still compile.
     */
    public RegisterFormBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
                                @NonNull ImageView ivLogoRegister, @NonNull RadioGroup radioGroup, @NonNull CheckBox registerFormAgreeLisenseCb,
                                @NonNull EditText registerFormCmdcode, @NonNull EditText registerFormConformPswEdit,
                                @NonNull Spinner registerFormCountry, @NonNull EditText registerFormEmailEdit,
                                @NonNull RadioButton registerFormManCb, @NonNull EditText registerFormPasswordEdit,
                                @NonNull Button registerFormSubmitBtn, @NonNull Button registerFormToClause,
                                @NonNull TextView registerFormViewCmsCodeSend, @NonNull RadioButton registerFormWomanCb,
                                @NonNull EditText resigterFormNicknameEdit, @NonNull RelativeLayout rlTitle) {
        this.rootLayout = rootView;
        this.backImage = ivBack;
        this.logoImage = ivLogoRegister;
        this.radioGroup = radioGroup;
        this.agreeLicenseCb = registerFormAgreeLisenseCb;
        this.cmdCodeEdit = registerFormCmdcode;
        this.confirmPasswordEdit = registerFormConformPswEdit;
        this.countrySpinner = registerFormCountry;
        this.emailEdit = registerFormEmailEdit;
        this.manRadio = registerFormManCb;
        this.passwordEdit = registerFormPasswordEdit;
        this.submitButton = registerFormSubmitBtn;
        this.clauseButton = registerFormToClause;
        this.sendCodeText = registerFormViewCmsCodeSend;
        this.womanRadio = registerFormWomanCb;
        this.nicknameEdit = resigterFormNicknameEdit;
        this.titleLayout = rlTitle;
    }

    /**
     * Returns the same LinearLayout that bind received, which is the view callers place on screen.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Creates a detached layout: with no parent, the inflated root gets no layout params from a
     * container, and the caller attaches getRoot() itself.
     */
    @NonNull
    public static RegisterFormBinding inflate(@NonNull LayoutInflater inflater) {
        return RegisterFormBinding.inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so parent only supplies layout params for the root; the
     * root is then added by hand when asked. Either way, bind receives the layout's own root, not
     * parent. When attachToParent is true, parent must be non-null, because addView is called on
     * it directly.
     */
    @NonNull
    public static RegisterFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.register_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return RegisterFormBinding.bind(root);
    }

    @NonNull
    public static RegisterFormBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after a break, it still holds the id
        // of the view that was not found.
        int id;
        // Each lookup below stores its id first and breaks out of this block on a miss, so
        // reaching the return means every view was found. For example, if register_form_country is
        // absent, the six earlier lookups succeed, id is set to R.id.register_form_country, the
        // null check breaks, and the exception names that id.
        missingId:
        {
            // findChildViewById searches the views under rootView, so the root's own id is not
            // matched here.
            id = R.id.iv_back;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.iv_logo_register;
            ImageView registerFormLogoIv = ViewBindings.findChildViewById(rootView, id);
            if (registerFormLogoIv == null) {
                break missingId;
            }

            id = R.id.radioGroup1;
            RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup1 == null) {
                break missingId;
            }

            id = R.id.register_form_agreeLisenseCb;
            CheckBox registerFormAgreeLisenseCb = ViewBindings.findChildViewById(rootView, id);
            if (registerFormAgreeLisenseCb == null) {
                break missingId;
            }

            id = R.id.register_form_cmdcode;
            EditText registerFormCmdcode = ViewBindings.findChildViewById(rootView, id);
            if (registerFormCmdcode == null) {
                break missingId;
            }

            id = R.id.register_form_conformPswEdit;
            EditText registerFormConformPswEdit = ViewBindings.findChildViewById(rootView, id);
            if (registerFormConformPswEdit == null) {
                break missingId;
            }

            id = R.id.register_form_country;
            Spinner registerFormCountry = ViewBindings.findChildViewById(rootView, id);
            if (registerFormCountry == null) {
                break missingId;
            }

            id = R.id.register_form_emailEdit;
            EditText registerFormEmailEdit = ViewBindings.findChildViewById(rootView, id);
            if (registerFormEmailEdit == null) {
                break missingId;
            }

            id = R.id.register_form_manCb;
            RadioButton registerFormManCb = ViewBindings.findChildViewById(rootView, id);
            if (registerFormManCb == null) {
                break missingId;
            }

            id = R.id.register_form_passwordEdit;
            EditText registerFormPasswordEdit = ViewBindings.findChildViewById(rootView, id);
            if (registerFormPasswordEdit == null) {
                break missingId;
            }

            id = R.id.register_form_submitBtn;
            Button registerFormSubmitBtn = ViewBindings.findChildViewById(rootView, id);
            if (registerFormSubmitBtn == null) {
                break missingId;
            }

            id = R.id.register_form_to_clause;
            Button registerFormToClause = ViewBindings.findChildViewById(rootView, id);
            if (registerFormToClause == null) {
                break missingId;
            }

            id = R.id.register_form_view_cms_code_send;
            TextView registerFormViewCmsCodeSend = ViewBindings.findChildViewById(rootView, id);
            if (registerFormViewCmsCodeSend == null) {
                break missingId;
            }

            id = R.id.register_form_womanCb;
            RadioButton registerFormWomanCb = ViewBindings.findChildViewById(rootView, id);
            if (registerFormWomanCb == null) {
                break missingId;
            }

            id = R.id.resigter_form_nicknameEdit;
            EditText resigterFormNicknameEdit = ViewBindings.findChildViewById(rootView, id);
            if (resigterFormNicknameEdit == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            // The cast requires the view given to bind to be a LinearLayout; any other root type
            // throws ClassCastException before a binding is returned.
            return new RegisterFormBinding((LinearLayout) rootView, backImage, registerFormLogoIv, radioGroup1
                    , registerFormAgreeLisenseCb, registerFormCmdcode, registerFormConformPswEdit
                    , registerFormCountry, registerFormEmailEdit, registerFormManCb, registerFormPasswordEdit,
                    registerFormSubmitBtn, registerFormToClause, registerFormViewCmsCodeSend, registerFormWomanCb,
                    resigterFormNicknameEdit, rlTitle);
        }
        // Turns the numeric id into its resource name, for example
        // com.renvovan.rainbowchat:id/rl_title, so the message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break, so exactly one missing id is reported even when several
        // views are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
