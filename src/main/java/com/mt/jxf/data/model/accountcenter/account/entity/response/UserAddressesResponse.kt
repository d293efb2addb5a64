package com.mt.jxf.data.model.accountcenter.account.entity.response

import com.mt.jxf.core.net.base.BaseEntity
import com.mt.jxf.data.model.accountcenter.account.entity.request.UserAddressRequest

import java.io.Serializable

/**
 * 用户地址集合
 */
data class UserAddressesResponse(
        var userAddressList: List<UserAddressRequest>? = null
) : BaseEntity,
        Serializable
