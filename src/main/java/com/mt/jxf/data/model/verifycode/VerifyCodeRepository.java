/*
 * Implements VerifyCodeDataSource as a singleton that is created the first time INSTANCE is
 * reached. Each request is turned into a POST through VerifyCodeService and unwrapped with
 * CommonResponseTransformer. SMS code requests of type 4 attach the login name read from
 * AccountRepository, so that repository must already hold the current user for those calls. SMS
 * validation chooses either an image code or a captcha token and writes that one value into two
 * fields.
 */
package com.mt.jxf.data.model.verifycode;

import android.text.TextUtils;

import com.mt.jxf.core.net.base.BaseRepository;
import com.mt.jxf.core.net.entity.NullData;
import com.mt.jxf.core.net.transformer.CommonResponseTransformer;
import com.mt.jxf.data.model.accountcenter.account.AccountRepository;
import com.mt.jxf.data.model.accountcenter.account.entity.request.EmailCodeRequest;
import com.mt.jxf.data.model.accountcenter.account.entity.request.RetrievePasswordRequest;
import com.mt.jxf.data.model.accountcenter.account.entity.request.SmsCodeRequest;
import com.mt.jxf.data.model.accountcenter.account.entity.request.UnbindWallyRequest;
import com.mt.jxf.data.model.accountcenter.account.entity.response.ValidateSwitchResponse;
import com.mt.jxf.data.model.verifycode.entity.VerifyCodeResponse;

import io.reactivex.Flowable;

public class VerifyCodeRepository extends BaseRepository implements VerifyCodeDataSource {

    /**
     * Initialization-on-demand holder: INSTANCE is built when InstanceHolder is first initialized,
     * on the first getInstance call or direct access to INSTANCE.
     */
    public static class InstanceHolder {
        public static final VerifyCodeRepository INSTANCE = new VerifyCodeRepository();

        private InstanceHolder() {
        }
    }

    public static VerifyCodeRepository getInstance() {
        return VerifyCodeRepository.InstanceHolder.INSTANCE;
    }

    private VerifyCodeRepository() {

    }

    @Override
    public Flowable<NullData> getSmsCodeForWithdraw(String phone, int type, String areaCode, String NECaptchaValidate, String imgToken) {
        // Only type 4 looks up the login name; for example, type 4 sends the current user's name,
        // while type 1 leaves loginName null and sets null on the request.
        String loginName = null;
        if (type == 4) {
            loginName = AccountRepository.getInstance().getLoginName();
        }
        // NECaptchaValidate fills the captcha slot of the four-argument constructor, and the login
        // name is set afterwards.
        final SmsCodeRequest request = new SmsCodeRequest(phone, type, areaCode, NECaptchaValidate);
        request.setLoginName(loginName);
        return obtainApiService(VerifyCodeService.class)
                .getSmsCodeForWithdraw(request)
                .compose(new CommonResponseTransformer<>());
    }


    @Override
    public Flowable<NullData> validateSmsCode(int type, String phone, String smsCode, String imgCode, String NECaptchaValidate) {
        RetrievePasswordRequest request = new RetrievePasswordRequest();
        request.setWithdraw(type);
        request.setPhone(phone);
        // TextUtils.isEmpty treats null and "" alike. The image code wins when both are present:
        // imgCode "1234" together with a captcha token sends "1234" as both validateCode and
        // NECaptchaValidate. When both are empty, neither field is set.
        if (!TextUtils.isEmpty(imgCode)) {
            request.setValidateCode(imgCode);
            request.setNECaptchaValidate(imgCode);
        } else if (!TextUtils.isEmpty(NECaptchaValidate)) {
            request.setValidateCode(NECaptchaValidate);
            request.setNECaptchaValidate(NECaptchaValidate);
        }
        // The SMS code is set whichever branch ran, even if it is null.
        request.setSmsValidateCode(smsCode);
        return obtainApiService(VerifyCodeService.class)
                .securityValidateSmsCode(request)
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<NullData> getEmailCode(String loginName, String email) {
        // Puts the email in the second slot and null in the third. This is the opposite of
        // getEmailCodeAnother, which leaves the second slot null and fills the third and fourth.
        final EmailCodeRequest emailCodeRequest = new EmailCodeRequest(loginName, email, null, "");
        return obtainApiService(VerifyCodeService.class)
                .getEmailCode(emailCodeRequest)
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<NullData> getSmsCode(boolean isAgent, String phone, int type, String areaCode, String captcha, String uuid) {
        String loginName = null;
        if (type == 4) {
            loginName = AccountRepository.getInstance().getLoginName();
        }
        // Non-agent requests use the four-argument request with the login name set afterwards and
        // go to getSmsCode (v3). Agent requests also pass uuid through the six-argument
        // constructor and go to getAgentSmsCode (v4).
        if (!isAgent) {
            final SmsCodeRequest request = new SmsCodeRequest(phone, type, areaCode, captcha);
            request.setLoginName(loginName);
            return obtainApiService(VerifyCodeService.class).getSmsCode(request).compose(new CommonResponseTransformer<>());
        }
        return obtainApiService(VerifyCodeService.class)
                .getAgentSmsCode(new SmsCodeRequest(phone, type, areaCode, captcha, uuid, loginName))
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<VerifyCodeResponse> getValidateCode() {
        // Sends the shared NullData instance as requestData, because the image code request has no
        // arguments.
        return obtainApiService(VerifyCodeService.class).getValidateCode(NullData.getInstance()).compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<ValidateSwitchResponse> getVerifyType() {
        // Sends NullData as requestData and returns the unwrapped ValidateSwitchResponse.
        return obtainApiService(VerifyCodeService.class).getVerifyType(NullData.getInstance()).compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<String> getEmailCodeAnother(String loginName, String email, String oldEmail) {
        // Leaves the second slot null and passes the new email third and oldEmail fourth. The
        // reply is unwrapped to a String.
        final EmailCodeRequest emailCodeRequest = new EmailCodeRequest(loginName, null, email, oldEmail);
        return obtainApiService(VerifyCodeService.class)
                .sendSmsByEmails(emailCodeRequest)
                .compose(new CommonResponseTransformer<>());
    }


    @Override
    public Flowable<String> unBindWally(String type, String walletAddress, String emailCode) {
        // Bundles the wallet type, address and email code into one UnbindWallyRequest; the reply
        // is unwrapped to a String.
        UnbindWallyRequest unbindWallyRequest = new UnbindWallyRequest(type, walletAddress, emailCode);
        return obtainApiService(VerifyCodeService.class)
                .unBindWally(unbindWallyRequest)
                .compose(new CommonResponseTransformer<>());
    }

}
