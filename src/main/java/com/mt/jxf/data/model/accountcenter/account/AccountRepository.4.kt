package com.mt.jxf.data.model.accountcenter.account

import android.annotation.SuppressLint
import android.content.Context

import com.mt.jxf.core.net.base.BaseRepository
import com.mt.jxf.core.net.entity.NullData
import com.mt.jxf.core.net.entity.ResponseInfo
import com.mt.jxf.core.net.local.GlobalCache
import com.mt.jxf.core.net.transformResponse
import com.mt.jxf.data.model.accountcenter.account.entity.request.BankInfoRequest
import com.mt.jxf.data.model.accountcenter.account.entity.response.AreaResponse
import com.mt.jxf.data.model.accountcenter.account.entity.response.BankInfoResponse
import com.mt.jxf.data.model.accountcenter.account.entity.response.PersonalizedQrCodeResponse
import com.mt.jxf.data.model.capital.entity.OnlinePayUrlResponse
import com.mt.jxf.data.model.capital.entity.TransferPlatInfo
import com.mt.jxf.data.model.entertainment.entity.GameOtherLoginResponse
import com.mt.jxf.data.model.promocenter.coupons.entity.ConcessionaryCouponPagingRequest
import com.mt.jxf.data.model.promocenter.coupons.entity.UnusedConcessionaryCouponResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AccountRepository : BaseRepository() {

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: AccountRepository? = null

        @JvmStatic
        fun getInstance(): AccountRepository {
            // Double-checked locking: the outer check skips the lock once set, and the inner check
            // stops two threads that both saw null from building two instances.
            return instance ?: synchronized(this) {
                instance ?: AccountRepository().also {
                    instance = it
                }
            }
        }
    }

    //未使用优惠券列表
    fun findUnusedCouponList(request: ConcessionaryCouponPagingRequest): Flow<ResponseInfo<UnusedConcessionaryCouponResponse>> =
        flow {
            // The flow is cold, so each collection obtains the service and sends the request
            // again.
            val apiService = obtainApiService(AccountService::class.java)
            emit(apiService.findUnusedCouponList(request))
        }.flowOn(Dispatchers.IO)

    fun getAllPlatformInfo(): Flow<ResponseInfo<List<Map<String, List<TransferPlatInfo>>>>> =
        flow {
            val apiService = obtainApiService(AccountService::class.java)
            emit(apiService.getTransferPlatInfo(NullData()))
        }.flowOn(Dispatchers.IO)

    fun getAreaData(context: Context): Flow<AreaResponse> = loadAreaData(context).flowOn(Dispatchers.IO)

    fun getAutoTransferSwitch(): Flow<String> {
        // The cache is read once, when this function is called, not when the returned flow is
        // collected.
        val status = GlobalCache.getInstance().autoTransferStatus

        // A null or empty cached status falls back to the network; any other value is emitted as
        // is, without a request.
        return if (status.isNullOrEmpty()) {
            flow {
                val apiService = obtainApiService(AccountService::class.java)
                emit(apiService.getAutoTransferStatus(NullData.getInstance()))
            }.flowOn(Dispatchers.IO).transformResponse()
        } else
            flow {
                emit(status)
            }

    }


    // 获取银行信息
    fun getBankInfo(request: BankInfoRequest): Flow<ResponseInfo<BankInfoResponse>> =
        flow {
            val apiService = obtainApiService(AccountService::class.java)
            emit(apiService.getBankInfo(request))
        }

    /**
     *  在线客服banner
     */
    fun getCustomerServiceBanner(): Flow<ResponseInfo<List<PersonalizedQrCodeResponse>>> =
        flow {
            val apiService =
                obtainApiService(AccountService::class.java)
            emit(apiService.personalizedQrCode(NullData()))
        }
            .flowOn(Dispatchers.IO)

    //获取充值方式
    fun getDepositType(): Flow<ResponseInfo<OnlinePayUrlResponse>> =
        flow {
            val apiService =
                obtainApiService(AccountService::class.java)
            emit(apiService.getOnlinePayUrlAndOpenType(NullData.getInstance()))
        }
            .flowOn(Dispatchers.IO)

    fun getGameOtherPlatformOpenUrl(gameCode: String?): Flow<ResponseInfo<GameOtherLoginResponse>> =
        flow {
            val apiService = obtainApiService(AccountService::class.java)

            val readMap: MutableMap<String, String?> = mutableMapOf()
            // A null gameCode is still stored under "platCode", as a null value.
            readMap["platCode"] = gameCode
            emit(apiService.gameEnterOther(readMap))
        }
            .flowOn(Dispatchers.IO)


}
