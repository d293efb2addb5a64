/*
 * Declares the verification operations: requesting email and SMS codes, fetching an image validate
 * code and the verification switches, checking an SMS code, and unbinding a wallet with an email
 * code. Every method returns a Flowable, so the caller decides on threads and subscription.
 */
package com.mt.jxf.data.model.verifycode;

import com.mt.jxf.core.net.entity.NullData;
import com.mt.jxf.data.model.accountcenter.account.entity.response.ValidateSwitchResponse;
import com.mt.jxf.data.model.verifycode.entity.VerifyCodeResponse;

import io.reactivex.Flowable;

public interface VerifyCodeDataSource {

    Flowable<NullData> getEmailCode(String loginName, String email);

    //获取短信验证码
    Flowable<NullData> getSmsCode(boolean isAgent, String phone, int type, String areaCode, String captcha, String uuid);

    //获取验证码
    Flowable<VerifyCodeResponse> getValidateCode();

    // 获取需要验证的配置
    Flowable<ValidateSwitchResponse> getVerifyType();


    /**
     * The implementation sends the third argument as the old email address, in the fourth slot of
     * the EmailCodeRequest.
     */
    Flowable<String> getEmailCodeAnother(String account, String email, String code);

    Flowable<String> unBindWally(String type, String walletAddress, String emailCode);


    /**
     * The implementation adds the login name only when type is 4, and it does not place imgToken
     * into the request.
     */
    Flowable<NullData> getSmsCodeForWithdraw(String phone, int type, String areaCode, String NECaptchaValidate, String imgToken);


    /**
     * The first argument is an int passed to setWithdraw on the request. imgCode takes precedence
     * over NECaptchaValidate.
     */
    Flowable<NullData> validateSmsCode(int withdraw, String phone, String smsCode, String imgCode, String NECaptchaValidate);
}
