package com.mt.jxf.ui.mine.rechargewithdraw.recharge

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.mt.jxf.ui.base.BaseBindingFragment

/**
 * 充值页面基类
 */
abstract class BaseMineRechargeFragment<T : ViewDataBinding>(
    @LayoutRes contentLayoutId: Int
) : BaseBindingFragment<T>(contentLayoutId)
