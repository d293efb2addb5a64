/*
 * User-level events published through UserEventbus: a login with name and token, or a bank card
 * added.
 */
package com.mt.jxf.event

sealed class UserEvent {
    
    /**
     * 登录事件
     */
    data class Login(
        val loginName: String,
        val token: String
    ) : UserEvent()
    

    /**
     * 绑定银行卡成功事件
     */
    object BankCardAdded : UserEvent()
}
