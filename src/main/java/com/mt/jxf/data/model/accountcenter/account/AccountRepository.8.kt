package com.mt.jxf.data.model.accountcenter.account

import com.mt.jxf.core.net.base.BaseRepository
import com.mt.jxf.core.net.entity.NullData
import com.mt.jxf.core.net.entity.ResponseInfo
import com.mt.jxf.data.model.accountcenter.account.entity.request.ModifyLoginPwdRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.RetrievePasswordRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each method returns a cold flow: nothing is sent until it is collected, and each new collection
 * sends the request again. A flow emits one response, or ends with the call's exception.
 */
class AccountRepository : BaseRepository() {

    /**
     * The service is obtained inside the flow block, so it is looked up again on every collection.
     */
    fun securityResetPassword(request: ModifyLoginPwdRequest): Flow<ResponseInfo<NullData?>> = flow {
        val service = obtainApiService(AccountService::class.java)
        emit(service.securityResetPassword(request))
    }


    fun securityValidateEmailCode(request: RetrievePasswordRequest): Flow<ResponseInfo<NullData?>> = flow {
        val service = obtainApiService(AccountService::class.java)
        emit(service.securityValidateEmailCode(request))
    }

    fun securityValidateEmailCodeOne(request: RetrievePasswordRequest): Flow<ResponseInfo<NullData?>> = flow {
        val service = obtainApiService(AccountService::class.java)
        emit(service.securityValidateEmailCodeOne(request))
    }

    fun securityValidateSmsCode(request: RetrievePasswordRequest): Flow<ResponseInfo<NullData?>> = flow {
        val service = obtainApiService(AccountService::class.java)
        emit(service.securityValidateSmsCode(request))
    }


    fun securityValidateSmsCode1(request: RetrievePasswordRequest): Flow<ResponseInfo<NullData?>> = flow {
        val service = obtainApiService(AccountService::class.java)
        emit(service.securityValidateSmsCode1(request))
    }


    /**
     * Unlike the validation calls, these two responses carry a String? payload.
     */
    fun retrievePasswordByEmail(request: RetrievePasswordRequest): Flow<ResponseInfo<String?>> = flow {
        val service = obtainApiService(AccountService::class.java)
        emit(service.securityGetPwdByEmail(request))
    }
    fun retrievePasswordByPhone(request: RetrievePasswordRequest): Flow<ResponseInfo<String?>> = flow {
        val service = obtainApiService(AccountService::class.java)
        emit(service.securityGetPwdByPhone(request))
    }


}
