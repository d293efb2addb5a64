package com.mt.jxf.data.model.accountcenter.account.entity.response

import com.mt.jxf.core.net.base.BaseEntity
import java.io.Serializable

/**
 * 可用的本人银行卡
 */
data class AvailableBankResponse(
    var id: String? = null,
    var bankno: String? = null,
    var bankname: String? = null,
    var bankaddress: String? = null,
    var addtime: String? = null,
    var familyName: String? = null,

    var icon: String? = null,
    var color: String? = null,
    var bgImg: String? = null,
    var withdrawProtocol: String? = null,
    var withdLimit: Boolean = false,
    var alipayQrCode: String? = null,
): BaseEntity, Serializable
