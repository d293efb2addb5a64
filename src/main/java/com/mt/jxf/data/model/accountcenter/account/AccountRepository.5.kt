package com.mt.jxf.data.model.accountcenter.account

import com.mt.jxf.core.net.base.BaseRepository
import com.mt.jxf.core.net.entity.NullData
import com.mt.jxf.core.net.entity.ResponseInfo
import com.mt.jxf.core.net.local.GlobalCache
import com.mt.jxf.data.model.accountcenter.account.entity.request.GameRecordDetailRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.GameRecordDetailtResponse
import com.mt.jxf.data.model.accountcenter.account.entity.request.TotalBalanceRequest
import com.mt.jxf.data.model.accountcenter.account.entity.response.GameRecordListResponse
import com.mt.jxf.data.model.accountcenter.account.entity.response.OnlineServiceUrlResponse
import com.mt.jxf.data.model.accountcenter.home.entity.HomeInfoRequest
import com.mt.jxf.data.model.accountcenter.home.entity.HomeInfoResponse
import com.mt.jxf.data.model.capital.entity.TotalBalanceResponse
import com.mt.jxf.data.model.promocenter.coinexchange.entity.CoinExchangeInitResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Each method returns a cold flow, so the request is sent once per collect, not when the method is
 * called.
 */
class AccountRepository : BaseRepository() {

    // region 游戏记录
    /**
     * 获取游戏记录
     *
     * @param request GameRecordDetailRequest
     * @return Flow<ResponseInfo<GameRecordDetailtResponse>>
     */
    fun getGameRecordDetail(request: GameRecordDetailRequest): Flow<ResponseInfo<GameRecordDetailtResponse>> =
        flow {
            // flowOn moves this emit, and so the request itself, onto the IO dispatcher;
            // collectors may stay on the main thread. Nothing here catches an exception thrown by
            // the call, so it reaches the collector.
            emit(obtainApiService(AccountService::class.java).getGameRecordDetail(request))
        }.flowOn(Dispatchers.IO)

    /**
     * 获取游戏记录列表
     *
     * @param request GameRecordDetailRequest
     * @return Flow<ResponseInfo<GameRecordListResponse>>
     */
    fun getGameRecordList(request: GameRecordDetailRequest): Flow<ResponseInfo<GameRecordListResponse>> =
        flow {
            // Uses the same request type as the detail call.
            emit(obtainApiService(AccountService::class.java).getGameRecordList(request))
        }.flowOn(Dispatchers.IO)
    // endregion

    // region 帮助中心
    /**
     * 获取常见问题列表
     *
     * @return Flow<ResponseInfo<List<Map<String, Any>>>>
     */
    fun getHelpCenterList(): Flow<ResponseInfo<List<Map<String, Any>>>> = flow {
        // NullData is sent because this endpoint takes no parameters but the call still needs a
        // body.
        emit(obtainApiService(AccountService::class.java).getCommonProblemList(NullData()))
    }.flowOn(Dispatchers.IO)
    // endregion

    // region 查询首页基本信息
    /**
     * 获取首页基本信息
     *
     * @return Flow<ResponseInfo<HomeInfoResponse>>
     */
    fun getHomeBasicInfo(request: HomeInfoRequest): Flow<ResponseInfo<HomeInfoResponse>> = flow {
        emit(obtainApiService(AccountService::class.java).getBasicInfo(request))
    }.flowOn(Dispatchers.IO)
    // endregion

    // region 在线客服
    /**
     * 获取在线客服
     *
     * @return Flow<ResponseInfo<OnlineServiceUrlResponse?>>
     */
    fun getImCustomerServiceUrl(): Flow<ResponseInfo<OnlineServiceUrlResponse?>> = flow {
        // The response body may be null, so callers must handle a missing URL.
        emit(obtainApiService(AccountService::class.java).queryExclusiveOnlineServiceUrl(NullData()))
    }.flowOn(Dispatchers.IO)
    // endregion

    // region 兑换积分比例
    /**
     * 获取积分比例
     *
     * @return Flow<ResponseInfo<CoinExchangeInitResponse?>>
     */
    fun getIntegralAndRatio(): Flow<ResponseInfo<CoinExchangeInitResponse?>> = flow {
        emit(obtainApiService(AccountService::class.java).getIntegralAndRatio(NullData()))
    }.flowOn(Dispatchers.IO)
    // endregion

    // region 获取 loginname
    /**
     * 获取loginname
     *
     * @return String?
     */
    fun getLoginName(): String? {
        // Reads only the local cache and makes no request; null when no user info has been cached
        // yet.
        return GlobalCache.unReadMsgs.userInfo?.loginname
    }
    // endregion

    // region 查询中心钱包余额
    fun getMainAccountBalance(request: TotalBalanceRequest): Flow<ResponseInfo<TotalBalanceResponse?>> =
        flow {
            emit(obtainApiService(AccountService::class.java).getTotalBalance(request))
        }.flowOn(Dispatchers.IO)
    // endregion

}
