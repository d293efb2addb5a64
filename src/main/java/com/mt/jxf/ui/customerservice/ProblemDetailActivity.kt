/*
 * Shows one customer-service question with its answer, both received as route extras, and lets the
 * user contact online service from the same screen. initView binds the view model and fills the
 * texts from the injected fields, so question and answer must already be set when setView runs.
 * initListeners wires the back button and the contact button. The contact button asks the view
 * model for the service lines, then either opens the only available line in a web view or lets the
 * user pick one of two lines in a dialog.
 */
package com.mt.jxf.ui.customerservice

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.ThemeManager
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.databinding.ActivityProblemDetailBinding
import com.mt.jxf.ui.base.BaseBindingActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@Route(path = "/customer/service/detail")
@AndroidEntryPoint
class ProblemDetailActivity : Hilt_ProblemDetailActivity<ActivityProblemDetailBinding>(R.layout.activity_problem_detail) {
    
    private val customerServiceViewModel: CustomerServiceViewModel by viewModels()
    
    @Autowired(name = "question")
    @JvmField
    var question: String? = null
    
    @Autowired(name = "answer")
    @JvmField
    var answer: String? = null
    
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatusBarUtils.setTranslucentForImageView(this, 0, binding.statusBar)
        ThemeManager.updateStatusBar(this)
        binding.lifecycleOwner = this
        binding.viewModel = customerServiceViewModel
        binding.title.titleText.text = getString(R.string.detail)
        setView()
    }
    
    private fun setView() = with(binding) {
        // A null question shows as empty text rather than the string "null".
        tvQuestion.text = question ?: ""
        answer?.let {
            // A null or empty answer leaves tvAnswer with whatever text the layout gave it.
            if (it.isNotEmpty()) {
                // Every occurrence of the double_at resource string is replaced with the new_line
                // resource string before display.
                tvAnswer.text = it.replace(getString(R.string.double_at), getString(R.string.new_line))
            }
        }
    }
    
    override fun initListeners() {
        super.initListeners()
        binding.title.backButton.setOnClickListener { finish() }
        binding.tvContactService.debounceClick {
            customerServiceViewModel.getOnlineCustomerServiceUrl { served ->
                val url = served.mainLine
                val backupUrl = served.secondaryLine
                
                // Both lines present: let the user choose; only one present: open it directly
                when {
                    // With neither line available, the click does nothing.
                    url.isNullOrEmpty() && backupUrl.isNullOrEmpty() -> return@getOnlineCustomerServiceUrl
                    // This branch means exactly one line is non-empty, so the !! only runs when
                    // backupUrl is known to be present; for example, url "" and backupUrl "b"
                    // opens "b".
                    url.isNullOrEmpty() || backupUrl.isNullOrEmpty() -> openWebView(served.openType, if (url.isNullOrEmpty()) backupUrl!! else url)
                    else -> showSelectLineDialog(url, backupUrl, served.openType)
                }
            }
        }
    }
    
    override fun initObservers() {
        super.initObservers()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
            
            }
        }
    }
    
    @SuppressLint("CheckResult")
    fun showSelectLineDialog(main: String, secondary: String, openType: String?) {
        val dialog = MaterialDialog(this).title(text = "请选择客服线路")
        // Index 0 opens main and any other index opens secondary, so the item order must stay main
        // first, backup second.
        dialog.listItems(items = listOf("主线路", "备用线路")) { _, index, _ ->
            openWebView(openType, if (index == 0) main else secondary)
        }
        dialog.show()
    }
}
