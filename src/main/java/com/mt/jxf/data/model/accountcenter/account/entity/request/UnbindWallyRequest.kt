/*
 * Request to unbind by bankno, requiring a non-null phone and SMS code.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.request

import com.mt.jxf.core.net.base.BaseEntity

data class UnbindWallyRequest(
    val bankno:String,
    val phone:String,
    val smsCode:String


):BaseEntity{
}
