/*
 * Shows a transaction record list with a horizontal type-tab bar, a type/status filter dialog, a
 * time-range picker and pull-to-refresh. Each user choice is written into RecordQueryViewModel,
 * followed by a fetchRecordList call whose flag is true only from pull-to-refresh. Results come
 * back through the recordTypeTabs and uiState flows, which drive the tab models, the list models
 * and the page state. Both adapters are lateinit and assigned in setUpRecyclerView, so that must
 * run before tab clicks, cancel events or the collectors touch them.
 */
package com.mt.jxf.ui.mine.recordquery

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.extension.android.visible
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.ThemeManager
import com.norvonor.sport.ui.utils.ToastUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.hwangjr.rxbus.annotation.Subscribe
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.data.model.accountcenter.account.entity.response.BaseRecordModel
import com.mt.jxf.data.model.accountcenter.account.entity.response.RecordTypeTabModel
import com.mt.jxf.databinding.ActivityRecordQueryBinding
import com.mt.jxf.event.CancelOrderEvent
import com.mt.jxf.ui.common.dialog.RecordQueryFilterDialog
import com.mt.jxf.ui.widget.ListItemDecoration
import com.scwang.smart.refresh.layout.util.SmartUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 交易记录界面
 */
@Route(path = "/mine/transactionRecord")
@AndroidEntryPoint
class RecordQueryActivity :
	Hilt_RecordQueryActivity<ActivityRecordQueryBinding>(
		R.layout.activity_record_query
	) {

	companion object {
		/** 今天 */
		const val DATE_TYPE_TODAY = 0

		/** 昨天 */
		const val DATE_TYPE_YESTERDAY = 1

		/** 七天 */
		const val DATE_TYPE_7_DAYS = 2

		/** 三十天 */
		const val DATE_TYPE_30_DAYS = 3

		/** 自定义 */
		const val DATE_TYPE_CUSTOM = 4
	}

	/**
	 * Filled from the route's "type" extra by the injector before initView, where it picks which
	 * record types to load.
	 */
	@Autowired(name = "type")
	@JvmField
	var type: String = ""

	private val recordQueryViewModel: RecordQueryViewModel by viewModels()

	private lateinit var rvFilterAdapter: BindingAdapter

	private lateinit var rvListAdapter: BindingAdapter

	override fun initView(savedInstanceState: Bundle?) {
		super.initView(savedInstanceState)
		StatusBarUtils.setTranslucentForImageView(
			this,
			0,
			binding.statusBar
		)
		ThemeManager.updateStatusBar(
			this
		)

		binding.lifecycleOwner = this
		binding.viewModel = recordQueryViewModel
		binding.title.titleText.text = getString(R.string.trade_details)
		binding.title.container.setBackgroundResource(R.drawable.shape_common_0_bg)
		binding.title.moreButton.visible()
		binding.title.moreButton.setImageResource(R.mipmap.icon_7_24_service)
		setUpRecyclerView()
		// The tabs arrive later through recordTypeTabs, not as a return value.
		recordQueryViewModel.fetchGetRecordType(type)
	}

	private fun setUpRecyclerView() {
		rvFilterAdapter = binding.rvFilter.linear(RecyclerView.HORIZONTAL).setup {
			addType<RecordTypeTabModel>(R.layout.item_record_query_filter)
			onFastClick(R.id.tv_type) {
				val model = getModel<RecordTypeTabModel>()
				// 静默更新当前 Tab 的选中态
				rvFilterAdapter.models = models?.map {
					if (it is RecordTypeTabModel) {
						it.copy(isSelected = it.name == model.name)
					} else it
				}
				recordQueryViewModel.updateSelectedTypeFromTab(model.name)
				// Passing false means the result never calls finishRefresh, since that only
				// happens for refresh results.
				recordQueryViewModel.fetchRecordList(false)
			}
		}

		binding.rvList.addItemDecoration(
			ListItemDecoration(
				SmartUtil.dp2px(10f)
			)
		)

		// Starts the initial load through the onRefresh handler registered in initListeners.
		binding.page.autoRefresh()
		// Load-more never starts on its own: preloading and auto load-more are off, and a list
		// shorter than the screen cannot load more.
		binding.page.preloadIndex = -1
		binding.page.setEnableAutoLoadMore(false)
		binding.page.setEnableOverScrollDrag(true)
		binding.page.setEnableRefresh(true)
		binding.page.setEnableLoadMoreWhenContentNotFull(false)

		rvListAdapter = binding.rvList.linear().setup {
			addType<BaseRecordModel>(R.layout.item_record_query_list)
			onFastClick(R.id.item) {
				val model = getModel<BaseRecordModel>()
				// The detail screen gets the whole record as a Parcelable under "model".
				getPostcard("/recordQuery/recordQueryDetail")
					.withParcelable("model", model)
					.navigation()
			}
		}
	}

	/**
	 * 订单取消后将对应记录标记为已取消
	 */
	@Subscribe
	fun cancelOrderSuccess(event: CancelOrderEvent) {
		// mutable is the adapter's live list, so the edit below changes the shown record in place.
		val list = rvListAdapter.mutable
		val index = list.indexOfFirst {
			(it as? BaseRecordModel)?.orderNo == event.orderId
		}
		// Only the first record whose orderNo matches is updated and redrawn; with no match
		// nothing changes.
		if (index != -1) {
			(list[index] as BaseRecordModel).statusStr = "已取消"
			rvListAdapter.notifyItemChanged(index)
		}
	}

	override fun initListeners() {
		super.initListeners()
		binding.page.onRefresh {
			// A pull keeps the selected type but resets the status to 全部 before fetching.
			recordQueryViewModel.updateFilter(recordQueryViewModel.selectedType.value, "全部")
			recordQueryViewModel.fetchRecordList(true)
		}.showLoading()
		binding.title.backButton.debounceClick {
			finish()
		}
		binding.llFilter.debounceClick {
			val options = recordQueryViewModel.typeStatusMap.value
			// An empty map means the filter options have not arrived yet, so a toast is shown
			// instead of the dialog.
			if (options.isNotEmpty()) {
				RecordQueryFilterDialog
					.newInstance()
					.setOptions(options)
					.setSelection(
						recordQueryViewModel.selectedType.value,
						recordQueryViewModel.selectedStatus.value
					)
					.setCallback { type, status ->
						recordQueryViewModel.updateFilter(type, status)
						recordQueryViewModel.fetchRecordList(false)
					}
					.show(
						supportFragmentManager,
						"RecordFilterDialog"
					)
			} else {
				with(ToastUtils) { this@RecordQueryActivity.showCustomToast("筛选项尚未加载") }
			}
		}
		binding.tvFilterTime.debounceClick {
			val timePicker =
				RecordQueryTimePickerController(this@RecordQueryActivity)
			timePicker.setConfirmCallback(
				object : RecordQueryTimePickerController.OnTimeFilterConfirmListener {
					override fun onTimeFilterConfirm(
						startTime: String,
						endTime: String,
						label: String
					) {
						recordQueryViewModel
							.updateTimeRange(
								startTime,
								endTime,
								label
							)
						recordQueryViewModel
							.fetchRecordList(false)
					}
				}
			)
			timePicker.showPicker()
		}
		binding.title.moreButton.debounceClick {
			ARouter.getInstance()
				.build("/customerService/customerServiceCenter")
				.navigation()
		}
	}

	override fun initObservers() {
		super.initObservers()
		lifecycleScope.launch {
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				launch {
					recordQueryViewModel
						.recordTypeTabs
						.collectLatest { tabs ->
							rvFilterAdapter.models = tabs
							// With no selected tab, indexOfFirst gives -1 and the bar keeps its
							// scroll position.
							val selectedIndex =
								tabs.indexOfFirst { it.isSelected }
							if (selectedIndex != -1) {
								binding.rvFilter.scrollToPosition(
									selectedIndex
								)
							}
						}
				}
				launch {
					recordQueryViewModel.uiState
						.collectLatest { state ->
							when (state) {
								is RecordQueryUiState.Loading ->
									Unit
								is RecordQueryUiState.Success -> {
									// The indicator is stopped only for refresh-driven results
									// while it is still spinning.
									if (state.isRefresh
										&& binding.page
											.isRefreshing
									) {
										binding
											.page
											.finishRefresh()
									}
									binding
										.page
										.showContent()
									rvListAdapter.models =
										state.list
								}
								is RecordQueryUiState.Empty -> {
									if (state.isRefresh
										&& binding.page
											.isRefreshing
									) {
										binding
											.page
											.finishRefresh()
									}
									// The adapter keeps its old models here; only the page
									// switches to the empty view.
									binding
										.page
										.showEmpty()
								}
								is RecordQueryUiState.Error -> {
									if (state.isRefresh
										&& binding.page
											.isRefreshing
									) {
										binding
											.page
											.finishRefresh()
									}
									// On error the page state and list stay as they were; a null
									// message gives an empty toast.
									with(ToastUtils) {
										this@RecordQueryActivity.showCustomToast(
											state.message
												?: ""
										)
									}
								}
							}
						}
				}
				launch {
					recordQueryViewModel.uiEvent
						.collectLatest { }
				}
			}
		}
	}
}
