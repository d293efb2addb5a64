package com.mt.jxf.ui.mine.personal.withdraw.bank

import com.mt.jxf.data.model.accountcenter.account.entity.response.BankCardModel

/**
 * Holds an immutable snapshot of the bank card list screen: loading flag, contact and identity
 * fields, security flags, and card lists grouped by Int key. The defaults describe an empty,
 * non-loading state with every security flag false.
 */
data class BankCardListUiState(
    val isLoading: Boolean = false,                //页面是否为加载状态
    val userCreditLevel: String = "",
    val bankCardMap: Map<Int, List<BankCardModel>> = emptyMap(),
    val phone: String = "",               //手机号
    val email: String = "",               //邮箱地址
    val idNum: String = "",
    val isWhiteUsdt: Boolean = false,             //是否为白名单类型
    val setupWithdrawalPwd: Boolean = false,        //是否设置了资金密码
    val boundGoogleAuthenticator: Boolean = false   //是否绑定了谷歌验证器
)
