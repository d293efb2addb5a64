package com.welvarix.sport.sdk.core.data.im.model.response

import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import java.io.Serializable

/**
 * 获取所有开赛球类信息
 */
data class SportCategoryResponse(
    val sml: List<CategoryModel>? = emptyList(), val pgl: List<PglModel>? = emptyList()
): BaseIMResponse(), Serializable
