package com.mt.jxf.ui.mine.recordquery.detail

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.mt.jxf.ui.base.BaseBindingFragment

/**
 * 交易记录详情页面基类
 */
abstract class BaseDetailRecodeQueryFragment<T : ViewDataBinding>(
    @LayoutRes contentLayoutId: Int
) : BaseBindingFragment<T>(contentLayoutId)
