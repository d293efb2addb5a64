/*
 * Builds the FB-platform request bodies for bet-slip queries and cash-out calls. The outer class
 * only groups things: its companion factories fill the nested data classes, each extending
 * FBHttpRequest and marked IBettingSlipRequest. Each factory sets languageType afterwards via
 * also, because it is not among the constructor parameters. Settled queries can turn an optional
 * time-period name into numeric start and end bounds, while the submit factory reuses a request
 * already stored on a UI item.
 */
package com.welvarix.sport.sdk.core.data.fb.model.request

import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper
import java.io.Serializable
import java.time.ZoneId

class BettingSlipRequest : Serializable {
    companion object {
        /**
         * 查询未结算注单Request
         */
        @JvmStatic
        @JvmOverloads
        fun createUnSettledBettingSlipRequest(
            orderBy: Int = 1,
            languageType: String = "CMN",
            currencyId: Int? = null
        ): BettingSlipRequest {
            // orderBy is stored in the field named timeType, and paging keeps the data class
            // defaults of page 1 and size 50.
            return BettingSlipRequest(isSettled = false, timeType = orderBy, currencyId = currencyId).also {
                it.languageType = languageType
            }
        }

        /**
         * 查询已结算注单Request
         */
        @JvmStatic
        @JvmOverloads
        fun createSettledBettingSlipRequest(
            pageNumber: Int,
            pageSize: Int = 100,
            timeType: String = "",
            orderBy: Int = 1,
            languageType: String = "CMN",
            currencyId: Int? = null
        ): BettingSlipRequest {
            // An empty timeType sends no time bounds, and both stay null. Otherwise TimeZoneHelper
            // resolves the period as strings in the fixed zone Etc/GMT+4, which is UTC−4 in POSIX
            // sign convention.
            val (startTime: String?, endTime: String?) = if (timeType.isEmpty()) Pair(null, null) else {
                val zoneId = ZoneId.of("Etc/GMT+4")
                TimeZoneHelper.getTimePeriod(timeType, zoneId, null)
            }
            // Empty bound strings become null rather than being parsed, and toLong throws
            // NumberFormatException on any non-numeric text. pageSize defaults to 100 here, unlike
            // the class default of 50.
            return BettingSlipRequest(
                isSettled = true,
                timeType = orderBy,
                current = pageNumber,
                size = pageSize,
                startTime = startTime?.takeIf { it.isNotEmpty() }?.toLong(),
                endTime = endTime?.takeIf { it.isNotEmpty() }?.toLong(),
                currencyId = currencyId
            ).also {
                it.languageType = languageType
            }
        }

        /**
         * 批量查询OrderId状态Request
         */
        @JvmStatic
        fun createCashOutStatusListRequest(
            orderIds: List<String>,
            languageType: String = "CMN"
        ): CashOutStatusListRequest {
            return CashOutStatusListRequest(orderIds).also {
                it.languageType = languageType
            }
        }

        /**
         * 联动查询OrderId信息Request
         */
        @JvmStatic
        fun createCashOutUpdatesRequest(
            cashOutIds: List<String>,
            languageType: String = "CMN"
        ): CashOutUpdatesRequest {
            return CashOutUpdatesRequest(cashOutIds).also {
                it.languageType = languageType
            }
        }

        /**
         * 提交提前结算订单Request
         */
        @JvmStatic
        fun createSubmitCashOutRequest(
            item: BettingSlipUiModel.Record.Item? = null,
            languageType: String = "CMN"
        ): SubmitCashOutRequest {
            // Returns the request object held by the item itself, not a copy, so the languageType
            // change is visible through the item too. A null at any link of the chain, including a
            // null item, throws IllegalArgumentException.
            return item?.cashOutRequest?.fb?.request?.also {
                it.languageType = languageType
            } ?: throw IllegalArgumentException("[FB平台]提前结算参数为空.")
        }
    }

    data class BettingSlipRequest(
        var isSettled: Boolean,
        var timeType: Int,
        var current: Int = 1,
        var size: Int = 50,
        var startTime: Long? = null, var endTime: Long? = null,
        var currencyId: Int? = null
    ) : FBHttpRequest(),
        Serializable, IBettingSlipRequest {
    }

    data class CashOutStatusListRequest(
        var orderIds: List<String>
    ) : FBHttpRequest(),
        Serializable, IBettingSlipRequest
    data class CashOutUpdatesRequest(
        var ids: List<String>
    ) : FBHttpRequest(),
        Serializable, IBettingSlipRequest
    data class CashOutPriceRequest(
        var orderIds: List<String>
    ) : FBHttpRequest(),
        Serializable, IBettingSlipRequest
    data class SubmitCashOutRequest(
        var orderId: String,
        var cashOutStake: Number,
        var acceptOddsChange: Boolean,
        var parlay: Boolean,
        var unitCashOutPayoutStake: Number,
        var deviceId: String? = null,
        @Transient var status: Int,
    ) : FBHttpRequest(),
        Serializable, IBettingSlipRequest
}
