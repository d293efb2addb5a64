package com.mt.jxf.data.model.accountcenter.account

import android.annotation.SuppressLint
import com.mt.jxf.core.net.base.BaseRepository
import com.mt.jxf.core.net.entity.NullData
import com.mt.jxf.core.net.entity.ResponseInfo
import com.mt.jxf.data.model.accountcenter.account.entity.request.BankBindingRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.BindOrVerifyPhoneRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.CancelOrderRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.ModifyLoginPwdRequest
import com.mt.jxf.data.model.accountcenter.account.entity.response.AvailableBankResponse
import com.mt.jxf.data.model.capital.entity.AutoTransferRequest
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 账户数据存储库
 */
class AccountRepository @Inject constructor() : BaseRepository() {
    /**
     * The instance held here is separate from any built through the injected constructor, so the
     * two paths do not share one object.
     */
    companion object {
        /**
         * Silences the lint check on holding this object in a static field.
         */
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: AccountRepository? = null
        @JvmStatic
        fun getInstance(): AccountRepository {
            // Double-checked locking: the outer read skips the lock once set, and @Volatile makes
            // a fully built instance visible to other threads.
            return instance ?: synchronized(this) {
                // Second null check under the lock stops two threads that both saw null from
                // building two instances.
                instance ?: AccountRepository().also { instance = it }
            }
        }
    }

    //自动转账、获取游戏平台余额
    fun autoTransferGetGamePlatBalance(request: AutoTransferRequest):Flow<ResponseInfo<String>> {
        // The flow is cold, so each collect sends a new request; flowOn runs it on Dispatchers.IO
        // without changing the collector's context.
        return (flow {
            emit(
                obtainApiService(AccountService::class.java).autoTransferGetGamePlatBalance(
                    request
                )
            )
        }).flowOn(Dispatchers.IO)
    }

    //自动转账
    fun autoTransferMoneyToGamePlatform(gamePlatform: String?):Flow<ResponseInfo<NullData>> {
        // Any exception from the service call has no catch here and reaches the collector.
        return (flow {
            // A null gamePlatform is kept in the map under "target" rather than dropped.
            val map = mutableMapOf<String,String?>("target" to gamePlatform);
            emit(
                obtainApiService(AccountService::class.java).autoTransferMoneyToGamePlatform(
                    map
                )
            )
        }).flowOn(Dispatchers.IO)
    }

    //验证手机号或绑定手机号
    fun bindOrVerifyPhoneNumber(request: BindOrVerifyPhoneRequest): Flow<ResponseInfo<NullData>> {
        // No flowOn here, so the call runs in the collector's context; the caller picks the
        // dispatcher.
        return flow {
            emit(obtainApiService(AccountService::class.java).verificationPhone(request))
        }
    }

    //绑定银行卡
    fun bindUserBank(
        request: BankBindingRequest
    ): Flow<ResponseInfo<AvailableBankResponse>> {
        return flow {
            emit(
                obtainApiService(AccountService::class.java).bindUserBank(
                    request
                )
            )
        }
    }


    //取消订单
    fun cancelOrder(request: CancelOrderRequest): Flow<ResponseInfo<NullData>> {
        return (flow {
            emit(
                obtainApiService(AccountService::class.java).cancelOrder(
                    request
                )
            )
        }).flowOn(Dispatchers.IO)
    }

    //修改密码
    fun changePasswordByOldPassword(
        request: ModifyLoginPwdRequest
    ): Flow<ResponseInfo<NullData>> {
        return flow {
            emit(
                obtainApiService(AccountService::class.java).changePasswordByOldPassword(
                    request
                )
            )
        }
    }

    // 主账户余额 一次自动转账所有有钱的余额到主账户
    fun allGameBalanceToMain(): Flow<ResponseInfo<NullData>> = flow {
        // Emits exactly one response per collection.
        emit(obtainApiService(AccountService::class.java).allGameBalanceToMain())
    }

    //获取所有游戏平台余额
    fun autoTransferAllPlatBalance():Flow<ResponseInfo<AllThirdTransferResponse>> {
       // One call returns the balances of all platforms together, run on Dispatchers.IO.
       return  (flow {
            emit(obtainApiService(AccountService::class.java).autoTransferAllPlatBalance())
        }).flowOn(Dispatchers.IO)
    }

    // 额度转换记录
    fun autoTransferRecords(reqParams: QuotaTransferRecordParams):Flow<ResponseInfo<QuotaTransferRecordData>> {
        return flow {
            emit(obtainApiService(AccountService::class.java).autoTransferRecords(reqParams= reqParams))
        }
    }

    // 获取banner
    fun queryCarousel():Flow<ResponseInfo<List<CarouselResponse>>> {
        return flow {
            emit(obtainApiService(CommonService::class.java).queryCarousel())
        }
    }

    //获取流水记录
    fun getFlowRecord(flowRequest: FlowRequest):Flow<ResponseInfo<FlowData>> {
        return flow {
            emit(obtainApiService(AccountService::class.java).getFlowRecord(flowRequest))
        }.flowOn(Dispatchers.IO)
    }

    //上传游戏记录
    fun uploadRechargeBill(
        rechargeRequest: RechargeRequest
    ): Flow<ResponseInfo<NullData>> {
        return flow {
            emit(
                obtainApiService(AccountService::class.java).uploadRechargeBill(
                    rechargeRequest
                )
            )
        }
    }

    //反水记录
    fun queryRebateList(
        requestParam: RebateRequest
    ): Flow<ResponseInfo<RebateData>> {
        return flow {
            emit(
                obtainApiService(AccountService::class.java).queryRebateList(
                    requestParam
                )
            )
        }
    }

    // 返水明细
    fun queryRebateDetailList(
        requestParam: QueryRebateDetailRequest
    ): Flow<ResponseInfo<QueryRebateDetailResponse>> {
        return flow {
            emit(
                obtainApiService(AccountService::class.java).queryRebateDetailList(
                    requestParam
                )
            )
        }
    }

    // 代理返佣
    /**
     * type 类目类型（0=》全部，1=》返点类，2=》分红类）
     */
    fun queryRebateDividendList(
        page: Int, type:Int, pageSize: Int
    ): Flow<ResponseInfo<ReturnCommissionData>> {
        // page, type and pageSize go through in this order, so swapping the Int arguments is not
        // caught by the compiler.
        return flow {
            emit(
                obtainApiService(AccountService::class.java).queryRebateDividendList(
                    page, type, pageSize
                )
            )
        }
    }

    // 查询开奖时间
    fun queryDrawTime(
    ): Flow<ResponseInfo<List<DrawTimeResponse>>> {
        return flow {
            emit(
                obtainApiService(AccountService::class.java).queryDrawTime()
            )
        }
    }
    // 查询推广赢钱存款合计
    fun queryPromotionWinningDeposit(
    ): Flow<ResponseInfo<PromotionWinningDepositData>> {
        return flow {
            emit(
                obtainApiService(AccountService::class.java).queryPromotionWinningDeposit()
            )
        }
    }

    // 资金未赶上同步
    fun queryCertainGameBet(
        page:String,size:String,gameType:String
    ): Flow<ResponseInfo<GameBetData>> {
        // page, size and gameType are passed through as strings without parsing or checks.
        return flow {
            emit(
                obtainApiService(AccountService::class.java).queryCertainGameBet(page,size,gameType)
            )
        }
    }
    /**
     * Like the other calls without flowOn, this runs wherever the collector runs.
     */
    fun queryIsBetContinue(
    ): Flow<ResponseInfo<IsBetContinueData>> {
        return flow {
            emit(
                obtainApiService(AccountService::class.java).queryIsBetContinue()
            )
        }
    }

    // 一键提取所有第三方游戏余额
    fun allPlatTransferFunds(): Flow<ResponseInfo<NullData>> {
        return flow {
            emit(obtainApiService(AccountService::class.java).allPlatTransferFunds())
        }
    }

    // 原路返提
    fun allPlatTransferFundsToBank(): Flow<ResponseInfo<NullData>> {
        return flow {
            emit(obtainApiService(AccountService::class.java).allPlatTransferFundsToBank())
        }
    }


    // 账号停用接口
    fun accountDisable(): Flow<ResponseInfo<NullData>> {
        return flow {
            emit(obtainApiService(AccountService::class.java).accountDisable())
        }
    }
}
