package com.mt.jxf.data.model.accountcenter.account

import com.mt.jxf.core.net.base.BaseRepository
import com.mt.jxf.core.net.entity.NullData
import com.mt.jxf.core.net.entity.ResponseInfo
import com.mt.jxf.data.model.accountcenter.account.entity.request.RecordQueryRequest
import com.mt.jxf.data.model.accountcenter.account.entity.response.OnlineServiceUrlResponse
import com.mt.jxf.data.model.accountcenter.account.entity.response.TradeRecordResponse
import com.mt.jxf.data.model.accountcenter.account.entity.response.UnReadMsgsResponse
import com.mt.jxf.data.model.accountcenter.account.entity.response.UserHeaderResponse
import com.mt.jxf.data.model.accountcenter.messages.entity.ReadMessagesRequest
import com.mt.jxf.data.model.app.entity.VersionInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AccountRepository : BaseRepository() {

    fun getOnlineCustomerServiceUrl(): Flow<ResponseInfo<OnlineServiceUrlResponse>> = flow {
        emit(obtainApiService(AccountService::class.java).queryOnlineServiceUrl(NullData()))
    }.flowOn(Dispatchers.IO)

    fun getProfilePicture(): Flow<ResponseInfo<List<UserHeaderResponse>>> = flow {
        emit(obtainApiService(AccountService::class.java).getProfilePicture(NullData()))
    }

    fun getReadedMail(request: ReadMessagesRequest?): Flow<ResponseInfo<NullData>> = flow {
        emit(obtainApiService(AccountService::class.java).readedMail(request))
    }.flowOn(Dispatchers.IO)

    fun getRecordList(request: RecordQueryRequest): Flow<ResponseInfo<TradeRecordResponse>> = flow {
        emit(obtainApiService(AccountService::class.java).getRecords(request))
    }

    fun getRecordType(): Flow<ResponseInfo<Map<String, List<String>>>> = flow {
        emit(obtainApiService(AccountService::class.java).getRecordTypeList(NullData()))
    }

    fun getUnReadMsgCount(): Flow<ResponseInfo<UnReadMsgsResponse>> = flow {
        emit(obtainApiService(AccountService::class.java).getUnReadMsgCount(NullData()))
    }.flowOn(Dispatchers.IO)

    fun getUserCeditLevel(): Flow<ResponseInfo<String>> = flow {
        emit(obtainApiService(AccountService::class.java).getUserCeditLevel(NullData()))
    }

    fun getVersionInfo():Flow<ResponseInfo<VersionInfo>> = flow {
        emit(obtainApiService(AccountService::class.java).getAppVersionInfo(NullData()))
    }.flowOn(Dispatchers.IO)

}
