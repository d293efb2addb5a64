package com.norvonor.runtime.widget.password;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.norvonor.runtime.widget.password.imebugfixer.ImeDelBugFixedEditText;

/**
 * A fixed-length password input (6 characters): masked with "●" unless made visible, and telling
 * its listener of every change and of the completed input.
 */
public class GridPasswordView extends ImeDelBugFixedEditText implements PasswordView {

    private static final int PASSWORD_LENGTH = 6;
    private static final String MASK = "●";

    private OnPasswordChangedListener listener;
    private boolean passwordVisible;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setPasswordType(PasswordType.NUMBER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener == null) return;
                String password = s.toString();
                listener.onTextChanged(password);
                if (password.length() == PASSWORD_LENGTH) listener.onInputFinish(password);
            }
        });
    }

    @Override
    public void togglePasswordVisibility() {
        setPasswordVisibility(!passwordVisible);
    }

    @Override
    public void clearPassword() {
        setText("");
    }

    @Override
    public void setPassword(String password) {
        setText(password);
    }

    @Override
    public String getPassWord() {
        return getText() == null ? "" : getText().toString();
    }

    @Override
    public void setPasswordVisibility(boolean visible) {
        passwordVisible = visible;
        setTransformationMethod(visible ? null : new CustomPasswordTransformationMethod(MASK));
    }

    @Override
    public void setPasswordType(PasswordType type) {
        switch (type) {
            case NUMBER:
                setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                break;
            case TEXTVISIBLE:
                setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                break;
            case TEXTWEB:
                setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
                break;
            default:
                setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
        }
        setPasswordVisibility(passwordVisible);
    }

    @Override
    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Told of each change of the password and, once all its characters are in, of the whole.
     */
    public interface OnPasswordChangedListener {
        void onTextChanged(String psw);

        void onInputFinish(String psw);
    }
}
