/*
 * Handles the second step of setting or resetting a withdrawal password. The user re-enters a
 * six-digit code, and the activity hands it to WithdrawPasswordViewModel together with the first
 * entry received in the withdrawPwd extra. When six digits are reached, the view model's
 * onSecondInput result decides whether the mismatch tip is shown and the field cleared. The next
 * button sends a reset request when type is 2 and a set request otherwise. The FinishPage event
 * that the view model emits is collected while the activity is started, and it routes to a
 * destination chosen by type.
 */
package com.mt.jxf.ui.mine.personal.withdraw

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.ThemeManager
import com.norvonor.sport.ui.utils.ToastUtils
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.databinding.ActivityWithdrawPwdBinding
import com.mt.jxf.event.UiEvent
import com.mt.jxf.ui.mine.rechargewithdraw.RechargeWithdrawActivity
import com.mt.jxf.ui.widget.DigitInputView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@Route(path = "/mine/setWithdrawPwdTwo")
@AndroidEntryPoint
class WithdrawPasswordTwoActivity : Hilt_WithdrawPasswordTwoActivity<ActivityWithdrawPwdBinding>(R.layout.activity_withdraw_pwd) {

    private val withdrawPasswordViewModel: WithdrawPasswordViewModel by viewModels()

    //用来接收第一次输入的密码
    @JvmField
    @Autowired(name = "withdrawPwd")
    var firstPassword: String? = null

    /**
     * Filled from the extra named type. It picks both the next-button request and the FinishPage
     * destination. The default 0 matches no listed case, so it lands in the else branch, which
     * returns to personal data.
     */
    @JvmField
    @Autowired(name = "type")
    var type: Int = 0

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatusBarUtils.setTranslucentForImageView(this, 0, binding.statusBar)
        ThemeManager.updateStatusBar(this)
        binding.lifecycleOwner = this
        binding.viewmodel = withdrawPasswordViewModel

        binding.title.titleText.text = getString(R.string.set_withdraw_password)

        // A missing first entry is passed on as an empty string, so the view model always receives
        // a non-null value.
        withdrawPasswordViewModel.initFirstPassword(firstPassword ?: "")

        initDigitView()
    }

    private fun initDigitView() {
        binding.title.titleText.text = getString(R.string.set_withdraw_password)
        binding.divWithdrawPwd.setMaxNumber(6)
        binding.divWithdrawPwd.setPasswordDigitView(binding.withdrawPasswordLayout)
        binding.divWithdrawPwd.setNumberChangeListener(object : DigitInputView.NumberChangeListener {
            override fun changeNumber(number: String) {

            }

            // Only calls with reached true do anything, so the check runs once the field holds its
            // full six digits.
            override fun reachMaxNumbers(number: String, reached: Boolean) {
                if (reached) {
                    // 第二次输入并验证密码
                    val isPasswordMatch = withdrawPasswordViewModel.onSecondInput(number)
                    if (!isPasswordMatch) {
                        // 密码不匹配时清空输入
                        binding.tvUnmatchTip.visibility = View.VISIBLE
                        binding.tvUnmatchTip.text = getString(R.string.password_not_match)
                        // Clearing the field lets the user type again. The tip stays visible until
                        // a later entry matches and hides it at the else branch.
                        binding.divWithdrawPwd.clear()
                    } else {
                        binding.tvUnmatchTip.visibility = View.GONE
                    }
                }
            }

        })
    }

    override fun initObservers() {
        super.initObservers()
        // Collection runs only while the activity is at least STARTED. It is cancelled on stop and
        // launched again on each restart, so toasts and navigation never fire in the background.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    withdrawPasswordViewModel.uiEvent.collect { event ->
                        when (event) {
                            is UiEvent.ShowToast -> ToastUtils.showCustomToast(event.message, context = this@WithdrawPasswordTwoActivity)
                            is UiEvent.FinishPage -> {
                                // Only the else branch calls finish(). Every other case opens its
                                // target and leaves this page on the back stack. For example, type
                                // 0 opens personal data with CLEAR_TOP and SINGLE_TOP and then
                                // closes this activity.
                                when (type) {
                                    1 -> {
                                        ARouter.getInstance().build("/mine/bindBankCard").withString("from_page", "withdraw_pwd_two").navigation()
                                    }

                                    3 -> {
                                        //跳客服中心
                                        ARouter.getInstance().build("/customerService/customerServiceCenter").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation()
                                    }
                                    4 -> {
                                        ARouter.getInstance().build("/discovery/main").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation()
                                    }
                                    5 -> { // 从我的进客服
                                        ARouter.getInstance().build("/mine/bindBankCard").withString("from_page", "mine_customer_service").navigation()
                                    }
                                    6 -> { // 从专区进客服
                                        ARouter.getInstance().build("/mine/bindBankCard").withString("from_page", "discovery_customer_service").navigation()
                                    }
                                    7 -> {
                                        // Opens the recharge and withdraw page already set to its
                                        // WITHDRAW mode, and tags this page as the origin.
                                        getPostcard("/mine/rechargeWithdrawMain").withInt("type", RechargeWithdrawActivity.WITHDRAW).withString("from_page", "withdraw_pwd_two").navigation()
                                    }

                                    else -> {
                                        ARouter.getInstance().build("/mine/personalDataActivity")
                                            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation()
                                        finish()
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    override fun initListeners() {
        super.initListeners()

        binding.title.backButton.setOnClickListener {
            finish()
        }

        // Both requests take no arguments. The passwords they use must therefore already be held
        // by the view model through initFirstPassword and onSecondInput.
        binding.btnNext.debounceClick {
            if (type == 2) { // 重置 充值提现密码
                withdrawPasswordViewModel.fetchResetWithdrawPassword()
            } else {
                withdrawPasswordViewModel.fetchSetWithdrawPassword()
            }
        }
    }

    /**
     * A system back press reports RESULT_CANCELED to the caller before the default handling. The
     * title back button at the top just finishes and sets no result.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

}
