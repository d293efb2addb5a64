/*
 * Hosts a two-tab screen that swaps a withdrawal page and a deposit page inside one container. The
 * routed type (0 for withdrawal, 1 for deposit) picks the starting tab. setChangeColor stores the
 * chosen tab and recolors both titles, and replaceFragment then reads that stored value to put the
 * matching routed fragment into fl_fragment. Both the first setup and each tab click call this
 * pair in that order. The back icon closes the screen and the service icon opens customer service.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.debounceClick
import com.mt.jxf.R
import com.mt.jxf.databinding.FragmentCashflowDwBinding
import com.mt.jxf.ui.base.BasePresenter
import com.mt.jxf.ui.base.BaseView
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmField

/**
 * 资金- 存提款
 *
 */
@Route(path = "/mine/cashflowDWFragment")
@AndroidEntryPoint
class CashflowDWFragment :
    Hilt_CashflowDWFragment<BasePresenter<BaseView>, FragmentCashflowDwBinding>() {
    /**
     * Filled on the first replaceFragment call and reused after that.
     */
    private var childFragmentManager: FragmentManager? = null

    /**
     * Injected by the router. Any value other than 0 or 1 colors the titles as deposit but leaves
     * the container unchanged.
     */
    @JvmField
    @Autowired(name = "type")
    var type: Int = 0

    override val offsetView: View?
        get() = binding?.titleBar

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        // Must run before replaceFragment, which reads the type stored here.
        setChangeColor(type)
        replaceFragment()
        binding?.apply {
            imgBack.debounceClick {
                finishView()
            }
            imgService.debounceClick {
                navigateToPath("/customerService/customerServiceCenter")
            }
            // Debounce click listeners for the tabs
            titleWithdrawal.debounceClick {
                setChangeColor(0) // 切换到提款
                replaceFragment()
            }
            titleDeposit.debounceClick {
                setChangeColor(1) // 切换到存款
                replaceFragment()
            }
        }
    }

    private fun replaceFragment() {
        if (childFragmentManager == null) {
            childFragmentManager = getChildFragmentManager()
        }
        // Non-null here because the lines above assign it when it was empty.
        val transaction = childFragmentManager!!.beginTransaction()
        if (type == 0) {
            // The router builds a new fragment instance on each call, so every tab click replaces
            // the page with a fresh one.
            val fragment = getPostcard("/mine/withdrawFragment").navigation() as Fragment
            transaction.replace(R.id.fl_fragment, fragment)
        } else if (type == 1) {
            val fragment = getPostcard("/deposit/depositFragment").navigation() as Fragment
            transaction.replace(R.id.fl_fragment, fragment)
        }
        // Allows the commit even after the state has been saved, at the risk that the swap is not
        // restored later.
        transaction.commitAllowingStateLoss()
    }

    private fun setChangeColor(type: Int) {
        this.type = type
        // The type is stored before this check, so replaceFragment still uses the new value when
        // there is no view.
        if (binding == null) return
        if (type == 0) {
            binding?.titleWithdrawal?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_FFFFFF
                )
            )
            binding?.titleDeposit?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_666666
                )
            )
        } else {
            binding?.titleDeposit?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_FFFFFF
                )
            )
            binding?.titleWithdrawal?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_666666
                )
            )
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentCashflowDwBinding? {
        return FragmentCashflowDwBinding.inflate(inflater, container, false)
    }
}
