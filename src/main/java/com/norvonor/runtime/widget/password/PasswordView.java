/*
 * Contract for a password field: set, read and clear the value, switch masking, choose the input
 * type and report changes.
 */
package com.norvonor.runtime.widget.password;

interface PasswordView {

    void togglePasswordVisibility();

    void clearPassword();

    void setPassword(String password);

    String getPassWord();

    void setPasswordVisibility(boolean bl);

    void setPasswordType(PasswordType bytePasswordTransformationMethod);

    void setOnPasswordChangedListener(GridPasswordView.OnPasswordChangedListener l);
}
