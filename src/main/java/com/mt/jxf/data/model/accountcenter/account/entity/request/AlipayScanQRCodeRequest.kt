package com.mt.jxf.data.model.accountcenter.account.entity.request

//支付宝扫描二维码校验
data class AlipayScanQRCodeRequest(
    val id: String,
    val files: String,
)
