/*
 * Holds one required, immutable new password string and does not implement BaseEntity.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.request

data class ChangeWithdrawalPwdRequest(val newPassword: String)
