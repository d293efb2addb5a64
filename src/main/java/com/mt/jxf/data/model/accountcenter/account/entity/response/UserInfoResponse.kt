package com.mt.jxf.data.model.accountcenter.account.entity.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson can't call this constructor, since not every parameter has a default, so keys missing from
 * the JSON leave fields at 0 or null: gender becomes 0, not 2, and non-null String fields may hold
 * null.
 */
data class UserInfoResponse(
    val loginname: String,//登录名
    var accountName: String?,//真实姓名
    val aliasName: String,//昵称
    val credit: Float,//可用余额
    val lockMoney: Float,//下注冻结余额
    @SerializedName("credit_str")
    val creditStr: String,
    val level: String,//层级
    val levelCode: String,//虚拟层级
    var phone: String?,//手机号
    val phoneCode: String?,//区号
    var phoneLoginFlag: Int,//	是否绑定手机号：1绑定  2不绑定
    val email: String?,//邮箱
    val emailLoginFlag: Int,
    val lastLoginTime: String?,
    val role: String,
    var birthday: String?,//生日
    val qq: String?,//qq
    val wechat: String?,
    val lastLoginIp: String?,
    val registerIp: String?,
    val pointBalance: String?,
    val signBalance: String?,
    val payPassword: String?,
    val withdrawalTips: WithdrawalTips?,
    val createtime: String?,//注册时间
    var userAddressNum: Int,
    val totalDeposit: Float,
    //ext1 微信绑定开关 1 开启绑定微信，0 不能绑定微信
    //2 开启解绑功能即可绑定微信   非2 且 与0不相等的时候 不可进行解绑 1 手动输入并绑定微信 0 点击微信按钮跳转外层
    val ext1: String?,
    val ext6: String?,//	设置支付密码开关 1 立即设置
    val usdtWhite: Int,//添加 USDT 开关 1不展示，非1就展示
    /**
     * 可用存提方式列表 bankFlag(字段定义)=0 usdt
     */
    val availableBankList: MutableList<AvailableBankResponse>?,
    val smsCustomizationInit: SmsCustomizationInit?,
    val gender: Int = 2,//用户性别：1男 2女
    var headPicture: String? = null
) : Serializable {

    /**
     * 判断是否已绑定存提方式（银行卡或者数字货币钱包）
     */
    fun hasAvailablePaymentAccount(): Boolean {
        // A null list and an empty list both mean no deposit/withdrawal method is bound.
        return !(availableBankList == null || availableBankList.isEmpty())
    }

    //是否绑定手机
    fun isBindPhone(): Boolean {
        // Only phone decides this; phoneLoginFlag is not read, and an empty string counts as
        // unbound.
        return !phone.isNullOrEmpty()
    }

    //是否设置取款密码
    fun isWithdrawalPwdSet(): Boolean {
        return !payPassword.isNullOrEmpty()
    }

    data class WithdrawalTips(
        val title: String,//	标题
        val context: String//	内容
    ) : Serializable

    data class SmsCustomizationInit(
        val changePassword: String,//	修改登录密码 1：是；-1：否
        val withdrawalAppliy: String,//	取款申请开关 1：是；-1：否
        val depositExecut: String,//	充值申请成功 1：是；-1：否
        val selfPromotion: String, //	自助优惠申请开关 1：是；-1：否
    ) : Serializable
}
