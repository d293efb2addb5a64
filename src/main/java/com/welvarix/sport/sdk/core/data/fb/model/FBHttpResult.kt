package com.welvarix.sport.sdk.core.data.fb.model

import java.io.Serializable

/**
 * HTTP 响应结果包装类
 * 用于包装 API 响应，包含状态码、数据、消息和成功标志。
 *
 * @param T 响应数据类型
 */
data class FBHttpResult<T> @JvmOverloads constructor(
    /** 响应状态码，0 表示成功 */
    val code: Int,

    /** 响应消息 */
    val message: String? = null,

    /** 实际响应数据 */
    val data: T,

    /** 是否成功 */
    val success: Boolean
): Serializable {

    /**
     * 判断响应是否成功
     *
     * @return 成功返回 true，否则返回 false
     */
    fun isSuccess(): Boolean {
        // Only code decides the result. The separate success field is not consulted, so the two
        // can disagree.
        return code == 0
    }

    override fun toString(): String {
        return "Result{ code=$code, data=$data, message=$message, success=$success }"
    }
}
