/*
 * Describes one platform entry as Gson maps it from JSON: @SerializedName binds the snake_case
 * keys, while natived has no annotation, so its key matches the field name.
 */
package com.mt.jxf.data.model.accountcenter.home.entity

import android.util.ArrayMap
import com.google.gson.annotations.SerializedName
import com.mt.jxf.core.net.base.BaseEntity
import java.io.Serializable

/**
 * nativeSportImgs maps Int keys to IconData. objectData holds HomeGamePlatformEntity items. Both
 * default to null, like the String fields, while the two Booleans default to false.
 */
data class HomePlatformEntity(
    var natived: Boolean = false,

    @SerializedName("game_code")
    var gameCode: String? = null,

    @SerializedName("platform_code")
    var platformCode: String? = null,

    @SerializedName("tab_name")
    var tabName: String? = null,

    @SerializedName("data_group_sort")
    var dataGroupSort: Boolean = false,

    @SerializedName("native_sport_imgs")
    var nativeSportImgs: ArrayMap<Int, IconData>? = null,
    @SerializedName("object_data")
    var objectData: MutableList<HomeGamePlatformEntity>? = null,
) : BaseEntity, Serializable
