/*
 * Mirrors FilterDate field for field, except that grade and parentId are typed Any?, so they are
 * not limited to Int or String.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

/**
 * equals and copy cover all fourteen properties, and serializing needs every Any?-typed value and
 * list element to be serializable.
 */
data class FilterDateMenu(
    val chinaBetting: Any?,
    val containLive: Boolean?,
    val count: Int?,
    val dayOfWeek: String?,
    val field1: String?,
    val field2: String?,
    val field3: String?,
    val grade: Any?,
    val menuId: String?,
    val menuName: String?,
    val menuType: Int?,
    val parentId: Any?,
    val subList: List<Any?>?,
    val topMenuList: List<Any?>?
) : Serializable
