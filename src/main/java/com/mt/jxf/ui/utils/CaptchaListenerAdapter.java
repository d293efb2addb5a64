/*
 * Gives empty bodies for four CaptchaListener callbacks, so a subclass overrides only those it
 * needs; the class is abstract and cannot be created directly.
 */
package com.mt.jxf.ui.utils;

import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaListener;

public abstract class CaptchaListenerAdapter implements CaptchaListener {

    @Override
    public void onCaptchaShow() {

    }

    @Override
    public void onClose(Captcha.CloseType closeType) {

    }

    @Override
    public void onError(int errCode, String msg) {

    }

    @Override
    public void onValidate(String result, String validate, String msg, String extra1, String extra2) {

    }

}
