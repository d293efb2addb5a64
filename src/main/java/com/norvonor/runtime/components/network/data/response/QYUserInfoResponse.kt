package com.norvonor.runtime.components.network.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * @ClassName QYUserInfoResponse
 * @Description 用户信息返回数据
 **/
@Parcelize
data class QYUserInfoResponse(
    val loginname: String? = null,//帐号
    val accountName: String? = null,//真实姓名
    val aliasName: String? = null,//银行账号开户名
    val credit: Float = 0f,//额度
    @SerializedName("credit_str")
    val creditStr: String? = null,//额度字符串
    val level: String? = null,//当期层级
    val levelCode: String? = null,//会员层级代码
    val phone: String? = null,//电话号码
    val phoneCode: String? = null,//手机区号
    val phoneLoginFlag: Int = 0,//是否可用手机号登陆标识:0.不可用 1.可用
    val email: String? = null,//邮箱号
    val emailLoginFlag: Int = 0,//是否可用邮箱登陆标识:0.不可用 1.可用
    val lastLoginTime: String? = null,//上次登录时间
    val role: String? = null,//会员层级ID
    val birthday: String? = null,//生日
    val qq: String? = null,//qq号码
    val wechat: String? = null,//微信号码
    val lastLoginIp: String? = null,//上次登录IP
    val registerIp: String? = null,//注册IP
    val pointBalance: String? = null,//彩金不能做为投注的余额
    val signBalance: String? = null,//可以做为真实投注的余额,一般会叫彩金
    val payPassword: String? = null,//是否设置提现密码 0:未设置 1:已设置
    val withdrawalTips: WithdrawalTips? = null,//取款提示内容
    val createtime: String? = null,
    val userAddressNum: Int = 0,

    val ext1: String? = null,//登陆名称
    val ext3: String? = null,//修改登陆密码|修改取款密码标识
    val ext6: String? = null,//提示内容1

    val limitSwitch: LimitSwitch? = null,//开关
    val totalAmount: String? = null,//额度总计
    val availableBankList: List<AvailableBankResponse>? = null,
    val smsCustomizationInit: SmsCustomizationInit? = null,
    val headPicture: String? = null//会员头像图标
) : Parcelable {

    // Each nested type is itself @Parcelize and Parcelable, because the outer class writes these
    // fields into the same Parcel and cannot carry a field that is not Parcelable.
    @Parcelize
    data class WithdrawalTips(
        val title: String? = null,
        val context: String? = null,
    ) : Parcelable

    // Every parameter has a default, so Kotlin also generates a no-argument constructor. Gson uses
    // it, and any key missing from the JSON keeps its default: null for strings and 0 for flag.
    @Parcelize
    data class AvailableBankResponse(
        val id: String? = null,//ID
        val bankno: String? = null,//银行账号
        val bankname: String? = null,//银行编码
        val bankaddress: String? = null,//银行地址
        val addtime: String? = null,//绑定时间
        val familyName: String? = null,//开户行
        val icon: String? = null,//图标
        val color: String? = null,//银行卡颜色
        val bgImg: String? = null,//背景图片连接地址
        val promptBgImg: String? = null,//充值提醒背景连接地址
        val promptUrl: String? = null,//充值提醒连接地址
        val alipayQrCode: String? = null,//点击充值弹窗显示二维码地址
        val flag: Int = 0
    ) : Parcelable

    // With no @SerializedName here, the JSON keys must match the property names exactly, spelling
    // included. Renaming a property stops Gson from filling it, and the value silently stays null.
    @Parcelize
    data class SmsCustomizationInit(
        val changePassword: String? = null,
        val withdrawalAppliy: String? = null,
        val depositExecut: String? = null,
        val selfPromotion: String? = null,
    ) : Parcelable

    /**
     * @ClassName LimitSwitch
     * @Des 开关
     * @param bankCardFlag 是否手动存款
     * @param alipayFlag 是否支持支付宝充值
     * @param trcFlag TRC20 充值
     * @param ercFlag ERC20 充值
     * @param ebPayFlag 虚拟币充值支付方式
     * @param toPayFlag    二维快充
     * @param ubitFlag UBIT手动充值
     * @param okPayFlag OK直充
     * @param ubitTrcFlag UBIT-TRC20充值
     * @param ubitErcFlag UBIT-ERC20充值
     */
    @Parcelize
    data class LimitSwitch(
        val remarktwoFlag: Int = 0,//打码量检查
        val bankCardFlag: Int = 0,
        val alipayFlag: Int = 0,
        val trcFlag: Int = 0,
        val ercFlag: Int = 0,
        val ebPayFlag: Int = 0,
        val toPayFlag: Int = 0,
        val ubitFlag: Int = 0,
        val okPayFlag: Int = 0,
        val ubitTrcFlag: Int = 0,
        val ubitErcFlag: Int = 0,
        val withdSmsCodeFlag: Int = 0,//提现短信验证码
    ) : Parcelable
}
