/*
 * Holds one shipping address, passed between screens as Serializable; it is immutable once built,
 * with every field fixed in the constructor.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.response

import java.io.Serializable

/**
 * 收货地址：地址列表的一行，也是编辑页收到的地址（按 Serializable 传递）
 * [address] 是所选的省市区文字，[detailAddress] 是手填的详细地址
 */
class ShippingAddressModel(
    val type: Int,
    val id: String? = null,
    recipient: String? = null,
    phone: String? = null,
    address: String? = null,
    val province: String? = null,
    val city: String? = null,
    val district: String? = null,
    detailAddress: String? = null,
    isDefaultAddress: Boolean = false
) : Serializable {
    /**
     * Constructor names differ from property names: recipient is read back as name, phone as
     * phoneNumber, address as area, detailAddress as fullAddress and isDefaultAddress as
     * setDefault.
     */
    val name: String? = recipient
    val phoneNumber: String? = phone
    val area: String? = address
    val fullAddress: String? = detailAddress
    val setDefault: Boolean = isDefaultAddress
}
