/*
 * Shows a list of self-rebate rows, one per platform, and lets the user claim one row or all of
 * them. The presenter from generatePresenter is driven through the SelfRebateView methods
 * overridden here. showRebates fills the list and showError swaps it for a message panel.
 * showReceived opens a result dialog and marks the claimed rows in place without reloading the
 * list. The allReceived flag ties showReceived to receiveAll. The title bar's two right icons open
 * the rebate record and directions screens by route.
 */
package com.mt.jxf.ui.discovery.promocenter.selfrebate.main

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.utils.debounceClick
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mt.jxf.R
import com.mt.jxf.databinding.FragmentSelfRebateBinding
import com.mt.jxf.ui.base.BaseTitleFragment
import com.mt.jxf.ui.common.dialog.CommonTipDialog
import com.mt.jxf.ui.common.dialog.CouponClaimDialog
import com.mt.jxf.ui.discovery.promocenter.selfrebate.adapter.SelfRebateAdapter
import com.mt.jxf.ui.discovery.promocenter.selfrebate.main.SelfRebateContract.SelfRebatePresenter
import com.mt.jxf.ui.discovery.promocenter.selfrebate.main.SelfRebateContract.SelfRebateView
import com.mt.jxf.ui.discovery.promocenter.selfrebate.model.SelfRebateModel
import com.mt.jxf.ui.utils.UiUtils

@Route(path = "/promoCenter/selfRebateFragment")
class SelfRebateFragment : BaseTitleFragment<SelfRebatePresenter, FragmentSelfRebateBinding>(), SelfRebateView {

    /**
     * Set by every showReceived call. Once a one-key claim succeeds, receiveAll shows the
     * no-records message instead of calling the presenter again. A later single claim or a new
     * list from showRebates resets it.
     */
    private var allReceived = false

    override fun generatePresenter(): SelfRebatePresenter? {
        return SelfRebatePresenterImpl()
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        binding?.apply {

            //返水
            waterRv.layoutManager = LinearLayoutManager(activity)
            waterRv.itemAnimator = DefaultItemAnimator()
            UiUtils.addHorizontalDivider(activity, waterRv, 10, 0)

            // The one-key claim bar triggers receiveAll through debounceClick rather than a plain
            // click listener.
            waterOneKeyReceiveTv.debounceClick { receiveAll() }

        }
    }

    private fun receiveAll() {
        // Until showRebates has attached an adapter, this cast yields null and a tap does nothing,
        // not even the no-records message.
        val waterAdapter: SelfRebateAdapter? = binding?.waterRv?.adapter as? SelfRebateAdapter
        waterAdapter?.let { adapter ->
            val data = adapter.data
            // An empty list, or a one-key claim that already succeeded, ends here with a message
            // and no presenter call.
            if (allReceived || data.isEmpty()) {
                showMessage(R.string.no_available_self_rebate_records)
                return
            }
            mPresenter?.receiveAllSelfRebate("")
        }
    }

    override fun getTitleText(): Int = R.string.self_help_rebate

    override fun isRightFunctionVisible(): Boolean = true

    override fun getRightFunctionIcon(): Int = R.drawable.coupons_center_explanation

    override fun isRightFunction2Visible(): Boolean = true

    override fun getRightFunction2Icon(): Int = R.mipmap.self_rebate_directions

    /**
     * The second right icon opens the directions activity by its route.
     */
    override fun onRightSecondClick(v: View?) {
        super.onRightSecondClick(v)
        navigateToPath("/promoCenter/selfRebateDirections")
    }

    override fun onRightClick(v: View?) {
        super.onRightClick(v)
        // 返水记录
        navigateToPath("/promoCenter/selfRebateRecord")
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentSelfRebateBinding =
        FragmentSelfRebateBinding.inflate(inflater, parent, false)

    /**
     * Hides the list and the one-key bar and shows the message in the settlement panel.
     * showRebates later hides that panel and clears its text.
     */
    override fun showError(message: String?) {
        binding?.apply {
            waterRv.visibility = View.GONE
            oneKeyClaimLl.visibility = View.GONE

            waterInCalculationMsgTv.text = message
            waterSettlementLl.visibility = View.VISIBLE
        }
    }

    override fun showRebates(models: List<SelfRebateModel?>?) {
        // A fresh list clears allReceived, so the one-key claim can be sent again.
        allReceived = false
        binding?.waterSettlementLl?.visibility = View.GONE
        binding?.waterInCalculationMsgTv?.text = null

        // The adapter and its click listener are created only on the first call. Later calls just
        // replace the data with setList, so the listener is attached once.
        val itemAdapter: SelfRebateAdapter? = binding?.waterRv?.adapter as SelfRebateAdapter?
        if (itemAdapter == null) {
            val adapter = SelfRebateAdapter(models)
            adapter.setOnItemChildClickListener { baseQuickAdapter: BaseQuickAdapter<*, *>, view, position ->
                if (view?.id == R.id.self_help_water_receive_tv) {
                    // Rows already marked as received are skipped, so tapping a claimed row sends
                    // no request.
                    val selfRebateModel = (baseQuickAdapter as SelfRebateAdapter).getItem(position)
                    if (selfRebateModel.isReceived) return@setOnItemChildClickListener
                    val platformKey = selfRebateModel.getPlatformKey()
                    val platformValue = selfRebateModel.getPlatformValue()
                    mPresenter!!.receiveSelfRebate(selfRebateModel.getAmount(), platformKey, platformValue)
                }
            }
            binding?.waterRv?.adapter = adapter
            // The empty view is set after the adapter is attached and appears whenever the list
            // has no items.
            adapter.setEmptyView(R.layout.empty_view)
        } else {
            itemAdapter.setList(models)
        }

        // 显示列表
        mSwipeRefreshLayout?.visibility = View.VISIBLE
        binding?.waterRv?.visibility = View.VISIBLE
        // 有数据 显示一键领取返水
        if (!models.isNullOrEmpty()) {
            binding?.oneKeyClaimLl?.visibility = View.VISIBLE
        }
    }

    override fun showReceived(msg: CharSequence?, isAll: Boolean, platformKey: String?, reward: String?) {
        // isAll decides both the dialog type and which matching rule the loop below uses.
        allReceived = isAll
        if (isAll) {
            // 一键领取
            val builder =
                CommonTipDialog.Builder().setTitle(getString(R.string.one_key_rebate_reminder)).setDescSpan(msg)
                    .setBottomOneButton(getString(R.string.i_got_it)).build()
            addDialogFragmentToContent(builder, null)
        } else {
            val builder =
                CouponClaimDialog.Builder().setImageResId(R.mipmap.dialog_common_success)
                    .setTitle(getString(R.string.received_successfully)).setAmount(reward)
                    .setMessage(getString(R.string.deposit_discount_used_successfully))
                    .setRightButtonText(getString(R.string.i_got_it))
                    .setLeftButtonText(getString(R.string.go_gaming))
                    .setLeftButtonListener2 { _: View? -> navigateToMainTab() }.build()
            addDialogFragmentToContent(builder, null)
        }

        val waterAdapter: SelfRebateAdapter? = binding?.waterRv?.adapter as SelfRebateAdapter?
        waterAdapter?.let { adapter ->
            val data = adapter.data
            val size = data.size
            // Rows are marked in place and redrawn one at a time with notifyItemChanged instead of
            // reloading the whole list.
            for (i in 0 until size) {
                val item = data[i]
                // For a one-key claim, platformKey may list several platforms. Each unclaimed row
                // whose key equals one of its dash-separated entries is marked, e.g. "ab-cd" marks
                // the rows keyed "ab" and "cd". A one-key result with an empty platformKey falls
                // through to the single-row match.
                if (allReceived && !TextUtils.isEmpty(platformKey)) {
                    // 一键领取的按照平台状态设置领取状态
                    if (item.isReceived) continue
                    val key = item.getPlatformKey()
                    if (platformKey?.split("-")?.contains(key) == true) {
                        item.setReceived(true)
                        adapter.notifyItemChanged(i)
                    }
                } else {
                    // A single claim marks only the first row whose key equals platformKey and
                    // then stops. TextUtils.equals also treats two null keys as a match.
                    if (TextUtils.equals(item.getPlatformKey(), platformKey)) {
                        // 平台相同 设置领取状态
                        item.setReceived(true)
                        adapter.notifyItemChanged(i)
                        break
                    }
                }
            }
        }
    }

    private fun navigateToMainTab() {
        // The current view is finished before navigating. FLAG_ACTIVITY_REORDER_TO_FRONT brings an
        // existing "/main/main" activity forward instead of creating another, and it opens at tab
        // index 0.
        finishView()
        ARouter.getInstance().build("/main/main").withFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            .withInt("start_tab_index", 0).navigation(requireActivity())
    }
}
