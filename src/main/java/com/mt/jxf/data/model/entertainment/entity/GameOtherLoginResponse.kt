/*
 * Carries the payload returned by the third-party game platform login request.
 */
package com.mt.jxf.data.model.entertainment.entity

import com.mt.jxf.core.net.base.BaseEntity

/**
 * openType falls back to "browser" only when a constructor call leaves it out.
 */
data class GameOtherLoginResponse(
    var gameLoginUrl: String?,
    var openType: String? = "browser",
    var method: String,
    var parameters: String,
    var methodParameters: MethodParameter
) : BaseEntity
