/*
 * Routes the app's deposit, withdrawal, exchange-rate and game-platform transfer calls to the
 * remote CapitalService API. Each method builds a request object from its arguments plus some
 * fixed field values, obtains the service through obtainApiService from the base repository, and
 * composes the response with CommonResponseTransformer, which yields the typed result the method
 * returns. A single instance is created through the nested holder class, and it keeps an
 * AppDataSource that only getOnlinePayUrl uses, to check pay URLs. The auto-transfer status is the
 * one value shared across calls: it lives in GlobalCache, is read before going to the network, and
 * is written back after a fetch or a successful change.
 */
package com.mt.jxf.data.model.capital;

import android.text.TextUtils;

import com.mt.jxf.core.net.base.BaseRepository;
import com.mt.jxf.core.net.entity.NullData;
import com.mt.jxf.core.net.local.GlobalCache;
import com.mt.jxf.core.net.transformer.CommonResponseTransformer;
import com.mt.jxf.data.model.accountcenter.account.AccountRepository;
import com.mt.jxf.data.model.accountcenter.account.entity.request.TotalBalanceRequest;
import com.mt.jxf.data.model.app.AppDataSource;
import com.mt.jxf.data.model.app.AppRepository;
import com.mt.jxf.data.model.app.entity.CommonUrlResponse;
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

/**
 * Obtain the object through getInstance; the private constructor leaves the holder's instance as
 * the only one this class creates.
 */
public class CapitalRepository extends BaseRepository implements CapitalDataSource {

    /**
     * Taken once from AppRepository's shared instance when the repository is built;
     * getOnlinePayUrl hands non-app URL entries to its checkUrl.
     */
    private final AppDataSource appDataSource;

    /**
     * Private, so it runs only when InstanceHolder initializes its static field.
     */
    private CapitalRepository() {
        appDataSource = AppRepository.getInstance();
    }

    /**
     * Delegates to the holder, so the instance is built on first use under the JVM's
     * class-initialization guarantee, with no explicit locking.
     */
    public static CapitalRepository getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 创建常规存款订单
     */
    @Override
    public Flowable<CreateDepositOrderModel> createDepositOrder(String payPlatform,
                                                                String orderAmount, int useType,
                                                                String bankCode,
                                                                String payUrl, int totalPayNo) {
        // The literal 5 is a fixed request value that callers cannot change; every regular order
        // sends it, and the constructor's parameter order decides which request field each
        // argument fills.
        return obtainApiService(CapitalService.class)
                .createCommonDepositOrder(new CreateDepositOrderRequest(payPlatform, orderAmount,
                        5, useType, bankCode, payUrl, totalPayNo))
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 创建特殊存款 订单，目前只支持USDT
     */
    @Override
    public Flowable<CreateDepositOrderModel> createSpecialDepositOrder(String payPlatform,
                                                                       String orderAmount, int useType) {
        // Maps the int protocol flag to a network name: 1 gives "TRC20", and any other value, such
        // as 0, 2 or -1, falls back to "ERC20".
        String useTypeString;
        if (useType == 1) {
            useTypeString = "TRC20";
        } else {
            useTypeString = "ERC20";
        }
        // Uses the four-argument request constructor with a fixed currency code, so the bank code,
        // pay URL and total count that createDepositOrder sends are absent here.
        return obtainApiService(CapitalService.class)
                .createSpecialDepositOrder(new CreateDepositOrderRequest(payPlatform,
                        orderAmount, "USDT", useTypeString))
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 取消存款订单
     */
    @Override
    public Flowable<NullData> cancelDepositOrder(String orderType) {
        // The argument is wrapped unchanged; the NullData result carries no payload, so callers
        // only learn whether the call went through.
        return obtainApiService(CapitalService.class)
                .cancelDepositOrder(new CancelDepositOrderRequest(orderType))
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 获取存款账号
     *
     * @param payPlatform 渠道id（银行编号）
     * @param userName    用户名
     * @param orderAmount 订单金额
     */
    @Override
    public Flowable<DepositReceiptAccountResponse> requestReceiptAccount(
            String payPlatform, String userName, String orderAmount) {
        // Starts from a blank request and fills just these three fields; every other field keeps
        // DepositCommonRequest's default.
        DepositCommonRequest request = new DepositCommonRequest();
        request.setPayPlatform(payPlatform);
        request.setUaccountname(userName);
        request.setOrderAmount(orderAmount);

        return obtainApiService(CapitalService.class)
                .getReceiptAccount(request)
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * Differs from requestReceiptAccount only in setting force to "Y" and calling
     * getNewReceiptAccount instead of getReceiptAccount.
     */
    @Override
    public Flowable<DepositReceiptAccountResponse> requestNewReceiptAccount(
            String payPlatform, String userName, String orderAmount) {
        DepositCommonRequest request = new DepositCommonRequest();
        request.setPayPlatform(payPlatform);
        request.setUaccountname(userName);
        request.setOrderAmount(orderAmount);
        request.setForce("Y");

        return obtainApiService(CapitalService.class)
                .getNewReceiptAccount(request)
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 市场信息
     */
    @Override
    public Flowable<RechargeChannelResponse> requestChannelInfo(String accountName, String orderAmount) {
        DepositCommonRequest request = new DepositCommonRequest();
        // useType is always sent as the string "1", built with String.valueOf.
        request.setUseType(String.valueOf(1));
        request.setOrderAmount(accountName);
        request.setPayWay(orderAmount);

        return obtainApiService(CapitalService.class)
                .getRechargeChannel(request)
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * Only payType is set; the bank list comes back as getChooseBankList returns it, with no
     * filtering here.
     */
    @Override
    public Flowable<List<DepositBankListResponse>> requestChooseBankDatas(String payType) {
        DepositCommonRequest request = new DepositCommonRequest();
        request.setPayType(payType);

        return obtainApiService(CapitalService.class)
                .getChooseBankList(request)
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 获取充值类型，cache 为 1 时使用缓存
     */
    @Override
    public Flowable<RechargeCategoryResponse> requestRechargeTypeDatas(String accountName, boolean showLoading) {
        DepositCommonRequest request = new DepositCommonRequest();
        request.setUseType(String.valueOf(1));
        request.setOrderAmount(accountName);

        // Following the existing note that cache 1 means use the cache, showLoading true sends "1"
        // and false sends "0"; the flag only chooses the cache mode and touches no loading view in
        // this method.
        String cache;
        if (showLoading) {
            cache = String.valueOf(1);
        } else {
            cache = String.valueOf(0);
        }
        request.setCache(cache);

        return obtainApiService(CapitalService.class)
                .getRechargeTypes(request)
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * Calls the same getRechargeTypes endpoint as requestRechargeTypeDatas, but sends no account
     * name and fixes cache at "0", so the two can return different content for the same response
     * type.
     */
    @Override
    public Flowable<RechargeCategoryResponse> getAmountInterval() {
        DepositCommonRequest request = new DepositCommonRequest();
        request.setUseType(String.valueOf(1));
        request.setCache(String.valueOf(0));

        return obtainApiService(CapitalService.class)
                .getRechargeTypes(request)
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 在线充值 获取充值地址
     */
    @Override
    public Flowable<CommonUrlResponse> getOnlinePayUrl() {
        // Emits at most one URL entry: the server list is annotated, flattened into single items,
        // each item is filtered or checked, and firstElement keeps the first item to come out of
        // those checks before toFlowable turns the Maybe back into a Flowable. If no item passes,
        // the stream completes without a value.
        return obtainApiService(CapitalService.class)
                .getOnlinePayUrl(NullData.getInstance())
                .compose(new CommonResponseTransformer<>())
                .map(response -> {
                    // The response-level openType and depositOpenType are copied onto every list
                    // item, so the per-item step below can decide using the item alone.
                    List<CommonUrlResponse> onlinePayUrlListV2 = response.getOnlinePayUrlListV2();
                    for (int i = 0; i < onlinePayUrlListV2.size(); i++) {
                        CommonUrlResponse commonUrlResponse = onlinePayUrlListV2.get(i);

                        commonUrlResponse.setOpenType(response.getOpenType());
                        commonUrlResponse.setDepositOpenType(response.getDepositOpenType());
                        // lastItem and itemPosition record each item's index; for a three-item
                        // list the positions are 0, 1 and 2, and only index 2 gets lastItem true.
                        commonUrlResponse.setLastItem(i == onlinePayUrlListV2.size() - 1);
                        commonUrlResponse.setItemPosition(i);
                    }

                    // Returns the same list whose items were just changed, so the steps below see
                    // the annotated objects.
                    return onlinePayUrlListV2;
                })
                .flatMap(Flowable::fromIterable)
                .flatMap(urlEntity -> {
                    // In "app" mode no URL check is made: only the item at position 0 is emitted
                    // and the rest become empty streams. Because every item got the same
                    // depositOpenType above, this mode always yields the first list item, or
                    // nothing for an empty list.
                    if (urlEntity.getDepositOpenType().equals("app")) {
                        if (urlEntity.getItemPosition() == 0) {
                            return Flowable.just(urlEntity);
                        }
                        return Flowable.empty();
                    }
                    // In any other mode each item goes through checkUrl, and whichever of those
                    // streams emits first supplies the result.
                    return appDataSource.checkUrl(urlEntity);
                })
                .firstElement()
                .toFlowable();
    }

    /**
     * 获取 即时入账、快速充值、微信银行卡、非数字货币的存款列表
     */
    @Override
    public Flowable<List<DepositListResponse>> getDepositList() {
        // useType is fixed at "5" and no other field is set for this list.
        DepositCommonRequest model = new DepositCommonRequest();
        model.setUseType("5");
        return obtainApiService(CapitalService.class)
                .getDepositList(model)
                .compose(new CommonResponseTransformer<>());
    }

    public Flowable<WithdrawalLimitConfigResponse> getCashflowLimitConfig() {
        WithdrawalRequest request = new WithdrawalRequest(AccountRepository.getInstance().getLoginName());
        return obtainApiService(CapitalService.class)
                .getCashflowLimitConfig(request)
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 取款
     */
    @Override
    public Flowable<NullData> withdrawal(String aliPayUserName, String bankCode,
                                         String alipayNum, String withdrawPwd, int withdrawMoney,
                                         int cashFlowMultiple, String fullCashFlowSwitch) {
        // The constructor takes alipayNum before bankCode, the reverse of this method's parameter
        // order; keep that mapping if the signature changes.
        WithdrawalRequest request = new WithdrawalRequest(aliPayUserName,
                alipayNum,
                bankCode,
                withdrawPwd,
                withdrawMoney,
                cashFlowMultiple,
                fullCashFlowSwitch);
        // The same fixed questionId "7" is set by every withdrawal submit in this class except
        // withdrawalEbpay.
        request.setQuestionId("7");
        return obtainApiService(CapitalService.class)
                .withdrawal(request)
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 取款（支付宝）
     */
    @Override
    public Flowable<NullData> withdrawalAlipay(String aliPayUserName, String bankCode,
                                               String alipayNum, String withdrawPwd, int withdrawMoney,
                                               int cashFlowMultiple, String fullCashFlowSwitch, String accountNo) {
        // Same flow as withdrawal, but the eight-argument constructor also carries accountNo; both
        // variants post to the same withdrawal endpoint.
        WithdrawalRequest request = new WithdrawalRequest(aliPayUserName, alipayNum,
                bankCode, withdrawPwd, withdrawMoney,
                cashFlowMultiple, fullCashFlowSwitch, accountNo);
        request.setQuestionId("7");
        return obtainApiService(CapitalService.class)
                .withdrawal(request)
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * C2C取款
     */
    @Override
    public Flowable<NullData> withdrawalC2C(String aliPayUserName, String bankCode,
                                            String alipayNum, String withdrawPwd, int withdrawMoney,
                                            int cashFlowMultiple) {
        // C2C variant: fullCashFlowSwitch is not passed, channelType "2" is added, and the request
        // goes to withdrawalC2C instead of withdrawal.
        WithdrawalRequest request = new WithdrawalRequest(aliPayUserName, alipayNum,
                bankCode, withdrawPwd, withdrawMoney, cashFlowMultiple);
        request.setQuestionId("7");
        request.setChannelType("2");
        return obtainApiService(CapitalService.class)
                .withdrawalC2C(request)
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * C2C取款（支付宝）
     */
    @Override
    public Flowable<NullData> withdrawalC2CAlipay(String aliPayUserName, String bankCode,
                                                  String alipayNum, String withdrawPwd, int withdrawMoney,
                                                  int cashFlowMultiple, String accountNo) {
        // Like withdrawalC2C with accountNo appended to the constructor arguments, and the same
        // fixed questionId and channelType.
        WithdrawalRequest request = new WithdrawalRequest(aliPayUserName, alipayNum,
                bankCode, withdrawPwd, withdrawMoney, cashFlowMultiple, accountNo);
        request.setQuestionId("7");
        request.setChannelType("2");
        return obtainApiService(CapitalService.class)
                .withdrawalC2C(request)
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 取款确认完成
     */
    @Override
    public Flowable<NullData> withdrawalDone(String orderNo) {
        // Only the order number is sent; the NullData result has no payload.
        return obtainApiService(CapitalService.class)
                .withdrawalDone(new SuccessfulWithdrawalRequest(orderNo))
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 数字货币 存款 建议接口
     */
    @Override
    public Flowable<String> getRecommendAmount(String payPlatform) {
        // Builds the same RecommendDigitalRequest type as getRecommendDigitalAPP, here from the
        // pay platform rather than a type; the amount returns as a raw String.
        RecommendDigitalRequest request = new RecommendDigitalRequest(payPlatform);
        return obtainApiService(CapitalService.class)
                .getRecommendAmount(request)
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 数字货币 建议APP
     */
    @Override
    public Flowable<List<RecommendDigitalApp>> getRecommendDigitalAPP(String type) {
        RecommendDigitalRequest request = new RecommendDigitalRequest(type);

        return obtainApiService(CapitalService.class)
                .getRecommendDigitalApp(request)
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 数字货币 获取 汇率
     */
    @Override
    public Flowable<String> getRate(String rateType) {

        // Currency code and the "sellPrice" rate type are fixed, so only the type argument varies
        // between calls; the rate comes back as a String, leaving parsing to the caller.
        RateRequest rateRequest = new RateRequest();
        rateRequest.setCurrencyTyp("USDT");
        rateRequest.setType(rateType);
        rateRequest.setRateType("sellPrice");

        return obtainApiService(CapitalService.class)
                .getRate(rateRequest)
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 绑定提现渠道，从银行卡信息返回，获取已经绑定的银行卡账户
     */
    @Override
    public Flowable<Map<String, String>> getWhiteName() {
        // The result is a plain string map straight from the server; no keys are checked or
        // required here.
        return obtainApiService(CapitalService.class)
                .getWhiteName(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<List<WithdrawFeeResponse>> getWithdrawFee(String amount, String bankOrderId) {
        // The bankOrderId argument is stored in withdrawType; both fields are assigned directly,
        // with no validation of the amount string.
        WithdrawFeeReq withdrawFeeReq = new WithdrawFeeReq();
        withdrawFeeReq.orderAmount = amount;
        withdrawFeeReq.withdrawType = bankOrderId;


        return obtainApiService(CapitalService.class)
                .getWithdrawFee(withdrawFeeReq)
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 提现前 检查订单
     */
    @Override
    public Flowable<WithdrawalUnDoneRecordResponse> getWithdrawalUnDoneRecord() {
        // Sends no parameters; the response type describes any unfinished withdrawal record.
        return obtainApiService(CapitalService.class)
                .withdrawalUndoneRecord(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<DepositBankModel> getDepositAllBank() {
        return obtainApiService(CapitalService.class)
                .getDepositAllBank(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 数字货币 存款
     */
    @Override
    public Flowable<String> depositSubmitThird(String payUrl, String orderAmount,
                                               String payPlatform, String bankCode) {
        // Only these four fields are set, each straight from an argument, and the server's String
        // result is returned unparsed.
        DepositCommonRequest request = new DepositCommonRequest();
        request.setPlatformId(payUrl);
        request.setOrderAmount(orderAmount);
        request.setPayUrl(payPlatform);
        request.setBankCode(bankCode);

        return obtainApiService(CapitalService.class)
                .depositSubmitThird(request)
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 获取 EbPay 管道
     */
    @Override
    public Flowable<String> withdrawalEbpay(String recoginzed, String cardNumber, String subBranch,
                                            String cardUserName, int withdrawMoney) {
        // Unlike the other withdrawal submits, no questionId is set; the amount is an int, so
        // whole amounts only can be passed.
        WithdrawalEbpayRequest request = new WithdrawalEbpayRequest(recoginzed, cardNumber,
                subBranch, cardUserName, withdrawMoney);
        return obtainApiService(CapitalService.class)
                .withdrawalEbpay(request)
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 自动转账信息获取
     */
    @Override
    public Flowable<String> getAutoTransferStatus() {
        // Any non-empty cached value skips the network, while null and "" both count as missing
        // through TextUtils.isEmpty. The cache is filled here or by setAutoTransfer, so later
        // calls return the cached value without a request for as long as it stays non-empty.
        String s = GlobalCache.getInstance().getAutoTransferStatus();
        if (!TextUtils.isEmpty(s)) {
            return Flowable.just(s);
        }
        // doOnNext writes each emitted status into GlobalCache before it reaches the caller.
        return obtainApiService(CapitalService.class)
                .getAutoTransferStatus(NullData.getInstance())
                .compose(new CommonResponseTransformer<>())
                .doOnNext(status -> GlobalCache.getInstance().setAutoTransferStatus(status));
    }

    /**
     * 设置自动转账状态
     */
    @Override
    public Flowable<NullData> setAutoTransfer(boolean autoFrag) {
        AutoTransferRequest request = new AutoTransferRequest();
        // true becomes "1" and false "0"; the same string is cached in doOnNext, so GlobalCache
        // changes only once the call emits a value.
        String transferStatus = String.valueOf(autoFrag ? 1 : 0);
        request.setStatus(transferStatus);

        return obtainApiService(CapitalService.class)
                .setAutoTransfer(request)
                .compose(new CommonResponseTransformer<>())
                .doOnNext(nullData -> GlobalCache.getInstance().setAutoTransferStatus(transferStatus));
    }

    /**
     * 自动转账到游戏平台
     */
    @Override
    public Flowable<NullData> autoTransferMoneyToGamePlatform(String type) {
        // Only target is set, straight from the argument.
        AutoTransferRequest request = new AutoTransferRequest();
        request.setTarget(type);

        return obtainApiService(CapitalService.class)
                .autoTransferMoneyToGamePlatform(request)
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 自动转账到游戏平台获取 平台余额
     */
    @Override
    public Flowable<String> autoTransferGetGamePlatBalance(String platform) {
        // Only platform is set; the balance returns as a String rather than a response object.
        AutoTransferRequest request = new AutoTransferRequest();
        request.setPlatform(platform);

        return obtainApiService(CapitalService.class)
                .autoTransferGetGamePlatBalance(request)
                .compose(new CommonResponseTransformer<>());
    }


    /**
     * 游戏平台 转账  无个人转账密码
     */
    @Override
    public Flowable<NullData> transfer(String from, String to, String money) {
        // Sends from, to and money unchanged in a GamePlatTransferRequest; the NullData result has
        // no payload.
        return obtainApiService(CapitalService.class)
                .transfer(new GamePlatTransferRequest(from, to, money))
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<List<OneKeyTakeBackResponse>> oneKeyTakeBack() {
        // Sends no parameters; the result has one OneKeyTakeBackResponse per entry the server
        // returns.
        return obtainApiService(CapitalService.class)
                .oneKeyTransferOutAllPlatMoney(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 游戏平台 专用 获取余额
     */
    @Override
    @Deprecated
    public Flowable<GamePlatBalanceResponse> getGamePlatBalance(String platform) {
        // Marked deprecated; autoTransferGetGamePlatBalance fetches a platform balance through a
        // different endpoint and returns it as a String.
        return obtainApiService(CapitalService.class)
                .getGamePlatBalance(new GamePlatBalanceRequest(platform))
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 存款公告 列表
     */
    @Override
    public Flowable<List<DepositAnnouncementModel>> getDepositAnnouncement() {
        return obtainApiService(CapitalService.class)
                .getDepositAnnouncement(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 获取历史取款信息
     */
    @Override
    public Flowable<List<DepositHistoryNameResponse>> getDepositHistoryName() {
        // Always requests page 1 with page size 5; there is no argument for asking for another
        // page.
        DepositCommonRequest request = new DepositCommonRequest();
        request.setPageIndex(String.valueOf(1));
        request.setSize(String.valueOf(5));
        return obtainApiService(CapitalService.class)
                .getDepositHistoryName(request)
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 删除历史取款信息
     */
    @Override
    public Flowable<Integer> deleteDepositHistoryName(String id, String uBankNo) {
        // Both the record id and uBankNo are sent; the Integer result is passed through as the
        // server returns it.
        DepositCommonRequest model = new DepositCommonRequest();
        model.setDepositId(id);
        model.setUbankno(uBankNo);
        return obtainApiService(CapitalService.class)
                .deleteDepositHistoryName(model)
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 线上充值 当前是否有待确认的订单
     */
    @Override
    public Flowable<CreateDepositOrderModel.DataDTO> progressDepositOrder() {
        // Returns CreateDepositOrderModel's nested DataDTO type, so a pending order has the same
        // shape as the order data a deposit creation returns.
        return obtainApiService(CapitalService.class)
                .progressDepositOrder(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<DepositShowHelpResponse> getShowDepositHelp() {
        return obtainApiService(CapitalService.class)
                .getShowDepositHelp(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<TotalBalanceResponse> getTotalBalance(TotalBalanceRequest request) {
        // The caller builds the TotalBalanceRequest; this method adds nothing to it.
        return obtainApiService(CapitalService.class)
                .getTotalBalance(request)
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<List<Map<String, List<TransferPlatInfo>>>> getTransferPlatInfo() {
        // The nested list-of-maps result is passed through as received, with no regrouping here.
        return obtainApiService(CapitalService.class)
                .getTransferPlatInfo(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<NullData> voucherDepositPic(String orderNum, String image, String remark) {
        // All three arguments, including the image string, are wrapped unchanged in
        // VoucherDepositPicRequest.
        return obtainApiService(CapitalService.class)
                .updateVoucherPics(new VoucherDepositPicRequest(orderNum, image, remark))
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 存款的积分比例
     */
    @Override
    public Flowable<DepositIntegralRatioResponse> getIntegralRatio() {
        return obtainApiService(CapitalService.class)
                .getIntegralRatio(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 七天无条件退款
     */
    @Override
    public Flowable<LanKwaiFongResponse> getSevenDaysUnconditionalRefund() {
        return obtainApiService(CapitalService.class)
                .getSevenDayRefundUrl(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<DepositPointRateModel> getDepositPointRate() {
        return obtainApiService(CapitalService.class)
                .getDepositPointRate(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<WithdrawalAmountLimitResponse> getUserAllWithdrawAmount() {
        // Same login-name lookup as getCashflowLimitConfig, evaluated when this method is called.
        WithdrawalRequest request = new WithdrawalRequest(AccountRepository.getInstance().getLoginName());
        return obtainApiService(CapitalService.class)
                .getUserAllWithdrawAmount(request)
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<String> withdrawalUsdt(String protocol, String amount, String pwd,
                                           String safePwd, String note) {
        // This overload sends no wallet address; the six-argument overload below adds one. Both
        // fix the currency code and questionId, take the protocol from the caller and post to
        // commonPayCurrencyWithdraw.
        WithdrawalUsdtRequest request = new WithdrawalUsdtRequest(amount,
                pwd, safePwd, note);
        request.setCurrencyType("USDT");
        request.setProtocol(protocol);
        request.setQuestionId("7");
        return obtainApiService(CapitalService.class)
                .commonPayCurrencyWithdraw(request)
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<String> withdrawalUsdt(String protocol, String amount,
                                           String pwd, String safePwd,
                                           String walletAddress, String note) {
        WithdrawalUsdtRequest request = new WithdrawalUsdtRequest(amount,
                pwd, safePwd, walletAddress, note);
        request.setCurrencyType("USDT");
        request.setProtocol(protocol);
        request.setQuestionId("7");
        return obtainApiService(CapitalService.class)
                .commonPayCurrencyWithdraw(request)
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<String> getUsdtExchangeRate(@WithdrawalUsdtRequest.RateType String currencyType) {
        // Starts from the no-argument request; the currency code and type "49" are fixed, so only
        // the rate type comes from the caller.
        WithdrawalUsdtRequest request = new WithdrawalUsdtRequest();
        request.setCurrencyType("USDT");
        request.setType("49");
        request.setRateType(currencyType);

        return obtainApiService(CapitalService.class)
                .commonPayGetCurrencyExchangeRateV2(request)
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<String> getUbitExchangeRate(@WithdrawalUsdtRequest.RateType String rateType) {
        // Differs from getUsdtExchangeRate only in the currency code and the fixed type "60"; both
        // call commonPayGetCurrencyExchangeRateV2.
        WithdrawalUsdtRequest request = new WithdrawalUsdtRequest();
        request.setCurrencyType("UBIT");
        request.setType("60");
        request.setRateType(rateType);

        return obtainApiService(CapitalService.class)
                .commonPayGetCurrencyExchangeRateV2(request)
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<String> agentWithdrawalUsdt(String protocol, String amount, String pwd,
                                                String safePwd, String bindBankId, String bindBankName,
                                                String walletAddress, String note) {
        // Passes walletAddress and bindBankName into the request constructor and posts to
        // commonAgentPayCurrencyWithdraw rather than the member endpoint used by withdrawalUsdt.
        WithdrawalUsdtRequest request = new WithdrawalUsdtRequest(amount, pwd,
                safePwd, walletAddress, bindBankName, note);
        request.setCurrencyType("USDT");
        request.setProtocol(protocol);
        request.setQuestionId("7");
        return obtainApiService(CapitalService.class)
                .commonAgentPayCurrencyWithdraw(request)
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<Object> withdrawalCheckGoogleAuthenticatorData(String username, String password, String answerId, String remark) {
        // All four arguments go straight into the request; the result is an untyped Object that
        // callers must inspect themselves.
        WithdrawalCheckGoogleAuthenticatorDataRequest request = new WithdrawalCheckGoogleAuthenticatorDataRequest(username, password, answerId, remark);

        return obtainApiService(CapitalService.class)
                .checkWithdrawalPw(request)
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * The JVM initializes this class once, on first access, which runs the private constructor
     * exactly that one time.
     */
    public static class InstanceHolder {
        private static final CapitalRepository INSTANCE = new CapitalRepository();

        private InstanceHolder() {
        }

        public static CapitalRepository getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }
}
