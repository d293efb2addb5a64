/*
 * Wraps one mutable, non-null pno value and does not implement BaseEntity.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.request

data class CancelOrderRequest(var pno : String)
