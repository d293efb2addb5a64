/*
 * Serializable sport-category menu entry with a count, a name and a string sportId; the menu
 * fields are nullable and subList defaults to null.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

data class SportCategoryCollectMenuResponse(
    val count: Int,
    val field1: String?,
    val field2: String?,
    val field3: String?,
    val menuId: String?,
    val menuType: Int?,
    val name: String,
    val sportId: String,
    val subList: List<Any>? = null
):Serializable
