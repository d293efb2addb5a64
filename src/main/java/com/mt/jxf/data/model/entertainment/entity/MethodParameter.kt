/*
 * Groups the values nested as methodParameters in a third-party game login response.
 */
package com.mt.jxf.data.model.entertainment.entity

import com.mt.jxf.core.net.base.BaseEntity

data class MethodParameter(
    private var loginname: String?,
    private val domain: String,
    private val token: String,
    private val types:String
) : BaseEntity
