/*
 * Demo screen that turns button taps into token requests on the view model and renders its
 * loading, token and error flows into a progress bar and result text, alongside a countdown timer.
 * onCreate starts the timer, then the flow collectors, then the click listeners, so collectors
 * exist before any request can emit. Back presses go to the host app when running as an SDK. The
 * timer is held in a field so onDestroy can cancel it.
 */
package com.mt.jxf.ui.demo

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.utils.debounceClick
import com.blankj.utilcode.util.FragmentUtils
import com.mt.jxf.R
import com.mt.jxf.databinding.ActivityDemoBinding
import com.mt.jxf.sdk.JxfSdk
import com.mt.jxf.ui.utils.CountdownUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@Route(path = "/demo/demo")
@AndroidEntryPoint
@SuppressLint("SetTextI18n")
class DemoActivity : Hilt_DemoActivity<ActivityDemoBinding>(
    R.layout.activity_demo
) {
    internal val model: DemoViewModel by viewModels()

    private var countdownTimer: CountDownTimer? = null

    private fun initViews() {
        // Two-hour countdown shown in the timer view
        countdownTimer = CountdownUtils.startCountdownTimer(binding.tvTimer, 7200000L) {

        }
    }

    private fun listeners() {
        binding.btnObTryToken.setOnClickListener {

            // Shown until the token flow or the error flow overwrites the text.
            binding.tvResult.text = "正在获取OB试用令牌..."

            model.getObTryToken()
        }

        binding.btnObToken.setOnClickListener {

            // Only the loading and error flows reflect this call here, because no collector for
            // its result exists in this activity.
            model.getObToken()
        }

        binding.btnTest.debounceClick {
            
            // The cast requires the route to resolve to a Fragment; any other result, or null,
            // throws.
            val fragment = (ARouter.getInstance()
                .build("/transfer/transferSuccessFragment")
                .withString("fromAccount", "主账户")
                .withString("toAccount", "演示平台")
                .withString("amount", "3000")
                .navigation() as Fragment)
            // Adding into the root content container overlays the current layout instead of
            // replacing it.
            FragmentUtils.add(supportFragmentManager, fragment, android.R.id.content)
        }
    }

    private fun observeFlows() {
        // Each collector lives in lifecycleScope, so it stops when the activity is destroyed.
        lifecycleScope.launch {
            model.loadingState.collectLatest { isLoading ->
                binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
        }

        lifecycleScope.launch {
            model.obTryTokenResponse.collectLatest { response ->
                binding.tvResult.text = "OB试用令牌获取成功：\n${response.token}"
            }
        }

        lifecycleScope.launch {
            model.errorMessage.collectLatest { message ->
                Toast.makeText(this@DemoActivity, message, Toast.LENGTH_SHORT).show()
                // This overwrites any token text shown earlier.
                binding.tvResult.text = "错误: $message"
            }
        }
    }

    override fun handleBack() {

        Timber.tag("MainActivity").d("handleBack: isRunAsSdk=${JxfSdk.isRunAsSdk()}")

        // Returning here skips super, so the default back handling never runs in SDK mode.
        if (JxfSdk.isRunAsSdk()) {
            JxfSdk.returnToHostFromTransition(this)
            return
        }
        super.handleBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        observeFlows()
        listeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        countdownTimer?.cancel()
    }
}
