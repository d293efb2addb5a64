package com.mt.jxf.data.model.accountcenter.account

import com.mt.jxf.core.net.base.BaseRepository
import com.mt.jxf.core.net.entity.NullData
import com.mt.jxf.core.net.entity.ResponseInfo
import com.mt.jxf.data.model.accountcenter.account.entity.request.LoginWrongTimeRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.RegisterRequest
import com.mt.jxf.data.model.accountcenter.account.entity.response.LoginCodeFlagResponse
import com.mt.jxf.data.model.accountcenter.account.entity.response.LoginWrongTimeResponse
import com.mt.jxf.data.model.accountcenter.account.entity.response.RegisterResponse
import com.mt.jxf.data.model.accountcenter.account.entity.response.UserInfoResponse
import com.mt.jxf.data.model.accountcenter.account.entity.response.WhiteListResponse
import com.mt.jxf.data.model.app.entity.SplashAdImgUrlRequest
import com.mt.jxf.data.model.app.entity.SplashAdImgUrlResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Each fetch returns a cold flow, so no request is sent until the flow is collected, and every new
 * collection sends the request again.
 */
class AccountRepository : BaseRepository() {

    /**
     * 获取登录密码错识次数
     */
    fun fetchLoginWrongTimeFlag(request: LoginWrongTimeRequest): Flow<ResponseInfo<LoginWrongTimeResponse>> = flow {
        // The service lookup sits inside the flow builder, so it also runs only on collection, on
        // the IO dispatcher that flowOn sets for upstream work.
        val loginWrongTimeFlagService = obtainApiService(AccountService::class.java)

        // The flow emits exactly one value, the response. If the call throws, the exception
        // reaches the collector instead.
        emit(loginWrongTimeFlagService.getLoginWrongTimeFlag(request))
    }.flowOn(Dispatchers.IO)

    /**
     * 退出登录操作
     */
    fun fetchLogout(): Flow<ResponseInfo<Any>> = flow {
        val logoutService =
            obtainApiService(AccountService::class.java)

        emit(logoutService.logout(NullData()))
    }

    /**
     * 注册（代开户）
     */
    fun fetchRegister(registerRequest: RegisterRequest): Flow<ResponseInfo<RegisterResponse>> = flow {
        val registerService = obtainApiService(AccountService::class.java)

        emit(registerService.register(registerRequest))
    }.flowOn(Dispatchers.IO)

    /**
     * 代开户开关
     */
    fun fetchRegisterSwitch(): Flow<ResponseInfo<LoginCodeFlagResponse>> = flow {
        val loginCodeFlagService = obtainApiService(AccountService::class.java)

        // This call takes no request fields, so an empty NullData instance is passed as the body.
        emit(loginCodeFlagService.getLoginVerifyFlag(NullData()))
    }.flowOn(Dispatchers.IO)

    /**
     * 拉取启动图地址
     */
    fun fetchSplashAdImgUrl(request: SplashAdImgUrlRequest): Flow<ResponseInfo<SplashAdImgUrlResponse>> = flow {
        val splashAdImgUrlService = obtainApiService(AccountService::class.java)

        emit(splashAdImgUrlService.getSplashUrl(request))
    }.flowOn(Dispatchers.IO)

    /**
     * 获取用户信息
     */
    fun fetchUserInfo(): Flow<ResponseInfo<UserInfoResponse>> = flow {
        val userInfoService =
            obtainApiService(AccountService::class.java)

        emit(userInfoService.getUserInfo(NullData()))
    }.flowOn(Dispatchers.IO)

    fun fetchWhiteList(): Flow<ResponseInfo<WhiteListResponse>> = flow {
        val loginCodeFlagService =
            obtainApiService(AccountService::class.java)

        emit(loginCodeFlagService.loginWhiteCode(NullData()))
    }.flowOn(Dispatchers.IO)
}
