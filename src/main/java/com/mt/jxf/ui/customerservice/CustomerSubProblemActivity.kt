/*
 * Shows the sub-questions of one customer-service category as a list and opens a detail screen for
 * a tapped item. The category title comes in through ARouter as toolbarTitle. It labels the
 * toolbar and is passed to the view model's getCommonProblemList. The view model's subProblemList
 * flow then replaces the adapter's models. The collector writes to rvSubQuestionAdapter, which is
 * lateinit, so setRecyclerView must have run before the first list arrives.
 */
package com.mt.jxf.ui.customerservice

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.sport.ui.ThemeManager
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.data.model.accountcenter.account.entity.request.CustomerServiceCommonProblemSubModel
import com.mt.jxf.databinding.ActivityCustomerSubProblemBinding
import com.mt.jxf.ui.widget.ListItemDecoration
import com.scwang.smart.refresh.layout.util.SmartUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Route(path = "/customer/service/subproblem")
@AndroidEntryPoint
class CustomerSubProblemActivity :
    Hilt_CustomerSubProblemActivity<ActivityCustomerSubProblemBinding>(R.layout.activity_customer_sub_problem) {

    internal val customerServiceViewModel: CustomerServiceViewModel by viewModels()

    @Autowired(name = "toolbarTitle")
    @JvmField
    var toolbarTitle: String? = null


    private lateinit var rvSubQuestionAdapter: BindingAdapter


    /**
     * Set RecyclerView
     */
    private fun setRecyclerView() {
        binding.rvSubQuestion.apply {
            addItemDecoration(ListItemDecoration(SmartUtil.dp2px(20f)))
            // linear() gives a vertical list, and setup returns the adapter kept here for later
            // model updates.
            rvSubQuestionAdapter = linear().setup {
                addType<CustomerServiceCommonProblemSubModel>(R.layout.item_customer_sub_problem)

                // Only the item's name and answer reach the detail route, as the "question" and
                // "answer" strings.
                onFastClick(R.id.itemView) {
                    val model = getModel<CustomerServiceCommonProblemSubModel>()
                    ARouter.getInstance().build("/customer/service/detail")
                        .withString("question", model.name)
                        .withString("answer", model.answer)
                        .navigation()
                }

            }
        }
    }

    /**
     * Init Listeners
     */
    override fun initListeners() {
        super.initListeners()
        binding.title.backButton.setOnClickListener {
            finish()
        }
    }

    /**
     * Init Observers
     */
    override fun initObservers() {
        super.initObservers()
        lifecycleScope.launch {
            // Collection restarts each time the activity reaches STARTED and stops when it is
            // stopped, and collectLatest drops unfinished handling of an older list.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    customerServiceViewModel.subProblemList.collectLatest {
                        rvSubQuestionAdapter.models = it
                    }
                }
            }
        }
    }

    /**
     * Init View
     *
     * @param savedInstanceState
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatusBarUtils.setTranslucentForImageView(this, 0, binding.statusBar)
        ThemeManager.updateStatusBar(this)
        binding.lifecycleOwner = this
        binding.viewModel = customerServiceViewModel
        binding.title.titleText.text = toolbarTitle
        // A null title becomes an empty string, so the request is still made.
        customerServiceViewModel.getCommonProblemList(2, toolbarTitle.orEmpty())
        setRecyclerView()
    }

}
