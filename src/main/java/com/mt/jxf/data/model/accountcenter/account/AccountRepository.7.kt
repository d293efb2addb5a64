package com.mt.jxf.data.model.accountcenter.account

import com.mt.jxf.core.net.base.BaseRepository
import com.mt.jxf.core.net.entity.NullData
import com.mt.jxf.core.net.entity.ResponseInfo
import com.mt.jxf.data.model.accountcenter.account.entity.request.AppealSimpleSubmitRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.ModifyLoginPwdRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.UpdateUserInfoRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.UserAddressRequest
import com.mt.jxf.data.model.accountcenter.account.entity.response.ModifyLoginPwdResponse
import com.mt.jxf.data.model.accountcenter.account.entity.response.UserAddressesResponse
import com.mt.jxf.data.model.accountcenter.messages.entity.ReadMessagesRequest
import com.mt.jxf.data.model.app.AppService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Each method returns a cold flow: the request is sent only when the flow is collected, again on
 * every new collection, and emits one response.
 */
class AccountRepository : BaseRepository() {

    /**
     * 商城提交用户地址
     */
    fun insertUserAddress(request: UserAddressRequest): Flow<ResponseInfo<NullData>> =
        flow {
            // flowOn(Dispatchers.IO) moves only this upstream call to IO; downstream operators and
            // collect keep the collector's dispatcher.
            emit(obtainApiService(AccountService::class.java).insertUserAddress(request))
        }.flowOn(Dispatchers.IO)

    /**
     * @description : 通过令牌登录
     */
    fun loginByToken(): Flow<ResponseInfo<NullData>> = flow {
        // Goes through AppService rather than AccountService and sends an empty NullData body.
        emit(
            obtainApiService(AppService::class.java).loginByToken(
                NullData()
            )
        )
    }.flowOn(Dispatchers.IO)

    /**
     * @description : 修改密码
     */
    fun modifyLoginPwd(request: ModifyLoginPwdRequest): Flow<ResponseInfo<ModifyLoginPwdResponse>> =
        flow {
            // There is no flowOn here, so this call runs on the dispatcher of whoever collects the
            // flow.
            emit(obtainApiService(AccountService::class.java).changePassword(request))
        }


    /**
     * @description : 查询用户地址
     */
    fun queryUserAddress(): Flow<ResponseInfo<UserAddressesResponse>> = flow {
        emit(
            obtainApiService(AccountService::class.java).findUserAddressRecord(NullData())
        )
    }.flowOn(Dispatchers.IO)


    /**
     * 阅读单个公告
     */
    fun readSingleAnnouncement(request: ReadMessagesRequest?): Flow<ResponseInfo<NullData>> =
        flow { emit(obtainApiService(AccountService::class.java).readSingleAnnouncement(request)) }


    /**
     * 修改邮箱
     */
    fun resetUserEmail(request: UpdateUserInfoRequest): Flow<ResponseInfo<NullData>> =
        flow { emit(obtainApiService(AccountService::class.java).resetUserEmail(request)) }

    /**
     * 重置交易密码
     */
    fun resetUserPayPassword(request: AppealSimpleSubmitRequest): Flow<ResponseInfo<NullData>> =
        flow {
            // As in modifyLoginPwd, no flowOn is applied, so the call runs in the collector's
            // context.
            emit(
                obtainApiService(AccountService::class.java).resetUserPayPassword(
                    request
                )
            )
        }
}
