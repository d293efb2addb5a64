package com.welvarix.sport.sdk.core.data.ob.model.request

import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import java.io.Serializable

/**
 * 投注单请求, 包含 未结算, 已结算
 */
class BettingSlipRequest : Serializable {
    /**
     * 未结算
     * @property page Int, 页数, 从1开始.
     * @property size Int, 每一页所含数据量.必填.
     * @property orderStatus String, 未结算订单状态.
     * @property orderBy Int, 排序方式, 默认 2
     */
    data class RealRequest(
        var page: Int,
        var size: Int,
        var userId: String?,
        var orderStatus: String,
        var orderBy: Int = 2,
        var timeType: Int? = null
    ) : Serializable

    /**
     * 未结算请求对象
     * @property page Int
     * @property size Int
     */
    data class UnSettled(
        var page: Int = 1,
        var size: Int = 50
    ) : Serializable, IBettingSlipRequest

    /**
     * 已结算请求对象
     * @property page Int
     * @property size Int
     * @property timeType Int
     */
    data class Settled(
        var page: Int,
        var size: Int = 50,
        var timeType: Int
    ) : Serializable, IBettingSlipRequest

    /**
     * 结算中注单 (可提前结算)
     */

    class CashOutUpdatesRequest : Serializable, IBettingSlipRequest

    /**
     * 查询提前结算详情
     * @property orderNo String, 订单号
     */
    data class CashOutDetailRequest(
        var orderNo: String
    ) : Serializable, IBettingSlipRequest

    /**
     * 查询注单状态的请求
     * @property preSettledOrderNoList List<String>, 待查询的注单号列表
     */
    data class CashOutStatusListRequest(
        var preSettledOrderNoList: List<String>
    ) : Serializable, IBettingSlipRequest
    /**
     * 提前结算请求
     * @property orderNo String, 注单号
     * @property settleAmount Double, 结算金额
     * @property frontSettleAmount String, 前端结算金额
     * @property deviceType Int, 设备类型, default: 3
     */
    data class SubmitCashOutRequest(
        var orderNo: String,
        var settleAmount: Double,
        var frontSettleAmount: String,
        var deviceType: Int = 3
    ) : Serializable, IBettingSlipRequest

    companion object {

        /**
         * 创建未结算请求对象
         * @return UnSettled
         */
        @JvmStatic
        fun createUnSettledBettingSlipRequest(): UnSettled {
            // Uses the defaults, page 1 and size 50.
            return UnSettled()
        }

        /**
         * 创建投注单已结算请求
         * @param page Int
         * @param size Int
         * @param timeType Int
         * @return Settled
         */
        @JvmStatic
        @JvmOverloads
        fun createSettledBettingSlipRequest(page: Int = 1, size: Int = 50, timeType: Int = 1): Settled {
            // @JvmOverloads generates Java overloads that fill trailing omitted arguments with
            // page 1, size 50 and timeType 1.
            return Settled(page = page, size = size, timeType = timeType)
        }

        /**
         * 创建提前结算列表请求
         * @return CashOutUpdatesRequest
         */
        @JvmStatic
        fun createCashOutUpdatesRequest(): CashOutUpdatesRequest {
            return CashOutUpdatesRequest()
        }

        /**
         * 获取提前结算的详情
         * @param wagerId String 当前的id
         * @return CashOutDetailRequest
         */
        @JvmStatic
        fun createCashOutDetailRequest(wagerId: String): CashOutDetailRequest {
            // The wager id is sent as orderNo.
            return CashOutDetailRequest(orderNo = wagerId)
        }

        /**
         * 建立提前结算状态的请求内容
         * @param preSettledWagerIds List<String>
         * @return CashOutStatusListRequest
         */
        @JvmStatic
        fun createCashOutStatusListRequest(preSettledWagerIds: List<String>): CashOutStatusListRequest {
            // The caller's list reference is stored as given, so later changes to a mutable list
            // show in this request.
            return CashOutStatusListRequest(preSettledOrderNoList = preSettledWagerIds)
        }

        /**
         * 创建提前结算请求
         * @param item Record.Item?
         * @return SubmitCashOutRequest
         */
        @JvmStatic
        @JvmOverloads
        fun createSubmitCashOutRequest(item: BettingSlipUiModel.Record.Item? = null): SubmitCashOutRequest {
            // A null item, or a null at any step of cashOutRequest, ob and request, throws
            // IllegalArgumentException. Calling this with the default argument therefore always
            // throws.
            item?.cashOutRequest?.ob?.request?.let {
                // This returns a new request built from the item's values, with the default
                // deviceType; the item's own request instance is not shared with the caller.
                return SubmitCashOutRequest(
                    orderNo = it.orderNo,
                    settleAmount = it.settleAmount,
                    frontSettleAmount = it.frontSettleAmount
                )
            } ?: throw IllegalArgumentException("[熊猫体育]提前结算参数为空.")
        }
    }
}
