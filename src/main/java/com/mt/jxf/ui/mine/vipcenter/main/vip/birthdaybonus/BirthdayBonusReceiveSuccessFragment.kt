/*
 * Shows the success screen after a birthday bonus is received, filled from route arguments that
 * ARouter injects into the annotated fields (platform, amount, date and a title resource). The
 * title bar shows the injected title and keeps its right icon hidden, and no presenter is created.
 * Two debounced buttons both close this screen. One also opens the main route on tab index 0,
 * reordering an existing instance to the front.
 */
package com.mt.jxf.ui.mine.vipcenter.main.vip.birthdaybonus

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.utils.debounceClick
import com.mt.jxf.R
import com.mt.jxf.data.model.promocenter.coupons.entity.ReceiveResultResponse
import com.mt.jxf.databinding.FragmentBirthdayBonusReceiveSuccessBinding
import com.mt.jxf.ui.base.BaseTitleFragment
import java.util.Locale

@Route(path = "/vipCenter/birthdayBonusReceiveSuccessDialogFragment")
class BirthdayBonusReceiveSuccessFragment :
    BaseTitleFragment<BirthdayBonusReceiveSuccessContract.BirthdayBonusReceiveSuccessPresenter, FragmentBirthdayBonusReceiveSuccessBinding>(),
    BirthdayBonusReceiveSuccessContract.BirthdayBonusReceiveSuccessView {

    @field:Autowired(required = true)
    @JvmField var title:Int = 0

    @field:Autowired(required = true)
    @JvmField var platform: String? = null

    @field:Autowired(required = true)
    @JvmField var amount: String? = null

    @field:Autowired(required = true)
    @JvmField var date: String? = null

    @field:Autowired(required = true)
    @JvmField var receiveResult : ReceiveResultResponse? = null

    override fun getRightFunctionIcon(): Int {
        return R.drawable.coupons_center_explanation
    }

    override fun isRightFunctionVisible(): Boolean {
        // Returning false keeps the icon from getRightFunctionIcon out of view.
        return false
    }

    override fun getTitleText(): Int {
        return title
    }

    override fun generatePresenter(): BirthdayBonusReceiveSuccessContract.BirthdayBonusReceiveSuccessPresenter? {
        // With no presenter, the screen only displays the injected values.
        return null
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentBirthdayBonusReceiveSuccessBinding? {
        return FragmentBirthdayBonusReceiveSuccessBinding.inflate(inflater, parent, false)
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        // The binding is null outside the view's lifetime, and the block is skipped then.
        binding?.let {
            // Upper-cased with the default locale, so "abc" shows as "ABC". A null platform leaves
            // the text empty.
            it.tvTransferAccount.text = platform?.uppercase(Locale.getDefault())
            it.tvTransferAmount.text = amount
            it.tvTransferTime.text = date
        }

        binding?.goPlayButton?.debounceClick {
            // This screen is closed before navigating, so it is not left under the main screen.
            finishView()
            ARouter.getInstance()
                .build("/main/main")
                .withFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .withInt("start_tab_index", 0)
                .navigation(requireActivity())
        }

        binding?.goBackVipCenterButton?.debounceClick {
            finishView()
        }
    }

}
