/*
 * Carries one personalized QR code record as a BaseEntity; codeChannel is its only non-null field,
 * so any of the String fields may be null.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.response

import com.mt.jxf.core.net.base.BaseEntity

data class PersonalizedQrCodeResponse(
    val accountNo: String?,//账户名
    val address: String?,//公司地址
    val codeChannel: Int,
    val downloadUrl: String?,//二维码下载地址
    val timeDetail: String?,//更新期限
    /**
     *服务专员
     */
    val recommendName: String?,//服务专员
    val codeChannelStr: String?,
) : BaseEntity
