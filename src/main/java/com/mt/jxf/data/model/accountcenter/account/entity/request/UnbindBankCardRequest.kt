/*
 * Request to unbind the card given by bankno; only bankno is required, and the other credentials
 * default to null.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.request

import com.mt.jxf.core.net.base.BaseEntity

data class UnbindBankCardRequest(
    val bankno:String,
    val password:String? = null,
    val phone:String? = null,
    val smsCode :String? = null,
    val loginname:String? = null,
    val phoneCode:String? = null
):BaseEntity{
}
