/*
 * Retrofit declarations for the verification endpoints. Each method is a form-encoded POST that
 * puts its request object in a single requestData field and gets a ResponseInfo-wrapped reply.
 * Five methods return NullData, sendSmsByEmails and unBindWally return a String, and
 * getValidateCode and getVerifyType return their own response types.
 */
package com.mt.jxf.data.model.verifycode;

import com.mt.jxf.core.net.entity.NullData;
import com.mt.jxf.core.net.entity.ResponseInfo;
import com.mt.jxf.data.model.accountcenter.account.entity.request.EmailCodeRequest;
import com.mt.jxf.data.model.accountcenter.account.entity.request.RetrievePasswordRequest;
import com.mt.jxf.data.model.accountcenter.account.entity.request.SmsCodeRequest;
import com.mt.jxf.data.model.accountcenter.account.entity.request.UnbindWallyRequest;
import com.mt.jxf.data.model.accountcenter.account.entity.response.ValidateSwitchResponse;
import com.mt.jxf.data.model.verifycode.entity.VerifyCodeResponse;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface VerifyCodeService {

    /**
     * Takes the same EmailCodeRequest type as sendSmsByEmails; the repository fills it differently
     * for each call, and this one returns no data.
     */
    @FormUrlEncoded
    @POST("jxf/v1/getEmailCode")
    Flowable<ResponseInfo<NullData>> getEmailCode(@Field("requestData") EmailCodeRequest emailCodeRequest);

    /**
     * The repository sends the new and old email addresses in this request and receives a String
     * in reply.
     */
    @FormUrlEncoded
    @POST("jxf/v1/sendSmsByEmails")
    Flowable<ResponseInfo<String>> sendSmsByEmails(@Field("requestData") EmailCodeRequest request);

    //获取短信验证码
    @FormUrlEncoded
    @POST("jxf/v3/getSmsCode")
    Flowable<ResponseInfo<NullData>> getSmsCode(@Field("requestData") SmsCodeRequest request);

    //获取短信验证码
    @FormUrlEncoded
    @POST("jxf/v1/getSmsCodeForWithdraw")
    Flowable<ResponseInfo<NullData>> getSmsCodeForWithdraw(@Field("requestData") SmsCodeRequest request);

    //校验短信验证码
    @FormUrlEncoded
    @POST("jxf/v2/security/validateSmsCode")
    Flowable<ResponseInfo<NullData>> securityValidateSmsCode(@Field("requestData") RetrievePasswordRequest request);

    /**
     * Uses the same SmsCodeRequest type as the v3 getSmsCode call, but the repository routes only
     * agent requests here, with uuid filled in.
     */
    @FormUrlEncoded
    @POST("jxf/v4/getSmsCode")
    Flowable<ResponseInfo<NullData>> getAgentSmsCode(@Field("requestData") SmsCodeRequest request);

    /**
     * Fetches the image validate code; requestData carries the shared NullData instance.
     */
    @FormUrlEncoded
    @POST("jxf/v2/getValidateCode")
    Flowable<ResponseInfo<VerifyCodeResponse>> getValidateCode(@Field("requestData") NullData request);


    /**
     * Returns a ValidateSwitchResponse, which the repository exposes through getVerifyType.
     */
    @FormUrlEncoded
    @POST("jxf/v1/validateCodeSwitch")
    Flowable<ResponseInfo<ValidateSwitchResponse>> getVerifyType(@Field("requestData") NullData request);

    /**
     * Posts an UnbindWallyRequest that holds the wallet type, the address and the email code, and
     * replies with a String.
     */
    @FormUrlEncoded
    @POST("jxf/v1/unbindUserUSDT")
    Flowable<ResponseInfo<String>> unBindWally(@Field("requestData") UnbindWallyRequest unbindWallyRequest);
}
