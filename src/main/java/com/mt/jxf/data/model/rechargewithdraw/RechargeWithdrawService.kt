/*
 * Declares the Retrofit endpoints for deposits and withdrawals: listing deposit channels and
 * banks, recommending amounts and currencies, creating, confirming, cancelling and uploading proof
 * for deposit orders, quoting exchange rates and withdrawal fees, checking the withdrawal password
 * and submitting withdrawals. Every method is a suspend function, so it must be called from a
 * coroutine. Each one sends a single form-encoded POST whose only field, requestData, holds either
 * a request object from the entity.request package or NullData. Every reply comes wrapped in
 * ResponseInfo, and the payload type differs per endpoint: typed beans, lists, a raw String, a Map
 * or Any.
 */
package com.mt.jxf.data.model.rechargewithdraw

import com.mt.jxf.core.net.entity.NullData
import com.mt.jxf.core.net.entity.ResponseInfo
import com.mt.jxf.data.model.capital.entity.DepositDiscountListResponse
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
import com.mt.jxf.data.model.rechargewithdraw.entity.response.CreateOrderDetailBean
import com.mt.jxf.data.model.rechargewithdraw.entity.response.DepositPointRateBean
import com.mt.jxf.data.model.rechargewithdraw.entity.response.RechargeAnnouncementModel
import com.mt.jxf.data.model.rechargewithdraw.entity.response.RechargeBankBean
import com.mt.jxf.data.model.rechargewithdraw.entity.response.RechargeListResponse
import com.mt.jxf.data.model.rechargewithdraw.entity.response.RechargeOrderBean
import com.mt.jxf.data.model.rechargewithdraw.entity.response.RecommendExchangeBean
import com.mt.jxf.data.model.rechargewithdraw.entity.response.WithdrawFeeBean
import com.mt.jxf.data.model.rechargewithdraw.entity.response.WithdrawUnconfirmedDetailResponse
import com.mt.jxf.data.model.rechargewithdraw.entity.response.WithdrawalAmountLimitBean

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RechargeWithdrawService {

    /**
     * 获取存款列表
     */
    @FormUrlEncoded
    @POST("/common/pay/showListV4")
    suspend fun getDepositList(
        @Field("requestData") requestData: RechargeCommonRequest?
    ): ResponseInfo<List<RechargeListResponse>>

    /**
     * Fetches the bank data for deposits from getBankCode. The call needs no input of its own:
     * callers pass a NullData, or they pass null, in which case Retrofit omits requestData and the
     * form body carries no fields at all. The result is a single RechargeBankBean inside
     * ResponseInfo, not a list as getDepositList returns, so any per-bank entries must be read
     * from inside that bean.
     */
    @FormUrlEncoded
    @POST("/common/pay/getBankCode")
    suspend fun getDepositAllBank(
        @Field("requestData") requestData: NullData?
    ): ResponseInfo<RechargeBankBean>

    /**
     * 获取推荐存款金额
     */
    @FormUrlEncoded
    @POST("/common/pay/getYbC2cmethods3")
    suspend fun getRecommendAmount(
        @Field("requestData") requestData: RecommendAmountRequest?
    ): ResponseInfo<DepositDiscountListResponse>

    /**
     * 通过支付通道获取推荐币种类别
     */
    @FormUrlEncoded
    @POST("/common/pay/walletList")
    suspend fun getRecommendDigitalApp(
        @Field("requestData") requestData: RecommendAmountRequest?
    ): ResponseInfo<List<RecommendExchangeBean>>

    /**
     * 发布入款订单
     */
    @POST("/common/pay/getCurrencyPayUrl")
    @FormUrlEncoded
    suspend fun createSpecialDepositOrder(
        @Field("requestData") requestData: CreateRechargeOrderRequest?,
    ): ResponseInfo<RechargeOrderBean>

    /**
     * YB入款订单
     */
    @POST("/common/pay/submitThirdV4")
    @FormUrlEncoded
    suspend fun createCommonDepositOrder(
        @Field("requestData") requestData: CreateRechargeOrderRequest?,
    ): ResponseInfo<RechargeOrderBean>

    /**
     * 查询存款未确认订单
     */
    @POST("/common/pay/getEbC2CDeposit")
    @FormUrlEncoded
    suspend fun fetchUnconfirmedDepositOrder(
        @Field("requestData") requestData: NullData?,
    ): ResponseInfo<CreateOrderDetailBean>

    /**
     * 确认汇款
     */
    @POST("common/pay/confirmEbc2c")
    @FormUrlEncoded
    suspend fun confirmWithdrawal(
        @Field("requestData") requestData: ConfirmWithdrawalRequest?,
    ): ResponseInfo<NullData>

    /**
     * 图片上传提交
     */
    @POST("/common/pay/uploadProofEbc2c")
    @FormUrlEncoded
    suspend fun uploadVoucherPic(
        @Field("requestData") requestData: VoucherDepositPicRequest,
    ): ResponseInfo<NullData>

    /**
     * 存款通知
     */
    @POST(" /common/pay/findAnnouncement")
    @FormUrlEncoded
    suspend fun getDepositAnnouncement(
        @Field("requestData") requestData: NullData,
    ): ResponseInfo<List<RechargeAnnouncementModel>>

    /**
     * 获取存款积分比例
     */
    @FormUrlEncoded
    @POST(" /common/pay/getIntegralRatio")
    suspend fun getDepositPointRate(
        @Field("requestData") requestData: NullData,
    ): ResponseInfo<DepositPointRateBean>

    /**
     * 取消存款订单
     */
    @FormUrlEncoded
    @POST("/common/pay/cancelEbc2c")
    suspend fun cancelDepositOrder(
        @Field("requestData") request: CancelDepositOrderRequest?
    ): ResponseInfo<NullData>

    /**
     * 获取USDT费率
     */
    @FormUrlEncoded
    @POST("/common/pay/getCurrencyExchangeRateV2")
    suspend fun getRate(
        @Field("requestData") requestData: UsdtRateRequest?,
    ): ResponseInfo<String>

    /**
     * 查询白名单
     */
    @FormUrlEncoded
    @POST("/common/pay/checkUserWhiteList3")
    suspend fun getWhiteName(
        @Field("requestData") requestData: NullData
    ): ResponseInfo<Map<String, String>>

    /**
     * 获取UBIT、USDT转换汇率
     */
    @FormUrlEncoded
    @POST("common/pay/getCurrencyExchangeRateV2")
    suspend fun commonPayGetCurrencyExchangeRateV2(
        @Field("requestData") requestData: WithdrawalSzhbRequest?
    ): ResponseInfo<String>

    /**
     * UBIT/USDT提款
     */
    @FormUrlEncoded
    @POST("common/pay/currencyWithdraw")
    suspend fun withdrawUsdtAndUbit(
        @Field("requestData") requestData: WithdrawalSzhbRequest?
    ): ResponseInfo<String>

    /**
     * 获取提款手续费
     */
    @FormUrlEncoded
    @POST("common/pay/withdrawfee")
    suspend fun getWithdrawFee(
        @Field("requestData") request: WithdrawFeeRequest?
    ):ResponseInfo<List<WithdrawFeeBean>>

    /**
     * 查询提款未确认订单
     */
    @FormUrlEncoded
    @POST("common/pay/getEbC2CProposal")
    suspend fun fetchUnconfirmedWithdrawDetail(
        @Field("requestData")request: NullData?
    ):ResponseInfo<WithdrawUnconfirmedDetailResponse>

    /**
     * 其他支付方式提款
     */
    @FormUrlEncoded
    @POST("/common/pay/ebPayWithdraw")
    suspend fun withdrawalOtherPay(
        @Field("requestData")request: WithdrawalOtherPayRequest?
    ):ResponseInfo<String>

    /**
     * 钱包提款
     */
    @FormUrlEncoded
    @POST("jxf/v3/submittk")
    suspend fun withdrawal(
        @Field("requestData") request: RechargeRequest?
    ):ResponseInfo<NullData>

    /**
     * 查询总提款金额
     */
    @FormUrlEncoded
    @POST("jxf/v1/getUserAllWthdrawAmount")
    suspend fun getUserAllWithdrawAmount(
        @Field("requestData") request: RechargeRequest?
    ):ResponseInfo<WithdrawalAmountLimitBean>

    /**
     * 提款时检查提款密码
     */
    @FormUrlEncoded
    @POST("jxf/v1/checkWithdrawalPw")
    suspend fun checkWithdrawalPw(
        @Field("requestData") request: WithdrawalCheckRequest?
    ):ResponseInfo<Any>


}
