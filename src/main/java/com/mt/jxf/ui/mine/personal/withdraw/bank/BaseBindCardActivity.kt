package com.mt.jxf.ui.mine.personal.withdraw.bank

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.mt.jxf.ui.base.BaseBindingActivity

/**
 * 绑定提现账户（支付宝、数字钱包）页面的基类：验证码、权限与弹窗都来自 [BaseBindingActivity]
 */
abstract class BaseBindCardActivity<T : ViewDataBinding>(@LayoutRes layoutId: Int) : BaseBindingActivity<T>(layoutId)
