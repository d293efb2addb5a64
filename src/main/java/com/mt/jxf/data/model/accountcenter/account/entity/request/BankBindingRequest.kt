/*
 * Holds the values for binding a bank account for withdrawals; only real name, bank number, bank
 * name and withdraw type are required, and every other field defaults to null.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.request

import com.mt.jxf.core.net.base.BaseEntity
import java.io.Serializable

data class BankBindingRequest(
    val realName: String,
    val bankno: String,
    val bankname: String,
    val withdrawType: Int,
    val idNum: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val phoneCode: String? = null,
    val emailCode: String? = null,
    val withdrawProtocol: String? = null,
    val smsCode: String? = null,
    val files: String? = null,
    val familyName: String? = null
) : BaseEntity, Serializable
