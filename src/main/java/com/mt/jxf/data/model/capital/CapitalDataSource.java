/*
 * Declares the contract for capital operations: deposits and receipt accounts, recharge categories
 * and channels, withdrawals through several routes, exchange rates, transfers between game
 * platforms and balance queries. Every method returns an RxJava Flowable, so callers receive
 * results, and any failure, through the stream rather than as a return value. Several results come
 * back as a raw String, Map or Object that the caller must interpret itself, while calls that only
 * report success emit NullData. Amounts are taken as String in most methods but as int in the
 * deposit order methods, so callers convert before calling.
 */
package com.mt.jxf.data.model.capital;

import com.mt.jxf.core.net.entity.NullData;
import com.mt.jxf.data.model.accountcenter.account.entity.request.TotalBalanceRequest;
import com.mt.jxf.data.model.app.entity.CommonUrlResponse;
import com.mt.jxf.data.model.app.entity.LanKwaiFongResponse;
import com.mt.jxf.data.model.capital.entity.CreateDepositOrderModel;
import com.mt.jxf.data.model.capital.entity.DepositAnnouncementModel;
import com.mt.jxf.data.model.capital.entity.DepositBankListResponse;
import com.mt.jxf.data.model.capital.entity.DepositBankModel;
import com.mt.jxf.data.model.capital.entity.DepositHistoryNameResponse;
import com.mt.jxf.data.model.capital.entity.DepositIntegralRatioResponse;
import com.mt.jxf.data.model.capital.entity.DepositListResponse;
import com.mt.jxf.data.model.capital.entity.DepositPointRateModel;
import com.mt.jxf.data.model.capital.entity.DepositReceiptAccountResponse;
import com.mt.jxf.data.model.capital.entity.DepositShowHelpResponse;
import com.mt.jxf.data.model.capital.entity.GamePlatBalanceResponse;
import com.mt.jxf.data.model.capital.entity.OneKeyTakeBackResponse;
import com.mt.jxf.data.model.capital.entity.RechargeCategoryResponse;
import com.mt.jxf.data.model.capital.entity.RechargeChannelResponse;
import com.mt.jxf.data.model.capital.entity.RecommendDigitalApp;
import com.mt.jxf.data.model.capital.entity.TotalBalanceResponse;
import com.mt.jxf.data.model.capital.entity.TransferPlatInfo;
import com.mt.jxf.data.model.capital.entity.WithdrawFeeResponse;
import com.mt.jxf.data.model.capital.entity.WithdrawalAmountLimitResponse;
import com.mt.jxf.data.model.capital.entity.WithdrawalUnDoneRecordResponse;
import com.mt.jxf.data.model.capital.entity.WithdrawalUsdtRequest;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

/**
 * withdrawalUsdt is overloaded with five and with six String parameters, so the argument count
 * alone selects the variant; keep that in mind when adding or removing a parameter.
 */
public interface CapitalDataSource {

    /**
     * The type argument is limited by the RateType annotation from WithdrawalUsdtRequest, and the
     * rate is emitted as an unparsed String that the caller converts.
     */
    Flowable<String> getUsdtExchangeRate(@WithdrawalUsdtRequest.RateType String type);

    /**
     * Same shape and same RateType limit as getUsdtExchangeRate, so both rate lookups are used the
     * same way.
     */
    Flowable<String> getUbitExchangeRate(@WithdrawalUsdtRequest.RateType String type);

    /**
     * 获取汇率
     */
    Flowable<String> getRate(String currency);

    /**
     * 获取充值历史记录
     *
     * @return
     */
    Flowable<List<DepositListResponse>> getDepositList();

    /**
     * 获取充值公告
     *
     * @return
     */
    Flowable<List<DepositAnnouncementModel>> getDepositAnnouncement();

    /**
     * 获取充值梯度
     *
     * @param categoryId
     * @return
     */
    Flowable<String> getRecommendAmount(String categoryId);

    /**
     * 所有银行
     *
     * @return
     */
    Flowable<DepositBankModel> getDepositAllBank();

    //获取点卡充值额度区间
    Flowable<RechargeCategoryResponse> getAmountInterval();

    //获取线上配置链接
    Flowable<CommonUrlResponse> getOnlinePayUrl();

    //点卡充值地址
    Flowable<String> depositSubmitThird(String payType, String trader, String supplier, String channelTag);

    /**
     * 充值请求数据源
     */

    Flowable<List<DepositBankListResponse>> requestChooseBankDatas(String channelCode);     //获取三方支付，依帆支付中可选择的银行列表

    /**
     * Emits the same RechargeCategoryResponse type as getAmountInterval, but is keyed by a channel
     * code and an isNewCategory flag passed straight to the implementation.
     */
    Flowable<RechargeCategoryResponse> requestRechargeTypeDatas(String channelCode, boolean isNewCategory);

    /**
     * Both the channel id and the recharge type are passed as Strings, so any numeric ids must be
     * converted by the caller.
     */
    Flowable<RechargeChannelResponse> requestChannelInfo(String rechargeChannelId, String rechargeType);      //获取充值渠道信息

    /**
     * Takes the same parameters and emits the same response type as requestNewReceiptAccount; the
     * amount is a String here, unlike the int amount of createDepositOrder.
     */
    Flowable<DepositReceiptAccountResponse> requestReceiptAccount(String receiptType, String amount, String depositType);        //申请银行卡充值的时候调用

    /**
     * Because the signature matches requestReceiptAccount exactly, a caller that swaps the two
     * compiles without error, so the choice must be made by call site.
     */
    Flowable<DepositReceiptAccountResponse> requestNewReceiptAccount(String receiptType, String amount, String depositType);   //重新申请充值时调用


    /**
     * 删除充值的人工汇款姓名
     *
     * @param id 姓名的id
     * @return
     */
    Flowable<Integer> deleteDepositHistoryName(String id, String type);

    /**
     * 获取手动填写人工汇款姓名列表
     *
     * @return
     */
    Flowable<List<DepositHistoryNameResponse>> getDepositHistoryName();

    /**
     * 获取最后一笔订单
     *
     * @return
     */
    Flowable<CreateDepositOrderModel.DataDTO> progressDepositOrder();

    /**
     * 创建充值订单
     *
     * @return
     */
    Flowable<CreateDepositOrderModel> createDepositOrder(
            String payType,
            String source,
            int amount,
            String bankId,
            String depositName,
            int sourceType//0人工充值，1 第三方充值，2 点卡充值
    );


    /**
     * 创建特殊充值订单
     *
     * @return
     */
    Flowable<CreateDepositOrderModel> createSpecialDepositOrder(
            String payType,
            String source,
            int amount);

    /**
     * 汇款图片上传
     *
     * @param orderId
     * @param imgUrl
     * @param depositName
     * @return
     */
    Flowable<NullData> voucherDepositPic(String orderId, String imgUrl, String depositName);

    /**
     * 获取礼金流水比例
     *
     * @return
     */
    Flowable<DepositPointRateModel> getDepositPointRate();

    /**
     * 获取存款可否获取积分
     *
     * @return
     */
    Flowable<DepositIntegralRatioResponse> getIntegralRatio();

    /**
     * 获取七日无条件返水
     *
     * @return
     */
    Flowable<LanKwaiFongResponse> getSevenDaysUnconditionalRefund();


    /**
     * 获取所有提未完成的现记录
     *
     * @return
     */
    Flowable<WithdrawalUnDoneRecordResponse> getWithdrawalUnDoneRecord();

    /**
     * 提现
     *
     * @return
     */
    Flowable<NullData> withdrawal(
            String bank,
            String address,
            String money,
            String best,
            int typ,  //二维码1，银行卡2
            int userBankId,
            String payPass
    );

    /**
     * 提现
     *
     * @param typ 取现种类 二维码1， 银行卡2
     * @return
     */
    Flowable<NullData> withdrawalC2C(
            String bank,
            String address,
            String money,
            String best,
            int typ,
            int userBankId
    );


    /**
     * 获取提现金额限制
     *
     * @return
     */
    Flowable<WithdrawalAmountLimitResponse> getUserAllWithdrawAmount();


    //提现完成
    Flowable<NullData> withdrawalDone(
            String orderId
    );

    /**
     * Emits a list of fee entries rather than one value, so an empty list is a possible result the
     * caller must handle.
     */
    Flowable<List<WithdrawFeeResponse>> getWithdrawFee(String amount, String bankCode);

    /**
     * 获取显示人工帮助弹框
     *
     * @return
     */
    Flowable<DepositShowHelpResponse> getShowDepositHelp();


    /**
     * 取消充值订单
     *
     * @return
     */
    Flowable<NullData> cancelDepositOrder(String orderId);


    /**
     * Emits a String-to-String map whose keys and values are left for the caller to interpret.
     */
    Flowable<Map<String, String>> getWhiteName();

    //获取数字货币地址
    Flowable<List<RecommendDigitalApp>> getRecommendDigitalAPP(String type);


    /**
     * 获取额度转换列表
     *
     * @return
     */
    Flowable<List<Map<String, List<TransferPlatInfo>>>> getTransferPlatInfo();

    /**
     * 额度转换
     *
     * @param fromPlatCode 源平台
     * @param toPlatCode   目标平台
     * @param money        金额
     * @return
     */
    Flowable<NullData> transfer(String fromPlatCode, String toPlatCode, String money);

    //全部额度转到游戏平台
    Flowable<NullData> autoTransferMoneyToGamePlatform(String type);


    /**
     * 一键归集
     *
     * @return
     */
    Flowable<List<OneKeyTakeBackResponse>> oneKeyTakeBack();

    //查询游戏平台余额
    @Deprecated
    Flowable<GamePlatBalanceResponse> getGamePlatBalance(String type);



    /*-------快开会员中心总余额数据源--------*/


    Flowable<TotalBalanceResponse> getTotalBalance(TotalBalanceRequest request);


    /**
     * Unlike the other withdrawal calls it emits a String result, and useCouponBox is the only int
     * among otherwise String parameters.
     */
    Flowable<String> withdrawalEbpay(String amount, String bean, String year, String twobean, int useCouponBox);

    /**
     * Five-String overload; the six-String overload below adds captcha and codes in place of best,
     * usdtAddress and userbank.
     */
    Flowable<String> withdrawalUsdt(String amount, String best, String usdtAddress, String userbank, String fundPassword);


    /**
     * The transfer type is a String and the balance is emitted unparsed, unlike the typed
     * GamePlatBalanceResponse of the deprecated getGamePlatBalance.
     */
    Flowable<String> autoTransferGetGamePlatBalance(String transferType);

    /**
     * Pairs with setAutoTransfer: the status is read back as a String, while it is written as a
     * boolean.
     */
    Flowable<String> getAutoTransferStatus();

    /**
     * Emits NullData, so success carries no data and a caller wanting the new state should read it
     * again with getAutoTransferStatus.
     */
    Flowable<NullData> setAutoTransfer(boolean open);

    /**
     * All eight parameters are Strings, including money and rate; the rate is supplied by the
     * caller, not looked up by this call.
     */
    Flowable<String> agentWithdrawalUsdt(String currency, String money, String rate, String address, String usdtType, String userId, String payPass, String intro);

    /**
     * Emits a bare Object, so the caller must cast or inspect the result before using it.
     */
    Flowable<Object> withdrawalCheckGoogleAuthenticatorData(String bank, String address, String money, String captcha);





    // 增加google验证码
    Flowable<String> withdrawalUsdt(String bank, String address, String money, String captcha, String codes, String fundPassword);

    /**
     * Same parameters as withdrawal plus a trailing intro string, and likewise emits NullData.
     */
    Flowable<NullData> withdrawalAlipay(String bank, String address, String money, String best, int typ, int userBankId, String payPass, String intro);

    /**
     * Same parameters as withdrawalC2C plus payPass, matching the payPass position used by
     * withdrawal.
     */
    Flowable<NullData> withdrawalC2CAlipay(String bank, String address, String money, String best, int typ, int userBankId, String payPass);
}
