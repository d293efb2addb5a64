package com.norvonor.runtime.widget.password;

/**
 * 键盘类型
 * NUMBER 数字
 * TEXT 文本
 * TEXTVISIBLE 正常文本
 * TEXTWEB 网络
 */
public enum PasswordType {
    /**
     * Chooses the input mode through PasswordView.setPasswordType.
     */
    NUMBER, TEXT, TEXTVISIBLE, TEXTWEB
}
