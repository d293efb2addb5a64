/*
 * Hosts one fragment chosen by the routed "type" extra: type 2 loads the transfer fragment, and
 * any other value loads the cashflow deposit/withdrawal fragment with that same type passed on.
 */
package com.mt.jxf.ui.mine.personal.cashflow

import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.sport.ui.ThemeManager
import com.mt.jxf.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * 资金流水
 * 划转Type:2，其余类型进入出入金页面
 */

@AndroidEntryPoint
@Route(path = "/mine/cashflowMain")
class CashflowMainActivity : Hilt_CashflowMainActivity<ViewDataBinding>() {
    /**
     * If the extra is missing this stays 0, which selects the cashflow fragment branch.
     */
    @JvmField
    @Autowired(name = "type")
    var cashflowType = 0//资金流水类别

    override fun getFragment(): BaseFragment<*, *> {
        ThemeManager.updateStatusBar(this)
        return if (cashflowType == 2) {
            getPostcard("/mine/transferFragment").navigation() as BaseFragment<*, *>
        } else {
            getPostcard("/mine/cashflowDWFragment")
                .withInt("type", cashflowType)
                .navigation() as BaseFragment<*, *>
        }
    }
}
