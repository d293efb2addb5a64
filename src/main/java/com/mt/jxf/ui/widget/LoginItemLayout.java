/*
 * Builds one row of a login or registration form: a label with an optional icon, an input field, a
 * right-hand slot holding either a password-visibility checkbox or a get-code text button, and a
 * tip line below. The constructor inflates the layout and applies XML attributes. The show*View()
 * presets then reconfigure the same row at runtime, calling setLeftContent() or setTvLeft() for
 * the label and setCenterContent() for hint, input type and filter. Click and check listeners are
 * only attached to whichever right-hand view is visible when they are set, so setRightContent()
 * must run before them.
 */
package com.mt.jxf.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mt.jxf.R;
import com.mt.jxf.ui.utils.UiUtils;
import com.scwang.smart.refresh.layout.util.SmartUtil;

/**
 * 自定义登录输入栏
 */

public class LoginItemLayout extends ConstraintLayout {

    private final TextView tvLeft;//label文字
    private final ClearableEditText etCenter;//中间输入框
    private final CheckBox cbPwd;//不可见密码check
    private final TextView tvGetCode;//获取验证码
    private final TextView tvTip;//底部提示框
    private final ConstraintLayout llTopContainer;//顶部容器
    //纯数字域
    private InputFilter[] phoneNumberDigits;
    //账号密码域
    private InputFilter[] accountOrPasswordFilter;

    public LoginItemLayout(Context context) {
        this(context, null);
    }

    public LoginItemLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated into this view itself, so every findViewById below searches this
        // row's own children.
        View view = inflate(context, R.layout.layout_item_login_view, this);
        tvLeft = view.findViewById(R.id.tv_left);
        etCenter = view.findViewById(R.id.et_center);
        cbPwd = view.findViewById(R.id.cb_pwd);
        tvGetCode = view.findViewById(R.id.tv_get_code);
        FrameLayout ffRight = view.findViewById(R.id.ff_right);
        tvTip = view.findViewById(R.id.tv_tip);
        llTopContainer = view.findViewById(R.id.ll_top_container);

        // Attributes missing from XML fall back to the defaults passed below: no icon, clear
        // button shown, right slot hidden, get-code button instead of the checkbox.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LoginItemLayout);
        if (ta != null) {
            String leftText = ta.getString(R.styleable.LoginItemLayout_left_text);
            tvLeft.setText(leftText);
            // -1 marks a missing left_drawable and leaves the label without an icon.
            int drawableId = ta.getResourceId(R.styleable.LoginItemLayout_left_drawable, -1);
            if (drawableId != -1) {
                tvLeft.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
            }
            String hintText = ta.getString(R.styleable.LoginItemLayout_center_hint_text);
            etCenter.setHint(hintText);
            boolean bClearDrawable = ta.getBoolean(R.styleable.LoginItemLayout_center_drawable_visible, true);
            etCenter.setClearDrawable(bClearDrawable);
            if (ta.getBoolean(R.styleable.LoginItemLayout_right_visible, false)) {
                ffRight.setVisibility(VISIBLE);
            } else {
                ffRight.setVisibility(GONE);
            }
            boolean bPwdEye = ta.getBoolean(R.styleable.LoginItemLayout_right_checkbox_visible, false);
            // Decides which of the two right-hand views is visible; choosing the checkbox also
            // wires its listener.
            setRightContent(bPwdEye);
            int textColor = ta.getColor(R.styleable.LoginItemLayout_right_text_color, getResources().getColor(R.color.color_B83A3F));
            tvGetCode.setTextColor(textColor);
            ta.recycle();
        }
    }

    /**
     * 获取左侧文字 label
     */
    public TextView getLeftText() {
        return tvLeft;
    }

    /**
     * 获取右侧文字 label
     */
    public TextView getRightText() {
        // Returns the same get-code view as getTvGetCode().
        return tvGetCode;
    }

    /**
     * 获取获取验证码按钮
     */
    public TextView getTvGetCode() {
        return tvGetCode;
    }

    /**
     * 获取底部文字 label
     */
    public TextView getTipText() {
        return tvTip;
    }

    /**
     * 获取顶部容器
     */
    public ConstraintLayout getLlTopContainer() {
        return llTopContainer;
    }

    /**
     * 获取输入框内容
     */
    public String getCenterContent() {
        return UiUtils.getTrimmedEditText(etCenter);
    }

    /**
     * 获取输入框
     */
    public ClearableEditText getEtCenter() {
        return etCenter;
    }

    /**
     * 设置右侧内容
     */
    public void setRightContent(boolean bPwdEye) {
        // The checkbox and the get-code button are mutually exclusive; the checkbox listener is
        // attached right after it becomes visible because setRightCheck() skips a hidden checkbox.
        if (bPwdEye) {
            cbPwd.setVisibility(VISIBLE);
            tvGetCode.setVisibility(GONE);
            setRightCheck();
        } else {
            cbPwd.setVisibility(GONE);
            tvGetCode.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置中间输入框数据
     *
     * @param filterType 1为手机号数字(最长11位),其余为字母+数字
     */
    public void setCenterContent(int hint, int inputType, int filterType) {
        // Each call wipes the field, so running a show preset on a filled row discards what the
        // user typed.
        etCenter.setText(null);
        etCenter.setHint(hint);
        etCenter.setInputType(inputType);
        setInputFileter(filterType);
    }

    /**
     * 设置过滤器
     */
    public void setInputFileter(int filterType) {
        // Both filter arrays are built once on first use and reused on every later call.
        if (filterType == 1) {//手机号digits过滤器
            if (phoneNumberDigits == null) {
                // Rejects a whole insertion if any character in it is not a digit: returning an
                // empty string drops the entire chunk, so pasting "13a8" inserts nothing, while
                // returning null keeps the input as typed.
                InputFilter numberInputFilter = (source, start, end, dest, dstart, dend) -> {
                    for (int i = start; i < end; i++) {
                        if (!Character.isDigit(source.charAt(i))) {
                            return "";
                        }
                    }
                    return null;
                };
                phoneNumberDigits = new InputFilter[]{numberInputFilter};
                // Caps the field at 11 characters, so a twelfth digit typed after 11 is dropped.
                InputFilter lengthInputFilter = new InputFilter.LengthFilter(11);
                phoneNumberDigits = new InputFilter[]{numberInputFilter, lengthInputFilter};
            }
            etCenter.setFilters(phoneNumberDigits);
        } else {
            if (accountOrPasswordFilter == null) {
                // Same all-or-nothing rule as the digit filter but letters pass too, so one space
                // or '@' in a pasted string discards the whole paste; no length cap is set here.
                InputFilter accountOrPassWordInputFilter = (source, start, end, dest, dstart, dend) -> {
                    for (int i = start; i < end; i++) {
                        if (!Character.isLetterOrDigit(source.charAt(i))) {
                            return "";
                        }
                    }
                    return null;
                };
                accountOrPasswordFilter = new InputFilter[]{accountOrPassWordInputFilter};
            }
            etCenter.setFilters(accountOrPasswordFilter);
        }
    }

    /**
     * 设置左侧文字
     */
    public void setLeftContent(@StringRes int text, @DrawableRes int leftDrawableId) {
        tvLeft.setText(text);
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(leftDrawableId, 0, 0, 0);
    }

    /**
     * 设置右侧点击事件
     */
    public void setRightClick(View.OnClickListener onClickListener) {
        // Only a visible get-code button gets the listener; if it is hidden at call time nothing
        // is attached, and showing it later does not add the listener.
        if (tvGetCode != null && tvGetCode.getVisibility() == VISIBLE) {
            tvGetCode.setOnClickListener(onClickListener);
        }
    }

    /**
     * 设置右侧CheckBox事件
     */
    public void setRightCheck() {
        if (cbPwd != null && cbPwd.getVisibility() == VISIBLE) {
            // Checked shows the password as plain text, unchecked masks it again.
            cbPwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    //设置为可见
                    etCenter.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //设置为不可见
                    etCenter.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                //新设置文字后需要把焦点移动到文字后面 不然光标会变在前面
                UiUtils.moveCursorToEnd(etCenter);
            });
        }
    }

    /**
     * 底部提示语
     */
    public void setTip(String msg) {
        // A null or empty message hides the tip line instead of leaving an empty gap.
        if (TextUtils.isEmpty(msg)) {
            tvTip.setVisibility(GONE);
        } else {
            tvTip.setVisibility(VISIBLE);
            tvTip.setText(msg);
        }
    }

    /**
     * 设置左边为非图片显示
     */
    public void setTvLeft() {
        // Removes the icon and gives the label a fixed 65dp width with a 10dp start margin, then
        // switches the row to the common background and primary text colours.
        tvLeft.setCompoundDrawablesRelative(null, null, null, null);
        ViewGroup.LayoutParams layoutParams = tvLeft.getLayoutParams();
        layoutParams.width = SmartUtil.dp2px(65);
        tvLeft.setLayoutParams(layoutParams);
        // getLayoutParams() returns the object just edited, so width and margin land on the same
        // params; the cast relies on them being margin params.
        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) tvLeft.getLayoutParams();
        marginLayoutParams.setMarginStart(SmartUtil.dp2px(10));
        tvLeft.setLayoutParams(marginLayoutParams);
        llTopContainer.setBackgroundResource(R.drawable.shape_common_bg);
        etCenter.setTextColor(getResources().getColor(R.color.color_text_primary));
        etCenter.setHintTextColor(getResources().getColor(R.color.color_hint_text));
    }

    /**
     * 显示账号
     */
    public void showAccountView() {
        setLeftContent(R.string.account, R.mipmap.icon_account);
        // Filter type 0 selects the letter-and-digit filter.
        setCenterContent(R.string.please_enter_your_account, InputType.TYPE_CLASS_TEXT, 0);
    }

    /**
     * 显示新密码，再次确认新密码
     */
    public void showPwdViewAgain() {
        setTvLeft();
        setCenterContent(R.string.please_enter_your_new_password_again, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, 0);
    }

    /**
     * 显示新密码，无左边
     */
    public void showPwdViewNoIcon() {
        setTvLeft();
        setCenterContent(R.string.please_enter_your_new_password, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, 0);
    }

    /**
     * 显示登录密码
     */
    public void showPwdView() {
        setLeftContent(R.string.password, R.mipmap.icon_password);
        setCenterContent(R.string.please_enter_your_password, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, 0);
    }

    /**
     * 显示注册密码
     */
    public void showRegisterPwd() {
        setLeftContent(R.string.password, R.mipmap.icon_password);
        setCenterContent(R.string.please_enter_your_login_password, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, 0);
    }

    /**
     * 显示确认密码
     */
    public void showSurePwdView() {
        setLeftContent(R.string.confirm_password, R.mipmap.icon_password);
        setCenterContent(R.string.please_sure_your_login_password, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, 0);
    }


    /**
     * 显示手机号
     */
    public void showPhoneView() {
        setLeftContent(R.string.phone_number, R.mipmap.icon_phone);
        // Filter type 1 applies digits only with the 11-character cap.
        setCenterContent(R.string.please_enter_your_phone, InputType.TYPE_CLASS_NUMBER, 1);
    }

    /**
     * Type 1 turns the row into a phone field; any other value makes it an email field, where the
     * empty filter array removes whatever filter an earlier preset installed so characters like
     * '@' and '.' can be typed.
     */
    public void showAccountNoIcon(int type) {
        setTvLeft();
        if (type == 1) {
            setCenterContent(R.string.please_enter_your_phone, InputType.TYPE_CLASS_NUMBER, 1);
        } else {
            etCenter.setText(null);
            etCenter.setHint(R.string.please_enter_your_email_address);
            etCenter.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            etCenter.setFilters(new InputFilter[0]);
        }
    }

    /**
     * 短信验证码
     */
    public void showSmsView() {
        setLeftContent(R.string.verification_code, R.mipmap.icon_verify_code);
        // Verification codes reuse the phone filter, so they are digits only and at most 11
        // characters long.
        setCenterContent(R.string.please_enter_your_phone_code, InputType.TYPE_CLASS_NUMBER, 1);
    }

    /**
     * Types 1, 2 and 3 all produce the same digits-only code field; any other type only restyles
     * the label through setTvLeft() and leaves the input unchanged.
     */
    public void showSmsViewNoIcon(int type) {
        setTvLeft();
        if (type == 1) {
            setCenterContent(R.string.please_enter_your_phone_code, InputType.TYPE_CLASS_NUMBER, 1);
        } else if (type == 2) {
            setCenterContent(R.string.please_enter_your_phone_code, InputType.TYPE_CLASS_NUMBER, 1);
        } else if (type == 3) {
            setCenterContent(R.string.please_enter_your_phone_code, InputType.TYPE_CLASS_NUMBER, 1);
        }

    }
}
