/*
 * Shows a customer-service banner pager with a page indicator and a working-hours line, and opens
 * an IM customer-service link. initView asks the view model to load banners, and the bannerList
 * flow then drives the adapter, the indicator's page count and the hours text. Tapping the IM icon
 * fetches a main and a secondary URL, then either opens the only one present or asks the user to
 * pick one. A banner's download button launches a known installed app by codeChannel, or else
 * opens the item's downloadUrl in the browser.
 */
package com.mt.jxf.ui.customerservice

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.ThemeManager
import com.welvarix.commonlibrary.utils.AppUtils
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.databinding.ActivityMyCustomerBinding
import com.mt.jxf.ui.base.BaseBindingActivity
import com.mt.jxf.utils.AppUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/customerService/customerServiceMine")
class MyCustomerActivity : Hilt_MyCustomerActivity<ActivityMyCustomerBinding>(R.layout.activity_my_customer) {

    /**
     * Scoped to this activity by viewModels, so it survives configuration changes and supplies
     * both the banner flow and the IM URL request.
     */
    val myCustomerViewModel by viewModels<CustomerServiceViewModel>()
    /**
     * Assigned only in setBannerView, and the banner collector depends on it, so it must be set
     * before the first list is emitted.
     */
    lateinit var bannerAdapter: ServiceBannerAdapter

    @SuppressLint("SetTextI18n")
    override fun initObservers() {
        super.initObservers()
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and restarts on each
            // return to that state, so the UI is never updated in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                myCustomerViewModel.bannerList.collectLatest {
                    bannerAdapter.setList(it)
                    binding.indicator.setPageSize(it.size)
                    // The hours come from the first item only, so an empty list leaves just the
                    // label with an empty suffix.
                    binding.tvTime.text = getString(R.string.customer_service_work_time) + (it.firstOrNull()?.timeDetail ?: "")
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatusBarUtils.setTranslucentForImageView(this, 0, binding.statusBar)
        ThemeManager.updateStatusBar(this)
        binding.lifecycleOwner = this
        binding.title.titleText.text = getString(R.string.special_customer)
        // The result arrives later through bannerList, not as a return value.
        myCustomerViewModel.getCustomerServiceBannerList()
        setBannerView()
    }

    override fun initListeners() {
        super.initListeners()
        binding.title.backButton.setOnClickListener {
            finish()
        }
        binding.ivIm.debounceClick {
            myCustomerViewModel.getOnlineCustomerServiceIMUrl { urls ->
                val mainLine = urls.mainLine.takeIf {
                    it.isNullOrEmpty().not()
                }
                val secondaryLine = urls.secondaryLine.takeIf {
                    it.isNullOrEmpty().not()
                }
                // If neither line is usable, the tap does nothing and shows no message.
                if (mainLine.isNullOrEmpty() && secondaryLine.isNullOrEmpty()) {
                    return@getOnlineCustomerServiceIMUrl
                }

                // When both lines are present, the user chooses one; the !! cannot throw because
                // both were just checked as non-empty.
                if (mainLine.isNullOrEmpty().not() && secondaryLine.isNullOrEmpty().not()) {
                    //选择
                    showSelectLineDialog(mainLine!!, secondaryLine!!, urls.openType)
                } else {
                    // Exactly one line is present here, and the elvis chain picks it; the trailing
                    // return never runs and only satisfies the non-null type.
                    openWebView(urls.openType, mainLine ?: secondaryLine ?: return@getOnlineCustomerServiceIMUrl)
                }
            }
        }
    }

    private fun setBannerView() {
        bannerAdapter = ServiceBannerAdapter()
        binding.vpServiceBanner.adapter = bannerAdapter
        with(binding.indicator) {
            val normalColor = getColorFromRes(R.color.color_text_secondary)
            val checkedColor = getColorFromRes(R.color.jxf_colorAccent)
            setSliderColor(normalColor, checkedColor)
            setSliderWidth(resources.getDimension(R.dimen.dp_3), resources.getDimension(R.dimen.dp_10))
            setSliderHeight(resources.getDimension(R.dimen.dp_3))
            setSlideMode(0)
            setIndicatorStyle(4)
            setSliderGap(resources.getDimension(R.dimen.dp_4))
            setupWithViewPager(binding.vpServiceBanner)
        }
        // Only the download button inside an item is handled; clicks on other child views are
        // ignored.
        bannerAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_customer_download -> {
                    val item = bannerAdapter.getItem(position)
                    var intent: Intent? = null
                    val context = AppUtil.getAppContext()
                    val codeChannel = item.codeChannel
                    val address = item.address
                    // An item without an address does nothing, even if it has a downloadUrl.
                    if (address.isNullOrEmpty()) {
                        return@setOnItemChildClickListener
                    }
                    // Only 0, 4 and 6 are mapped to package names; any other code leaves intent
                    // null, so the item goes to the browser fallback.
                    when (codeChannel) {
                        0 -> {
                            val packageName = "com.paopaotalk.im"
                            if (AppUtils.isAppInstalled(context, packageName)) {
                                // getLaunchIntentForPackage can also return null, for example for
                                // a package with no launcher activity, and that case also falls
                                // back to the browser.
                                intent = packageManager.getLaunchIntentForPackage(packageName)
                            }
                        }

                        4 -> {
                            val packageName = "com.renvovan.rainbowchat_pro_tcp"
                            if (AppUtils.isAppInstalled(context, packageName)) {
                                intent = packageManager.getLaunchIntentForPackage(packageName)
                            }
                        }

                        6 -> {
                            val packageName = "com.skluster.mtchat"
                            if (AppUtils.isAppInstalled(context, packageName)) {
                                intent = packageManager.getLaunchIntentForPackage(packageName)
                            }
                        }
                    }
                    if (intent != null) {
                        startActivity(intent)
                    } else {
                        openWebView("browser", item.downloadUrl, "", false)
                    }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    fun showSelectLineDialog(main: String, secondary: String, openType: String?) {
        val dialog = MaterialDialog(this)
        dialog.title(text = "请选择客服线路")
            .listItems(items = listOf("主线路", "备用线路")) { _, index, _ ->
                openWebView(openType, if (index == 0) main else secondary)
            }
        dialog.show()
    }

}
