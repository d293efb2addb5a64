/*
 * Wraps recharge and withdrawal endpoints of RechargeWithdrawService in cold flows, each emitting
 * the single result of one service call. Calling a method sends nothing; collecting the returned
 * flow sends the request, and collecting the same flow twice sends it twice. Most flows move the
 * upstream call onto Dispatchers.IO with flowOn, so the collector's own context stays free. The
 * only state shared here is the lazily created singleton and the login name read from GlobalCache.
 */
package com.mt.jxf.data.model.rechargewithdraw

import android.annotation.SuppressLint

import com.mt.jxf.core.net.base.BaseRepository
import com.mt.jxf.core.net.entity.NullData
import com.mt.jxf.core.net.local.GlobalCache
import com.mt.jxf.data.model.rechargewithdraw.entity.request.CancelDepositOrderRequest
import com.mt.jxf.data.model.rechargewithdraw.entity.request.ConfirmWithdrawalRequest
import com.mt.jxf.data.model.rechargewithdraw.entity.request.CreateRechargeOrderRequest
import com.mt.jxf.data.model.rechargewithdraw.entity.request.RechargeCommonRequest
import com.mt.jxf.data.model.rechargewithdraw.entity.request.RechargeRequest
import com.mt.jxf.data.model.rechargewithdraw.entity.request.RecommendAmountRequest
import com.mt.jxf.data.model.rechargewithdraw.entity.request.UsdtRateRequest
import com.mt.jxf.data.model.rechargewithdraw.entity.request.VoucherDepositPicRequest
import com.mt.jxf.data.model.rechargewithdraw.entity.request.WithdrawFeeRequest
import com.mt.jxf.data.model.rechargewithdraw.entity.request.WithdrawalCheckRequest
import com.mt.jxf.data.model.rechargewithdraw.entity.request.WithdrawalOtherPayRequest
import com.mt.jxf.data.model.rechargewithdraw.entity.request.WithdrawalSzhbRequest

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The constructor is injectable and getInstance also builds one, so an injected object is a
 * separate instance from the one stored in the companion.
 */
class RechargeWithdrawRepository @Inject constructor(): BaseRepository() {

    /**
     * getInstance uses double-checked locking. The first unlocked read of the volatile field skips
     * the lock once an instance exists. The second check inside synchronized stops two threads
     * that both saw null from each building an instance.
     */
    companion object {
        /**
         * 单例
         */
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: RechargeWithdrawRepository? = null

        /**
         * 实例
         */
        @JvmStatic
        fun getInstance() =
            instance ?: synchronized(this) { instance ?: RechargeWithdrawRepository().also { instance = it } }
    }

    //获取用户account
    fun getLoginName() = GlobalCache.getInstance().userInfo?.loginname

    /*
    获取充值列表
     */
    fun getDepositList(request: RechargeCommonRequest) =  flow { emit(obtainApiService(RechargeWithdrawService::class.java).getDepositList(request)) }.flowOn(
        Dispatchers.IO)

    /*
    获取银行列表
     */
    fun getBankList() = flow {
        // Endpoints that take no parameters are given a new NullData object as their request
        // argument.
        emit(obtainApiService(RechargeWithdrawService::class.java).getDepositAllBank(NullData()))
    }.flowOn(Dispatchers.IO)

    /*
    获取充值公告
     */
    fun getDepositAnnouncement()  = flow {
        // Like the other methods, this emits exactly one value, the service response. Any
        // exception thrown by the call reaches the collector instead of an emission.
        emit(obtainApiService(RechargeWithdrawService::class.java).getDepositAnnouncement(NullData()))
    }.flowOn(Dispatchers.IO)

    /*
  获取充值白名单
   */
    fun getWhiteName() = flow {
        // The service decides the white-list result; this method only forwards it.
        emit(obtainApiService(RechargeWithdrawService::class.java).getWhiteName(NullData()))
    }.flowOn(Dispatchers.IO)

    /*
    创建普通充值订单
    */
    fun createCommonRechargeOrder(request: CreateRechargeOrderRequest) =  flow { emit(obtainApiService(RechargeWithdrawService::class.java).createCommonDepositOrder(request)) }.flowOn(
        Dispatchers.IO)

    /*
   创建特殊充值订单
   */
    fun createSpecialRechargeOrder(request: CreateRechargeOrderRequest) =  flow { emit(obtainApiService(RechargeWithdrawService::class.java).createSpecialDepositOrder(request)) }.flowOn(
        Dispatchers.IO)

    /*
    获取推荐额度
    */
    fun getRecommendAmount(request: RecommendAmountRequest)  = flow { emit(obtainApiService(RechargeWithdrawService::class.java).getRecommendAmount(request)) }.flowOn(
        Dispatchers.IO)

    /*
    获取推荐数字平台
    */
    fun getRecommendExchange(request: RecommendAmountRequest)  = flow { emit(obtainApiService(RechargeWithdrawService::class.java).getRecommendDigitalApp(request)) }.flowOn(
        Dispatchers.IO)

    /**
     * 撤销充值订单
     * @see CancelDepositOrderRequest
     */
    fun cancelDepositOrder(request: CancelDepositOrderRequest) = flow {
        // Each collection of this flow sends a new cancel request for the order described in the
        // CancelDepositOrderRequest, so repeated collection repeats the cancellation.
        emit(obtainApiService(RechargeWithdrawService::class.java).cancelDepositOrder(request))
    }

    /*
    获取用户是否存在未确认订单
     */
    fun fetchUnconfirmedDepositOrder()= flow {
        // Forwards the service's answer on whether the user still has an unconfirmed deposit
        // order, with NullData as the request.
        emit(obtainApiService(RechargeWithdrawService::class.java).fetchUnconfirmedDepositOrder(NullData()))
    }

    /*
    上传凭证图片
     */
    fun uploadVoucherPic(request: VoucherDepositPicRequest)  = flow { emit(obtainApiService(RechargeWithdrawService::class.java).uploadVoucherPic(request)) }.flowOn(
        Dispatchers.IO)

    /**
     * 获取汇率
     */
    fun getRate(request: UsdtRateRequest)  = flow { emit(obtainApiService(RechargeWithdrawService::class.java).getRate(request)) }.flowOn(Dispatchers.IO)

    /**
     * 获取充值赠送比例
     */
    fun getDepositPointRate()  = flow { emit(obtainApiService(RechargeWithdrawService::class.java).getDepositPointRate(NullData())) }.flowOn(Dispatchers.IO)
    /**
     * 确认提现成功
     * @see ConfirmWithdrawalRequest
     */
   fun confirmWithdrawal(request: ConfirmWithdrawalRequest) = flow {
       // Each collection sends one confirmation call for the withdrawal described by the
       // ConfirmWithdrawalRequest.
       emit(obtainApiService(RechargeWithdrawService::class.java).confirmWithdrawal(request))
    }.flowOn(Dispatchers.IO)

    /*
    获取货币汇率
     */
    fun commonPayGetCurrencyExchangeRateV2(request: WithdrawalSzhbRequest) = flow {
        // The request is passed by the named parameter requestData, so it binds to that parameter
        // even if the service method's parameters are reordered.
        emit(obtainApiService(RechargeWithdrawService::class.java).commonPayGetCurrencyExchangeRateV2(requestData = request))
    }.flowOn(Dispatchers.IO)

    /*
    查询提现金额升格和已申请提现金额
     */
    fun getWithdrawalAmountLimit(request: RechargeRequest) = flow {
        // The public name differs from the service call: this emits the result of
        // getUserAllWithdrawAmount for the given RechargeRequest.
        emit(obtainApiService(RechargeWithdrawService::class.java).getUserAllWithdrawAmount(request))
    }.flowOn(Dispatchers.IO)

    /*
    提现手续费率
     */
    fun getWithdrawFee(request: WithdrawFeeRequest) = flow {
        // Emits the service's fee-rate response for the WithdrawFeeRequest unchanged; no fee is
        // computed here.
        emit(obtainApiService(RechargeWithdrawService::class.java).getWithdrawFee(request))
    }.flowOn(Dispatchers.IO)

    /*
  提现
   */
    fun withdrawal(request: RechargeRequest) = flow {
        // This uses the same RechargeRequest type as getWithdrawalAmountLimit, so one request
        // object can feed both calls.
        emit(obtainApiService(RechargeWithdrawService::class.java).withdrawal(request))
    }.flowOn(Dispatchers.IO)

    /**
     * usdt数字货币接口提现（发起订单）
     */
    fun withdrawUsdtAndUbit(request: WithdrawalSzhbRequest) = flow {
        // Takes the same WithdrawalSzhbRequest type as commonPayGetCurrencyExchangeRateV2, so a
        // request built for the rate lookup has the shape this order call takes.
        emit(obtainApiService(RechargeWithdrawService::class.java).withdrawUsdtAndUbit(request))
    }.flowOn(Dispatchers.IO)

    /*
    校验账号是否可以继续提现操作
     */
    fun checkWithdrawalPw(request: WithdrawalCheckRequest) = flow {
        // Emits the service's answer on whether the account may go on with a withdrawal for the
        // given WithdrawalCheckRequest.
        emit(obtainApiService(RechargeWithdrawService::class.java).checkWithdrawalPw(request))
    }.flowOn(Dispatchers.IO)

    /*
    其他提现方式提现（字符串返回）
     */
    fun withdrawalOtherPay(request: WithdrawalOtherPayRequest) = flow {
        // Whatever type the service method returns is emitted as is, with no parsing here.
        emit(obtainApiService(RechargeWithdrawService::class.java).withdrawalOtherPay(request))
    }.flowOn(Dispatchers.IO)

    /*
    获取未确认提现详情
     */
    fun getWithdrawalProgress() = flow {
        // The public name differs from the service call: this emits
        // fetchUnconfirmedWithdrawDetail's result, sent with NullData like the other parameterless
        // endpoints.
        emit(obtainApiService(RechargeWithdrawService::class.java).fetchUnconfirmedWithdrawDetail(NullData()))
    }.flowOn(Dispatchers.IO)

}
