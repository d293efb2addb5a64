/*
 * Config holds app configuration read from JSON: lists of main API and FTP domains, a captcha id,
 * H5 page URLs and two contact emails. @SerializedName maps snake_case or uppercase JSON keys onto
 * camelCase properties. Every property is nullable and defaults to null, so any key missing from
 * the JSON leaves its property null.
 */
package com.mt.jxf.data.model.app.entity

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.annotations.SerializedName
import com.mt.jxf.core.net.base.BaseEntity
import java.io.Serializable

/**
 * Because it implements Serializable, every property type must itself be serializable; the String
 * and List properties used here meet that.
 */
data class Config(
    val mainApis: List<String>? = null,
    val ftpDomains: List<String>? = null,
    val captchaId: String? = null,
    @SerializedName("alipay_h5_url") val alipayH5Url: String? = null,
    @SerializedName("recommend_bank_h5_url") val recommendBankH5Url: String? = null,
    @SerializedName("play_rules_h5_url") val playRulesH5Url: String? = null,
    @SerializedName("query_voucher_h5_url") val voucherH5Url: String? = null,
    @SerializedName("about_us_h5_url") val aboutUsH5Url: String? = null,
    @SerializedName("partnership_h5_url") val partnershipH5Url: String? = null,
    @SerializedName("withdraw_voucher_tutorial_h5_url") val withdrawVoucherTutorialH5Url: String? = null,
    @SerializedName("withdraw_bank_more_h5_url") val withdrawBankMoreH5Url: String? = null,
    @SerializedName("promotion_detail_h5_url") val promotionDetailH5Url: String? = null,

    @SerializedName("customer_service_email") val customerServiceEmail: String? = null, // 客服邮箱
    @SerializedName("complaint_email") val complaintEmail: String? = null, // 投诉邮箱

    @SerializedName("DEPOSIT_AD_H5_URL") val depositAdH5Url: String? = null,
) : BaseEntity, Serializable {

    /**
     * IndexSponsor and BankWithdrawalInsurance are nested but are not properties of Config, so
     * they are not parsed with it.
     */
    data class IndexSponsor(
        var openType: String? = null,
        var url: String? = null,
        var title: String? = null,
    )

    data class BankWithdrawalInsurance(
        var shown: Boolean = false,
        var openUrl: String? = null,
    )

    /**
     * toString emits JSON through GsonUtils, so logs show the serialized key names instead of the
     * data-class format.
     */
    override fun toString(): String = GsonUtils.toJson(this)
}
