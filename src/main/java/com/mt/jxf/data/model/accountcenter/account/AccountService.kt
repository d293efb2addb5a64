/*
 * Declares, as a Retrofit interface, the HTTP calls the app makes for login, registration,
 * password and phone checks, bank and wallet binding, balances and transfers between game
 * platforms, records, addresses, rebates and promotions. Retrofit builds the implementation at
 * runtime. Every method is a suspend function, so it must be called from a coroutine and either
 * returns the decoded body or throws when the network call or HTTP status fails. Nearly all calls
 * post a URL-encoded form whose only field is requestData, holding the request object as turned
 * into text by Retrofit's converter; two calls send plain page or type fields instead. The
 * interface holds no state and enforces no order between calls, and every method except checkUrl
 * gets its body wrapped in ResponseInfo.
 */
package com.mt.jxf.data.model.accountcenter.account

import com.mt.jxf.core.net.entity.NullData
import com.mt.jxf.core.net.entity.ResponseInfo
import com.mt.jxf.data.model.accountcenter.account.entity.request.AlipayScanQRCodeRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.AppealSimpleSubmitRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.AppealVerifyBoundDataRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.BankBindingRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.BankInfoRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.BindOrVerifyPhoneRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.CancelOrderRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.ChangeWithdrawalPwdRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.EmailCodeRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.GameRecordDetailRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.GameRecordDetailtResponse
import com.mt.jxf.data.model.accountcenter.account.entity.request.LoginRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.LoginWrongTimeRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.ModifyLoginPwdRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.RecordQueryRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.RegisterRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.RetrievePasswordRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.SmsCodeRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.TotalBalanceRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.UnbindBankCardRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.UnbindWallyRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.UnlockAccountRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.UpdatePictureRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.UpdateUserInfoRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.UserAddressRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.ValidateRegisterRequest
import com.mt.jxf.data.model.accountcenter.account.entity.response.AvailableBankResponse
import com.mt.jxf.data.model.accountcenter.account.entity.response.BankInfoResponse
import com.mt.jxf.data.model.accountcenter.account.entity.response.GameRecordListResponse
import com.mt.jxf.data.model.accountcenter.account.entity.response.LoginCodeFlagResponse
import com.mt.jxf.data.model.accountcenter.account.entity.response.LoginResponse
import com.mt.jxf.data.model.accountcenter.account.entity.response.LoginWrongTimeResponse
import com.mt.jxf.data.model.accountcenter.account.entity.response.ModifyLoginPwdResponse
import com.mt.jxf.data.model.accountcenter.account.entity.response.OnlineServiceUrlResponse
import com.mt.jxf.data.model.accountcenter.account.entity.response.PersonalizedQrCodeResponse
import com.mt.jxf.data.model.accountcenter.account.entity.response.RegisterResponse
import com.mt.jxf.data.model.accountcenter.account.entity.response.TradeRecordResponse
import com.mt.jxf.data.model.accountcenter.messages.entity.UnReadMsgsResponse
import com.mt.jxf.data.model.accountcenter.account.entity.response.UnlockAccountResponse
import com.mt.jxf.data.model.accountcenter.account.entity.response.UserAddressesResponse
import com.mt.jxf.data.model.accountcenter.account.entity.response.UserHeaderResponse
import com.mt.jxf.data.model.accountcenter.account.entity.response.UserInfoResponse
import com.mt.jxf.data.model.accountcenter.account.entity.response.ValidateSwitchResponse
import com.mt.jxf.data.model.accountcenter.account.entity.response.WhiteListResponse
import com.mt.jxf.data.model.accountcenter.home.entity.HomeInfoRequest
import com.mt.jxf.data.model.accountcenter.home.entity.HomeInfoResponse
import com.mt.jxf.data.model.accountcenter.messages.entity.ReadMessagesRequest
import com.mt.jxf.data.model.app.entity.CheckUrlResponse
import com.mt.jxf.data.model.app.entity.SplashAdImgUrlRequest
import com.mt.jxf.data.model.app.entity.SplashAdImgUrlResponse
import com.mt.jxf.data.model.app.entity.VersionInfo
import com.mt.jxf.data.model.capital.entity.AutoTransferRequest
import com.mt.jxf.data.model.capital.entity.OneKeyTakeBackResponse
import com.mt.jxf.data.model.capital.entity.OnlinePayUrlResponse
import com.mt.jxf.data.model.capital.entity.TotalBalanceResponse
import com.mt.jxf.data.model.capital.entity.TransferPlatInfo
import com.mt.jxf.data.model.entertainment.entity.GameOtherLoginResponse
import com.mt.jxf.data.model.promocenter.coinexchange.entity.CoinExchangeInitResponse
import com.mt.jxf.data.model.promocenter.coupons.entity.ConcessionaryCouponPagingRequest
import com.mt.jxf.data.model.promocenter.coupons.entity.UnusedConcessionaryCouponResponse

import com.mt.jxf.data.model.rechargewithdraw.entity.request.RechargeRequest
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface AccountService {
    @GET
    suspend fun checkUrl(@Url url: String): CheckUrlResponse?
    @FormUrlEncoded
    @POST("jxf/v1/getStartUpIcon")
    suspend fun getSplashUrl(@Field("requestData") request: SplashAdImgUrlRequest?): ResponseInfo<SplashAdImgUrlResponse>

    @FormUrlEncoded
    @POST("jxf/v1/queryOnlineServiceUrl1Chat")
    suspend fun queryExclusiveOnlineServiceUrl(@Field("requestData") request: NullData?)
            : ResponseInfo<OnlineServiceUrlResponse>

    /**登录*/
    @FormUrlEncoded
    @POST("jxf/v3/login")
    suspend fun login(@Field("requestData") request: LoginRequest?)
            : ResponseInfo<LoginResponse>

    /**注册*/
    @FormUrlEncoded
    @POST("jxf/v1/register")
    suspend fun register(@Field("requestData") request: RegisterRequest?)
            : ResponseInfo<RegisterResponse>

    /**获取验证码*/
    @FormUrlEncoded
    @POST("jxf/v3/getSmsCode")
    suspend fun getSmsCode(@Field("requestData") request: SmsCodeRequest?)
            : ResponseInfo<NullData>

    /**发送邮箱验证码*/
    @FormUrlEncoded
    @POST("jxf/v1/sendSmsByEmails")
    suspend fun sendSmsByEmails(@Field("requestData") request: EmailCodeRequest?)
            : ResponseInfo<String>
    /**根据邮箱重置安全密码1*/
    @FormUrlEncoded
    @POST("jxf/v1/security/validateEmailCode")
    suspend fun securityValidateEmailCode(@Field("requestData") request: RetrievePasswordRequest?)
            : ResponseInfo<NullData>
    /**根据邮箱重置安全密码2*/
    @FormUrlEncoded
    @POST("jxf/v1/security/validateEmailCodeOne")
    suspend fun securityValidateEmailCodeOne(@Field("requestData") request: RetrievePasswordRequest?)
            : ResponseInfo<NullData>

    /**根据邮箱重置登录密码1*/
    @FormUrlEncoded
    @POST("jxf/v1/security/getPwdByEmail")
    suspend fun securityGetPwdByEmail(@Field("requestData") request: RetrievePasswordRequest?)
            : ResponseInfo<String>

    /**根据手机号重置登录密码1*/
    @FormUrlEncoded
    @POST("jxf/v1/security/getPwdByPhone")
    suspend fun securityGetPwdByPhone(@Field("requestData") request: RetrievePasswordRequest?)
            : ResponseInfo<String>

    /**根据手机号重置登录密码2*/
    @FormUrlEncoded
    @POST("jxf/v1/security/validateSmsCode")
    suspend fun securityValidateSmsCode1(@Field("requestData") request: RetrievePasswordRequest?)
            : ResponseInfo<NullData>
    /**根据手机号重置安全密码2*/
    @FormUrlEncoded
    @POST("jxf/v2/security/validateSmsCode")
    suspend fun securityValidateSmsCode(@Field("requestData") request: RetrievePasswordRequest?)
            : ResponseInfo<NullData>

    /**根据邮箱重置登录密码3*/
    @FormUrlEncoded
    @POST("jxf/v1/security/resetPassword")
    suspend fun securityResetPassword(@Field("requestData") request: ModifyLoginPwdRequest?)
            : ResponseInfo<NullData>

    /**校验验证码*/
    @FormUrlEncoded
    @POST("jxf/v1/checkValidateCode")
    suspend fun checkValidateCode(@Field("requestData") request: AppealVerifyBoundDataRequest?)
            : ResponseInfo<NullData>

    /**余额*/
    @FormUrlEncoded
    @POST("jxf/gameTransfer/getGamePlatBalance")
    suspend fun autoTransferGetGamePlatBalance(@Field("requestData") request: AutoTransferRequest?):ResponseInfo<String>

    /**
     * Retrofit hands the converter the method's full generic return type, so the nesting survives
     * to decoding. The JSON data must be an array of objects, each of whose values is an array of
     * TransferPlatInfo. For example, [{"groupA":[{…},{…}]}] decodes to a list of one map whose key
     * groupA holds two entries.
     */
    @FormUrlEncoded
    @POST("jxf/v5/getTransferPlatInfo")
    suspend fun getTransferPlatInfo(@Field("requestData") request: NullData?):ResponseInfo<List<Map<String,List<TransferPlatInfo>>>>

    @FormUrlEncoded
    @POST("jxf/gameTransfer/transferGame")
    suspend fun autoTransferMoneyToGamePlatform(@Field("requestData") request: Map<String, @JvmSuppressWildcards Any?>):ResponseInfo<NullData>

    /**
     * Takes no caller input apart from a NullData and decodes CoinExchangeInitResponse from the
     * ResponseInfo data. Because it is a suspend call, failures surface as exceptions at the call
     * site, not as a null result.
     */
    @FormUrlEncoded
    @POST("jxf/v1/everyday/getIntegralAndRatio")
    suspend fun getIntegralAndRatio(@Field("requestData") request: NullData?):ResponseInfo<CoinExchangeInitResponse>

    /**获取所有游戏余额*/
    @FormUrlEncoded
    @POST("jxf/v1/getTotalBalance")
    suspend fun getTotalBalance(@Field("requestData") request: TotalBalanceRequest?): ResponseInfo<TotalBalanceResponse>

    /**获取用户信用等级*/
    @FormUrlEncoded
    @POST("common/pay/getUserCreditCurrencyBussiness")
    suspend fun getUserCeditLevel( @Field("requestData") requestData: NullData?):ResponseInfo<String>

    /**获取个人信息详情*/
    @FormUrlEncoded
    @POST("jxf/v4/getUserInfo")
    suspend fun getUserInfo(@Field("requestData") request: NullData?): ResponseInfo<UserInfoResponse>

    /**获取首页信息*/
    @FormUrlEncoded
    @POST("jxf/v7/getBasicInfo")
    suspend fun getBasicInfo(@Field("requestData") request: HomeInfoRequest?): ResponseInfo<HomeInfoResponse>

    /**获取未查看消息数*/
    @FormUrlEncoded
    @POST("jxf/v3/getAllUnReadNum")
    suspend fun getUnReadMsgCount(@Field("requestData") request: NullData?): ResponseInfo<UnReadMsgsResponse>

    /**阅读消息*/
    @FormUrlEncoded
    @POST("jxf/v1/readedMail")
    suspend fun readedMail(@Field("requestData") request: ReadMessagesRequest?): ResponseInfo<NullData>

    /**公告已读*/
    @FormUrlEncoded
    @POST("jxf/v1/readedMailByAnnouncement")
    suspend fun readSingleAnnouncement(@Field("requestData") request: ReadMessagesRequest?): ResponseInfo<NullData>

    /**获取常用问题列表*/
    @FormUrlEncoded
    @POST("jxf/v1/queryHelpcenter")
    suspend fun getCommonProblemList(@Field("requestData") request: NullData?): ResponseInfo<List<Map<String, Any>>>

    /**绑定银行卡*/
    @FormUrlEncoded
    @POST("jxf/v1/bindUserBank")
    suspend fun bindUserBank(@Field("requestData") request: BankBindingRequest?): ResponseInfo<AvailableBankResponse>

    /**查询绑定的银行卡信息*/
    @FormUrlEncoded
    @POST("jxf/v1/getBankInfo")
    suspend fun getBankInfo(@Field("requestData") request: BankInfoRequest?): ResponseInfo<BankInfoResponse>

    /**解绑银行卡*/
    @FormUrlEncoded
    @POST("jxf/v2/unbind")
    suspend fun unbindBankCard(@Field("requestData") request: UnbindBankCardRequest?): ResponseInfo<String>

    /**上传支付宝二维码*/
    @FormUrlEncoded
    @POST("jxf/v1/uploadAlipayQrCode")
    suspend fun updateAlipayQRCode(@Field("requestData") request: AlipayScanQRCodeRequest?): ResponseInfo<NullData>

    /**解绑支付宝*/
    @FormUrlEncoded
    @POST("jxf/v4/unbind")
    suspend fun unbindAlipayCard(@Field("requestData") request: UnbindBankCardRequest?): ResponseInfo<String>

    /**修改登录密码*/
    @FormUrlEncoded
    @POST("jxf/v1/changePasswordV2")
    suspend fun changePassword(@Field("requestData") request: ModifyLoginPwdRequest?): ResponseInfo<ModifyLoginPwdResponse>

    /**修改登录密码*/
    @FormUrlEncoded
    @POST("jxf/v1/changePasswordV4")
    suspend fun changePasswordByOldPassword(@Field("requestData") request: ModifyLoginPwdRequest?): ResponseInfo<NullData>

    /**登出*/
    @FormUrlEncoded
    @POST("jxf/v1/loginOut")
    suspend fun logout(@Field("requestData") request: NullData?): ResponseInfo<Any>

    /**判断是否显示登录后获取手机号事件*/
    @FormUrlEncoded
    @POST("jxf/v1/phoneCodeFlag")
    suspend fun getLoginVerifyFlag(@Field("requestData") request: NullData?): ResponseInfo<LoginCodeFlagResponse>

    /**判断是否是白名单用户 true 跳过, 其它不跳过*/
    @FormUrlEncoded
    @POST("jxf/v1/loginCodeFlag")
    suspend fun loginWhiteCode(@Field("requestData") request: NullData?): ResponseInfo<WhiteListResponse>

    /**查询输入错误次数*/
    @FormUrlEncoded
    @POST("jxf/v1/getLoginWrongTime")
    suspend fun getLoginWrongTime(@Field("requestData") request:LoginWrongTimeRequest?):ResponseInfo<LoginWrongTimeResponse>

    /**查询输入错误次数并判断是否需要检验verificationCode*/
    @FormUrlEncoded
    @POST("jxf/v1/queryVerificationCodeWhether")
    suspend fun getLoginWrongTimeFlag(@Field("requestData") request:LoginWrongTimeRequest?):ResponseInfo<LoginWrongTimeResponse>

    /**校验用户名是否已注册*/
    @FormUrlEncoded
    @POST("jxf/v1/checkLoginNameRegister")
    suspend fun validateAccount(@Field("requestData") request: ValidateRegisterRequest?):ResponseInfo<String>

    /**在线充值*/
    @FormUrlEncoded
    @POST("jxf/v1/getOnlinePayUrl")
    suspend fun getOnlinePayUrlAndOpenType(@Field("requestData") request: NullData?): ResponseInfo<OnlinePayUrlResponse>

    /**获取所有头像信息*/
    @FormUrlEncoded
    @POST("jxf/v1/queryHeadPictureList")
    suspend fun getProfilePicture(@Field("requestData") request: NullData?): ResponseInfo<List<UserHeaderResponse>>

    /**更新头像信息*/
    @FormUrlEncoded
    @POST("jxf/v1/updateHeadPicture")
    suspend fun updateProfilePicture(@Field("requestData") request: UpdatePictureRequest?): ResponseInfo<List<NullData>>

    /**更新个人信息*/
    @FormUrlEncoded
    @POST("jxf/v3/updateUserInfo")
    suspend fun updateUserInfo(@Field("requestData") request: UpdateUserInfoRequest?): ResponseInfo<NullData>

    /**获取一键转出所有平台余额*/
    @FormUrlEncoded
    @POST("jxf/v3/oneKeyTransferOutAllPlatMoney")
    suspend fun oneKeyTransferOutAllPlatMoney(@Field("requestData") request: NullData?): ResponseInfo<List<OneKeyTakeBackResponse>>

    /**更新用户邮箱*/
    @FormUrlEncoded
    @POST("jxf/v1/resetUserEmail")
    suspend fun resetUserEmail(@Field("requestData") request: UpdateUserInfoRequest?): ResponseInfo<NullData>


    /**游戏记录查询*/
    @FormUrlEncoded
    @POST("jxf/v2/record/getBetDetailsRecord")
    suspend fun getGameRecordDetail(@Field("requestData") request: GameRecordDetailRequest?): ResponseInfo<GameRecordDetailtResponse>

    @POST("jxf/v2/record/getBetListRecord")
    @FormUrlEncoded
    suspend fun getGameRecordList(@Field("requestData") request: GameRecordDetailRequest?)
            : ResponseInfo<GameRecordListResponse>

    /**自动转点开关状态查询*/
    @FormUrlEncoded
    @POST("jxf/gameTransfer/getTransferSwitch")
    suspend fun getAutoTransferStatus(@Field("requestData") request: NullData?)
            : ResponseInfo<String>

    /**自动转点设置*/
    @FormUrlEncoded
    @POST("jxf/gameTransfer/updateSwitchStatus")
    suspend fun setAutoTransfer(@Field("requestData") request: AutoTransferRequest?)
            : ResponseInfo<NullData>

    /**获取游戏链接(老虎机除外)*/
    @FormUrlEncoded
    @POST("jxf/v2/game/getGameLinkExceptSlot")
    suspend fun gameEnterOther(@Field("requestData") request: Map<String, @JvmSuppressWildcards Any?>)
            : ResponseInfo<GameOtherLoginResponse>

    /**获取在线客服Url*/
    @FormUrlEncoded
    @POST("jxf/v1/queryOnlineServiceUrl")
    suspend fun queryOnlineServiceUrl(@Field("requestData") request: NullData?)
            : ResponseInfo<OnlineServiceUrlResponse>

    /**个性化充值*/
    @FormUrlEncoded
    @POST("jxf/v3/personalizedQrcode")
    suspend fun personalizedQrCode(@Field("requestData") request: NullData?)
            : ResponseInfo<List<PersonalizedQrCodeResponse>>

    /**重置用户支付(提现)密码*/
    @FormUrlEncoded
    @POST("jxf/v1/resetUserPayPassword")
    suspend fun resetUserPayPassword(@Field("requestData") request: AppealSimpleSubmitRequest?) :ResponseInfo<NullData>

    /**设置提现密码*/
    @FormUrlEncoded
    @POST("jxf/v1/setPayPassword")
    suspend fun setPayPassword(@Field("requestData") request: ChangeWithdrawalPwdRequest?) :ResponseInfo<NullData>

    /**修改提现密码*/
    @FormUrlEncoded
    @POST("jxf/v1/changePayPasswordV2")
    suspend fun changePayPassword(@Field("requestData") request: ChangeWithdrawalPwdRequest?) :ResponseInfo<NullData>

    /**解绑USDT*/
    @FormUrlEncoded
    @POST("jxf/v1/unbindUserUSDT")
    suspend fun unBindWally(@Field("requestData") request: UnbindWallyRequest?) :ResponseInfo<String>

    /**取消提现*/
    @FormUrlEncoded
    @POST("jxf/v1/cancelOrder")
    suspend fun cancelOrder(@Field("requestData") request: CancelOrderRequest?) :ResponseInfo<NullData>

    /**获取验证类型*/
    @FormUrlEncoded
    @POST("jxf/v1/validateCodeSwitch")
    suspend fun getVerifyType(@Field("requestData") request: NullData?) :ResponseInfo<ValidateSwitchResponse>

    /**获取提现アカウントの详细地址*/
    @FormUrlEncoded
    @POST("jxf/v1/findUserAddressRecord")
    suspend fun findUserAddressRecord(@Field("requestData") request: NullData?) :ResponseInfo<UserAddressesResponse>

    /**更新提现アカウントの详细地址*/
    @FormUrlEncoded
    @POST("jxf/v1/updateUserAddress")
    suspend fun updateUserAddress(@Field("requestData") request: UserAddressRequest?) :ResponseInfo<NullData>

    /**设置默认地址*/
    @FormUrlEncoded
    @POST("jxf/v1/defaultAddress")
    suspend fun defaultAddress(@Field("requestData") request: UserAddressRequest?) :ResponseInfo<NullData>

    /**新增提现アカウントの详细地址*/
    @FormUrlEncoded
    @POST("jxf/v1/insertUserAddress")
    suspend fun insertUserAddress(@Field("requestData") request: UserAddressRequest?) :ResponseInfo<NullData>

    /**删除提现アカウントの详细地址*/
    @FormUrlEncoded
    @POST("jxf/v1/deleteUserAddress")
    suspend fun deleteUserAddress(@Field("requestData") request: UserAddressRequest?) :ResponseInfo<NullData>

    /**获取记录类型*/
    @FormUrlEncoded
    @POST("jxf/v2/getRecordType")
    suspend fun getRecordTypeList(@Field("requestData") request: NullData?) :ResponseInfo<Map<String,List<String>>>

    /**获取交易记录*/
    @FormUrlEncoded
    @POST("jxf/v2/getRecords")
    suspend fun getRecords(@Field("requestData") request: RecordQueryRequest?) :ResponseInfo<TradeRecordResponse>

    /**验证手机号验证码接口*/
    @FormUrlEncoded
    @POST("jxf/v1/verificationPhone")
    suspend fun verificationPhone(@Field("requestData") request :BindOrVerifyPhoneRequest?) :ResponseInfo<NullData>

    /**根据信息解锁账户*/
    @FormUrlEncoded
    @POST("jxf/v1/security/unlockAccountByInfo")
    suspend fun securityUnlockAccountByInfo(@Field("requestData") request: UnlockAccountRequest?)
            : ResponseInfo<UnlockAccountResponse>

    /**获取可用优惠券列表*/
    @FormUrlEncoded
    @POST("jxf/v2/self/findUnUseCouponList")
    suspend fun findUnusedCouponList(@Field("requestData") request: ConcessionaryCouponPagingRequest?): ResponseInfo<UnusedConcessionaryCouponResponse>

    /**
     * Annotation order again has no effect on the request. The call decodes VersionInfo from
     * ResponseInfo and takes only a NullData. A caller passing null sends a form with no
     * requestData field at all.
     */
    @POST("jxf/v1/getAppVersionInfo")
    @FormUrlEncoded
    suspend fun getAppVersionInfo(@Field("requestData") request: NullData?)
            : ResponseInfo<VersionInfo>

    /**
     * Kotlin compiles default parameters of interface methods into a helper that evaluates
     * NullData.getInstance() and then calls the Retrofit proxy, so calling allGameBalanceToMain()
     * with no argument sends that instance as requestData. Passing null explicitly behaves
     * differently: Retrofit then leaves requestData out of the form.
     */
    @FormUrlEncoded
    @POST("jxf/v1/allGameBalanceToMain")
    suspend fun allGameBalanceToMain(@Field("requestData") request: NullData? = NullData.getInstance())
            : ResponseInfo<NullData>

    /**
     * Has the same default-argument behaviour as allGameBalanceToMain, but decodes its data as
     * AllThirdTransferResponse instead of NullData. Callers that need a typed result from a bulk
     * transfer must use this method rather than the other one.
     */
    @FormUrlEncoded
    @POST("jxf/v1/autoTransferAllPlatBalance")
    suspend fun autoTransferAllPlatBalance(@Field("requestData") request: NullData? = NullData.getInstance())
            : ResponseInfo<AllThirdTransferResponse>

    @FormUrlEncoded
    @POST("jxf/v1/autoTransferRecords")
    suspend fun autoTransferRecords(@Field("requestData") reqParams: QuotaTransferRecordParams?)
            : ResponseInfo<QuotaTransferRecordData>

    /**
     * Posts the FlowRequest as requestData and decodes FlowData from the wrapper. With no default
     * value, an explicit null yields a form with no requestData field.
     */
    @FormUrlEncoded
    @POST("jxf/v1/getFlowRecord")
    suspend fun getFlowRecord(@Field("requestData") request: FlowRequest?)
            : ResponseInfo<FlowData>

    /**
     * Only a URL-encoded form is sent, not a multipart body. Whatever the RechargeRequest holds
     * therefore reaches the server solely as the single requestData string its converter produces.
     */
    @FormUrlEncoded
    @POST("jxf/v1/uploadRechargeBill")
    suspend fun uploadRechargeBill(@Field("requestData") request: RechargeRequest?)
            : ResponseInfo<NullData>

    /**
     * This call lists rebates, and queryRebateDetailList fetches their details. Each takes its own
     * request type and decodes into its own response type, both wrapped in ResponseInfo.
     */
    @FormUrlEncoded
    @POST("jxf/v1/queryRebateList")
    suspend fun queryRebateList(@Field("requestData") request: RebateRequest?)
            : ResponseInfo<RebateData>

    /**
     * Uses the same requestData convention as queryRebateList, but its request and response types
     * are separate. A change to one rebate call's payload therefore does not affect the other.
     */
    @FormUrlEncoded
    @POST("jxf/v1/queryRebateDetailList")
    suspend fun queryRebateDetailList(@Field("requestData") request: QueryRebateDetailRequest?)
            : ResponseInfo<QueryRebateDetailResponse>

    /**
     * Unlike most calls, this one sends three separate form fields named page, type and pageSize
     * instead of a single requestData value. Each Int goes through Retrofit's string conversion,
     * so page=2, type=1 and pageSize=20 become the body page=2&type=1&pageSize=20. The Ints are
     * non-null, so all three fields are always present.
     */
    @FormUrlEncoded
    @POST("jxf/v1/queryRebateDividendList")
    suspend fun queryRebateDividendList(@Field("page") page: Int, @Field("type") type: Int, @Field("pageSize") pageSize: Int)
            : ResponseInfo<ReturnCommissionData>

    /**
     * Omitting the argument sends NullData.getInstance() as requestData. The data decodes as a
     * list, so the server must return a JSON array of DrawTimeResponse items.
     */
    @FormUrlEncoded
    @POST("jxf/v1/queryDrawTime")
    suspend fun queryDrawTime(@Field("requestData") request: NullData? = NullData.getInstance())
            : ResponseInfo<List<DrawTimeResponse>>

    /**
     * Follows the same default-argument pattern as queryDrawTime and decodes a single
     * PromotionWinningDepositData object rather than a list.
     */
    @FormUrlEncoded
    @POST("jxf/v1/queryPromotionWinningDeposit")
    suspend fun queryPromotionWinningDeposit(@Field("requestData") request: NullData? = NullData.getInstance())
            : ResponseInfo<PromotionWinningDepositData>

    /**
     * Sends separate fields named page, size and gameType. Note size here versus pageSize in
     * queryRebateDividendList, since each endpoint expects its own field names. The values are
     * Strings, so callers must format numbers themselves: page "1", size "10" gives page=1&size=10
     * plus gameType. Retrofit URL-encodes each value, so spaces or symbols are percent-encoded.
     */
    @FormUrlEncoded
    @POST("jxf/v1/queryCertainGameBet")
    suspend fun queryCertainGameBet(@Field("page") page: String, @Field("size") size: String, @Field("gameType") gameType: String)
            : ResponseInfo<GameBetData>

    /**
     * Omitting the argument sends NullData.getInstance(), and the data decodes as
     * IsBetContinueData. An explicit null omits requestData from the form.
     */
    @FormUrlEncoded
    @POST("jxf/v1/queryIsBetContinue")
    suspend fun queryIsBetContinue(@Field("requestData") request: NullData? = NullData.getInstance())
            : ResponseInfo<IsBetContinueData>

    /**
     * This call and allPlatTransferFundsToBank both default to NullData and decode NullData, and
     * they differ only in endpoint. The caller gets nothing back beyond what ResponseInfo itself
     * carries.
     */
    @FormUrlEncoded
    @POST("jxf/v1/allPlatTransferFunds")
    suspend fun allPlatTransferFunds(@Field("requestData") request: NullData? = NullData.getInstance())
            : ResponseInfo<NullData>

    /**
     * Shares its signature with allPlatTransferFunds, so the compiler cannot catch a mix-up
     * between the two. Only the endpoint path sets them apart.
     */
    @FormUrlEncoded
    @POST("jxf/v1/allPlatTransferFundsToBank")
    suspend fun allPlatTransferFundsToBank(@Field("requestData") request: NullData? = NullData.getInstance())
            : ResponseInfo<NullData>

    /**
     * Like the other default-argument calls, a bare accountDisable() sends NullData.getInstance()
     * as requestData, and the call returns a ResponseInfo around NullData.
     */
    @FormUrlEncoded
    @POST("jxf/v1/accountDisable")
    suspend fun accountDisable(@Field("requestData") request: NullData? = NullData.getInstance())
            : ResponseInfo<NullData>
}
