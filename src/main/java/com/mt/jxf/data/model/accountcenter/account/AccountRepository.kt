/*
 * Exposes the account-center network calls as cold Kotlin flows for view models and other callers.
 * Nearly every method gets a service interface from BaseRepository's obtainApiService, calls one
 * endpoint inside flow { }, and emits the single ResponseInfo it returns. No request starts until
 * the returned flow is collected, and each collection sends a new request. Some flows move that
 * work to Dispatchers.IO with flowOn, while others run in whatever context the collector uses. The
 * only shared state is the lazily created singleton in the companion and the GlobalCache values
 * read by getAutoTransferSwitch and getLoginName. Nothing here catches failures, so an exception
 * thrown by a service call ends the flow at its collector.
 */
package com.mt.jxf.data.model.accountcenter.account

import android.annotation.SuppressLint
import android.content.Context
import com.mt.jxf.core.net.base.BaseRepository
import com.mt.jxf.core.net.entity.NullData
import com.mt.jxf.core.net.entity.ResponseInfo
import com.mt.jxf.core.net.local.GlobalCache
import com.mt.jxf.core.net.transformResponse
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
import com.mt.jxf.data.model.accountcenter.account.entity.response.AreaResponse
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
import com.mt.jxf.data.model.app.AppService
import com.mt.jxf.data.model.app.entity.SplashAdImgUrlRequest
import com.mt.jxf.data.model.app.entity.SplashAdImgUrlResponse
import com.mt.jxf.data.model.app.entity.VersionInfo
import com.mt.jxf.data.model.capital.entity.AutoTransferRequest
import com.mt.jxf.data.model.rechargewithdraw.entity.request.RechargeRequest
import com.mt.jxf.data.model.capital.entity.OneKeyTakeBackResponse
import com.mt.jxf.data.model.capital.entity.OnlinePayUrlResponse
import com.mt.jxf.data.model.capital.entity.TotalBalanceResponse
import com.mt.jxf.data.model.capital.entity.TransferPlatInfo
import com.mt.jxf.data.model.entertainment.entity.GameOtherLoginResponse
import com.mt.jxf.data.model.promocenter.coinexchange.entity.CoinExchangeInitResponse
import com.mt.jxf.data.model.promocenter.coupons.entity.ConcessionaryCouponPagingRequest
import com.mt.jxf.data.model.promocenter.coupons.entity.UnusedConcessionaryCouponResponse
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Dispatchers
import com.mt.jxf.data.model.accountcenter.account.checkUrlListConcurrent as checkUrlsInOrder
import com.mt.jxf.data.model.accountcenter.account.getAreaData as loadAreaData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 账户数据存储库
 */
class AccountRepository @Inject constructor() : BaseRepository() {
    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: AccountRepository? = null
        @JvmStatic
        fun getInstance(): AccountRepository {
            // Double-checked locking: once the field is set, the first read returns without taking
            // the lock, and @Volatile makes a write by one thread visible to later readers on
            // other threads.
            return instance ?: synchronized(this) {
                // The field is read again under the lock because two threads can both see null at
                // the first check. Only the first thread to enter creates the object; the second
                // finds it already set.
                instance ?: AccountRepository().also { instance = it }
            }
        }
    }

    //自动转账、获取游戏平台余额
    fun autoTransferGetGamePlatBalance(request: AutoTransferRequest):Flow<ResponseInfo<String>> {
        // flowOn moves the service call onto Dispatchers.IO, while the emitted ResponseInfo is
        // still delivered in the collector's own context.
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
        return (flow {
            // Builds the request body as a one-entry map under the key target. A null platform is
            // not dropped; it goes in as a null value under that key.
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
        // There is no flowOn here, so the call runs in whatever dispatcher the collector uses and
        // the choice is left to the caller.
        return flow {
            emit(obtainApiService(AccountService::class.java).verificationPhone(request))
        }
    }

    //绑定银行卡
    fun bindUserBank(
        request: BankBindingRequest
    ): Flow<ResponseInfo<AvailableBankResponse>> {
        // The request is passed through unchanged, and unlike most write calls in this class the
        // payload is an AvailableBankResponse rather than NullData.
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
        // The order is identified only by what the caller put in CancelOrderRequest, and nothing
        // here checks it before sending.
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
        // Takes the same ModifyLoginPwdRequest as modifyLoginPwd and securityResetPassword but
        // calls a different endpoint and returns NullData. Pick the method by the endpoint it
        // hits, not by the request type.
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
        // Sends no parameters, so the endpoint alone determines which balances move, and the
        // emitted wrapper carries only NullData.
        emit(obtainApiService(AccountService::class.java).allGameBalanceToMain())
    }

    //获取所有游戏平台余额
    fun autoTransferAllPlatBalance():Flow<ResponseInfo<AllThirdTransferResponse>> {
       // The response type AllThirdTransferResponse is resolved from this package because it is
       // not imported.
       return  (flow {
            emit(obtainApiService(AccountService::class.java).autoTransferAllPlatBalance())
        }).flowOn(Dispatchers.IO)
    }

    // 额度转换记录
    fun autoTransferRecords(reqParams: QuotaTransferRecordParams):Flow<ResponseInfo<QuotaTransferRecordData>> {
        return flow {
            // The params are passed as a named argument, so reordering the service method's
            // parameters cannot silently swap values, but the name reqParams must match the
            // service declaration.
            emit(obtainApiService(AccountService::class.java).autoTransferRecords(reqParams= reqParams))
        }
    }

    // 获取banner
    fun queryCarousel():Flow<ResponseInfo<List<CarouselResponse>>> {
        return flow {
            // This is the one call that goes through CommonService instead of AccountService. The
            // list in the payload is emitted as received, with no filtering or empty check.
            emit(obtainApiService(CommonService::class.java).queryCarousel())
        }
    }

    //获取流水记录
    fun getFlowRecord(flowRequest: FlowRequest):Flow<ResponseInfo<FlowData>> {
        return flow {
            // Runs on Dispatchers.IO. The FlowRequest is forwarded untouched, so paging and
            // filters come entirely from the caller.
            emit(obtainApiService(AccountService::class.java).getFlowRecord(flowRequest))
        }.flowOn(Dispatchers.IO)
    }

    //上传游戏记录
    fun uploadRechargeBill(
        rechargeRequest: RechargeRequest
    ): Flow<ResponseInfo<NullData>> {
        // Sends the RechargeRequest as given to uploadRechargeBill, without checking any of its
        // fields first.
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
        // The RebateRequest goes straight to queryRebateList, and the RebateData payload comes
        // back unchanged.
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
        // This is the detail counterpart of queryRebateList: it uses its own request and response
        // types and its own endpoint.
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
        // Arguments are passed by position in the order page, type, pageSize, which must match the
        // service method. Swapping type and pageSize would still compile because both are Int. For
        // example, page=1, type=2, pageSize=20 asks for page 1 of type-2 entries in pages of 20.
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
        // Takes no arguments and emits the draw-time list as the endpoint returns it.
        return flow {
            emit(
                obtainApiService(AccountService::class.java).queryDrawTime()
            )
        }
    }
    // 查询推广赢钱存款合计
    fun queryPromotionWinningDeposit(
    ): Flow<ResponseInfo<PromotionWinningDepositData>> {
        // Parameterless query; the PromotionWinningDepositData payload is passed through as is.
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
        // All three values are strings, so the caller formats numbers such as page "1" and size
        // "10". They are forwarded by position in the order page, size, gameType.
        return flow {
            emit(
                obtainApiService(AccountService::class.java).queryCertainGameBet(page,size,gameType)
            )
        }
    }
    fun queryIsBetContinue(
    ): Flow<ResponseInfo<IsBetContinueData>> {
        // Takes no input and emits the IsBetContinueData wrapper, with no dispatcher change.
        return flow {
            emit(
                obtainApiService(AccountService::class.java).queryIsBetContinue()
            )
        }
    }

    // 一键提取所有第三方游戏余额
    fun allPlatTransferFunds(): Flow<ResponseInfo<NullData>> {
        // Calls allPlatTransferFunds; allPlatTransferFundsToBank below is a separate endpoint that
        // also takes no arguments and returns NullData.
        return flow {
            emit(obtainApiService(AccountService::class.java).allPlatTransferFunds())
        }
    }

    // 原路返提
    fun allPlatTransferFundsToBank(): Flow<ResponseInfo<NullData>> {
        // Same shape as allPlatTransferFunds, but it calls allPlatTransferFundsToBank.
        return flow {
            emit(obtainApiService(AccountService::class.java).allPlatTransferFundsToBank())
        }
    }


    // 账号停用接口
    fun accountDisable(): Flow<ResponseInfo<NullData>> {
        // Sends no body and emits NullData, so the only outcome information is in the ResponseInfo
        // wrapper.
        return flow {
            emit(obtainApiService(AccountService::class.java).accountDisable())
        }
    }

    /**
     * 修改提现密码
     */
    fun changePayPassword(request: ChangeWithdrawalPwdRequest) = flow<ResponseInfo<NullData>> {
        // The service is looked up inside the builder, so each collection gets it again through
        // obtainApiService instead of once per repository.
        val api = obtainApiService(AccountService::class.java)
        emit(api.changePayPassword(request))
    }

    /**
     * 并发检测URL列表
     */
    fun checkUrlListConcurrent(urls: List<String>): Flow<String> = checkUrlsInOrder(urls)
        .flowOn(Dispatchers.IO)

    /**
     * 删除用户地址
     */
    fun deleteUserAddress(request: UserAddressRequest) = flow<ResponseInfo<NullData>> {
        // Deletes the address described by the UserAddressRequest. Insert, update and
        // default-address calls take the same request type.
        val api = obtainApiService(AccountService::class.java)
        emit(api.deleteUserAddress(request))
    }

    /**
     * 获取邮箱验证码
     */
    fun fetchGetEmailCode(
        email: String,
        nECaptchaValidate: String,
        validateCode: String?,
    ) = flow<ResponseInfo<String>> {
        val api = obtainApiService(AccountService::class.java)
        // validateCode may be null and is forwarded as is, while the captcha token
        // nECaptchaValidate is required. The payload of sendSmsByEmails is a String, not NullData.
        val request = EmailCodeRequest(
            email = email,
            nECaptchaValidate = nECaptchaValidate,
            validateCode = validateCode
        )
        emit(api.sendSmsByEmails(request))
    }.flowOn(Dispatchers.IO)

    /**
     * 获取短信验证码
     */
    fun fetchGetSmsCode(
        phoneNumber: String,
        smsType: Int,
        validate: String?,
        validateCode: String?,
    ) = flow<ResponseInfo<NullData>> {
        val api = obtainApiService(AccountService::class.java)
        // Maps the parameters onto the request fields: phoneNumber becomes phone and validate
        // becomes nECaptchaValidate. smsType is forwarded unchanged, and both validation values
        // may be null.
        val request = SmsCodeRequest(
            phone = phoneNumber,
            smsType = smsType,
            nECaptchaValidate = validate,
            validateCode = validateCode
        )
        emit(api.getSmsCode(request))
    }.flowOn(Dispatchers.IO)

    /**
     * 获取验证方式
     */
    fun fetchGetVerifyType() = flow<ResponseInfo<ValidateSwitchResponse>> {
        val api = obtainApiService(AccountService::class.java)
        // Endpoints without inputs still get a new NullData object as their argument.
        emit(api.getVerifyType(NullData()))
    }.flowOn(Dispatchers.IO)

    /**
     * 登录
     */
    fun fetchLogin(loginRequest: LoginRequest) = flow<ResponseInfo<LoginResponse>> {
        val api = obtainApiService(AccountService::class.java)
        // The LoginRequest is sent unchanged, and the LoginResponse is emitted without being
        // stored locally by this method.
        emit(api.login(loginRequest))
    }.flowOn(Dispatchers.IO)

    /**
     * 获取账号输错密码次数
     */
    fun fetchLoginWrongTime(request: LoginWrongTimeRequest) =
        flow<ResponseInfo<LoginWrongTimeResponse>> {
            val api = obtainApiService(AccountService::class.java)
            // Calls getLoginWrongTime. fetchLoginWrongTimeFlag below uses the same request and
            // response types but calls getLoginWrongTimeFlag.
            emit(api.getLoginWrongTime(request))
        }.flowOn(Dispatchers.IO)

    /**
     * 获取登录密码错识次数
     */
    fun fetchLoginWrongTimeFlag(request: LoginWrongTimeRequest): Flow<ResponseInfo<LoginWrongTimeResponse>> = flow {
        val loginWrongTimeFlagService = obtainApiService(AccountService::class.java)

        // A different endpoint from fetchLoginWrongTime, even though the request and response
        // types are the same.
        emit(loginWrongTimeFlagService.getLoginWrongTimeFlag(request))
    }.flowOn(Dispatchers.IO)

    /**
     * 退出登录操作
     */
    fun fetchLogout(): Flow<ResponseInfo<Any>> = flow {
        val logoutService =
            obtainApiService(AccountService::class.java)

        // Only calls the logout endpoint and emits a ResponseInfo<Any>. Nothing in this method
        // clears GlobalCache or other local session data, and there is no flowOn.
        emit(logoutService.logout(NullData()))
    }

    /**
     * 注册（代开户）
     */
    fun fetchRegister(registerRequest: RegisterRequest): Flow<ResponseInfo<RegisterResponse>> = flow {
        val registerService = obtainApiService(AccountService::class.java)

        // Sends the RegisterRequest to register on Dispatchers.IO and emits the RegisterResponse.
        emit(registerService.register(registerRequest))
    }.flowOn(Dispatchers.IO)

    /**
     * 代开户开关
     */
    fun fetchRegisterSwitch(): Flow<ResponseInfo<LoginCodeFlagResponse>> = flow {
        val loginCodeFlagService = obtainApiService(AccountService::class.java)

        // The switch value comes from getLoginVerifyFlag as a LoginCodeFlagResponse.
        emit(loginCodeFlagService.getLoginVerifyFlag(NullData()))
    }.flowOn(Dispatchers.IO)

    /**
     * 拉取启动图地址
     */
    fun fetchSplashAdImgUrl(request: SplashAdImgUrlRequest): Flow<ResponseInfo<SplashAdImgUrlResponse>> = flow {
        val splashAdImgUrlService = obtainApiService(AccountService::class.java)

        // The splash image request goes through AccountService and runs on Dispatchers.IO.
        emit(splashAdImgUrlService.getSplashUrl(request))
    }.flowOn(Dispatchers.IO)

    /**
     * 获取用户信息
     */
    fun fetchUserInfo(): Flow<ResponseInfo<UserInfoResponse>> = flow {
        val userInfoService =
            obtainApiService(AccountService::class.java)

        // The result is only emitted, not written to GlobalCache, so getLoginName keeps returning
        // the cached user until something else updates the cache.
        emit(userInfoService.getUserInfo(NullData()))
    }.flowOn(Dispatchers.IO)

    fun fetchWhiteList(): Flow<ResponseInfo<WhiteListResponse>> = flow {
        val loginCodeFlagService =
            obtainApiService(AccountService::class.java)

        // Calls loginWhiteCode with an empty NullData body and emits the WhiteListResponse.
        emit(loginCodeFlagService.loginWhiteCode(NullData()))
    }.flowOn(Dispatchers.IO)

    //未使用优惠券列表
    fun findUnusedCouponList(request: ConcessionaryCouponPagingRequest): Flow<ResponseInfo<UnusedConcessionaryCouponResponse>> =
        flow {
            val apiService = obtainApiService(AccountService::class.java)
            // The paging request is forwarded as is; the unused-coupon page comes back in
            // UnusedConcessionaryCouponResponse.
            emit(apiService.findUnusedCouponList(request))
        }.flowOn(Dispatchers.IO)

    /**
     * The payload is a list of maps, each mapping a string key to a list of TransferPlatInfo. It
     * is passed through without flattening.
     */
    fun getAllPlatformInfo(): Flow<ResponseInfo<List<Map<String, List<TransferPlatInfo>>>>> =
        flow {
            val apiService = obtainApiService(AccountService::class.java)
            emit(apiService.getTransferPlatInfo(NullData()))
        }.flowOn(Dispatchers.IO)

    /**
     * Delegates to the package-level getAreaData imported under another name. Inside the class, an
     * unqualified call to the same name would resolve to this member and recurse.
     * checkUrlListConcurrent uses the same aliasing for its top-level function.
     */
    fun getAreaData(context: Context): Flow<AreaResponse> = loadAreaData(context).flowOn(Dispatchers.IO)

    fun getAutoTransferSwitch(): Flow<String> {
        // GlobalCache is read when this method is called, not when the flow is collected. A status
        // stored after the call is not seen by the flow already returned.
        val status = GlobalCache.getInstance().autoTransferStatus

        // Chooses the branch by the cached string. Null or "" goes to the network, and any other
        // value is emitted directly without a request.
        return if (status.isNullOrEmpty()) {
            flow {
                val apiService = obtainApiService(AccountService::class.java)
                // transformResponse turns the flow of ResponseInfo into the Flow<String> this
                // method declares. This branch does not write the fetched status back into
                // GlobalCache.
                emit(apiService.getAutoTransferStatus(NullData.getInstance()))
            }.flowOn(Dispatchers.IO).transformResponse()
        } else
            flow {
                // The cache hit emits one value immediately and never touches the service.
                emit(status)
            }

    }


    // 获取银行信息
    fun getBankInfo(request: BankInfoRequest): Flow<ResponseInfo<BankInfoResponse>> =
        flow {
            val apiService = obtainApiService(AccountService::class.java)
            // No flowOn here, unlike most lookups in this class, so the caller's dispatcher runs
            // the request.
            emit(apiService.getBankInfo(request))
        }

    /**
     *  在线客服banner
     */
    fun getCustomerServiceBanner(): Flow<ResponseInfo<List<PersonalizedQrCodeResponse>>> =
        flow {
            val apiService =
                obtainApiService(AccountService::class.java)
            // Calls personalizedQrCode with NullData and emits the list of
            // PersonalizedQrCodeResponse entries.
            emit(apiService.personalizedQrCode(NullData()))
        }
            .flowOn(Dispatchers.IO)

    //获取充值方式
    fun getDepositType(): Flow<ResponseInfo<OnlinePayUrlResponse>> =
        flow {
            val apiService =
                obtainApiService(AccountService::class.java)
            // Uses NullData.getInstance() where most other calls create NullData();
            // getAutoTransferSwitch does the same.
            emit(apiService.getOnlinePayUrlAndOpenType(NullData.getInstance()))
        }
            .flowOn(Dispatchers.IO)

    fun getGameOtherPlatformOpenUrl(gameCode: String?): Flow<ResponseInfo<GameOtherLoginResponse>> =
        flow {
            val apiService = obtainApiService(AccountService::class.java)

            // The body is built as a string map with one key, platCode.
            val readMap: MutableMap<String, String?> = mutableMapOf()
            // A null gameCode is stored as a null value under platCode, not left out.
            readMap["platCode"] = gameCode
            emit(apiService.gameEnterOther(readMap))
        }
            .flowOn(Dispatchers.IO)

    // region 游戏记录
    /**
     * 获取游戏记录
     *
     * @param request GameRecordDetailRequest
     * @return Flow<ResponseInfo<GameRecordDetailtResponse>>
     */
    fun getGameRecordDetail(request: GameRecordDetailRequest): Flow<ResponseInfo<GameRecordDetailtResponse>> =
        flow {
            // getGameRecordDetail and getGameRecordList take the same GameRecordDetailRequest but
            // call different endpoints and return different response types.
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
            // Reuses the detail request type for the list query. Only the endpoint and the
            // GameRecordListResponse result differ.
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
        // The answers come back as untyped maps of String to Any, so callers read keys and cast
        // values themselves.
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
        // The HomeInfoRequest is passed unchanged to getBasicInfo on Dispatchers.IO.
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
        // Calls queryExclusiveOnlineServiceUrl, and the payload type is nullable.
        // getOnlineCustomerServiceUrl below calls a different endpoint with a non-null payload
        // type.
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
        // The payload is declared nullable, so callers must handle a response without
        // CoinExchangeInitResponse data.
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
        // Synchronous and not a flow. It returns null when no user info is cached and otherwise
        // whatever loginname the cached object holds.
        return GlobalCache.getInstance().userInfo?.loginname
    }
    // endregion

    // region 查询中心钱包余额
    fun getMainAccountBalance(request: TotalBalanceRequest): Flow<ResponseInfo<TotalBalanceResponse>> =
        flow {
            // The TotalBalanceRequest goes to getTotalBalance on Dispatchers.IO.
            emit(obtainApiService(AccountService::class.java).getTotalBalance(request))
        }.flowOn(Dispatchers.IO)
    // endregion

    fun getOnlineCustomerServiceUrl(): Flow<ResponseInfo<OnlineServiceUrlResponse>> = flow {
        // Calls queryOnlineServiceUrl, not the exclusive-service endpoint used by
        // getImCustomerServiceUrl.
        emit(obtainApiService(AccountService::class.java).queryOnlineServiceUrl(NullData()))
    }.flowOn(Dispatchers.IO)

    fun getProfilePicture(): Flow<ResponseInfo<List<UserHeaderResponse>>> = flow {
        // Emits the list of available header entries; there is no flowOn, so the collector's
        // context runs the call.
        emit(obtainApiService(AccountService::class.java).getProfilePicture(NullData()))
    }

    fun getReadedMail(request: ReadMessagesRequest?): Flow<ResponseInfo<NullData>> = flow {
        // The request may be null and is forwarded as null to readedMail, with no check here.
        emit(obtainApiService(AccountService::class.java).readedMail(request))
    }.flowOn(Dispatchers.IO)

    fun getRecordList(request: RecordQueryRequest): Flow<ResponseInfo<TradeRecordResponse>> = flow {
        // Sends RecordQueryRequest to getRecords; the method name and the service method name
        // differ.
        emit(obtainApiService(AccountService::class.java).getRecords(request))
    }

    fun getRecordType(): Flow<ResponseInfo<Map<String, List<String>>>> = flow {
        // The payload maps each string key to a list of strings, returned as received.
        emit(obtainApiService(AccountService::class.java).getRecordTypeList(NullData()))
    }

    fun getUnReadMsgCount(): Flow<ResponseInfo<UnReadMsgsResponse>> = flow {
        // Parameterless count query on Dispatchers.IO.
        emit(obtainApiService(AccountService::class.java).getUnReadMsgCount(NullData()))
    }.flowOn(Dispatchers.IO)

    fun getUserCeditLevel(): Flow<ResponseInfo<String>> = flow {
        // The level comes back as a String payload; the call has no dispatcher change.
        emit(obtainApiService(AccountService::class.java).getUserCeditLevel(NullData()))
    }

    fun getVersionInfo():Flow<ResponseInfo<VersionInfo>> = flow {
        // Goes through AccountService's getAppVersionInfo with an empty body on Dispatchers.IO.
        emit(obtainApiService(AccountService::class.java).getAppVersionInfo(NullData()))
    }.flowOn(Dispatchers.IO)

    /**
     * 商城提交用户地址
     */
    fun insertUserAddress(request: UserAddressRequest): Flow<ResponseInfo<NullData>> =
        flow {
            // Inserts the address described by the request, which has the same type as delete,
            // update and default-address requests.
            emit(obtainApiService(AccountService::class.java).insertUserAddress(request))
        }.flowOn(Dispatchers.IO)

    /**
     * @description : 通过令牌登录
     */
    fun loginByToken(): Flow<ResponseInfo<NullData>> = flow {
        // Uses AppService rather than AccountService and sends only NullData, so any credentials
        // come from outside the request body.
        emit(
            obtainApiService(AppService::class.java).loginByToken(
                NullData()
            )
        )
    }.flowOn(Dispatchers.IO)

    /**
     * @description : 修改密码
     */
    fun modifyLoginPwd(request: ModifyLoginPwdRequest): Flow<ResponseInfo<ModifyLoginPwdResponse>> =
        flow {
            // Calls changePassword and returns a ModifyLoginPwdResponse payload, unlike
            // changePasswordByOldPassword, which takes the same request and returns NullData.
            emit(obtainApiService(AccountService::class.java).changePassword(request))
        }


    /**
     * @description : 查询用户地址
     */
    fun queryUserAddress(): Flow<ResponseInfo<UserAddressesResponse>> = flow {
        // Calls findUserAddressRecord with NullData on Dispatchers.IO.
        emit(
            obtainApiService(AccountService::class.java).findUserAddressRecord(NullData())
        )
    }.flowOn(Dispatchers.IO)


    /**
     * 阅读单个公告
     */
    fun readSingleAnnouncement(request: ReadMessagesRequest?): Flow<ResponseInfo<NullData>> =
        flow { emit(obtainApiService(AccountService::class.java).readSingleAnnouncement(request)) }


    /**
     * 修改邮箱
     */
    fun resetUserEmail(request: UpdateUserInfoRequest): Flow<ResponseInfo<NullData>> =
        flow { emit(obtainApiService(AccountService::class.java).resetUserEmail(request)) }

    /**
     * 重置交易密码
     */
    fun resetUserPayPassword(request: AppealSimpleSubmitRequest): Flow<ResponseInfo<NullData>> =
        flow {
            // The AppealSimpleSubmitRequest is forwarded as is to resetUserPayPassword.
            emit(
                obtainApiService(AccountService::class.java).resetUserPayPassword(
                    request
                )
            )
        }

    /**
     * The payload type is NullData?, so a successful response may carry no data object at all.
     */
    fun securityResetPassword(request: ModifyLoginPwdRequest): Flow<ResponseInfo<NullData?>> = flow {
        val service = obtainApiService(AccountService::class.java)
        emit(service.securityResetPassword(request))
    }


    /**
     * The securityValidate* methods all take RetrievePasswordRequest and return NullData?; each
     * calls the service method with the matching name.
     */
    fun securityValidateEmailCode(request: RetrievePasswordRequest): Flow<ResponseInfo<NullData?>> = flow {
        val service = obtainApiService(AccountService::class.java)
        emit(service.securityValidateEmailCode(request))
    }

    /**
     * Same request and response types as securityValidateEmailCode, but it calls
     * securityValidateEmailCodeOne.
     */
    fun securityValidateEmailCodeOne(request: RetrievePasswordRequest): Flow<ResponseInfo<NullData?>> = flow {
        val service = obtainApiService(AccountService::class.java)
        emit(service.securityValidateEmailCodeOne(request))
    }

    /**
     * Checks the SMS code through securityValidateSmsCode.
     */
    fun securityValidateSmsCode(request: RetrievePasswordRequest): Flow<ResponseInfo<NullData?>> = flow {
        val service = obtainApiService(AccountService::class.java)
        emit(service.securityValidateSmsCode(request))
    }


    /**
     * A separate endpoint from securityValidateSmsCode, reached through securityValidateSmsCode1.
     */
    fun securityValidateSmsCode1(request: RetrievePasswordRequest): Flow<ResponseInfo<NullData?>> = flow {
        val service = obtainApiService(AccountService::class.java)
        emit(service.securityValidateSmsCode1(request))
    }


    /**
     * The by-email path calls securityGetPwdByEmail; its payload is a nullable String.
     */
    fun retrievePasswordByEmail(request: RetrievePasswordRequest): Flow<ResponseInfo<String?>> = flow {
        val service = obtainApiService(AccountService::class.java)
        emit(service.securityGetPwdByEmail(request))
    }
    /**
     * Same request type as the email path, but it calls securityGetPwdByPhone.
     */
    fun retrievePasswordByPhone(request: RetrievePasswordRequest): Flow<ResponseInfo<String?>> = flow {
        val service = obtainApiService(AccountService::class.java)
        emit(service.securityGetPwdByPhone(request))
    }

    /**
     * 解锁账户
     */
    fun selfUnfreeze(request: UnlockAccountRequest):  Flow<ResponseInfo<UnlockAccountResponse>> {
        return flow {
            val apiService = obtainApiService(AccountService::class.java)
            // The UnlockAccountRequest is sent to securityUnlockAccountByInfo on Dispatchers.IO.
            emit(apiService.securityUnlockAccountByInfo(request))
        }.flowOn(Dispatchers.IO)
    }
    /**
     * 自动转账-切换转账状态
     */
    fun setAutoTransferSwitch(request: AutoTransferRequest):  Flow<ResponseInfo<NullData>> {
        return flow {
            val apiService = obtainApiService(AccountService::class.java)
            // Changes the switch on the server but does not update GlobalCache.autoTransferStatus.
            // A cached non-empty value keeps being returned by getAutoTransferSwitch.
            emit(apiService.setAutoTransfer(request))
        }.flowOn(Dispatchers.IO)
    }
    /**
     * 设置默认地址
     */
    fun setDefaultAddress(request: UserAddressRequest):  Flow<ResponseInfo<NullData>> {
        return flow {
            val apiService = obtainApiService(AccountService::class.java)
            // The address to make default is identified only through the UserAddressRequest.
            emit(apiService.defaultAddress(request))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 设置支付密码
     */
    fun setPayPassword(request: ChangeWithdrawalPwdRequest):  Flow<ResponseInfo<NullData>> {
        return flow {
            val apiService = obtainApiService(AccountService::class.java)
            // Uses the same ChangeWithdrawalPwdRequest as changePayPassword but calls
            // setPayPassword.
            emit(apiService.setPayPassword(request))
        }
    }
    /**
     * 一键转出所有平台余额到主账户
     */
    fun transferAllToMainAccount():  Flow<ResponseInfo<List<OneKeyTakeBackResponse>>> {
        return flow {
            val apiService = obtainApiService(AccountService::class.java)
            // Emits one OneKeyTakeBackResponse list, with entries as the endpoint returns them.
            emit(apiService.oneKeyTransferOutAllPlatMoney(NullData()))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 解绑支付宝
     */
    fun unBindUserAlipay(request: UnbindBankCardRequest?):  Flow<ResponseInfo<String>> {
        return flow {
            val apiService = obtainApiService(AccountService::class.java)
            // The request may be null and is forwarded to unbindAlipayCard; the payload is a
            // String.
            emit(apiService.unbindAlipayCard(request))
        }
    }
    /**
     * 解绑银行卡
     */
    fun unBindUserBank(request: UnbindBankCardRequest?):  Flow<ResponseInfo<String>> {
        return flow {
            val apiService = obtainApiService(AccountService::class.java)
            // Same nullable UnbindBankCardRequest as unBindUserAlipay, but it calls
            // unbindBankCard.
            emit(apiService.unbindBankCard(request))
        }
    }

    /**
     * 马上注册
     */
    fun validateAccount(registerRequest: ValidateRegisterRequest) = flow {
        // The return type is inferred from validateAccount, so changing that service method's
        // declared type also changes this function's public signature.
        val apiService: AccountService = obtainApiService(
            AccountService::class.java
        )
        emit(apiService.validateAccount(registerRequest))
    }.flowOn(Dispatchers.IO)

    /**
     * 设置头像
     */
    fun updateProfilePicture(request: UpdatePictureRequest) = flow {
        val apiService: AccountService = obtainApiService(
            AccountService::class.java
        )
        // The inferred type follows updateProfilePicture, and there is no flowOn.
        emit(apiService.updateProfilePicture(request))
    }

    /**
     * 更新用户信息
     */
    fun updateUserInfo(request: UpdateUserInfoRequest) = flow<ResponseInfo<NullData>> {
        val apiService: AccountService = obtainApiService(
            AccountService::class.java
        )
        // Unlike its neighbours, this one declares the emitted type explicitly as
        // ResponseInfo<NullData>.
        emit(apiService.updateUserInfo(request))
    }.flowOn(Dispatchers.IO)

    /**
     * 更新用户地址
     */
    fun updateUserAddress(request: UserAddressRequest) = flow {
        val apiService: AccountService = obtainApiService(
            AccountService::class.java
        )
        // The inferred type follows updateUserAddress; the request type is the one shared by the
        // other address calls.
        emit(apiService.updateUserAddress(request))
    }

    /**
     * 校验验证码
     */
    fun verifyPhoneCode(request: AppealVerifyBoundDataRequest) = flow {
        val apiService: AccountService = obtainApiService(
            AccountService::class.java
        )
        // Sends the AppealVerifyBoundDataRequest to checkValidateCode; the method name and
        // endpoint name differ.
        emit(apiService.checkValidateCode(request))
    }

    /**
     * 上传支付宝二维码
     */
    fun uploadAlipayQrCode(request: AlipayScanQRCodeRequest?) = flow {
        val apiService: AccountService = obtainApiService(
            AccountService::class.java
        )
        // The request may be null and is passed to updateAlipayQRCode without a check.
        emit(apiService.updateAlipayQRCode(request))
    }

    /**
     * 解绑用户钱包
     */
    fun unBindUserWallet(request: UnbindWallyRequest?) = flow {
        val apiService: AccountService = obtainApiService(
            AccountService::class.java
        )
        // A nullable UnbindWallyRequest goes to unBindWally, and the result type is inferred from
        // that call.
        emit(apiService.unBindWally(request))
    }

}
