package com.mt.jxf.data.model.rechargewithdraw.entity.response

import android.os.Parcelable

import com.mt.jxf.core.net.base.BaseEntity

import java.io.Serializable

import kotlinx.parcelize.Parcelize

/**
 * 提现待确认详情 Response
 *
 * @param accountNo 账号
 * @param amount 支付金额
 * @param bankName 银行名称/支付名称
 * @param accountName 开户姓名/真实姓名
 * @param createTime 创建时间
 * @param flag 订单标志：0-待审核, 1-客户需要确认, 2-到账成功
 * @param merchantOrderId 商户订单号
 * @param paymentDetailStatus 确认状态：1-已拆单
 * @param paymentDetail 拆单支付详情
 * @param expirationTime 二维码超时时间
 * @param imgUrl 二维码数据
 * @param type 支付方式
 */
@Parcelize
data class WithdrawUnconfirmedDetailResponse(
    val accountNo: String? = null,
    val amount: Int? = null,
    val bankName: String? = null,
    val accountName: String? = null,
    val createTime: String? = null,
    val flag: Int? = null,
    val merchantOrderId: String? = null,
    val paymentDetailStatus: Int? = null,
    val paymentDetail: List<String>? = null,
    val expirationTime: String? = null,
    val imgUrl: String? = null,
    val type: String? = null
) : BaseEntity, Parcelable, Serializable {

    /**
     * 提现方式：是否为支付宝
     */
    val isAlipay: Boolean
        get() = type?.contains("支付宝", ignoreCase = true) == true

    /**
     * 提现方式：是否为银行卡
     */
    val isBankCard: Boolean
        get() = !isAlipay

    /**
     * 是否需要客户确认
     * flag=1 表示需要客户确认
     */
    val isNeedConfirm: Boolean
        get() = flag == FLAG_NEED_CONFIRM

    /**
     * 是否到账成功（已自动确认）
     * flag=2 表示到账成功
     */
    val isAutoConfirmed: Boolean
        get() = flag == FLAG_AUTO_CONFIRMED

    /**
     * 是否待审核
     * flag=0 表示待审核
     */
    val isPendingReview: Boolean
        get() = flag == FLAG_PENDING_REVIEW

    /**
     * 格式化金额（添加¥符号）
     */
    val formattedAmount: String
        get() = "¥${amount ?: 0}"

    /**
     * 是否有相关二维码
     */
    val hasQrCode: Boolean
        get() = !imgUrl.isNullOrEmpty()

    /**
     * 是否有实际拆单
     */
    val hasPaymentDetail: Boolean
        get() = paymentDetailStatus == PAYMENT_DETAIL_STATUS_SPLIT &&
                !paymentDetail.isNullOrEmpty()

    /**
     * Flag values are matched by exact equality, so a null or unknown flag makes isNeedConfirm,
     * isAutoConfirmed and isPendingReview all false.
     */
    companion object {
        const val FLAG_PENDING_REVIEW = 0      // 待审核
        const val FLAG_NEED_CONFIRM = 1        // 客户需要确认
        const val FLAG_AUTO_CONFIRMED = 2      // 到账成功
        // hasPaymentDetail needs both this status and a non-empty paymentDetail list, so status 1
        // with a null or empty list still counts as no split.
        const val PAYMENT_DETAIL_STATUS_SPLIT = 1
    }
}
