package com.mt.jxf.data.model.accountcenter.account

import com.mt.jxf.core.net.base.BaseRepository
import com.mt.jxf.core.net.entity.NullData
import com.mt.jxf.core.net.entity.ResponseInfo
import com.mt.jxf.data.model.accountcenter.account.entity.request.ChangeWithdrawalPwdRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.EmailCodeRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.LoginRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.LoginWrongTimeRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.SmsCodeRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.UserAddressRequest
import com.mt.jxf.data.model.accountcenter.account.entity.response.LoginResponse
import com.mt.jxf.data.model.accountcenter.account.entity.response.LoginWrongTimeResponse
import com.mt.jxf.data.model.accountcenter.account.entity.response.ValidateSwitchResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Each method returns a cold flow that emits exactly one response per collection, so collecting
 * the same flow twice sends the request twice.
 */
class AccountRepository : BaseRepository() {

    /**
     * 修改提现密码
     */
    fun changePayPassword(request: ChangeWithdrawalPwdRequest) = flow<ResponseInfo<NullData>> {
        // The service is obtained inside the flow body, so nothing is created until the flow is
        // collected. No flowOn is applied here, so this runs on the collector's dispatcher.
        val api = obtainApiService(AccountService::class.java)
        emit(api.changePayPassword(request))
    }

    /**
     * 并发检测URL列表
     */
    fun checkUrlListConcurrent(urls: List<String>): Flow<String> = flow(CheckUrlListConcurrent(urls, this))
        .flowOn(Dispatchers.IO)

    /**
     * 删除用户地址
     */
    fun deleteUserAddress(request: UserAddressRequest) = flow<ResponseInfo<NullData>> {
        val api = obtainApiService(AccountService::class.java)
        emit(api.deleteUserAddress(request))
    }

    /**
     * 获取邮箱验证码
     */
    fun fetchGetEmailCode(
        email: String,
        nECaptchaValidate: String,
        validateCode: String?,
    ) = flow<ResponseInfo<String>> {
        val api = obtainApiService(AccountService::class.java)
        // sendType is always null for email codes. Only the email, captcha result and optional
        // validateCode vary.
        val request = EmailCodeRequest(
            sendEmail = email,
            sendType = null,
            validate = nECaptchaValidate,
            validateCode = validateCode
        )
        // A failed call throws into the collector instead of emitting.
        emit(api.sendSmsByEmails(request))
    }.flowOn(Dispatchers.IO)

    /**
     * 获取短信验证码
     */
    fun fetchGetSmsCode(
        phoneNumber: String,
        smsType: Int,
        validate: String?,
        validateCode: String?,
    ) = flow<ResponseInfo<NullData>> {
        val api = obtainApiService(AccountService::class.java)
        val request = SmsCodeRequest(
            userPhone = phoneNumber,
            smsType = smsType,
            validate = validate,
            validateCode = validateCode
        )
        emit(api.getSmsCode(request))
    }.flowOn(Dispatchers.IO)

    /**
     * 获取验证方式
     */
    fun fetchGetVerifyType() = flow<ResponseInfo<ValidateSwitchResponse>> {
        val api = obtainApiService(AccountService::class.java)
        emit(api.getVerifyType(NullData()))
    }.flowOn(Dispatchers.IO)

    /**
     * 登录
     */
    fun fetchLogin(loginRequest: LoginRequest) = flow<ResponseInfo<LoginResponse>> {
        val api = obtainApiService(AccountService::class.java)
        emit(api.login(loginRequest))
    }.flowOn(Dispatchers.IO)

    /**
     * 获取账号输错密码次数
     */
    fun fetchLoginWrongTime(request: LoginWrongTimeRequest) =
        flow<ResponseInfo<LoginWrongTimeResponse>> {
            val api = obtainApiService(AccountService::class.java)
            emit(api.getLoginWrongTime(request))
        }.flowOn(Dispatchers.IO)

}
