/*
 * Pairs a view and a presenter for the new-device identity check: the presenter fetches the verify
 * type, sends a code and validates it, and reports through the view's message, error, verify and
 * loading callbacks.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.main;

import com.mt.jxf.ui.base.BaseView;
import com.mt.jxf.ui.base.IPresenter;

/**
 * 验证身份
 */
public interface VerifyForNewDeviceContract {

    interface VerifyForNewDeviceView extends BaseView {
        void showMessage2(String msg);

        void showErrorMessage(String msg);

        void showVerify(String verifyType);

        void hideLoading2();
    }

    interface VerifyForNewDevicePresenter extends IPresenter<VerifyForNewDeviceView> {

        void getVerifyType();

        void sendVerifyCode(String phone, String verifyType);

        /**
         * Takes the SMS code together with a captcha validate token and an image code.
         */
        void validateSmsCode(String smsCode, String nECaptchaValidate, String imgCode);

        void onVerifyResult();
    }
}
