/*
 * Holds one menu entry as an immutable data class whose properties are all nullable.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

/**
 * Serializing an instance works only if chinaBetting and each element of subList and topMenuList
 * are serializable at runtime.
 */
data class FilterDate(
    val chinaBetting: Any?,
    val containLive: Boolean?,
    val count: Int?,
    val dayOfWeek: String?,
    val field1: String?,
    val field2: String?,
    val field3: String?,
    val grade: Int?,
    val menuId: String?,
    val menuName: String?,
    val menuType: Int?,
    val parentId: String?,
    val subList: List<Any?>?,
    val topMenuList: List<Any?>?
) : Serializable
