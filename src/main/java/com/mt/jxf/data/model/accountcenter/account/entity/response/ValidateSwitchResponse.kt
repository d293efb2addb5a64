/*
 * Wraps one nullable, reassignable validateSwitch string, with no default and no Serializable
 * marker.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.response

data class ValidateSwitchResponse(
    var validateSwitch: String?
)
