/*
 * Serializable record of a category with its id, market name, sort order and plays.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

data class CategoryListResponse(
    val id: String,
    val marketName: String,
    val orderNo: Int,           // 排序
    val plays: List<Int>? = emptyList(),              // 玩法列表
): Serializable
