/*
 * Masks each typed character with the first character of the given string rather than the
 * platform's default mask.
 */
package com.norvonor.runtime.widget.password;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * 密码输入类型，自定义密文
 */
public class CustomPasswordTransformationMethod extends PasswordTransformationMethod {
    String transformation;

    public CustomPasswordTransformationMethod(String transformation) {
        this.transformation = transformation;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new PasswordCharSequence(source);
    }

    public class PasswordCharSequence implements CharSequence {
        private CharSequence mSource;

        public PasswordCharSequence(CharSequence source) {
            mSource = source;
        }

        @Override
        public char charAt(int index) {
            // Every index maps to the same mask character, so transformation must hold at least
            // one character or this throws StringIndexOutOfBoundsException.
            return transformation.charAt(0);
        }

        @Override
        public int length() {
            // Length follows the source, so one mask character appears per entered character.
            return mSource.length();
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return mSource.subSequence(start, end);
        }
    }
}
