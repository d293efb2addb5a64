/*
 * Shows deposit-voucher guidance as a numbered tips list and a swipeable pager of wrong examples
 * with a page indicator. ARouter fills the isBank and isReceipt flags from intent extras, and they
 * go to VoucherViewModel.setViewModel. The screen then renders whatever its tips and wrongItems
 * LiveData emit. Tab clicks call setViewModel again, so tab switches also reach the screen through
 * those LiveData.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.norvonor.runtime.utils.debounceClick
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.data.model.rechargewithdraw.entity.response.WrongItem
import com.mt.jxf.databinding.ActivityRechargeExampleBinding
import com.mt.jxf.databinding.LayoutDepositWrongItemBinding
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.VoucherViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 存款凭证示例：回执与收支流水两个页签，各有正确示例、要点和错误示例（银行卡与支付宝各一套）
 */
@AndroidEntryPoint
@Route(path = "/mine/recharegewithdraw/recharge/example")
class RechargeVoucherExampleActivity :
    Hilt_RechargeVoucherExampleActivity<ActivityRechargeExampleBinding>(R.layout.activity_recharge_example) {

    @JvmField
    @Autowired(name = "isBank")
    var isBank: Boolean = false

    /**
     * Defaults to true, so a launch without isReceipt requests the same content as tapping
     * textReceipt.
     */
    @JvmField
    @Autowired(name = "isReceipt")
    var isReceipt: Boolean = true

    private val voucherViewModel: VoucherViewModel by viewModels()

    /**
     * Set in initView and used by the tips observer, so it must be assigned before tips first
     * emits or the lateinit read throws.
     */
    private lateinit var tipsAdapter: BindingAdapter

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatusBarUtils.setTranslucentForImageView(this, 0, binding.statusBar)
        binding.title.titleText.text = getString(R.string.deposit_voucher_example_title)
        binding.lifecycleOwner = this
        binding.viewModel = voucherViewModel
        tipsAdapter = binding.ryTips.linear().setup {
            addType<String>(R.layout.item_tv_tip)
            onBind {
                // Numbers are 1-based: the model at position 2 shows "3".
                findView<TextView>(R.id.tv_num).text = "${modelPosition + 1}"
                findView<TextView>(R.id.tv_item).text = getModel<String>()
            }
        }
        binding.vp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.indicator.updateSelectedIndicator(position)
            }
        })
        voucherViewModel.setViewModel(isBank, isReceipt)
    }

    override fun initObservers() {
        super.initObservers()
        voucherViewModel.tips.observe(this) { tipsAdapter.models = it }
        // Each emission builds a new adapter and rebuilds the indicator with one entry per item,
        // selecting the first; an empty list leaves no pages.
        voucherViewModel.wrongItems.observe(this) { items ->
            binding.vp.adapter = WrongItemAdapter(items)
            binding.indicator.setIndicators(items.size)
            binding.indicator.updateSelectedIndicator(0)
        }
    }

    override fun initListeners() {
        super.initListeners()
        binding.title.backButton.debounceClick { finish() }
        // Both tabs keep the launch isBank value and differ only in the receipt flag, which is
        // true here and false for textWater.
        binding.textReceipt.debounceClick { voucherViewModel.setViewModel(isBank, true) }
        binding.textWater.debounceClick { voucherViewModel.setViewModel(isBank, false) }
    }

    /** One page per wrong example: its picture and what is wrong with it. */
    private class WrongItemAdapter(private val items: List<WrongItem>) : PagerAdapter() {
        override fun getCount() = items.size

        /**
         * instantiateItem returns the root view itself as the page key, so an identity comparison
         * is enough to match a view to its page.
         */
        override fun isViewFromObject(view: View, `object`: Any) = view === `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item = LayoutDepositWrongItemBinding.inflate(LayoutInflater.from(container.context), container, false)
            item.tv.text = items[position].wrongTips
            item.img.setImageResource(items[position].imgRes)
            container.addView(item.root)
            return item.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }
}
