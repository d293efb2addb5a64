/*
 * Declares the Retrofit endpoints that move a user's money: switching and running automatic
 * transfers to game platforms, reading and moving balances between platforms, submitting
 * withdrawals, and fetching deposit channels, receipt accounts and orders. Every method except
 * checkDomain is a form-encoded POST with a single field, requestData, which holds the request
 * object turned into a string by the Retrofit instance's converter. Each reply is wrapped in
 * ResponseInfo and delivered as an RxJava Flowable, so nothing is sent until a caller subscribes.
 * Paths that start with a slash resolve from the host root, while the others are appended to the
 * base URL's path.
 */
package com.mt.jxf.data.model.capital;

import com.mt.jxf.core.net.entity.NullData;
import com.mt.jxf.core.net.entity.ResponseInfo;
import com.mt.jxf.data.model.accountcenter.account.entity.request.TotalBalanceRequest;
import com.mt.jxf.data.model.app.entity.LanKwaiFongResponse;
import com.mt.jxf.data.model.capital.entity.AutoTransferRequest;
import com.mt.jxf.data.model.capital.entity.CreateDepositOrderModel;
import com.mt.jxf.data.model.capital.entity.CreateDepositOrderRequest;
import com.mt.jxf.data.model.capital.entity.DepositAnnouncementModel;
import com.mt.jxf.data.model.capital.entity.DepositBankListResponse;
import com.mt.jxf.data.model.capital.entity.DepositBankModel;
import com.mt.jxf.data.model.capital.entity.DepositCommonRequest;
import com.mt.jxf.data.model.capital.entity.DepositHistoryNameResponse;
import com.mt.jxf.data.model.capital.entity.DepositIntegralRatioResponse;
import com.mt.jxf.data.model.capital.entity.DepositListResponse;
import com.mt.jxf.data.model.capital.entity.DepositPointRateModel;
import com.mt.jxf.data.model.capital.entity.DepositReceiptAccountResponse;
import com.mt.jxf.data.model.capital.entity.DepositShowHelpResponse;
import com.mt.jxf.data.model.capital.entity.GamePlatBalanceRequest;
import com.mt.jxf.data.model.capital.entity.GamePlatBalanceResponse;
import com.mt.jxf.data.model.capital.entity.GamePlatTransferRequest;
import com.mt.jxf.data.model.capital.entity.OneKeyTakeBackResponse;
import com.mt.jxf.data.model.capital.entity.OnlinePayUrlResponse;
import com.mt.jxf.data.model.capital.entity.RateRequest;
import com.mt.jxf.data.model.capital.entity.RechargeCategoryResponse;
import com.mt.jxf.data.model.capital.entity.RechargeChannelResponse;
import com.mt.jxf.data.model.capital.entity.RecommendDigitalApp;
import com.mt.jxf.data.model.capital.entity.RecommendDigitalRequest;
import com.mt.jxf.data.model.capital.entity.SuccessfulWithdrawalRequest;
import com.mt.jxf.data.model.capital.entity.TotalBalanceResponse;
import com.mt.jxf.data.model.capital.entity.TransferPlatInfo;
import com.mt.jxf.data.model.capital.entity.WithdrawFeeReq;
import com.mt.jxf.data.model.capital.entity.WithdrawFeeResponse;
import com.mt.jxf.data.model.capital.entity.WithdrawalAmountLimitResponse;
import com.mt.jxf.data.model.capital.entity.WithdrawalCheckGoogleAuthenticatorDataRequest;
import com.mt.jxf.data.model.capital.entity.WithdrawalEbpayRequest;
import com.mt.jxf.data.model.capital.entity.WithdrawalLimitConfigResponse;
import com.mt.jxf.data.model.capital.entity.WithdrawalRequest;
import com.mt.jxf.data.model.capital.entity.WithdrawalUnDoneRecordResponse;
import com.mt.jxf.data.model.capital.entity.WithdrawalUsdtRequest;
import com.mt.jxf.data.model.rechargewithdraw.entity.request.CancelDepositOrderRequest;
import com.mt.jxf.data.model.rechargewithdraw.entity.request.VoucherDepositPicRequest;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Only the annotations define behaviour, so Retrofit.create must build the implementation.
 * Changing a path string or field name changes the wire request for every caller.
 */
public interface CapitalService {

    /**
     * The four gameTransfer calls have no leading slash, so they resolve beneath the base URL's
     * path rather than at the host root.
     */
    @FormUrlEncoded
    @POST("jxf/gameTransfer/updateSwitchStatus")
    Flowable<ResponseInfo<NullData>> setAutoTransfer(@Field("requestData") AutoTransferRequest request);

    /**
     * The switch state comes back as a raw String inside ResponseInfo, so any interpretation of it
     * is left to the caller.
     */
    @FormUrlEncoded
    @POST("jxf/gameTransfer/getTransferSwitch")
    Flowable<ResponseInfo<String>> getAutoTransferStatus(@Field("requestData") NullData request);

    /**
     * Uses the same request type as setAutoTransfer, but the balance arrives as a String, so
     * numeric parsing happens outside this interface.
     */
    @FormUrlEncoded
    @POST("jxf/gameTransfer/getGamePlatBalance")
    Flowable<ResponseInfo<String>> autoTransferGetGamePlatBalance(@Field("requestData") AutoTransferRequest request);

    /**
     * The NullData payload means success or failure can be read only from the ResponseInfo
     * wrapper.
     */
    @FormUrlEncoded
    @POST("jxf/gameTransfer/transferGame")
    Flowable<ResponseInfo<NullData>> autoTransferMoneyToGamePlatform(@Field("requestData") AutoTransferRequest request);

    /*withdrawal*/
    @FormUrlEncoded
    @POST("jxf/v1/getUserAllWthdrawAmount")
    Flowable<ResponseInfo<WithdrawalAmountLimitResponse>> getUserAllWithdrawAmount(@Field("requestData") WithdrawalRequest request);

    /**
     * Posts to the same path and with the same request type as getUserAllWithdrawAmount. Only the
     * target type differs, so the one endpoint's reply is read into WithdrawalLimitConfigResponse
     * instead.
     */
    @FormUrlEncoded
    @POST("jxf/v1/getUserAllWthdrawAmount")
    Flowable<ResponseInfo<WithdrawalLimitConfigResponse>> getCashflowLimitConfig(@Field("requestData") WithdrawalRequest request);

    /**
     * Still callable but marked deprecated. It posts to v4 of submittk, while withdrawal uses v3
     * with the same request type.
     */
    @Deprecated
    @FormUrlEncoded
    @POST("jxf/v4/submittk")
    Flowable<ResponseInfo<NullData>> withdrawalAlipay(@Field("requestData") WithdrawalRequest request);

    @FormUrlEncoded
    @POST("jxf/v3/submittk")
    Flowable<ResponseInfo<NullData>> withdrawal(@Field("requestData") WithdrawalRequest request);

    /**
     * Marked deprecated. It uses v2 of submittkC2C, while withdrawalC2C below uses v1 with the
     * same request type.
     */
    @Deprecated
    @FormUrlEncoded
    @POST("jxf/v2/submittkC2C")
    Flowable<ResponseInfo<NullData>> withdrawalC2CAlipay(@Field("requestData") WithdrawalRequest request);

    @FormUrlEncoded
    @POST("jxf/v1/submittkC2C")
    Flowable<ResponseInfo<NullData>> withdrawalC2C(@Field("requestData") WithdrawalRequest request);

    /**
     * Sends only a NullData field, so the server has to pick the record without any identifying
     * input from this call.
     */
    @FormUrlEncoded
    @POST("common/pay/getEbC2CProposal")
    Flowable<ResponseInfo<WithdrawalUnDoneRecordResponse>> withdrawalUndoneRecord(@Field("requestData") NullData request);

    @FormUrlEncoded
    @POST("common/pay/confirmEbc2c")
    Flowable<ResponseInfo<NullData>> withdrawalDone(@Field("requestData") SuccessfulWithdrawalRequest request);

    /**
     * The leading slash makes this resolve from the host root, unlike the jxf/ withdrawal paths
     * above.
     */
    @FormUrlEncoded
    @POST("/common/pay/ebPayWithdraw")
    Flowable<ResponseInfo<String>> withdrawalEbpay(@Field("requestData") WithdrawalEbpayRequest request);

    /**
     * The reply is a list, so callers must handle any number of fee entries, including none.
     */
    @FormUrlEncoded
    @POST("common/pay/withdrawfee")
    Flowable<ResponseInfo<List<WithdrawFeeResponse>>> getWithdrawFee(@Field("requestData") WithdrawFeeReq request);

    /**
     * The reply is a plain string-to-string map with no typed model, so callers look values up by
     * key.
     */
    @FormUrlEncoded
    @POST("/common/pay/checkUserWhiteList3")
    Flowable<ResponseInfo<Map<String, String>>> getWhiteName(@Field("requestData") NullData request);

    /**
     * Shares WithdrawalUsdtRequest with the V2 call below; only the path differs between the two.
     */
    @FormUrlEncoded
    @POST("common/pay/currencyWithdraw")
    Flowable<ResponseInfo<String>> commonPayCurrencyWithdraw(@Field("requestData") WithdrawalUsdtRequest request);

    @FormUrlEncoded
    @POST("common/pay/currencyWithdrawV2")
    Flowable<ResponseInfo<String>> commonAgentPayCurrencyWithdraw(@Field("requestData") WithdrawalUsdtRequest request);

    /**
     * Hits the same endpoint name as getRate, but without the leading slash. The two resolve to
     * the same URL only when the base URL has no path of its own.
     */
    @FormUrlEncoded
    @POST("common/pay/getCurrencyExchangeRateV2")
    Flowable<ResponseInfo<String>> commonPayGetCurrencyExchangeRateV2(@Field("requestData") WithdrawalUsdtRequest request);

    /*deposit*/
    @FormUrlEncoded
    @POST("/common/pay/bankList")
    Flowable<ResponseInfo<List<DepositBankListResponse>>> getChooseBankList(@Field("requestData") DepositCommonRequest request);

    /**
     * The reply nests three levels: a list of maps, each mapping a string key to a list of
     * TransferPlatInfo. Callers must walk both the list and each map's keys.
     */
    @FormUrlEncoded
    @POST("jxf/v5/getTransferPlatInfo")
    Flowable<ResponseInfo<List<Map<String, List<TransferPlatInfo>>>>> getTransferPlatInfo(@Field("requestData") NullData request);

    @FormUrlEncoded
    @POST("jxf/v1/getGamePlatBalance")
    Flowable<ResponseInfo<GamePlatBalanceResponse>> getGamePlatBalance(@Field("requestData") GamePlatBalanceRequest request);

    @FormUrlEncoded
    @POST("jxf/v1/getTotalBalance")
    Flowable<ResponseInfo<TotalBalanceResponse>> getTotalBalance(@Field("requestData") TotalBalanceRequest request);

    @FormUrlEncoded
    @POST("jxf/v1/transfer")
    Flowable<ResponseInfo<NullData>> transfer(@Field("requestData") GamePlatTransferRequest request);

    /**
     * Takes no input beyond NullData and returns one OneKeyTakeBackResponse per list entry.
     */
    @FormUrlEncoded
    @POST("jxf/v3/oneKeyTransferOutAllPlatMoney")
    Flowable<ResponseInfo<List<OneKeyTakeBackResponse>>>oneKeyTransferOutAllPlatMoney(@Field("requestData") NullData request);

    @GET
    Flowable<ResponseInfo<NullData>> checkDomain(@Url String request);

    @FormUrlEncoded
    @POST("/common/pay/getYbC2cmethods")
    Flowable<ResponseInfo<String>> getRecommendAmount(@Field("requestData") RecommendDigitalRequest request);

    @FormUrlEncoded
    @POST("/common/pay/walletList")
    Flowable<ResponseInfo<List<RecommendDigitalApp>>> getRecommendDigitalApp(@Field("requestData") RecommendDigitalRequest request);

    @FormUrlEncoded
    @POST("/common/pay/showListV3")
    Flowable<ResponseInfo<RechargeCategoryResponse>> getRechargeTypes(@Field("requestData") DepositCommonRequest request);

    @FormUrlEncoded
    @POST("/common/pay/getBankCode")
    Flowable<ResponseInfo<DepositBankModel>> getDepositAllBank(@Field("requestData") NullData request);

    @FormUrlEncoded
    @POST("/common/pay/invalidDeposit")
    Flowable<ResponseInfo<DepositReceiptAccountResponse>> getNewReceiptAccount(@Field("requestData") DepositCommonRequest request);

    /**
     * The reply is an Integer rather than a model, and it comes from the updateDepositBank path.
     */
    @FormUrlEncoded
    @POST("/common/pay/updateDepositBank")
    Flowable<ResponseInfo<Integer>> deleteDepositHistoryName(@Field("requestData") DepositCommonRequest request);

    @FormUrlEncoded
    @POST("/common/pay/showListV4")
    Flowable<ResponseInfo<List<DepositListResponse>>> getDepositList(@Field("requestData") DepositCommonRequest request);

    @FormUrlEncoded
    @POST("/common/pay/getNewDeposit")
    Flowable<ResponseInfo<DepositReceiptAccountResponse>> getReceiptAccount(@Field("requestData") DepositCommonRequest request);

    @FormUrlEncoded
    @POST("/common/pay/submitThird")
    Flowable<ResponseInfo<String>> depositSubmitThird(@Field("requestData") DepositCommonRequest request);

    @FormUrlEncoded
    @POST("/common/pay/getChannelV2")
    Flowable<ResponseInfo<RechargeChannelResponse>> getRechargeChannel(@Field("requestData") DepositCommonRequest request);

    @FormUrlEncoded
    @POST("/common/pay/queryDepositBank")
    Flowable<ResponseInfo<List<DepositHistoryNameResponse>>> getDepositHistoryName(@Field("requestData") DepositCommonRequest request);

    @FormUrlEncoded
    @POST("/common/pay/getCurrencyExchangeRateV2")
    Flowable<ResponseInfo<String>> getRate(@Field("requestData") RateRequest request);

    /**
     * Returns the same CreateDepositOrderModel from the same request type as
     * createCommonDepositOrder; the only difference is the path it posts to.
     */
    @FormUrlEncoded
    @POST("/common/pay/getCurrencyPayUrl")
    Flowable<ResponseInfo<CreateDepositOrderModel>> createSpecialDepositOrder(@Field("requestData") CreateDepositOrderRequest request);

    @FormUrlEncoded
    @POST("/common/pay/getShowDepositHelp")
    Flowable<ResponseInfo<DepositShowHelpResponse>> getShowDepositHelp(@Field("requestData") NullData request);

    @FormUrlEncoded
    @POST("/common/pay/getIntegralRatio")
    Flowable<ResponseInfo<DepositIntegralRatioResponse>> getIntegralRatio(@Field("requestData") NullData request);

    @FormUrlEncoded
    @POST("/common/pay/submitThirdV4")
    Flowable<ResponseInfo<CreateDepositOrderModel>> createCommonDepositOrder(@Field("requestData") CreateDepositOrderRequest request);

    @FormUrlEncoded
    @POST(" /common/pay/getIntegralRatio")
    Flowable<ResponseInfo<DepositPointRateModel>> getDepositPointRate(@Field("requestData") NullData request);

    /**
     * Unwraps to the nested DataDTO type rather than the whole CreateDepositOrderModel, so any
     * fields outside DataDTO are not parsed.
     */
    @FormUrlEncoded
    @POST("/common/pay/getEbC2CDeposit")
    Flowable<ResponseInfo<CreateDepositOrderModel.DataDTO>> progressDepositOrder(@Field("requestData") NullData request);

    @FormUrlEncoded
    @POST("/common/pay/uploadProofEbc2c")
    Flowable<ResponseInfo<NullData>> updateVoucherPics(@Field("requestData") VoucherDepositPicRequest request);

    @FormUrlEncoded
    @POST(" /common/pay/findAnnouncement")
    Flowable<ResponseInfo<List<DepositAnnouncementModel>>> getDepositAnnouncement(@Field("requestData") NullData request);

    @FormUrlEncoded
    @POST("jxf/v1/getOnlinePayUrl")
    Flowable<ResponseInfo<OnlinePayUrlResponse>> getOnlinePayUrl(@Field("requestData") NullData request);

    @FormUrlEncoded
    @POST("jxf/v1/getSevenDayRefundUrl")
    Flowable<ResponseInfo<LanKwaiFongResponse>> getSevenDayRefundUrl(@Field("requestData") NullData request);

    @FormUrlEncoded
    @POST("/common/pay/cancelEbc2c")
    Flowable<ResponseInfo<NullData>> cancelDepositOrder(@Field("requestData")  CancelDepositOrderRequest request);

    /**
     * The reply is typed as Object, so its runtime shape depends on the converter, and callers
     * must cast it or ignore it.
     */
    @FormUrlEncoded
    @POST("jxf/v1/checkWithdrawalPw")
    Flowable<ResponseInfo<Object>> checkWithdrawalPw(@Field("requestData") WithdrawalCheckGoogleAuthenticatorDataRequest request);
}
