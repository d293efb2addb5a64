/*
 * Not a data class, so two instances with the same merchant order ID and files are not equal.
 */
package com.mt.jxf.data.model.rechargewithdraw.entity.request

class VoucherDepositPicRequest(
    val merchantOrderId: String, // 商户订单号
    val file1: String, // 文件一
    val file2: String, // 文件二
)
