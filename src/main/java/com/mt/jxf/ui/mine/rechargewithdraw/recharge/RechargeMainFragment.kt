/*
 * Builds the recharge main screen: an announcement ticker on top and a tab strip over a ViewPager2
 * that holds one child page for digital-currency deposits and one for RMB deposits. initView asks
 * the view model for announcements, the deposit list and rates, and shows a skeleton until the
 * first list load answers. The observers turn each deposit-list emission into the shared `titles`
 * list, and updateTabTitles then rebuilds the navigator and pager from it. Each tab title decides
 * both its icon and its child fragment, and selecting a tab writes isDigitalRechargeFragment back
 * to the view model. UI events from the view model show toasts or an unfinished-order dialog that
 * can jump to the order progress page.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.extension.android.gone
import com.norvonor.runtime.extension.android.visible
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.runtime.utils.dp
import com.norvonor.sport.ui.components.common.GenericFragmentStateAdapter
import com.norvonor.sport.ui.pages.detail.disableOverScroll
import com.blankj.utilcode.util.SpanUtils
import com.mt.jxf.R
import com.mt.jxf.data.model.accountcenter.account.entity.response.MessageTitleBean
import com.mt.jxf.data.model.rechargewithdraw.entity.response.RechargeAnnouncementModel
import com.mt.jxf.data.model.rechargewithdraw.entity.response.RechargeListResponse
import com.mt.jxf.data.model.rechargewithdraw.entity.response.RechargeOrderBean
import com.mt.jxf.databinding.FragmentRechargeMainBinding
import com.mt.jxf.event.UiEvent
import com.mt.jxf.ui.base.BaseFragment
import com.mt.jxf.ui.common.dialog.CommonAlertDialogFragment
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog.AnnouncementDialog
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RechargeMainViewModel
import com.mt.jxf.ui.utils.UiUtils
import com.mt.jxf.ui.utils.ViewPager2Helper
import com.mt.jxf.ui.widget.CustomIndicatorNavigatorAdapter
import com.norvonor.sport.ui.utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/** 充值主页面 */
@Route(path = "/mine/recharegewithdraw/rechargeFragment")
@AndroidEntryPoint
class RechargeMainFragment :
        Hilt_RechargeMainFragment<FragmentRechargeMainBinding>(R.layout.fragment_recharge_main) {

    /**
     * Scoped to this fragment; it holds the announcement, deposit-list and UI-event flows, plus
     * the pending order read by navigateToDepositProgress.
     */
    private val rechargeMainViewModel: RechargeMainViewModel by viewModels()

    /**
     * Shared tab state: updateTabTitles clears and refills it, then getFragmentsForTitles, the
     * navigator adapter and the tab listeners read it by index, so tab i and page i always come
     * from the same entry (digital first, then RMB).
     */
    private var titles = mutableListOf<MessageTitleBean>()

    override fun initObservers() {
        super.initObservers()
        // Collection runs only while the view is at least STARTED and restarts on each return to
        // STARTED, so the latest announcement value is rendered again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                rechargeMainViewModel.announcementData.collect { announcementModel ->
                    if (announcementModel == null || announcementModel.isEmpty()) {
                        binding.vAnnouncement.isVisible = false
                        return@collect
                    }
                    binding.vAnnouncement.isVisible = true
                    renderAnnouncement(announcementModel)
                }
            }
        }
        // Every non-null emission rebuilds the tabs from scratch, both on the first load and after
        // pull-to-refresh.
        launchWhenStarted {
            rechargeMainViewModel.sharedRechargeListFlow.collect {
                // A null emission is ignored, so the tabs from the previous emission stay as they
                // are.
                it?.let {
                    // Only entries whose flag is "Y" become tabs; every other entry is dropped
                    // before grouping.
                    val onlineDeposit = it.filter { it.flag == "Y" }

                    // Copies each group's typeMark into its second-level entries'
                    // paySpecialConfigResDTO, so each child item carries its parent's mark;
                    // entries without a DTO are skipped.
                    onlineDeposit.forEach { rechargeListResponse: RechargeListResponse ->
                        val secondLevelList = rechargeListResponse.secondLevelList

                        secondLevelList?.forEach {
                            it.paySpecialConfigResDTO?.typeMark = rechargeListResponse.typeMark
                        }
                    }
                    val digitalDepositList = mutableListOf<RechargeListResponse>()
                    val rmbDepositList = mutableListOf<RechargeListResponse>()
                    onlineDeposit.forEach {
                        // Grouping rule: typeMark "ebpay" or "szhb" goes to the digital tab and
                        // anything else, null included, to the RMB tab. Example: marks [ebpay, X,
                        // szhb] give two digital and one RMB entry, so two tabs.
                        if (it.typeMark == "ebpay" || it.typeMark == "szhb") {
                            digitalDepositList.add(it)
                        } else {
                            rmbDepositList.add(it)
                        }
                    }
                    updateTabTitles(
                            digitalDepositList = digitalDepositList,
                            rmbDepositList = rmbDepositList
                    )
                }
            }
        }
        launchWhenResumed {
            launch {
                // ShowToast needs a live activity, so a toast raised while detached is dropped;
                // ShowDialogTip opens the unfinished-order dialog, and any other event type is
                // ignored.
                rechargeMainViewModel.uiEvent.collect {
                    if (it is UiEvent.ShowToast) {
                        activity?.let { act ->
                            ToastUtils.showCustomToast(
                                    message = it.message,
                                    context = act,
                            )
                        }
                    } else if (it is UiEvent.ShowDialogTip) {
                        showTipsDialog()
                    }
                }
            }
        }
    }

    private fun showTipsDialog() {
        // The message is built with SpanUtils so only the middle phrase is drawn in the highlight
        // color; the right button leads to the pending order's progress page.
        CommonAlertDialogFragment.newInstance(
                        title = getString(R.string.kind_tips),
                        message =
                                SpanUtils()
                                        .append("系统查询到你有")
                                        .append("未完成存款")
                                        .setForegroundColor(
                                                UiUtils.getColor2(R.color.color_b83a3f),
                                        )
                                        .append("的订单，请完成后再进行存款操作")
                                        .create(),
                        rightButton = getString(R.string.goto_handle),
                        onRightClick = { navigateToDepositProgress() }
                )
                .show(childFragmentManager, "showUndoneRecord")
    }

    override fun initView() {
        super.initView()
        // Gives the data-binding layout direct access to view-model fields such as
        // showEmptyLayout.
        binding.viewModel = rechargeMainViewModel
        // The skeleton hides on the first deposit-list callback whether it succeeded or not, so a
        // failed load does not leave it on screen.
        binding.skeletonLayout.root.visible()
        // 获取入款公告
        rechargeMainViewModel.getDepositAnnouncement()
        // 获取入款列表
        rechargeMainViewModel.getDepositList { success ->
            binding.skeletonLayout.root.gone()
        }
        // 获取存款比率
        rechargeMainViewModel.getDepositPointRate()
        rechargeMainViewModel.handleRemoteFTPConfig()
    }

    override fun initListeners() {
        super.initListeners()
        with(binding) {
            // Only refresh is enabled. A pull re-fetches just the deposit list, not announcements
            // or rates, and finishRefresh(success) reports that call's outcome.
            smartRefreshLayout.setEnableLoadMore(false)
            smartRefreshLayout.setOnRefreshListener {
                rechargeMainViewModel.getDepositList { success ->
                    smartRefreshLayout.finishRefresh(success)
                }
            }
            // Debounced, so rapid taps open the customer service screen once.
            tvContactService.debounceClick {
                ARouter.getInstance()
                        .build("/customerService/customerServiceCenter")
                        .navigation()
            }
        }
    }

    /**
     * Suppressed because each tab view is inflated with a null parent and then handed to
     * setContentView.
     */
    @SuppressLint("InflateParams")
    private fun setUpViewPager() = binding.run {
        // The fragments are built from `titles` before the navigator is, so both lists have the
        // same length and order.
        val fragments = getFragmentsForTitles()

        indicator.navigator =
                CommonNavigator(requireContext()).apply {
                    adapter =
                            CustomIndicatorNavigatorAdapter(
                                    itemList = titles,
                                    magicIndicator = indicator,
                                    viewPager = binding.viewPager2,
                                    fillSelectBackgroundDeductMargins = 40.dp,
                                    createContentView = { view, index ->
                                        val messageTitleBean: MessageTitleBean = titles[index]
                                        val v: View =
                                                LayoutInflater.from(context)
                                                        .inflate(
                                                                R.layout.item_tab_charge_type,
                                                                null
                                                        )
                                        val tv: TextView = v.findViewById<TextView>(R.id.tvName)!!
                                        tv.text = messageTitleBean.title
                                        val img: ImageView = v.findViewById<ImageView>(R.id.iv_recharge)!!
                                        view.setContentView(v)
                                        view.onPagerTitleChangeListener =
                                                object : CommonPagerTitleView.OnPagerTitleChangeListener {
                                                    // Tab text selection follows the tab, and the icon
                                                    // and the view-model flag follow whether the title
                                                    // names digital-currency recharge.
                                                    override fun onSelected(index: Int, totalCount: Int) {
                                                        tv.isSelected = true
                                                        // An index outside `titles` is counted as digital
                                                        // only when it is 0, which can only happen when
                                                        // `titles` is empty.
                                                        val isDigital =
                                                                if (index < titles.size)
                                                                        titles[index].let {
                                                                            it.title.contains("数字货币充值")
                                                                        }
                                                                else if (index == 0) true else false
                                                        // Selection is the only place that sets this flag,
                                                        // so it always matches the tab last selected.
                                                        rechargeMainViewModel
                                                                .isDigitalRechargeFragment = isDigital
                                                        if (isDigital) {
                                                            img.setImageDrawable(
                                                                    ContextCompat.getDrawable(
                                                                            requireContext(),
                                                                            R.drawable
                                                                                    .deposit_digital_select
                                                                    )
                                                            )
                                                        } else {
                                                            img.setImageDrawable(
                                                                    ContextCompat.getDrawable(
                                                                            requireContext(),
                                                                            R.drawable
                                                                                    .deposit_rmb_select
                                                                    )
                                                            )
                                                        }
                                                    }

                                                    // Deselection only resets the text and icon; the
                                                    // flag is left for the next tab's onSelected to
                                                    // overwrite.
                                                    override fun onDeselected(
                                                            index: Int,
                                                            totalCount: Int
                                                    ) {
                                                        tv.isSelected = false
                                                        val isDigital =
                                                                if (index < titles.size)
                                                                        titles[index].let {
                                                                            it.title.contains("数字货币充值")
                                                                        }
                                                                else if (index == 0) true else false
                                                        if (isDigital) {
                                                            img.setImageDrawable(
                                                                    ContextCompat.getDrawable(
                                                                            requireContext(),
                                                                            R.drawable
                                                                                    .deposit_digital_unselect
                                                                    )
                                                            )
                                                        } else {
                                                            img.setImageDrawable(
                                                                    ContextCompat.getDrawable(
                                                                            requireContext(),
                                                                            R.drawable
                                                                                    .deposit_rmb_unselect
                                                                    )
                                                            )
                                                        }
                                                    }

                                                    // Only the discrete select/deselect states change
                                                    // the tab view, so the scroll-progress callbacks do
                                                    // nothing.
                                                    override fun onLeave(
                                                            index: Int,
                                                            totalCount: Int,
                                                            leavePercent: Float,
                                                            leftToRight: Boolean
                                                    ) {}

                                                    override fun onEnter(
                                                            index: Int,
                                                            totalCount: Int,
                                                            enterPercent: Float,
                                                            leftToRight: Boolean
                                                    ) {}
                                                }
                                    },
                                    lineWidths = 30.0f,
                            )
                    // Adjust mode spreads the tabs across the navigator width instead of letting
                    // them scroll.
                    isAdjustMode = true
                    isSkimOver = true
                    leftPadding = 20.dp
                    rightPadding = 20.dp
                }
        viewPager2.apply {
            // Swiping is disabled, so pages change only through the indicator that bindToPager
            // links to the pager.
            isUserInputEnabled = false
            disableOverScroll()
            isNestedScrollingEnabled = false
        }

        // 将 MagicIndicator 和 ViewPager2 关联起来
        ViewPager2Helper.bindToPager(indicator, viewPager2)

        // The ids come from each fragment's hashCode, so every rebuild's freshly created fragments
        // get new ids and replace the old pages.
        val adapter =
                GenericFragmentStateAdapter(
                        fragmentManager = childFragmentManager,
                        lifecycle = lifecycle,
                        fragmentIdGenerator = { fragment -> fragment.hashCode().toLong() }
                )
        viewPager2.adapter = adapter
        adapter.submitList(fragments)
        // After each rebuild the first tab is shown, which is the digital tab whenever one exists.
        viewPager2.setCurrentItem(0)
    }

    /**
     * Maps titles to pages by text: digital-currency titles open the digital page, RMB titles the
     * RMB page, and any other title falls back to the digital page.
     */
    private fun getFragmentsForTitles(): List<Fragment> {
        return titles
                .map {
                    val digitalFragmentPath = "/mine/recharegewithdraw/recharge/digitalFragment"
                    when {
                        it.title.contains("数字货币充值") -> {
                            getPostcard(digitalFragmentPath).navigation() as Fragment
                        }
                        it.title.contains("人民币充值") -> {
                            getPostcard("/mine/recharegewithdraw/recharge/rmbFragment").navigation() as
                                    Fragment
                        }
                        else -> {
                            getPostcard(digitalFragmentPath).navigation() as Fragment
                        }
                    }
                }
                .toList()
    }

    /**
     * The unconfirmed-order check runs on every resume, including when returning from other
     * screens.
     */
    override fun onResume() {
        super.onResume()
        rechargeMainViewModel.fetchUnconfirmedDepositOrder()
    }

    override fun onDestroyView() {
        // Stops the ticker while binding is still valid, before super tears down the view.
        binding.textSwitcher.stopScroll()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun navigateToDepositProgress() {
        // Nothing happens without a pending order. Type is 2 when rechargeMethod contains "支付宝"
        // and 1 otherwise, a null method included.
        rechargeMainViewModel.createOrderDetail?.let {
            val type = if (it.rechargeMethod?.contains("支付宝") != true) 1 else 2
            val data =
                    RechargeOrderBean().apply {
                        this.data = it
                    }
            getPostcard("/mine/recharegewithdraw/recharge/progress")
                    .withParcelable("detailOrder", data)
                    .withBoolean("origin", true)
                    .withInt("type", type)
                    .navigation()
            // Finishes the host activity after launching the progress page, so going back from it
            // does not land on this screen.
            requireActivity().finish()
        }
    }

    // 处理公告相关操作
    private fun renderAnnouncement(announcementModel: List<RechargeAnnouncementModel>) {
        // Announcements with a null title are skipped, so the ticker only shows the titles that
        // exist.
        val tips = mutableListOf<String>()
        announcementModel.forEach { m ->
            m.title?.let {
                tips.add(it)
            }
        }
        binding.textSwitcher.apply {
            dataList = tips
            startScroll(2000)
            // A tap opens the announcement dialog with the full list and the ticker's current
            // position; showOnce with a fixed tag is used to show the dialog.
            this.debounceClick {
                val p = currentPosition
                (getPostcard("/mine/recharegewithdraw/recharge/announcementDialogFragment")
                                .withParcelableArrayList(
                                        "mAnnouncementModels",
                                        ArrayList(announcementModel)
                                )
                                .withInt("position", p)
                                .navigation() as? AnnouncementDialog)
                        ?.showOnce(childFragmentManager, "recharge_dialog")
            }
        }
    }

    // 处理存款列表相关操作
    private fun updateTabTitles(
            digitalDepositList: MutableList<RechargeListResponse>,
            rmbDepositList: MutableList<RechargeListResponse>
    ) {
        // `titles` is rebuilt from nothing on each call; when both groups are empty it stays empty
        // and the view model's empty-layout flag is set.
        titles.clear()
        rechargeMainViewModel.showEmptyLayout = digitalDepositList.isEmpty() && rmbDepositList.isEmpty()
        if (digitalDepositList.isNotEmpty()) {
            titles.add(MessageTitleBean(title = "数字货币充值"))
        }
        if (rmbDepositList.isNotEmpty()) {
            titles.add(MessageTitleBean(title = "人民币充值"))
        }
        if (digitalDepositList.isEmpty() && rmbDepositList.isEmpty()) {
        }
        // Runs on every call, including the empty case, so the navigator and pager always match
        // the current `titles`.
        setUpViewPager()
    }
}
