/*
 * Shows a refreshable list of game records with bet and profit totals, filtered by a day range
 * picked from a dropdown popup. initView sets up the refresh page and list adapter, and the
 * refresh callback asks the view model to fetch only when the user is logged in. initObservers
 * collects the view model's filter and UI-state flows while the fragment is at least STARTED, then
 * maps each state onto page status, list models and total labels. The popup turns radio choices
 * into filter codes 1–4 and passes them to the view model. onPause and onDestroyView end a pending
 * refresh and dismiss the popup.
 */
package com.mt.jxf.ui.discovery

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.extension.dsl.getDp
import com.norvonor.runtime.utils.debounceClick
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.welvarix.sport.sdk.core.App
import com.mt.jxf.R
import com.mt.jxf.data.model.accountcenter.account.entity.response.ListBean
import com.mt.jxf.databinding.FragmentGameRecordSubBinding
import com.mt.jxf.databinding.PopupGameRecordFilterBinding
import com.mt.jxf.ui.utils.UiUtils
import com.mt.jxf.ui.widget.ListItemDecoration
import com.scwang.smart.refresh.layout.util.SmartUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/mine/gameRecord/sub")
class GameRecordSubFragment : Hilt_GameRecordSubFragment<FragmentGameRecordSubBinding>(R.layout.fragment_game_record_sub) {

    private val gameRecordSubViewModel: GameRecordSubViewModel by viewModels()
    private var filterPopup: PopupWindow? = null
    /**
     * Assigned in initView and read by the Success branch, so it must be set before the first
     * Success state is collected, or access throws.
     */
    lateinit var adapter: BindingAdapter

    /**
     * Returns true only while the fragment is attached, whatever the activity's own state.
     */
    private fun checkIfActivityNotFinishedYet(): Boolean = isAdded

    private fun getSafeBinding(): FragmentGameRecordSubBinding? =
        if (checkIfActivityNotFinishedYet()) binding else null

    override fun initObservers() {
        super.initObservers()
        lifecycleScope.launch {
            // Both collectors are cancelled below STARTED and relaunched on return, so views are
            // only written while the fragment is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    gameRecordSubViewModel.filterDays.collect {
                        // The emitted value itself is ignored; the label text is resolved from the
                        // view model's current filter.
                        binding.tvFilterDate.setText(gameRecordSubViewModel.getFilterTextRes())
                    }
                }

                launch {
                    gameRecordSubViewModel.uiState.collectLatest { state ->
                        when (state) {
                            is RecordUiState.Loading -> {}
                            is RecordUiState.Success -> {
                                // Only a refresh-originated state may close the header, and only
                                // if it is still spinning, so a load started by a filter change
                                // does not end an unrelated refresh.
                                if (state.isRefresh && binding.page.isRefreshing) binding.page.finishRefresh()
                                binding.page.showContent()
                                adapter.models = state.list

                                // The first format string takes the bet order count and the bet
                                // sum; the second takes the profit sum.
                                state.gameRecord.let { data ->
                                    binding.tvTotal1.text = String.format(
                                        UiUtils.getStringById(R.string.game_record_total1),
                                        data.betOrders,
                                        data.betSum
                                    )
                                    binding.tvTotal2.text =
                                        getString(R.string.game_record_total2, data.profitSum)
                                }
                            }

                            is RecordUiState.Empty -> {
                                if (state.isRefresh && binding.page.isRefreshing) binding.page.finishRefresh()
                                binding.page.showEmpty(null)

                                // Totals are reset with an integer 0 and a string "0", matching
                                // the argument kinds of the Success branch.
                                binding.tvTotal1.text = String.format(
                                    UiUtils.getStringById(R.string.game_record_total1),
                                    0, "0"
                                )
                                binding.tvTotal2.text = getString(R.string.game_record_total2, "0")
                            }

                            is RecordUiState.Error -> {
                                if (state.isRefresh && binding.page.isRefreshing) binding.page.finishRefresh()
                                // Unlike Empty, Error leaves the previous list and totals in place
                                // and only switches the page status.
                                binding.page.showError(null)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        binding.page.run {
            // Starts a header refresh, which runs the onRefresh callback registered below for the
            // first load.
            autoRefresh()
            preloadIndex = -1
            setEnableAutoLoadMore(false)
            setEnableOverScrollDrag(true)
            setEnableRefresh(true)
            setEnableLoadMoreWhenContentNotFull(false)
        }
        binding.rvRecord.addItemDecoration(
            ListItemDecoration(
                spaceSize = SmartUtil.dp2px(10f)
            )
        )
        adapter = binding.rvRecord.linear().setup {
            addType<ListBean>(R.layout.item_game_record)
            onFastClick(R.id.item_container) {
                // The detail screen gets the item, its platCode and the start and end dates of the
                // current filter, so it covers the same range.
                getPostcard("/mine/gameRecord/detail")
                    .withSerializable("commonValue", getModel<ListBean>())
                    .withString("platCode", getModel<ListBean>().platCode)
                    .withString(
                        "startTime",
                        gameRecordSubViewModel.getStartEndDate().first
                    )
                    .withString("endTime", gameRecordSubViewModel.getStartEndDate().second)
                    .navigation()
            }
        }
        binding.page.onRefresh {
            // When logged out, the refresh is finished without fetching, so the page keeps its
            // previous status.
            if (App.get().isLoggedIn) gameRecordSubViewModel.fetchGameRecords(true) else binding.page.finish()
        }.showLoading()
    }

    override fun initListeners() {
        super.initListeners()
        binding.tvFilterDate.debounceClick {
            showTimeFilterPopup()
        }
    }

    private fun showTimeFilterPopup() {
        // Prevents stacking a second popup over a visible one.
        if (filterPopup?.isShowing == true) return

        val popupBinding = PopupGameRecordFilterBinding.inflate(layoutInflater)

        popupBinding.shadowLayout.debounceClick {
            filterPopup?.dismiss()
        }

        // Any stored value other than 1–3 selects the thirty-day option.
        popupBinding.timeGroup.check(
            when (gameRecordSubViewModel.filterDays.value) {
                1 -> R.id.rb_today
                2 -> R.id.rb_yesterday
                3 -> R.id.rb_seven_days
                else -> R.id.rb_thirty_days
            }
        )
        // Attached after the preselection, so that initial check does not fire a filter change.
        popupBinding.timeGroup.setOnCheckedChangeListener { _, checkedId ->
            val newFilter =
                when (checkedId) {
                    // Must mirror the mapping above: stored 3 checks rb_seven_days, and picking
                    // rb_yesterday then sends 2.
                    R.id.rb_today -> 1
                    R.id.rb_yesterday -> 2
                    R.id.rb_seven_days -> 3
                    else -> 4
                }
            filterPopup?.dismiss()
            gameRecordSubViewModel.onFilterChanged(newFilter)
            // The true argument also requests a refresh, so the onRefresh handler fetches with the
            // new filter behind the loading view.
            binding.page.showLoading(null, true)
        }

        filterPopup = PopupWindow(
            popupBinding.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // A background drawable combined with outside touch lets taps outside the popup
            // dismiss it.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = true
            isTouchable = true
            // Drops the popup below the filter label, offset 10dp downward.
            showAsDropDown(binding.tvFilterDate, 0, getDp(10))
        }
    }

    override fun onPause() {
        super.onPause()
        // Skips the binding when the fragment is no longer attached and stops a spinning header so
        // it does not stay stuck on return.
        getSafeBinding()?.let { safeBinding ->
            if (safeBinding.page.isRefreshing) safeBinding.page.finish()
        }
    }

    override fun onDestroyView() {
        // Dismissed before the view goes away because the popup is anchored to it; clearing the
        // field lets the next view create a fresh one.
        filterPopup?.dismiss()
        filterPopup = null
        super.onDestroyView()
    }
}
