/*
 * Builds SdkException objects from error responses of several backends, one nested object per
 * result shape and code scheme. Each createSdkException maps the backend code to a display message
 * and packs it with a platform description, the request URL and the RequestTag. The APP, IM and OB
 * builders can return null, so the caller raises nothing for those codes; the BTI and FB builders
 * always return an exception. Some branches also act on shared App state (re-login, maintenance
 * notice, rebuilding request parameters) or write into the RequestTag. The public getErrorMessage
 * tables can also be called on their own for code-to-text lookups.
 */
package com.welvarix.sport.sdk.core.common

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.data.bti.model.BTIErrorHttpResult
import com.welvarix.sport.sdk.core.data.fb.model.FBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.entities.request.RequestBuilder
import com.welvarix.sport.sdk.core.network.exception.SdkException
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlin.jvm.JvmStatic
import okhttp3.HttpUrl
import okhttp3.Response

/**
 * Stateless holder; every nested object only reads its arguments, App and resources, so the
 * builders can be called from any response handler without setup.
 */
object SdkExceptionFactory {

    /**
     * Handles AppHttpResult responses, where some codes drive session handling in App instead of
     * only producing an exception.
     */
    object APP {
        @JvmStatic
        fun createSdkException(
            result: AppHttpResult<*>,
            httpUrl: HttpUrl?,
            requestTag: RequestTag?
        ): SdkException? {
            // result.code must be a decimal integer string, because toInt throws
            // NumberFormatException on anything else before any branch runs.
            val code = result.code.toInt()
            // A null httpUrl still gives a string here, since Kotlin's toString on a nullable
            // receiver yields "null".
            val errorUrl = httpUrl.toString()
            val message = result.message
            // This check does not return. After the request parameters are rebuilt, control falls
            // through and an exception is still built for this response.
            if (message?.contains("请求参数不完整") == true) {
                // Parameters are rebuilt only for a logged-in user; otherwise the message just
                // flows into the normal mapping below.
                if (App.get().isLoggedIn) {
                    RequestBuilder.buildRequestNecessaryParams()
                }
            }
            // Token-expiry codes take priority over every other mapping. The user is sent to
            // re-login with a message of the form "[code]text", falling back to the login-expired
            // string when the server sent no message.
            if (code in ApiStatus.tokenHasExpiredCodeList) {
                App.get()
                    .reLogin(
                        code,
                        "[${code}]${result.message ?: App.context.getString(R.string.sdk_login_expired_please_log_in_again)}"
                    )
                // Returning null here stops the caller from also showing an error for the same
                // expiry, since reLogin already carries the message.
                return null
            }
            // The first matching branch wins. Only the maintenance branch prefixes the code, for
            // example "[<code>]" followed by the maintenance string; the other branches use the
            // text without a code.
            val displayMsg = when (code) {
                ApiStatus.APP_IP_ILLEGAL -> App.context.getString(R.string.sdk_illegal_ip)
                ApiStatus.APP_UNDER_MAINTENANCE -> {
                    // Side effect: App is told that the APP platform is in maintenance before the
                    // exception is even returned.
                    App.get().notifyAppCatchUnderMaintenanceStatus(PlatformIdentifier.APP, null)
                    "[${code}]${App.context.getString(R.string.sdk_system_is_under_maintenance)}"
                }
                else -> result.message ?: ""
            }
            // The original string code is kept, not the parsed Int, so the code text matches what
            // the server sent.
            return SdkException(
                code = result.code,
                message = displayMsg,
                platformIdentifierDesc = PlatformIdentifier.APP.description,
                data = null,
                requestUrl = errorUrl,
                tag = requestTag
            )
        }
    }


    /**
     * Handles BTIErrorHttpResult. A non-empty Data list means the bet was declined with per-item
     * reasons; otherwise the top-level ErrorCode and ErrorMessages describe the failure.
     */
    object BTI {
        /**
         * Always returns an exception. Data is attached only on the decline-reason path, so
         * callers can inspect which items were declined.
         */
        @JvmStatic
        fun createSdkException(
            result: BTIErrorHttpResult,
            httpUrl: HttpUrl,
            tag: RequestTag?
        ): SdkException {
            val errorUrl = httpUrl.toString()
            // An empty list counts the same as null, so a response with "Data": [] is reported
            // through the error-code path.
            val sdkException = if (result.Data.isNullOrEmpty()) {
                // A null ErrorCode maps through 0, and only the first ErrorMessages entry is used.
                // When there is none, the empty string passed here makes getErrorMessage return an
                // empty message for unmatched codes.
                val errorMsg = getErrorMessage(
                    result.ErrorCode ?: 0,
                    result.ErrorMessages?.firstOrNull()?.Message ?: ""
                )
                SdkException(
                    code = result.ErrorCode.toString(),
                    message = errorMsg,
                    platformIdentifierDesc = PlatformIdentifier.BTI.description,
                    data = null,
                    requestUrl = errorUrl,
                    tag = tag
                )
            } else {
                // With Data present, the message lists the decline reasons, and ErrorMessages is
                // ignored entirely.
                val errorMsg = getDeclineReasons(result.Data)
                SdkException(
                    code = result.ErrorCode.toString(),
                    message = errorMsg,
                    platformIdentifierDesc = PlatformIdentifier.BTI.description,
                    data = result.Data,
                    requestUrl = errorUrl,
                    tag = tag
                )
            }
            return sdkException
        }

        /**
         * Maps a decline-reason name to its display text. Several names share one text; for
         * example, MarketSuspended, EventSuspended and SelectionSuspended give the same wording.
         * Any unknown name yields a generic failure text with the reason's string form embedded in
         * brackets.
         */
        private fun getReasonName(reason: BTIErrorHttpResult.Reasons.DeclineReason): String {
            return when (reason.name) {
                "GlobalDataCallFailed" -> "投注失败，请重试！"
                "ClientOddsNotMatch" -> "客户端匹配不匹配！"
                "BetBuilderInvalidPointsFormat" -> "无效的分数格式！"
                "BonusServiceCallFailed" -> "奖金服务呼叫失败，无法投注！"
                "IgnoredTraderNewOffer" -> "已忽略交易者新的报价，请重试！"
                "MarketSuspended" -> "盘口已锁盘，请稍后再试！"
                "ProfitLimitReached" -> "已超出最大盈利最大上限！"
                "NotEnoughMoney" -> "余额不足！"
                "EventSuspended" -> "盘口已锁盘，请稍后再试！"
                "PlayerDeclineWithoutOffer" -> "玩家在没有提供的情况下拒绝！"
                "SystemBetNotAllowed" -> "部分盘口不支持系统串关！"
                "BonusServiceInvalidResponse" -> "奖金服务已失效，无法投注！"
                "SeamlessServiceCallFailed" -> "Seamless服务呼叫失败，无法投注！"
                "RiskPerBetAmountLimitReached" -> "已达到每注风险限额，无法投注！"
                "RejectTraderNewOffer" -> "拒绝交易者新的报价，请重试！"
                "GlobalScoreValidationFailed" -> "比分验证失败！"
                "DuplicatedPurchase" -> "重复购买，无效的投注！"
                "CollectSeamlessLimitsFailed" -> "收集Seamless受限制！"
                "SingleBetNotAllowed" -> "盘口不支持单投！"
                "BetBuilderSportIdNotAllowed" -> "不支持这样的投注！"
                "ValidationError" -> "验证失败，请重试！"
                "ComboBetNotAllowed" -> "部分盘口不支持串关！"
                "InvalidSessionId" -> "无效的会话Id！"
                "FreeBetValidationFailed" -> "免费投注验证失败！"
                "StakeLimitReached" -> "已超出最大投注金额！"
                "PointsNotMatch" -> "球头已变更，请再次确认！"
                "IgnoredAutoNewOffer" -> "已忽略交易者新的报价，请重试！"
                "RepeatedBetsLimitReached" -> "已达到重复投注限额，无法投注！"
                "WebChecksFailed" -> "Web检查失败！"
                "InvalidLiveState" -> "投注信息已失效，请重试！"
                "BetBuilderCombinationNotAllowed" -> "不支持这样的投注！"
                "PlacementExpired" -> "投注信息已失效，请重试！"
                "InvalidPoints" -> "无效的球头信息！"
                "BetBuilderInvalidCalculation" -> "计算错误，投注失败！"
                "MarketNotFound" -> "无效的市场类型！"
                "UnhandledAcceptedOffer" -> "已接受的报价还未处理！"
                "MarketClosed" -> "盘口已关闭，不支持购买！"
                "TeaserBetNotAllowed" -> "部分盘口不支持预约串关！"
                "BettingServiceCallFailed" -> "投注失败，请重试！"
                "OddsNotMatch" -> "赔率已变更，请再次确认！"
                "SelectionNotFound" -> "投注项已失效！"
                "QAParamsNotMatch" -> "QA 参数不匹配！"
                "StakeTooLow" -> "不满足最低投注金额！"
                "AddWaitingBetFailed" -> "添加等待投注失败！"
                "TraderDecline" -> "交易被拒绝，请重试！"
                "CollectCurrencyDataFailed" -> "收集货币数据失败！"
                "CombinationNotAllowed" -> "部分盘口不支持组合串关！"
                "PurchaseIsLocked" -> "购买已锁定！"
                "RiskPerEventLimitReached" -> "已达到每个事件的风险限制，无法投注！"
                "SportsDataMappingFailed" -> "运动数据映射失败！"
                "EventNotFound" -> "无效的赛事！"
                "CollectSportsDataFailed" -> "收集运动数据失败！"
                "UnhandledWaitingBet" -> "等待中的投注还未处理！"
                "InvalidData" -> "无效的数据，无法投注！"
                "DuplicatedWaitingBet" -> "重复的投注，请重试！"
                "BonusServiceValidationFailed" -> "奖金服务验证失败！"
                "GlobalOddsValidationFailed" -> "赔率验证失败！"
                "RiskPerEventSeamlessLimitReached" -> "已达到每个事件的Seamless限制，无法投注！"
                "CollectPlayerDataFailed" -> "收集玩家数据失败！"
                "SelectionClosed" -> "盘口已关闭，不支持购买！"
                "SiteIdNotMatch" -> "SiteId 不匹配！"
                "BonusValidationFailed" -> "奖金验证失败！"
                "InvalidSelectionName" -> "盘口选项名已失效！"
                "QueryToAerospikeFailed" -> "查询 Aerospike 失败！"
                "EventClosed" -> "盘口已关闭，不支持购买！"
                "StaleSportsData" -> "无效的体育数据！"
                "RiskPerBetSeamlessLimitReached" -> "已达到每注风险Seamless限制，无法投注！"
                "InvalidExactScoreMarket" -> "无效的比分！"
                "RiskPerBetPercentLimitReached" -> "已达到每注风险百分比限额，无法投注！"
                "SelectionSuspended" -> "盘口已锁盘，请稍后再试！"
                "CrossBetCombinationNotAllowed" -> "不支持这样的投注！"
                "SeamlessServiceInvalidResponse" -> "Seamless服务已失效，无法投注！"
                "RejectAutoNewOffer" -> "拒绝交易者新的报价，请重试！"
                "VirtualSelectionOddsNotMach" -> "投注项已失效！"
                "BetBuilderNotAllowed" -> "不支持这样的投注！"
                "InvalidOverUnder" -> "投注信息已失效，请重试！"
                "GlobalPointsValidationFailed" -> "球头信息验证失败！"
                "PurchaseEnrichmentFailed" -> "购买失败！"
                else -> "投注失败[${reason}]！"
            }
        }

        /**
         * Numbers the decline reasons of each Reasons entry from [1] and separates them with
         * newlines. Two entries with two reasons each give "[1]a\n[2]b[1]c\n[2]d": numbering
         * restarts per entry and no separator is added between entries. Null lists are skipped,
         * and null or empty input returns "".
         */
        fun getDeclineReasons(reasons: List<BTIErrorHttpResult.Reasons>?): String {
            val declineReasonText = with(StringBuilder()) {
                reasons?.forEachIndexed { index, it ->
                    it.declineReasons?.forEachIndexed { idx, reason ->
                        this.append("[${idx + 1}]${getReasonName(reason)}")
                        // Compares against the current entry's own list size, so the newline is
                        // skipped only after that entry's last reason.
                        if (idx != it.declineReasons.size - 1) {
                            this.append("\n")
                        }
                    }
                }
                this.toString()
            }
            return declineReasonText
        }

        /**
         * Resolves a BTI error code to text. Fixed codes come first: 1002 falls in 1000..1003 and
         * gives the JWT text with "[1002]". Other codes then match on the server message. The
         * fallback text with the code applies only when errorMsg is null, so an empty string
         * passes through unchanged.
         */
        fun getErrorMessage(
            code: Int,
            errorMsg: String? = null,
            onlyReturnCodeIfCanNotMatches: Boolean = false
        ): String {
            val message = when (code) {
                in 1000..1003 -> "JWT 过期[${code}]"
                1500 -> "token 过期[${code}]"
                1501 -> "wallet API 验证失败[${code}]"
                1502 -> "wallet API 验证流程失败[${code}]"
                1503 -> "wallet API 无法解析 token[${code}]"
                1504 -> "登入玩家验证失敗[${code}]"
                1505 -> "token 验证失敗[${code}]"
                1506 -> "seamless API 回传错误[${code}]"
                1507 -> "seamless API 验证失败[${code}]"
                1508 -> "seamless API 玩家验证失败[${code}]"
                else -> {
                    // The only message-based override is an exact, case-sensitive match on "Bet
                    // was declined"; any other wording is not matched.
                    when (errorMsg) {
                        "Bet was declined" -> "抱歉，投注被商家拒绝了[${code}]"
                        else -> {
                            // Callers that only want a short tag get "[code]", for example "[42]",
                            // instead of the server message.
                            if (onlyReturnCodeIfCanNotMatches) {
                                "[${code}]"
                            } else {
                                errorMsg
                                    ?: ("我们暂时无法处理您的请求，请稍候再试。\n[SDK无法匹配错误码${code}]")
                            }
                        }
                    }
                }
            }
            return message
        }
    }


    /**
     * Handles FBHttpResult responses for both FB and NFB tokens, rewriting maintenance windows
     * into readable local times.
     */
    object FB {
        /**
         * Always returns an exception. The platform description comes from the RequestTag when it
         * has one, otherwise from the FB identifier, so one builder serves several platforms.
         */
        @JvmStatic
        fun createSdkException(
            result: FBHttpResult<*>,
            httpUrl: HttpUrl,
            tag: RequestTag?
        ): SdkException {
            val errorUrl = httpUrl.toString()
            // The prefix only decides which label leads the maintenance message; the other
            // branches don't use it.
            val sportFlag = if (tag?.tokenType == TokenType.NFB) {
                "NFB"
            } else {
                "FB"
            }
            when (result.code) {
                // All five codes are treated as an expired login and share the same fixed text;
                // any server message is dropped.
                4, 5004, 5005, 14009, 14010 -> {
                    return SdkException(
                        code = result.code.toString(),
                        message = App.context.getString(R.string.sdk_login_expired_please_log_in_again),
                        platformIdentifierDesc = tag?.platformIdentifier
                            ?: PlatformIdentifier.FB.description,
                        data = null,
                        requestUrl = errorUrl,
                        tag = tag
                    )
                }
                // The server message wins here, and the illegal-IP string is only the fallback
                // when the message is null.
                5047 -> {
                    return SdkException(
                        code = result.code.toString(),
                        message = result.message ?: App.context.getString(R.string.sdk_illegal_ip),
                        platformIdentifierDesc = tag?.platformIdentifier
                            ?: PlatformIdentifier.FB.description,
                        data = null,
                        requestUrl = errorUrl,
                        tag = tag
                    )
                }
                // Code 8 is reported under code "20006" rather than 8, so callers matching on the
                // exception code see that value for FB maintenance.
                8 -> {
                    val rawMessage = result.message
                    // Matches the first bracketed pair of 10–13 digit numbers joined by a dash
                    // with optional spaces, such as "[1700000000 - 1700003600]". Later pairs in
                    // the same message are left as they are.
                    val maintenancePattern = Regex("\\[(\\d{10,13})\\s*-\\s*(\\d{10,13})\\]")
                    // A fixed zone, so the shown window doesn't depend on the device's time zone
                    // setting.
                    val zoneId = ZoneId.of("Asia/Shanghai")
                    val formatter = DateTimeFormatter.ofPattern("yyyy年MM月dd日 HH:mm:ss")
                    // Rewrites a "[start - end]" epoch window in the message as Shanghai local time
                    val formattedMessage = when {
                        rawMessage.isNullOrEmpty() -> null
                        else -> maintenancePattern.find(rawMessage)?.let { match ->
                            val start = match.groupValues[1].toMillis()
                            val end = match.groupValues[2].toMillis()
                            val startTime = ZonedDateTime.ofInstant(
                                Instant.ofEpochMilli(start),
                                zoneId
                            )
                            val endTime = ZonedDateTime.ofInstant(
                                Instant.ofEpochMilli(end),
                                zoneId
                            )
                            val replacement =
                                "[${startTime.format(formatter)} - ${endTime.format(formatter)}]"
                            // Side effect: the formatted window is also stored on the RequestTag,
                            // so code holding the tag can read it without parsing the message.
                            tag?.info = replacement
                            // Only the matched range is replaced; any text before and after the
                            // bracket stays as the server wrote it.
                            rawMessage.replaceRange(match.range, replacement).toString()
                        } ?: rawMessage
                    }
                    // A null or empty server message falls back to the default maintenance text,
                    // still led by the FB or NFB label.
                    val maintenanceMessage =
                        "${sportFlag}体育，${formattedMessage ?: "系统维护中"}"
                    return SdkException(
                        code = "20006",
                        message = maintenanceMessage,
                        platformIdentifierDesc = tag?.platformIdentifier
                            ?: PlatformIdentifier.FB.description,
                        data = null,
                        requestUrl = errorUrl,
                        tag = tag
                    )
                }
                else -> {
                    // Unlisted codes pass the server message through unchanged, or an empty string
                    // when it is null.
                    return SdkException(
                        code = result.code.toString(),
                        message = result.message ?: "",
                        platformIdentifierDesc = tag?.platformIdentifier
                            ?: PlatformIdentifier.FB.description,
                        data = null,
                        requestUrl = errorUrl,
                        tag = tag
                    )
                }
            }
        }

        // 10-digit timestamps are in seconds, longer ones in milliseconds
        private fun String.toMillis(): Long {
            // "1700000000" has length 10, so it becomes 1700000000000. Lengths 11 and 12, which
            // the regex also allows, are taken as milliseconds unchanged.
            return if (length == 10) toLong() * 1000 else toLong()
        }
    }


    /**
     * Builds exceptions from raw OkHttp responses by HTTP-level code, taking the URL and
     * RequestTag from the response's own request.
     */
    object IM {
        /**
         * Returns null for codes 350 and 381, and for 380 on any URL other than
         * Event/GetEventByIds, so those responses raise nothing. Every exception from here uses
         * the IM_CRAWLER description.
         */
        @JvmStatic
        fun createSdkException(code: Int, response: Response): SdkException? {
            val errorUrl = response.request.url.toUrl().toString()
            // The tag is looked up by class on the OkHttp request, so it is null unless the
            // request was built with a RequestTag tag.
            val requestTag = response.request.tag(RequestTag::class.java)
            var sdkException: SdkException? = null
            // Branches are tried in order, so a code in both the illegal-IP constant and the
            // expiry list gets the illegal-IP message.
            when (code) {
                ApiStatus.APP_IP_ILLEGAL -> {
                    sdkException = SdkException(
                        code.toString(),
                        App.context.getString(R.string.sdk_illegal_ip),
                        PlatformIdentifier.IM_CRAWLER.description,
                        null,
                        errorUrl,
                        requestTag
                    )
                }
                in ApiStatus.tokenHasExpiredCodeList -> {
                    sdkException = SdkException(
                        code.toString(),
                        App.context.getString(R.string.sdk_login_expired_please_log_in_again),
                        PlatformIdentifier.IM_CRAWLER.description,
                        null,
                        errorUrl,
                        requestTag
                    )
                }
                // Code 380 becomes an exception only for the event-lookup endpoint, with a fixed
                // closed-market text and no code suffix; the table entry for 380 in
                // getErrorMessage is not reached from here.
                380 -> {
                    if (errorUrl.contains("Event/GetEventByIds")) {
                        return SdkException(
                            code.toString(),
                            "盘口已关闭",
                            PlatformIdentifier.IM_CRAWLER.description,
                            null,
                            errorUrl,
                            requestTag
                        )
                    }
                }
                else -> {
                    // 350 and 381 are excluded here, so their table texts are only reachable by
                    // calling getErrorMessage directly.
                    if (code !in listOf(350, 381)) {
                        val displayMsg = getErrorMessage(code)
                        // Only this branch attaches response.body as data; the fixed-message
                        // branches attach null.
                        sdkException = SdkException(
                            code.toString(),
                            displayMsg,
                            PlatformIdentifier.IM_CRAWLER.description,
                            response.body,
                            errorUrl,
                            requestTag
                        )
                    }
                }
            }
            return sdkException
        }

        /**
         * Maps an IM code to text, mostly with the code appended, for example 1103 gives the
         * insufficient-balance text with "[1103]". Code 100 maps to an empty string, several codes
         * share one text (331 and 334, or 336 to 338), and any unlisted code gets the generic
         * retry text with the code.
         */
        fun getErrorMessage(code: Int): String {
            val message = when (code) {
                100 -> ""
                101 -> "无效时间戳[${code}]"
                102 -> "无效令牌[${code}]"
                107 -> "无效开始时间[${code}]"
                108 -> "无效结束时间[${code}]"
                202 -> "无效用户名或账号在其他端登录[${code}]"
                210 -> "无效商户[${code}]"
                305 -> "无效语言编码[${code}]"
                311 -> "无效时间范围[${code}]"
                313 -> "无效体育ID[${code}]"
                330 -> "无效赛事类型[${code}]"
                331, 334 -> "无效比赛ID[${code}]"
                332 -> "无效盘口[${code}]"
                333 -> "无效操作会话[${code}]"
                335 -> "无效投注类型[${code}]"
                336, 337, 338 -> "无效投注选项ID[${code}]"
                339 -> "无效定位类型[${code}]"
                340 -> "无效连串过关选项[${code}]"
                341 -> "无效投注金额[${code}]"
                342 -> "无效投注类型选项ID[${code}]"
                343 -> "无效定位类型[${code}]"
                344 -> "无效赔率类型[${code}]"
                345 -> "无效让球盘[${code}]"
                346 -> "无效赔率类型[${code}]"
                347 -> "无效主队得分[${code}]"
                348 -> "无效客队得分[${code}]"
                349 -> "无效投注状态[${code}]"
                350 -> "盘口已关闭[${code}]"
                351 -> "无效服务器IP地址[${code}]"
                352 -> "无效客户MAC地址[${code}]"
                353 -> "无效用户代理[${code}]"
                355 -> "超出赌注上限[${code}]"
                356 -> "无效时区[${code}]"
                357 -> "无效单项快速投注[${code}]"
                358 -> "无效连串过关快速投注[${code}]"
                360 -> "无效投注限额组别[${code}]"
                361 -> "无效时段ID[${code}]"
                364 -> "无效价格ID[${code}]"
                365 -> "无效赌注金额[${code}]"
                366 -> "无效派彩[${code}]"
                367 -> "价格ID过期[${code}]"
                368 -> "赌注无法出售，上一个请求正在进行中[${code}]"
                369 -> "注单已售给提前兑现[${code}]"
                370 -> "找不到注单或注单已结算[${code}]"
                380 -> "盘口已关闭[${code}]"
                381 -> "您的其中一项或多项选择的盘口，赔率或比分已更改。[${code}]"
                395 -> "投注单来自受限国家[${code}]"
                397 -> "无效排序[${code}]"
                398 -> "无效页面大小[${code}]"
                399 -> "无效运营商[${code}]"
                400 -> "系统错误[${code}]"
                401 -> "无效筛选[${code}]"
                405 -> "无效赛季[${code}]"
                406 -> "无效赛日[${code}]"
                407 -> "无效 Bet Radar 赛事ID[${code}]"
                408 -> "无效每页记录数[${code}]"
                500 -> "不授权访问[${code}]"
                600 -> "Delta过期[${code}]"
                700 -> "维护中[${code}]"
                710 -> "访问地区受限[${code}]"
                1000 -> "投注错误[${code}]"
                1001 -> "赔率更新中[${code}]"
                1102 -> "会员账户不活跃[${code}]"
                1103 -> "账户余额不足[${code}]"
                1105 -> "投注金额超出投注上限[${code}]"
                1106 -> "投注未达到最少投注金额要求[${code}]"
                1107 -> "赔率已更改[${code}]"
                1108 -> "该赛事的总投注金额超出赛事投注限额[${code}]"
                1126 -> "所选赛事不支持连串过关投注[${code}]"
                1132 -> "无效投注金额[${code}]"
                1135 -> "赛日验证失败[${code}]"
                1141 -> "非公司支持的体育项目[${code}]"
                1200 -> "投注被拒[${code}]"
                1554 -> "无效投注[${code}]"
                2102 -> "快速连串过关投注金额不能低于最低投注限额[${code}]"
                2103 -> "快速连串过关投注金额不能高于最低投注限额[${code}]"
                else -> "我们暂时无法处理您的请求，请稍候再试。[${code}]"
            }
            return message
        }
    }


    /**
     * Handles OB responses, whose codes are strings rather than integers, through two builders
     * that share one mapping.
     */
    object OB {

        /**
         * Builder for a full OBHttpResult. "40002" and "40001" use fixed resource strings.
         * "0402008" always returns null, and "0402012" returns null only when filterPlaceBetApi is
         * true. Every other code goes through getErrorMessage with result.data attached.
         */
        @JvmStatic
        fun createSdkException(
            result: OBHttpResult<*>,
            httpUrl: HttpUrl,
            filterPlaceBetApi: Boolean,
            requestTag: RequestTag?
        ): SdkException? {
            val errorUrl = httpUrl.toString()
            return when (result.code) {
                "40002" -> {
                    val errorDisplayMsg = App.context.getString(R.string.sdk_illegal_ip)
                    SdkException(
                        result.code,
                        errorDisplayMsg,
                        PlatformIdentifier.OB.description,
                        null,
                        errorUrl,
                        requestTag
                    )
                }
                "40001" -> {
                    val errorDisplayMsg =
                        App.context.getString(R.string.sdk_login_expired_please_log_in_again)
                    SdkException(
                        result.code,
                        errorDisplayMsg,
                        PlatformIdentifier.OB.description,
                        null,
                        errorUrl,
                        requestTag
                    )
                }
                else -> {
                    // Parentheses make the filter flag apply only to "0402012"; "0402008" is
                    // dropped whatever the flag is.
                    if ((filterPlaceBetApi && result.code == "0402012") || result.code == "0402008") {
                        null
                    } else {
                        val errorDisplayMsg = getErrorMessage(result.code)
                        SdkException(
                            result.code,
                            errorDisplayMsg,
                            PlatformIdentifier.OB.description,
                            result.data,
                            errorUrl,
                            requestTag
                        )
                    }
                }
            }
        }

        /**
         * Same mapping as the builder above for callers that only have a code string. Data is
         * always null, and filterPlaceBetApi defaults to false, so "0402012" produces an exception
         * unless the caller opts in.
         */
        @JvmStatic
        fun createSdkException(
            code: String,
            httpUrl: HttpUrl,
            requestTag: RequestTag?,
            filterPlaceBetApi: Boolean = false
        ): SdkException? {
            val errorUrl = httpUrl.toString()
            return when (code) {
                "40002" -> {
                    val errorDisplayMsg = App.context.getString(R.string.sdk_illegal_ip)
                    SdkException(
                        code,
                        errorDisplayMsg,
                        PlatformIdentifier.OB.description,
                        null,
                        errorUrl,
                        requestTag
                    )
                }
                "40001" -> {
                    val errorDisplayMsg =
                        App.context.getString(R.string.sdk_login_expired_please_log_in_again)
                    SdkException(
                        code,
                        errorDisplayMsg,
                        PlatformIdentifier.OB.description,
                        null,
                        errorUrl,
                        requestTag
                    )
                }
                else -> {
                    if ((filterPlaceBetApi && code == "0402012") || code == "0402008") {
                        null
                    } else {
                        val errorDisplayMsg = getErrorMessage(code)
                        SdkException(
                            code,
                            errorDisplayMsg,
                            PlatformIdentifier.OB.description,
                            null,
                            errorUrl,
                            requestTag
                        )
                    }
                }
            }
        }

        /**
         * Maps an OB code string to text by exact match, so a code must keep its leading zeros:
         * "402008" finds nothing while "0402008" does. "0000000" and "0401013" map to empty
         * strings. Unmatched codes, including null, give "[code]" when the flag is set, for
         * example "[0499999]" or "[null]", and otherwise the generic retry text without a code.
         */
        fun getErrorMessage(code: String?, onlyReturnCodeIfCanNotMatches: Boolean = false): String {
            val message = when (code) {
                "0000000" -> ""
                "9999999" -> "失败"
                "0400032" -> "请求地址、IP 受限"
                "0400033" -> "记录已存在"
                "0400034" -> "记录不存在或此赛未被收藏"
                "0400035" -> "不存在的语言类型"
                "0400300" -> "非法参数"
                "0400301" -> "参数不能为空"
                "0400401" -> "认证失败"
                "0400403" -> "无权限访问"
                "0400404" -> "请求地址不存在"
                "0400405" -> "请求超时"
                "0400450" -> "心跳异常"
                "0400451" -> "盘口接受时间异常, 无法投注"
                "0400452" -> "上游数据没有下发比分"
                "0400453" -> "用户账户异常, 不可投注，请联系管理员"
                "0400454" -> "用户金额为 0, 请先充值"
                "0400455" -> "用户金额不足, 请先充值"
                "0400456" -> "注单串关数量异常"
                "0400457" -> "注单串关非发组合, 不能有相同的赛事"
                "0400458" -> "注单串关投注金额不一致, 请检查"
                "0400459" -> "盘口确认中, 请稍等"
                "0400460" -> "用户单关非发投注, 一次请求只允许一个"
                "0400461" -> "投注项违反时间区间检查规则, 禁止投注"
                "0400462" -> "投注失败, 请再试一次吧"
                "0400463" -> "投注失败, 请再试一次吧"
                "0400464" -> "投注失败, 请再试一次吧"
                "0400465" -> "投注未成功, 订单金额最多两位小数"
                "0400466" -> "投注失败, 订单投注组合异常, 一次只能单个单关或者单个或者多个串关组合投注"
                "0400467" -> "投注失败, 您所选投注项的盘口, 赔率及有效性产生变化"
                "0400468" -> "比分已变更, 再试一次吧"
                "0400469" -> "您所选投注项的盘口, 赔率及有效性产生变化"
                "0400470" -> "投注失败, 未定义的赛事类型"
                "0400471" -> "冠军赛事不能同普通赛事组成串关"
                "0400472" -> "冠军赛事状态未开售"
                "0400473" -> "冠军玩法赛事结束时间已过期"
                "0400475" -> "额度已变更, 再试一次吧"
                "0400476" -> "投注禁止（异常情况, 业务侧无法正常接收上游数据）"
                "0400477" -> "不允许投注, 串关当中相同球队不能组合投注"
                "0400478" -> "不允许投注, 串关当中相同球员不能组合投注"
                "0400479" -> "盘口确认中, 请稍等"
                "0400480" -> "虚拟赛事投注过了开赛时间禁止投注"
                "0400481" -> "您所在的商户未开放虚拟体育投注"
                "0400483" -> "服务繁忙, 请再试一次吧"
                "0400484" -> "服务繁忙, 请再试一次吧"
                "0400485" -> "服务繁忙, 请再试一次吧"
                "0400486" -> "余额不足"
                "0400488" -> "投注项失效, 请再试一次吧"
                "0400496" -> "提交申请失败, 该注单已成功结算"
                "0400500" -> "服务器处理失败, 请重试"
                "0400502" -> "网关错误"
                "0400517" -> "投注金额低于最小限额"
                "0400519" -> "投注失败, 请再试一次吧"
                "0400524" -> "提交申请成功, 请等待确认"
                "0400527" -> "提前结算功能暂停中, 请稍后再试"
                "0400529" -> "提交申请失败, 该注单已成功结算"
                "0400531" -> "提交申请失败, 提前结算时比分已变更"
                "0400537" -> "提交申请失败, 提前结算金额已变更"
                "0400601" -> "无权限操作"
                "0401001" -> "验证码错误"
                "0401002" -> "请先登录"
                "0401003" -> "用户不存在"
                "0401004" -> "账户不存在或已删除"
                "0401005" -> "用户已冻结"
                "0401006" -> "业务逻辑错误"
                "0401007" -> "密码错误"
                "0401008" -> "用户账号不能为空"
                "0401009" -> "用户密码不能为空"
                "0401010" -> "用户手机号不能为空"
                "0401011" -> "用户已存在"
                "0401012" -> "手机号已存在"
                "0401013" -> ""
                "0401014" -> "账户已被锁定, 请联系客服"
                "0401015" -> "您的余额已不足, 请先充值"
                "0401017" -> "RPC 接口异常"
                "0401018" -> "cf 传值异常"
                "0401019" -> "账户不存在"
                "0401020" -> "赛事收藏错误"
                "0401021" -> "取消赛事收藏异常"
                "0401022" -> "联赛收藏异常"
                "0401023" -> "取消联赛收藏异常"
                "0401024" -> "赔率类型和赔率数值不匹配"
                "0401025" -> "uid 不能为空"
                "0401026" -> "cuid 不能为空"
                "0401027" -> "赛事状态错误，不能收藏"
                "0401028" -> "赛事不存在或比赛已经结束"
                "0401029" -> "赛事已收藏"
                "0401030" -> "联赛不存在"
                "0401031" -> "联赛已收藏"
                "0401032" -> "cuid 和 euid 不能为空"
                "0401033" -> "注单取消接口配置操作用户为空，请联系管理员"
                "0401034" -> "用户操作类型异常"
                "0401035" -> "非法操作用户或者没有配置没有操作权限"
                "0401036" -> "接口操作配置异常，请联系管理员"
                "0401038" -> "当前操作频繁, 请稍后再试"
                "0401318" -> "当前操作频繁, 请稍后再试"
                "0402001" -> "赛事状态异常"
                "0402002" -> "比赛结束"
                "0402003" -> "比赛关闭"
                "0402004" -> "比赛取消"
                "0402005" -> "比赛放弃"
                "0402006" -> "比赛延迟"
                "0402007" -> "比赛中断"
                "0402008" -> "盘口失效"
                "0402009" -> "您所选投注项的赔率已产生变化"
                "0402010" -> "您所选投注项的盘口值已经产生变化"
                "0402011" -> "投注项已无效"
                "0402012" -> "该盘口投注项信息相关数据不存在"
                "0402013" -> "投注成功"
                "0402014" -> "注单赛事类型数据异常"
                "0402015" -> "串关类型异常"
                "0402016" -> "盘口不存在或无效"
                "0402017" -> "参数错误, 串关类型同投注项数量不对应"
                "0402018" -> "网络异常, 请稍后再试"
                "0402019" -> "订单风控处理异常"
                "0402020" -> "注单金额异常, 投注金额不能为 0"
                "0402021" -> "（提交风控矩阵）未知异常"
                "0402022" -> "比赛操作状态不可投注"
                "0402023" -> "比赛结束状态不可投注"
                "0402024" -> "盘口状态异常"
                "0402025" -> "赛事操作状态异常"
                "0402026" -> "赛事结束状态异常"
                "0402027" -> "投注项最终赔率不一致"
                "0402028" -> "网络异常, 请稍后再试"
                "0402029" -> "网络异常, 服务器熔断"
                "0402030" -> "入参异常,请检查入参后再次调用"
                "0402031" -> "页码不能为空"
                "0402032" -> "页数不能为空"
                "0402033" -> "ID 不能为空"
                "0402034" -> "搜索条件不能为空"
                "0402035" -> "余额不足"
                "0402036" -> "验证未通过"
                "0402037" -> "响应失败"
                "0402038" -> "投注风控 RPC 接口异常"
                "0402039" -> "数据类型验证异常"
                "0402040" -> "投注早盘不能有基准分"
                "0402041" -> "投注滚球需要传基准分"
                "0402042" -> "无此商户"
                "0402043" -> "比赛延期"
                "0402044" -> "比赛暂停"
                "0402045" -> "比赛赛事阶段不匹配"
                "0402046" -> "该赛事阶段没有此玩法"
                "0402047" -> "该赛事无此阶段"
                "0402048" -> "未知的球类"
                "0402049" -> "投注项违反比分检查规则, 禁止投注"
                "0403001" -> "网关限流"
                "0403002" -> "警告提醒消息赔率数值有变请确认"
                "0403003" -> "赛程或玩法不存在"
                "0403004" -> "盘口已关闭"
                "0404001" -> "派彩异常"
                "0405001" -> "结算异常"
                "0406001" -> "定时任务异常"
                "0407001" -> "实时数据推送异常"
                "0408001" -> "赛程模块异常"
                "0408002" -> "请求参数错误"
                "0408003" -> "调用 RPC 服务异常"
                "0408004" -> "上游接口异常"
                "0408005" -> "该体育类型无玩法集数据"
                "0408006" -> "菜单类型不能为空"
                "0408007" -> "赛事 ID 不能为空[${code}]"
                "0408010" -> "根据赛事和玩法 IDS 找不到对应的盘口值"
                "0408011" -> "参数查询时间, 结束时间应该大于开始时间"
                "0408012" -> "参数查询时间, 查询时间区间在 7 天之内"
                else -> {
                    // Unlike the BTI and IM tables, the generic text here carries no code, so only
                    // the flag path exposes an unknown OB code to the user.
                    if (onlyReturnCodeIfCanNotMatches) "[${code}]" else "我们暂时无法处理您的请求，请稍候再试。"
                }
            }
            return message
        }
    }
}
