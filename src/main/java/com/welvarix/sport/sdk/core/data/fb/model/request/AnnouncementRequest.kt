package com.welvarix.sport.sdk.core.data.fb.model.request

import com.welvarix.sport.sdk.core.network.entities.IAnnouncementRequest

import java.io.Serializable

/**
 * 公告请求
 *
 * 使用方式:
 * ```kotlin
 * // 获取公告列表
 * val request = AnnouncementRequest.createAnnouncementRequest(
 *     fetchTop10 = false,
 *     pageNumber = 1,
 *     pageSize = 50
 * )
 *
 * // 获取最新 10 条
 * val top10Request = AnnouncementRequest.createAnnouncementRequest(
 *     fetchTop10 = true,
 *     pageNumber = 1,
 *     pageSize = 10
 * )
 * ```
 */
class AnnouncementRequest {

    /**
     * 公告列表请求参数
     *
     * @param orders 排序字段列表
     * @param current 当前页
     * @param size 每页大小
     * @param fetchTop10 是否只获取最新 10 条（不参与序列化）
     */
    data class Request(
        var orders: List<Order>? = null,
        var current: Int = 1,
        var size: Int = 50,
        @Transient var fetchTop10: Boolean
    ) : FBHttpRequest(), Serializable, IAnnouncementRequest {

        /**
         * 排序字段
         * @param column 排序列名
         * @param asc 是否升序
         */
        data class Order(
            var column: String,
            var asc: Boolean
        ) : Serializable {
            override fun toString(): String {
                return "Order(column=$column, asc=$asc)"
            }
        }

        override fun toString(): String {
            return "Request(orders=$orders, current=$current, size=$size, fetchTop10=$fetchTop10)"
        }
    }

    companion object {
        /**
         * 创建公告列表请求
         *
         * @param fetchTop10 true=只获取最新 10 条，false=分页列表
         * @param pageNumber 当前页码
         * @param pageSize 每页大小
         * @param orders 排序字段列表，可选
         * @param languageType 语言类型，默认 "CMN"
         * @return AnnouncementRequest.Request
         */
        @JvmStatic
        @JvmOverloads
        fun createAnnouncementRequest(
            fetchTop10: Boolean,
            pageNumber: Int,
            pageSize: Int = 50,
            orders: List<Request.Order>? = null,
            languageType: String = "CMN"
        ): Request {
            // pageNumber fills current and pageSize fills size. For example, 2 and 50 asks for the
            // second page of 50. fetchTop10 does not adjust size, so callers pass the page size
            // themselves.
            return Request(
                fetchTop10 = fetchTop10,
                orders = orders,
                current = pageNumber,
                size = pageSize
            ).apply {
                // The receiver is qualified because the parameter of the same name would otherwise
                // shadow the inherited property.
                this@apply.languageType = languageType
            }
        }
    }
}
